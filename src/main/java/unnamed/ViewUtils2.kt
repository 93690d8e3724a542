/*
 * Collects unrelated helpers: lookup tables for deep link parsing, a length-prefixed int reader,
 * URI query cleanup, conversion of media3 track formats into AudioTrack values, date-range text,
 * content-type detection from code prefixes, recursive deletion, and a set of Compose UI pieces
 * written directly against the composer. Each composable follows the same cycle: it opens a
 * restart group, merges the caller's changed flags with fresh comparisons into a dirty mask, then
 * either emits content or skips. It then closes the group and attaches one of the restart classes
 * below, so the runtime can rerun it with the same arguments and the force bit set. The
 * composables call one another: PlayerBackButton and CheckedIcon draw through IconWithLabel,
 * StatusCard places CloseButton above a lazy list, and ComposeHelper hands off to
 * ContentContainer, which uses rememberViewObserver. The date helpers chain formatDateRange to
 * formatDate and the two ICU formatters, all in UTC.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.onGloballyPositioned

import android.content.Context
import coil.request.repeatCount
import android.net.Uri
import android.view.View
import com.google.common.collect.ImmutableList
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.cj.cjhv.gs.tving.R
import androidx.compose.ui.BiasAlignment.Horizontal as iv0

object ViewUtils2 {

    const val defaultFlags = 0

    /**
     * This var is exposed as a plain static field, so any caller can reassign it, and readers see
     * whatever value was stored last rather than the initial one.
     */
    @JvmField
    var emptyString = ""

    /** The value the floating pages keep across floating web views (setFloatingWebViewStorage). */
    @JvmField
    var floatingStorage = ""

    /**
     * A BiasAlignment.Horizontal with bias -1 places content at the start edge: the left in
     * left-to-right layouts, mirrored in right-to-left ones.
     */
    @JvmField
    val negativeUnit = iv0(-1.0f)

    /**
     * Bias 1 places content at the end edge, the opposite of negativeUnit.
     */
    @JvmField
    val positiveUnit = iv0(1.0f)

    /**
     * It is built once when the object is initialised, so every use shares one composable lambda
     * wrapping IndexedLambda(0) instead of allocating one per composition.
     */
    @JvmField
    val cachedLambda = androidx.compose.runtime.internal.composableLambdaInstance(263015180, false, IndexedLambda(0))

    /**
     * A zero-length array has no elements to alter, so this one instance can be handed out
     * wherever an empty byte array is needed.
     */
    @JvmField
    val emptyBytes = ByteArray(0)

    /**
     * Three shared flags, all false at start. The array reference never changes, but any caller
     * can set its elements.
     */
    @JvmField
    val flags = BooleanArray(3)

    // Query parameter names recognised in deep links.
    @JvmField
    val deepLinkQueryKeys = arrayOf(
        "ver", "type", "date", "cd", "otp", "title", "url", "login_YN", "PGM_CD", "orientation",
        "pickpgmid", "pickclipid", "pickpcuid", "pickbrandid", "pickbrandtab", "contentCode", "full", "name",
        "SSOTYPE", "web_page_type", "fromapp", "do", "assetid", "quality", "teamcode", "channel_list_page",
        "page", "category", "programId", "cpId", "style_feed_id", "skip_ttv", "api_param_app", "isJoin",
        "tvingToken", "ut", "expose_type", "display_position", "code", "authToken", "accessToken",
        "subscriptionGroupID", "bandType", "utm_medium", "utm_source", "utm_campaign", "utm_content",
        "utm_term", "nativeAnimated", "provisioningType", "provisioning", "token", "oauthId", "isAutoPlay",
        "sourcePageType"
    )

    // Hosts and paths recognised as deep link targets.
    @JvmField
    val deepLinkTargets = arrayOf(
        "app.onelink.example", "play", "purchase", "web", "authWeb", "event", "schedule", "my_page",
        "faq", "inappPurchase", "customerCenter", "notice", "com.ralromex.home", "preference", "home", "shorts",
        "shortsdetail", "shortdramaspecial", "shortdrama", "home/kbo", "presentkbodetail", "sports",
        "sportsdetail", "webview", "webviewdetail", "openUrl", "notificationsetting", "provisioning",
        "download", "otpverify", "showManageSubscriptions", "floatingWebView", "my", "profile", "oauth"
    )

    /**
     * Reads one big-endian int as a count, then exactly that many big-endian ints. Example: bytes
     * 00 00 00 02, 00 00 00 05, 00 00 00 07 give the values [5, 7]. A count of zero or below makes
     * IntRange(1, count) empty, so an empty holder is returned without reading further. A stream
     * that ends early makes readInt throw EOFException, which propagates as the declared
     * IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readIntArray(stream: InputStream): IntArrayHolder {
        // The wrapper is never closed, so the caller keeps ownership of the stream and must close
        // it. Bytes after the last value are left unread.
        val reader = DataInputStream(stream)
        // The first int is the count of values that follow.
        val range = IntRange(1, reader.readInt())
        // The capacity of 10 is only a starting size; the list grows for larger counts.
        val items = ArrayList<Int>(10)
        val value = range.iterator()

        while (value.hasNext()) {
            // The index itself is discarded; the range only decides how many ints are read.
            value.nextInt()
            items.add(reader.readInt())
        }

        // The collected values are spread into the holder's vararg constructor in the order they
        // were read.
        return IntArrayHolder(*items.toIntArray())
    }

    // Removes the CMCD query parameter while keeping every other parameter.
    @JvmStatic
    fun stripCmcdParam(uri: Uri): Uri {
        // When no rewrite is needed, the very same Uri instance is returned.
        var result = uri

        // The hierarchical check must come first, because Android's Uri.getQueryParameter throws
        // UnsupportedOperationException on opaque URIs such as mailto: ones.
        if (result.isHierarchical && result.getQueryParameter("CMCD") != null) {
            val builder = result.buildUpon()
            // The whole query is dropped and rebuilt from the remaining parameters. Example:
            // a=1&CMCD=x&b=2&a=3 becomes a=1&a=3&b=2, because all values of a name are appended
            // together, in the order the names first appear.
            builder.clearQuery()

            val names = result.queryParameterNames.iterator()
            while (names.hasNext()) {
                val name = names.next()
                // The comparison is exact and case-sensitive, so a parameter spelled cmcd is kept.
                if (name != "CMCD") {
                    // getQueryParameters returns decoded values, and appendQueryParameter encodes
                    // them again, so the rebuilt query can differ textually in its escaping from
                    // the input.
                    val values = result.getQueryParameters(name).iterator()

                    while (values.hasNext()) {
                        builder.appendQueryParameter(name, values.next())
                    }
                }
            }

            result = builder.build()
        }

        return result
    }

    /**
     * Math.round on a Float rounds half up toward positive infinity. For example, left 1.5 becomes
     * 2 and left -1.5 becomes -1, so the pixel rectangle can shift by one at the half points.
     */
    @JvmStatic
    fun toRect(bounds: androidx.compose.ui.geometry.Rect): androidx.compose.ui.unit.IntRect {
        return androidx.compose.ui.unit.IntRect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom))
    }

    @JvmStatic
    fun toIdentityString(o: Any): String {
        // Anonymous classes have an empty simple name, so their full binary name (such as Outer$1)
        // is used instead.
        val name: String = if (o.javaClass.isAnonymousClass) {
            o.javaClass.name
        } else {
            o.javaClass.simpleName
        }
        // %07x pads the identity hash to at least seven hex digits: 255 becomes 00000ff. A
        // negative hash prints as eight digits of its two's complement.
        return StringBuilderHelper.concat(name, "@", String.format("%07x", System.identityHashCode(o)))
    }

    @JvmStatic
    fun toTrackInfo(provider: androidx.media3.common.Format): AudioTrack {
        // The Format fields are copied as they are, so any of id, language and label may be null.
        val id: String? = provider.id
        val language: String? = provider.language
        val label: String? = provider.label
        // media3 reports an unknown channel count as Format.NO_VALUE (-1), so counts of zero or
        // below become null. For example, 2 stays 2, while 0 or -1 become null.
        val count = provider.channelCount
        val positiveCount: Int? = if (count <= 0) null else count
        // The label, not the language, is what resolveTrackRole receives as its second argument
        // for the name-based fallback.
        val role = resolveTrackRole(provider.roleFlags, provider.label)

        return AudioTrack(id, language, label, positiveCount, role = role)
    }

    /**
     * The bits are tested in a fixed order, and the first match wins. Example: flags 520 (512 plus
     * 8) give AudioDescriptionRole even though bit 8 alone would give CommentaryRole. When none of
     * the three bits is set, AudioRoleResolver.fromName decides from the given string, which may
     * be null.
     */
    @JvmStatic
    fun resolveTrackRole(selectionFlags: Int, language: String?): AudioRole? {
        return if ((selectionFlags and 512) != 0) {
            AudioDescriptionRole
        } else if ((selectionFlags and 2048) != 0) {
            DialogueEnhancedRole
        } else if ((selectionFlags and 8) != 0) {
            CommentaryRole
        } else {
            AudioRoleResolver.fromName(language)
        }
    }

    /**
     * Each parameter occupies three bits of changed, after the low force bit. Here function is
     * slot 0 (2 means same, 4 means different) and modifier is slot 1 (16 or 32). A slot left at
     * zero by the caller is uncertain and is compared here.
     */
    @JvmStatic
    fun PlayerBackButton(changed: Int, composer: e55, modifier: Modifier, function: Function0<Unit>) {
        composer.startRestartGroup(395408243)
        var dirty = changed
        // Uses instance comparison, so a new lambda object counts as changed even if it behaves
        // the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(function)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }

        // Masking with 0x13 keeps the force bit and the low bit of both slots. The result equals
        // 18 only when both slots are "same" (2 + 16) and nothing forces a rerun, which is the
        // only case where the body may be skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The flags are shifted into IconWithLabel's layout: (dirty shl 3) moves modifier from
            // slot 1 (bits 4 to 6) to slot 2 (bits 7 to 9). (dirty shl 12) moves function from
            // slot 0 to slot 4 (bits 13 to 15). 0xc00 marks the constant size 20 in slot 3 as
            // static. The defaults of 0 keep both the 20 and the function.
            IconWithLabel(
                R.drawable.player_ic_back_arrow,
                R.string.player_controller_back,
                modifier,
                20.0f,
                function,
                composer,
                ((dirty shl 3) and 0x380) or 0xc00 or ((dirty shl 12) and 0xe000),
                0
            )
        } else {
            // Skipping keeps the previously emitted content in place; the group must still be
            // closed below.
            composer.skipToGroupEnd()
        }

        // endRestartGroup yields null when the body read nothing that can invalidate it, so no
        // restart lambda is needed then.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda captures the caller's original changed value, not the dirty mask,
            // and adds the force bit when it runs.
            scope.block = ChipLambda6(changed, 0, modifier, function)
        }
    }

    @JvmStatic
    fun StatusCard(
        isFullScreen: Boolean,
        isLandscape: Boolean,
        onClose: Function0<Unit>,
        modifier: Modifier,
        composer: e55,
        changed: Int
    ) {
        // Unlike the other composables, the comparisons are always made and ORed in, whatever the
        // caller reported. 0xc00 sets modifier's slot 3 to static. As a result, the skip test on
        // 0x493 compares against 1170 (2 + 16 + 128 + 1024), meaning all four slots are "same".
        composer.startRestartGroup(-1064615402)
        val dirty = changed or (if (composer.changed(isFullScreen)) 4 else 2) or
            (if (composer.changed(isLandscape)) 32 else 16) or
            (if (composer.changedInstance(onClose)) 256 else 128) or 0xc00

        // The value replayed on restart becomes the plain Modifier once the body has run; the
        // passed modifier is only replayed when the body was skipped.
        var resolvedModifier = modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // Both screen flags choose the padding set, which drives the column spacing, the
            // list's side padding and CloseButton's sizes.
            val padding = ColumnPadding.forScreen(isFullScreen, isLandscape)
            val base = Modifier
            val columnModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
            val spacing = padding.itemSpacing
            val columnPolicy = ColumnPolicies.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)), androidx.compose.ui.Alignment.Start, composer, 0)
            // The key hash and the local map are read before the node is opened, so that they
            // describe this call site.
            val compositeKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            // Inserting means the first composition creates a new layout node. Later passes reuse
            // the existing one, so the setters below must run on every pass in this exact order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
            ComposeNodes.set(composer, localMap, NodeSetters.SET_COMPOSITION_LOCALS)
            ComposeNodes.set(composer, compositeKey, NodeSetters.SET_COMPOSITE_KEY_HASH)
            ComposeNodes.applyCompositeKeyHash(composer)
            ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
            // (dirty shr 3) and 0x70 moves onClose from slot 2 (bits 7 to 9) to CloseButton's slot
            // 1 (bits 4 to 6). Padding's slot stays zero, so CloseButton compares padding itself.
            CloseButton(padding, onClose, composer, (dirty shr 3) and 0x70)
            val listArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(10.0f))
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp(padding.horizontalPadding))
            // The list content lambda is remembered and rebuilt only when a different padding
            // instance arrives, so the list keeps a stable content object across recompositions.
            val paddingChanged = composer.changedInstance(padding)
            var content = composer.rememberedValue()
            if (paddingChanged || content === Composer.Empty) {
                content = SwitchLambda(padding, 28)
                composer.updateRememberedValue(content)
            }

            LazyLists.column(
                null, null, contentPadding, false, listArrangement, null, null, false, null,
                content as Function1<Any?, Nothing>, composer, 12582912, 363
            )
            // This closes the column node opened by startReusableNode; without it the node groups
            // would be left unbalanced.
            composer.end(true)
            resolvedModifier = base
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ChipLambda3(isFullScreen, isLandscape, onClose, resolvedModifier, changed, 0)
        }
    }

    /**
     * Two defaults bits select parameter defaults: 8 replaces iconSize with 24, and 0x10 replaces
     * onClick with null. A defaulted slot is marked static (0xc00 or 0x6000), so it never counts
     * as changed. Example: CheckedIcon passes defaults 24 (8 | 16) and changed 432, which marks
     * labelRes and modifier static and leaves only iconRes to compare.
     */
    @JvmStatic
    fun IconWithLabel(
        iconRes: Int,
        labelRes: Int?,
        modifier: Modifier,
        iconSize: Float,
        onClick: Function0<Unit>?,
        composer: e55,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-816081760)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(iconRes)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(labelRes)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }

        val sizeDefault = defaults and 8
        if (sizeDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(iconSize)) 2048 else 1024)
        }

        val clickDefault = defaults and 0x10
        var resolvedOnClick = onClick
        if (clickDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
        }

        var resolvedSize = iconSize
        // 0x2493 keeps the force bit and the low bit of all five slots, and 9362 is every slot
        // "same". That is the only case where the body may be skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // The default is applied only inside the body, so a skipped pass keeps the caller's
            // iconSize for the restart lambda.
            if (sizeDefault != 0) {
                resolvedSize = 24.0f
            }

            var labelStr: String? = null
            if (clickDefault != 0) {
                resolvedOnClick = null
            }

            val sizedModifier = SizeModifiers.size(modifier, resolvedSize)
            val clickable = resolvedOnClick != null
            // Only an onClick slot of exactly "different" (16384 at bits 13 to 15) rebuilds the
            // semantics block. Static or same slots reuse the remembered one.
            val clickChanged = (0xe000 and dirty) == 16384
            var semantics = composer.rememberedValue()
            if (clickChanged || semantics === Composer.Empty) {
                semantics = UiLambda(1, resolvedOnClick)
                composer.updateRememberedValue(semantics)
            }

            // The first argument of Modifier.semantics is mergeDescendants, so child semantics are
            // merged only when a click handler exists. Size is applied before semantics, so the
            // semantics node covers the sized area.
            val semanticsModifier = sizedModifier.semantics(clickable, semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
            // dirty and 0xe passes iconRes's own slot bits on to the resource lookup.
            val painter = PainterResources.painterResource(iconRes, composer, dirty and 0xe)
            // Each branch opens a replace group with its own key, so the stringResource call lives
            // in a separate group. When the label appears or disappears, the slot table stays
            // aligned. A null labelRes leaves the image without a content description.
            if (labelRes == null) {
                composer.startReplaceGroup(1918634407)
            } else {
                composer.startReplaceGroup(1918634408)
                labelStr = ComposeUi.stringResource(labelRes, composer)
            }
            composer.end(false)
            ImageViews.image(painter, labelStr, semanticsModifier, null, null, 0.0f, null, composer, 8, 120)
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda replays the resolved size and click handler together with the
            // same defaults mask, so the defaults are applied again on the rerun.
            scope.block = ChipLambda4(iconRes, labelRes, modifier, resolvedSize, resolvedOnClick, changed, defaults)
        }
    }

    /**
     * padding is slot 0 (2 or 4) and onClose is slot 1 (16 or 32). The body lays out a full-width
     * row, evenly spaced and vertically centred, holding a rounded drag handle and a clickable
     * close icon.
     */
    @JvmStatic
    fun CloseButton(padding: ColumnPadding, onClose: Function0<Unit>?, composer: e55, changed: Int) {
        composer.startRestartGroup(232432152)
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bit 8 of changed chooses the comparison: changed (equality) when it is clear,
            // changedInstance (identity) when it is set.
            val paddingChanged = if ((changed and 8) == 0) composer.changed(padding) else composer.changedInstance(padding)
            dirty = (if (paddingChanged) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClose)) 32 else 16)
        }

        // 18 means both slots "same" with no force bit, the only case where the body is skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val base = Modifier
            val fullWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
            val rowModifier = Paddings.X(padding.horizontalPadding, 0.0f, 2, fullWidth)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = RowLayouts.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceEvenly, verticalAlignment, composer, 54)
            val compositeKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
            ComposeNodes.set(composer, localMap, NodeSetters.SET_COMPOSITION_LOCALS)
            ComposeNodes.set(composer, compositeKey, NodeSetters.SET_COMPOSITE_KEY_HASH)
            ComposeNodes.applyCompositeKeyHash(composer)
            ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
            // The handle is 100 wide and handleHeight tall, clipped to 11dp rounded corners before
            // its background is drawn, so the colour follows the rounded shape.
            val handleModifier = SizeModifiers.height(SizeModifiers.width(base, 100.0f), padding.handleHeight).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(11.0f)))
            // Both colours are read from the same composition local. Any change to the theme's
            // colours therefore recomposes this body.
            val colorsLocal = AppTheme.localColors
            BoxLayout.box(BackgroundModifiers.background(handleModifier, (composer.consume(colorsLocal) as AppColors).handleColor, androidx.compose.ui.graphics.RectangleShape), composer, 0)
            val icon = PainterResources.painterResource(R.drawable.ic_close, composer, 0)
            val description = ComposeUi.stringResource(R.string.common_close, composer)
            val tint = (composer.consume(colorsLocal) as AppColors).accentColor
            val iconModifier = SizeModifiers.size(base, padding.iconSize)
            // The click lambda is rebuilt only when the onClose slot is exactly "different" (32);
            // otherwise the remembered ClickAction is reused.
            val clickChanged = (dirty and 0x70) == 32
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ClickAction(5, onClose)
                composer.updateRememberedValue(onClick)
            }

            ComposeIcon.icon(
                icon,
                description,
                (iconModifier).clickable(onClick = onClick as () -> Unit),
                tint,
                composer,
                8,
                0
            )
            // This closes the row node opened by startReusableNode.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = CloseButtonRestartLambda(padding, onClose, changed, 1)
        }
    }

    /**
     * thumbnailUrl, showBadge and isSelected use slots 0 to 2. 0xc00 always marks modifier's slot
     * 3 static, so 0x493 compares against 1170, meaning all slots "same". The body stacks, inside
     * an 84 by 48 box with 8dp rounded corners, the cropped image, an optional live badge, a
     * colour overlay with a border, and a play animation when the box is selected.
     */
    @JvmStatic
    fun StatusLabel(
        thumbnailUrl: String?,
        showBadge: Boolean,
        isSelected: Boolean,
        modifier: Modifier,
        composer: e55,
        changed: Int
    ) {
        composer.startRestartGroup(2067845661)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(thumbnailUrl)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(showBadge)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
        }
        dirty = dirty or 0xc00

        var resolvedModifier = modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8.0f))
            val base = Modifier
            // Clipping comes before sizing, so the rounded shape bounds everything drawn inside
            // the box. The test tag lets UI tests find the thumbnail.
            val boxModifier = TestTags.testTag(SizeModifiers.size(base.clip(shape), 84.0f, 48.0f), "live_list_channel_thumbnail")
            val boxPolicy = BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
            ComposeNodes.set(composer, localMap, NodeSetters.SET_COMPOSITION_LOCALS)
            ComposeNodes.set(composer, compositeKey, NodeSetters.SET_COMPOSITE_KEY_HASH)
            ComposeNodes.applyCompositeKeyHash(composer)
            ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
            val fillMax = SizeModifiers.fillMaxSize(Modifier)
            val colorsLocal = AppTheme.localColors
            val thumbnailBackground = (composer.consume(colorsLocal) as AppColors).thumbnailBackground
            val rectangle = androidx.compose.ui.graphics.RectangleShape
            // dirty and 0xe forwards thumbnailUrl's slot bits. The image fills the box over the
            // thumbnail background colour, so that colour shows while nothing is loaded.
            AsyncImages.image(
                thumbnailUrl, null, BackgroundModifiers.background(fillMax, thumbnailBackground, rectangle), null, null, androidx.compose.ui.layout.ContentScale.Crop, 0.0f, composer,
                (dirty and 0xe) or 0x180030, 4024
            )
            // Both branches open and close a group with a distinct key, even when empty. This
            // keeps later slots aligned when showBadge flips.
            if (showBadge) {
                composer.startReplaceGroup(1957236919)
                Badges.LiveBadge(6, 2, composer, Paddings.all(base, 4.0f), null)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1957306111)
                composer.end(false)
            }

            // Colours are handled as packed Long values and turned back into a Color only when the
            // border is built.
            val overlayColor: Long
            if (isSelected) {
                composer.startReplaceGroup(340238250)
                overlayColor = (composer.consume(colorsLocal) as AppColors).selectedOverlayColor
            } else {
                composer.startReplaceGroup(340239182)
                overlayColor = (composer.consume(colorsLocal) as AppColors).overlayColor
            }
            composer.end(false)
            val overlayModifier = BackgroundModifiers.background(fillMax, overlayColor, rectangle)
            // A selected box gets a 2dp accent border, any other box a 1dp border in the border
            // colour.
            val borderWidth = if (isSelected) 2.0f else 1.0f
            val borderColor: Long
            if (isSelected) {
                composer.startReplaceGroup(340244232)
                borderColor = (composer.consume(colorsLocal) as AppColors).accentColor
            } else {
                composer.startReplaceGroup(340245098)
                borderColor = (composer.consume(colorsLocal) as AppColors).borderColor
            }
            composer.end(false)
            BoxLayout.box(overlayModifier.border(androidx.compose.ui.unit.Dp(borderWidth), androidx.compose.ui.graphics.Color(borderColor.toULong()), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8.0f))), composer, 0)
            // The indicator is aligned to the bottom end through the box scope and tagged for UI
            // tests. Its empty else branch again keeps the group structure stable.
            if (isSelected) {
                composer.startReplaceGroup(1957801739)
                val indicatorModifier = TestTags.testTag(
                    SizeModifiers.size(Paddings.Z(base, 0.0f, 0.0f, 6.0f, 6.0f, 3), 12.0f),
                    "live_list_channel_current_indicator"
                )
                val alignment = androidx.compose.ui.Alignment.BottomEnd
                RawAnimations.play(R.raw.play_motion, BoxScopeImpl.INSTANCE.align(indicatorModifier, alignment), null, 0, false, composer, 0, 28)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1958138399)
                composer.end(false)
            }

            // This closes the box node opened by startReusableNode.
            composer.end(true)
            resolvedModifier = base
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ComposeLambda6(thumbnailUrl, showBadge, isSelected, resolvedModifier, changed, 1)
        }
    }

    /**
     * modifier is slot 0 and content is slot 1, with a skip only at 18 (both "same"). The
     * forwarded flags keep modifier in slot 0, set slot 1 to static (0x30) for ContentContainer's
     * constant null second comparison, and shift content from slot 1 to slot 2 with (dirty shl 3)
     * and 0x380.
     */
    @JvmStatic
    fun ComposeHelper(modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda, composer: e55, changed: Int) {
        composer.startRestartGroup(2064964257)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }

        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            ContentContainer(modifier, content, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ContentContainerRestart(modifier, content, changed, 0)
        }
    }

    /**
     * Slot 1 is compared against the literal null, so after the first pass it reports "same". 0x93
     * keeps the force bit and the low bit of the three slots, and 146 is all three "same".
     */
    @JvmStatic
    fun ContentContainer(modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda, composer: e55, changed: Int) {
        composer.startRestartGroup(771959668)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }

        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The state is remembered without a key, so it lives as long as this call site stays
            // in the composition. It starts at null. With structural equality, writing an equal
            // value does not trigger recomposition.
            var value = composer.rememberedValue()
            val empty = Composer.Empty
            if (value === empty) {
                value = SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.structuralEqualityPolicy())
                composer.updateRememberedValue(value)
            }

            val state = value as androidx.compose.runtime.MutableState<Any?>
            // This callback is created once. Because it captures the same state object, it keeps
            // pointing at that state for the life of the call site.
            var onDispose = composer.rememberedValue()
            if (onDispose === empty) {
                onDispose = ViewStateReset(0, state)
                composer.updateRememberedValue(onDispose)
            }

            // The observer is provided to the content through ViewObserverLocal. Descendants read
            // it from the local, while the state and the caller's content go to ContainerContent.
            val observer = rememberViewObserver(onDispose as Function0<Nothing>, composer, 0)
            LocalProviders.provide(arrayOf(ViewObserverLocal.local.provides(observer)), ComposableLambdas.rememberComposableLambda(-291176396, ContainerContent(modifier, state, content, 3), composer), composer, 56)
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ContentContainerRestart(modifier, content, changed, 1)
        }
    }

    /**
     * ad, onLoading and onSuccess use slots 0 to 2, compared by instance; 0xc00 fixes modifier's
     * slot 3 as static. The remembered values are read in a fixed order: request, client, loader,
     * loading callback, then success callback. Each rememberedValue call takes the next slot, so
     * adding or conditionally skipping one would shift the rest.
     */
    @JvmStatic
    fun SplashAdImage(
        ad: AdImageInfo,
        onLoading: Function0<Unit>,
        onSuccess: Function0<Unit>,
        modifier: Modifier,
        composer: e55,
        changed: Int
    ) {
        composer.startRestartGroup(1653219657)
        val dirty = changed or (if (composer.changedInstance(ad)) 4 else 2) or (if (composer.changedInstance(onLoading)) 32 else 16) or
            (if (composer.changedInstance(onSuccess)) 256 else 128) or 0xc00

        var resolvedModifier = modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
            // Phones show the image; other devices (tablets) show the alternate one.
            val url: String? = if (deviceTypeOf(context) == PhoneDeviceType) ad.imageUrl else ad.alternateImageUrl

            val urlChanged = composer.changed(url)
            var request = composer.rememberedValue()
            val empty = Composer.Empty
            // The request is rebuilt only when the chosen URL changes. It is cached in memory and on
            // disk under the URL itself.
            if (urlChanged || request === empty) {
                val builder = coil.request.ImageRequest.Builder(context)
                    .data(url)
                    .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                    .memoryCacheKey(url)
                    .diskCachePolicy(coil.request.CachePolicy.ENABLED)
                    .diskCacheKey(url)
                // repeatCount(0) makes an animated image play once without looping.
                request = builder.repeatCount(0).build()
                composer.updateRememberedValue(request)
            }

            val imageRequest = request as coil.request.ImageRequest
            // The client is remembered without a key, so it is built once per call site. Connect,
            // read and write each time out after 1000 ms, so a slow server fails the load after
            // about a second per phase instead of waiting.
            var client = composer.rememberedValue()
            if (client === empty) {
                val clientBuilder = okhttp3.OkHttpClient.Builder()
                val unit = TimeUnit.MILLISECONDS
                clientBuilder.connectTimeout(1000L, unit)
                clientBuilder.readTimeout(1000L, unit)
                clientBuilder.writeTimeout(1000L, unit)
                val created = clientBuilder.build()
                composer.updateRememberedValue(created)
                client = created
            }

            val httpClient = client as okhttp3.OkHttpClient
            var loader = composer.rememberedValue()
            // The image loader is created once, reuses that client, decodes animated images and
            // keeps the images in the splash ad's own disk cache (AppContextTask kind 7).
            if (loader === empty) {
                @Suppress("UNCHECKED_CAST")
                loader = coil.ImageLoader.Builder(context)
                    .okHttpClient(httpClient)
                    .components { add(coil.decode.GifDecoder.Factory()) }
                    .diskCache(AppContextTask(context, 7) as () -> coil.disk.DiskCache?)
                    .build()
                composer.updateRememberedValue(loader)
            }

            val imageLoader = loader as coil.ImageLoader
            val fillMax = SizeModifiers.fillMaxSize(Modifier)
            // The callback wrappers are rebuilt only when their slot is exactly "different": 32
            // for onLoading and 256 for onSuccess.
            val loadingChanged = (dirty and 0x70) == 32
            var loadingCallback = composer.rememberedValue()
            if (loadingChanged || loadingCallback === empty) {
                loadingCallback = ImageLambda(1, onLoading)
                composer.updateRememberedValue(loadingCallback)
            }

            val successChanged = (dirty and 0x380) == 256
            var successCallback = composer.rememberedValue()
            if (successChanged || successCallback === empty) {
                successCallback = ImageLambda(2, onSuccess)
                composer.updateRememberedValue(successCallback)
            }

            // ContentScale.Fit shows the whole image inside the full-size area without cropping.
            // The fixed text serves as the content description.
            AsyncImages.asyncImage(
                imageRequest, "splash's advertisement image", imageLoader, fillMax, null, null, null, loadingCallback,
                successCallback, null, androidx.compose.ui.layout.ContentScale.Fit, composer, 48, 48, 128240
            )
            // Once the body has run, the restart lambda replays the plain Modifier.
            resolvedModifier = Modifier
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SplashAdLambda(ad, onLoading, onSuccess, resolvedModifier, changed, 13)
        }
    }

    /**
     * The observer is rebuilt only when LocalView yields a different view. The function passed on
     * later calls is ignored while the view stays the same, since only the first one reaches the
     * constructor.
     */
    @JvmStatic
    fun rememberViewObserver(function: Function0<Unit>, composer: e55, changed: Int): ViewObserver {
        val view = composer.consume(androidx.compose.ui.platform.LocalView) as View
        val viewChanged = composer.changed(view)
        var value = composer.rememberedValue()
        val empty = Composer.Empty
        if (viewChanged || value === empty) {
            value = ViewObserver(view, null, function)
            composer.updateRememberedValue(value)
        }

        val observer = value as ViewObserver
        val observerChanged = composer.changedInstance(observer)
        var effect = composer.rememberedValue()
        // The effect lambda is keyed on the observer instance. The disposable effect below, also
        // keyed on the observer, is disposed and started again whenever a new observer replaces
        // the old one.
        if (observerChanged || effect === empty) {
            effect = ViewObserverEffect(observer, 3)
            composer.updateRememberedValue(effect)
        }

        Effects.disposableEffect(observer, effect as Function1<Any?, Any?>, composer)
        return observer
    }

    @JvmStatic
    fun CheckedIcon(modifier: Modifier, composer: e55, changed: Int) {
        composer.startRestartGroup(-153278375)
        // ORing 6 marks modifier's slot 0 as static. The test (dirty and 3) != 2 then depends only
        // on the force bit, so the body runs on first composition or when forced.
        val dirty = changed or 6
        var resolvedModifier = modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val base = Modifier
            // changed 432 marks labelRes and modifier static. The defaults of 24 make
            // IconWithLabel replace the 0.0 size with 24 and the click handler with null, so the
            // icon is never clickable.
            IconWithLabel(R.drawable.player_ic_checked, null, base, 0.0f, null, composer, 432, 24)
            resolvedModifier = base
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ModifierRestartLambda(resolvedModifier, changed, 16)
        }
    }

    /**
     * The builder's g gets an immutable list holding 2 then 1, in that order, and its b is set to
     * true.
     */
    @JvmStatic
    fun configureBuilder(builder: OrderedValuesBuilder) {
        builder.g = ImmutableList.copyOf(ImmutableList.of(2, 1))
        builder.b = true
    }

    @JvmStatic
    fun defaultViewModelFactory(owner: androidx.lifecycle.ViewModelStoreOwner, composer: e55): androidx.lifecycle.ViewModelProvider.Factory? {
        // Only owners that provide a default factory get a Hilt factory that wraps that default;
        // any other owner yields null. Each branch opens and closes its own replace group, so
        // switching between them keeps the slot table aligned.
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            composer.startReplaceGroup(-1968186822)
            val factory = androidx.hilt.navigation.HiltViewModelFactory(
                composer.consume(androidx.compose.ui.platform.LocalContext) as Context,
                owner.defaultViewModelProviderFactory
            )
            composer.end(false)
            return factory
        }
        composer.startReplaceGroup(-1968008324)
        composer.end(false)
        return null
    }

    // Deletes the contents of a directory tree, or the file itself.
    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        // Only the contents of a directory are removed; the directory passed in is never deleted
        // here, though its subdirectories are.
        if (file.isDirectory) {
            // listFiles returns null when the directory cannot be read, and the method then
            // reports failure without deleting anything.
            val files = file.listFiles() ?: return false
            var success = true
            for (child in files) {
                // The child is emptied first and then, if it is a directory, removed. If emptying
                // fails, short-circuiting skips that child's delete. success comes last, so later
                // siblings are still processed after a failure. Example: if one of three files
                // cannot be deleted, the other two are still removed and the result is false.
                success = deleteRecursively(child) && (!child.isDirectory || child.delete()) && success
            }
            return success
        }
        // The result of delete() is reported, so a plain file that cannot be removed yields false.
        return file.delete()
    }

    /**
     * True only when every bit of mask is set in value. Example: 6 contains mask 4 but not mask 5,
     * and mask 0 always yields true.
     */
    @JvmStatic
    fun containsFlags(value: Int, mask: Int): Boolean {
        return (value and mask) == mask
    }

    @JvmStatic
    fun withCallback(modifier: Modifier, callback: Function1<Any?, Any?>): Modifier {
        // The position listener is appended after the existing modifier chain. It receives
        // LayoutCoordinates after layout whenever the global position changes, although the
        // callback's type only promises Any?.
        return modifier.then(androidx.compose.ui.Modifier.onGloballyPositioned(callback as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit))
    }

    @JvmStatic
    fun formatDateRange(start: Long?, end: Long?): androidx.core.util.Pair<String?, String?> {
        // Both missing gives two nulls. One missing gives a single formatted date on its own side,
        // with the year shown only when it differs from the current year.
        if (start == null && end == null) {
            return androidx.core.util.Pair(null, null)
        }
        if (start == null) {
            val text = formatDate(end!!)
            return androidx.core.util.Pair(null, text)
        }
        if (end == null) {
            val text = formatDate(start)
            return androidx.core.util.Pair(text, null)
        }
        // Only the year of now is used, taken in UTC like the two bounds.
        val today = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        val startCalendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        startCalendar.timeInMillis = start
        val endCalendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        endCalendar.timeInMillis = end
        // Same year as now: both sides show month and day. Same year but not now: the year appears
        // only on the end side. Different years: both sides show the year. The order of start and
        // end is not checked.
        if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            if (startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                val startText = formatMonthDay(start, Locale.getDefault())
                val endText = formatMonthDay(end, Locale.getDefault())
                return androidx.core.util.Pair(startText, endText)
            }
            val startText = formatMonthDay(start, Locale.getDefault())
            val endText = formatYearMonthDay(end, Locale.getDefault())
            return androidx.core.util.Pair(startText, endText)
        }
        val startText = formatYearMonthDay(start, Locale.getDefault())
        val endText = formatYearMonthDay(end, Locale.getDefault())
        return androidx.core.util.Pair(startText, endText)
    }

    // Omits the year when the date falls in the current year.
    @JvmStatic
    fun formatDate(millis: Long): String {
        // The year is compared in UTC, so near the turn of the year a timestamp can count as a
        // different year than the device's local date shows.
        val today = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        val calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = millis
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            return formatMonthDay(millis, Locale.getDefault())
        }
        return formatYearMonthDay(millis, Locale.getDefault())
    }

    // Maps a content code prefix to its content type.
    @JvmStatic
    fun mapContentType(mediaCode: String): String? = contentTypeOf(mediaCode)

    /**
     * The checks run in order, so "CH" and "VT" must come before "C" and "V"-prefixed tests.
     * Example: CH01 gives SHORTCLIP, not CHANNEL. VT01 gives SHORTS, VP01 gives EPISODE_SHORTS,
     * and P01 gives EPISODE. Matching is case-sensitive, so m01, an empty string and any other
     * prefix give null.
     */
    @JvmStatic
    fun contentTypeOf(code: String): String? {
        if (code.startsWith("P", false) || code.startsWith("E", false)) {
            return "EPISODE"
        }
        if (code.startsWith("M", false)) {
            return "MOVIE"
        }
        if (code.startsWith("VT", false)) {
            return "SHORTS"
        }
        if (code.startsWith("CH", false) || code.startsWith("SB", false) || code.startsWith("A", false) ||
            code.startsWith("L", false)
        ) {
            return "SHORTCLIP"
        }
        if (code.startsWith("VP", false) || code.startsWith("VE", false)) {
            return "EPISODE_SHORTS"
        }
        if (code.startsWith("C", false)) {
            return "CHANNEL"
        }
        return null
    }

    @JvmStatic
    fun formatMonthDay(millis: Long, locale: Locale): String {
        // An ICU skeleton lets the locale choose field order and punctuation. The formatter is set
        // to UTC, so it shows the UTC day, matching the year checks above. A new formatter is
        // built on each call.
        return android.icu.text.DateFormat.getInstanceForSkeleton("MMMd", locale).apply { timeZone = android.icu.util.TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }

    @JvmStatic
    fun formatYearMonthDay(millis: Long, locale: Locale): String {
        // Same as formatMonthDay, with the year added to the skeleton.
        return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", locale).apply { timeZone = android.icu.util.TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }

    /** The channels sheet (SwitchingFunction2 kind 2 restarts it): see [RestartContents.channelsContent]. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun ChannelsContent(
        content: androidx.compose.runtime.internal.ComposableLambda, header: androidx.compose.runtime.internal.ComposableLambda,
        footer: androidx.compose.runtime.internal.ComposableLambda, onDismiss: Function0<*>,
        sheetState: androidx.compose.material3.SheetState, composer: Composer, changed: Int,
    ) = RestartContents.channelsContent(content, header, footer, onDismiss, sheetState, composer, changed)
}

/** Restart lambda of [ViewUtils2.PlayerBackButton]: recomposes it with the captured arguments. */
class ChipLambda6(
    private val changed: Int,
    private val mode: Int,
    private val modifier: Modifier,
    private val function: Function0<Unit>,
) : (Composer, Int) -> Unit {
    /**
     * Adding the low bit forces the rerun past the skip test. The composer's second argument is
     * not read.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ViewUtils2.PlayerBackButton(ComposeUtils2.updateChangedFlags(changed or 1), composer, modifier, function)
}

/** Restart lambda of [ViewUtils2.StatusCard]. */
class ChipLambda3(
    private val isFullScreen: Boolean,
    private val isLandscape: Boolean,
    private val onClose: Function0<Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ViewUtils2.StatusCard(isFullScreen, isLandscape, onClose, modifier, composer, ComposeUtils2.updateChangedFlags(changed or 1))
}

/** Restart lambda of [ViewUtils2.IconWithLabel]; the default mask is passed on unchanged. */
class ChipLambda4(
    private val iconRes: Int,
    private val labelRes: Int?,
    private val modifier: Modifier,
    private val iconSize: Float,
    private val onClick: Function0<Unit>?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ViewUtils2.IconWithLabel(iconRes, labelRes, modifier, iconSize, onClick, composer, ComposeUtils2.updateChangedFlags(changed or 1), defaults)
}

/** Restart lambda of [ViewUtils2.CloseButton]. */
class CloseButtonRestartLambda(
    private val padding: ColumnPadding,
    private val onClose: Function0<Unit>?,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ViewUtils2.CloseButton(padding, onClose, composer, ComposeUtils2.updateChangedFlags(changed or 1))
}

/** Restart lambda of [ViewUtils2.SplashAdImage]. */
class SplashAdLambda(
    private val ad: AdImageInfo,
    private val onLoading: Function0<Unit>,
    private val onSuccess: Function0<Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ViewUtils2.SplashAdImage(ad, onLoading, onSuccess, modifier, composer, ComposeUtils2.updateChangedFlags(changed or 1))
}

/** The splash ad image's load callbacks: each image state (loading, success) runs the screen's callback. */
class ImageLambda(
    private val mode: Int,
    private val callback: Function0<Unit>,
) : (Any?) -> Unit {
    /**
     * The image state passed in is ignored, so the callback learns only that this stage happened.
     */
    override fun invoke(state: Any?) = callback.invoke()
}

/** Restart lambda of [ViewUtils2.StatusLabel]. */
class ComposeLambda6(
    private val thumbnailUrl: String?,
    private val showBadge: Boolean,
    private val isSelected: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    /**
     * data and onAction are set only by the popup constructor and stay null for every other kind.
     */
    private var data: Any? = null
    private var onAction: Function1<*, *>? = null

    /** Restart lambda of the dark pattern popups: kind 13 DarkPatternAgreementDialog.showPopUp, kind 14 DarkPatternExpiryPopup.DarkPatternExpiryContent. */
    constructor(data: Any?, onAction: Function1<*, *>, modifier: Modifier, changed: Int, mode: Int) :
        this(null, false, false, modifier, changed, mode) {
        // In this form thumbnailUrl is null and both flags are false. Kinds 13 and 14 read only
        // data, onAction, modifier, changed and mode.
        this.data = data
        this.onAction = onAction
    }

    /**
     * context is set only by the kind-5 constructor.
     */
    private var context: android.content.Context? = null
    private var content: Function2<*, *, *>? = null

    /** Kind 5: the image layer that SwitchingFunction2 case 1 subcomposes ("image"): [imageUrl] loaded for [context]. */
    constructor(imageUrl: String?, context: android.content.Context, content: Function2<*, *, *>, mode: Int) :
        this(imageUrl, false, false, Modifier, 0, mode) {
        this.context = context
        this.content = content
    }

    /**
     * mode selects what is recomposed: 5 for the image layer, 13 and 14 for the two popups, and
     * any other value (StatusLabel passes 1) for StatusLabel.
     */
    override fun invoke(composer: Composer, ignored: Int) = when (mode) {
        // A fresh composable lambda is built on every invoke and run at once, loading thumbnailUrl
        // with no content description. Reaching kind 5 through another constructor leaves context
        // null, and the !! then throws. The empty let turns the result into Unit.
        5 -> androidx.compose.runtime.internal.composableLambdaInstance(1394521443, true, @androidx.compose.runtime.Composable {
            coil.compose.AsyncImage(
                coil.request.ImageRequest.Builder(context!!).data(thumbnailUrl).build(),
                null,
            )
        }).invoke(composer, ignored).let { }
        // data is cast to the popup type without a check, so any other value throws
        // ClassCastException here.
        13 -> DarkPatternAgreementDialog.showPopUp(data as com.ralromex.core.domain.home.model.popup.DarkPatternPopUp, onAction, modifier, composer, ComposeUtils2.updateChangedFlags(changed or 1))
        // Kind 14 casts data to the expiry-next info type in the same unchecked way.
        14 -> DarkPatternExpiryPopup.DarkPatternExpiryContent(data as com.ralromex.core.domain.home.model.popup.DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext, onAction, modifier, composer, ComposeUtils2.updateChangedFlags(changed or 1))
        else -> ViewUtils2.StatusLabel(thumbnailUrl, showBadge, isSelected, modifier, composer, ComposeUtils2.updateChangedFlags(changed or 1))
    }
}
