/*
 * Gathers stateless helpers that Java callers use as statics. They start activities from any
 * context and walk a context chain to its activity. They do the 3x3 colour-matrix maths behind
 * chromatic adaptation, a divide-and-conquer list diff and stream copying. They also draw
 * composable pieces for the download, history and ad screens. Every composable folds parameter
 * comparisons into a dirty mask, skips its body when nothing changed, caches built vector images
 * in the composer's remembered slots and registers a restart block. Icons fill an ImageVector
 * builder through addPath and draw it through VectorIcon, and adaptationMatrix chains the three
 * matrix helpers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.net.Uri
import android.view.View
import com.ralromex.logger.TvingLog
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import net.cj.cjhv.gs.tving.R

abstract class ActivityUtils {

    companion object {

        @JvmField
        val defaultIndex: Int = 0

        /** The empty modifier that a modifier is combined with when no case applies (SwitchingFunction's default). */
        @JvmField
        val defaultModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier

        /** [modifier] followed by [other]. */
        @JvmStatic
        fun combine(modifier: androidx.compose.ui.Modifier, other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.then(other)

        /** Phones keep screens in portrait; tablets leave rotation free. */
        fun getOrientationMode(context: Context): OrientationMode =
            if (net.cj.cjhv.gs.tving.common.util.DeviceUtil.isTablet(context)) OrientationMode.unspecified else OrientationMode.portrait

        const val DEFAULT_OFFSET: Int = 0

        const val DEFAULT_MODE: Int = 0

        @JvmField
        val defaultHolder = DefaultHolder()

        /**
         * Created once when the companion loads and shared by every caller, so each recomposition
         * sees the same instance.
         */
        @JvmField
        val sharedContentBlock = ComposableLambdaImpl(1120426315, ContentLambda(6), false)

        @JvmField
        val sharedItemBlock = ComposableLambdaImpl(1605247606, ItemLambda(16), false)

        /**
         * Orders the diagonals that calculateDiff collects before it hands them to ListDiff.
         */
        @JvmField
        val diagonalComparator = IndexedComparator(21)

        /**
         * This and the three illuminants below are the CIE xy chromaticities of the standard white
         * points. whitePointsEqual compares such points with a 0.001 tolerance.
         */
        @JvmField
        val ILLUMINANT_C = ChromaPoint(0.31006f, 0.31616f)

        @JvmField
        val ILLUMINANT_D50 = ChromaPoint(0.34567f, 0.3585f)

        @JvmField
        val ILLUMINANT_D60 = ChromaPoint(0.32168f, 0.33767f)

        @JvmField
        val ILLUMINANT_D65 = ChromaPoint(0.31271f, 0.32902f)

        /**
         * D50 white as XYZ with Y scaled to 1: X = x/y = 0.34567/0.3585 ≈ 0.9642 and Z = (1 - x -
         * y)/y = 0.29583/0.3585 ≈ 0.8252, matching ILLUMINANT_D50.
         */
        @JvmField
        val ILLUMINANT_D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        @JvmField
        val lock = Any()

        @JvmField
        val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

        @JvmField
        val stateLambda = StateLambda(19)

        @JvmStatic
        fun configurationState(context: Context): ScreenSizeState {
            // Nothing is kept between calls; each call reads the context's configuration as it is
            // at that moment.
            val configuration = context.resources.configuration
            return configuration.getScreenSizeClass()
        }

        @JvmStatic
        fun Context.getSystemDimenPixelSize(name: String): Int {
            // Looks the name up among the Android framework's own dimens. getIdentifier returns 0
            // when no such resource exists, so an unknown name gives 0 px instead of a
            // Resources.NotFoundException.
            val id = resources.getIdentifier(name, "dimen", "android")
            return if (id > 0) {
                resources.getDimensionPixelSize(id)
            } else {
                0
            }
        }

        @JvmStatic
        fun containsEntry(entries: EntryList, key: EntryKey): Boolean {
            // This is a presence check only: it is true when find yields any entry for key. What
            // counts as a match is decided by EntryList.find.
            return entries.find(key) != null
        }

        /**
         * Inverts a 3x3 matrix stored in nine floats by the adjugate: each output entry is a 2x2
         * cofactor divided by the determinant. Inputs shorter than nine elements throw, and the
         * output has the input's length. A singular matrix gives det = 0, and the divisions then
         * yield infinities or NaN.
         */
        @JvmStatic
        fun invertMatrix3x3(m: FloatArray): FloatArray {
            val m00 = m[0]
            val m10 = m[3]
            val m20 = m[6]
            val m01 = m[1]
            val m11 = m[4]
            val m21 = m[7]
            val m02 = m[2]
            val m12 = m[5]
            val m22 = m[8]
            // The inverse's first three entries need exactly these cofactors, and they are reused
            // for the determinant, expanded along m00, m10 and m20.
            val cofactor0 = m11 * m22 - m21 * m12
            val cofactor1 = m21 * m02 - m01 * m22
            val cofactor2 = m01 * m12 - m11 * m02
            val det = m20 * cofactor2 + (m10 * cofactor1 + m00 * cofactor0)
            val inverse = FloatArray(m.size)
            inverse[0] = cofactor0 / det
            inverse[1] = cofactor1 / det
            inverse[2] = cofactor2 / det
            inverse[3] = (m20 * m12 - m10 * m22) / det
            inverse[4] = (m22 * m00 - m20 * m02) / det
            inverse[5] = (m02 * m10 - m12 * m00) / det
            inverse[6] = (m10 * m21 - m20 * m11) / det
            inverse[7] = (m20 * m01 - m21 * m00) / det
            inverse[8] = (m00 * m11 - m10 * m01) / det
            return inverse
        }

        /** Column-major 3x3 product; returns a zero matrix when either input is too short. */
        @JvmStatic
        fun multiplyMatrix3x3(lhs: FloatArray, rhs: FloatArray): FloatArray {
            // The entry index is column * 3 + row, so result[3] (column 1, row 0) sums lhs[3k] *
            // rhs[3 + k] for k = 0..2. With lhs the identity (1 at 0, 4 and 8), each result entry
            // equals the matching rhs entry.
            val result = FloatArray(9)
            if (lhs.size < 9 || rhs.size < 9) {
                return result
            }
            result[0] = lhs[6] * rhs[2] + (lhs[3] * rhs[1] + lhs[0] * rhs[0])
            result[1] = lhs[7] * rhs[2] + (rhs[1] * lhs[4] + lhs[1] * rhs[0])
            result[2] = rhs[2] * lhs[8] + (rhs[1] * lhs[5] + lhs[2] * rhs[0])
            result[3] = lhs[6] * rhs[5] + (lhs[3] * rhs[4] + rhs[3] * lhs[0])
            result[4] = lhs[7] * rhs[5] + (lhs[4] * rhs[4] + lhs[1] * rhs[3])
            result[5] = rhs[5] * lhs[8] + (lhs[5] * rhs[4] + rhs[3] * lhs[2])
            result[6] = lhs[6] * rhs[8] + (lhs[3] * rhs[7] + lhs[0] * rhs[6])
            result[7] = lhs[7] * rhs[8] + (lhs[4] * rhs[7] + lhs[1] * rhs[6])
            result[8] = lhs[8] * rhs[8] + (lhs[5] * rhs[7] + lhs[2] * rhs[6])
            return result
        }

        /** Multiplies [vector] in place by the column-major [matrix]. */
        @JvmStatic
        fun multiplyMatrixVector3(matrix: FloatArray, vector: FloatArray): FloatArray {
            // Short arrays come back untouched, so callers get no signal that nothing was
            // multiplied.
            if (matrix.size < 9 || vector.size < 3) {
                return vector
            }
            // x, y and z are saved first because vector[0] and vector[1] are overwritten before
            // the later rows read them.
            val x = vector[0]
            val y = vector[1]
            val z = vector[2]
            vector[0] = matrix[6] * z + (matrix[3] * y + matrix[0] * x)
            vector[1] = matrix[7] * z + (matrix[4] * y + matrix[1] * x)
            vector[2] = matrix[8] * z + (matrix[5] * y + matrix[2] * x)
            return vector
        }

        // Bits of defaultsMask mark the parameters that take their default values.
        @JvmStatic
        fun startActivity(
            context: Context,
            action: String?,
            flags: List<*>?,
            extras: Map<*, *>?,
            data: Uri?,
            defaultsMask: Int
        ) {
            // Each mask bit selects a default: 2 means no flags, 4 means no extras and 8 means no
            // data. These are resolved before runCatching, so a null flags or extras whose bit is
            // clear throws NullPointerException to the caller instead of being logged.
            val flagList: List<*> = if ((defaultsMask and 2) != 0) emptyList<Int>() else flags!!
            val extraMap: Map<*, *> = if ((defaultsMask and 4) != 0) emptyMap<String, Any?>() else extras!!
            val uri = if ((defaultsMask and 8) != 0) null else data
            val result = runCatching {
                val intent = Intent(action)
                if (flagList.isNotEmpty()) {
                    // Flags are OR-ed together, so [0x10000000, 0x04000000] becomes 0x14000000. An
                    // element that isn't an Int throws ClassCastException, which runCatching
                    // catches and logs.
                    @Suppress("UNCHECKED_CAST")
                    intent.addFlags((flagList as List<Int>).reduce { combined, flag -> combined or flag })
                }
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that isn't an Activity, such as the application; without it
                // startActivity throws.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Each key must be a String. Each value goes through IntentExtras.putExtra, which
                // decides how it is stored.
                for ((key, value) in extraMap) {
                    IntentExtras.putExtra(intent, key as String, value)
                }
                if (uri != null) {
                    intent.setData(uri)
                }
                context.startActivity(intent)
            }
            // Any failure inside the block, such as no activity matching the intent, is only
            // logged; the caller gets neither a result nor an exception.
            result.exceptionOrNull()?.let { TvingLog.e(it) }
        }

        @JvmStatic
        fun wrapStream(stream: DataStream): DataStream {
            return DerivedStream(StreamStage(stream, null, 2), 8)
        }

        @JvmStatic
        fun AdMoreInfoButton(
            expanded: Boolean,
            ad: AdItem,
            modifier: UiModifier?,
            onClick: (() -> Unit)?,
            onDismiss: (() -> Unit)?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            // The changed mask gives each parameter a three-bit slot from bit 1 upward: expanded
            // uses bits 1–3, ad 4–6, modifier 7–9, onClick 10–12 and onDismiss 13–15. The code
            // sets 4 in a slot when the composer reports a change and 2 when it doesn't; it asks
            // the composer only when the caller left the slot at 0.
            composer.startRestartGroup(-1230018040)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedBoolean(expanded)) 4 else 2)
            } else {
                changed
            }
            // With 0x40 set, ad is compared by instance (changedInstance) instead of by equality;
            // 32 marks a change and 16 marks none.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(ad) else composer.changedInstance(ad)) 32 else 16)
            }
            // The modifier slot is filled with 0x180 without any comparison.
            val dirtyWithModifier = dirty or 0x180
            val clickDefault = defaults and 8
            val dirtyWithClick: Int
            var clickAction = onClick
            // A defaulted onClick (defaults bit 8) gets 0xd80, which also covers the modifier's
            // 0x180, so the composer is not asked about it. Otherwise 2048 marks a changed
            // instance and 1024 an unchanged one.
            if (clickDefault != 0) {
                dirtyWithClick = dirty or 0xd80
            } else {
                dirtyWithClick = dirtyWithModifier or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // onDismiss's slot is set to 0x6000 without comparison.
            val dirtyAll = dirtyWithClick or 0x6000
            val dismissAction: (() -> Unit)?
            val currentModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
                val empty = Slots.EMPTY
                // Default callbacks are no-op actions stored in remembered slots at first
                // composition and reused afterwards. With a defaulted onClick the slot holds
                // 0xc00, not 2048, so the click action below is not rebuilt on its account.
                if (clickDefault != 0) {
                    var defaultClick = composer.rememberedValue()
                    if (defaultClick === empty) {
                        defaultClick = NoOpAction(2)
                        composer.updateRememberedValue(defaultClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    clickAction = defaultClick as () -> Unit
                }
                if ((defaults and 16) != 0) {
                    var defaultDismiss = composer.rememberedValue()
                    if (defaultDismiss === empty) {
                        defaultDismiss = NoOpAction(3)
                        composer.updateRememberedValue(defaultDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    dismissAction = defaultDismiss as () -> Unit
                } else {
                    dismissAction = onDismiss
                }
                // The composition-local uri handler is read here and passed into the click action;
                // a different handler instance rebuilds that action.
                val linkHandler = composer.consume(androidx.compose.ui.platform.LocalUriHandler) as androidx.compose.ui.platform.UriHandler
                val shape = ComposeDimens.roundedCorner(4.0f)
                val base = BaseModifier
                val background = BackgroundModifiers.background(
                    UiKit.clip(base, shape),
                    (composer.consume(AppColorLocals.colors) as AppColors).primary,
                    androidx.compose.ui.graphics.RectangleShape
                )
                // The click action is rebuilt when onClick changed (slot value 2048), when ad
                // changed (by equality, or by instance when 0x40 is set) or when the uri handler
                // instance changed.
                val invalid = ((dirtyAll and 0x1c00) == 2048) or
                    (((dirtyAll and 0x70) == 32 || ((dirtyAll and 0x40) != 0 && composer.changedInstance(ad))) or
                        composer.changedInstance(linkHandler))
                var clickValue = composer.rememberedValue()
                if (invalid || clickValue === empty) {
                    val linkAction = AdLinkAction(0, ad, linkHandler, clickAction, dismissAction)
                    composer.updateRememberedValue(linkAction)
                    clickValue = linkAction
                }
                // The second padding value is 9.5 when expanded and 7 when collapsed, with 12 for
                // the first. clickable wraps the clipped, primary-coloured background.
                @Suppress("UNCHECKED_CAST")
                val content = Paddings.symmetric(
                    ClickModifiers.clickable(background, false, null, null, clickValue as () -> Unit, 15),
                    12.0f,
                    if (expanded) 9.5f else 7.0f
                )
                // Children are laid out in a row with 1 dp between them, centred horizontally and
                // vertically.
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(1.0f), androidx.compose.ui.Alignment.CenterHorizontally),
                    Alignments.CENTER_VERTICALLY,
                    composer,
                    54
                )
                // The key hash, composition locals and materialized modifier are gathered before
                // the node opens, because the setters below write them into it.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, content)
                // A new layout node is created only while inserting; on later runs the existing
                // node is used.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                // The measure policy, locals and key hash are applied and pending updates flushed
                // before the modifier is set, in that order.
                NodeUpdater.set(composer, rowPolicy, NodeSetters.measurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.localMap)
                NodeUpdater.set(composer, keyHash, NodeSetters.keyHash)
                NodeUpdater.applyPending(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.modifier)
                // The label text is semi-bold, 14 sp when expanded and 12 sp otherwise, and the
                // arrow icon follows it.
                TextViews.text(
                    StringResources.get(R.string.ad_more_info, composer), null, 0L,
                    TextUnits.packed(TextUnits.sp(if (expanded) 14 else 12)), FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1572864, 0, 262062
                )
                ArrowOutIcon(null, composer, 0)
                // Closes the reusable node opened above; it must be matched before
                // endRestartGroup.
                composer.end(true)
                currentModifier = base
            } else {
                // When nothing changed, the previous output is kept and the given callbacks and
                // modifier are stored for the restart block.
                composer.skipToGroupEnd()
                dismissAction = onDismiss
                currentModifier = modifier
            }
            // endRestartGroup returns null when there is no scope to restart. Otherwise the block
            // stored here holds the arguments, including the original changed and defaults masks,
            // to run this function again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AdMoreInfoRestartBlock(
                    expanded, ad, currentModifier, clickAction, dismissAction, changed, defaults
                )
            }
        }

        @JvmStatic
        fun DownloadEmptyIcon(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1261483021)
            // modifier is not compared here, so the body is skipped only when changed's low two
            // bits are exactly 2. Both colours come from the theme, and a change to either
            // rebuilds the cached ImageVector.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val colors = AppColorLocals.colors
                val circleColor = (composer.consume(colors) as AppColors).surfaceVariant
                val arrowColor = (composer.consume(colors) as AppColors).primary
                val invalid = composer.changedLong(circleColor) or composer.changedLong(arrowColor)
                var icon = composer.rememberedValue()
                if (invalid || icon === Slots.EMPTY) {
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("DownloadEmpty", androidx.compose.ui.unit.Dp(120.0f), androidx.compose.ui.unit.Dp(120.0f), 120.0f, 120.0f)
                    // Mask 28 (4 + 8 + 16) drops the stroke, selects NonZero fill and a 0 width,
                    // so the circle is filled with circleColor. The arrow below uses mask 20,
                    // which leaves bit 8 clear and so fills with EvenOdd.
                    addPath(builder, "M60,60m-60,0a60,60 0,1 1,120 0a60,60 0,1 1,-120 0", ColorValue(circleColor), null, 0.0f, 28)
                    addPath(
                        builder,
                        "M58.38,66.08V37.5H61.63V66.08L73.85,53.85L76.15,56.15L60,72.3L43.85,56.15L46.15,53.85L58.38,66.08ZM35,82.5V79.25H85C85,79.25 85,79.25 85,80.88C85,82.5 85,82.5 85,82.5H35Z",
                        ColorValue(arrowColor), null, 0.0f, 20
                    )
                    icon = builder.build()
                    composer.updateRememberedValue(icon)
                }
                VectorIcon(icon as VectorImage, null, modifier, null, composer, 432, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRestartBlock(modifier, changed, 11)
            }
        }

        @JvmStatic
        fun DownloadItemChevronRightIcon(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1218422208)
            // Here modifier is compared: 4 if changed, 2 if not, OR-ed into changed.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val color = (composer.consume(AppColorLocals.colors) as AppColors).iconDefault
                val invalid = composer.changedLong(color)
                var icon = composer.rememberedValue()
                if (invalid || icon === Slots.EMPTY) {
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("DownloadItemChevronRight", androidx.compose.ui.unit.Dp(28.0f), androidx.compose.ui.unit.Dp(28.0f), 28.0f, 28.0f)
                    // Mask 10 (2 + 8) drops the fill and keeps the stroke colour and the 1.3
                    // width, so the chevron is drawn as an outline.
                    addPath(builder, "M10.5,4.667L19.833,14L10.5,23.333", null, ColorValue(color), 1.3f, 10)
                    icon = builder.build()
                    composer.updateRememberedValue(icon)
                }
                // Shifting left by 6 moves this function's slot 0 (bits 1–3) to bits 7–9,
                // VectorIcon's slot for its third parameter, modifier. 0x30 fills the slot of the
                // null content description.
                VectorIcon(icon as VectorImage, null, modifier, null, composer, ((dirty shl 6) and 0x380) or 0x30, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRestartBlock(modifier, changed, 12)
            }
        }

        @JvmStatic
        fun DownloadLoadingIcon(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1840842948)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // Same caching as the chevron, keyed only on the loading-indicator colour.
                val color = (composer.consume(AppColorLocals.colors) as AppColors).loadingIndicator
                val invalid = composer.changedLong(color)
                var icon = composer.rememberedValue()
                if (invalid || icon === Slots.EMPTY) {
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("DownloadLoading", androidx.compose.ui.unit.Dp(40.0f), androidx.compose.ui.unit.Dp(40.0f), 40.0f, 40.0f)
                    addPath(
                        builder,
                        "M40,20C40,31.046 31.046,40 20,40C8.954,40 0,31.046 0,20C0,8.954 8.954,0 20,0V4C11.163,4 4,11.163 4,20C4,28.837 11.163,36 20,36C28.837,36 36,28.837 36,20H40Z",
                        ColorValue(color), null, 0.0f, 20
                    )
                    icon = builder.build()
                    composer.updateRememberedValue(icon)
                }
                VectorIcon(icon as VectorImage, null, modifier, null, composer, ((dirty shl 6) and 0x380) or 0x30, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRestartBlock(modifier, changed, 9)
            }
        }

        @JvmStatic
        fun DownloadRefreshIcon(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1074041189)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val color = (composer.consume(AppColorLocals.colors) as AppColors).iconDefault
                val invalid = composer.changedLong(color)
                var icon = composer.rememberedValue()
                if (invalid || icon === Slots.EMPTY) {
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("DownloadRefresh", androidx.compose.ui.unit.Dp(16.0f), androidx.compose.ui.unit.Dp(16.0f), 16.0f, 16.0f)
                    // The two arcs are filled with EvenOdd (mask 20). The arrow heads below are
                    // stroked at width 0.866667 with their fill dropped (mask 10).
                    addPath(
                        builder,
                        "M4.091,12.56C4.75,13.125 5.544,13.555 6.438,13.794C9.639,14.652 12.929,12.753 13.787,9.552C14.026,8.657 14.051,7.755 13.891,6.902L13.087,7.366C13.166,8.004 13.126,8.668 12.95,9.327C12.216,12.066 9.401,13.691 6.663,12.957C6.003,12.781 5.408,12.483 4.896,12.095L4.091,12.56ZM11.087,3.902C10.574,3.514 9.979,3.217 9.32,3.04C6.581,2.307 3.767,3.932 3.033,6.67C2.856,7.33 2.816,7.993 2.896,8.631L2.091,9.096C1.932,8.242 1.956,7.341 2.196,6.446C3.053,3.245 6.343,1.346 9.544,2.203C10.439,2.443 11.232,2.873 11.891,3.438L11.087,3.902Z",
                        ColorValue(color), null, 0.0f, 20
                    )
                    addPath(builder, "M9.067,4.076H11.733V1.41M6.868,11.839H4.201V14.506", null, ColorValue(color), 0.866667f, 10)
                    icon = builder.build()
                    composer.updateRememberedValue(icon)
                }
                VectorIcon(icon as VectorImage, null, modifier, null, composer, 432, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRestartBlock(modifier, changed, 10)
            }
        }

        @JvmStatic
        fun DownloadSelectionIcon(changed: Int, composer: UiComposer, modifier: UiModifier?, selected: Boolean) {
            composer.startRestartGroup(-1759290008)
            // Slot order differs from the signature: selected is slot 0 (bits 1–3) and modifier
            // slot 1 (bits 4–6).
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(selected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // The body is skipped only when bit 0 is clear and both slots hold their 'same' bits
            // (2 and 16), i.e. a masked value of 18.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colors = composer.consume(AppColorLocals.colors) as AppColors
                val outlineColor = colors.outline
                val checkColor = colors.onPrimary
                val fillColor = colors.primary
                // Slot 0 equal to 4 means selected changed. That, or a change to any of the three
                // theme colours, rebuilds the icon, so toggling selection draws the other shape.
                val selectionChanged = (dirty and 0xe) == 4
                val invalid = composer.changedLong(fillColor) or selectionChanged or
                    composer.changedLong(checkColor) or composer.changedLong(outlineColor)
                var icon = composer.rememberedValue()
                if (invalid || icon === Slots.EMPTY) {
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("DownloadSelection", androidx.compose.ui.unit.Dp(28.0f), androidx.compose.ui.unit.Dp(28.0f), 28.0f, 28.0f)
                    // Selected draws a filled disc whose check mark is cut out by EvenOdd, then
                    // fills that same check in checkColor. Unselected draws only a 1-wide outline
                    // circle.
                    if (selected) {
                        addPath(
                            builder,
                            "M14,25.667C20.443,25.667 25.667,20.443 25.667,14C25.667,7.557 20.443,2.333 14,2.333C7.557,2.333 2.333,7.557 2.333,14C2.333,20.443 7.557,25.667 14,25.667ZM20.07,11.751L12.639,19.182L7.93,14.473L9.181,13.222L12.639,16.68L18.819,10.5L20.07,11.751Z",
                            ColorValue(fillColor), null, 0.0f, 20
                        )
                        addPath(
                            builder,
                            "M20.07,11.751L12.639,19.182L7.93,14.473L9.181,13.222L12.639,16.68L18.819,10.5L20.07,11.751Z",
                            ColorValue(checkColor), null, 0.0f, 20
                        )
                    } else {
                        addPath(
                            builder,
                            "M14,14m-11.167,0a11.167,11.167 0,1 1,22.333 0a11.167,11.167 0,1 1,-22.333 0", null,
                            ColorValue(outlineColor), 1.0f, 10
                        )
                    }
                    icon = builder.build()
                    composer.updateRememberedValue(icon)
                }
                // Shifting left by 3 moves the modifier slot (bits 4–6) to VectorIcon's modifier
                // slot (bits 7–9).
                VectorIcon(icon as VectorImage, null, modifier, null, composer, ((dirty shl 3) and 0x380) or 0x30, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectionRestartBlock(selected, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun DownloadSmallChevronRightIcon(color: Long, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1642718815)
            // Only color is compared. modifier's slot is taken from changed as given, and the
            // cached image is keyed on color alone.
            val dirty = changed or (if (composer.changedLong(color)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val invalid = (dirty and 0xe) == 4
                var icon = composer.rememberedValue()
                if (invalid || icon === Slots.EMPTY) {
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("DownloadSmallChevronRight", androidx.compose.ui.unit.Dp(16.0f), androidx.compose.ui.unit.Dp(16.0f), 16.0f, 16.0f)
                    addPath(builder, "M6,2.667L11.333,8L6,13.333", null, ColorValue(color), 1.3f, 10)
                    icon = builder.build()
                    composer.updateRememberedValue(icon)
                }
                VectorIcon(icon as VectorImage, null, modifier, null, composer, 432, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ColorRestartBlock(color, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun WatchHistoryHeader(
            history: HistoryWatchUiState,
            isEditing: Boolean,
            style: HeaderStyle?,
            onEditChange: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            // Slots are history bits 1–3 (compared by instance when bit 8 is set), isEditing 4–6,
            // style 7–9 and onEditChange 10–12. Masking with 0x493 and comparing with 1170 tests
            // bit 0 plus the four 'same' bits 2, 16, 128 and 1024.
            composer.startRestartGroup(2074911899)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(history) else composer.changedInstance(history)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isEditing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEditChange)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val items = history.items
                var editContent: Function2<*, *, *>? = null
                val editLabel: String?
                if (items != null && !items.isEmpty()) {
                    editLabel = ComposeStrings.groupedStringResource(composer, 531274188, R.string.history_watch_edit, composer, false)
                } else {
                    // Each branch opens and closes its own replace group with a distinct key, so
                    // the slot table keeps the same shape whichever branch runs.
                    composer.startReplaceGroup(531337459)
                    composer.end(false)
                    editLabel = null
                }
                // Outside edit mode the label becomes the trailing text; in edit mode it goes into
                // editContent instead.
                val trailingText = if (editLabel != null && !isEditing) editLabel else null
                val onTrailingClick: (() -> Unit)?
                if (!isEditing && editLabel != null) {
                    composer.startReplaceGroup(531578236)
                    // The toggle is rebuilt only when onEditChange's slot reports a change (2048);
                    // otherwise the remembered one is reused.
                    val invalid = (dirty and 0x1c00) == 2048
                    var toggleAction = composer.rememberedValue()
                    if (invalid || toggleAction === Slots.EMPTY) {
                        toggleAction = EditToggleAction(onEditChange, 29)
                        composer.updateRememberedValue(toggleAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    onTrailingClick = toggleAction as () -> Unit
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(531657131)
                    composer.end(false)
                    onTrailingClick = null
                }
                // editContent needs isEditing while trailingText and onTrailingClick need
                // !isEditing. SectionHeader therefore gets either a trailing text and click or an
                // edit block, never both.
                if (isEditing && editLabel != null) {
                    composer.startReplaceGroup(531780139)
                    editContent = HeaderBlocks.rememberContent(1968812814, EditActionsBlock(editLabel, onEditChange, history, 19), composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(532859435)
                    composer.end(false)
                }
                // Shifting right by 3 moves style's slot (bits 7–9) to bits 4–6, SectionHeader's
                // slot for its second parameter, style. The other arguments' slots stay 0.
                Commons.SectionHeader(
                    R.string.historysection_watch, style, null, null, null, trailingText, onTrailingClick, editContent,
                    composer, (dirty shr 3) and 0x70, 28
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HistoryHeaderRestartBlock(changed, 0, history, style, onEditChange, isEditing)
            }
        }

        // Compose foundation's Image for a vector, as the icons above call it (flags in the compiled order).
        @JvmStatic
        fun VectorIcon(
            image: VectorImage,
            contentDescription: String?,
            modifier: UiModifier?,
            colorFilter: androidx.compose.ui.graphics.ColorFilter?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            // Every icon here passes defaults 120 (8 + 16 + 32 + 64), which already contains 0x38,
            // so the OR changes nothing for them.
            ImageComposables.image(image, contentDescription, modifier, null, null, 1.0f, colorFilter, composer, changed, defaults or 0x38)
        }

        // Compose foundation's Image for a painter (flags in the compiled order).
        @JvmStatic
        fun PainterImage(
            painter: androidx.compose.ui.graphics.painter.Painter,
            contentDescription: String?,
            modifier: UiModifier?,
            alignment: androidx.compose.ui.Alignment?,
            contentScale: androidx.compose.ui.layout.ContentScale?,
            alpha: Float,
            colorFilter: androidx.compose.ui.graphics.ColorFilter?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            ImageComposables.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
        }

        @JvmStatic
        fun PlaylistHeader(changed: Int, composer: UiComposer, selected: Boolean) {
            composer.startRestartGroup(1717858389)
            // selected is slot 0. Shifted left by 6 it lands in bits 7–9, ToggleTitle's
            // third-parameter slot, and 0x30 fills the slot of the fixed MEDIUM size.
            val dirty = (if (composer.changedBoolean(selected)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val size = TitleSize.MEDIUM
                HeaderBlocks.ToggleTitle(
                    StringResources.get(R.string.play_list, composer), size, selected, composer,
                    ((dirty shl 6) and 0x380) or 0x30, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PlaylistRestartBlock(changed, 0, selected)
            }
        }

        @JvmStatic
        fun ArrowOutIcon(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            var currentModifier = modifier
            composer.startRestartGroup(1601821887)
            // OR-ing 6 fills the modifier slot without comparing it, so dirty and 3 is 2 or 3. The
            // second shouldExecute argument is true only when bit 0 of changed is set. The body
            // draws with BaseModifier and stores it for the restart block.
            val dirty = changed or 6
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val painter = PainterResources.load(R.drawable.ic_arrow_out_bold, composer, 0)
                val base = BaseModifier
                PainterImage(painter, null, base, null, null, 0.0f, null, composer, 440, 120)
                currentModifier = base
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRestartBlock(currentModifier, changed, 0)
            }
        }

        // Bits of defaultsMask mark the parameters that take their default values.
        @JvmStatic
        fun addPath(
            builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
            pathData: String,
            fill: ColorValue?,
            stroke: ColorValue?,
            strokeWidth: Float,
            defaultsMask: Int
        ) {
            // The mask bits work as follows: 2 drops the fill, 4 drops the stroke, 8 selects
            // NonZero instead of EvenOdd and 16 zeroes the stroke width. So mask 20 keeps the fill
            // with EvenOdd, and mask 10 keeps the stroke and width with NonZero.
            val fillColor = if ((defaultsMask and 2) != 0) null else fill
            val strokeColor = if ((defaultsMask and 4) != 0) null else stroke
            val fillType = if ((defaultsMask and 8) != 0) 0 else 1
            val width = if ((defaultsMask and 0x10) != 0) 0.0f else strokeWidth
            // The path data is parsed into path nodes afresh for each path.
            val pathNodes: List<*> = androidx.compose.ui.graphics.vector.PathParser().parsePathString(pathData).toNodes()
            // The colour's stored bits are reinterpreted as unsigned for Color's packed-value
            // constructor.
            val fillBrush = if (fillColor != null) {
                SolidBrush(androidx.compose.ui.graphics.Color(fillColor.value.toULong()))
            } else {
                null
            }
            val strokeBrush = if (strokeColor != null) {
                SolidBrush(androidx.compose.ui.graphics.Color(strokeColor.value.toULong()))
            } else {
                null
            }
            // 0x3c54 has bit 0x400 set, so the miter limit is always 4.
            val miter = if ((0x3c54 and 0x400) != 0) 4.0f else 1.0f
            // A builder that has already been built rejects further paths (the builder checks it);
            // otherwise the path is appended to the last open group.
            builder.addPath(
                pathNodes.filterIsInstance<androidx.compose.ui.graphics.vector.PathNode>(),
                if (fillType == 0) androidx.compose.ui.graphics.PathFillType.NonZero else androidx.compose.ui.graphics.PathFillType.EvenOdd, "", fillBrush, 1.0f, strokeBrush, 1.0f, width,
                androidx.compose.ui.graphics.StrokeCap.Butt, androidx.compose.ui.graphics.StrokeJoin.Miter, miter, 0.0f, 1.0f, 0.0f
            )
        }

        /** Splits the lists around matching diagonals found from both ends until no range is left. */
        @JvmStatic
        fun calculateDiff(callback: ListDiffCallback): ListDiff {
            // Each range is searched from both ends at once for a middle run of matching items.
            // That run splits the range into the part before it and the part after it, which are
            // searched the same way. A range with an empty old or new side yields no run and ends
            // there.
            val oldSize = callback.getOldListSize()
            val newSize = callback.getNewListSize()
            val diagonals = ArrayList<DiffDiagonal>()
            val pendingRanges = ArrayList<DiffRange>()
            val initial = DiffRange()
            initial.oldStart = 0
            initial.oldEnd = oldSize
            initial.newStart = 0
            initial.newEnd = newSize
            pendingRanges.add(initial)
            // One slot per diagonal k around center, with an odd size. Old 3 and new 4 give 8 / 2
            // * 2 + 1 = 9 slots and center 4.
            val arraySize = (oldSize + newSize + 1) / 2 * 2 + 1
            val forward = IntArray(arraySize)
            val center = arraySize / 2
            val backward = IntArray(arraySize)
            val recycled = ArrayList<DiffRange>()
            while (pendingRanges.isNotEmpty()) {
                // Ranges are taken from the end, so the list works as a stack: the part after each
                // run is handled before the part before it.
                val range = pendingRanges.removeAt(pendingRanges.size - 1)
                var snake: DiffSnake? = null
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    // Half the combined size bounds the rounds: old 3 and new 4 give max 4, so d
                    // runs from 0 to 3.
                    val max = (range.newSize() + range.oldSize() + 1) / 2
                    // These seeds make the d = 0, k = 0 step start the forward walk at x =
                    // oldStart and the backward walk at x = oldEnd.
                    forward[1 + center] = range.oldStart
                    backward[1 + center] = range.oldEnd
                    for (d in 0 until max) {
                        // When the sizes differ by an odd count, the walks can only meet during a
                        // forward step; with an even difference, only during a backward step. The
                        // overlap is therefore tested in just one pass.
                        val checkInForward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1
                        val forwardDelta = range.oldSize() - range.newSize()
                        var k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // Picks the neighbouring diagonal that reached further. Stepping from
                            // k-1 advances x by one in the old list, while stepping from k+1 keeps
                            // x and advances in the new list.
                            if (k != -d && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + center]
                                x = startX
                            }
                            // k equals (x - oldStart) - (y - newStart), so y follows from x on
                            // each diagonal.
                            var y = x - range.oldStart + range.newStart - k
                            // startY records the point before the single step, so a found run can
                            // be traced back to where it began; at d = 0 there is no step.
                            val startY = if (d != 0 && x == startX) y - 1 else y
                            // Follows equal items as far as they go; these matches form the run's
                            // diagonal part.
                            while (x < range.oldEnd && y < range.newEnd && callback.areItemsTheSame(x, y)) {
                                x++
                                y++
                            }
                            forward[k + center] = x
                            if (checkInForward) {
                                val backwardK = forwardDelta - k
                                // The backward walk only covers k from -(d-1) to d-1, from the
                                // previous round. Overlap means that walk has already reached x or
                                // gone left of it.
                                if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                                    val found = DiffSnake()
                                    found.startX = startX
                                    found.startY = startY
                                    found.endX = x
                                    found.endY = y
                                    found.reverse = false
                                    snake = found
                                    break
                                }
                            }
                            k += 2
                        }
                        if (snake != null) {
                            break
                        }
                        val checkInBackward = (range.oldSize() - range.newSize()) % 2 == 0
                        val backwardDelta = range.oldSize() - range.newSize()
                        k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // This mirrors the forward choice: the backward walk moves x left,
                            // starting from the neighbour that has come further toward the range's
                            // start.
                            if (k != -d && (k == d || backward[k + 1 + center] >= backward[k - 1 + center])) {
                                startX = backward[k - 1 + center]
                                x = startX - 1
                            } else {
                                startX = backward[k + 1 + center]
                                x = startX
                            }
                            // This is the same diagonal relation, measured from the range's end
                            // corner.
                            var y = range.newEnd - (range.oldEnd - x - k)
                            val startY = if (d != 0 && x == startX) y + 1 else y
                            while (x > range.oldStart && y > range.newStart && callback.areItemsTheSame(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[k + center] = x
                            if (checkInBackward) {
                                val forwardK = backwardDelta - k
                                // The forward array already holds this round's values, so its full
                                // -d..d span is checked.
                                if (forwardK >= -d && forwardK <= d && forward[forwardK + center] >= x) {
                                    val found = DiffSnake()
                                    found.startX = x
                                    found.startY = y
                                    found.endX = startX
                                    found.endY = startY
                                    found.reverse = true
                                    snake = found
                                    break
                                }
                            }
                            k += 2
                        }
                        if (snake != null) {
                            break
                        }
                    }
                }
                if (snake != null) {
                    // A run with no matching items adds no diagonal but still splits the range.
                    if (snake.diagonalSize() > 0) {
                        val endY = snake.endY
                        val startY = snake.startY
                        val yDiff = endY - startY
                        val endX = snake.endX
                        val startX = snake.startX
                        val xDiff = endX - startX
                        diagonals.add(
                            if (yDiff != xDiff) {
                                if (snake.reverse) {
                                    DiffDiagonal(startX, startY, snake.diagonalSize())
                                } else if (yDiff > xDiff) {
                                    DiffDiagonal(startX, startY + 1, snake.diagonalSize())
                                } else {
                                    DiffDiagonal(startX + 1, startY, snake.diagonalSize())
                                }
                            } else {
                                DiffDiagonal(startX, startY, xDiff)
                            }
                        )
                    }
                    // Range objects that have finished are reused for the left part instead of
                    // allocating new ones.
                    val left = if (recycled.isEmpty()) {
                        DiffRange()
                    } else {
                        recycled.removeAt(recycled.size - 1)
                    }
                    // The left part spans from the range's start to the run's start. The current
                    // object is reused for the part from the run's end to the range's end.
                    left.oldStart = range.oldStart
                    left.newStart = range.newStart
                    left.oldEnd = snake.startX
                    left.newEnd = snake.startY
                    pendingRanges.add(left)
                    range.oldEnd = range.oldEnd
                    range.newEnd = range.newEnd
                    range.oldStart = snake.endX
                    range.newStart = snake.endY
                    pendingRanges.add(range)
                } else {
                    // A range with an empty side has nothing left to match and is kept for reuse.
                    recycled.add(range)
                }
            }
            // Diagonals are found in stack order, not list order, so they are sorted before
            // ListDiff receives them together with both work arrays.
            Collections.sort(diagonals, diagonalComparator)
            return ListDiff(callback, diagonals, forward, backward)
        }

        @JvmStatic
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            // With no handler, null is returned instead of a proxy. type must be an interface, as
            // Proxy.newProxyInstance requires, and it must be visible from ActivityUtils' class
            // loader, in which the proxy is defined.
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(ActivityUtils::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        @JvmStatic
        fun adaptationMatrix(matrix: FloatArray, srcWhitePoint: FloatArray, dstWhitePoint: FloatArray): FloatArray {
            // Both white points are transformed in place into the space of matrix, so the caller's
            // arrays come back changed.
            multiplyMatrixVector3(matrix, srcWhitePoint)
            multiplyMatrixVector3(matrix, dstWhitePoint)
            // These are per-channel gains from source to destination white. A zero component in
            // the transformed source white gives Infinity or NaN.
            val ratio = floatArrayOf(
                dstWhitePoint[0] / srcWhitePoint[0],
                dstWhitePoint[1] / srcWhitePoint[1],
                dstWhitePoint[2] / srcWhitePoint[2]
            )
            val inverse = invertMatrix3x3(matrix)
            val ratioX = ratio[0]
            val ratioY = ratio[1]
            val ratioZ = ratio[2]
            // Scaling row i of matrix by ratio i forms diag(ratio)·matrix, so the result is
            // matrix⁻¹·diag(ratio)·matrix, the von Kries form of adaptation. For equal white
            // points every ratio is 1 and the result is the identity up to rounding.
            return multiplyMatrix3x3(
                inverse,
                floatArrayOf(
                    matrix[0] * ratioX, matrix[1] * ratioY, matrix[2] * ratioZ,
                    matrix[3] * ratioX, matrix[4] * ratioY, matrix[5] * ratioZ,
                    ratioX * matrix[6], ratioY * matrix[7], ratioZ * matrix[8]
                )
            )
        }

        @JvmStatic
        fun whitePointsEqual(first: ChromaPoint, second: ChromaPoint): Boolean {
            // Identical instances short-circuit. Otherwise both coordinates must differ by less
            // than 0.001, so (0.31271, 0.32902) and (0.3127, 0.329) count as the same D65.
            if (first === second) {
                return true
            }
            return Math.abs(first.x - second.x) < 0.001f && Math.abs(first.y - second.y) < 0.001f
        }

        @JvmStatic
        fun applyBlurPaint(paint: PaintAdapter, filter: BlurMaskFilter?, defaultsMask: Int) {
            // The colour is fixed to black. Mask bit 8 picks filter mode 0, otherwise 1, and the
            // mask filter, null included, is set on the underlying native paint.
            val color = ColorValue.BLACK
            val filterMode = if ((defaultsMask and 8) != 0) 0 else 1
            paint.setColorValue(color)
            paint.setBlendMode(3)
            paint.setFilterMode(filterMode)
            paint.nativePaint.setMaskFilter(filter)
        }

        @JvmStatic
        fun resolveOverride(first: Any?, newFirst: Any?, second: Any?, newSecond: Any?): Pair<Any?, Any?> {
            // Decides which of two competing settings wins, leaving at most one side non-null when
            // either changed. If both changed, newFirst wins and newSecond is dropped with a
            // warning. Only first changed gives (newFirst, null), and only second changed gives
            // (null, newSecond). If neither changed but both are set, first is kept and second
            // cleared. Otherwise the pair comes back as is, so (null, 5) stays (null, 5).
            val pair = Pair(first, second)
            if (first != newFirst && second != newSecond) {
                Logs.warn("Ignoring value: $newSecond; overwritten by $newFirst.")
                return Pair(newFirst, null)
            }
            if (first != newFirst) {
                return Pair(newFirst, null)
            }
            if (second != newSecond) {
                return Pair(null, newSecond)
            }
            if (first != null && second != null) {
                return Pair(first, null)
            }
            return pair
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream): Long {
            // Copies in 8 KB chunks until read returns -1 and returns the number of bytes copied.
            // A read of 0 writes nothing and loops on, and neither stream is flushed or closed
            // here.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        @JvmStatic
        fun findActivity(context: Context): Activity? {
            // Unwraps ContextWrapper layers through baseContext until an Activity appears.
            // Reaching a context that isn't a wrapper ends the search with null.
            var current: Context = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }

        @JvmStatic
        fun findEntry(entries: EntryList, key: EntryKey): ListEntry? {
            // A linear scan comparing keys with ==, i.e. equals, so the first matching entry wins.
            // Every element is cast to ListEntry on the way.
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as ListEntry
                if (entry.key() == key) {
                    return entry
                }
            }
            return null
        }
    }
}
