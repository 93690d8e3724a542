/*
 * Immutable video dimensions with a pixel width-to-height ratio; equality and hashing use all
 * three fields.
 */
package unnamed;

public final class VideoSize {
    /**
     * Shared 0 by 0 instance with ratio 1.0.
     */
    public static final VideoSize d = new VideoSize(0, 0);
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    static {
        String str = AudioFormats.TAG;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
    }

    /**
     * The argument order is width, ratio, height, unlike the field order; the two-int constructor
     * passes ratio 1.0.
     */
    public VideoSize(int width, float pixelWidthHeightRatio, int height) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public VideoSize(int width, int height) {
        this(width, 1.0f, height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoSize) {
            VideoSize other = (VideoSize) obj;
            if (this.width == other.width && this.height == other.height && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, width 1, height 2 and ratio 1.0 give ((1 + 217) * 31 + 2) * 31 = 209560,
        // plus the raw bits of 1.0f.
        return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + ((((this.width + 217) * 31) + this.height) * 31);
    }
}
