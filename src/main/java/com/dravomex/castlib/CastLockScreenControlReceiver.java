/*
 * Maps media button presses onto the cast session's remote media controller. It acts only when
 * CastManager reports it is prepared, and only on key-down events, so each press sends a single
 * command to playback.
 */
package com.dravomex.castlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/** Lock-screen media buttons: play/pause the cast media. */
public class CastLockScreenControlReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || !CastManager.prepared())
			return;
		KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		RemoteMediaController controller = CastManager.getInstance(context).getRemoteMediaController();
		if (key == null || key.getAction() != KeyEvent.ACTION_DOWN || controller == null)
			return;
		switch (key.getKeyCode()) {
		case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			// The controller's current playing state decides whether this press pauses or plays.
			if (controller.isPlaying()) controller.pause(); else controller.play();
			break;
		case KeyEvent.KEYCODE_MEDIA_PLAY:
			controller.play();
			break;
		case KeyEvent.KEYCODE_MEDIA_PAUSE:
			controller.pause();
			break;
		case KeyEvent.KEYCODE_MEDIA_STOP:
			controller.stop();
			break;
		}
	}
}
