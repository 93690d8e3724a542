@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.ralromex.core.domain.authgate.model.AuthGate
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.Locale
import net.cj.cjhv.gs.tving.R

/**
 * Draws the live-on-air icon inside a Box and places a separate 4 dp clickable area over it. Bits
 * in defaults mark omitted arguments: 2 for size, 4 for horizontalPadding and 8 for onClick. When
 * no onClick is given, the click is routed through a handler taken from ClickHandlerProvider.
 */
fun LiveOnAirLabel(
    modifier: Modifier,
    size: LabelSize?,
    horizontalPadding: Float,
    onClick: Function0<*>?,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    // The restart group key is a fixed number; it must stay unique among sibling groups so the
    // composer can match this call on the next pass.
    composer.startRestartGroup(-1924117518)
    // Each argument owns a 3-bit slot in dirty; the modifier slot is bits 1-3 (mask 6 tests
    // whether the caller already reported it). 4 means the value differs from the last composition
    // and 2 means it is the same. For example, with changed = 0 and a new modifier, dirty becomes
    // 4.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    // Defaulted arguments never ask the composer about their value; their slot is marked
    // 0x30-style "static" instead, which the skip test treats as unchanged.
    val sizeDefault = defaults and 2
    var labelSize = size
    if (sizeDefault != 0) {
        // Both bits of the size slot (0x30) are set, so an omitted size cannot by itself force the
        // body to run.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // A caller-supplied size is compared by equality: 32 marks it different, 16 marks it the
        // same.
        dirty = dirty or (if (composer.changed(size)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // Floats are compared with changedFloat; 256 and 128 are the different and same values of
        // slot 7-9.
        dirty = dirty or (if (composer.changedFloat(horizontalPadding)) 256 else 128)
    }
    val onClickDefault = defaults and 8
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // changedInstance compares the lambda instance, so a new lambda object on each call counts
        // as a change even if it does the same thing.
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // The description slot is marked "same" (0x2000) unless the caller filled it, so
    // contentDescription alone never makes this label re-execute.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    var padding = horizontalPadding
    // Assigned on all three paths (caller's value kept, resolved from the string resource, or
    // group skipped), because the restart block at the end needs it.
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The body runs when bit 0 of dirty is set or any slot lacks its "same" bit. Mask 0x2493
        // picks bit 0 plus the low bit of each of the five slots, and 9362 (0x2492) is the value
        // when all five read unchanged and bit 0 is clear. startDefaults opens the region where
        // omitted arguments get their values.
        composer.startDefaults()
        // With bit 0 of changed set and defaults still valid, the default expressions are skipped
        // and the arguments are kept exactly as passed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            description = contentDescription
        } else {
            if (sizeDefault != 0) {
                // A null size later selects wrapContentSize instead of a fixed size.
                labelSize = null
            }
            // An omitted horizontal padding becomes 6 dp; a passed value is kept.
            padding = if (paddingDefault != 0) 6.0f else padding
            if (onClickDefault != 0) {
                clickHandler = null
            }
            // On this path the description is always taken from the string resource, replacing
            // whatever the caller passed.
            description = StringResources.get(R.string.content_desc_label_live_on_air, composer)
        }
        composer.endDefaults()
        // Holds the fallback handler; it stays null when the caller supplied its own click lambda.
        val handler: LiveClickHandler?
        if (clickHandler != null) {
            // Both branches open a replace group with their own key, so switching between them
            // replaces group contents instead of misreading remembered slots.
            composer.startReplaceGroup(-751154549)
            composer.endGroup(false)
            handler = null
        } else {
            composer.startReplaceGroup(2053979531)
            // The fallback handler is read only when no click lambda was given.
            handler = ClickHandlerProvider.current(composer)
            composer.endGroup(false)
        }
        val empty = Composer.Empty
        val clickAction: Function0<*>
        if (clickHandler == null) {
            composer.startReplaceGroup(-751066570)
            // The fallback click lambda is rebuilt only when the handler changed or nothing has
            // been remembered yet. Otherwise the same instance is reused, so the clickable
            // modifier below sees a stable lambda.
            val handlerChanged = composer.changed(handler)
            var value = composer.rememberedValue()
            if (handlerChanged || value === empty) {
                value = HandlerClickLambda(handler, 2)
                composer.updateRememberedValue(value)
            }
            clickAction = value as Function0<*>
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(2053981563)
            composer.endGroup(false)
            // A caller lambda is used directly and needs no remembering.
            clickAction = clickHandler
        }
        // Box node around the icon and its click area
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        // The compound key hash identifies this position in the composition and is written into
        // the node below.
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        // The caller's modifier is resolved against this composer before being attached to the
        // node.
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        // On the first composition (inserting) a new layout node is created; on later passes the
        // existing node is reused and only updated.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        // The setters run in a fixed order: measure policy, local map, key hash, then the
        // modifier, which is applied last.
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val emptyModifier = Modifier
        // Without a size the icon wraps its content; with one, the packed value of labelSize fixes
        // the icon size.
        val iconModifier = if (labelSize == null) {
            SizeModifiers.wrapContentSize(emptyModifier, null, 3)
        } else {
            SizeModifiers.sizeOf(labelSize.packed, emptyModifier)
        }
        // The image flags value 8 and the trailing 120 are passed unchanged; none of this label's
        // dirty bits are forwarded to the image.
        ImageComposables.image(
            PainterResources.load(R.drawable.ic_label_live_on_air, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer, 8, 120,
        )
        // The click area is its own 4 dp box, aligned center-start in the outer Box and padded
        // horizontally by the resolved padding.
        val sized = SizeModifiers.size(emptyModifier, 4.0f)
        val alignment = Alignments.centerStart
        val padded = Paddings.paddingSymmetric(padding, 0.0f, 2, BoxScopeImpl.INSTANCE.align(sized, alignment))
        // Keyed on clickAction, so the wrapped click lambda changes only when the action itself
        // changes.
        val actionChanged = composer.changed(clickAction)
        var clickValue = composer.rememberedValue()
        if (actionChanged || clickValue === empty) {
            clickValue = ClickLambda(2, clickAction)
            composer.updateRememberedValue(clickValue)
        }
        // A transparent background with the default shape keeps the click area invisible while
        // still taking input.
        BoxLayout.box(
            Backgrounds.background(
                ClickModifiers.clickable(padded, clickValue as Function1<*, *>),
                Colors.TRANSPARENT,
                Shapes.DEFAULT,
            ),
            composer,
            0,
        )
        // Closes the node group opened by startReusableNode.
        composer.endGroup(true)
    } else {
        // When skipped, nothing is emitted and the description simply echoes the argument, so the
        // restart block still gets a value.
        composer.skipToGroupEnd()
        description = contentDescription
    }
    // endRestartGroup returns null when no restart scope is needed. Otherwise the block re-invokes
    // the label with the resolved size, padding and handler plus the original changed and defaults
    // bits.
    composer.endRestartGroup()?.block =
        LiveOnAirLabelRestart(modifier, labelSize, padding, clickHandler, description, changed, defaults)
}

/**
 * Draws the live player image in its on or off variant, tinted and padded. Bits in defaults mark
 * omitted arguments: 2 for on (defaults to true), 4 for tint (the theme's icon tint) and 8 for
 * size (4 dp).
 */
fun LivePlayerLabel(
    modifier: Modifier,
    on: Boolean,
    tint: Long,
    size: Float,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    var isOn = on
    var tintColor = tint
    var iconPadding = size
    composer.startRestartGroup(429823393)
    // Modifier slot, bits 1-3: 4 if the composer reports a change, 2 if not, unless the caller
    // already set the slot.
    val dirty0 = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    val onDefault = defaults and 2
    // The on slot is always computed here, even if the caller already supplied bits for it.
    val dirty1 = if (onDefault != 0) {
        dirty0 or 0x30
    } else {
        dirty0 or (if (composer.changedBoolean(on)) 32 else 16)
    }
    // The tint slot gets 256 only when tint was passed and changedLong reports a difference; an
    // omitted tint always reads as the same (128).
    val tintBits = if ((defaults and 4) == 0 && composer.changedLong(tint)) 256 else 128
    var dirty = dirty1 or tintBits
    val sizeDefault = defaults and 8
    if (sizeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedFloat(size)) 2048 else 1024)
    }
    // The description slot is forced to "same", so the description alone never triggers
    // re-execution.
    dirty = dirty or 0x2000
    // true is the default for on and stays unless a passed value replaces it below.
    var onValue = true
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // masked drops the tint slot when tint was omitted (0x380) and always drops the
            // description slot (0xe000); what is left is forwarded to drawPainter.
            masked = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0xe000.inv()
            description = contentDescription
        } else {
            if (onDefault == 0) {
                // When on was omitted, onValue keeps its initial true.
                onValue = isOn
            }
            if ((defaults and 4) != 0) {
                // An omitted tint comes from the theme colors, and its dirty bits are cleared
                // because the value no longer comes from the caller.
                tintColor = (composer.consume(ThemeLocals.colors) as ThemeColors).iconTint
                dirty = dirty and 0x380.inv()
            }
            // An omitted size becomes 4 dp; this value is passed as the padding argument of
            // drawPainter.
            iconPadding = if (sizeDefault != 0) 4.0f else iconPadding
            description = StringResources.get(R.string.content_desc_label_live_player, composer)
            masked = dirty and 0xe000.inv()
            // isOn is updated only here; on the other paths it keeps the argument, which is what
            // the restart block receives.
            isOn = onValue
        }
        composer.endDefaults()
        // The on/off choice selects between two drawables.
        val painter = PainterResources.load(
            if (isOn) R.drawable.img_live_player_on else R.drawable.img_live_player_off,
            composer,
            0,
        )
        // The drawn image is 42 by 12 dp regardless of the size argument.
        val iconSize = Backgrounds.dpSize(42.0f, 12.0f)
        // Moves argument slots into drawPainter's layout: shl 9 sends the modifier slot (bits 1-3)
        // to bits 10-12 and the tint slot (bits 7-9) to bits 16-18. Then masked shl 15 sends the
        // size slot (bits 10-12) to bits 25-27. For example, a changed modifier (4) becomes 2048.
        val shifted = masked shl 9
        NodeUpdater.drawPainter(
            painter, description, iconSize, modifier, 0L, tintColor, iconPadding, composer,
            (shifted and 0x70000) or ((shifted and 0x1c00) or 0x188) or ((masked shl 15) and 0xe000000),
            208,
        )
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    // The restart block carries the resolved on, tint and padding values with the original changed
    // and defaults bits.
    composer.endRestartGroup()?.block =
        LivePlayerLabelRestart(modifier, isOn, tintColor, iconPadding, description, changed, defaults)
}

