/*
 * Static helpers with no shared state: manifest and app-info lookups, decimal rounding, hiding the
 * soft keyboard, permission checks and coordinate formatting.
 */
package com.ixvalio.j342an.netManas.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/** Small app-wide helpers. */
public class PublicUtil {

    /** A manifest meta-data value as text, or "" when it is missing. */
    public static String metadata(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Non-string values come back as text through String.valueOf, e.g. an integer 5
            // becomes "5".
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The application icon's resource id, 0 when there is none. */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** Rounds half up to {@code scale} decimals; NaN and infinities come back unchanged. */
    public static double round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // valueOf goes through the decimal text of the double, so 2.345 at scale 2 gives 2.35.
        // HALF_UP rounds ties away from zero, so -2.345 gives -2.35, and a negative scale rounds
        // left of the point, so 1234.5 at -2 gives 1200.0.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static void closeKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the keyboard is hidden for whichever window holds the
        // EditText; the flags are 0.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Whether the permission is granted. */
    public static boolean isAccredit(Context context, String permission) {
        // A denied or unknown permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Decimal degrees as degrees, minutes and seconds, e.g. 39.9087 -> 39°54′31.32″. */
    public static String latLongitudeTransition(double value) {
        // Rounded to hundredths of a second first, so 59.995″ carries into the minutes and degrees.
        long hundredths = Math.round(Math.abs(value) * 360000);
        // Degrees, minutes and the sign are not zero-padded: -0.5 gives -0°30′0.00″.
        return (value < 0 ? "-" : "") + hundredths / 360000 + "°" + hundredths / 6000 % 60 + "′"
                + String.format(Locale.US, "%.2f", hundredths % 6000 / 100.0) + "″";
    }
}
