/*
 * Returns a value chosen by index, one case for each index from 0 to 28, with any higher index
 * taking the last branch. Cases range from Unit and null to new view ids, fresh empty collections,
 * a ScrollState at position 0, a float AnimatedValue starting at 0, and values from library
 * companion and utility calls. Where a branch constructs an object, each call builds a new one.
 */
package unnamed

import android.view.View
import com.braze.configuration.RuntimeAppConfigurationProvider
import com.braze.storage.PushDeliveryDataStoreProvider
import com.braze.storage.PushMaxDataStoreProvider
import com.braze.storage.SdkMetadataDataStoreProvider
import com.braze.support.ReflectionUtils

class IndexedInvoker(@JvmField val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> Unit
            1 -> Unit
            // Each call draws a new id from View.generateViewId, so indices 2 and 3 do not repeat
            // an id across calls.
            2 -> View.generateViewId()
            3 -> View.generateViewId()
            4 -> AnimatedValueHolder(AnimatedValue(0.0f, ValueConverters.floatConverter, null, 12))
            5 -> PushDeliveryDataStoreProvider.Companion.a()
            6 -> PushDeliveryDataStoreProvider.Companion.c()
            7 -> PushMaxDataStoreProvider.Companion.b()
            8 -> PushMaxDataStoreProvider.Companion.d()
            9 -> ReflectionUtils.d()
            10 -> ReflectionUtils.g()
            11 -> ReflectionUtils.a()
            12 -> ReflectionUtils.f()
            13 -> ReflectionUtils.c()
            14 -> null
            15 -> DefaultStateHolder()
            16 -> DefaultStateStore()
            17 -> RuntimeAppConfigurationProvider.b()
            18 -> MapHolder(LinkedHashMap<Any?, Any?>())
            19 -> null
            20 -> Unit
            21 -> Unit
            22 -> HashSet<Any?>()
            23 -> null
            24 -> null
            25 -> androidx.compose.foundation.ScrollState(0)
            26 -> SdkMetadataDataStoreProvider.Companion.d()
            27 -> SdkMetadataDataStoreProvider.Companion.a()
            28 -> SdkMetadataDataStoreProvider.Companion.c()
            else -> androidx.compose.runtime.d.j(InitialState.DEFAULT)
        }
    }
}
