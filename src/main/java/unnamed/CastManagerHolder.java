/*
 * Holds one GoogleCastManager. Passing null fails at construction through the getClass() null
 * check.
 */
package unnamed;

import com.ralromex.core.cast.googlecast.GoogleCastManager;

public final class CastManagerHolder {
    public final GoogleCastManager castManager;

    public CastManagerHolder(GoogleCastManager castManager) {
        castManager.getClass();
        this.castManager = castManager;
    }

}
