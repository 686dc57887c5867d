/*
 * Its single constant is passed to CacheUtils.canUse to check a paid feature.
 */
package com.ixvalio.j342an.netManas.constants;

/** Paid features. */
public enum FeatureEnum {
    MAP_VR
}
