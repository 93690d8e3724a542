package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

/**
 * Registers the push token with the notification settings through the user API, and hands the
 * answer to the callback.
 */
public class AlarmSettingPresenter {
	private final CNUserPresenter m_userPresenter;

	public AlarmSettingPresenter(Context context, final ResultCallback<String> callback) {
		m_userPresenter = new CNUserPresenter(context, (nReqId, strMsg) -> callback.onResult(nReqId, strMsg));
	}

	/**
	 * The user API takes the popup, event, live and VOD flags with the token; the program and
	 * live-reservation flags are kept on the device only (in the preferences).
	 */
	public void register(String strPnsToken, String strReceiveYN, String strReceiveEventYN, String strReceiveLiveYN,
			String strReceiveVODYN, String strReceiveProgramYN, String strReceiveTvingLiveYN, String strOldToken) {
		m_userPresenter.requestUpdatePushInfo(strPnsToken, strReceiveYN, strReceiveEventYN, strReceiveLiveYN, strReceiveVODYN, strOldToken);
	}
}
