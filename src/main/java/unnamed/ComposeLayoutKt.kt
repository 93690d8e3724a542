/*
 * Builds Compose UI pieces by driving a Composer directly: a logo-or-title row, a meta row with a
 * season count, a release label and a purchase button that DetailSection stacks in a column, plus
 * badge and icon buttons and a container that hosts a view. Each composable opens a restart group
 * and packs per-argument change bits into an Int. It then either emits nodes or skips to the group
 * end, and hands a scope object to endRestartGroup so the runtime can call it again. Most nodes
 * are emitted the same way: startReusableNode, then createNode on insert or useNode on reuse, then
 * measure policy, local scope, key hash, a Unit step and the modifier through
 * updateCompositionValue, then children and end(true). The file also holds forwarders to
 * NodeUpdater, error-text helpers, an identity-matrix test and a hash-based sampling check.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ComposeLayoutKt")
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable


import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import android.graphics.Color
import android.os.SystemClock
import android.util.Base64
import kotlin.text.Charsets
import net.cj.cjhv.gs.tving.R
import java.nio.charset.StandardCharsets
import java.util.Locale

const val ZERO_OFFSET = 0

const val ZERO_INDEX = 0

/**
 * Passes every argument straight to CommonViews.loadingView, so the caller's changed and defaults
 * bits reach it unchanged.
 */
fun loadingView(modifier: Modifier?, fillMax: Boolean, dim: Boolean, composer: Composer, changed: Int, defaults: Int) =
    CommonViews.loadingView(modifier, fillMax, dim, composer, changed, defaults)

/**
 * Uses three remembered slots in a fixed order: a state cell keyed on the current lifecycle owner,
 * an observer lambda keyed on that cell and owner, and an effect lambda keyed on the cell and
 * state.ordinal. The observer goes to a disposable effect, the effect lambda to a launched effect,
 * and the cell is returned. Each rememberedValue read takes the next slot, so these reads must
 * happen in the same order on every pass.
 */
fun rememberStableState(state: LifecycleState, composer: Composer): StateHolder {
    val owner = composer.consume(LifecycleLocals.owner) as LifecycleOwner
    // A different owner makes the cell be replaced by a fresh mutableStateOf(null), dropping
    // whatever the old cell held.
    val ownerChanged = composer.changed(owner)
    var remembered = composer.rememberedValue()
    val empty = Composer.Empty
    if (ownerChanged || remembered === empty) {
        remembered = androidx.compose.runtime.mutableStateOf<Any?>(null)
        composer.updateRememberedValue(remembered)
    }
    val holder = remembered as StateHolder
    // Uses or, not ||, so both changedInstance calls run on every pass; each change check reads a
    // slot, and skipping one would shift the slots read after it.
    val observerInvalid = composer.changedInstance(holder) or composer.changedInstance(owner)
    var observer = composer.rememberedValue()
    if (observerInvalid || observer === empty) {
        observer = ObserverLambda(25, owner, holder)
        composer.updateRememberedValue(observer)
    }
    Effects.disposableEffect(holder, owner, observer as Function1<*, *>, composer)
    // Keyed on the enum ordinal, so moving from one LifecycleState constant to another rebuilds
    // the effect lambda before it reaches launchedEffect.
    val effectInvalid = composer.changedInstance(holder) or composer.changed(state.ordinal)
    var effect = composer.rememberedValue()
    if (effectInvalid || effect === empty) {
        effect = EffectLambda(holder, state, null, 24)
        composer.updateRememberedValue(effect)
    }
    Effects.launchedEffect(holder, state, effect as Function2<*, *, *>, composer)
    return holder
}

/**
 * Applies Unit with UnitSetterLambda(7) through composer.apply on every call, with no
 * remembered-value check, unlike updateCompositionValue below.
 */
fun sideEffectUnit(composer: Composer) {
    composer.apply(Unit, UnitSetterLambda(7) as Function2<Any?, Any?, Unit>)
}

/** Updater.set under the names the compiled Java layouts call through this file. */
fun set(composer: Composer, value: Any?, setter: Any?) = NodeUpdater.set(composer, value, setter)
/**
 * All these aliases share NodeUpdater.set, so a change there reaches every name the layouts call.
 */
fun setValue(composer: Composer, value: Any?, setter: Any?) = NodeUpdater.set(composer, value, setter)
fun updateNode(composer: Composer, value: Any?, setter: Any?) = NodeUpdater.set(composer, value, setter)
fun update(composer: Composer, value: Any?, setter: Any?) = NodeUpdater.set(composer, value, setter)
fun functionReference(composer: Composer, value: Any?, setter: Any?) = NodeUpdater.set(composer, value, setter)
/**
 * JvmName changes only the bytecode name; Kotlin callers still write setNodeValue.
 */
@JvmName("I") fun setNodeValue(composer: Composer, value: Any?, setter: Any?) = NodeUpdater.set(composer, value, setter)

/** The composite key hash of the node being built, set like its other values. */
fun setKeyHash(composer: Composer, hash: Int) =
    NodeUpdater.set(composer, hash, NodeSetters.setCompositeKeyHash)

/** The key-hash step between a node's values and its modifier: the hash is already set with the values, so nothing is left. */
fun update(composer: Composer) = NodeUpdater.updateKeyHash(composer)
/**
 * Like update(composer), each of these one-argument aliases only calls NodeUpdater.updateKeyHash;
 * update and updateNode also exist with three parameters, and Kotlin picks the overload by
 * argument count.
 */