/**
 * The passed modifier and contentDescription are used only when the defaults block is skipped on
 * recomposition. Otherwise Modifier and the string resource are used.
 */
fun NewEpisodeLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Same structure as the other fixed image labels: one drawable, a string-resource description,
    // and no size argument.
    composer.startRestartGroup(-1151647866)
    // 0x16 marks the modifier slot static (6) and the description slot same (0x10). So both (dirty
    // and 0x13) != 18 and the first argument reduce to bit 0 of changed: the body runs only when
    // the caller sets that bit.
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        // When defaults are valid and bit 0 is set, the caller's modifier and description are
        // kept; otherwise both are replaced.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_new_episode, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        // Flags 392 (0x188) are constant and carry no bits from this call.
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_new, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // The restart block gets the resolved modifier and description, the original changed bits and
    // the constant 23.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 23)
}

/**
 * Only the modifier has a default (Modifier). The description is always the string resource
 * unless the defaults block is skipped.
 */
fun Age19Label(
    changed: Int,
    defaults: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Unlike the fixed labels, this one honours a passed modifier when defaults bit 1 is clear.
    composer.startRestartGroup(388381838)
    val modifierDefault = defaults and 1
    // The modifier slot is static (6) when omitted, otherwise checked with composer.changed. The
    // description slot is always forced to "same" (0x10).
    val dirty = (
        if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        ) or 0x10
    val description: String?
    val labelModifier: Modifier
    // Mask 0x13 covers bit 0 and the two slots' "same" bits; 18 means both unchanged and bit 0
    // clear, so the body then may be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // masked keeps only the modifier slot for forwarding; the description slot (0x70) is
            // removed on both paths.
            masked = dirty and 0x70.inv()
            labelModifier = modifier
            description = contentDescription
        } else {
            // An omitted modifier becomes the empty Modifier, a passed one is kept.
            labelModifier = if (modifierDefault != 0) Modifier else modifier
            // The description is always the string resource on this path, even if one was passed.
            description = StringResources.get(R.string.content_desc_label_age_19, composer)
            masked = dirty and 0x70.inv()
        }
        composer.endDefaults()
        // Draws the same pg_age_movie_19 drawable used by Age19MovieLabel and Age18Label.
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_19, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer,
            8 or ((masked shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // The last argument 1 is passed to OptionalLabelRestart; FreeLabel passes 0 and QuickLabel
    // passes 2.
    composer.endRestartGroup()?.block = OptionalLabelRestart(labelModifier, description, changed, defaults, 1)
}

fun QuickLabel(
    changed: Int,
    defaults: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Same dirty and defaults handling as Age19Label; only the key, drawable and description
    // resource differ.
    composer.startRestartGroup(-332268013)
    val modifierDefault = defaults and 1
    // Modifier slot static when omitted (defaults bit 1), otherwise compared; the description slot
    // is always "same".
    val dirty = (
        if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        ) or 0x10
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Only the modifier slot survives into masked; the description slot is cleared.
            masked = dirty and 0x70.inv()
            labelModifier = modifier
            description = contentDescription
        } else {
            labelModifier = if (modifierDefault != 0) Modifier else modifier
            // The description always comes from the string resource when defaults are applied.
            description = StringResources.get(R.string.content_desc_label_quick, composer)
            masked = dirty and 0x70.inv()
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_quick, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer,
            8 or ((masked shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = OptionalLabelRestart(labelModifier, description, changed, defaults, 2)
}

fun SemiFreeLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label: modifier and description are replaced by Modifier and the string resource
    // unless the defaults block is skipped.
    composer.startRestartGroup(-752251524)
    // As in NewEpisodeLabel, 0x16 leaves bit 0 of changed as the only thing that can make the body
    // run.
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_semifree, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_semifree, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart block with constant 9.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 9)
}

/**
 * Draws a text badge: a rounded, outlined, semi-opaque box of fixed height with centered text.
 * Slots in changed are text (bits 1-3), style (4-6), size (7-9) and modifier (10-12). Size is
 * never compared here; callers pass 384, which marks its slot static.
 */
fun SubtitleLabelText(
    size: Float,
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    style: androidx.compose.ui.text.TextStyle,
    text: String,
) {
    composer.startRestartGroup(-1313794598)
    // Only text, style and modifier are compared; each adds its "different" or "same" value to its
    // slot.
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changed(style)) 32 else 16) or
        (if (composer.changed(modifier)) 2048 else 1024)
    // Mask 0x493 picks bit 0 and the "same" bit of four slots; 1170 (0x492) means all unchanged.
    // With callers passing 384, bit 7 of the size slot is always set.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // One 3 dp rounded shape is used for both the clip and the border, so they line up.
        val shape = ComposeDimens.roundedCorner(3.0f)
        val clipped = ClipModifiers.clip(modifier, shape)
        val colorsLocal = ThemeLocals.colors
        // Built inside out: clip, then the theme overlay at 90% alpha, then a 1 dp outline border,
        // then a fixed height of size, with symmetric padding outermost.
        val padded = Paddings.symmetric(
            3.0f,
            0.0f,
            2,
            SizeModifiers.height(
                Decorations.border(
                    Backgrounds.background(
                        clipped,
                        Colors.withAlpha(0.9f, (composer.consume(colorsLocal) as ThemeColors).overlay),
                        Backgrounds.RECTANGLE,
                    ),
                    1.0f,
                    (composer.consume(colorsLocal) as ThemeColors).outline,
                    shape,
                ),
                size,
            ),
        )
        // The Box centers its content, so the text sits in the middle of the fixed-height badge.
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, padded)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // The text uses the theme's primary text color; dirty and 0xe forwards only the text slot.
        TextComposables.text(
            text, null, (composer.consume(colorsLocal) as ThemeColors).textPrimary, 0L, null, null, 0L, null, null,
            0L, 0, false, 1, 0, null, style,
            composer, dirty and 0xe, 24576, 114682,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block keeps the caller's original modifier and style.
    composer.endRestartGroup()?.block = TextLabelRestart(size, changed, modifier, style, text)
}

/**
 * Subtitle badge built on SubtitleLabelText with the small caption style and a 15 dp height.
 */
fun SubtitleLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Start as the arguments and are replaced only when defaults are applied, so the skip path
    // keeps the caller's values.
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(-697685222)
    // 0x16 again leaves bit 0 of changed as the only trigger for the body.
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            // The accessibility description and the visible text come from two different string
            // resources.
            description = StringResources.get(R.string.content_desc_label_subtitle, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_subtitle, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).captionSmall
        // The semantics lambda is rebuilt only when the description changed or nothing is
        // remembered yet.
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            semantics = DescriptionSemanticsLambda(description, 12)
            composer.updateRememberedValue(semantics)
        }
        // The child's semantics are cleared and replaced with the remembered lambda built from the
        // description, so the visible text is not read out separately. 384 marks the size slot
        // static.
        SubtitleLabelText(
            15.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 7)
}

