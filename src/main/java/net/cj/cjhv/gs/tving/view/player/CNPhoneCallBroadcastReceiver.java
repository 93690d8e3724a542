/*
 * Forwards call-state changes to the player. Each broadcast registers the same
 * CNPhoneStateListener with TelephonyManager for call-state events. The listener calls
 * onPhoneCallRinging once per run of ringing reports and onPhoneCallIdle once per run of idle
 * reports, each state re-arming the other's flag. Both flags start true, so the first idle report
 * after registration also calls onPhoneCallIdle; off-hook only logs.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

class CNPhoneCallBroadcastReceiver extends BroadcastReceiver
{
	private CNPlayerActivity m_playerActivity= null;
	private boolean					m_isFirstRingingBroadcast;
	private boolean					m_isFirstIdleBroadcast;
	private CNPhoneStateListener	m_phoneListener = null;

	/**
	 * Constructor
	 */
    public CNPhoneCallBroadcastReceiver( CNPlayerActivity playerActivity )
	{
		m_playerActivity = playerActivity;
		m_isFirstRingingBroadcast = true;
		m_isFirstIdleBroadcast = true;
	}

	/**
	 * Swaps the target activity and keeps the flags; while it is null, callbacks are skipped but
	 * the opposite flag is still re-armed.
	 */
	void setPlayerActivity(CNPlayerActivity playerActivity)
	{
		m_playerActivity = playerActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		CNTrace.Info(">> onReceive()");
		// A single listener is created once and registered again on each broadcast. The flags
		// belong to the outer receiver, so repeated callbacks are filtered by the shared flags.
		if (m_phoneListener == null)
			m_phoneListener = new CNPhoneStateListener();
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(m_phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Inner class so it reads and updates the outer receiver's flags and activity.
	 */
	private class CNPhoneStateListener extends PhoneStateListener
	{
		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{
			switch (state)
			{
			case TelephonyManager.CALL_STATE_IDLE:
				CNTrace.Info( "CALL_STATE_IDLE " + incomingNumber );
				// Example: idle, idle sends one onPhoneCallIdle; ringing, off-hook, idle sends
				// onPhoneCallRinging and then onPhoneCallIdle, because ringing re-armed the idle
				// flag.
				if (m_isFirstIdleBroadcast && m_playerActivity != null)
				{
					m_playerActivity.onPhoneCallIdle();
					m_isFirstIdleBroadcast = false;
				}
				m_isFirstRingingBroadcast = true;

				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				CNTrace.Info( "CALL_STATE_OFFHOOK " + incomingNumber );
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				CNTrace.Info( "CALL_STATE_RINGING " + incomingNumber );
				if (m_isFirstRingingBroadcast && m_playerActivity != null)
				{
					m_playerActivity.onPhoneCallRinging();
					m_isFirstRingingBroadcast = false;
				}
				m_isFirstIdleBroadcast = true;

				break;
			default:
				CNTrace.Info( "default : " + Integer.toString(state) );
				break;

			}
		}
	}
}
