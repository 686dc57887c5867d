// Stand-in for the Baidu Location SDK (not served here; it runs on native libraries); only the members the app calls. Not the real library.
package com.baidu.location;

/** The address of a fix; empty where the platform geocoder gave none. */
public final class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
