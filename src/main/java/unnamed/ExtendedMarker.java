package unnamed;

/**
 * Marker type with no members beyond BaseMarker.
 */
public interface ExtendedMarker extends BaseMarker {}
