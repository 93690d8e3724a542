package unnamed

/**
 * The store of the feature switches that UiHelpers.featureRepositoryEffect looks up beside the
 * FeatureKey values. Nothing reads or sets a switch on it and no source of switches is named, so it
 * holds none.
 */
class FeatureRepository
