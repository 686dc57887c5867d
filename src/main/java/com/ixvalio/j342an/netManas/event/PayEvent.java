/*
 * Carries one immutable flag, fixed at construction and with no message text.
 */
package com.ixvalio.j342an.netManas.event;

/** Payment finished (succeed) or not. */
public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
