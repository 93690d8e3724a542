/*
 * Packs one of several small actions into a single no-argument function: switch picks the case,
 * and instance and param are cast to whatever that case needs when it runs. Most cases return
 * Unit, but case 6 returns a PackedValue, case 28 returns a list index or -1, and case 26 always
 * throws. The secondary constructors only reorder arguments or fix switch at 27 for the fragment
 * case. A switch paired with the wrong instance or param types fails with ClassCastException at
 * invoke time, not at construction.
 */
package unnamed

import kotlinx.serialization.json.JsonNames
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.net.Uri
import android.view.View

import com.braze.enums.DataStoreKey
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.IPropertiesObject
import com.braze.storage.DataStoreProvider
import com.braze.support.IntentUtils

import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

class SwitchedFunction(
    @JvmField val switch: Int,
    @JvmField val instance: Any?,
    @JvmField val param: Any?,
) : () -> Any? {

    /**
     * The string goes first and the switch last, and the string is stored as param.
     */
    constructor(str: String, target: Any?, num: Int) : this(
        num,
        target,
        str
    )

    /**
     * host is not stored; only the fragment and the owner are kept for case 27.
     */
    constructor(
        fragment: androidx.fragment.app.Fragment,
        host: HostContext,
        owner: LifecycleOwner
    ) : this(
        27,
        fragment,
        owner
    )

    override operator fun invoke(): Any? = when (switch) {
        6 -> PackedValue(
            PackedValues.pack((instance as RenderSurface).positionOf((param as () -> UiStateValue)()))
        )
        7 -> {
            (instance as TextHolder).onUpdate(param as TextUpdate)
            Unit
        }
        8 -> {
            (instance as (BaseDimensions) -> Unit)(param as BaseDimensions)
            Unit
        }
        10 -> {
            (instance as (Any?) -> Unit)((param as EpisodeItemUiState).item)
            Unit
        }
        11 -> {
            (instance as SharedPreferences?)?.unregisterOnSharedPreferenceChangeListener(param as PreferenceListener)
            Unit
        }
        16 -> {
            (instance as (Any?) -> Unit)(MenuSelection((param as MenuModel).key))
            Unit
        }
        17 -> {
            (instance as (ContentType3) -> Unit)(param as ContentType3)
            Unit
        }

        18 -> {
            (instance as NodeHandler).handle(param as AbstractItem)
            Unit
        }
        26 -> error("SwitchedFunction case $switch is a library lambda: see SwitchedFunctionLibraryCopy.kt")

        27 -> {
            val fragment = instance as androidx.fragment.app.Fragment
            val owner = param as LifecycleOwner
            if (fragment.isAdded) {
                // parentFragmentManager throws when the fragment is not attached, so runCatching
                // turns that into null and the whole step is skipped; a manager whose state is
                // saved or that is destroyed is skipped too, because committing then would throw.
                runCatching { fragment.parentFragmentManager }.getOrNull()?.takeIf {
                    !it.isStateSaved && !it.isDestroyed
                }?.let { parentFragmentManager ->
                    val state = owner.lifecycle.currentState
                    // An owner at RESUMED or above lets the fragment resume; any lower live state
                    // caps it at STARTED, e.g. owner STARTED gives max STARTED.
                    val enabled = state >= LifecycleState.RESUMED
                    if (state != LifecycleState.DESTROYED) {
                        val desiredState =
                            if (enabled) LifecycleState.RESUMED else LifecycleState.STARTED
                        // commitNow applies the cap at once; any failure is swallowed, and the
                        // accessibility update below still runs.
                        runCatching {
                            val transaction = parentFragmentManager.beginTransaction()
                            transaction.setMaxLifecycle(fragment, desiredState)
                            transaction.commitNow()
                        }
                        // A capped fragment hides its view subtree from accessibility services.
                        fragment.view?.importantForAccessibility = if (enabled)
                            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                }
            }
            Unit
        }

        28 -> {
            val listState = instance as androidx.compose.foundation.lazy.LazyListState
            val episodeId = param as kotlinx.collections.immutable.ImmutableList<*>
            val layoutInfo = listState.layoutInfo
            // Of the visible items whose list entry is LiveContent and that are more than 80
            // percent visible, the one with the smallest offset wins and its index is returned, or
            // -1 when none qualifies; getOrNull skips indexes past the list end.
            layoutInfo.visibleItemsInfo
                .filter {
                    episodeId.getOrNull(it.index) is LiveContent
                            && visibleFraction(
                        it,
                        layoutInfo,
                    ) > 0.8F
                }
                .minByOrNull { it.offset }
                .let { it?.index ?: -1 }
        }

        else -> {
            // Runs for every switch not listed above; the callback fires only when the state holds
            // a non-null value.
            val value = (param as MutableState<*>).value
            if (value != null) {
                (instance as (Any) -> Unit)(value)
            }
            Unit
        }

    }
}