/**
 * Wraps the code in a SizeSpec and builds a LoaderSpec from the constant 12, the given source, the
 * shared defaultPaddingValues and false.
 */
fun newPageLoader(code: Int, source: LoaderSource): LoaderSpec {
    val size = SizeSpec(code)
    return LoaderSpec(12, size, source, defaultPaddingValues, false)
}

/**
 * Maps 0-4 to a Bitmap.Config; any other value, negative ones included, falls back to ARGB_8888,
 * the same as 0.
 */
fun toBitmapConfig(i: Int): Bitmap.Config {
    return when (i) {
        0 -> Bitmap.Config.ARGB_8888
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

/**
 * Same as SubtitleLabel except for the larger caption style and a 16 dp height.
 */
fun LargeSubtitleLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(1404510634)
    // 0x16: the body runs only when bit 0 of changed is set.
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_subtitle, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_subtitle, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).caption
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            // Same semantics pattern as SubtitleLabel with a different constant (14).
            semantics = DescriptionSemanticsLambda(description, 14)
            composer.updateRememberedValue(semantics)
        }
        // 16 dp height; 384 keeps the size slot static.
        SubtitleLabelText(
            16.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 21)
}

/**
 * Defaults: Modifier, small, size null, and the description from the string resource. An
 * explicit size overrides the built-in 57x15 dp (large) or 42x11 dp (small).
 */
fun TvingOnlyLabel(
    modifier: Modifier,
    large: Boolean,
    size: LabelSize?,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    // Slots: modifier (1-3), large (4-6), size (7-9), description (10-12). Bits in defaults mark
    // omitted arguments: 1, 2, 4 and 8 respectively.
    composer.startRestartGroup(-1768301105)
    val modifierDefault = defaults and 1
    var labelModifier = modifier
    // An omitted modifier is static; a passed one is compared unless the caller reported it.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val largeDefault = defaults and 2
    // The large slot is compared whenever large was passed, regardless of the caller's bits.
    dirty = if (largeDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composer.changedBoolean(large)) 32 else 16)
    }
    val sizeDefault = defaults and 4
    var labelSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // A passed size is compared by equality; 256 means different.
        dirty = dirty or (if (composer.changed(size)) 256 else 128)
    }
    var description = contentDescription
    if ((changed and 0xc00) == 0) {
        // An omitted description always reads as the same (1024); a passed one is compared.
        val descriptionBits = if ((defaults and 8) == 0) {
            if (composer.changed(contentDescription)) 2048 else 1024
        } else {
            1024
        }
        dirty = dirty or descriptionBits
    }
    var isLarge = large
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                // When the description was omitted, its slot (0x1c00) is cleared so no stale
                // change bits reach the image.
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                labelModifier = emptyModifier
            }
            if (largeDefault != 0) {
                // An omitted large means the small variant.
                isLarge = false
            }
            if (sizeDefault != 0) {
                labelSize = null
            }
            if ((defaults and 8) != 0) {
                // The omitted description is filled from the string resource and its dirty bits
                // are cleared, as on the skip path.
                description = StringResources.get(R.string.content_desc_label_tving_only, composer)
                dirty = dirty and 0x1c00.inv()
            }
        }
        composer.endDefaults()
        // Built-in sizes: 57 by 15 dp for large, 42 by 11 dp for small.
        val packed = if (isLarge) DpSizes.pack(57.0f, 15.0f) else DpSizes.pack(42.0f, 11.0f)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, labelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // An explicit size always wins over the built-in size; for example, a passed size with
        // large = true ignores 57 by 15.
        val iconModifier = SizeModifiers.sizeOf(if (labelSize != null) labelSize.packed else packed, emptyModifier)
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_only, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer,
            8 or ((dirty shr 6) and 0x70),
            120,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block receives the resolved modifier, variant, size and description with
    // constant 0; OriginalLabel uses 1.
    composer.endRestartGroup()?.block =
        SizedLabelRestart(labelModifier, isLarge, labelSize, description, changed, defaults, 0)
}

/**
 * Always throws UnsupportedOperationException and never returns normally.
 */
fun preventInstantiation() {
    throw UnsupportedOperationException()
}

fun OriginalLabel(
    modifier: Modifier,
    large: Boolean,
    size: LabelSize?,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    // Same argument layout as TvingOnlyLabel: modifier, large, size, then description, with the
    // same defaults bits.
    composer.startRestartGroup(-396260022)
    val modifierDefault = defaults and 1
    var labelModifier = modifier
    val dirty0 = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val largeDefault = defaults and 2
    var dirty = if (largeDefault != 0) {
        dirty0 or 0x30
    } else {
        dirty0 or (if (composer.changedBoolean(large)) 32 else 16)
    }
    val sizeDefault = defaults and 4
    var labelSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(size)) 256 else 128)
    }
    // The description slot is forced to "same" (0x400), so the description never triggers
    // re-execution here.
    dirty = dirty or 0x400
    var isLarge = large
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            description = contentDescription
        } else {
            if (modifierDefault != 0) {
                labelModifier = emptyModifier
            }
            if (largeDefault != 0) {
                isLarge = false
            }
            // An omitted size becomes null, which selects the built-in size below.
            labelSize = if (sizeDefault != 0) null else labelSize
            // On this path the description is always the string resource; a passed description is
            // kept only when defaults are skipped.
            description = StringResources.get(R.string.content_desc_label_tving_original, composer)
        }
        composer.endDefaults()
        // Built-in sizes: 87 by 15 dp large, 64 by 11 dp small.
        val packed = if (isLarge) DpSizes.pack(87.0f, 15.0f) else DpSizes.pack(64.0f, 11.0f)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, labelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // An explicit size overrides the built-in size, as in TvingOnlyLabel.
        val iconModifier = SizeModifiers.sizeOf(if (labelSize != null) labelSize.packed else packed, emptyModifier)
        // Image flags are the constant 8; no change bits are forwarded.
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_original, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer, 8, 120,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    // Constant 1 distinguishes this label's restart block from TvingOnlyLabel's, which passes 0.
    composer.endRestartGroup()?.block =
        SizedLabelRestart(labelModifier, isLarge, labelSize, description, changed, defaults, 1)
}

/**
 * Fixed sizes of 68x15 dp (large) or 50x11 dp. Modifier and description become Modifier and
 * the string resource unless the defaults block is skipped.
 */
