/*
 * Gathers standalone helpers: view geometry and layout-direction checks, an int-to-PorterDuff mode
 * mapping, an int heap's insert and pop, Glance size modifiers, and several composable pieces. The
 * composables include a top bar over a scrim, a bottom sheet wrapper, a clipped content column, a
 * list entry, a divider, a Lottie like animation, a toggle and a small rounded bar. Each
 * composable follows one protocol on its composer: open a restart group, fold per-argument change
 * checks into a flag word, then either run the body or skip to the group end. When the body runs,
 * defaults are resolved between startDefaults and endDefaults, layout nodes are emitted, and a
 * restart lambda carrying the same arguments is attached at the end; every group or node opened is
 * closed in reverse order. heapInsert and popHeapMin share an IntHeap laid out as an implicit
 * binary tree in which each parent is at least as large as its children.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.HashSet
import java.util.WeakHashMap
import kotlin.coroutines.EmptyCoroutineContext
import net.cj.cjhv.gs.tving.R
import com.airbnb.lottie.compose.LottieCompositionSpec
import androidx.glance.layout.fillMaxHeight as glanceFillMaxHeight
import androidx.glance.layout.fillMaxWidth as glanceFillMaxWidth
import androidx.glance.layout.height as glanceHeight
import androidx.glance.layout.width as glanceWidth

const val MODE_DEFAULT = 0

const val MODE_FILLED = 0

const val MODE_COMPACT = 0

const val MODE_OUTLINED = 0

const val MODE_TEXT = 0

const val SIZE_LARGE = 9

const val SIZE_SMALL = 5

const val SIZE_MEDIUM = 6

const val SIZE_XLARGE = 10

const val MAX_SIZE = 15

fun isLayoutRtl(view: View): Boolean {
    // material's ViewUtils.isLayoutRtl through the served ViewCompat (k8g), whose static map the
    // compiled code touched first.
    val layoutDirection = androidx.core.view.ViewCompat.getLayoutDirection(view)
    // ViewCompat's LAYOUT_DIRECTION_RTL is 1, so an LTR result of 0 gives false.
    return layoutDirection == 1
}

/**
 * Maps six int codes to PorterDuff modes and returns the caller's mode for anything else. For
 * example, 9 gives SRC_ATOP, while 7 or a negative code returns mode unchanged.
 */
fun toPorterDuffMode(i: Int, mode: PorterDuff.Mode): PorterDuff.Mode {
    return when (i) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> mode
    }
}

/**
 * Keeps one Loader at this position in the composition across recompositions. The first pass finds
 * the EMPTY sentinel in the slot, creates a Loader and stores it; later passes read the same
 * instance back. Both replaceable groups opened here are closed by the two end(false) calls before
 * returning, so the caller's group stack stays balanced.
 */
fun rememberStateHolder(e: UiComposer): Loader {
    e.startReplaceableGroup(2024497114)
    e.startReplaceableGroup(-610207850)
    var o = e.rememberedValue()
    if (o === ComposerCompanion.EMPTY) {
        o = Loader()
        e.updateRememberedValue(o)
    }
    val holder = o as Loader
    e.end(false)
    e.end(false)
    return holder
}

fun removeCachedEntry(s: String) {
    val map = EntryCache.cache
    // Locks on the cache map itself, so this removal cannot interleave with other code that
    // synchronizes on the same map.
    synchronized(map) {
        map.remove(s)
    }
}

/**
 * Removes and returns the value at the root, together with every copy of it that surfaces at the
 * root afterwards. Each pass copies the last value into slot 0 and shrinks the size by one. It
 * then sifts that value down by swapping it with the larger child while that child is greater,
 * which keeps each parent at least as large as its children. The heap must be non-empty, since
 * slot 0 is read before any size check.
 */
fun popHeapMin(j: IntHeap): Int {
    val oldSize = j.size
    val removeMin = j.get(0)
    while (j.size != 0 && j.get(0) == removeMin) {
        j.set(0, j.takeLast())
        j.setSize(j.size - 1)
        val size = j.size
        // Only indices below half have a child. For size 5, half is 2, so indices 0 and 1 are
        // examined, with children 1, 2 and 3, 4.
        val half = size ushr 1
        var index = 0
        while (index < half) {
            val value = j.get(index)
            // child is the second child, 2 * index + 2, and rightIdx the first, 2 * index + 1,
            // whatever its name suggests; for index 1 these are 4 and 3.
            val child = ((index + 1) * 2)
            val rightIdx = child - 1
            val leftValue = j.get(rightIdx)
            // The second child is compared only when it lies inside the shrunken size. When it is
            // the larger child and exceeds the moving value, they swap; otherwise the value has
            // found its place and the loop stops.
            if (child < size) {
                val rightValue = j.get(child)
                if (rightValue > leftValue) {
                    if (rightValue > value) {
                        j.set(index, rightValue)
                        j.set(child, value)
                        index = child
                    } else {
                        break
                    }
                    continue
                }
            }
            // Reached when there is no second child or the first is at least as large. A first
            // child no larger than the value ends the sift-down, so ties stay where they are.
            if (leftValue <= value) {
                break
            }
            j.set(index, leftValue)
            j.set(rightIdx, value)
            index = rightIdx
        }
    }
    return removeMin
}