fun updateNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
@JvmName("F") fun keyHashStep(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun applyKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun applyCompositeKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun applyPendingKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun applyPendingUpdates(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun applyUpdates(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun commit(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun commitNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun endNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun endLayoutNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun finish(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun finishNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun markUpdated(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun prepareNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun prepareUpdate(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun startNode(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun syncCompositeKey(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun syncCompositeKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun syncKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
fun updateKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)

/** The shorts player's icon-and-label button (ComposeNodes.iconLabelButton) under the name the Java layouts call. */
fun optionButton(iconRes: Int?, label: String, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, iconSize: Float, composer: Composer, changed: Int, mask: Int) =
    ComposeNodes.iconLabelButton(iconRes, label, onClick, modifier, iconSize, composer, changed, mask)

/**
 * Writes a node property only when needed: it stores the value in the next remembered slot and
 * queues setter with that value through composer.apply. Calls must happen in the same order on
 * each pass, since each call reads one slot.
 */
fun updateCompositionValue(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
    // While inserting the slot is new, so the value is always stored and applied. On recomposition
    // an equals() match with the stored value returns early; for example, passing the same measure
    // policy object again skips the setter.
    if (!composer.inserting && composer.rememberedValue() == value) {
        return
    }
    composer.updateRememberedValue(value)
    composer.apply(value, setter as Function2<Any?, Any?, Unit>)
}

/**
 * Returns null for a null cause; otherwise joins the message and the stack frames with line
 * breaks.
 */
fun stackTraceText(cause: Throwable?): String? {
    if (cause != null) {
        val message = cause.message
        val stackTrace = cause.stackTrace
        // A null message prints as the text "null". Each frame is rendered by its toString, one
        // per line, so message "boom" with two frames gives "boom" followed by those two frame
        // lines.
        return "$message\n${stackTrace.joinToString("\n")}"
    }
    return null
}

/**
 * Turns the code into decimal text (404 becomes "404"), pairs it with the stack text, which is
 * null when cause is null, and returns the text of the object ColorUtils.errorOf builds.
 */
fun formatErrorWithCode(code: Int, cause: Throwable?): String {
    return ColorUtils.errorOf(code.toString(), stackTraceText(cause)).text
}

/**
 * Tests a flat 4×4 float matrix for the identity: ones at indices 0, 5, 10 and 15 and zeros
 * everywhere else.
 */
fun isIdentityMatrix(matrix: FloatArray): Boolean {
    // Arrays under 16 entries return false instead of indexing past their end; longer arrays are
    // judged on their first 16 entries alone.
    if (matrix.size < 16) return false
    // Exact comparison: 1.0000001f fails, -0.0f equals 0f under IEEE comparison, and a NaN entry
    // fails.
    return matrix[0] == 1f &&
            matrix[1] == 0f &&
            matrix[2] == 0f &&
            matrix[3] == 0f &&

            matrix[4] == 0f &&
            matrix[5] == 1f &&
            matrix[6] == 0f &&
            matrix[7] == 0f &&

            matrix[8] == 0f &&
            matrix[9] == 0f &&
            matrix[10] == 1f &&
            matrix[11] == 0f &&

            matrix[12] == 0f &&
            matrix[13] == 0f &&
            matrix[14] == 0f &&
            matrix[15] == 1f
}

// xxHash32 (seed 0) of the UTF-8 bytes, scaled to a bucket in [0, 1) and compared with the ratio
fun String.isInSampleBucket(ratio: Double): Boolean {
    // Hashes UTF-8 bytes, not chars, so a non-ASCII character adds two to four bytes to the
    // length.
    val bytes = this.toByteArray(Charsets.UTF_8)
    val length = bytes.size
    var offset: Int
    val seedHash: Int
    // Inputs of 16 bytes or more go through four accumulator lanes, each taking one little-endian
    // 4-byte word per 16-byte block; shorter inputs skip the lanes and start from a single fixed
    // seed.
    if (length >= 16) {
        var lane1 = 606290984
        var lane4 = 1640531535
        offset = 0
        var lane3 = 0
        var lane2 = -2048144777
        // Runs while a full 16-byte block remains; 40 bytes run two blocks (offsets 0 and 16) and
        // leave offset 32 for the tail loops.
        while (offset <= length - 16) {
            lane1 = ContentParts.xxhRound(lane1, ContentParts.readIntLe(offset, bytes))
            lane2 = ContentParts.xxhRound(lane2, ContentParts.readIntLe(offset + 4, bytes))
            lane3 = ContentParts.xxhRound(lane3, ContentParts.readIntLe(offset + 8, bytes))
            lane4 = ContentParts.xxhRound(lane4, ContentParts.readIntLe(offset + 12, bytes))
            offset += 16
        }
        // Rotating the lanes by 1, 7, 12 and 18 bits and summing them folds the four lanes into
        // one value.
        val rotated1 = Integer.rotateLeft(lane1, 1)
        val sum2 = Integer.rotateLeft(lane2, 7) + rotated1
        val sum3 = Integer.rotateLeft(lane3, 12) + sum2
        seedHash = Integer.rotateLeft(lane4, 18) + sum3
    } else {
        offset = 0
        seedHash = 374761393
    }
    // The total byte length is added, not the remaining length, so inputs with equal tails but
    // different lengths hash apart.
    var hash = seedHash + length
    // Mixes in the remaining whole 4-byte words; with 40 bytes it takes offsets 32 and 36 and
    // leaves nothing for the byte loop.
    while (offset <= length - 4) {
        hash = 668265263 * Integer.rotateLeft(ContentParts.readIntLe(offset, bytes) * -1028477379 + hash, 17)
        offset += 4
    }
    // Mixes in the last 0 to 3 bytes one at a time, each masked with 0xff so a negative Java byte
    // enters as 128 to 255.
    while (offset < length) {
        hash = -1640531535 * Integer.rotateLeft((bytes[offset].toInt() and 0xff) * 374761393 + hash, 11)
        offset++
    }
    // Final avalanche of shift, xor and multiply steps, so inputs that differ in one bit spread
    // across the whole 32-bit range.
    var mixed = ((hash ushr 15) xor hash) * -2048144777
    mixed = (mixed xor (mixed ushr 13)) * -1028477379
    // The 0xffffffff mask reads the hash as unsigned. Times 31 it stays below 2^37, so the Long
    // cannot overflow, and the unsigned remainder by 1,000,000 gives a bucket from 0 to 999999.
    val bucket = java.lang.Long.remainderUnsigned(((mixed xor (mixed ushr 16)).toLong() and 0xffffffffL) * 31L, 1000000L)
    // Divides by 1e6 to land in [0, 1). Bucket 250000 gives 0.25, so ratio 0.3 returns true and
    // 0.2 false. A ratio of 0 or less never matches, one above 0.999999 always does, and a given
    // string always lands in the same bucket.
    return UnsignedMath.ulongToDouble(bucket) / 1.0E6 < ratio
}

/**
 * Renders InputControls.field with value and options and a remembered change callback built from
 * state and content. Change bits for state, value, options and content are packed first.
 */
fun ControlledField(
    state: FieldState,
    value: FieldValue?,
    options: FieldOptions,
    modifier: Modifier?,
    content: ComposableContent?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(359107962)
    var flags: Int
    // When the caller left slot 0 (bits 1–2) unknown, state is compared here. Bit 3 of changed
    // picks an instance comparison over equals, and the result sets 4 for different or 2 for same.
    if ((changed and 6) == 0) {
        flags = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(value)) 32 else 16)
    }
    // Options gets 256 or 128 in slot 2 the same way. Slot 3 (bits 10–11) is forced to 0xc00, so
    // no comparison is made for the modifier.
    var allFlags = (if ((changed and 0x180) == 0) flags or (if (composer.changed(options)) 256 else 128) else flags) or 0xc00
    if ((changed and 0x6000) == 0) {
        allFlags = allFlags or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    val modifierUsed: Modifier?
    if (composer.shouldExecute(allFlags and 1, (allFlags and 0x2493) != 9362)) {
        // The callback is rebuilt when state reads different (4), when bit 3 is set and state is a
        // new instance, or when content's slot reads 16384.
        val invalid = ((allFlags and 0xe) == 4 || ((allFlags and 8) != 0 && composer.changedInstance(state))) ||
                (0xe000 and allFlags) == 16384
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = FieldChangeLambda(1, state, content)
            composer.updateRememberedValue(remembered)
        }
        val onChange = remembered as Function1<*, *>
        val emptyModifier = Modifier
        // The callee's changed Int moves this function's slot 3 (bits 10–12) into slot 0, to match
        // the modifier passed first, and keeps value and options in slots 1 and 2.
        InputControls.field(
            emptyModifier, value, options, false, null, null, null, false, null, onChange, composer,
            ((allFlags shr 9) and 0xe) or (allFlags and 0x70) or (allFlags and 0x380), 504
        )
        modifierUsed = emptyModifier
    } else {
        composer.skipToGroupEnd()
        modifierUsed = modifier
    }

    // The scope object carries the arguments so the runtime can call this function again when its
    // group is invalidated. endRestartGroup returns null when no scope is needed, and then nothing
    // is set.
    composer.endRestartGroup()?.updateScope = ControlledFieldScope(state, value, options, modifierUsed, content, changed, 8)
}

/**
 * Draws a circular progress indicator in the theme's accent colour, at size 72 with stroke 6 when
 * large and emphasized are both true, otherwise at size 40 with stroke 4.
 */
fun Divider(
    modifier: Modifier?,
    large: Boolean,
    emphasized: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1292868327)
    // Defaults bit 0 marks an omitted modifier, bit 1 large and bit 2 emphasized. An omitted
    // argument sets its slot to 6, 0x30 or 0x180 instead of being compared.
    val defaultModifier = defaults and 1
    val flags1 = if (defaultModifier != 0) changed or 6 else changed or (if (composer.changed(modifier)) 4 else 2)

    val defaultLarge = defaults and 2
    val flags2 = if (defaultLarge != 0) flags1 or 0x30 else flags1 or (if (composer.changed(large)) 32 else 16)

    val defaultEmphasized = defaults and 4
    val flags3 = if (defaultEmphasized != 0) flags2 or 0x180 else flags2 or (if (composer.changed(emphasized)) 256 else 128)

    var mutableModifier = modifier
    var mutableLarge = large
    var mutableEmphasized = emphasized

    // Can skip only when bit 0 is clear and bits 1, 4 and 7 are set; three unchanged arguments
    // give 2|16|128 = 146.
    if (composer.shouldExecute(flags3 and 1, (flags3 and 0x93) != 146)) {
        if (defaultModifier != 0) {
            mutableModifier = Modifier
        }
        if (defaultLarge != 0) {
            mutableLarge = false
        }
        if (defaultEmphasized != 0) {
            mutableEmphasized = false
        }

        // Needs both flags: large=true with emphasized=false still gives size 40 and stroke 4.
        val isLarge = mutableLarge && mutableEmphasized

        ProgressIndicators.circular(
            SizeModifiers.size((mutableModifier ?: androidx.compose.ui.Modifier), if (isLarge) 72.0f else 40.0f),
            (composer.consume(ThemeColors.local) as ComposeTheme).accentColor,
            if (isLarge) 6.0f else 4.0f,
            0L,
            0,
            0.0f,
            composer,
            0,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }

    // When the body ran, the scope gets the values after defaults were filled in, together with
    // the original defaults bits.
    composer.endRestartGroup()?.updateScope = DividerScope(changed, defaults, mutableModifier, mutableLarge, mutableEmphasized)
}

/**
 * Emits one layout node with the given measure policy, materialized modifier and key hash, then
 * runs content inside it, so the nodes content emits become its children.
 */
fun ScaffoldContent(
    modifier: Modifier?,
    content: ComposableContent?,
    measurePolicy: MeasurePolicy?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1663319424)
    // content is never compared; only modifier (4 or 2) and measurePolicy (256 or 128) feed the
    // skip test.
    val flags = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(measurePolicy)) 256 else 128)

    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        // Integer.hashCode of an int is the int itself, so this is the raw composite key hash.
        val compositeKeyHash = Integer.hashCode(ComposerHelpers.currentCompositeKeyHash(composer))
        val outerModifier = ModifierMaterializer.materialize(composer, (modifier ?: androidx.compose.ui.Modifier))
        val localScope = composer.currentCompositionLocalScope()

        // Opens the node group. On first composition a node comes from the factory; afterwards the
        // existing node is reused, and the setters below update it.
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, measurePolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)

        val initializer = NodeInitializer(1)
        // Applied only while inserting, so the initializer runs once per created node and never on
        // recomposition.
        if (composer.inserting) {
            composer.apply(Unit, InitializerLambda(initializer, 8, 0.toByte()) as Function2<Any?, Any?, Unit>)
        }
        sideEffectUnit(composer)

        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)
        updateCompositionValue(composer, compositeKeyHash, ComposeSetters.compositeKeyHash)

        // content!! throws NullPointerException when content is null; 6 is passed as its changed
        // Int.
        content!!.invoke(composer, 6)

        // end(true) closes the node opened above; it has to come after content so content's nodes
        // end up inside this node.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = ScaffoldScope(modifier, content, measurePolicy, changed, 26)
}

/**
 * Draws a row of height 20 on a rounded chip background: hours, a thin vertical divider, then
 * minutes, each number zero-padded to two digits in its own theme colour and typography style.
 */
fun TimeLabelRow(
    hours: Int,
    minutes: Int,
    changed: Int,
    composer: Composer,
    modifier: Modifier?
) {
    composer.startRestartGroup(1425983675)
    // Hours, minutes and modifier take slots 0, 1 and 2; skipping needs all three unchanged,
    // giving 2|16|128 = 146 under the mask.
    val flags = changed or (if (composer.changed(hours)) 4 else 2) or (if (composer.changed(minutes)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128)

    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        val sized = SizeModifiers.height((modifier ?: androidx.compose.ui.Modifier), 20.0f)
        val colorsKey = ThemeColors.local
        val padded = Spacing.symmetric(
            8.0f, 0.0f, 2,
            ShapeUtils.background(sized, (composer.consume(colorsKey) as ComposeTheme).chipBackground, ComposeDimens.roundedCorner(10.0f))
        )
        // Children are spaced by 4 and centred vertically.
        val rowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4.0f)), BoxAlignment.centerVertically, composer, 54)
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val outerModifier = ModifierMaterializer.materialize(composer, padded)

        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, rowPolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)
        updateCompositionValue(composer, hashCode, ComposeSetters.compositeKeyHash)
        sideEffectUnit(composer)
        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)

        // %02d pads to at least two digits: 7 gives "07", 12 stays "12", 123 stays "123" and -5
        // gives "-5". The digit characters follow the default locale.
        val hoursText = String.format(Locale.getDefault(), "%02d", hours)
        val hourColor = (composer.consume(colorsKey) as ComposeTheme).hourText
        val typographyKey = AppTypography.local
        Text.render(
            hoursText, null, hourColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typographyKey) as TypographyScale).hourStyle, composer, 0, 0, 131066
        )

        // A width-1 divider between the numbers, coloured with the theme separator colour.
        DrawModifiers.verticalDivider(
            SizeModifiers.width(Spacing.symmetric(0.0f, 6.0f, 1, Modifier), 1.0f),
            0.0f,
            (composer.consume(colorsKey) as ComposeTheme).separatorColor,
            composer,
            6,
            2
        )

        Text.render(
            String.format(Locale.getDefault(), "%02d", minutes), null,
            (composer.consume(colorsKey) as ComposeTheme).minuteText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typographyKey) as TypographyScale).minuteStyle, composer, 0, 0, 131066
        )

        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = TimeLabelScope(hours, minutes, changed, 0, modifier)
}

