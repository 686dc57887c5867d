/*
 * Plain holder whose public str field is set by the constructor.
 */
package com.ixvalio.j342an.netManas.common.vo;

/** EventBus event carrying one string (the current address). */
public class StrEvent {
    public String str;

    public StrEvent(String str) {
        this.str = str;
    }
}
