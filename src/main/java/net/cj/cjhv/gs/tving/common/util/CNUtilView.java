/*
 * The visibility and font helpers skip a null view; the thumbnail helper paints a rounded mask
 * into a new bitmap, then draws the source through it.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/** View helpers of the older screens: visibility shortcuts, thumbnails with rounded corners, the price font. */
public final class CNUtilView {
	private CNUtilView() {}

	public static void show(View view) {
		if (view != null) view.setVisibility(View.VISIBLE);
	}

	public static void gone(View view) {
		if (view != null) view.setVisibility(View.GONE);
	}

	public static void invisible(View view) {
		if (view != null) view.setVisibility(View.INVISIBLE);
	}

	public static void setFont(Context context, TextView view) {
		// The context goes unused: every caller's text gets the system bold typeface.
		if (view != null) view.setTypeface(Typeface.DEFAULT_BOLD);
	}

	/** A copy of bitmap with its corners rounded by radiusDip (in dp). */
	public static Bitmap getRoundedCornerBitmap(Context context, Bitmap bitmap, int radiusDip) {
		// A null bitmap gives null, not an empty copy.
		if (bitmap == null) return null;
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		float radius = CNUtilDip.convertDip2Pixel(context, radiusDip);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// SRC_IN keeps the source only where the rounded rectangle was drawn, so the corners stay
		// transparent in the ARGB_8888 copy; the mask has to be drawn before the bitmap for this
		// to work.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return out;
	}
}
