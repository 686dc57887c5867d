/*
 * CacheUtils.getConfigInt looks each constant up by name(), so renaming one changes the key.
 */
package com.ixvalio.j342an.netManas.constants;

/** Numeric keys of the server config. */
public enum SysConfigEnum {
    MAPVR_CHINA_ID
}
