/*
 * Holds the namespace of a custom Cast message channel and serves as its message callback.
 * Received messages are accepted and ignored, because onMessageReceived is empty.
 */
package com.dravomex.castlib;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

public class MessageChannel implements Cast.MessageReceivedCallback {
	// Debugging
	private static final String TAG = MessageChannel.class.getSimpleName();
	
	private String m_strNamespace = null;
	
	public MessageChannel(String strNamespace) {
		m_strNamespace = strNamespace;
	}
	
	public String getNamespace() {
		return m_strNamespace;
	}

	@Override
	public void onMessageReceived(CastDevice castDevice, String strNamespace,
			String strMessage) {
	}

}
