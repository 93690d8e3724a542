/*
 * A predicate that tests a playback exception together with its media info.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

public interface EntryMatcher {
    boolean matches(PlaybackException exception,
                    MediaInfo mediaInfo);
}
