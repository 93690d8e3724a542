/*
 * Turns connectivity broadcasts into at most one player callback per change between Wi-Fi usable
 * and not usable. The first broadcast after construction is skipped, and Wi-Fi that is enabled but
 * not connected counts as disabled. Two paired flags make a run of disabled broadcasts call
 * onNetworkChanged once and a run of enabled ones call onWifiConnected once, each case re-arming
 * the other.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;

class CNNetworkStateChangeReceiver extends BroadcastReceiver
{
	private CNPlayerActivity		m_playerActivity;
	private WifiManager				m_wifiManager;
	/**
	 * True until onWifiConnected has been sent for the current enabled run; a disabled broadcast
	 * sets it back to true.
	 */
	private boolean					m_isFirstEnabledBroadcast;
	/**
	 * True until onNetworkChanged has been sent for the current disabled run; an enabled broadcast
	 * sets it back to true.
	 */
	private boolean					m_isFirstDisabledBroadcast;
	/**
	 * Starts false by default, so the first onReceive only sets it and does nothing else.
	 */
	private boolean					m_isValidBroadcast;

	/**
	 * Constructor
	 */
	public CNNetworkStateChangeReceiver( CNPlayerActivity playerActivity )
	{
		m_playerActivity = playerActivity;
		m_isFirstDisabledBroadcast = true;
		m_isFirstEnabledBroadcast = true;
		m_wifiManager = (WifiManager) playerActivity.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Points callbacks at another activity instance while keeping the current flag state.
	 */
	void setPlayerActivity(CNPlayerActivity playerActivity)
	{
		m_playerActivity = playerActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String strAction = intent.getAction();
		CNTrace.Info(">> onReceive() action : " + strAction );
		CNTrace.Info("-- wifi state : " + m_wifiManager.getWifiState() );
		CNTrace.Info("-- m_isFirstDisabledBroadcast : " + m_isFirstDisabledBroadcast );
		CNTrace.Info("-- m_isFirstEnabledBroadcast : " + m_isFirstEnabledBroadcast );
		CNTrace.Info("-- m_isValidBroadcast : " + m_isValidBroadcast );

		if (!m_isValidBroadcast)
		{
			// Broadcast 최초 등록 후 최초로 발생하는 Broadcast를 무시하기 위한 Hack
			m_isValidBroadcast = true;
		}
		else if (strAction.equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{
			int wifiState = m_wifiManager.getWifiState();
			// Example: the radio is on but no access point is joined, so the manager reports
			// ENABLED; that case is handled as DISABLED, so the player is told about the mobile
			// network.
			if (wifiState == WifiManager.WIFI_STATE_ENABLED && !isWifiConnected(context))
				wifiState = WifiManager.WIFI_STATE_DISABLED;
			switch(wifiState)
			{
			case WifiManager.WIFI_STATE_DISABLED:
			case WifiManager.WIFI_STATE_DISABLING:
				if (m_isFirstDisabledBroadcast)
				{
					m_isFirstDisabledBroadcast = false;
					// Passes whether 3G is available so the player can decide how to continue
					// without Wi-Fi.
					m_playerActivity.onNetworkChanged(CNUtilNetwork.is3GAvailable(context));
				}

				m_isFirstEnabledBroadcast = true;
				break;

			// Enabling and unknown states match no case and leave both flags unchanged.
			case WifiManager.WIFI_STATE_ENABLED:
				if (m_isFirstEnabledBroadcast)
				{
					m_isFirstEnabledBroadcast = false;
					m_playerActivity.onWifiConnected();
				}

				m_isFirstDisabledBroadcast = true;
				break;
			}
		}
	}

	/**
	 * A missing ConnectivityManager or no Wi-Fi NetworkInfo counts as not connected.
	 */
	private boolean isWifiConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}
}
