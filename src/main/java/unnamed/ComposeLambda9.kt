/*
 * Packs the arguments of one of several composable calls into three untyped slots plus a spacing
 * and a flag value, so that one two-argument function object can stand in for any of them. Each
 * constructor fixes variant, and invoke switches on it, casts the slots back to their types and
 * makes the matching call. Variants 0 and 2 can only be built through the general constructor,
 * which takes variant directly. Variant 4 treats p1 as a measuring scope and p2 as constraints and
 * returns a layout result; the other variants treat p1 as the composer and return Unit.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Ref

class ComposeLambda9 : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 is the chip row, 1 the channel banner, 2 the action item, 3
     * the title text, 4 tab measuring, and any other value the sized content.
     */
    val variant: Int
    /**
     * The meaning of first, second and third depends on variant, and invoke casts them there, so a
     * non-null slot of the wrong type fails with ClassCastException at call time.
     */
    val first: Any?
    val spacing: Float
    val second: Any?
    val third: Any?
    val flags: Int

    constructor(spacing: Float, flags: Int, modifier: Modifier?, style: txe?, title: String?) {
        variant = 3
        first = title
        this.spacing = spacing
        second = style
        third = modifier
        this.flags = flags
    }

    /**
     * Builds the tab-measuring variant: the two e82 values go into first and third, and the scroll
     * state into second.
     */
    constructor(spacing: Float, tabs: e82?, scrollState: mtc?, flags: Int, indicator: e82?) {
        variant = 4
        this.spacing = spacing
        first = tabs
        second = scrollState
        this.flags = flags
        third = indicator
    }

    constructor(
        bannerLabel: BannerLabel?,
        bannerMetaData: BannerMetaData?,
        spacing: Float,
        modifier: Modifier?,
        flags: Int
    ) {
        variant = 1
        first = bannerLabel
        second = bannerMetaData
        this.spacing = spacing
        third = modifier
        this.flags = flags
    }

    constructor(
        content: SizeSpec?,
        modifier: Modifier?,
        colors: v9c?,
        spacing: Float,
        changed: Int,
        flags: Int
    ) {
        variant = 5
        first = content
        second = modifier
        third = colors
        this.spacing = spacing
        this.flags = flags
    }

    /**
     * Lets the caller choose variant. The callback lands in second, where variant 0 casts it to
     * the second action and variant 2 to the click handler.
     */
    constructor(first: Any?, callback: Callback?, third: Any?, spacing: Float, flags: Int, variant: Int) {
        this.variant = variant
        this.first = first
        second = callback
        this.third = third
        this.spacing = spacing
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val state = first as FetchState?
                val firstAction = second as Function1<Any?, Unit>?
                val secondAction = third as Function1<Any?, Unit>?
                val composer = p1 as e55?
                p2 as Int
                // The stored flags get their lowest bit set before they go through
                // ComposeUtils2.updateChangedFlags; for example, flags 4 becomes 5. Branches 1 to
                // 3 do the same.
                ChipRowComposables.ChipRow(
                    state,
                    firstAction,
                    secondAction,
                    spacing,
                    composer,
                    ComposeUtils2.updateChangedFlags(flags or 1)
                )

                return Unit
            }

            1 -> {
                val bannerLabel = first as BannerLabel?
                val bannerMetaData = second as BannerMetaData?
                val modifier = third as Modifier?
                val composer = p1 as e55?
                p2 as Int
                ChannelUtils.ChannelBanner(
                    bannerLabel,
                    bannerMetaData,
                    spacing,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(flags or 1)
                )

                return Unit
            }

            2 -> {
                val action = first as ReceiverActionFunction?
                val onClick = second as Function0<Unit>?
                val modifier = third as Modifier?
                val composer = p1 as e55?
                p2 as Int
                ComposeWidgets.ActionItem(
                    action,
                    onClick,
                    modifier,
                    spacing,
                    composer,
                    ComposeUtils2.updateChangedFlags(flags or 1)
                )

                return Unit
            }

            3 -> {
                val title = first as String?
                val style = second as txe?
                val modifier = third as Modifier?
                val composer = p1 as e55?
                p2 as Int
                // This call takes spacing and flags first and the title last, unlike the other
                // branches.
                ComponentLocator.TitleText(
                    spacing,
                    ComposeUtils2.updateChangedFlags(flags or 1),
                    composer,
                    modifier,
                    style,
                    title
                )

                return Unit
            }

            4 -> {
                val tabs = first as e82?
                val scrollState = second as mtc?
                val indicator = third as e82?
                val scope = p1 as gje
                val constraints = p2 as MathUtils
                val minWidth: Int = scope.y0(0.0F)
                val spacingPx: Int = scope.y0(spacing)
                val itemConstraints: Long = MathUtils.copy(
                    constraints.value,
                    minWidth,
                    0,
                    0,
                    0,
                    14
                )
                // Every measurable in the tab slot is measured with the same itemConstraints,
                // which are derived once from the incoming constraints.
                val measurables = scope.m(SlotType.Tabs, tabs) as Iterable<MeasurableBox>
                val placeables = measurables.map { it.measure(itemConstraints) }

                // Total width starts with the spacing on both sides.
                val totalWidth = Ref.IntRef()
                totalWidth.element = spacingPx * 2
                val totalHeight = Ref.IntRef()

                // Width adds each placeable's a on top of twice the spacing, and height keeps the
                // largest b. For example, spacing 8px with a values 100 and 120 gives a width of
                // 236.
                for (placeable: tka in placeables) {
                    totalWidth.element += placeable.a
                    totalHeight.element = Math.max(totalHeight.element, placeable.b)
                }

                // ScrollIndicatorUpdater receives the same IntRef holders, not snapshots of their
                // values, along with the measured placeables and the scope.
                return scope.layout(
                    totalWidth.element,
                    totalHeight.element,
                    emptyMap(),
                    ScrollIndicatorUpdater(
                        spacingPx,
                        placeables,
                        scope,
                        scrollState,
                        flags,
                        indicator,
                        totalWidth,
                        totalHeight
                    )
                )
            }

            else -> {
                // Reached for variant 5 and for any unmatched variant value. Here the stored flags
                // are passed as the last argument instead of going through updateChangedFlags.
                val content = first as SizeSpec?
                val modifier = second as Modifier?
                val colors = third as v9c?
                val composer = p1 as e55?
                p2 as Int
                // This variant always passes the same changed flags.
                ComposeWidgets.SizedContent(
                    content,
                    modifier,
                    colors,
                    spacing,
                    composer,
                    ComposeUtils2.updateChangedFlags(7),
                    flags
                )

                return Unit
            }
        }
    }
}
