/*
 * Carries one immutable success flag and, unlike DeleteUserEvent, no message.
 */
package com.ixvalio.j342an.netManas.event;

/** Result of a purchase. */
public class PayResultEvent {
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
