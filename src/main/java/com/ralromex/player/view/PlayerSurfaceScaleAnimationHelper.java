/*
 * Animates a view between two sizes and margin positions by rewriting its MarginLayoutParams on
 * each frame, then notifies an optional listener. start builds a ZoomAnimation from the from/to
 * values, attaches an AnimationListener that forwards onAnimationEnd to the end listener, and
 * starts the animation on the view. On each frame, applyTransformation moves the width, height,
 * left margin and top margin toward their targets in proportion to interpolatedTime, then requests
 * a layout.
 */
package com.ralromex.player.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ralromex.player.util.Trace;

/**
 * 미니 플레이어 사이즈 <-> normal 크기, 반대로 normal 크기 <-> full 사이즈 변경 시
 */
public class PlayerSurfaceScaleAnimationHelper {
	public interface OnScaleAnimationEndListener {
		public abstract void onZoomAnimationEnd();
	}
	
	/**
	 * LayoutParams의 크기와 margin을 변경하는 애니메이션을 시작하고, 종료되면 endListener를 호출함
	 */
	public static void start(View who, final int fromW, final int fromH, final int toW, final int toH, final int fromLeftMargin, final int fromTopMargin, final int toLeftMargin, final int toTopMargin, final OnScaleAnimationEndListener endListener) {
		// A null view returns early, and in that case the end listener is never called.
		if(who == null) {
			return;
		}
		
		ZoomAnimation anim = new ZoomAnimation(who, fromW, fromH, toW, toH, fromLeftMargin, fromTopMargin, toLeftMargin, toTopMargin);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(endListener != null) {
					endListener.onZoomAnimationEnd();
				}
			}
		});
		
		who.startAnimation(anim);
	}
	
	public static class ZoomAnimation extends Animation {
		/**
		 * Duration of one run, in milliseconds.
		 */
		private static final long DEFAULT_DURATION = 300L;
		
		private View mTargetView;
		private int mFromW = 0, mFromH = 0, mToW = 0, mToH = 0;
		private int mFromLeftMargin, mFromTopMargin, mToLeftMargin, mToTopMargin;
		
		public ZoomAnimation(View view, int fromW, int fromH, int toW, int toH, int fromLeftMargin, int fromTopMargin, int toLeftMargin, int toTopMargin) {
			mTargetView = view;
			
			mFromW = fromW;
			mFromH = fromH;
			mToW = toW;
			mToH = toH;

			mFromLeftMargin = fromLeftMargin;
			mFromTopMargin = fromTopMargin;
			mToLeftMargin = toLeftMargin;
			mToTopMargin = toTopMargin;
			
			Trace.Debug("mFromW : " + mFromW);
			Trace.Debug("mFromH : " + mFromH);
			Trace.Debug("mToW : " + mToW);
			Trace.Debug("mToH : " + mToH);
			
			setDuration(DEFAULT_DURATION);
		}
		
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// The view's layout params must be MarginLayoutParams, or the cast throws
			// ClassCastException.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTargetView.getLayoutParams();

            int newValue;
			int nDiff = mToLeftMargin - mFromLeftMargin;
			// A value whose from and to are equal is left untouched, so a change made to it
			// elsewhere is not overwritten. For example, fromW 540 and toW 1080 at
			// interpolatedTime 0.5 give a width of 540 + (int)(540*0.5) = 810; the cast truncates
			// toward zero.
			if (nDiff != 0) {
				newValue = mFromLeftMargin + (int) (nDiff * interpolatedTime);
				params.leftMargin = newValue;
			}
			
			nDiff = mToTopMargin - mFromTopMargin;
			if (nDiff != 0) {
				newValue = mFromTopMargin + (int) (nDiff * interpolatedTime);
				params.topMargin = newValue;
			}
			
			nDiff = mToW - mFromW;
			if(nDiff != 0) {
				newValue = mFromW + (int) (nDiff * interpolatedTime);
				params.width = newValue;
			}
			
			nDiff = mToH - mFromH;
			if(nDiff != 0) {
				newValue = mFromH + (int) (nDiff * interpolatedTime);
				params.height = newValue;
			}
			
			// Changing the params alone does not resize the view; requestLayout makes the new
			// values take effect.
			mTargetView.requestLayout();
		}
		
		@Override
		public boolean willChangeBounds() {
			// Tells the framework that this animation changes the view's bounds.
			return true;
		}

	}
}
