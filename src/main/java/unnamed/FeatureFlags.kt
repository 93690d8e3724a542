package unnamed

/** The app's feature flags (the DI's singleton). */
class FeatureFlags