/**
 * Shows a row with the meta label followed by each non-empty detail item, each preceded by a small
 * dot Spacer. The last item becomes a season-count string chosen by content type.
 */
fun SeasonCountRow(
    contentType: PreReleaseContentType,
    metaText: String?,
    detailItems: List<*>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2020515676)

    val flags = (if (composer.changed(contentType.ordinal)) 4 else 2) or changed or
            (if (composer.changed(metaText)) 32 else 16) or (if (composer.changed(detailItems)) 256 else 128)

    // The mask includes bit 10 (modifier), which nothing here sets by comparison, so skipping
    // depends on the caller passing it; DetailSection passes 3072 (0xc00).
    if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
        val vertical = BoxAlignment.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, vertical, composer, 48)
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val outerModifier = ModifierMaterializer.materialize(composer, (modifier ?: androidx.compose.ui.Modifier))

        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, rowPolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)
        updateCompositionValue(composer, hashCode, ComposeSetters.compositeKeyHash)
        sideEffectUnit(composer)
        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)

        // (flags shr 3) and 0xe moves metaText's slot (bits 4–6) into the callee's slot 0.
        PreReleaseParts.titleLabel(metaText, composer, (flags shr 3) and 0xe)

        // A replaceable group wraps the loop so a changed item count re-lays out only this part of
        // the row.
        composer.startReplaceableGroup(1549025248)

        detailItems.forEachIndexed { index, item ->
            var label = item as String
            // Empty items get no dot and no text. ["HD", "", "3"] gives the label, dot, "HD", dot,
            // then the season text built from "3".
            if (label.length != 0) {
                Spacer(Spacing.symmetric(6.0f, 0.0f, 2, Modifier), composer, 6)

                // Only the last index is formatted as a season count, so an empty last item means
                // no season text at all.
                if (index == detailItems.size - 1) {
                    composer.startReplaceableGroup(820313358)
                    val ordinal = contentType.ordinal

                    // Ordinal 0 picks the program string and 1 the movie string; any other ordinal
                    // throws whatever CommonHelpers.groupedNoWhenBranch returns.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw CommonHelpers.groupedNoWhenBranch(-951137608, composer, false)
                        }

                        composer.startReplaceableGroup(-951132216)
                        label = ComposeResources.formatString(R.string.pre_release_detail_meta_movie_season_count, arrayOf<Any?>(label), composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-951135926)
                        label = ComposeResources.formatString(R.string.pre_release_detail_meta_program_season_count, arrayOf<Any?>(label), composer)
                        composer.end(false)
                    }
                } else {
                    // The other branch opens its own group with a different key, so the two shapes
                    // never share slots; the shared end(false) below closes whichever group was
                    // opened.
                    composer.startReplaceableGroup(820314608)
                }

                composer.end(false)
                BodyText(label, composer, 0)
            }
        }

        // The first end closes the loop's group and the second closes the row node.
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = SeasonCountScope(contentType, metaText, detailItems, modifier, changed, 5)
}

