/*
 * Declares ON, a singleton player control item built from an audio-mode icon, a title string and
 * flags 28. Equality is by type alone, so any two instances are equal; the hash is fixed and the
 * text is "On".
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class AudioModeOn extends PlayerControlItem {

    public static final AudioModeOn ON = new AudioModeOn(R.drawable.player_ic_audio_mode_off, R.string.player_controller_audio_mode_on, 28);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioModeOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1844999303;
    }

    @Override
    public final String toString() {
        return "On";
    }

    public AudioModeOn(int iconRes, int titleRes, int flags) {
        super(iconRes, titleRes, flags);
    }
}
