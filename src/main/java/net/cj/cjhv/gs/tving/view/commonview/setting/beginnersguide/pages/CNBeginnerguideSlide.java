/*
 * A guide page with a ViewFlipper and a sliding-bar image whose background follows the flipper's
 * current child. setAnimation first sets the bar from the current child and rewinds the flipper to
 * child 0 without animation. It then restarts auto-flipping with the viewin and viewout
 * animations. After each in-animation ends, setAnimationSlide swaps the bar's drawable for the new
 * child, and flipping stops at the last child. getAddViewLayout inflates the layout lazily and
 * must run before setAnimation.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

public class CNBeginnerguideSlide {

	/**
	 * Only printed in trace output; nothing here changes it.
	 */
	private int i = 0;

	private ImageView m_ivSlidingBar;

	private LayoutInflater m_Inflater;

	private ViewFlipper m_vfFlip;

	private Context m_context;
	private View m_vMainView;

	View.OnClickListener btnPagerListener = new View.OnClickListener() {
		public void onClick(View v) {
			((Activity) m_context).finish();
		}
	};

	public CNBeginnerguideSlide(Context context) {

		m_context = context;

	}

	public View getAddViewLayout() {
		if (m_vMainView == null)
			init(m_context);

		return m_vMainView;
	}

	public void recycle() {
		if (m_vMainView != null) {
			CNUtility.recursiveRecycle(m_vMainView);
			m_vMainView = null;
		}
	}

	public void destroy() {
		recycle();
		m_context = null;
	}

	private void init(Context context) {

		m_context = context;
		m_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		initResources();
	}

	private void initResources() {

		m_vMainView = m_Inflater.inflate(R.layout.layout_beginnersguide_sample, null);

		m_vfFlip = (ViewFlipper) m_vMainView.findViewById(R.id.flip);

		m_ivSlidingBar = (ImageView) m_vMainView.findViewById(R.id.IV_SlidingBar_live);
	}

	public void setAnimation() {

		CNTrace.Debug(">> CNBeginnerguideSlide::setAnimation()");

		// The null check covers only the reset; the restart below still uses the flipper, so the
		// layout must already be inflated.
		if (m_vfFlip != null) {

			m_vfFlip.stopFlipping();
			// Runs before the rewind, so the bar is set from the child shown when setAnimation
			// starts, not from child 0.
			setAnimationSlideBack();

			m_vfFlip.setInAnimation(null);
			m_vfFlip.setOutAnimation(null);

			int displayedChild = m_vfFlip.getDisplayedChild();

			// One step back per pass with animations cleared; from child 2, two calls land on
			// child 0.
			for (int i = 0; i < displayedChild; i++) {
				m_vfFlip.showPrevious();
			}

		}

		m_vfFlip.startFlipping();
		m_vfFlip.setInAnimation(AnimationUtils.loadAnimation(m_context, R.anim.viewin));
		m_vfFlip.setOutAnimation(AnimationUtils.loadAnimation(m_context, R.anim.viewout));

		// Each call attaches a new listener to the freshly loaded in-animation.
		m_vfFlip.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				int displayedChild = m_vfFlip.getDisplayedChild();
				int childCount = m_vfFlip.getChildCount();

				CNTrace.Debug("++ onAnimationEnd() :: onAnimationEnd >> i =" + i);

				// Updates the bar for the child that has just slid in before the stop check; with
				// three children, flipping stops once child 2 has finished sliding in.
				setAnimationSlide();

				if (displayedChild == childCount - 1) {
					m_vfFlip.stopFlipping();
				}
			}
		});

	}

	public void setAnimationSlide() {

		CNTrace.Debug(">> CNBeginnerguideSlide::setAnimationSlide()");

		int displayedChild = m_vfFlip.getDisplayedChild();
		int childCount = m_vfFlip.getChildCount();

		CNTrace.Debug("++ displayedChild =" + displayedChild);
		CNTrace.Debug("++ childCount =" + childCount);

		// Child 1 gets menu04 and child 2 gets menu05; child 0 has no case, so the bar keeps its
		// current background.
		switch (displayedChild) {
			case 1:
				m_ivSlidingBar.setBackgroundResource(R.drawable.guide_beginners_2_menu04);
				CNTrace.Debug("++ i =" + i);
				CNTrace.Debug("++ displayedChild =" + displayedChild);
				break;
			case 2:
				m_ivSlidingBar.setBackgroundResource(R.drawable.guide_beginners_2_menu05);
				CNTrace.Debug("++ i =" + i);
				CNTrace.Debug("++ displayedChild =" + displayedChild);
				break;
		}
	}

	public void setAnimationSlideBack() {

		CNTrace.Debug(">> CNBeginnerguideSlide::setAnimationSlideBack()");

		int displayedChild = m_vfFlip.getDisplayedChild();
		int childCount = m_vfFlip.getChildCount();

		CNTrace.Debug("++ displayedChild =" + displayedChild);
		CNTrace.Debug("++ childCount =" + childCount);

		// Child 1 gets menu04 and child 2 gets menu03, which differs from the forward mapping in
		// setAnimationSlide; any other index leaves the bar unchanged.
		switch (displayedChild) {
			case 1:
				m_ivSlidingBar.setBackgroundResource(R.drawable.guide_beginners_2_menu04);
				CNTrace.Debug("++ i =" + i);
				break;
			case 2:
				m_ivSlidingBar.setBackgroundResource(R.drawable.guide_beginners_2_menu03);
				CNTrace.Debug("++ i =" + i);
				break;
		}
	}
}