/**
 * Shows a leading icon and, padded by 8 after it, the text at 16 sp bold in the primary colour.
 */
fun TitleText(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String?
) {
    composer.startRestartGroup(1453194923)

    val flags = changed or (if (composer.changed(text)) 4 else 2)

    // The modifier slot (bits 4–6) is not compared here. DetailSection passes 48 (0x30), which
    // sets bit 4, so only the text decides skipping.
    if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        val vertical = BoxAlignment.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, vertical, composer, 48)
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val outerModifier = ModifierMaterializer.materialize(composer, (modifier ?: androidx.compose.ui.Modifier))

        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, rowPolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)
        updateCompositionValue(composer, hashCode, ComposeSetters.compositeKeyHash)
        sideEffectUnit(composer)
        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)

        PreReleaseParts.leadingIcon(0, composer)
        val padded = Spacing.sides(Modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val fontSize = TextUnits.sp(16)
        val weight = FontWeight(700)
        Text.render(
            text,
            padded,
            (composer.consume(ThemeColors.local) as ComposeTheme).primaryText,
            TextUnits.packed(fontSize),
            weight,
            null,
            0L,
            null,
            TextAlignValue(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            (flags and 0xe) or 0x186030,
            0,
            261032
        )

        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = TitleScope(text, modifier, changed, 29)
}

/**
 * Draws a circle of size 2 filled with the accent colour. Nothing is compared here, so skipping
 * rests only on the caller's changed bits.
 */
fun Spacer(
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1497721353)

    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val sized = SizeModifiers.size((modifier ?: androidx.compose.ui.Modifier), 2.0f)
        val color = (composer.consume(ThemeColors.local) as ComposeTheme).accentColor
        LayoutHelpers.spacer(composer, ShapeUtils.background(sized, color, Shapes.CIRCLE))
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = SpacerScope(modifier, changed, 29)
}

/**
 * Shows the text at 14 sp, weight 400, in the theme's secondary colour; only text is compared for
 * skipping.
 */
fun BodyText(
    text: String?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2132320074)

    val flags = changed or (if (composer.changed(text)) 4 else 2)

    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
        Text.render(
            text,
            null,
            (composer.consume(ThemeColors.local) as ComposeTheme).secondaryText,
            TextUnits.packed(TextUnits.sp(14)),
            FontWeight(400),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            (0xe and flags) or 0x186000,
            0,
            262058
        )
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = BodyScope(text, changed, 17)
}

/**
 * Shows the title image when imageUrl is non-empty, otherwise the title as 24 sp bold text in the
 * primary colour.
 */