fun ShortDramaOriginalLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
    large: Boolean,
) {
    composer.startRestartGroup(1327624383)
    // 6 makes the modifier slot static, large is compared, and 0x580 marks the size slot static
    // (0x180) and the description slot same (0x400). So only bit 0 and large can make the body
    // run.
    val dirty = changed or 6 or (if (composer.changedBoolean(large)) 32 else 16) or 0x580
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_tving_short_drama_original, composer)
            labelModifier = emptyModifier
        }
        composer.endDefaults()
        // large picks 68 by 15 dp, otherwise 50 by 11 dp; there is no size override.
        val packed = if (large) DpSizes.pack(68.0f, 15.0f) else DpSizes.pack(50.0f, 11.0f)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, labelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val iconModifier = SizeModifiers.sizeOf(packed, emptyModifier)
        ImageComposables.image(
            PainterResources.load(R.drawable.ic_short_drama_original, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer, 8, 120,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // large is echoed unchanged because it has no default.
    composer.endRestartGroup()?.block = ShortDramaLabelRestart(labelModifier, large, description, changed)
}

/**
 * Lays out the talk area: the message list or an overlay, plus an input host once the container
 * size is known. Ten arguments fill dirty (state in bits 1-3 up to onEvent in bits 28-30), so hint
 * gets its own small mask.
 */
fun TalkInputSection(
    state: TalkListState,
    overlay: TalkOverlay?,
    bannerIndex: Int,
    inputOffset: Int,
    bannerExpanded: Boolean,
    inputEnabled: Boolean,
    bottomPadding: Float,
    gate: AuthGate,
    onSend: Function1<Any?, Unit>,
    onEvent: Function1<Any?, Unit>,
    hint: String,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(988086060)
    // Every slot is compared unconditionally, ignoring caller-supplied bits; for example, a
    // changed onEvent adds 536870912 (bit 29).
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or
        (if (composer.changedInstance(overlay)) 32 else 16) or
        (if (composer.changedInt(bannerIndex)) 256 else 128) or
        (if (composer.changedInt(inputOffset)) 2048 else 1024) or
        (if (composer.changedBoolean(bannerExpanded)) 16384 else 8192) or
        (if (composer.changedBoolean(inputEnabled)) 131072 else 65536) or
        (if (composer.changedFloat(bottomPadding)) 1048576 else 524288) or
        (if (composer.changed(gate)) 8388608 else 4194304) or
        (if (composer.changedInstance(onSend)) 67108864 else 33554432) or
        (if (composer.changedInstance(onEvent)) 536870912 else 268435456)
    // hint's "different" value is 4 and "same" is 2 in its separate mask.
    val hintBits = if (composer.changed(hint)) 4 else 2
    // 0x12492493 picks bit 0 plus the "same" bit of all ten slots; 306783378 is the all-unchanged
    // value. A changed hint (hintBits 4, so hintBits and 3 = 0) also forces the body.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (hintBits and 3) != 2)) {
        // Density converts the measured input height from pixels to dp.
        val density = composer.consume(UiLocals.density) as DensityScope
        // The overlay counts as shown only when it equals TalkOverlays.MAIN; any other overlay is
        // treated as absent here.
        val overlayShown = overlay != null && overlay == TalkOverlays.MAIN
        var value = composer.rememberedValue()
        val empty = Composer.Empty
        if (value === empty) {
            // Remembered once and never replaced; it holds the input height in pixels, fed by the
            // onHeightChanged lambda created further down.
            value = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(value)
        }
        val inputHeight = value as IntStateHolder
        val inputHeightDp = density.toDp(inputHeight.intValue)
        // With an overlay shown the list gets a fixed 8 dp. Otherwise it gets the input height
        // plus bottomPadding; for example, 120 px at density 3 is 40 dp, and with 16 dp padding
        // that gives 56 dp.
        val listBottom = if (overlayShown) 8.0f else inputHeightDp + bottomPadding
        var widthValue = composer.rememberedValue()
        if (widthValue === empty) {
            // Width and height of the container, written by the size capture lambda when the
            // layout is positioned; both start at 0.
            widthValue = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(widthValue)
        }
        val containerWidth = widthValue as IntStateHolder
        var heightValue = composer.rememberedValue()
        if (heightValue === empty) {
            heightValue = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(heightValue)
        }
        val containerHeight = heightValue as IntStateHolder
        val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
        var captureValue = composer.rememberedValue()
        if (captureValue === empty) {
            // Remembered once with no keys: the states it writes to are themselves remembered, so
            // the lambda never needs rebuilding.
            captureValue = SizeCaptureLambda(containerWidth, containerHeight, 1)
            composer.updateRememberedValue(captureValue)
        }
        // The container fills the available space and reports its size through the capture lambda
        // after layout.
        val container = LayoutCallbacks.onPositioned(fillMaxSize, captureValue as Function1<*, *>)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, container)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // Re-packs dirty for TalkInputContent, whose parameters differ. State, overlay and
        // bannerExpanded keep their slots, and bannerIndex moves up one slot (shl 3). Gate, onSend
        // and onEvent move down one slot via shr 3: bit 29 (onEvent changed) becomes bit 26,
        // TalkInputContent's onEvent value. 0x40 is added as a constant.
        val shifted = dirty shr 3
        TalkInputContent(
            state, overlay, overlayShown, bannerIndex, bannerExpanded, listBottom, gate, onSend, onEvent, composer,
            (dirty and 0xe) or 0x40 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00) or (dirty and 0xe000) or
                (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000),
        )
        // The input host is shown only when no overlay is shown and the container has been
        // measured. On the very first pass the width is still 0, so the host appears only after
        // onPositioned reports a size.
        if (!overlayShown && containerWidth.intValue > 0) {
            composer.startReplaceGroup(-1123973632)
            // The layout value bundles the padding, the measured container size and inputOffset
            // for the host.
            val layout = TalkInputLayout(
                bottomPadding, containerWidth.intValue, containerHeight.intValue, inputOffset,
            )
            var updateValue = composer.rememberedValue()
            if (updateValue === empty) {
                // Remembered once around inputHeight; this is the callback through which the host
                // reports its height back to this section.
                updateValue = IntUpdateLambda(4, inputHeight)
                composer.updateRememberedValue(updateValue)
            }
            val onHeightChanged = updateValue as Function1<Any?, Unit>
            // shr 12 aligns gate, onSend and onEvent with the host's slots 3-5, and inputEnabled
            // with slot 1. hint is shifted into slot 2, and 0x180000 marks onHeightChanged static.
            // The layout slot is left empty, so the host compares it itself.
            val hostFlags = dirty shr 12
            TalkInputHost(
                layout, inputEnabled, hint, gate, onSend, onEvent, onHeightChanged, composer,
                (hostFlags and 0x70) or 0x180000 or ((hintBits shl 6) and 0x380) or (hostFlags and 0x1c00) or
                    (hostFlags and 0xe000) or (hostFlags and 0x70000),
            )
            composer.endGroup(false)
        } else {
            // The empty replace group keeps the group structure the same length whether or not the
            // host is shown.
            composer.startReplaceGroup(-1123343216)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // Restart block with all eleven arguments and the first changed mask.
    composer.endRestartGroup()?.block = TalkInputSectionRestart(
        state, overlay, bannerIndex, inputOffset, bannerExpanded, inputEnabled, bottomPadding, gate, onSend,
        onEvent, hint, changed,
    )
}

/**
 * Draws a full-width, 1 dp tall line in the theme divider color. i serves as the change mask: the
 * body runs unless i is 0, and the restart passes it back.
 */
