// The Facebook SDK's feature check under the tree's name: the callback learns whether the feature is on.
package unnamed

import com.facebook.internal.FeatureManager

object FeatureGate {
    @JvmStatic
    fun check(callback: FlagCallback, feature: FeatureManager.Feature) =
        FeatureManager.checkFeature(feature) { enabled -> callback.onResult(enabled) }
}
