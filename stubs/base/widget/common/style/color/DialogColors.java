// Stand-in for the in-house helper library's dialog colours (not served); not the real library.
package base.widget.common.style.color;

import android.graphics.Color;

public class DialogColors {
    /** Dialog window background: transparent, the dialog layouts draw their own card. */
    public static int background = Color.TRANSPARENT;
}
