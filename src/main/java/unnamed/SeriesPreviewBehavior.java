package unnamed;

/**
 * Stateless singleton; every instance is equal and shares one fixed hash code.
 */
public final class SeriesPreviewBehavior extends MediaType {
    public static final SeriesPreviewBehavior INSTANCE = new SeriesPreviewBehavior();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesPreviewBehavior)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1603320757;
    }

    @Override
    public final String toString() {
        return "SeriesPreview";
    }
}
