// Stand-in for the in-house helper library's image loader (not served); not the real library. Uses Glide.
package shared.app.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