fun DividerLine(i: Int, composer: GroupComposer) {
    composer.startRestartGroup(915669840)
    if (composer.shouldExecute(i and 1, i != 0)) {
        BoxLayout.box(
            SizeModifiers.height(
                Backgrounds.background(
                    SizeModifiers.fillMaxWidth(Modifier, 1.0f),
                    (composer.consume(ThemeLocals.colors) as ThemeColors).divider,
                    Backgrounds.RECTANGLE,
                ),
                1.0f,
            ),
            composer,
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // DividerRestart gets i and the constant 4.
    composer.endRestartGroup()?.block = DividerRestart(i, 4)
}

fun AgeAllLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label; same skip rule as NewEpisodeLabel: only bit 0 of changed lets the body
    // run.
    composer.startRestartGroup(709784166)
    val dirty = changed or 0x16
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            // Description and modifier are replaced together whenever defaults are applied.
            description = StringResources.get(R.string.content_desc_label_age_movie_all, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_all, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 18.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 18)
}

/**
 * Hosts the text input inside a popup whose vertical position animates to follow the keyboard. It
 * keeps the pending text, pending reply, focus and close flags as remembered states and passes
 * them all into the popup content.
 */
fun TalkInputHost(
    layout: TalkInputLayout,
    inputEnabled: Boolean,
    hint: String,
    gate: AuthGate,
    onSend: Function1<Any?, Unit>,
    onEvent: Function1<Any?, Unit>,
    onHeightChanged: Function1<Any?, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1366581482)
    // Seven argument slots, each compared only when the caller did not already report it.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(layout)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(inputEnabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(hint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(gate)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSend)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEvent)) 131072 else 65536)
    }
    // onHeightChanged is the seventh slot (bits 19-21); it is compared only if the caller left it
    // unset.
    val dirtyAll = if ((0x180000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onHeightChanged)) 1048576 else 524288)
    } else {
        dirty
    }
    // 0x92493 picks bit 0 and the "same" bits of the seven slots; 599186 (0x92492) is the
    // all-unchanged value.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
        val width = layout.width
        val bottom = layout.bottom
        val bottomPadding = layout.bottomPadding
        val imeTop = layout.imeTop
        // The talk input state, density and the host View are read from composition locals.
        val inputState = composer.consume(TalkLocals.inputState) as TalkInputState
        val density = composer.consume(UiLocals.density) as DensityScope
        val view = composer.consume(AndroidLocals.view) as View
        var closeValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (closeValue === empty) {
            // Each of the following states is created only on the first composition and then
            // reused; their identity never changes, so lambdas capturing them stay valid.
            closeValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(closeValue)
        }
        val closeRequested = closeValue as MutableValueState
        var textValue = composer.rememberedValue()
        if (textValue === empty) {
            // Pending text starts as null; the popup content receives this state.
            textValue = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(textValue)
        }
        val pendingText = textValue as MutableValueState
        var replyValue = composer.rememberedValue()
        if (replyValue === empty) {
            // Pending reply also starts as null.
            replyValue = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(replyValue)
        }
        val pendingReply = replyValue as MutableValueState
        var focusStateValue = composer.rememberedValue()
        if (focusStateValue === empty) {
            // The keyboard focus flag starts false and is later read to build the popup options.
            focusStateValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(focusStateValue)
        }
        val keyboardFocus = focusStateValue as MutableValueState
        // The hint is shown only when the gate's tvingtalk params are empty and input is disabled.
        val showHint = gate.tvingtalk.params.isEmpty() && !inputEnabled
        var focusValue = composer.rememberedValue()
        if (focusValue === empty) {
            // One FocusRequester is remembered so the popup keeps the same requester across
            // recompositions.
            focusValue = androidx.compose.ui.focus.FocusRequester()
            composer.updateRememberedValue(focusValue)
        }
        val focus = focusValue as androidx.compose.ui.focus.FocusRequester
        // bottomPadding is in dp and is converted to whole pixels for the position math below.
        val bottomPaddingPx = density.roundToPx(bottomPadding)
        // When the keyboard is open, the popup targets the space above it; otherwise it targets
        // the layout's bottom edge.
        val keyboardOpen = inputState.isKeyboardOpen()
        val height = view.rootView.height
        // Keyboard open: root height minus imeTop, e.g. 2400 - 1500 = 900 px. Closed: bottom minus
        // padding, e.g. 2200 - 48 (16 dp at density 3) = 2152 px.
        val targetY = if (keyboardOpen) height - imeTop else bottom - bottomPaddingPx
        // Moves between positions over a 220 ms tween.
        val spec = androidx.compose.animation.core.tween<Int>(220)
        // The animation is labelled appTalkInputBottomY; the result is a state whose value is the
        // current animated int.
        val animatedY = ValueAnimations.animate(
            targetY, Converters.INT, spec, null, "appTalkInputBottomY", composer, 24960, 8,
        )
        // Keying on the animated int means a new position provider is built whenever the value
        // moves, so the popup is repositioned on each animation frame.
        val animatedChanged = composer.changedInt((animatedY.value as Number).toInt())
        var providerValue = composer.rememberedValue()
        if (animatedChanged || providerValue === empty) {
            providerValue = BottomOffsetProvider(animatedY)
            composer.updateRememberedValue(providerValue)
        }
        val offsetProvider = providerValue as BottomOffsetProvider
        // The onEvent slot equals 131072 only when onEvent was reported different, which forces a
        // fresh dismiss lambda.
        val onEventChanged = (dirtyAll and 0x70000) == 131072
        var dismissValue = composer.rememberedValue()
        if (onEventChanged || dismissValue === empty) {
            // The dismiss lambda captures the remembered states and onEvent; since the states
            // never change identity, onEvent is the only key it needs.
            dismissValue = TalkInputDismiss(pendingReply, pendingText, onEvent, keyboardFocus, closeRequested, 4)
            composer.updateRememberedValue(dismissValue)
        }
        // Reading keyboardFocus.value here ties the popup options to the focus state, so a change
        // in focus rebuilds the popup options.
        Popups.popup(
            offsetProvider,
            dismissValue as Function0<*>,
            PopupOptions(24, keyboardFocus.value as Boolean, keyboardFocus.value as Boolean),
            LambdaFactory.remember(
                -1296978040,
                TalkInputPopupContent(
                    density, pendingText, pendingReply, keyboardFocus, focus, width, showHint, onHeightChanged,
                    inputState, inputEnabled, gate, onSend, hint, closeRequested,
                ),
                composer,
            ),
            composer,
            3072,
            0,
        )
    } else {
        // When skipped, no popup work happens and remembered states are left untouched.
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block =
        TalkInputHostRestart(layout, inputEnabled, hint, gate, onSend, onEvent, onHeightChanged, changed)
}

fun Age15Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label; the body runs only when bit 0 of changed is set.
    composer.startRestartGroup(-954981921)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_15, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_15, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 11.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 11)
}

/**
 * Fills its area with either the overlay (when overlayShown and overlay is non-null) or the
 * message list plus an optional jump button and gate banner. Nine argument slots: state, overlay,
 * overlayShown, bannerIndex, bannerExpanded, bottomPadding, gate, onSend, onEvent.
 */
fun TalkInputContent(
    state: TalkListState,
    overlay: TalkOverlay?,
    overlayShown: Boolean,
    bannerIndex: Int,
    bannerExpanded: Boolean,
    bottomPadding: Float,
    gate: AuthGate,
    onSend: Function1<Any?, Unit>,
    onEvent: Function1<Any?, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(354310572)
    // State, overlay and overlayShown are compared unconditionally; bannerIndex is compared only
    // if the caller left its slot empty.
    val dirty0 = (if (composer.changed(state)) 4 else 2) or changed or
        (if (composer.changedInstance(overlay)) 32 else 16) or
        (if (composer.changedBoolean(overlayShown)) 256 else 128)
    var dirty = (
        if ((changed and 0xc00) == 0) {
            dirty0 or (if (composer.changedInt(bannerIndex)) 2048 else 1024)
        } else {
            dirty0
        }
        ) or (if (composer.changedBoolean(bannerExpanded)) 16384 else 8192) or
        (if (composer.changedFloat(bottomPadding)) 131072 else 65536)
    // Gate, onSend and onEvent honour caller-supplied bits and are compared only when absent.
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(gate)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSend)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEvent)) 67108864 else 33554432)
    }
    // 0x2492493 selects bit 0 and the "same" bits of nine slots; 38347922 (0x2492492) means
    // nothing changed.
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // The input state decides the mode (for the jump button) and whether the keyboard is open
        // (for the banner).
        val inputState = composer.consume(TalkLocals.inputState) as TalkInputState
        val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val empty = Composer.Empty
        val emptyModifier = Modifier
        // The overlay is drawn only when both the flag is set and an overlay object exists.
        if (overlayShown && overlay != null) {
            composer.startReplaceGroup(192599586)
            val overlayModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
            // Exactly 67108864 in the onEvent slot means onEvent changed, which forces a new
            // action lambda.
            val onEventChanged = (dirty and 0xe000000) == 67108864
            var actionValue = composer.rememberedValue()
            if (onEventChanged || actionValue === empty) {
                actionValue = TalkActionLambda(onEvent, 18)
                composer.updateRememberedValue(actionValue)
            }
            TalkOverlayViews.overlay(
                overlay, actionValue as Function0<*>, overlayModifier, composer,
                ((dirty shr 3) and 0xe) or 0x188,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(192882182)
            // shifted is reused for both the message list and the banner flags below.
            val shifted = dirty shr 15
            // The list's bottom content padding is 8 dp plus bottomPadding, e.g. 56 dp becomes 64
            // dp. The flags forward the state slot, move onEvent from bits 25-27 down to 4-6 (shr
            // 21), and move onSend from bits 22-24 to 7-9 (shr 15).
            TalkMessageList.messages(
                state, onEvent, onSend, 8.0f + bottomPadding, composer,
                (dirty and 0xe) or ((dirty shr 21) and 0x70) or (shifted and 0x380),
            )
            // The jump button appears only in the IDLE mode.
            val idle = inputState.currentMode() == TalkModes.IDLE
            val boxScope = BoxScopeImpl.INSTANCE
            if (idle) {
                composer.startReplaceGroup(193196677)
                // The button sits at bottom-end with a bottom padding of bottomPadding + 16 dp.
                val buttonModifier = Paddings.sides(
                    boxScope.align(emptyModifier, Alignments.bottomEnd), 0.0f, 0.0f, 0.0f, bottomPadding + 16.0f, 7,
                )
                val onEventChanged = (dirty and 0xe000000) == 67108864
                var actionValue = composer.rememberedValue()
                if (onEventChanged || actionValue === empty) {
                    // Same remember rule as the overlay action but a different constant (17),
                    // giving the button its own action.
                    actionValue = TalkActionLambda(onEvent, 17)
                    composer.updateRememberedValue(actionValue)
                }
                TalkButtons.jumpButton(0, composer, buttonModifier, actionValue as Function0<*>)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(193528656)
                composer.endGroup(false)
            }
            // -1 means no banner; a banner is also hidden while the keyboard is open.
            if (bannerIndex != -1 && !inputState.isKeyboardOpen()) {
                composer.startReplaceGroup(193644472)
                val bannerModifier = Paddings.sides(
                    boxScope.align(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), Alignments.bottomCenter),
                    0.0f, 0.0f, 0.0f, bottomPadding, 7,
                )
                // Re-packs for banner(): gate moves from bits 19-21 to 1-3 (shr 18), bannerIndex
                // and bannerExpanded move down two slots (shr 6), and onEvent moves from bits
                // 25-27 to 10-12 (shr 15).
                val bannerFlags = dirty shr 6
                GateBanners.banner(
                    gate, bannerIndex, bannerExpanded, onEvent, bannerModifier, composer,
                    ((dirty shr 18) and 0xe) or (bannerFlags and 0x70) or (bannerFlags and 0x380) or
                        (shifted and 0x1c00),
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(194050448)
                composer.endGroup(false)
            }
            // Closes the replace group of the list branch after both of its optional groups.
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // Restart block with all nine arguments.
    composer.endRestartGroup()?.block = TalkInputContentRestart(
        state, overlay, overlayShown, bannerIndex, bannerExpanded, bottomPadding, gate, onSend, onEvent, changed,
    )
}

fun Age19MovieLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label drawing pg_age_movie_19; the body runs only when bit 0 of changed is set.
    composer.startRestartGroup(251375165)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_19, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_19, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 17.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 17)
}