fun InfoRow(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    imageUrl: String?,
    title: String?
) {
    composer.startRestartGroup(909133859)

    val flags = changed or (if (composer.changed(imageUrl)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128)

    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        // imageUrl!! throws NullPointerException when imageUrl is null.
        if (imageUrl!!.length > 0) {
            composer.startReplaceableGroup(-56853895)
            // Repacks slots for the callee: imageUrl stays in slot 0 and the modifier's bits 7–9
            // move to bits 4–6.
            PreReleaseParts.titleImage(((flags shr 3) and 0x70) or (flags and 0xe), composer, modifier, imageUrl)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-56771621)
            val fontSize = TextUnits.sp(24)
            val weight = FontWeight(700)
            Text.render(
                title,
                null,
                (composer.consume(ThemeColors.local) as ComposeTheme).primaryText,
                TextUnits.packed(fontSize),
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                ((flags shr 3) and 0xe) or 0x186000,
                0,
                262058
            )
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = InfoRowScope(imageUrl, title, modifier, changed, 2)
}

/**
 * Stacks a column: status badges, the logo-or-title row, the meta row with the season count, and
 * the release date label. Spacing depends on whether any badge is shown.
 */
fun DetailSection(
    info: GetContentInfoSuccess,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    // isOriginal is read before the restart group opens; it decides the first badge and the logo
    // row's top padding.
    val showFirstBadge = info.isOriginal
    composer.startRestartGroup(-56979916)

    // Slot 1 is forced to 0x30, so only info's comparison, by equals or by instance when bit 3 is
    // set, decides skipping.
    val flags = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(info) else composer.changedInstance(info)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30

    val modifierUsed: Modifier?
    if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0)
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val emptyModifier = Modifier
        modifierUsed = emptyModifier
        val outerModifier = ModifierMaterializer.materialize(composer, emptyModifier)

        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, columnPolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)
        updateCompositionValue(composer, hashCode, ComposeSetters.compositeKeyHash)
        sideEffectUnit(composer)
        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)

        val showSecondBadge = info.isOnly
        PreReleaseParts.statusBadges(showFirstBadge, showSecondBadge, composer, 0)

        // The logo row gets top padding 10 when either badge shows and 0 when neither does;
        // isOriginal=false with isOnly=false gives 0.
        InfoRow(
            0,
            composer,
            Spacing.sides(emptyModifier, 0.0f, if (!showFirstBadge && !showSecondBadge) 0.0f else 10.0f, 0.0f, 0.0f, 13),
            info.programLogoUrl,
            info.logoTitle
        )

        // gradeCode serves as the meta label and displayFields as the dotted items; 3072 sets the
        // row's modifier slot so it can skip.
        SeasonCountRow(
            info.type,
            info.gradeCode,
            info.displayFields,
            Spacing.sides(emptyModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13),
            composer,
            3072
        )

        // 48 (0x30) fills TitleText's modifier slot, and releasedDate is compared inside it.
        TitleText(48, composer, Spacing.sides(emptyModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13), info.releasedDate)

        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        modifierUsed = modifier
    }

    composer.endRestartGroup()?.updateScope = DetailScope(info, modifierUsed, changed, 26)
}

/**
 * Draws a 112×44 rounded, shadowed button with a thunder icon and the purchase label. Its
 * background comes from colorHex, and a tap hands url to the consumed MessageDispatcher through
 * MessageLambda.
 */
fun PurchaseButton(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    colorHex: String?,
    url: String?
) {
    composer.startRestartGroup(-1074135562)

    // Slot 0 is fixed at 6; colorHex and url are compared into slots 1 and 2.
    val flags = changed or 6 or (if (composer.changed(colorHex)) 32 else 16) or (if (composer.changed(url)) 256 else 128)

    val modifierUsed: Modifier?
    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        val handler = composer.consume(HandlerLocals.local) as MessageDispatcher
        val shape = ComposeDimens.roundedCorner(4.0f)
        val remembered = composer.rememberedValue()
        val empty = Composer.Empty
        // The remembered slot is read first; when it is empty, ComposeMemo.rememberInteraction
        // supplies the source.
        val interactionSource = (if (remembered === empty) ComposeMemo.rememberInteraction(composer) else remembered) as InteractionSource

        val parsedColor: Color2?

        if (colorHex == null) {
            composer.startReplaceableGroup(-2065832395)
            composer.end(false)
            parsedColor = null
        } else {
            composer.startReplaceableGroup(-2065832394)

            // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
            // "#12345", and the theme's purchaseFallback is used instead.
            val primaryValue: Long = try {
                // ORing with 0xff000000 sets the alpha byte of the low 32 bits, so "#80123456"
                // gives low bits 0xFF123456.
                ColorUtils.fromLong(Color.parseColor(colorHex).toLong() or 0xff000000L)
            } catch (e: Exception) {
                (composer.consume(ThemeColors.local) as ComposeTheme).purchaseFallback
            }

            composer.end(false)
            parsedColor = Color2(primaryValue)
        }

        val backgroundColor: Long

        // A null colorHex also falls back to purchaseFallback, so both an unreadable and a missing
        // colour end on the same theme value.
        if (parsedColor == null) {
            composer.startReplaceableGroup(-1452111746)
            backgroundColor = (composer.consume(ThemeColors.local) as ComposeTheme).purchaseFallback
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-1452113792)
            composer.end(false)
            backgroundColor = parsedColor.value
        }

        val ambientColor = ColorUtils.fromInt(1073741824)
        val spotColor = ColorUtils.fromInt(1073741824)
        val emptyModifier = Modifier
        // Modifier order is shadow, width 112, height 44, clip, background and then clickable, so
        // the shadow and the click area follow the clipped rounded shape.
        val shadowed = LayoutHelpers.shadow(emptyModifier, 8.0f, shape, spotColor, ambientColor, 4)
        val sized = SizeModifiers.height(SizeModifiers.width(shadowed, 112.0f), 44.0f)
        val styled = ShapeUtils.background(DrawModifiers.clip(sized, shape), backgroundColor, ShapeUtils.rectangle)
        val indication = composer.consume(androidx.compose.foundation.LocalIndication) as androidx.compose.foundation.Indication
        // onClick is rebuilt when url's slot reads different (256) or the handler is a new
        // instance; or instead of || keeps both checks running on every pass.
        val onClickInvalid = ((flags and 0x380) == 256) or composer.changedInstance(handler)
        var onClick = composer.rememberedValue()

        if (onClickInvalid || onClick === empty) {
            onClick = MessageLambda(url, handler)
            composer.updateRememberedValue(onClick)
        }

        val clickable = (styled).clickable(interactionSource = interactionSource, indication = indication, onClick = onClick as () -> Unit)
        val centerHorizontally = BoxAlignment.centerHorizontally
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4.0f), androidx.compose.ui.Alignment.CenterHorizontally),
            BoxAlignment.centerVertically,
            composer,
            54
        )
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val outerModifier = ModifierMaterializer.materialize(composer, clickable)

        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, rowPolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)
        updateCompositionValue(composer, hashCode, ComposeSetters.compositeKeyHash)
        sideEffectUnit(composer)
        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)

        val icon = PainterResources.painter(R.drawable.ic_circle_thunder_fill, composer, 0)
        val iconTint = Color2.iconTint
        // The icon is size 20 with the fixed Color2.iconTint, and the label below it is 15 sp
        // bold.
        ComposeIcon.icon(icon, null, SizeModifiers.size(emptyModifier, 20.0f), iconTint, composer, 3512, 0)

        Text.render(
            ComposeResources.string(R.string.live_purchase, composer),
            null,
            (composer.consume(ThemeColors.local) as ComposeTheme).primaryText,
            TextUnits.packed(TextUnits.sp(15)),
            FontWeights.BOLD,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            1597440,
            0,
            262058
        )

        composer.end(true)
        modifierUsed = emptyModifier
    } else {
        composer.skipToGroupEnd()
        modifierUsed = modifier
    }

    composer.endRestartGroup()?.updateScope = InfoRowScope(modifierUsed, colorHex, url, changed)
}

/**
 * Hosts InputWidgets.textField for the given state, with two remembered handlers: one built from
 * onChange, state, controller and label, and one built from controller alone.
 */
