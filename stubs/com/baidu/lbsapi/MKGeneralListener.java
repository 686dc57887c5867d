// Stand-in for the Baidu Panorama SDK (not served here; native renderer, and Baidu's panorama server cannot be reached); only the members the app calls. Not the real library.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    /** 0 means the key and permission check passed. */
    void onGetPermissionState(int error);
}
