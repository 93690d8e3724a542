/*
 * One function object serves several unrelated callbacks, and the index given at construction
 * picks which body runs on each invoke, casting the untyped captures first, second and third to
 * what that branch needs. Index 0 builds a ListDisposer, 5 forwards to Renderer.render, and 8
 * records placement coordinates and then places an item. Every other index treats its argument as
 * a failure that closes a queue. Casts happen only when invoked, so a capture of the wrong type
 * for its index fails at call time rather than at construction.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda

class CaseLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                o as EffectScope
                return ListDisposer(first as SnapshotStateList<Any?>, second, third as ListRegistry, 1)
            }
            5 -> {
                val target = o as RenderTarget
                return Renderer.render(first as Renderer, target, second as RenderLayer, third as RenderLayer)
            }
            8 -> {
                val placement = o as PlacementContext
                val coordinates = placement.coordinates()
                if (coordinates != null) {
                    val lookahead = (first as MeasureContext).isLookingAhead
                    val holder = (second as LayoutState).anchors
                    // A lookahead pass fills lookaheadCoordinates and any other pass fills
                    // coordinates, so neither pass overwrites the other's slot.
                    if (!lookahead) {
                        holder.coordinates = coordinates
                    } else {
                        holder.lookaheadCoordinates = coordinates
                    }
                }
                // Placement runs even when coordinates is null; only the recording above is
                // skipped.
                placement.placeAt(third as PlacedItem, 0, 0, 0.0f)
                return Unit
            }
            else -> {
                val error = o as Throwable
                (first as ErrorCallback).invoke(error)
                val queue = (second as ChannelHolder).channel as BufferedQueue
                queue.closeWith(error, false)
                // hand every element still buffered to the undelivered-element handler
                do {
                    // The loop stops at the first poll whose value reads as null.
                    val item = QueueResults.valueOrNull(queue.poll())
                    val handled = if (item != null) {
                        (third as Function2<Any?, Any?, Any?>).invoke(item, error)
                        Unit
                    } else {
                        null
                    }
                } while (handled != null)
                return Unit
            }
        }
    }
}
