// Stand-in for the in-house helper library's scenic-spot data source (not served); not the real library.
package app.base.common.data;

import app.base.common.callback.DataCallback;

import com.ixvalio.j342an.nuti342.NetReqManager;

/** Loads 20-item pages of street-view spots through NetReqManager: 1 domestic, 2 international, 3 720yun. */
public class ScenicDataSource {
    public void loadTypeOne(DataCallback callback, int page) {
        load("baidu", false, callback, page);
    }

    public void loadTypeTwo(DataCallback callback, int page) {
        load("google", true, callback, page);
    }

    public void loadTypeThree(DataCallback callback, int page) {
        load("720yun", false, callback, page);
    }

    private void load(String tag, boolean international, DataCallback callback, int page) {
        NetReqManager.getInternalListNew("", tag, international, page, callback);
    }
}
