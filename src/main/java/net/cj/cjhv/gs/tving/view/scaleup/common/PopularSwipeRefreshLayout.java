/*
 * Keeps a pull-to-refresh container from taking gestures that are mainly sideways, so a
 * horizontally scrolling child keeps them. Each press records its down point, and each move is
 * measured against that point; every other event goes to the base class unchanged.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 자식 레이아웃이 가로 스크롤시, 부모 레이아웃(ScrollView, SwipeRefreshLayout 등)이 세로 방향의 touch 제어를 하지 않도록, 상속을 통해 SwipeRefreshLayout의 onInterceptTouchEvent()를 재정의 <br />
 */
public class PopularSwipeRefreshLayout extends SwipeRefreshLayout {
	/**
	 * Smallest drag distance in pixels the system counts as a scroll for this context.
	 */
	private int touchSlop;
	private float downX = 0;
	private float downY = 0;
	public PopularSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				float currX = event.getX();
				float currY = event.getY();
				float deltaX = Math.abs(currX - downX);
				float deltaY = Math.abs(currY - downY);
				// The move is left to the child only when it is past the slop and more horizontal
				// than vertical. With a slop of 16, dx 30 and dy 10 return false, while dx 30 and
				// dy 40 fall through to the base class.
				if (deltaX > touchSlop && deltaX > deltaY) {
					return false;
				}
				break;
		}

		return super.onInterceptTouchEvent(event);
	}
}
