/*
 * Base fragment that recycles a registered content view when its view is destroyed, and forwards
 * messages to the host activity.
 */
package net.cj.cjhv.gs.tving.common.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;

public class CNFragment extends Fragment implements IViewMessageReceiver {
	private View m_vContentView;

	/**
	 * The view registered here is recycled with CNUtility.recursiveRecycle in onDestroyView, and
	 * the reference is dropped.
	 */
	protected void setContentView4AvoidMemoryLeak(View vContentView) {
		m_vContentView = vContentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CNTrace.Debug(getClass().getName() + "::onCreate()");
	}

	@Override
	public void onDestroy() {
		CNTrace.Debug(getClass().getName() + "::onDestroy()");

		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		CNTrace.Debug(getClass().getName() + "::onDestroyView()");

		if (m_vContentView != null) {
			CNUtility.recursiveRecycle(m_vContentView);
		}
		m_vContentView = null;

		super.onDestroyView();
	}

	public void sendMessage2Owner(int nWhat, Object param) {
		// The host activity must be a CNFragmentActivity, or the cast throws; when the fragment is
		// detached, getActivity() is null and the message is dropped.
		CNFragmentActivity ownerAct = (CNFragmentActivity) getActivity();
		if (ownerAct != null)
			ownerAct.onMessageFromView(nWhat, param);
	}

	@Override
	public void onMessageFromView(int nWhat, Object param) {
	}
}
