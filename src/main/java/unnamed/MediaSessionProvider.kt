package unnamed

import android.support.v4.media.session.MediaSessionCompat

/** Hands out the player's current media session, null while there is none. */
interface MediaSessionProvider {
    fun getSession(): MediaSessionCompat?
}