fun TextFieldWithLabel(
    label: String,
    state: EditorState?,
    controller: EditorModel,
    onChange: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-190708757)
    // Slots are label 0, state 1, controller 2 and onChange 3; slot 4 is forced to 0x6000, so the
    // modifier is never compared.
    val flags = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changedInstance(state)) 32 else 16) or
            (if (composer.changedInstance(controller)) 256 else 128) or (if (composer.changedInstance(onChange)) 2048 else 1024) or
            0x6000

    val modifierUsed: Modifier?
    if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        // True when onChange's slot (0x1c00) reads different (2048) or state is a new instance.
        val stateChanged = ((flags and 0x1c00) == 2048) or composer.changedInstance(state)
        val controllerFlags = flags and 0x380
        // The value handler is rebuilt when label's slot reads different (4), when stateChanged
        // holds, or when controller changed.
        val valueInvalid = ((flags and 0xe) == 4) or
                (stateChanged or (controllerFlags == 256 || composer.changedInstance(controller)))

        var valueHandler = composer.rememberedValue()
        val empty = Composer.Empty
        if (valueInvalid || valueHandler === empty) {
            valueHandler = TextFieldLambda(onChange, state, controller, label)
            composer.updateRememberedValue(valueHandler)
        }
        val onValue = valueHandler as Function1<*, *>

        // The state handler depends only on controller, so a new label or onChange keeps the
        // remembered one.
        val controllerChanged = controllerFlags == 256 || composer.changedInstance(controller)
        var stateHandler = composer.rememberedValue()
        if (controllerChanged || stateHandler === empty) {
            stateHandler = TextFieldStateLambda(controller, 22)
            composer.updateRememberedValue(stateHandler)
        }
        val onState = stateHandler as Function1<*, *>

        val emptyModifier = Modifier
        // ((flags shr 3) and 0xe) moves state's slot into the callee's slot 0, to match state
        // passed first.
        InputWidgets.textField(state, emptyModifier, null, null, onValue, onState, 0.0f, null, composer, ((flags shr 3) and 0xe) or 0x30, 204)
        modifierUsed = emptyModifier
    } else {
        composer.skipToGroupEnd()
        modifierUsed = modifier
    }

    composer.endRestartGroup()?.updateScope = TextFieldScope(label, state, controller, onChange, modifierUsed, changed, 17)
}

/**
 * Draws painter twice in one box sized to size: first a blurred copy tinted with shadowTint, then
 * the icon with its description and tintColor, which lies on top because it is emitted later in
 * the same box.
 */
internal fun IconWithLabel(
    painter: Painter,
    description: String?,
    size: Long,
    modifier: Modifier?,
    tint: Long,
    shadowTint: Long,
    blur: Float,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-1635949963)

    // One 3-bit slot per argument: painter 0, description 1, size 2, modifier 3, tint 4,
    // shadowTint 5, two offset slots 6 and 7 compared against 0f, and blur 8.
    var flags: Int = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changed(size)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // Defaults bit 0x10 marks an omitted tint; its slot is set to 0x6000 and IconDefaults.tint is
    // filled in below.
    val defaultTint = defaults and 0x10
    var tintColor = tint
    if (defaultTint != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changed(tint)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.changed(shadowTint)) 131072 else 65536)
    }
    val defaultOffsetX = defaults and 0x40
    if (defaultOffsetX == 0) {
        if ((changed and 0x180000) == 0) {
            flags = flags or (if (composer.changed(0.0f)) 1048576 else 524288)
        }
    } else {
        flags = flags or 1572864
    }
    val defaultOffsetY = defaults and 0x80
    if (defaultOffsetY != 0) {
        flags = flags or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        flags = flags or (if (composer.changed(0.0f)) 8388608 else 4194304)
    }
    val allFlags = if ((0x6000000 and changed) == 0) flags or (if (composer.changed(blur)) 67108864 else 33554432) else flags

    // Skips only when bit 0 is clear and the 'same' bit of each of the nine slots is set, giving
    // 38347922 under the mask.
    if (composer.shouldExecute(allFlags and 1, (allFlags and 0x2492493) != 38347922)) {
        // Defaults are filled in unless bit 0 of changed is set and the composer reports its
        // defaults still valid; in that case the stored values stand.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            if (defaultTint != 0) {
                tintColor = IconDefaults.tint
            }
            // The offset defaults are read but not used
            if (defaultOffsetX != 0) {
                IconDefaults.blur
            }
            if (defaultOffsetY != 0) {
                IconDefaults.blur
            }
        }
        composer.endDefaults()

        // The offsets added are 0, so a size of 20×20 gives an outer box of 20×20.
        val width = DpSizes.width(size)
        val outerWidth = Math.abs(0.0f) + width
        val height = DpSizes.height(size)
        val outerHeight = Math.abs(0.0f) + height
        val offsetX = if (Dps.compare(0.0f, 0.0f) < 0) Math.abs(0.0f) else 0.0f
        val offsetY = if (Dps.compare(0.0f, 0.0f) < 0) Math.abs(0.0f) else 0.0f

        val sized = SizeModifiers.size((modifier ?: androidx.compose.ui.Modifier), outerWidth, outerHeight)
        val boxPolicy = BoxPolicies.boxMeasurePolicy(BoxAlignment.topStart, false)
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val outerModifier = ModifierMaterializer.materialize(composer, sized)

        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(ComposeNode.nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, boxPolicy, ComposeSetters.measure)
        updateCompositionValue(composer, localScope, ComposeSetters.density)
        updateCompositionValue(composer, hashCode, ComposeSetters.compositeKeyHash)
        sideEffectUnit(composer)
        updateCompositionValue(composer, outerModifier, ComposeSetters.modifier)

        val innerWidth = DpSizes.width(size)
        val innerHeight = DpSizes.height(size)
        val emptyModifier = Modifier
        // The shadow copy keeps the icon's size and is blurred by blur with a null shape.
        val shadowModifier = BlurModifier.blur(
            InputWidgets.offset(SizeModifiers.size(emptyModifier, innerWidth, innerHeight), offsetX + 0.0f, offsetY + 0.0f),
            blur,
            null
        )
        val painterFlags = allFlags and 0xe

        // Shadow call: painter's slot plus shadowTint's bits moved down into the callee's tint
        // slot, with a null description.
        ComposeIcon.icon(painter, null, shadowModifier, shadowTint, composer, 0x38 or painterFlags or ((allFlags shr 6) and 0x1c00), 0)
        ComposeIcon.icon(
            painter,
            description,
            InputWidgets.offset(SizeModifiers.size(emptyModifier, DpSizes.width(size), DpSizes.height(size)), offsetX, offsetY),
            tintColor,
            composer,
            8 or painterFlags or (allFlags and 0x70) or ((allFlags shr 3) and 0x1c00),
            0
        )

        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = IconScope(painter, description, size, modifier, tintColor, shadowTint, blur, changed, defaults)
}

/**
 * Draws a 20×20 icon with no description through IconWithLabel, filling tint and blur from
 * IconDefaults and the shadow colour from the theme.
 */
