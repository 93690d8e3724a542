/*
 * Keeps a clamped percentage and draws it as a red stroked arc that starts at the top and turns
 * clockwise.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A download's progress as a ring filled to its percentage. */
public class CNProgressWheel extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress;

	public CNProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);
	}

	/** Shows the progress at {@code percent} (0 to 100). */
	public void incrementProgress(int percent) {
		// Out-of-range values are clamped: 130 shows as 100 and -5 as 0.
		progress = Math.max(0, Math.min(100, percent));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is a tenth of the width and at least 2 px. The bounds are inset by half a
		// stroke so the ring is not clipped: a width of 100 gives a stroke of 10 and bounds from 5
		// to 95.
		float stroke = Math.max(2, getWidth() / 10f);
		paint.setStrokeWidth(stroke);
		bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
		// The sweep scales 100% to 360 degrees: 25% sweeps 90 degrees from the top.
		canvas.drawArc(bounds, -90, progress * 360 / 100f, false, paint);
	}
}
