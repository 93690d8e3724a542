package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import resources.NotificationIcons;

/** The push notification's picture: the downloaded image or a default, fitted to the notification's frame. */
public final class BitmapHelper {
    private BitmapHelper() {}

    /** The bitmap itself, or when it is missing the drawable defaultResId (-1: the app's notification icon) drawn as one. */
    public static Bitmap getBitmapOrDefault(Context context, Bitmap bitmap, int defaultResId) {
        if (bitmap != null) return bitmap;
        Drawable drawable = ContextCompat.getDrawable(context, defaultResId == -1 ? NotificationIcons.smallIcon : defaultResId);
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /** The bitmap scaled to the screen's width and a height of width / ratio (a big picture's frame is 2:1). */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap, int ratio) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return Bitmap.createScaledBitmap(bitmap, width, width / ratio, true);
    }
}
