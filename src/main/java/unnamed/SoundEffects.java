/*
 * Singleton that maps a focus direction and RTL flag to Android's matching focus sound-effect
 * constant.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class SoundEffects {

    public static final SoundEffects INSTANCE = new SoundEffects();

    public final int getFocusSoundEffect(int direction, boolean isRtlEnabled) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, isRtlEnabled);
    }
}