internal fun IconOnly(
    painter: Painter,
    modifier: Modifier?,
    tint: Long,
    shadowTint: Long,
    blur: Float,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-802881644)

    // Only painter is compared. The other slots come from the fixed 0x6d96c00, so skipping rests
    // on painter and the caller's bit 0.
    val flags = changed or (if (composer.changedInstance(painter)) 4 else 2) or 0x6d96c00

    var tintColor = tint
    var shadowColor = shadowTint
    var blurRadius = blur
    val modifierUsed: Modifier?

    if (composer.shouldExecute(flags and 1, (0x2492493 and flags) != 38347922)) {
        composer.startDefaults()

        val adjustedFlags: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Clears slot 5's bits (0x70000) in both branches before flags are passed on.
            adjustedFlags = flags and 0x70000.inv()
            modifierUsed = modifier
        } else {
            tintColor = IconDefaults.tint
            shadowColor = (composer.consume(ThemeColors.local) as ComposeTheme).shadowColor
            adjustedFlags = flags and 0x70000.inv()
            blurRadius = IconDefaults.blur
            modifierUsed = Modifier
        }

        composer.endDefaults()
        IconWithLabel(
            painter, null, DpSizes.pack(20.0f, 20.0f), modifierUsed, tintColor, shadowColor, blurRadius, composer,
            0x6d86c38 or (adjustedFlags and 0xe), 0
        )
    } else {
        composer.skipToGroupEnd()
        modifierUsed = modifier
    }

    composer.endRestartGroup()?.updateScope = IconOnlyScope(painter, modifierUsed, tintColor, shadowColor, blurRadius, changed)
}

/**
 * Builds a 64-size box holding a clickable circle. Inside is a column, spaced 6, with an optional
 * icon, drawn with an outlined shadow, and an optional label with a text shadow. action runs
 * through ClickModifiers.debouncedClickable with a 500L argument.
 */
fun ClickableBadge(
    iconRes: Int?,
    label: String?,
    action: Function0<*>,
    modifier: Modifier?,
    iconSize: Float,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1422303719)

    var flags: Int = if ((changed and 6) == 0) {
        (if (composer.changed(iconRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changedInstance(action)) 256 else 128)
    }
    // Defaults bit 8 marks an omitted modifier and 0x10 an omitted icon size, which becomes 28.
    val defaultModifier = defaults and 8
    var modifierUsed = modifier
    if (defaultModifier != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val defaultSize = defaults and 0x10
    var sizeUsed = iconSize
    if (defaultSize != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changed(iconSize)) 16384 else 8192)
    }

    if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        val emptyModifier = Modifier
        if (defaultModifier != 0) {
            modifierUsed = emptyModifier
        }
        if (defaultSize != 0) {
            sizeUsed = 28.0f
        }

        // The density is read once here and used only to size the label font and its shadow
        // offset.
        val density = composer.consume(UiLocals.density) as DensityScope
        val sized = SizeModifiers.size((modifierUsed ?: androidx.compose.ui.Modifier), 64.0f)
        val center = BoxAlignment.center
        val outerPolicy = BoxPolicies.boxMeasurePolicy(center, false)
        val hashCode = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalScope()
        val outerModifier = ModifierMaterializer.materialize(composer, sized)
        composer.startReusableNode()

        val inserting = composer.inserting
        val nodeFactory = ComposeNode.nodeFactory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        val measureSetter = ComposeSetters.measure
        updateCompositionValue(composer, outerPolicy, measureSetter)
        val densitySetter = ComposeSetters.density
        updateCompositionValue(composer, localScope, densitySetter)
        val hashSetter = ComposeSetters.compositeKeyHash
        updateCompositionValue(composer, hashCode, hashSetter)
        sideEffectUnit(composer)
        val modifierSetter = ComposeSetters.modifier
        updateCompositionValue(composer, outerModifier, modifierSetter)

        // The clickable area is clipped to a circle of size 64, so the ripple of radius 32 fills
        // it.
        val circle = DrawModifiers.clip(SizeModifiers.size(emptyModifier, 64.0f), Shapes.CIRCLE)
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === Composer.Empty) ComposeMemo.rememberInteraction(composer) else remembered) as InteractionSource
        val colorsKey = ThemeColors.local
        val clickable = ClickModifiers.debouncedClickable(
            circle,
            500L,
            interactionSource,
            Ripples.create(32.0f, 1, (composer.consume(colorsKey) as ComposeTheme).rippleColor, false),
            ButtonRole(0),
            action,
            2
        )
        val innerPolicy = BoxPolicies.boxMeasurePolicy(center, false)
        val innerHashCode = composer.compoundKeyHash
        val innerLocalScope = composer.currentCompositionLocalScope()
        val innerModifier = ModifierMaterializer.materialize(composer, clickable)
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, innerPolicy, measureSetter)
        updateCompositionValue(composer, innerLocalScope, densitySetter)
        // The inner nodes set the key hash through NodeUpdates.setCompositeKeyHash and leave out
        // sideEffectUnit, unlike the outer node.
        NodeUpdates.setCompositeKeyHash(innerHashCode, composer, hashSetter, composer)
        updateCompositionValue(composer, innerModifier, modifierSetter)

        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6.0f)),
            BoxAlignment.centerHorizontally,
            composer,
            54
        )
        val columnHashCode = composer.compoundKeyHash
        val columnLocalScope = composer.currentCompositionLocalScope()
        val columnModifier = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        updateCompositionValue(composer, columnPolicy, measureSetter)
        updateCompositionValue(composer, columnLocalScope, densitySetter)
        NodeUpdates.setCompositeKeyHash(columnHashCode, composer, hashSetter, composer)
        updateCompositionValue(composer, columnModifier, modifierSetter)

        // With no icon an empty group with its own key is opened and closed, so adding or removing
        // the icon replaces one group's slots.
        if (iconRes != null) {
            composer.startReplaceableGroup(-694029830)
            val iconPolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val iconHashCode = composer.compoundKeyHash
            val iconLocalScope = composer.currentCompositionLocalScope()
            val iconModifier = ModifierMaterializer.materialize(composer, emptyModifier)
            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            updateCompositionValue(composer, iconPolicy, measureSetter)
            updateCompositionValue(composer, iconLocalScope, densitySetter)
            NodeUpdates.setCompositeKeyHash(iconHashCode, composer, hashSetter, composer)
            updateCompositionValue(composer, iconModifier, modifierSetter)

            // The shadow copy is offset by (1, 1), blurred by 2 and tinted with strokeColor; it is
            // emitted before the plain image, which then lies on top.
            val shadowModifier = BlurModifier.blur(
                InputWidgets.offset(SizeModifiers.size(emptyModifier, sizeUsed), 1.0f, 1.0f),
                2.0f,
                ShapeUtils.rectangle
            )
            val resId: Int = iconRes
            val iconFlags = flags and 0xe
            val shadowPainter = PainterResources.painter(resId, composer, iconFlags)
            val outlineColor = (composer.consume(colorsKey) as ComposeTheme).strokeColor
            ComposeImage.image(shadowPainter, null, shadowModifier, null, null, 0.0f, TintFilter(outlineColor, 5), composer, 56, 56)

            val plainModifier = SizeModifiers.size(emptyModifier, sizeUsed)
            ComposeImage.image(PainterResources.painter(iconRes, composer, iconFlags), null, plainModifier, null, null, 0.0f, null, composer, 56, 120)

            // The first end closes the icon box node, the second the icon's replaceable group.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-693200487)
            composer.end(false)
        }

        if (label != null) {
            composer.startReplaceableGroup(-693122367)
            val baseStyle = (composer.consume(AppTypography.local) as TypographyScale).badgeLabelStyle
            val textColor = (composer.consume(colorsKey) as ComposeTheme).primaryText
            val fontSize = density.dpToSp(12.0f)
            val shadowColor = (composer.consume(colorsKey) as ComposeTheme).strokeColor
            val shadowOffsetX = density.dpToPx(1.0f)
            val shadowOffsetY = density.dpToPx(1.0f)
            // Packs the x offset into the high 32 bits and the y offset into the low 32 bits. If
            // dpToPx gives 2.0f for both, the bits 0x40000000 twice give 0x4000000040000000.
            val shadowOffset = (java.lang.Float.floatToRawIntBits(shadowOffsetX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(shadowOffsetY).toLong() and 0xffffffffL)
            val labelStyle = TextStyles.copy(
                baseStyle, textColor, TextUnits.packed(fontSize), null, null, 0L, TextShadow(2.0f, shadowColor, shadowOffset), 0, 0L, null, null, 0, 16769020
            )

            // (flags shr 3) and 0xe moves label's slot into the text's slot 0.
            Text.render(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer, (flags shr 3) and 0xe, 24960, 110590)

            composer.end(false)
        } else {
            composer.startReplaceableGroup(-692466407)
            composer.end(false)
        }

        // Three node ends match the outer box, the clickable box and the column, which are still
        // open here.
        GroupEnds.endGroups(composer, true, true, true)
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = ClickableBadgeScope(iconRes, label, action, modifierUsed, sizeUsed, changed, defaults)
}

