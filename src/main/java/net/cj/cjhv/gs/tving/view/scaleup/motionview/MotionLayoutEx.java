/*
 * Lets the motion transitions react to touches only when an attached overlay says it can handle
 * them; with no overlay set, or when the overlay refuses, the event is reported as unhandled.
 */
package net.cj.cjhv.gs.tving.view.scaleup.motionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class MotionLayoutEx extends MotionLayout {
	private VideoOverlayView videoOverlay = null;

	public MotionLayoutEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MotionLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (videoOverlay != null) {
			if (videoOverlay.canHandleTouch()) {
				return super.onTouchEvent(event);
			}
		}

		return false;
	}

	/**
	 * Until this is called, every touch returns false and never reaches MotionLayout.
	 */
	public void setVideoOverlayView(VideoOverlayView videoOverlay) {
		this.videoOverlay = videoOverlay;
	}
}