fun Age12Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label; same bit-0-only skip rule.
    composer.startRestartGroup(1752217488)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_12, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_12, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 10.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 10)
}

fun AgeSeriesAllLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label for the series all-ages drawable.
    composer.startRestartGroup(754821039)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_all, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_all, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 12.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 12)
}

fun AgeSeries15Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label; description from content_desc_label_age_series_15 when defaults apply.
    composer.startRestartGroup(-624219928)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_15, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_15, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 15.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 15)
}

fun AgeSeries19Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label; same pattern as the other series labels.
    composer.startRestartGroup(1326931604)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_19, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_19, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 16.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 16)
}

fun AgeSeries7Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label for the series 7 drawable.
    composer.startRestartGroup(413847235)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_7, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_7, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 14.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 14)
}

fun AgeSeries12Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label for the series 12 drawable.
    composer.startRestartGroup(-879062617)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_12, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_12, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 13.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 13)
}

/**
 * A pressable, toggle-style container showing text, with colors picked from selected and enabled.
 * Nothing is drawn when text is null or empty. Only selected, onClick, modifier and text are
 * compared; the other slots are marked static or same in the mask.
 */
fun ThemedContainer(
    selected: Boolean,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    text: String?,
    shape: ShapeSpec?,
    colors: ToggleColors?,
    borderShape: ShapeSpec?,
    borderWidth: Float,
    minHeight: Float,
    padding: androidx.compose.foundation.layout.PaddingValues?,
    iconSize: Float,
    labelSize: Long,
    fontSize: Float,
    animate: Boolean,
    composer: GroupComposer,
    changed: Int,
) {
    // The locals start from the arguments; the defaults branch overwrites them all, and the skip
    // branch keeps them.
    var isEnabled = enabled
    // Java callers pass null for the defaulted slots; the defaults branch below fills them.
    var containerShape: ShapeSpec = shape ?: ToggleDefaults.shape
    // Assigned from colors when non-null, or from theme colors in the defaults branch.
    lateinit var toggleColors: ToggleColors
    // restartColors keeps the caller's value (possibly null) until the defaults branch replaces it
    // with the built colors.
    var restartColors: ToggleColors? = colors
    if (colors != null) toggleColors = colors
    var outlineShape: ShapeSpec = borderShape ?: ToggleDefaults.borderShape
    var outlineWidth = borderWidth
    var height = minHeight
    var contentPadding: androidx.compose.foundation.layout.PaddingValues = padding ?: ToggleDefaults.padding
    var iconWidth = iconSize
    var size = labelSize
    var textSize = fontSize
    var animated = animate
    composer.startRestartGroup(2142196085)
    // 0xc00 marks enabled static. 0x16db0000 sets the slots of shape, colors, borderShape and
    // borderWidth to static and minHeight to same. So only the first five slots (selected,
    // onClick, modifier, text and the fixed enabled bits) can vary.
    val dirty = changed or (if (composer.changedBoolean(selected)) 4 else 2) or
        (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128) or 0xc00 or
        (if (composer.changed(text)) 16384 else 8192) or 0x16db0000
    // Same ten-slot test as TalkInputSection: 0x12492493 with 306783378 as the all-unchanged
    // value.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // 0x8fffffff clears bits 28-30, the minHeight slot, before flags are forwarded.
            masked = dirty and 0x8fffffff.toInt()
        } else {
            // From here every styling argument is replaced by a default, whatever the caller
            // passed.
            val defaultShape = ToggleDefaults.shape
            val colorsLocal = ThemeLocals.colors
            val primary1 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val accentSurface = (composer.consume(colorsLocal) as ThemeColors).surfaceAccent
            val secondary1 = (composer.consume(colorsLocal) as ThemeColors).textSecondary
            val primary2 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val secondary2 = (composer.consume(colorsLocal) as ThemeColors).textSecondary
            val primary3 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val secondary3 = (composer.consume(colorsLocal) as ThemeColors).textSecondary
            val primary4 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val accent = (composer.consume(colorsLocal) as ThemeColors).accent
            val dimSurface = (composer.consume(colorsLocal) as ThemeColors).surfaceDim
            // The faded surface halves the accent surface's own alpha; e.g. alpha 0.8 becomes 0.4.
            // The other faded colors are set to 0.5 alpha.
            val fadedSurface = Colors.withAlpha(Colors.alphaOf(accentSurface) * 0.5f, accentSurface)
            val faded2 = Colors.withAlpha(0.5f, primary2)
            val faded3 = Colors.withAlpha(0.5f, primary3)
            val faded4 = Colors.withAlpha(0.5f, primary4)
            // Fourteen colors built from the theme; the constructor's argument order determines
            // which color plays which role.
            toggleColors = ToggleColors(
                primary1, accentSurface, fadedSurface, secondary1, primary2, faded2, secondary2, primary3, faded3,
                secondary3, primary4, faded4, accent, dimSurface,
            )
            restartColors = toggleColors
            val defaultBorderShape = ToggleDefaults.borderShape
            val defaultPadding = ToggleDefaults.padding
            // Defaults: labelSize from ToggleDefaults, 20 font size, 32 dp height, 16 dp icon
            // width, 1 dp border, animation on and enabled true.
            size = ToggleDefaults.defaultSize
            textSize = 20.0f
            masked = dirty and 0x8fffffff.toInt()
            outlineShape = defaultBorderShape
            height = 32.0f
            iconWidth = 16.0f
            animated = true
            outlineWidth = 1.0f
            isEnabled = true
            contentPadding = defaultPadding
            containerShape = defaultShape
        }
        composer.endDefaults()
        // With no text, the restart block is registered with 0 as its last argument and the
        // function returns before emitting anything. The final endRestartGroup below is then never
        // reached for this pass.
        if (text == null || text.length == 0) {
            composer.endRestartGroup()?.block = ThemedContainerRestart(
                selected, onClick, modifier, isEnabled, text, containerShape, toggleColors, outlineShape,
                outlineWidth, height, contentPadding, iconWidth, size, textSize, animated, changed, 0,
            )
            return
        }
        composer.startReplaceGroup(-754448154)
        val remembered = composer.rememberedValue()
        val empty = Composer.Empty
        // Reuses the remembered interaction source if present; otherwise it creates one with
        // rememberInteractions.
        val interactions = (if (remembered === empty) CommonHelpers.rememberInteractions(composer) else remembered) as PressSource
        composer.endGroup(false)
        // Precedence is disabled over selected over unselected; the same rule picks border,
        // background and icon colors below.
        val contentColor = if (!isEnabled) {
            toggleColors.disabledContent
        } else {
            if (selected) toggleColors.selectedContent else toggleColors.unselectedContent
        }
        // Each color goes through ToggleColors.animated, which gets the animated flag.
        val resolvedContent = ToggleColors.animated(contentColor, animated, composer, 48)
        val resolvedBorder = ToggleColors.animated(
            if (!isEnabled) toggleColors.disabledBorder else if (selected) toggleColors.selectedBorder else toggleColors.unselectedBorder,
            animated, composer, 48,
        )
        val resolvedBackground = ToggleColors.animated(
            if (!isEnabled) toggleColors.disabledBackground else if (selected) toggleColors.selectedBackground else toggleColors.unselectedBackground,
            animated, composer, 48,
        )
        val resolvedIcon = ToggleColors.animated(
            if (!isEnabled) toggleColors.disabledIcon else if (selected) toggleColors.selectedIcon else toggleColors.unselectedIcon,
            animated, composer, 48,
        )
        // A disabled container is drawn at half opacity.
        val alpha = if (isEnabled) 1.0f else 0.5f
        // The accent ignores enabled and depends only on selected.
        val resolvedAccent = ToggleColors.animated(
            if (selected) toggleColors.selectedAccent else toggleColors.unselectedAccent,
            animated, composer, 48,
        )
        val resolvedColors = ResolvedToggleColors(
            resolvedContent, resolvedBorder, resolvedBackground, resolvedIcon, alpha, resolvedAccent,
        )
        var roleValue = composer.rememberedValue()
        // The role semantics lambda has no keys and is built once.
        if (roleValue === empty) {
            roleValue = RoleSemanticsLambda(27)
            composer.updateRememberedValue(roleValue)
        }
        val semanticModifier = SemanticsModifiers.semantics(modifier, false, roleValue as Function1<*, *>)
        // shr 3 moves the onClick slot (bits 4-6) to bits 1-3; a changed onClick (32) becomes 4.
        // The content lambda is remembered with a fixed key and captures every resolved style
        // value.
        MotionHelpers.pressableBox(
            onClick, interactions, semanticModifier, isEnabled, 0.0f, 40.0f, null,
            LambdaFactory.remember(
                85238354,
                ToggleContent(
                    height, containerShape, interactions, resolvedColors, text, contentPadding, textSize,
                    outlineWidth, outlineShape, iconWidth, selected, size,
                ),
                composer,
            ),
            composer,
            ((masked shr 3) and 0xe) or 0xc30c00,
            80,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // No restart scope means nothing to register; otherwise the restart carries the resolved
    // values and 1 as its last argument.
    val scope = composer.endRestartGroup() ?: return
    scope.block = ThemedContainerRestart(
        selected, onClick, modifier, isEnabled, text, containerShape, restartColors, outlineShape, outlineWidth,
        height, contentPadding, iconWidth, size, textSize, animated, changed, 1,
    )
}