/**
 * Emits one node through a NodeApplier that hosts content, with the two replace groups wrapping
 * the node.
 */
fun SurfaceContainer(
    content: ViewContent?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1380468206)

    // Skips only when content's comparison reads same (2) with bit 0 clear and the composer is
    // skipping.
    if (((((if (composer.changed(content)) 4 else 2) or changed) and 3) == 2) && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val factory = LayoutNodeFactory.INSTANCE
        composer.startReplaceGroup(-1115894518)
        composer.startReplaceGroup(1886828752)

        // Any other applier type goes to ComposerHelpers.invalidApplier, and a
        // NullPointerException is thrown after it.
        if (composer.applier !is NodeApplier) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
        }

        composer.startNode()
        if (composer.inserting) {
            composer.createNode(NodeFactoryLambda(5, factory))
        } else {
            composer.useNode()
        }
        // content goes through ViewSetters.content only when it differs from the stored value or
        // the node is new.
        updateCompositionValue(composer, content, ViewSetters.content)
        composer.end(true)
        composer.end(false)
        composer.end(false)
    }

    composer.endRestartGroup()?.updateScope = SurfaceScope(content, changed, 5)
}

/**
 * Wraps name with the source's context in a new NamedEntry on each call.
 */
fun createEntry(source: ContextSource, name: String): NamedEntry {
    val context = source.context
    return NamedEntry(name, context)
}

/**
 * Fills in defaults for an empty Modifier, offset 0, Color2.Default and an empty title. It then
 * hands a remembered ContentBoxBody, holding them with model and function, to
 * AppTypography.provide as its content.
 */
fun ContentBox(
    model: ContentModel?,
    function: Function0<*>,
    modifier: Modifier?,
    offset: Float,
    color: Long,
    title: String?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-765764175)

    var flags: Int = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changedInstance(function)) 256 else 128)
    }
    // Defaults bit 8 is modifier, 0x10 offset, 0x20 color and 0x40 title; an omitted one sets its
    // slot to the 'static' pattern instead of being compared.
    val defaultModifier = defaults and 8
    var modifierUsed = modifier
    if (defaultModifier != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val defaultOffset = defaults and 0x10
    var offsetUsed = offset
    if (defaultOffset != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changed(offset)) 16384 else 8192)
    }
    val defaultColor = defaults and 0x20
    var colorUsed = color
    if (defaultColor != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.changed(color)) 131072 else 65536)
    }
    val defaultTitle = defaults and 0x40
    var titleUsed = title
    if (defaultTitle != 0) {
        flags = flags or 0x180000
    } else if ((0x180000 and changed) == 0) {
        flags = flags or (if (composer.changed(title)) 1048576 else 524288)
    }

    // Seven slots must all read 'same' with bit 0 clear to skip; that gives 599186 under the mask.
    if (composer.shouldExecute(flags and 1, (0x92493 and flags) != 599186)) {
        if (defaultModifier != 0) {
            modifierUsed = Modifier
        }
        if (defaultOffset != 0) {
            offsetUsed = 0.0f
        }
        if (defaultColor != 0) {
            colorUsed = Color2.Default
        }
        if (defaultTitle != 0) {
            titleUsed = ""
        }

        // ComposableLambdas.remember keeps one lambda object under its key across passes and
        // refreshes the captured values when they change.
        AppTypography.provide(
            null,
            null,
            null,
            ComposableLambdas.remember(-1754540921, ContentBoxBody(modifierUsed, function, model, titleUsed, offsetUsed, colorUsed), composer) as Function2<Composer, Int, Unit>,
            composer,
            3072
        )
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.updateScope = ContentBoxScope(model, function, modifierUsed, offsetUsed, colorUsed, titleUsed, changed, defaults)
}

/**
 * Makes a new state holding Unit under StatePolicies.unitPolicy on each call; nothing is
 * remembered, so callers must keep the result themselves.
 */
fun createDefaultState(): StateValue {
    return SnapshotStateKt.mutableStateOf(Unit, StatePolicies.unitPolicy)
}

/**
 * Applies result with the key-hash setter only while the node is being inserted; on recomposition
 * nothing is written, unlike updateCompositionValue.
 */
fun recordIntegerIfInserting(composable: Composer, result: Int?) {
    val setter = ComposeSetters.compositeKeyHash
    if (composable.inserting) {
        composable.apply(result, setter as Function2<Any?, Any?, Unit>)
    }
}

/**
 * Base type whose registerComponents hook receives a context and Glide's instance and registry;
 * subclasses override it to add registrations.
 */
abstract class ComposeLayout {
    /**
     * Does nothing by default, so a subclass that does not override it registers nothing, and null
     * arguments are accepted.
     */
    open fun registerComponents(context: Context?, glide: com.bumptech.glide.Glide?, registry: com.bumptech.glide.Registry?) {}
}