/**
 * Joins parts with '+' and puts no separator before the first, so appending "a" then "b" to an
 * empty builder gives "a+b".
 */
fun appendSeparated(s: String, builder: StringBuilder) {
    if (builder.length > 0) {
        builder.append('+')
    }
    builder.append(s)
}

/** Glance's fixed width of [f] dp. */
fun createFixedScale(f: Float): ItemState2 = androidx.glance.GlanceModifier.glanceWidth(androidx.compose.ui.unit.Dp(f))

/**
 * Draws a full-width box holding a small bar 40 dp wide and 4 dp tall with 20 dp rounded corners,
 * filled with colour l and given 12 dp and f among its padding values. Bit 2 of i1 means l was
 * omitted, in which case it is read from the palette's dividerColor.
 */
fun DrawIconRow(l: Long, f: Float, e: UiComposer, i: Int, i1: Int) {
    var l = l
    var f = f
    e.startRestartGroup(-913697811)
    // The second slot uses 16 for unchanged and 32 for changed. It is computed here only when the
    // caller left bits 0x30 empty, and an omitted l is reported as unchanged because the caller's
    // value is replaced anyway.
    val i2 = if ((i and 0x30) == 0) {
        val i3 = if ((i1 and 2) == 0 && e.changed(l)) 32 else 16
        i or i3
    } else {
        i
    }
    // 0x180 fills the third slot without a change check. The skip test below compares i3 and 0x93
    // with 146, which is 2 + 16 + 128: the unchanged marks of the first three slots with bit 0
    // clear. Only that exact pattern skips the body.
    val i3 = i2 or 0x180
    if (e.shouldExecute(i3 and 1, (i3 and 0x93) != 146)) {
        e.startDefaults()
        // When bit 0 of i is set and the composer reports its defaults still valid, the defaults
        // group is skipped and l and f stay as passed.
        if ((i and 1) != 0 && !e.defaultsInvalid) {
            e.skipToGroupEnd()
        } else {
            if ((i1 and 2) != 0) {
                l = (e.consume(PaletteLocals.PALETTE) as ColorPalette).dividerColor
            }
            // Whenever defaults are evaluated, f becomes 20 whatever the caller passed, so the
            // bar's f padding is 20 dp on that path.
            f = 20.0f
        }
        e.endDefaults()
        val a = Modifier
        val boxModifier = SizeModifiers.fillMaxWidth(a, 1.0f)
        val policy = BoxLayout.boxPolicy(Alignments.CONTENT_ALIGNMENT, false)
        val hashCode = e.compoundKeyHash.hashCode()
        val locals = e.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(e, boxModifier)
        // Node emission order: start a reusable node and create it only while inserting, otherwise
        // reuse the existing one. Then set the measure policy, locals, key hash and modifier. The
        // node stays open until end(true) below, and the inner bar is emitted as its child in
        // between.
        e.startReusableNode()
        if (e.inserting) {
            e.createNode(NodeConstructors.CONSTRUCTOR)
        } else {
            e.useNode()
        }
        NodeUpdater.set(e, policy, NodeSetters.SET_MEASURE_POLICY)
        NodeUpdater.set(e, locals, NodeSetters.SET_LOCALS)
        NodeUpdater.set(e, hashCode, NodeSetters.SET_HASH)
        NodeUpdater.markChanged(e)
        NodeUpdater.set(e, materialized, NodeSetters.SET_MODIFIER)
        BoxLayout.emptyBox(
            Backgrounds.background(
                ClipModifiers.clip(
                    SizeModifiers.height(
                        SizeModifiers.width(
                            LayoutModifiers.paddingOf(
                                BoxScopeImpl.INSTANCE.align(a, Alignments.CHILD_ALIGNMENT), 0.0f, 12.0f, 0.0f, f, 5
                            ),
                            40.0f
                        ),
                        4.0f
                    ),
                    ComposeDimens.roundedCorner(20.0f)
                ),
                l,
                Backgrounds.DEFAULT_SHAPE
            ),
            e,
            0
        )
        e.end(true)
    } else {
        e.skipToGroupEnd()
    }
    // endRestartGroup returns null when no restart scope exists. Otherwise, the lambda stored in
    // block re-invokes this function with the resolved l and f and the original flag words.
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = IconRowRestartLambda(l, f, i, i1)
    }
}

/**
 * Renders one list entry for kn. Its header payload is built from kn.data's title, two stats
 * turned into text, an image resolved from imageUrl and typeCode, and a badge lambda. The subtitle
 * follows, then a line joining broadcaster, the localized frequency label and scheduleText. All of
 * this is handed to listItem with function and modifier passed through.
 */