/**
 * Shows a thumbnail message card with title, message, action and a counter, plus an optional
 * badge. The flags for count do not fit in the first mask, so they travel in changed1.
 */
fun TitledMessage(
    title: String?,
    message: String,
    action: String?,
    image: String?,
    width: Float,
    showBadge: Boolean,
    onClick: Function0<*>,
    modifier: Modifier,
    count: Int,
    composer: GroupComposer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(899153153)
    // Each argument is compared unconditionally; 0x30000000 marks the top slot static.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changed(message)) 32 else 16) or
        (if (composer.changed(action)) 256 else 128) or
        (if (composer.changed(image)) 2048 else 1024) or
        (if (composer.changedFloat(width)) 16384 else 8192) or
        (if (composer.changedBoolean(showBadge)) 8388608 else 4194304) or
        (if (composer.changedInstance(onClick)) 67108864 else 33554432) or 0x30000000
    // count occupies bits 1-3 of changed1: 4 if changedInt reports a difference, 2 otherwise,
    // unless the caller set the slot.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changedInt(count)) 2 else 4) else changed1
    val usedModifier: Modifier
    // The body runs if bit 0 is set, any slot of the first mask lacks its "same" bit, or count is
    // not reported unchanged.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val emptyModifier = Modifier
        // The node is built with a plain Modifier; the modifier argument only travels through the
        // restart block.
        val materialized = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // Badge options with only the sixth flag set; 32703 is passed as is.
        val options = BadgeFlags(
            false, false, false, false, false, true, false, false, false, false, false, false, false,
            false, 32703,
        )
        val cornerShape = ComposeDimens.roundedCorner(8.0f)
        val background = (composer.consume(ThemeLocals.colors) as ThemeColors).surfaceDim
        // The thumbnail uses the title and image, a 155 dp size, an 8 dp rounded corner on the
        // theme's dim surface, and a lambda rendering the message.
        val card = ThumbnailSpec(
            title, null, null, image, 155.0f, true, cornerShape, background, options,
            LambdaFactory.remember(573605178, MessageTextLambda(message, 3), composer), null,
            false, null, null, 63494,
        )
        val body = MessageBody(message)
        val badge: androidx.compose.runtime.internal.ComposableLambda?
        if (showBadge) {
            composer.startReplaceGroup(848374389)
            badge = LambdaFactory.remember(-947208340, BadgeLambda(17), composer)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(848644771)
            composer.endGroup(false)
            badge = null
        }
        // The counter lambda captures count, so it is rebuilt under its key whenever count
        // changes.
        MessageCards.titledCard(
            card, body, width, onClick, null, action,
            LambdaFactory.remember(-993420850, CounterLambda(count, 0, false), composer), badge, composer,
            ((dirty shr 6) and 0x380) or 0xc00c00 or ((dirty shr 12) and 0xe000) or ((dirty shl 12) and 0x380000),
        )
        composer.endGroup(true)
        // After running the body, the restart block receives the plain Modifier rather than the
        // argument.
        usedModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    composer.endRestartGroup()?.block = TitledMessageRestart(
        title, message, action, image, width, showBadge, onClick, usedModifier, count, changed, changed1,
    )
}

/**
 * Shows a 247 dp action card for a message, with an early-release label in the top-end corner when
 * requested.
 */
fun ActionMessage(
    title: String?,
    message: String,
    image: String?,
    showEarlyRelease: Boolean,
    onClick: Function0<*>,
    modifier: Modifier,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1193468241)
    // title, message and image fill slots 0-2; showEarlyRelease and onClick are at 131072 and
    // 1048576; 0xc00000 marks the modifier slot static.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changed(message)) 32 else 16) or
        (if (composer.changed(image)) 256 else 128) or
        (if (composer.changedBoolean(showEarlyRelease)) 131072 else 65536) or
        (if (composer.changedInstance(onClick)) 1048576 else 524288) or 0xc00000
    val usedModifier: Modifier
    // 0x492493 picks bit 0 and the "same" bits of eight slots; 4793490 (0x492492) is the
    // all-unchanged value.
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val emptyModifier = Modifier
        val materialized = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // The thumbnail and card both use 247 dp; shr 6 moves the onClick slot (bits 19-21) into
        // 13-15 for actionCard.
        MessageCards.actionCard(
            ThumbnailSpec(
                title, null, null, image, 247.0f, false, null, 0L,
                BadgeFlags(
                    false, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, 32767,
                ),
                LambdaFactory.remember(-2010633249, MessageTextLambda(message, 2), composer), null, false, null,
                null, 63942,
            ),
            PlainMessageBody(message),
            247.0f, false, onClick, null, null, composer,
            ((dirty shr 6) and 0xe000) or 0xd80,
            96,
        )
        // The label is aligned top-end inside the Box and padded slightly from the corner.
        if (showEarlyRelease) {
            composer.startReplaceGroup(474456469)
            val alignment = Alignments.topEnd
            EarlyReleaseLabel(
                0, composer,
                Paddings.sides(BoxScopeImpl.INSTANCE.align(emptyModifier, alignment), 0.0f, 2.0f, 2.0f, 0.0f, 9),
                null,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(474642903)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        // As in TitledMessage, the restart block receives the plain Modifier after the body ran.
        usedModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    composer.endRestartGroup()?.block =
        ActionMessageRestart(title, message, image, showEarlyRelease, onClick, usedModifier, changed, 0)
}

/**
 * Loads a poster image asynchronously with crop scaling. A blank url shows the bundled no-movie
 * drawable instead. Defaults bit 4 marks an omitted contentDescription, which then becomes null.
 */
fun PosterImage(
    url: String,
    modifier: Modifier,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1916222833)
    // url occupies slot 0 and modifier slot 1; each is compared only when the caller left the slot
    // empty.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(url)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val descriptionDefault = defaults and 4
    if (descriptionDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentDescription)) 256 else 128)
    }
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The omitted description becomes null, not a string resource.
        description = if (descriptionDefault != 0) null else contentDescription
        val request = ImageRequestSpec(composer.consume(AndroidLocals.context) as Context)
        // Both memory and disk caching are enabled before defaults are applied and a 300 ms
        // crossfade is set.
        request.memoryCachePolicy = CachingPolicy.ENABLED
        request.diskCachePolicy = CachingPolicy.ENABLED
        request.applyDefaults()
        request.crossfade(300)
        // isBlank is true for empty or whitespace-only strings, so "  " also falls back to the
        // placeholder drawable.
        if (url.isBlank()) {
            request.data = R.drawable.img_no_movie_default
        } else {
            // The url serves as the cache key, the placeholder key and the data, so repeated loads
            // of one url share cached entries.
            request.cacheKey(url)
            request.placeholderKey = url
            request.data = url
        }
        AsyncImages.image(
            request.build(), description, modifier, null, null, ContentScales.CROP, 0.0f, composer,
            ((dirty shr 3) and 0x70) or 0x180000 or ((dirty shl 3) and 0x380),
            4024,
        )
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    // The restart echoes the resolved description with defaults and constant 3.
    composer.endRestartGroup()?.block = PosterImageRestart(url, modifier, description, changed, defaults, 3)
}

