/*
 * Defines the series-preview kind of MediaType as one shared value with its own equality, hash and
 * display name.
 */
package unnamed;

/**
 * Stateless singleton; every instance is equal and shares one fixed hash code.
 */
public final class SeriesPreviewMediaType extends MediaType {
    public static final SeriesPreviewMediaType INSTANCE = new SeriesPreviewMediaType();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type check alone decides equality, since there is no state to compare.
        if (!(other instanceof SeriesPreviewMediaType)) {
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
