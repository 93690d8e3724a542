package unnamed;

/**
 * Live layout types, each mapped to its band type (none for NONE).
 */
public enum LiveLayoutType {
    /**
     * NONE has a null liveType, so callers must handle null.
     */
    NONE(null),

    CARD(BandType2.LIVE_CARD),

    LIST(BandType2.LIVE_LIST);

    public final BandType2 liveType;

    LiveLayoutType(BandType2 liveType) {
        this.liveType = liveType;
    }
}
