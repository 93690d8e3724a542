/*
 * Declares two GIF decode options under Glide option keys: the decode format, defaulting to
 * BitmapConfigPreference.DEFAULT, and an animation-disable flag defaulting to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final DecodeOption DECODE_FORMAT = DecodeOption.create(
            BitmapConfigPreference.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    /**
     * If {@code true}, the animation will be disabled.
     */
    public static final DecodeOption DISABLE_ANIMATION = DecodeOption.create(
            Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