/**
 * Text badge like SubtitleLabel, but with the dubbing strings; 15 dp tall with the small caption
 * style.
 */
fun DubbingLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(-1794048937)
    // 0x16: the body runs only when bit 0 of changed is set.
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_dubbing, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_dubbing, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).captionSmall
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            // The semantics lambda is rebuilt only when the description changes.
            semantics = DescriptionSemanticsLambda(description, 15)
            composer.updateRememberedValue(semantics)
        }
        SubtitleLabelText(
            15.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // Restart constant 22.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 22)
}

/**
 * Larger dubbing badge: caption style and a 16 dp height.
 */
fun LargeDubbingLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(-293423923)
    // Again only bit 0 of changed can make the body run.
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_dubbing, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_dubbing, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).caption
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            semantics = DescriptionSemanticsLambda(description, 13)
            composer.updateRememberedValue(semantics)
        }
        SubtitleLabelText(
            16.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // Restart constant 20.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 20)
}

/**
 * Draws the early-release icon. The modifier is always used as passed; the description is replaced
 * by a string resource whenever defaults are applied.
 */
fun EarlyReleaseLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-176803802)
    // The modifier is always compared and the description slot forced to "same" (0x10).
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or 0x10
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // masked drops the description slot so only the modifier bits reach the image.
            masked = dirty and 0x70.inv()
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_early_release, composer)
            masked = dirty and 0x70.inv()
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.ic_label_early_release, composer, 0),
            description, modifier, null, null, 0.0f, null, composer,
            8 or ((masked shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(modifier, description, changed, 19)
}

/**
 * Returns the file's canonical path with exactly one trailing slash added when missing. With the
 * slash, "/a/b/" is not a string prefix of "/a/bc", while "/a/b" would be. canonicalPath can throw
 * IOException, which propagates.
 */
@Throws(IOException::class)
fun canonicalDirPath(file: File): String {
    val canonicalPath = file.canonicalPath
    // A path already ending in "/" (such as the root "/") is returned unchanged.
    return if (!canonicalPath.endsWith("/")) "$canonicalPath/" else canonicalPath
}

fun Age18Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fixed image label drawing pg_age_movie_19 at 16 dp.
    composer.startRestartGroup(-1161421791)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_18, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        // The 16 dp size is applied on top of the resolved modifier.
        val sized = SizeModifiers.size(labelModifier, 16.0f)
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_19, composer, 0),
            description, sized, null, null, 0.0f, null, composer, 8, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 8.
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 8)
}

/**
 * Returns a MIME type for a file name. A null name gives "text/plain". A type recognised by
 * URLConnection from the name wins; otherwise the lowercased extension after the last dot is
 * looked up in the table below.
 */
fun guessMimeType(s: String?): String {
    if (s == null) {
        return "text/plain"
    }
    var contentType: String? = null
    // The platform guess runs first, so for names it knows, the table below is never consulted.
    val contentType1 = URLConnection.guessContentTypeFromName(s)
    if (contentType1 != null) {
        contentType = contentType1
    }
    if (contentType != null) {
        return contentType
    }
    // lastIndexOf finds the final dot, so "a.tar.gz" yields "gz". A name without any dot returns
    // "text/plain".
    val index = s.lastIndexOf('.')
    if (index == -1) {
        return "text/plain"
    }
    // A trailing dot gives an empty extension, which falls through to "text/plain".
    val substring = s.substring(index + 1)
    // Locale.ROOT keeps lowercasing independent of the device locale, so "PNG" becomes "png"
    // everywhere; e.g. "Clip.MP4", if not recognised earlier, maps to "video/mp4".
    val lowercase = substring.lowercase(Locale.ROOT)
    return when (lowercase) {
        "gz", "tgz" -> "application/gzip"
        "js", "mjs" -> "text/javascript"
        "bmp" -> "image/bmp"
        "css" -> "text/css"
        "gif" -> "image/gif"
        "htm", "html", "shtm", "ehtml", "shtml" -> "text/html"
        "ico" -> "image/x-icon"
        "jpg", "pjp", "jfif", "jpeg", "pjpeg" -> "image/jpeg"
        "m4a" -> "audio/x-m4a"
        "m4v", "mp4" -> "video/mp4"
        "mht", "mhtml" -> "multipart/related"
        "mp3" -> "audio/mpeg"
        "mpg", "mpeg" -> "video/mpeg"
        "oga", "ogg", "opus" -> "audio/ogg"
        "ogm", "ogv" -> "video/ogg"
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "svg", "svgz" -> "image/svg+xml"
        "tif", "tiff" -> "image/tiff"
        "wav" -> "audio/wav"
        "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
        "xml" -> "text/xml"
        "zip" -> "application/zip"
        "apng" -> "image/apng"
        "flac" -> "audio/flac"
        "json" -> "application/json"
        "wasm" -> "application/wasm"
        "webm" -> "video/webm"
        "webp" -> "image/webp"
        "woff" -> "application/font-woff"
        else -> "text/plain"
    }
}

/**
 * Defaults: Modifier for the modifier. The description comes from the string resource only
 * when defaults bit 2 is set; otherwise the caller's description is used.
 */
fun FreeLabel(
    changed: Int,
    defaults: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Slot 0 is the modifier and slot 1 the description; defaults bit 1 is the modifier and bit 2
    // the description.
    composer.startRestartGroup(-817385618)
    val modifierDefault = defaults and 1
    // An omitted modifier is static. The description slot is 32 only when it was passed and the
    // composer reports a change; otherwise it reads as the same (16).
    var dirty = (
        if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        ) or (if ((defaults and 2) == 0 && composer.changed(contentDescription)) 32 else 16)
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                // An omitted description has its slot cleared here too, so no leftover bits are
                // forwarded.
                dirty = dirty and 0x70.inv()
            }
            labelModifier = modifier
            description = contentDescription
        } else {
            labelModifier = if (modifierDefault != 0) Modifier else modifier
            if ((defaults and 2) != 0) {
                // Only an omitted description is replaced by the string resource, unlike the fixed
                // labels.
                description = StringResources.get(R.string.content_desc_label_free, composer)
                dirty = dirty and 0x70.inv()
            } else {
                description = contentDescription
            }
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_free, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer,
            (dirty and 0x70) or 8 or ((dirty shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    // Restart constant 0, distinguishing FreeLabel from Age19Label (1) and QuickLabel (2) in
    // OptionalLabelRestart.
    composer.endRestartGroup()?.block = OptionalLabelRestart(labelModifier, description, changed, defaults, 0)
}

/**
 * Abstract base whose fragment hooks are open and empty, so a subclass overrides only the ones it
 * needs.
 */
abstract class ComposeLayoutHelper {
    constructor()

    /**
     * The int argument is not stored or used.
     */
    constructor(i: Int)

    /**
     * Called with a FragmentManager and a Fragment; does nothing unless overridden.
     */
    open fun onFragmentAttached(
        a: androidx.fragment.app.FragmentManager,
        q: androidx.fragment.app.Fragment,
    ) {
    }

    open fun onFragmentDetached(
        a: androidx.fragment.app.FragmentManager,
        q: androidx.fragment.app.Fragment,
    ) {
    }

    /**
     * Also receives the created View; empty by default.
     */
    open fun onFragmentViewCreated(
        a: androidx.fragment.app.FragmentManager,
        q: androidx.fragment.app.Fragment,
        view: View,
    ) {
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    open fun describeContents() = 0
}

/**
 * A LocalKey created once at class load with a default-value lambda.
 */
val stateHolderFactory = LocalKey(LocalDefaultLambda(19))

/**
 * A single composable lambda instance with a fixed key, created once and shared by all callers.
 */
val cachedLambdaOne = androidx.compose.runtime.internal.composableLambdaInstance(-714512746, false, LambdaBodyOne(27))

val cachedLambdaTwo = androidx.compose.runtime.internal.composableLambdaInstance(1446512987, false, LambdaBodyTwo(4))

/**
 * A plain Any() equals only itself, so it can be told apart from every other value by identity.
 */
val sentinelA = Any()

/**
 * The padding configuration used by newPageLoader.
 */
val defaultPaddingValues = ConfigFactory(19)

/**
 * Three int codes kept in this order.
 */
val sizeCodes = intArrayOf(13, 15, 14)

/**
 * Cubic curve built from four fixed control values.
 */
val insetValues = CubicCurve(0.16f, 0.1f, 0.08f, 0.1f)

/**
 * A second identity-only object, distinct from sentinelA.
 */
val sentinelB = Any()
