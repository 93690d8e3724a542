/*
 * Immutable bundle of five service flags and a streaming resolution, with value semantics across
 * all six fields. equals, hashCode and toString each walk the fields in declaration order, the way
 * a data class would.
 */
package unnamed;

public final class PassGroupInfo {
    public final boolean isTimeShift;
    public final boolean isPipService;
    public final boolean isPipLiveService;
    public final int streamingResolution;
    public final boolean isQuickVod;
    public final boolean isChromeCastService;

    public PassGroupInfo(boolean isTimeShift, boolean isPipService, boolean isPipLiveService, int streamingResolution,
            boolean isQuickVod, boolean isChromeCastService) {
        this.isTimeShift = isTimeShift;
        this.isPipService = isPipService;
        this.isPipLiveService = isPipLiveService;
        this.streamingResolution = streamingResolution;
        this.isQuickVod = isQuickVod;
        this.isChromeCastService = isChromeCastService;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PassGroupInfo)) {
            return false;
        }
        // Fields are compared one by one and the first mismatch returns false; the resolution is
        // compared as a plain int.
        PassGroupInfo other = (PassGroupInfo) o;
        if (isTimeShift != other.isTimeShift) {
            return false;
        }
        if (isPipService != other.isPipService) {
            return false;
        }
        if (isPipLiveService != other.isPipLiveService) {
            return false;
        }
        if (streamingResolution != other.streamingResolution) {
            return false;
        }
        if (isQuickVod != other.isQuickVod) {
            return false;
        }
        return isChromeCastService == other.isChromeCastService;
    }

    @Override
    public final int hashCode() {
        // The hash of isTimeShift, times 31, seeds the chain; each later field is folded in
        // through HashUtils with multiplier 31, and the hash of isChromeCastService is added last
        // with no multiplication after it.
        int hash = HashUtils.mixBoolean(HashUtils.mixBoolean(Boolean.hashCode(isTimeShift) * 31, 31, isPipService), 31,
                isPipLiveService);
        int hash1 = HashUtils.mixBoolean(HashUtils.mixInt(streamingResolution, hash, 31), 31, isQuickVod);
        return Boolean.hashCode(isChromeCastService) + hash1;
    }

    @Override
    public final String toString() {
        // Labels each field in declaration order: joinFields starts the text with the first two
        // flags, the middle three fields are appended directly, and finishBooleans adds
        // isQuickVod, isChromeCastService and the closing parenthesis.
        return StringHelpers.finishBooleans(StringHelpers.joinFields("PassGroupInfo(isTimeShift=",
                ", isPipService=", ", isPipLiveService=", isTimeShift, isPipService).append(isPipLiveService)
                .append(", streamingResolution=").append(streamingResolution).append(", isQuickVod="), isQuickVod,
                ", isChromeCastService=", isChromeCastService, ")");
    }
}
