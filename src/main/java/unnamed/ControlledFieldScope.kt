/*
 * One class per composable, each holding that composable's arguments so the composer can call it
 * again when it recomposes. restartFlags first ORs 1 into the captured changed value, then hands
 * it to updateChangedFlags. For example, a changed of 4 is passed on as 5, and a changed of 5
 * stays 5. The composer's own int argument is not used. Where a defaults mask is captured, it is
 * handed back unchanged, so arguments that were left at their defaults stay that way on restart.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

// The recompose lambdas of ComposeLayoutKt's composables: each calls its composable again with the
// captured arguments and the changed flags with the force bit set.

private fun restartFlags(changed: Int): Int = ComposeDimens.updateChangedFlags(changed or 1)

internal class ControlledFieldScope(
    private val state: FieldState, private val value: FieldValue?, private val options: FieldOptions,
    private val modifier: Modifier?, private val content: ComposableContent?, private val changed: Int, kind: Int,
) : (Composer, Int) -> Unit {
    // The arguments go back in the order ControlledField takes them, with the composer before the
    // flags.
    override fun invoke(composer: Composer, force: Int) = ControlledField(state, value, options, modifier, content, composer, restartFlags(changed))
}

internal class DividerScope(
    private val changed: Int, private val defaults: Int, private val modifier: Modifier?, private val large: Boolean, private val emphasized: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Only changed gets the forced bit; defaults keeps Divider's default-argument mask as it was.
     */
    override fun invoke(composer: Composer, force: Int) = Divider(modifier, large, emphasized, composer, restartFlags(changed), defaults)
}

internal class ScaffoldScope(
    private val modifier: Modifier?, private val content: ComposableContent?, private val measurePolicy: MeasurePolicy?, private val changed: Int, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ScaffoldContent(modifier, content, measurePolicy, composer, restartFlags(changed))
}

internal class TimeLabelScope(
    private val hours: Int, private val minutes: Int, private val changed: Int, kind: Int, private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    /**
     * TimeLabelRow takes the flags and composer before the modifier, so this order differs from
     * the constructor's.
     */
    override fun invoke(composer: Composer, force: Int) = TimeLabelRow(hours, minutes, restartFlags(changed), composer, modifier)
}

internal class SeasonCountScope(
    private val contentType: PreReleaseContentType, private val metaText: String?, private val detailItems: List<*>, private val modifier: Modifier?, private val changed: Int, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SeasonCountRow(contentType, metaText, detailItems, modifier, composer, restartFlags(changed))
}

internal class TitleScope(private val text: String?, private val modifier: Modifier?, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    /**
     * TitleText takes the flags and composer first and the text last.
     */
    override fun invoke(composer: Composer, force: Int) = TitleText(restartFlags(changed), composer, modifier, text)
}

internal class SpacerScope(private val modifier: Modifier?, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = Spacer(modifier, composer, restartFlags(changed))
}

internal class BodyScope(private val text: String?, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = BodyText(text, composer, restartFlags(changed))
}

/** Restarts InfoRow, or PurchaseButton when built with the colour and url. */
internal class InfoRowScope private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * InfoRow layout: imageUrl at 0, title at 1, modifier at 2, changed at 3.
     */
    constructor(imageUrl: String?, title: String?, modifier: Modifier?, changed: Int, kind: Int) : this(kind, arrayOf(imageUrl, title, modifier, changed))
    /**
     * PurchaseButton layout: modifier at 0, colour at 1, url at 2, changed at 3. Its kind of -1
     * selects it in invoke.
     */
    constructor(modifier: Modifier?, colorHex: String?, url: String?, changed: Int) : this(-1, arrayOf(modifier, colorHex, url, changed))

    override fun invoke(composer: Composer, force: Int) {
        // A kind of -1 reads the PurchaseButton layout; every other kind is read as the InfoRow
        // layout.
        if (kind == -1) {
            // Index 3 holds changed in both layouts, so the flags are read from the same slot
            // either way.
            PurchaseButton(restartFlags(values[3] as Int), composer, values[0] as Modifier?, values[1] as String?, values[2] as String?)
        } else {
            // InfoRow takes the modifier before imageUrl and title, hence indexes 2, 0 and 1.
            InfoRow(restartFlags(values[3] as Int), composer, values[2] as Modifier?, values[0] as String?, values[1] as String?)
        }
    }
}

internal class DetailScope(private val info: GetContentInfoSuccess, private val modifier: Modifier?, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DetailSection(info, modifier, composer, restartFlags(changed))
}

internal class TextFieldScope(
    private val label: String, private val state: EditorState?, private val controller: EditorModel, private val onChange: Function1<*, *>,
    private val modifier: Modifier?, private val changed: Int, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = TextFieldWithLabel(label, state, controller, onChange, modifier, composer, restartFlags(changed))
}

internal class IconScope(
    private val painter: Painter, private val description: String?, private val size: Long, private val modifier: Modifier?,
    private val tint: Long, private val shadowTint: Long, private val blur: Float, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * size, tint and shadowTint are held as raw Long values and passed back as they are, together
     * with the defaults mask.
     */
    override fun invoke(composer: Composer, force: Int) =
        IconWithLabel(painter, description, size, modifier, tint, shadowTint, blur, composer, restartFlags(changed), defaults)
}

internal class IconOnlyScope(
    private val painter: Painter, private val modifier: Modifier?, private val tint: Long, private val shadowTint: Long, private val blur: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = IconOnly(painter, modifier, tint, shadowTint, blur, composer, restartFlags(changed))
}

internal class ClickableBadgeScope(
    private val iconRes: Int?, private val label: String?, private val action: Function0<*>, private val modifier: Modifier?,
    private val iconSize: Float, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * iconRes may be null and is forwarded as it is; defaults keeps ClickableBadge's default mask.
     */
    override fun invoke(composer: Composer, force: Int) = ClickableBadge(iconRes, label, action, modifier, iconSize, composer, restartFlags(changed), defaults)
}

internal class SurfaceScope(private val content: ViewContent?, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SurfaceContainer(content, composer, restartFlags(changed))
}

internal class ContentBoxScope(
    private val model: ContentModel?, private val function: Function0<*>, private val modifier: Modifier?, private val offset: Float,
    private val color: Long, private val title: String?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * As with the other masked restarts, only changed is forced; defaults passes through.
     */
    override fun invoke(composer: Composer, force: Int) = ContentBox(model, function, modifier, offset, color, title, composer, restartFlags(changed), defaults)
}
