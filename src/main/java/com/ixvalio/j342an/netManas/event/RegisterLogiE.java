/*
 * Public mutable fields; registerLogin2 fills one outcome and leaves the other null.
 */
package com.ixvalio.j342an.netManas.event;

/** Result of a registration: name and password on success, msg on failure. */
public class RegisterLogiE {
    public String name;
    public String msg;
    public String password;
}
