/*
 * Immutable group of six float sizes for an episode overlay: overlay height and top padding, logo
 * maximum width and height, and play button and icon sizes. Equality compares the fields with
 * DpValue.areEqual in declaration order and stops at the first mismatch. The hash mixes all six
 * floats with a 31 multiplier, and toString prints each field through DpValue.format.
 */
package unnamed;

public final class QuickEpisodeStyle {
    public final float overlayHeight;
    public final float overlayTopPadding;
    public final float logoMaxWidth;
    public final float logoMaxHeight;
    public final float playButtonSize;
    public final float playIconSize;

    public QuickEpisodeStyle(float overlayHeight, float overlayTopPadding, float logoMaxWidth, float logoMaxHeight, float playButtonSize, float playIconSize) {
        this.overlayHeight = overlayHeight;
        this.overlayTopPadding = overlayTopPadding;
        this.logoMaxWidth = logoMaxWidth;
        this.logoMaxHeight = logoMaxHeight;
        this.playButtonSize = playButtonSize;
        this.playIconSize = playIconSize;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first, so comparing an object with itself skips all six field
        // comparisons.
        if (this != other) {
            // Any other type, including null, is unequal.
            if (other instanceof QuickEpisodeStyle) {
                QuickEpisodeStyle that = (QuickEpisodeStyle) other;
                if (DpValue.areEqual(this.overlayHeight, that.overlayHeight)) {
                    if (DpValue.areEqual(this.overlayTopPadding, that.overlayTopPadding)) {
                        if (DpValue.areEqual(this.logoMaxWidth, that.logoMaxWidth)) {
                            if (DpValue.areEqual(this.logoMaxHeight, that.logoMaxHeight)) {
                                if (DpValue.areEqual(this.playButtonSize, that.playButtonSize)) {
                                    if (DpValue.areEqual(this.playIconSize, that.playIconSize)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The chain starts with Float.hashCode(overlayHeight)*31. It passes through mixFloat four
        // times, with multiplier 31, for the middle fields. It ends by adding
        // Float.hashCode(playIconSize) without a final multiply.
        int result = Float.hashCode(this.overlayHeight) * 31;
        result = JsonLogger.mixFloat(result, this.overlayTopPadding, 31);
        result = JsonLogger.mixFloat(result, this.logoMaxWidth, 31);
        result = JsonLogger.mixFloat(result, this.logoMaxHeight, 31);
        result = JsonLogger.mixFloat(result, this.playButtonSize, 31);
        // Float.hashCode works on floatToIntBits, so 0.0f and -0.0f give different hashes.
        return Float.hashCode(this.playIconSize) + result;
    }

    @Override
    public final String toString() {
        // Each size is formatted once up front, so the builder steps below only join text.
        String overlayHeightText = DpValue.format(this.overlayHeight);
        String overlayTopPaddingText = DpValue.format(this.overlayTopPadding);
        String logoMaxWidthText = DpValue.format(this.logoMaxWidth);
        String logoMaxHeightText = DpValue.format(this.logoMaxHeight);
        String playButtonSizeText = DpValue.format(this.playButtonSize);
        String playIconSizeText = DpValue.format(this.playIconSize);
        // The text is assembled in three helper calls that continue the same builder, with fields
        // in constructor order; e.g. the result begins "QuickEpisodeStyle(overlayHeight=" followed
        // by the formatted height.
        StringBuilder builder = StringBuilderHelper.builderOf("QuickEpisodeStyle(overlayHeight=", overlayHeightText, ", overlayTopPadding=", overlayTopPaddingText, ", logoMaxWidth=");
        ToStringAppender.appendPairs(builder, logoMaxWidthText, ", logoMaxHeight=", logoMaxHeightText, ", playButtonSize=");
        return JsonLogger.appendAndBuild(builder, playButtonSizeText, ", playIconSize=", playIconSizeText, ")");
    }
}
