/*
 * Refreshes the attached player's cast state. run looks up the manager's current player and, if
 * there is one, tells it to update its cast state; both kind values do the same. As a progress
 * listener, each progress callback calls run and ignores the reported times.
 */
package unnamed;

import com.ralromex.player.core.data.player.TvingExoPlayer;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.core.cast.googlecast.GoogleCastManager;

public final class GoogleCastRunnable implements Runnable, RemoteMediaClient.ProgressListener {
	public final int kind;
	public final GoogleCastManager castManager;

	/** The manager's progress listener: each progress update of the receiver posts the update. */
	public GoogleCastRunnable(GoogleCastManager castManager) {
		this(castManager, 0);
	}

	@Override
	public final void onProgressUpdated(long progressMs, long durationMs) {
		run();
	}

	public GoogleCastRunnable(GoogleCastManager castManager, int kind) {
		this.kind = kind;
		this.castManager = castManager;
	}

	@Override
	public final void run() {
		GoogleCastManager manager = this.castManager;
		switch (this.kind) {
			case 0: {
				// A null player means nothing is attached, so the call does nothing.
				BasePlayerController player = manager.getPlayerState();
				if (player != null) {
					((TvingExoPlayer) player).updateCastState();
				}
				return;
			}
			default: {
				BasePlayerController player = manager.getPlayerState();
				if (player != null) {
					((TvingExoPlayer) player).updateCastState();
				}
				return;
			}
		}
	}
}
