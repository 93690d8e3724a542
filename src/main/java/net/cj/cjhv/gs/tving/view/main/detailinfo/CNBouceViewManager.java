/*
 * Lets the user drag a body view down by dragging on a scrollable view, then slides it back on
 * release. A touch listener on the scrollable view records bounds on ACTION_DOWN, shifts the
 * body's top margin by each finger step on ACTION_MOVE, clamped between m_nMinScrollY and just
 * above the title view's bottom, and on release animates it back to the minimum. registerBouceView
 * must run first, since every handler reads the views it stores.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNBouceViewManager {
	private Context m_context;
	/**
	 * Resting top of the body; if still zero at the first touch it is taken from the body's
	 * current top, so that position becomes the resting one.
	 */
	private int m_nMinScrollY;
	private int m_nMaxScrollY;
	private int m_nBodyViewHeight;
	
	private int m_nTouchPrePosY;
	
	private View m_vRootView;
	private View m_vScrollableView;  //에피소드 뷰
	private View m_vTitleView;
	
	public void registerBouceView(Context context, View vTitleView, View vScrollableView, View vRootView) {
		m_context = context;
		m_vScrollableView = vScrollableView;
		m_vRootView = vRootView;
		m_vTitleView = vTitleView;

		m_vScrollableView.setOnTouchListener(m_touchListener);
	}
	
	public void setTouchListener() {
		m_vScrollableView.setOnTouchListener(m_touchListener);
	}
	
	/**
	 * Scaled by screen density in setTopMargin; at density 2 it gives -26 pixels.
	 */
	private final int LAYOUT_TOP_POSITION_DP = -13;
	
	private void setTopMargin() {
		float flDensity = m_context.getResources().getDisplayMetrics().density;
		m_nMinScrollY = (int) (LAYOUT_TOP_POSITION_DP * flDensity);
	}
		
	public void setRootView(View rootView) {
		
		
	}
	
	View.OnTouchListener m_touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int nAction = event.getAction();
			int nMovedDistance;
			int uint = (int)event.getRawY();
			
			switch(nAction){
				case MotionEvent.ACTION_DOWN:
					if(m_nMinScrollY == 0) m_nMinScrollY = m_vRootView.getTop();
					m_nBodyViewHeight = m_vRootView.getHeight();
					// The body can move down until it sits 2 pixels above the title view's bottom.
					m_nMaxScrollY = m_vTitleView.getBottom() - 2;
					m_nTouchPrePosY = (int)event.getRawY();
					break;
				// Only when the body sits below its resting top is it animated back.
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// Slide the body back to its resting position
					if(m_vRootView.getTop() > m_nMinScrollY) {
						nMovedDistance = -m_vRootView.getTop();
						nMovedDistance += m_nMinScrollY;
						startAnimationLayout(nMovedDistance);
					}
					
					break;
				case MotionEvent.ACTION_MOVE:
					// Raw screen Y is used so the body's own movement does not change the measured
					// step. Example: previous 500, now 520 gives -20, so the body moves down 20
					// pixels.
					nMovedDistance = m_nTouchPrePosY - (int)event.getRawY();
					
					if(nMovedDistance > 0) {
						CNTrace.Debug("UP");
					} else {
						CNTrace.Debug("DOWN");
					}
					moveDownBodyView(-nMovedDistance, false);
					
					m_nTouchPrePosY = (int)event.getRawY();
					break;
				default:
			}
			// Returning false leaves the event to the scrollable view, so it still scrolls.
			return false;
		}
	};
	
	private void startAnimationLayout(int nMovedDistance) {
		// The margin jumps to the minimum at once, and the translation starts at an offset equal
		// to the body's current top and runs to zero over 300 ms with deceleration.
		RelativeLayout.LayoutParams paramLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, m_nBodyViewHeight);
		paramLayout.topMargin = m_nMinScrollY;
		m_vRootView.setLayoutParams(paramLayout);
		TranslateAnimation ani = new TranslateAnimation(0, 0, m_vRootView.getTop(), 0);
		ani.setDuration(300);
		ani.setInterpolator(AnimationUtils.loadInterpolator(m_context, android.R.anim.decelerate_interpolator));
		
		ani.setAnimationListener(new Animation.AnimationListener() {
			// While animating, parents of the scrollable view may not take over the touch stream;
			// this is released when the animation ends.
			@Override
			public void onAnimationStart(Animation animation) {
				((ViewGroup)m_vScrollableView).requestDisallowInterceptTouchEvent(true);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				((ViewGroup)m_vScrollableView).requestDisallowInterceptTouchEvent(false);
				m_vRootView.requestLayout();
			}
		});
		
		m_vRootView.startAnimation(ani);
	}
	
	/**
	 * Layout params are built new each time, so only full width, the height saved on ACTION_DOWN
	 * and the top margin apply; passing true puts the body at the minimum without clamping.
	 */
	private void moveDownBodyView(int nMovedDistance, boolean isMovedToZeroPos) {
		int topMargin = m_nMinScrollY;
		if(!isMovedToZeroPos) {
			topMargin = m_vRootView.getTop();
			topMargin += nMovedDistance;
			if(topMargin > m_nMaxScrollY) {
				topMargin = m_nMaxScrollY;
			}
			if(topMargin < m_nMinScrollY) {
				topMargin = m_nMinScrollY;
			}
		}

		RelativeLayout.LayoutParams paramLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, m_nBodyViewHeight);
		paramLayout.topMargin = topMargin;

		m_vRootView.setLayoutParams(paramLayout);
	}
}
