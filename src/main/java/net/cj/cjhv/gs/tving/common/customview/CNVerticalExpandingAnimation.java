/*
 * Animates a view's layout height from a start value to an end value over 300 ms by rewriting its
 * layout params on each frame.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNVerticalExpandingAnimation extends Animation {
	private final static long DEFAULT_DURATION = 300;
	private int m_nFrom;
	private int m_nTo;
	private View m_targetView;
	
	public CNVerticalExpandingAnimation(View view) {
		super();
		m_targetView =view;
		setDuration(DEFAULT_DURATION);
	}
	
	/**
	 * Both bounds default to 0, so a bound left unset animates from or to zero height.
	 */
	public void setFrom(int nFrom) {
		m_nFrom = nFrom;
	}
	
	public void setTo(int nTo) {
		m_nTo = nTo;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
        int nDiff = m_nTo - m_nFrom;
        if (nDiff != 0) {
            // The height is linear in the interpolated time: going from 0 to 200, time 0.5 gives
            // 100. Equal bounds leave the height untouched.
            int newHeight = m_nFrom + (int)(nDiff * interpolatedTime);
            CNTrace.Debug("applyTransformation() newHeight : " + newHeight);   
            m_targetView.getLayoutParams().height = newHeight;
            m_targetView.requestLayout();
        }		
	}
	
	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
