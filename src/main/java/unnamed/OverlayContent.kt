/*
 * Composable body that draws a surface. It tints the content color for the elevation, converts the
 * shadow elevation from dp to pixels, and builds a surface modifier from the shape and border. It
 * then adds a semantics modifier and a pointer-input handler, each created once and remembered
 * across recompositions. Finally it emits a Box layout node that hosts the content lambda, or
 * skips the whole group when the composer allows it.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class OverlayContent(
    val modifier: Modifier,
    val shape: MediaSourceFactory,
    val contentColor: Long,
    val elevation: Float,
    private val borderStroke: ComponentLocator?,
    val shadowElevationDp: Float,
    val content: ComposableLambda,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer: Composer = p1!!

        // The low two bits of p2 drive the check: p2 = 3 passes true and 1, while p2 = 2 passes
        // false and 0, which lets the group be skipped.
        if (composer.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
            val bg = SurfaceHelpers.surfaceColorAtElevation(contentColor, elevation, composer)
            val shadowElevationPx =
                with(composer.consume(ConfigKeys.localDensity) as Density) { shadowElevationDp.toPx() }
            val surfaceModifier: Modifier = SurfaceHelpers.surface(
                this.modifier,
                shape,
                bg,
                borderStroke,
                shadowElevationPx,
            )
            // Remembered slots are read in call order, so this slot must stay before the pointer
            // handler's; the ValueMapper is built only on the first composition.
            var inputInterceptor = composer.rememberedValue()
            if (inputInterceptor == Composer.Companion.Empty) {
                val value = ValueMapper(15)
                composer.updateRememberedValue(value)
                inputInterceptor = value
            }
            var clickModifier =
                SemanticsModifiers.semantics(surfaceModifier, false, inputInterceptor as Function1<Any?, Unit>)

            // A Unit key means the pointer input is never restarted by recomposition.
            val key = Unit
            var it = composer.rememberedValue()
            if (it == Composer.Companion.Empty) {
                val pointerInputEventHandler: PointerInputEventHandler = PointerInputHandlers.moveHandler
                composer.updateRememberedValue(pointerInputEventHandler)
                it = pointerInputEventHandler
            }
            clickModifier = PointerInputModifiers.pointerInput(
                clickModifier,
                key,
                it as PointerInputEventHandler
            )

            // Box layout node with propagated min constraints that hosts the content.
            val maybeCachedBoxMeasurePolicy: MeasurePolicy =
                BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.topStart, true)
            val hash: Int = PurchaseHistoryScreens.currentHashCode(composer)
            val localScope: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = ComposableSection.materializeModifier(composer, clickModifier)
            // A new node is created only while inserting; later recompositions reuse the existing
            // node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor)
            } else {
                composer.useNode()
            }
            HttpResponseCleaner.set(composer, maybeCachedBoxMeasurePolicy, MeasurePolicies.setMeasurePolicy)
            HttpResponseCleaner.set(composer, localScope, MeasurePolicies.setResolvedCompositionLocals)
            val setCompositeKeyHash = MeasurePolicies.setCompositeKeyHash
            // The key hash is written on insertion or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != hash) {
                ComposableHelper.updateCompositeKeyHash(hash, composer, hash, setCompositeKeyHash)
            }
            HttpResponseCleaner.set(composer, materializedModifier, MeasurePolicies.setModifier)
            // The content runs inside the open node, so its children attach to this Box.
            content.invoke(composer, 0)

            composer.end(true)
        } else {
            // Skipping leaves the output from the previous composition in place.
            composer.skipToGroupEnd()
        }
    }
}
