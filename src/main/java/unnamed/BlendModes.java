/*
 * Static accessors that each return one android.graphics.BlendMode constant, so callers can pick a
 * mode through a plain method. The instance field only records the int passed to the constructor.
 * BlendMode is available from API level 29.
 */
package unnamed;

import android.graphics.BlendMode;

public final class BlendModes {
    public final int type;

    public BlendModes(int i) {
        type = i;
    }

    public static BlendMode softLight() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode difference() {
        return BlendMode.DIFFERENCE;
    }

    /**
     * DST keeps the destination pixels and draws nothing of the source.
     */
    public static BlendMode dst() {
        return BlendMode.DST;
    }

    /**
     * DST_OVER draws the destination on top of the source, the reverse of SRC_OVER.
     */
    public static BlendMode dstOver() {
        return BlendMode.DST_OVER;
    }

    /**
     * SRC_IN keeps the source only where the destination has coverage, weighted by the
     * destination's alpha.
     */
    public static BlendMode srcIn() {
        return BlendMode.SRC_IN;
    }

    public static BlendMode dstIn() {
        return BlendMode.DST_IN;
    }

    public static BlendMode srcOut() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode dstOut() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode srcAtop() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode modulate() {
        return BlendMode.MODULATE;
    }

    public static BlendMode exclusion() {
        return BlendMode.EXCLUSION;
    }

    public static BlendMode screen() {
        return BlendMode.SCREEN;
    }

    public static BlendMode overlay() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode darken() {
        return BlendMode.DARKEN;
    }

    public static BlendMode lighten() {
        return BlendMode.LIGHTEN;
    }

    public static BlendMode colorDodge() {
        return BlendMode.COLOR_DODGE;
    }

    public static BlendMode multiply() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode hue() {
        return BlendMode.HUE;
    }

    public static BlendMode saturation() {
        return BlendMode.SATURATION;
    }

    public static BlendMode color() {
        return BlendMode.COLOR;
    }

    public static BlendMode dstAtop() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode luminosity() {
        return BlendMode.LUMINOSITY;
    }

    /**
     * SRC_OVER is the usual painting mode, with the source drawn over the destination.
     */
    public static BlendMode srcOver() {
        return BlendMode.SRC_OVER;
    }
}
