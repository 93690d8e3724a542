/*
 * One beginner's guide page that lazily inflates a layout holding an image and plays a scale
 * animation on that image when asked. getAddViewLayout must run before setAnimation, because the
 * image and the animation are only created during inflation. recycle releases the inflated tree so
 * the next getAddViewLayout builds it again, and destroy also drops the context.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1.CNBeginnersGuideActivity;

public class CNBeginnerguideFan {
	private Context m_context;
	private ImageView m_ivScale;
	private LayoutInflater m_Inflater;
	private View m_MainView;
	private Animation m_aniScale;

	private CNBeginnersGuideActivity m_CNBeginnersGuideActivity;

	/**
	 * Finishes the hosting activity when clicked.
	 */
	View.OnClickListener btnPagerListener = new View.OnClickListener() {
		public void onClick(View v) {
			((Activity) m_context).finish();
		}
	};

	/**
	 * Needs a prior getAddViewLayout, since m_ivScale and m_aniScale are set only in
	 * initResources.
	 */
	public void setAnimation() {
		m_ivScale.startAnimation(m_aniScale);

	}

	/**
	 * Inflates on the first call and again after recycle; otherwise it returns the same cached
	 * view.
	 */
	public View getAddViewLayout() {
		if (m_MainView == null)
			initResources();

		return m_MainView;
	}

	public void recycle() {
		if (m_MainView != null) {
			CNUtility.recursiveRecycle(m_MainView);
			m_MainView = null;
		}
	}

	public void destroy() {
		recycle();
		m_context = null;
	}

	/**
	 * The context must be a CNBeginnersGuideActivity, or the cast throws ClassCastException.
	 */
	public CNBeginnerguideFan(Context context) {
		m_CNBeginnersGuideActivity = (CNBeginnersGuideActivity) context;
		m_context = context;

		m_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private void initResources() {
		// Inflated with no parent, so whoever attaches the view supplies its layout params.
		m_MainView = m_Inflater.inflate(R.layout.layout_beginnersguide_fan_version1, null);

		m_ivScale = (ImageView) m_MainView.findViewById(R.id.ivScale);
		m_aniScale = AnimationUtils.loadAnimation(m_context, R.anim.scale2);
		m_aniScale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
	}

	/**
	 * Only logs the given display size; no view is resized.
	 */
	public void setChangeBitmapSize(String strDisplaySize) {
		CNTrace.Debug(">> CNBeginnerguideFan()::setChangeBitmapSize()");
		CNTrace.Debug("++ m_strDisplaySize = " + strDisplaySize);
	}
}
