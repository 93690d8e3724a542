/*
 * scrimAlpha is the alpha byte, from 0 to 255, that Color.alpha takes from a fixed ARGB color int.
 */
package unnamed;

import android.graphics.Color;

public abstract class OverlayColors {
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
