// The tree's Feature and GatedFeature are the Facebook SDK's FeatureManager.Feature.
package unnamed

typealias Feature = com.facebook.internal.FeatureManager.Feature
typealias GatedFeature = com.facebook.internal.FeatureManager.Feature
