/*
 * Presents the launch-mode choice of the beginner's guide as two images, one for TV mode and one
 * for normal mode. A tap stores the chosen mode and clears the first-access flag in preferences.
 * It then starts either the player, forced into landscape and given a redirect to the main
 * activity, or the main activity itself. After any click, recognised or not, it clears the
 * application's activity stack. getAddViewLayout inflates the layout lazily and recycle releases
 * it.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1.CNBeginnersGuideActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNBeginnerguideMode implements View.OnClickListener {

	private CNBeginnersGuideActivity m_CNBeginnersGuideActivity;

	private LayoutInflater m_Inflater;
	private ImageView m_ivNor;
	private ImageView m_ivTV;
	private Context m_context;
	private View m_vMainView;
	private ViewGroup m_vgParent;

	View.OnClickListener btnPagerListener = new View.OnClickListener() {
		public void onClick(View v) {
			((Activity) m_context).finish();
		}
	};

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

	/**
	 * Each recognised id runs in the same order: analytics event, two preference writes, then
	 * startActivity, so the chosen mode is stored before the new screen starts.
	 */
	@Override
	public void onClick(View v) {

		CNTrace.Debug(">> CNBeginnerguideMode::onClick()");

		switch (v.getId()) {
			case R.id.IV_MODE_TV:
				CNTrace.Debug("++ Mode TV Clicked");
				CNGoogleAnalysis.setEventClick("/tvinglaunchmode/tvmode");

				// Preference에 TV모드를 저장.
				CNUtilPreference.set("PREF_TVING_MODE", "PREF_TV_MODE"); // 앱의 상태를 Preference에 저장.
				CNUtilPreference.set("PREF_FIRSTACCESS_MAIN", false);
				// Passes the player a content type, a content code, an orientation and a redirect
				// target, each under a full string key; these values are fixed literals and do not
				// depend on user state.
				Intent intent = new Intent((Activity) m_context, CNPlayerActivity.class);
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", "C00551");
				// SENSOR_LANDSCAPE lets the device sensor pick either landscape direction.
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION",
						ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); // 강제 유도
				// 가로에서만 실행이 가능하기 때문에 LandScape로 돌아가는 처리.
				intent.putExtra("RedirectActivity", "CNMainActivity");

				((Activity) m_context).startActivity(intent);
				break;
			case R.id.IV_MODE_NORMAL:
				CNTrace.Debug("++ Mode Normal Clicked");
				CNGoogleAnalysis.setEventClick("/tvinglaunchmode/generalmode");

				CNUtilPreference.set("PREF_TVING_MODE", "PREF_NM_MODE"); // 앱의 상태를 Preference에 저장.
				CNUtilPreference.set("PREF_FIRSTACCESS_MAIN", false);
				((Activity) m_context).startActivity(new Intent((Activity) m_context, CNMainActivity.class));
				break;
			default:
				break;
		}

		// Runs after any startActivity call above, and also for unrecognised ids that fall to the
		// default branch.
		CNApplication app = ((CNApplication) m_CNBeginnersGuideActivity.getApplication());
		app.clearActivityStack();

	}

	/**
	 * Takes an Activity that must be a CNBeginnersGuideActivity, or the cast throws.
	 */
	public CNBeginnerguideMode(Activity context) {

		m_CNBeginnersGuideActivity = (CNBeginnersGuideActivity) context;
		m_context = context;

		m_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private void init(Context context) {
		m_CNBeginnersGuideActivity = (CNBeginnersGuideActivity) context;
		m_context = context;

		m_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		initResources();
	}

	private void initResources() {
		m_vMainView = m_Inflater.inflate(R.layout.layout_beginnersguide_mode2, m_vgParent, true);

		// Both mode images are looked up in the cached root view.
		m_ivNor = (ImageView) m_vMainView.findViewById(R.id.IV_MODE_NORMAL);
		m_ivTV = (ImageView) m_vMainView.findViewById(R.id.IV_MODE_TV);

		// Both images share this object's onClick, which tells them apart by view id.
		m_ivNor.setOnClickListener(this);
		m_ivTV.setOnClickListener(this);
	}
}
