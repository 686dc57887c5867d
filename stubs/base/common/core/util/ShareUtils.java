// Stand-in for the in-house helper library's share helper (not served); not the real library.
package base.common.core.util;

import android.app.Activity;
import android.content.Intent;

import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.util.PublicUtil;

/** Shares a recommendation text through the system ACTION_SEND chooser. */
public class ShareUtils {
    public static void shareWithoutLink(Activity activity) {
        share(activity, recommendation(activity));
    }

    /** Adds the configured "app_download_url". */
    public static void shareWithLink(Activity activity) {
        share(activity, recommendation(activity) + " 下载地址：" + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    private static String recommendation(Activity activity) {
        return "推荐一款好用的地图工具：" + PublicUtil.getAppName(activity);
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
