/*
 * Immutable value holding four label flags for a banner, with value equality, a hash that matches
 * it, and a readable string form.
 */
package unnamed;

public final class BannerLabelData {
    public final boolean isOriginal;

    public final boolean isOnly;

    public final boolean isLive;

    public final boolean isTvod;

    public BannerLabelData(boolean isOriginal, boolean isOnly, boolean isLive, boolean isTvod) {
        this.isOriginal = isOriginal;
        this.isOnly = isOnly;
        this.isLive = isLive;
        this.isTvod = isTvod;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BannerLabelData))
            return false;
        BannerLabelData otherObj = (BannerLabelData) other;
        if (isOriginal != otherObj.isOriginal)
            return false;
        if (isOnly != otherObj.isOnly)
            return false;
        if (isLive != otherObj.isLive)
            return false;

        return isTvod == otherObj.isTvod;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in a fixed order, multiplying by 31 each time, so equal flag sets always
        // give equal hashes.
        int result = HashUtils.combineHash(HashUtils.combineHash(Boolean.hashCode(isOriginal) * 31, 31, isOnly), 31, isLive);
        return Boolean.hashCode(isTvod) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerLabelData(");
        sb.append("isOriginal=").append(isOriginal).append(", ");
        sb.append("isOnly=").append(isOnly).append(", ");
        sb.append("isLive=").append(isLive).append(", ");
        sb.append("isTvod=").append(isTvod);
        sb.append(")");
        return sb.toString();
    }
}
