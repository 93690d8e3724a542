/*
 * Passes a context and a session token straight to its superclass constructor and adds no members
 * of its own.
 */
package unnamed;

import android.content.Context;

import androidx.media3.session.legacy.MediaSessionCompat$Token;

public final class LegacyMediaController extends androidx.media3.session.legacy.a {
    public LegacyMediaController(Context context, MediaSessionCompat$Token compatToken) {
        super(context, compatToken);
    }
}
