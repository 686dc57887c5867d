/*
 * Rounds a bitmap's corners inside Glide's pipeline, with the radius turned from dp to pixels
 * once, in the constructor.
 */
package com.ixvalio.j342an.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation with rounded corners of the given radius in dp. */
public class GlideRectRound extends BitmapTransformation {
    private final int radius;

    public GlideRectRound(Context context, int radiusDp) {
        // E.g. 8 dp at density 3.0 gives 24 px.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key, equals and hashCode all depend only on the pixel radius, so Glide
        // treats instances with the same radius as one transformation and reuses their cached
        // results.
        messageDigest.update(("GlideRectRound" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRound && ((GlideRectRound) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("GlideRectRound" + radius).hashCode();
    }
}
