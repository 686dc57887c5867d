/*
 * Immutable; when success is true, the cached login was cleared before this event was posted.
 */
package com.ixvalio.j342an.netManas.event;

/** Result of deleting an account. */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
