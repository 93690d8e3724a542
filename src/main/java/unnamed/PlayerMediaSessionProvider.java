package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Holds a Context for the owner's use; it is stored as given.
 */
public final class PlayerMediaSessionProvider implements MediaSessionProvider {
	public final Context appContext;
	/** The player's media session while one is open, which the media notification service controls; null while there is none. */
	public volatile MediaSessionCompat session;

	public PlayerMediaSessionProvider(Context appContext) {
		this.appContext = appContext;
	}

	@Override
	public MediaSessionCompat getSession() {
		return session;
	}
}
