/*
 * A guide page with a pass image. Tapping it stores normal mode, clears the first-access flag,
 * opens the main activity and finishes the guide. getAddViewLayout inflates the view lazily. The
 * pass image is shown only while the first-access preference is still true, so once it has been
 * cleared the image stays hidden on later builds. recycle and destroy drop the view and then the
 * context.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1.CNBeginnersGuideActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

public class CNBeginnerguideLogo implements View.OnClickListener {

	private CNBeginnersGuideActivity m_CNBeginnersGuideActivity;

	private LayoutInflater m_Inflater;
	private ImageView m_ivPassBtn_txt;
	private LinearLayout m_llPassbtn;
	private Context m_context;
	private View m_vMainView;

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
	 * Every click finishes the guide activity; only a click on the pass image also saves state and
	 * starts the main activity first.
	 */
	@Override
	public void onClick(View v) {
		CNTrace.Debug(">> CNBeginnerguideLogo()::onClick()");
		switch (v.getId()) {
			case R.id.IV_Pass_txt:
				CNTrace.Debug("++ onClick = Pass Btn");
				CNGoogleAnalysis.setEventClick("/tvinglaunchmode/guide");

				// Both preferences are written before startActivity, so they are already stored
				// when the main activity launches.
				CNUtilPreference.set("PREF_TVING_MODE", "PREF_NM_MODE"); // 앱의 상태를 Preference에 저장.
				CNUtilPreference.set("PREF_FIRSTACCESS_MAIN", false);
				Intent intent = new Intent((Activity) m_context, CNMainActivity.class);
				((Activity) m_context).startActivity(intent);
				break;
			default:
				break;
		}
		// Runs for every clicked id, the default branch included.
		m_CNBeginnersGuideActivity.finish();
	}

	/**
	 * The context must be a CNBeginnersGuideActivity, or the cast throws.
	 */
	public CNBeginnerguideLogo(Context context) {
		m_CNBeginnersGuideActivity = (CNBeginnersGuideActivity) context;
		m_context = context;

		m_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Sets again, from m_context, the same fields the constructor set, then inflates.
	 */
	private void init(Context context) {
		m_CNBeginnersGuideActivity = (CNBeginnersGuideActivity) context;
		m_context = context;

		m_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		initResources();
	}

	private void initResources() {
		m_vMainView = m_Inflater.inflate(R.layout.layout_beginnersguide_logo_version1, null);

		m_ivPassBtn_txt = (ImageView) m_vMainView.findViewById(R.id.IV_Pass_txt);

		m_ivPassBtn_txt.setOnClickListener(this);

		// Falls back to true when the key has never been written. A pass here or a mode choice on
		// the mode page stores false, which hides the image from then on.
		boolean isFirstAccess = CNUtilPreference.get("PREF_FIRSTACCESS_MAIN", true);
		if (isFirstAccess == true)
			CNUtilView.show(m_ivPassBtn_txt);
		else
			CNUtilView.gone(m_ivPassBtn_txt);

		// 로그인 여부 확인
		CheckLogin();
	}

	private void CheckLogin() {

		if (CNLoginProcessor.isLogin())
			CNUtilView.gone(m_llPassbtn);
		else
			CNUtilView.show(m_llPassbtn);
	}
}
