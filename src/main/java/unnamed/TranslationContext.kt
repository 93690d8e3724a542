/*
 * An immutable bundle of state passed down while translating a layout, where b derives a child
 * context for a new parent and item position. Equality comes from the data class. hashCode and
 * toString are written out so that they also include a layoutCollectionItemId of -1, which is not
 * a property.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

data class TranslationContext(
    val context: Context,
    val appWidgetId: Int,
    val isRtl: Boolean,
    val layoutConfiguration: dy6,
    val itemPosition: Int,
    val isLazyCollectionDescendant: Boolean,
    val lastViewId: AtomicInteger,
    val parentContext: f86,
    val isBackgroundSpecified: AtomicBoolean,
    val layoutSize: Long,
    val layoutCollectionViewId: Int,
    val canUseSelectableGroup: Boolean,
    val actionTargetId: Int?,
    val actionBroadcastReceiver: ComponentName?,
) {
    /**
     * A data class copy is shallow, so the child shares the lastViewId counter and the
     * isBackgroundSpecified flag with this context. A child's updates to either are therefore seen
     * by the parent.
     */
    fun b(
        parentContext: f86,
        itemPosition: Int
    ): TranslationContext = copy(
        itemPosition = itemPosition,
        parentContext = parentContext
    )

    /**
     * Combines the fields in property order with the usual multiplier of 31, and a null
     * actionTargetId or actionBroadcastReceiver contributes 0. The atomics hash and compare by
     * identity, so equal contexts must hold the same counter and flag objects.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = result * 31 + appWidgetId.hashCode()
        result = result * 31 + isRtl.hashCode()
        result = result * 31 + layoutConfiguration.hashCode()
        result = result * 31 + itemPosition.hashCode()
        result = result * 31 + isLazyCollectionDescendant.hashCode()
        result = result * 31 + lastViewId.hashCode()
        result = result * 31 + parentContext.hashCode()
        result = result * 31 + isBackgroundSpecified.hashCode()
        result = result * 31 + layoutSize.hashCode()
        result = result * 31 + layoutCollectionViewId.hashCode()
        // The layout collection item id is always -1.
        result = result * 31 + -1
        result = result * 31 + canUseSelectableGroup.hashCode()
        result = result * 31 + (actionTargetId?.hashCode() ?: 0)
        result = result * 31 + (actionBroadcastReceiver?.hashCode() ?: 0)
        return result
    }

    /**
     * layoutSize is printed through dw3.c rather than as a raw Long.
     */
    override fun toString(): String =
        "TranslationContext(context=" + context + ", appWidgetId=" + appWidgetId + ", isRtl=" + isRtl +
            ", layoutConfiguration=" + layoutConfiguration + ", itemPosition=" + itemPosition +
            ", isLazyCollectionDescendant=" + isLazyCollectionDescendant + ", lastViewId=" + lastViewId +
            ", parentContext=" + parentContext + ", isBackgroundSpecified=" + isBackgroundSpecified +
            ", layoutSize=" + dw3.c(layoutSize) + ", layoutCollectionViewId=" + layoutCollectionViewId +
            ", layoutCollectionItemId=-1, canUseSelectableGroup=" + canUseSelectableGroup +
            ", actionTargetId=" + actionTargetId + ", actionBroadcastReceiver=" + actionBroadcastReceiver + ")"
}
