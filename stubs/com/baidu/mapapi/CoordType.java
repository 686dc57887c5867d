// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
