// The auth gate's feature names (target, trigger) are the tree's FeatureFlag.
package unnamed

typealias AuthGateTarget = FeatureFlag
typealias AuthGateTrigger = FeatureFlag
typealias AuthGateFeature = FeatureFlag
