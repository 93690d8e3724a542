/*
 * Drives a guide page made of a ViewFlipper and an image that fades in. getAddViewLayout lazily
 * inflates the layout and looks up both views. setAnimation rewinds the flipper to its first child
 * without animation and hides both views. On the next pass of the message queue it shows them
 * again, starts auto-flipping with a slide-in and fades the image in. The flipper stops once the
 * last child has slid in. initializePlayerAnimation hides both views again.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

public class CNBeginnerguidePlayer3 {

	private ViewFlipper m_vfFlip;

	private ImageView m_ivMiniplayer_After;

	private LayoutInflater m_Inflater;

	/**
	 * Bound to the looper of the thread that builds this object; setAnimation uses it to defer the
	 * restart until the current call has returned.
	 */
	private Handler introHandler = new Handler();

	private Context m_context;
	private View m_vMainView;
	private ViewGroup m_vgParent;

	View.OnClickListener btnPagerListener = new View.OnClickListener() {
		public void onClick(View v) {
			((Activity) m_context).finish();
		}
	};

	public CNBeginnerguidePlayer3(Context context) {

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

		m_vMainView = m_Inflater.inflate(R.layout.layout_beginnersguide_player3, m_vgParent, true);

		m_vfFlip = (ViewFlipper) m_vMainView.findViewById(R.id.fliplist);

		m_ivMiniplayer_After = (ImageView) m_vMainView.findViewById(R.id.IV_miniplayer_After);

	}

	/**
	 * Must follow getAddViewLayout, because the runnable and the trailing visibility calls use
	 * both views without null checks.
	 */
	public void setAnimation() {
		CNTrace.Error("---> SetAnimatoin()");
		if (m_vfFlip != null) {

			m_vfFlip.stopFlipping();

			// Clearing the animations first makes the rewind below instant.
			m_vfFlip.setInAnimation(null);
			m_vfFlip.setOutAnimation(null);

			// Steps back displayedChild times; for example, from child 2 two showPrevious calls
			// reach child 0.
			int displayedChild = m_vfFlip.getDisplayedChild();

			for (int i = 0; i < displayedChild; i++) {
				m_vfFlip.showPrevious();
				m_ivMiniplayer_After.setVisibility(View.GONE);
			}
		}

		// Even with a zero delay the runnable is queued, so it runs after the two GONE calls at
		// the end; the net effect is hide, then show with the fade-in.
		introHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				m_vfFlip.setVisibility(View.VISIBLE);
				m_vfFlip.startFlipping();
				m_vfFlip.setInAnimation(AnimationUtils.loadAnimation(m_context, android.R.anim.slide_in_left));

				m_ivMiniplayer_After.startAnimation(AnimationUtils.loadAnimation(m_context, R.anim.anim_beginnerguide_fadein));
				m_ivMiniplayer_After.setVisibility(View.VISIBLE);

				// getInAnimation returns the animation just loaded, so each setAnimation call
				// attaches a listener to a fresh instance.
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

						// With three children, flipping stops when child 2 finishes sliding in, so
						// the sequence plays once and does not loop.
						if (displayedChild == childCount - 1) {
							m_vfFlip.stopFlipping();
						}
					}
				});

			}

		}, 0);

		m_vfFlip.setVisibility(View.GONE);
		m_ivMiniplayer_After.setVisibility(View.GONE);
	}

	/**
	 * Hides both views; the layout must already be inflated.
	 */
	public void initializePlayerAnimation() {
		m_vfFlip.setVisibility(View.GONE);
		m_ivMiniplayer_After.setVisibility(View.GONE);
	}
}
