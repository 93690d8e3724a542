/*
 * Immutable value object holding ten label flags. equals, hashCode and toString are built from the
 * same ten fields in declaration order, so equal states always hash alike.
 */
package unnamed;

public final class ShortDramaLabelState {
    public final boolean isAll;
    public final boolean isGrade7;
    public final boolean isGrade12;
    public final boolean isGrade15;
    public final boolean isGrade18;
    public final boolean isGrade19;
    public final boolean isOriginal;
    public final boolean isOnly;
    public final boolean isNew;
    public final boolean isImmersive;

    public ShortDramaLabelState(boolean isAll, boolean isGrade7, boolean isGrade12, boolean isGrade15, boolean isGrade18, boolean isGrade19, boolean isOriginal, boolean isOnly, boolean isNew, boolean isImmersive) {
        this.isAll = isAll;
        this.isGrade7 = isGrade7;
        this.isGrade12 = isGrade12;
        this.isGrade15 = isGrade15;
        this.isGrade18 = isGrade18;
        this.isGrade19 = isGrade19;
        this.isOriginal = isOriginal;
        this.isOnly = isOnly;
        this.isNew = isNew;
        this.isImmersive = isImmersive;
    }

    /**
     * Compares the flags one by one in field order and stops at the first mismatch. Any object
     * that is not a ShortDramaLabelState, including null, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShortDramaLabelState)) {
            return false;
        } else {
            ShortDramaLabelState state = (ShortDramaLabelState) other;
            if (isAll != state.isAll) {
                return false;
            } else if (isGrade7 != state.isGrade7) {
                return false;
            } else if (isGrade12 != state.isGrade12) {
                return false;
            } else if (isGrade15 != state.isGrade15) {
                return false;
            } else if (isGrade18 != state.isGrade18) {
                return false;
            } else if (isGrade19 != state.isGrade19) {
                return false;
            } else if (isOriginal != state.isOriginal) {
                return false;
            } else if (isOnly != state.isOnly) {
                return false;
            } else if (isNew != state.isNew) {
                return false;
            } else {
                return isImmersive == state.isImmersive;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(isAll) times 31: 1231 * 31 = 38161 when isAll is true, and
        // 1237 * 31 = 38347 when false. The eight middle flags are folded in by HashUtils.combine
        // with 31, and isImmersive is added last with no further multiplier.
        int hash = Boolean.hashCode(isAll) * 31;
        hash = HashUtils.combine(hash, 31, isGrade7);
        hash = HashUtils.combine(hash, 31, isGrade12);
        hash = HashUtils.combine(hash, 31, isGrade15);
        hash = HashUtils.combine(hash, 31, isGrade18);
        hash = HashUtils.combine(hash, 31, isGrade19);
        hash = HashUtils.combine(hash, 31, isOriginal);
        hash = HashUtils.combine(hash, 31, isOnly);
        hash = HashUtils.combine(hash, 31, isNew);
        return Boolean.hashCode(isImmersive) + hash;
    }

    @Override
    public final String toString() {
        // Produces text of the form ShortDramaLabel(isAll=..., ..., isImmersive=...). The label
        // strings are passed to the helpers in the order they appear in the output, ending with
        // ")".
        StringBuilder builder = FormatAppendHelper.begin("ShortDramaLabel(isAll=", ", isGrade7=", ", isGrade12=", isAll, isGrade7);
        MessageBuilderKt.appendFlags(builder, isGrade12, ", isGrade15=", isGrade15, ", isGrade18=");
        MessageBuilderKt.appendFlags(builder, isGrade18, ", isGrade19=", isGrade19, ", isOriginal=");
        MessageBuilderKt.appendFlags(builder, isOriginal, ", isOnly=", isOnly, ", isNew=");
        return MessageBuilderKt.appendFlagsAndBuild(builder, isNew, ", isImmersive=", isImmersive, ")");
    }
}
