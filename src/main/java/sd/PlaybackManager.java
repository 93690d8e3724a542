package sd;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;

/**
 * The kids screens' playback: the watch timer that the kids settings start again or stop, and the
 * play and pause requests that the kids player receives as a local broadcast.
 */
public final class PlaybackManager {
	private static final PlaybackManager INSTANCE = new PlaybackManager();

	/** When the watch timer was last started (elapsed real time), or 0 while it is stopped. */
	private long timerStartedAt;

	private PlaybackManager() {
	}

	public static PlaybackManager getInstance() {
		return INSTANCE;
	}

	/** Starts the watch timer again from now, if the kids timer is on. */
	public void resetTimer() {
		timerStartedAt = PrefUtil.getBoolean("KIDS_TIMER_YN", false) ? SystemClock.elapsedRealtime() : 0L;
	}

	/** Stops the watch timer. */
	public void stop() {
		timerStartedAt = 0L;
	}

	/** Kids mode has started on that screen: the watch timer starts from now. */
	public void register(Context screen) {
		resetTimer();
	}

	/** A kids screen came to the front: the watch timer runs on, or starts if it was stopped. */
	public void attach(Context screen) {
		if (timerStartedAt == 0L) resetTimer();
	}

	/** Kids mode has ended: the watch timer stops. */
	public void release() {
		stop();
	}

	/**
	 * 로컬 Broadcast를 통해 재생/일시 중지 요청<br /><br />
	 *
	 * @param context A context.
	 * @param play The play flag.<br/><br/>
	 */
	public static void sendPlayControl(Context context, boolean play) {
		Intent intent = new Intent("BROADCAST_PLAY_CONTROL");
		intent.putExtra("play", play);

		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}
