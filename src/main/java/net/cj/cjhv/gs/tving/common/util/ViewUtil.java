package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** View helpers of the older screens: an expand marker shows its open or closed state through its selected state; resource colors and dimensions. */
public final class ViewUtil {
	private ViewUtil() {}

	public static void applyExpandedState(View marker) {
		marker.setSelected(true);
	}

	public static void applyCollapsedState(View marker) {
		marker.setSelected(false);
	}

	/** Shows the text with the icon after it, sized to the text; a tap on the text tells the handler (when given). */
	public static void setTextWithIcon(Context context, TextView view, String text, int iconRes, Handler onIconTap) {
		SpannableString spannable = new SpannableString(text + " ");
		Drawable icon = ContextCompat.getDrawable(context, iconRes);
		if (icon != null) {
			int size = Math.round(view.getTextSize());
			icon.setBounds(0, 0, size, size);
			spannable.setSpan(new ImageSpan(icon), spannable.length() - 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		view.setText(spannable);
		if (onIconTap != null) view.setOnClickListener(v -> onIconTap.sendEmptyMessage(0));
	}

	public static int getColor(Context context, int colorRes) {
		return ContextCompat.getColor(context, colorRes);
	}

	public static float getDimension(Context context, int dimenRes) {
		return context.getResources().getDimension(dimenRes);
	}

	public static void show(View view) {
		setVisibility(view, View.VISIBLE);
	}

	public static void hide(View view) {
		setVisibility(view, View.GONE);
	}

	public static void setVisibility(View view, int visibility) {
		if (view != null) view.setVisibility(visibility);
	}

	/** Shows the view in its active state (a linked account's row). */
	public static void setActive(View view) {
		if (view != null) view.setActivated(true);
	}

	public static void setInactive(View view) {
		if (view != null) view.setActivated(false);
	}

	/** Redraws the view after its state changed (the login screen's delete button once its field is cleared). */
	public static void updateView(View view) {
		if (view != null) view.invalidate();
	}

	/** A dimension laid out for a screen baseDimenRes wide, scaled to this screen's width. */
	public static int getScaledDimension(Context context, int dimenRes, int baseDimenRes) {
		Resources res = context.getResources();
		return (int) (res.getDimension(dimenRes) * res.getDisplayMetrics().widthPixels / res.getDimension(baseDimenRes));
	}

	/** A dimension in whole pixels. */
	public static int getDimensionPixel(Context context, int dimenRes) {
		return context.getResources().getDimensionPixelSize(dimenRes);
	}

	/** The width the view takes when laid out with no width limit, as high as the display at most. */
	public static int measureWidth(Display display, View view) {
		Point size = new Point();
		display.getSize(size);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.AT_MOST));
		return view.getMeasuredWidth();
	}

	/** The height the view takes when laid out as wide as the screen, with no height limit. */
	public static int measureHeight(Context context, View view) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	/** Stops a layout listener the view's tree observer was given. */
	public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
	}
}