fun FrequencyLabel(kn: FrequencyItem, function: () -> Unit, modifier: Modifier, e: UiComposer, i: Int) {
    e.startRestartGroup(-1331662948)
    // Bit 8 of i selects changed or changedInstance for kn. The first slot then holds 4 for
    // changed and 2 for unchanged.
    var i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) e.changed(kn) else e.changedInstance(kn)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (e.changedInstance(function)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (e.changed(modifier)) 256 else 128)
    }
    if (e.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
        val s = StringResources.get(R.string.frequency, e)
        val hze1 = HeaderPayload(
            kn.data.title,
            kn.data.firstStat.toString(),
            kn.data.secondStat.toString(),
            null,
            0.0f,
            false,
            null,
            0L,
            ImageSources.create(kn.data.imageUrl, Categories.resolve(kn.data.typeCode), 1),
            ComposableLambdaFactory.composableLambda(1295884831, FrequencyBadgeLambda(kn, 0), e),
            null,
            false,
            null,
            null,
            63944
        )
        val mze1 = LiveText(kn.data.subtitle, null)
        val join = FileMessageText.join(kn.data.broadcaster, s, kn.data.scheduleText)
        val mze2 = LiveText(join, null)
        // Shifting by 9 moves this function's second slot (0x70) to 0xe000 and its third (0x380)
        // to 0x70000. Those are listItem's fifth and sixth parameter slots, where function and
        // modifier are passed. 0xd80 fills the slots of the two literal third and fourth
        // arguments.
        val i2 = i1 shl 9
        ListItemComposables.listItem(
            hze1, mze1, 0f, false, function, modifier, mze2, e, (i2 and 0x70000) or ((0xe000 and i2) or 0xd80), 0
        )
    } else {
        e.skipToGroupEnd()
    }
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = FrequencyRestartLambda(kn, function, modifier, i, 0)
    }
}

/**
 * Emits a container whose content lambda draws with a resolved modifier, line colour and z. When
 * defaults are evaluated, the caller's l and modifier are replaced by the palette's lineColor and
 * a bare Modifier.
 */
fun DividerLine(i: Int, l: Long, e: UiComposer, modifier: Modifier, z: Boolean) {
    var value = l
    var modifier = modifier
    e.startRestartGroup(-91166935)
    // 0xb0 marks the remaining slots without asking the composer. z's slot holds 4 if changed and
    // 2 if not, so only z is change-checked.
    val i1 = (if (e.changed(z)) 4 else 2) or i or 0xb0
    if (e.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
        e.startDefaults()
        if ((i and 1) != 0 && !e.defaultsInvalid) {
            e.skipToGroupEnd()
        } else {
            value = (e.consume(PaletteLocals.PALETTE) as ColorPalette).lineColor
            modifier = Modifier
        }
        e.endDefaults()
        // The content is wrapped as a composable lambda with a fixed key, capturing the resolved
        // modifier, colour and z; 6 is the flag word passed to container.
        ComposeRows.container(ComposableLambdaFactory.composableLambda(-246110250, DividerContentLambda(modifier, value, z), e), e, 6)
    } else {
        e.skipToGroupEnd()
    }
    val finalModifier = modifier
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = DividerRestartLambda(z, finalModifier, value, i)
    }
}

/**
 * Lays out a top bar over a full-size scrim inside an outer box whose semantics come from a
 * remembered lambda. The scrim child matches the box, routes events to function and consumes all
 * pointer input. A 44 dp row holds a back icon, a weighted title, and either a share icon or an
 * equal-size spacer. function1 handles title events, function2 receives the title's position
 * callback, and function3 serves both the back and share icons.
 */
