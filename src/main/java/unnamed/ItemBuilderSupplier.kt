/*
 * Computes item data or bounds for the controller. The first two cases run their builder under a
 * named scope through the controller's snapshot observer, so their reads are tracked. Case 1 reads
 * its bounds through a case-2 instance of this same class.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ItemBuilderSupplier(val controller: ActionModeController, val surface: RenderSurface, val caseIndex: Int)
    : Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val scope = controller.dataBuilderScope
                val builder = SurfaceLambda(surface, 4)
                val ref = Ref.ObjectRef<BuiltData>()
                controller.snapshotObserver.observeReads(
                    "dataBuilder", scope,
                    ItemBuilderSupplierBlock(2, ref, builder)
                )
                // The observed block must fill ref; if it leaves ref null, this throws the
                // lateinit-style exception.
                return ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            }
            1 -> {
                val scope = controller.positionerScope
                val positioner = ItemBuilderSupplier(controller, surface, 2)
                val ref = Ref.ObjectRef<Bounds>()
                controller.snapshotObserver.observeReads(
                    "positioner", scope,
                    ItemBuilderSupplierBlock(2, ref, positioner)
                )
                return ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            }
            else -> {
                val value = controller.coordinatesProvider.invoke() as NodeCoordinates
                // Detached coordinates yield Bounds.EMPTY. Otherwise the surface's bounds in those
                // coordinates are shifted by their localToWindow mapping.
                val coordinates = if (value.isAttached()) value else null
                return if (coordinates == null) Bounds.EMPTY
                else surface.boundsIn(coordinates).translate(coordinates.localToWindow(0L))
            }
        }
    }
}
