package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * A vertical layout that, collapsed, shows its children down to the boundary view only and, expanded, all of them;
 * it grows and shrinks through CNVerticalExpandingAnimation. State: 0 collapsed, 1 moving, 2 expanded.
 */
public class CNVerticalExpandingLayout extends LinearLayout {
	public static final int STATE_COLLAPSED = 0;
	public static final int STATE_MOVING = 1;
	public static final int STATE_EXPANDED = 2;

	private int state = STATE_COLLAPSED;
	private int boundaryViewId = View.NO_ID;
	private boolean usingExpanding = true;
	private Animation.AnimationListener animationListener;

	public CNVerticalExpandingLayout(Context context) {
		this(context, null);
	}

	public CNVerticalExpandingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setBoundaryView(int viewId) {
		boundaryViewId = viewId;
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		animationListener = listener;
	}

	public int getState() {
		return state;
	}

	/** Not using it, the layout always shows all its children. */
	public void setUsingExpanding(boolean isUse) {
		usingExpanding = isUse;
		refreshLayout();
	}

	public void expand(boolean animate) {
		animateHeight(fullHeight(), STATE_EXPANDED, animate);
	}

	public void collapse() {
		animateHeight(collapsedHeight(), STATE_COLLAPSED, true);
	}

	/** Sets the height its state asks for after the children changed. */
	public void refreshLayout() {
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp == null) return;
		lp.height = (!usingExpanding || state == STATE_EXPANDED) ? ViewGroup.LayoutParams.WRAP_CONTENT : collapsedHeight();
		requestLayout();
	}

	private int fullHeight() {
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
		measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return getMeasuredHeight();
	}

	/** Down to the boundary view's bottom; all when it has none or is not laid out yet. */
	private int collapsedHeight() {
		View boundary = boundaryViewId == View.NO_ID ? null : findViewById(boundaryViewId);
		if (boundary == null) return ViewGroup.LayoutParams.WRAP_CONTENT;
		int bottom = boundary.getBottom();
		for (View v = (View) boundary.getParent(); v != null && v != this; v = (View) v.getParent()) bottom += v.getTop();
		return bottom > 0 ? bottom : ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	private void animateHeight(int to, final int endState, boolean animate) {
		if (!animate || getLayoutParams() == null) {
			state = endState;
			refreshLayout();
			return;
		}
		state = STATE_MOVING;
		CNVerticalExpandingAnimation animation = new CNVerticalExpandingAnimation(this);
		animation.setFrom(getHeight());
		animation.setTo(to);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {
				if (animationListener != null) animationListener.onAnimationStart(a);
			}

			@Override
			public void onAnimationRepeat(Animation a) {
				if (animationListener != null) animationListener.onAnimationRepeat(a);
			}

			@Override
			public void onAnimationEnd(Animation a) {
				state = endState;
				refreshLayout();
				if (animationListener != null) animationListener.onAnimationEnd(a);
			}
		});
		startAnimation(animation);
	}
}