fun TopBarWithActions(
    header: ShareHeader,
    function: () -> Unit,
    modifier: Modifier,
    function1: () -> Unit,
    function2: (Any?) -> Unit,
    function3: (Any?) -> Unit,
    e: UiComposer,
    i: Int,
) {
    e.startRestartGroup(-2083742099)
    var i1 = if ((i and 6) == 0) (if (e.changed(header)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (e.changedInstance(function)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (e.changed(modifier)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i1 = i1 or (if (e.changedInstance(function1)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        i1 = i1 or (if (e.changedInstance(function2)) 16384 else 8192)
    }
    if ((0x30000 and i) == 0) {
        i1 = i1 or (if (e.changedInstance(function3)) 131072 else 65536)
    }
    // Six slots are tested: 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged mark of
    // each slot with bit 0 clear. Only that exact pattern under mask 0x12493 skips the body.
    if (e.shouldExecute(i1 and 1, (0x12493 and i1) != 74898)) {
        e.startDefaults()
        // There are no default values here, so the defaults group only decides whether to skip to
        // its end.
        if ((i and 1) != 0 && !e.defaultsInvalid) {
            e.skipToGroupEnd()
        }
        e.endDefaults()
        // Top inset: taken from the composition local when provided, otherwise from the remembered state
        val localInset = e.consume(StatusBarLocals.LOCAL_INSET) as androidx.compose.ui.unit.Dp?
        val insetState = StatusBarLocals.rememberInset(e)
        // A null local selects the remembered state's Dp. Either way, a holds a plain float of dp,
        // used below to choose the row's padding.
        val a = if (localInset != null) localInset.value else (insetState.value as androidx.compose.ui.unit.Dp).value
        var o = e.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        // Stored once under the EMPTY sentinel and never rebuilt, since the lambda captures
        // nothing from the arguments.
        if (o === empty) {
            o = SemanticsLambda(20)
            e.updateRememberedValue(o)
        }
        val boxModifier = Semantics.semantics(modifier, false, o as Function1<*, *>)
        val policy = BoxLayout.boxPolicy(Alignments.CONTENT_ALIGNMENT, false)
        val hashCode = e.compoundKeyHash.hashCode()
        val locals = e.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(e, boxModifier)
        e.startReusableNode()
        val z = e.inserting
        val constructor = NodeConstructors.CONSTRUCTOR
        if (z) {
            e.createNode(constructor)
        } else {
            e.useNode()
        }
        val setPolicy = NodeSetters.SET_MEASURE_POLICY
        NodeUpdater.set(e, policy, setPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        NodeUpdater.set(e, locals, setLocals)
        val integer: Int = hashCode
        val setHash = NodeSetters.SET_HASH
        NodeUpdater.set(e, integer, setHash)
        NodeUpdater.markChanged(e)
        val setModifier = NodeSetters.SET_MODIFIER
        NodeUpdater.set(e, materialized, setModifier)
        val parentModifier = BoxScopeImpl.INSTANCE.matchParentSize(Modifier)
        // i3 is true only when function's slot is exactly 32, meaning changed. Then, or on first
        // composition, a new click lambda is remembered so the scrim calls the current function.
        val i3 = (i1 and 0x70) == 32
        var o1 = e.rememberedValue()
        if (i3 || o1 === empty) {
            o1 = ClickLambda(6, function)
            e.updateRememberedValue(o1)
        }
        val scrimModifier = ModifierCallbacks.onEvent(parentModifier, o1 as Function1<*, *>)
        val a2 = Unit
        var o2 = e.rememberedValue()
        // Remembered once and passed to pointerInput with the constant Unit key, so the handler
        // stays the same across recompositions.
        if (o2 === empty) {
            o2 = PointerHandlers.CONSUME_ALL
            e.updateRememberedValue(o2)
        }
        BoxLayout.emptyBox(
            Backgrounds.background(
                PointerInput.pointerInput(scrimModifier, a2, o2 as PointerInputEventHandler),
                Colors.SCRIM_COLOR,
                Backgrounds.DEFAULT_SHAPE
            ),
            e,
            0
        )
        val a3 = Modifier
        // A zero inset falls back to the TOP_INSETS window insets padding; any other value is
        // applied as a fixed padding of a dp. The row is fixed at 44 dp tall either way. For
        // example, a = 24 gives a 24 dp offset whatever the window insets report.
        val rowModifier = SizeModifiers.height(
            SizeModifiers.fillMaxWidth(a3, 1.0f).then(
                if (a == 0.0f) {
                    InsetsModifiers.windowInsetsPadding(a3, InsetsModifiers.TOP_INSETS)
                } else {
                    LayoutModifiers.paddingOf(a3, 0.0f, a, 0.0f, 0.0f, 13)
                }
            ),
            44.0f
        )
        val q = Alignments.ROW_VERTICAL
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, q, e, 48)
        val hashCode1 = e.compoundKeyHash.hashCode()
        val locals2 = e.currentCompositionLocalMap
        val materialized2 = ModifierMaterializer.materialize(e, rowModifier)
        e.startReusableNode()
        if (e.inserting) {
            e.createNode(constructor)
        } else {
            e.useNode()
        }
        NodeUpdater.set(e, rowPolicy, setPolicy)
        NodeUpdater.set(e, locals2, setLocals)
        NodeHelpers.setKeyHash(hashCode1, e, setHash, e)
        NodeUpdater.set(e, materialized2, setModifier)
        val backIcon = PainterResources.painterResource(R.drawable.ic_back, e, 0)
        val s = StringResources.get(R.string.common_back, e)
        val e2 = Colors.ICON_COLOR
        val backModifier = SizeModifiers.size(a3, 44.0f)
        // i4 keeps only function3's slot, and 131072 marks it changed. The same test guards both
        // the back click here and the share click below.
        val i4 = i1 and 0x70000
        val i5 = i4 == 131072
        var o3 = e.rememberedValue()
        if (i5 || o3 === empty) {
            o3 = TopBarBackClick(function3, 12)
            e.updateRememberedValue(o3)
        }
        ComposeIcon.icon(
            backIcon,
            s,
            LayoutModifiers.paddingAll((backModifier).clickable(onClick = o3 as () -> Unit), 10.0f),
            e2,
            e,
            3080,
            0
        )
        val s1 = header.item.title
        val r = (e.consume(TypeScaleLocals.LOCAL) as TypeScale).titleStyle
        val q1 = RowScopes.weight(Modifier, 1.0f, true)
        val i6 = (0xe000 and i1) == 16384
        var o4 = e.rememberedValue()
        if (i6 || o4 === empty) {
            o4 = PositionCallback(function2, 8)
            e.updateRememberedValue(o4)
        }
        val titleModifier = LayoutCallbacks.onPositioned(q1, o4 as Function1<*, *>)
        // function1's slot is read three ways. Exactly 2048 means changed and rebuilds the lambda
        // without asking. A slot of 0, or one with bit 0x1000 set, makes (slot xor 0xc00) exceed
        // 2048, so changed(function1) decides. 1024 or 0xc00 reuse the remembered lambda.
        val i7 = (((i1 and 0x1c00) xor 0xc00) > 2048 && e.changed(function1)) || (i1 and 0xc00) == 2048
        var o5 = e.rememberedValue()
        if (i7 || o5 === empty) {
            o5 = ClickLambda(7, function1)
            e.updateRememberedValue(o5)
        }
        TextComposables.text(
            s1, ModifierCallbacks.onEvent(titleModifier, o5 as Function1<*, *>), e2, 0L, null, null, 0L, null, null,
            0L, 2, false, 1, 0, null, r, e, 384, 24960, 110584
        )
        // Any target other than ShareTarget.BAND shows the share icon. The two branches use
        // different replace-group keys, so switching target swaps the slot content instead of
        // reusing it.
        if (header.item.target != ShareTarget.BAND) {
            e.startReplaceGroup(324993094)
            val shareIcon = PainterResources.painterResource(R.drawable.icon_share_more_band, e, 0)
            val s2 = StringResources.get(R.string.content_description_share_content, e)
            val shareModifier = SizeModifiers.size(a3, 56.0f, 44.0f)
            // Rebuilt when header's slot is 4 (changed) or function3's is 131072, since
            // ShareClickLambda captures both.
            val i8 = (i1 and 0xe) == 4 || i4 == 131072
            var o6 = e.rememberedValue()
            if (i8 || o6 === empty) {
                o6 = ShareClickLambda(13, function3, header)
                e.updateRememberedValue(o6)
            }
            ComposeIcon.icon(
                shareIcon,
                s2,
                LayoutModifiers.paddingSymmetric(
                    (shareModifier).clickable(onClick = o6 as () -> Unit), 16.0f, 10.0f
                ),
                e2,
                e,
                3080,
                0
            )
            e.end(false)
        } else {
            // The spacer uses the same 56 by 44 dp size as the share icon, so the weighted title
            // gets the same width in both branches.
            e.startReplaceGroup(325777425)
            LayoutHelpers.spacer(e, SizeModifiers.size(a3, 56.0f, 44.0f))
            e.end(false)
        }
        // Closes the row node first and then the outer box node, the reverse of their opening
        // order.
        e.end(true)
        e.end(true)
    } else {
        e.skipToGroupEnd()
    }
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = TopBarRestartLambda(header, function, modifier, function1, function2, function3, i, 4)
    }
}

/**
 * Shows an indicator in DEFAULT style with z and z1 as inputs. Only z1 is change-checked (32
 * changed, 16 unchanged), so the skip test against 18 (2 + 16) depends on z1 and the caller's
 * bits.
 */
fun SimpleToggle(z: Boolean, z1: Boolean, e: UiComposer, i: Int) {
    e.startRestartGroup(1989126873)
    val i1 = (if (e.changed(z1)) 32 else 16) or i
    if (e.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
        // (i1 shl 15) and 0x380000 moves z1's slot from 0x70 to 0x380000, the seventh argument's
        // slot, where z1 is passed. 0x1b6 sets fixed flags for the first three arguments.
        ComposeHelpers.indicator(
            IndicatorStyles.DEFAULT, true, z, null, 0L, false, z1, false, false, e, 0x1b6 or ((i1 shl 15) and 0x380000), 440
        )
    } else {
        e.skipToGroupEnd()
    }
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = ToggleRestartLambda(i, 5, z, z1)
    }
}

/**
 * Reads l as two floats packed into a Long: the high 32 bits as x and the low as y. l1 is read the
 * same way as two amounts added to them, and the result is (x, y, x + first, y + second). For
 * example, l packing (10, 20) and l1 packing (30, 40) gives (10, 20, 40, 60).
 */
fun toRectFromCorners(l: Long, l1: Long): BoundsProvider {
    val intBitsToFloat = Float.fromBits((l shr 32).toInt())
    val intBitsToFloat2 = Float.fromBits((l and 0xffffffffL).toInt())
    val intBitsToFloat3 = Float.fromBits((l shr 32).toInt())
    val intBitsToFloat4 = Float.fromBits((l1 shr 32).toInt())
    val f = intBitsToFloat3 + intBitsToFloat4
    val intBitsToFloat5 = Float.fromBits((l and 0xffffffffL).toInt())
    val intBitsToFloat6 = Float.fromBits((l1 and 0xffffffffL).toInt())
    val f2 = intBitsToFloat5 + intBitsToFloat6
    return BoundsProvider(intBitsToFloat, intBitsToFloat2, f, f2)
}

/**
 * Plays a Lottie like animation from a raw resource, animated according to z. function is kept
 * current through rememberUpdatedState. A launched effect keyed on the progress value runs
 * LikeProgressEffect with the progress state and that holder, and the animation reads progress
 * through a remembered provider lambda.
 */
fun LikeButton(i: Int, e: UiComposer, modifier: Modifier, function: () -> Unit, z: Boolean) {
    e.startRestartGroup(-1230129297)
    val i1 = (if (e.changed(z)) 4 else 2) or i or (if (e.changedInstance(function)) 32 else 16) or
        (if (e.changed(modifier)) 256 else 128)
    if (e.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
        // Holding function in an updated state lets the effect reach the newest lambda without
        // being recreated when only the callback changes.
        val r = SnapshotStateKt.rememberUpdatedState(function, e)
        val rawRes = AnimationStates.rememberComposition(LottieCompositionSpec.RawRes(R.raw.shorts_drama_like), e, 0)
        val progress = AnimationStates.animate(rawRes.value as AnimationComposition, z, e, 1020)
        val value2: Float = (progress.value as Number).toFloat()
        val z1 = e.changed(progress) or e.changed(r)
        var o = e.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        if (z1 || o === empty) {
            o = LikeProgressEffect(progress, r, null)
            e.updateRememberedValue(o)
        }
        // Keyed on the float progress, so the effect is relaunched each time that value changes.
        Effects.launched(e, value2, o as Function2<*, *, *>)
        val file = rawRes.value as AnimationComposition
        val f1 = e.changed(progress)
        var o1 = e.rememberedValue()
        if (f1 || o1 === empty) {
            o1 = ProgressLambda(progress, 4)
            e.updateRememberedValue(o1)
        }
        // i1 and 0x380 passes modifier's third-slot flags straight through, matching modifier's
        // third position in the animation call.
        AnimationViews.animation(file, o1 as Function0<*>, modifier, null, null, false, e, i1 and 0x380, 0, 131064)
    } else {
        e.skipToGroupEnd()
    }
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = LikeButtonRestart(z, function, modifier, i)
    }
}

/**
 * Wraps BottomSheets.sheet after resolving defaults and remembering a coroutine scope. It passes a
 * body lambda capturing that scope, the state, function, l, the shape, the header lambda and e,
 * together with a fixed drag handle. Bits of i1 mark omitted arguments: 2 modifier, 4 sheetState,
 * 0x10 l, 0x80 f and 0x100 function1.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun IconButton(
    function: () -> Unit,
    modifier: Modifier,
    sheetState: androidx.compose.material3.SheetState,
    shape: androidx.compose.ui.graphics.Shape,
    l: Long,
    l1: Long,
    f: Float,
    function1: Function2<UiComposer, Int, *>,
    e: ComposableBlock,
    e1: UiComposer,
    i: Int,
    i1: Int,
) {
    var l = l
    var l1 = l1
    var f = f
    e1.startRestartGroup(1230210222)
    var i2 = if ((i and 6) == 0) (if (e1.changedInstance(function)) 4 else 2) or i else i
    val i3 = i1 and 2
    var ku1 = modifier
    if (i3 != 0) {
        i2 = i2 or 0x30
    } else if ((i and 0x30) == 0) {
        i2 = i2 or (if (e1.changed(modifier)) 32 else 16)
    }
    var state2 = sheetState
    if ((i and 0x180) == 0) {
        val i4 = if ((i1 and 4) == 0) {
            if (e1.changed(sheetState)) 256 else 128
        } else {
            128
        }
        i2 = i2 or i4
    }
    // The shape slot is always marked 0x400, without a change check.
    if ((i and 0xc00) == 0) {
        i2 = i2 or 0x400
    }
    if ((i and 0x6000) == 0) {
        val i4 = if ((i1 and 0x10) == 0 && e1.changed(l)) 16384 else 8192
        i2 = i2 or i4
    }
    // 0x1b0000 marks two further slots without a check. An omitted f (bit 0x80 of i1) also sets
    // 0xc00000, so f's slot counts as fixed.
    var i4 = 0x1b0000 or i2
    val i5 = i1 and 0x80
    if (i5 != 0) {
        i4 = 0xdb0000 or i2
    } else if ((0xc00000 and i) == 0) {
        i4 = i4 or (if (e1.changed(f)) 8388608 else 4194304)
    }
    val i6 = i1 and 0x100
    var function2 = function1
    if (i6 != 0) {
        i4 = i4 or 0x6000000
    } else if ((0x6000000 and i) == 0) {
        i4 = i4 or (if (e1.changedInstance(function1)) 67108864 else 33554432)
    }
    if ((0x30000000 and i) == 0) {
        i4 = i4 or (if (e1.changedInstance(e)) 536870912 else 268435456)
    }
    val shape2: androidx.compose.ui.graphics.Shape
    val function3: Function2<UiComposer, Int, *>
    // 306783378 is 0x12492492, the unchanged mark of ten slots with bit 0 clear. Any slot marked
    // changed, or bit 0 set, runs the body.
    if (e1.shouldExecute(i4 and 1, (i4 and 0x12492493) != 306783378)) {
        e1.startDefaults()
        var i7: Int
        if ((i and 1) != 0 && !e1.defaultsInvalid) {
            e1.skipToGroupEnd()
            // On this skip path, the slots of omitted arguments are cleared. 0x380 clears the
            // state slot; 0xfc00 clears shape and l together when l was omitted, and otherwise
            // 0x1c00 clears the shape alone.
            if ((i1 and 4) != 0) {
                i4 = i4 and 0x380.inv()
            }
            i7 = if ((i1 and 0x10) != 0) i4 and 0xfc00.inv() else i4 and 0x1c00.inv()
            shape2 = shape
        } else {
            if (i3 != 0) {
                ku1 = Modifier
            }
            if ((i1 and 4) != 0) {
                state2 = BottomSheets.rememberState(null, e1, 6, 2)
                i4 = i4 and 0x380.inv()
            }
            // Whenever defaults are evaluated, the shape becomes one with 24, 24, 0, 0 corner
            // radii, replacing the caller's shape. l1 likewise always becomes the scrim colour at
            // 0.7 alpha. l, f and function1 change only when their omission bits are set, becoming
            // sheetColor, NaN and SHEET_CONTENT respectively.
            val topRounded = Shapes.roundedCorners(24.0f, 24.0f, 0.0f, 0.0f, 12)
            i7 = i4 and 0x1c00.inv()
            if ((i1 and 0x10) != 0) {
                l = (e1.consume(PaletteLocals.PALETTE) as ColorPalette).sheetColor
                i7 = i4 and 0xfc00.inv()
            }
            l1 = Colors.copyAlpha(0.7f, Colors.SCRIM_COLOR)
            if (i5 != 0) {
                f = Float.NaN
            }
            if (i6 != 0) {
                function2 = ComposableDefaults.SHEET_CONTENT
            }
            shape2 = topRounded
        }
        e1.endDefaults()
        // The coroutine scope is created once with EmptyCoroutineContext and kept in this slot, so
        // the body lambda sees the same scope across recompositions.
        var o = e1.rememberedValue()
        if (o === ComposerCompanion.EMPTY) {
            o = Effects.createScope(EmptyCoroutineContext, e1)
            e1.updateRememberedValue(o)
        }
        val scope = o as ScopeHandle
        val dragHandle = ComposableDefaults.DRAG_HANDLE
        function3 = function2
        val content = ComposableLambdaFactory.composableLambda(
            -1990094704, SheetBodyContentLambda(scope, state2, function, l, shape2, function3, e), e1
        )
        // Shifting and masking re-place this function's slots at the positions of the matching
        // sheet parameters. For instance, 0x3fe keeps the first three slots, where function, ku1
        // and state2 are passed in the same order.
        val i8 = i7 shl 9
        BottomSheets.sheet(
            function, ku1, state2, f, false, shape2, l, 0L, l1, dragHandle, null, null, content, e1,
            (i7 and 0x3fe) or ((i7 shr 12) and 0x1c00) or ((i7 shl 6) and 0x380000) or (0xe000000 and i8) or
                (i8 and 0x70000000)
        )
    } else {
        e1.skipToGroupEnd()
        shape2 = shape
        function3 = function2
    }
    val restartScope = e1.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = BottomSheetRestartLambda(function, ku1, state2, shape2, l, l1, f, function3, e, i, i1)
    }
}

/**
 * Draws a column clipped to shape2 and filled with l, composing function1 first and then r in the
 * column scope. Bits of i1 mark omitted arguments: 1 modifier, 2 l, 4 shape and 8 function.
 */
fun ContentBlock(
    modifier: Modifier,
    l: Long,
    shape: androidx.compose.ui.graphics.Shape,
    function: Function2<UiComposer, Int, *>,
    r: ActionContent,
    e: UiComposer,
    i: Int,
    i1: Int,
) {
    var l = l
    e.startRestartGroup(-649115352)
    val i2 = i1 and 1
    var ku1 = modifier
    val i3 = if (i2 != 0) {
        i or 6
    } else if ((i and 6) == 0) {
        i or (if (e.changed(modifier)) 4 else 2)
    } else {
        i
    }
    val i4 = if ((i1 and 2) == 0 && e.changed(l)) 32 else 16
    val i5 = i3 or i4
    var shape2 = shape
    val i6 = if ((i1 and 4) == 0) {
        if (e.changed(shape)) 256 else 128
    } else {
        128
    }
    val i7 = i5 or i6
    val i8 = i1 and 8
    var function1 = function
    var i9 = if (i8 != 0) i7 or 0xc00 else i7 or (if (e.changedInstance(function)) 2048 else 1024)
    // 9362 is 2 + 16 + 128 + 1024 for the four checked slots. r is never checked, so a new r alone
    // does not rerun an otherwise unchanged call.
    if (e.shouldExecute(i9 and 1, (i9 and 0x2493) != 9362)) {
        e.startDefaults()
        if ((i and 1) != 0 && !e.defaultsInvalid) {
            e.skipToGroupEnd()
            if ((i1 and 2) != 0) {
                i9 = i9 and 0x70.inv()
            }
            if ((i1 and 4) != 0) {
                i9 = i9 and 0x380.inv()
            }
        } else {
            // Each default applies only when its omission bit is set: a bare Modifier, the palette
            // surfaceColor, 24, 24, 0, 0 corner radii, and COLUMN_HEADER.
            ku1 = if (i2 != 0) Modifier else ku1
            if ((i1 and 2) != 0) {
                l = (e.consume(PaletteLocals.PALETTE) as ColorPalette).surfaceColor
                i9 = i9 and 0x70.inv()
            }
            if ((i1 and 4) != 0) {
                shape2 = Shapes.roundedCorners(24.0f, 24.0f, 0.0f, 0.0f, 12)
                i9 = i9 and 0x380.inv()
            }
            if (i8 != 0) {
                function1 = ComposableDefaults.COLUMN_HEADER
            }
        }
        e.endDefaults()
        // Clipping comes before the background, so the fill is bounded by shape2's corners.
        val b = Backgrounds.background(ClipModifiers.clip(ku1, shape2), l, Backgrounds.DEFAULT_SHAPE)
        val a = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.COLUMN_HORIZONTAL, e, 0)
        val hashCode = e.compoundKeyHash.hashCode()
        val locals = e.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(e, b)
        e.startReusableNode()
        if (e.inserting) {
            e.createNode(NodeConstructors.CONSTRUCTOR)
        } else {
            e.useNode()
        }
        NodeUpdater.set(e, a, NodeSetters.SET_MEASURE_POLICY)
        NodeUpdater.set(e, locals, NodeSetters.SET_LOCALS)
        NodeUpdater.set(e, hashCode, NodeSetters.SET_HASH)
        NodeUpdater.markChanged(e)
        NodeUpdater.set(e, materialized, NodeSetters.SET_MODIFIER)
        // (i9 shr 9) and 0xe moves function's own slot from 0x1c00 down to 0xe, the first-slot
        // position of the flag word passed to it.
        function1.invoke(e, (i9 shr 9) and 0xe)
        val integer: Int = 54
        r.invoke(ColumnScopeImpl.INSTANCE, e, integer)
        e.end(true)
    } else {
        e.skipToGroupEnd()
    }
    val scope = e.endRestartGroup()
    if (scope != null) {
        scope.block = ContentBlockRestart(ku1, l, shape2, function1, r, i, i1)
    }
}

/**
 * Adds i by sifting up. The new slot b starts at the end, each smaller parent is moved down into
 * it, and i is written where the first parent at least as large is found. Only slot 0 and the last
 * slot are compared for duplicates, so a value equal to an inner entry is still added. For
 * example, inserting 7 into [8, 5, 3] gives [8, 7, 3, 5].
 */
fun heapInsert(j: IntHeap, i: Int) {
    val i2 = j.size
    if (i2 != 0 && (j.get(0) == i || j.get(j.size - 1) == i)) {
        return
    }
    var b = j.size
    j.add(i)

    var i3: Int
    while (true) {
        if (b > 0) {
            // ((b + 1) ushr 1) - 1 equals (b - 1) / 2 for positive b; for example, 3 gives 1 and 1
            // gives 0.
            i3 = ((b + 1) ushr 1) - 1
            val a = j.get(i3)
            // Ties stop the climb, so an equal value stays below the existing one.
            if (i <= a) {
                break
            }
            j.set(b, a)
            b = i3

        } else {
            break
        }
    }
    // The hole left by the climb receives i, or the appended slot does when no parent moved.
    j.set(b, i)
}

/**
 * Takes three points as x, y pairs from the first six entries and ignores the rest. It returns the
 * absolute area as the shoelace sum halved, and fewer than six entries give 0. For example, (0,
 * 0), (4, 0), (0, 3) gives 12 * 0.5 = 6.
 */
fun computeTriangleArea(fs: FloatArray): Float {
    if (fs.size < 6) {
        return 0f
    }
    val f = fs[0]
    val f2 = fs[1]
    val f3 = fs[2]
    val f4 = fs[3]
    val f5 = fs[4]
    val f6 = fs[5]
    // The bracketed sum is twice the signed area and is negative for one winding order, hence the
    // sign flip below.
    val f7 = (f3 * f6 + (f2 * f5 + f * f4) - f4 * f5 - f2 * f3 - f * f6) * 0.5f
    return if (f7 < 0f) -f7 else f7
}

/**
 * Returns view1's bounds in view's coordinate space by subtracting the two screen positions and
 * adding view1's size. For example, view at (100, 200) and view1 at (130, 260) with size 50 by 20
 * give Rect(30, 60, 80, 80).
 */
fun getRelativeBounds(view: View, view1: View): Rect {
    val array = IntArray(2)
    view1.getLocationOnScreen(array)
    val i = array[0]
    val i2 = array[1]
    val array2 = IntArray(2)
    view.getLocationOnScreen(array2)
    val i3 = array2[0]
    val i4 = array2[1]
    val i5 = i - i3
    val i6 = i2 - i4
    val i7 = view1.width + i5
    val i8 = view1.height + i6
    return Rect(i5, i6, i7, i8)
}

fun currentThreadId(): Long {
    val thread = Thread.currentThread()
    return thread.id
}

/**
 * The result is a Float and is not rounded, so callers that need whole pixels must round or
 * truncate it.
 */
fun dpToPx(context: Context, i: Int): Float {
    val i = i
    // Example: 8 on a 2.0 density screen gives 16.0.
    val f = TypedValue.COMPLEX_UNIT_DIP
    val resources = context.resources
    val displayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(f, i.toFloat(), displayMetrics)
}

fun areLongsEqual(l: Long, l1: Long): Boolean {
    val l = l
    val l2 = l1
    return l == l2
}

/** Glance's fill of the parent's height. */
fun withPlaceholderColor(xc: ItemState2): ItemState2 = xc.glanceFillMaxHeight()

/**
 * Applies the width fill first and then the height fill to xc, so the result fills its parent in
 * both directions.
 */
fun withPlaceholderTint(xc: ItemState2): ItemState2 {
    val withOpaqueColor = withOpaqueColor(xc)
    return withPlaceholderColor(withOpaqueColor)
}

/** Glance's fill of the parent's width. */
fun withOpaqueColor(xc: ItemState2): ItemState2 = xc.glanceFillMaxWidth()


/**
 * Looks up android.R.id.content from the root view. When it is absent, the root itself is returned
 * if it is a ViewGroup other than view, and null otherwise. So a view that is its own root and
 * lacks that id yields null.
 */
fun findContentRoot(view: View): ViewGroup? {
    val rootView = view.rootView
    val viewById = rootView.findViewById<ViewGroup>(android.R.id.content)
    if (viewById != null) {
        return viewById
    }
    if (rootView !== view && rootView is ViewGroup) {
        return rootView
    }
    return null
}


/** Glance's fixed height of [f] dp. */
fun withScaledAlpha(xc: ItemState2, f: Float): ItemState2 = xc.glanceHeight(androidx.compose.ui.unit.Dp(f))
