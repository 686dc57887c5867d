/*
 * Immutable, and posted by both Login and loadConfigs, so the event alone does not tell a
 * subscriber which call produced it.
 */
package com.ixvalio.j342an.netManas.event;

/** Result of a login or of loading the server config. */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
