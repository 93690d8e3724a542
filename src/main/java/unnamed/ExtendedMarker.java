package unnamed;

/**
 * Marker type with no members beyond Provider.
 */
public interface ExtendedMarker extends javax.inject.Provider {}
