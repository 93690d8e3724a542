package unnamed;

import com.ralromex.core.cast.googlecast.GoogleCastManager;

/**
 * Posts a cast-state update to the player on a later run. Both kinds do the same thing.
 */
public final class GoogleCastRunnable implements Runnable {
	public final int kind;
	public final GoogleCastManager castManager;

	public GoogleCastRunnable(GoogleCastManager castManager, int kind) {
		this.kind = kind;
		this.castManager = castManager;
	}

	@Override
	public final void run() {
		GoogleCastManager manager = this.castManager;
		switch (this.kind) {
			case 0: {
				// The player may be null when nothing is playing. In that case the update is
				// skipped.
				BasePlayerController player = manager.playerState;
				if (player != null) {
					((TvingExoPlayer) player).updateCastState();
				}
				return;
			}
			default: {
				BasePlayerController player = manager.playerState;
				if (player != null) {
					((TvingExoPlayer) player).updateCastState();
				}
				return;
			}
		}
	}
}
