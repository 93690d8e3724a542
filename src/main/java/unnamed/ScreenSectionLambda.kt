/*
 * A three-argument composable lambda with two variants, fixed by which public constructor built
 * it. Kind 0 draws a padded row with a play-next icon and a label naming the next season or
 * episode. Kind 1 draws a column with a title, thumbnail and details, and puts the thumbnail and
 * details side by side only when the section is enabled and in WIDE mode. Both variants call
 * composer.Y instead of drawing when composer.V returns false. Every block they open follows the
 * same order: j0, then k or s0, then the py6 setters.
 */
package unnamed

import net.cj.cjhv.gs.tving.R

/**
 * The constructor is private so that kind always matches content's type, 0 with an AdItem and 1
 * with a LayoutMode. The casts in invoke rely on this.
 */
class ScreenSectionLambda private constructor(
    val kind: Int,
    val content: Any,
    val isEnabled: Boolean,
    val useSeasonLabel: Boolean,
) : r35 {

    constructor(content: AdItem, isEnabled: Boolean, useSeasonLabel: Boolean) :
        this(0, content, isEnabled, useSeasonLabel)

    constructor(isEnabled: Boolean, content: LayoutMode, useSeasonLabel: Boolean) :
        this(1, content, isEnabled, useSeasonLabel)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val nodeFactory = fz6.n0
        val emptyModifier = hu8.a
        // The else branch handles kind 1, the only other kind the constructors produce.
        when (kind) {
            0 -> {
                val style = content as AdItem
                p1 as c32
                val composer = p2 as e55
                val changed = p3 as Int
                // The second argument is true unless changed's 0x11 bits equal exactly 16. For
                // example, changed 16 gives false and changed 17 gives true.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EpisodeViews.paddedBy(emptyModifier, style.padding)
                    val verticalAlignment = zj4.q
                    val measurePolicy = mac.a(o80(2.0f, true, tz(21)), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = n8b.F(composer, modifier)
                    composer.j0()
                    // composer.S selects k with the node factory, otherwise s0. After that, py6.I
                    // receives the measure policy, local map, key hash and modifier in that order,
                    // with py6.F just before the modifier.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    py6.I(composer, measurePolicy, ha6.j)
                    py6.I(composer, localMap, ha6.i)
                    py6.I(composer, compositeKeyHash, ha6.k)
                    py6.F(composer)
                    py6.I(composer, materialized, ha6.h)
                    val colorsLocal = AppColors.local
                    // Both the icon color and the later text color read contentColor from
                    // AppColors.local, so they follow the same theme value.
                    val iconColor = (composer.j(colorsLocal) as AppColorsValue).contentColor
                    ComposeSectionContent(
                        ItemState.PLAY_NEXT,
                        false,
                        isEnabled,
                        null,
                        iconColor,
                        false,
                        false,
                        false,
                        false,
                        composer,
                        12582966,
                        360,
                    )
                    // useSeasonLabel picks the season string over the episode string.
                    val label = yy6.S(
                        if (useSeasonLabel) R.string.play_next_season
                        else R.string.play_next_episode,
                        composer,
                    )
                    val textColor = (composer.j(colorsLocal) as AppColorsValue).contentColor
                    val fontWeight = by4.h
                    pwe.b(
                        label,
                        null,
                        textColor,
                        style.fontSize,
                        fontWeight,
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
                        1572864,
                        0,
                        262058,
                    )
                    // Closes the block opened by j0 above.
                    composer.q(true)
                } else {
                    composer.Y()
                }
            }

            else -> {
                val mode = content as LayoutMode
                val args = p1 as ContentArgs
                val composer = p2 as e55
                var changed = p3 as Int
                val horizontalAlignment = zj4.s
                // When changed's 6 bits are clear, it adds 4 if composer.f(args) is true and 2
                // otherwise. For example, changed 16 with f false becomes 18, and since 18 and
                // 0x13 equals 18, the V check's second argument is then false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(args)) 4 else 2
                }
                if (composer.V(changed and 1, (changed and 0x13) != 18)) {
                    val verticalArrangement = s80.c
                    // Only an enabled section in WIDE mode gets the side-by-side layout; a
                    // disabled section or any other mode takes the stacked branch. Each branch
                    // passes its own key to f0.
                    if (isEnabled && mode == ContentMode.WIDE) {
                        composer.f0(419942055)
                        val columnPolicy = y22.a(verticalArrangement, horizontalAlignment, composer, 0)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = n8b.F(composer, emptyModifier)
                        composer.j0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.s0()
                        }
                        py6.I(composer, columnPolicy, ha6.j)
                        py6.I(composer, localMap, ha6.i)
                        n92.l(compositeKeyHash, composer, ha6.k, composer)
                        py6.I(composer, materialized, ha6.h)
                        xy6.k(composer, tzd.e(emptyModifier, Dimens.titleTopSpacing))
                        val alignment = VerticalAlignment.TOP
                        // argsFlags keeps changed's 0xe bits and titleFlags adds 0x30. For
                        // example, changed 20 gives argsFlags 4 and titleFlags 52.
                        val argsFlags = changed and 0xe
                        val titleFlags = argsFlags or 0x30
                        ComposeRows.title(args, alignment, useSeasonLabel, null, composer, titleFlags)
                        xy6.k(composer, tzd.e(emptyModifier, Dimens.titleBottomSpacing))
                        // Nests a second j0 block inside the column for the thumbnail and details,
                        // and yk4.t ends this branch instead of the q calls used in the other
                        // branch.
                        val rowPolicy = mac.a(s80.a, zj4.p, composer, 0)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowMaterialized = n8b.F(composer, emptyModifier)
                        composer.j0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.s0()
                        }
                        py6.I(composer, rowPolicy, ha6.j)
                        py6.I(composer, rowLocalMap, ha6.i)
                        n92.l(rowKeyHash, composer, ha6.k, composer)
                        py6.I(composer, rowMaterialized, ha6.h)
                        EpisodeViews.thumbnail(args, oac.a(emptyModifier, 2.0f), composer, argsFlags)
                        val detailsModifier = oac.a(emptyModifier, 1.0f)
                        EpisodeViews.details(args, qaa(6.0f, 0.0f, 6.0f, 0.0f), detailsModifier, composer, titleFlags, 0)
                        yk4.t(composer, true, true, false)
                    } else {
                        composer.f0(420936535)
                        val columnPolicy = y22.a(verticalArrangement, horizontalAlignment, composer, 0)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = n8b.F(composer, emptyModifier)
                        composer.j0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.s0()
                        }
                        py6.I(composer, columnPolicy, ha6.j)
                        py6.I(composer, localMap, ha6.i)
                        n92.l(compositeKeyHash, composer, ha6.k, composer)
                        py6.I(composer, materialized, ha6.h)
                        xy6.k(composer, tzd.e(emptyModifier, Dimens.titleTopSpacing))
                        val alignment = VerticalAlignment.TOP
                        val argsFlags = changed and 0xe
                        val titleFlags = argsFlags or 0x30
                        ComposeRows.title(args, alignment, useSeasonLabel, null, composer, titleFlags)
                        xy6.k(composer, tzd.e(emptyModifier, Dimens.titleBottomSpacing))
                        EpisodeViews.thumbnail(args, tzd.d(emptyModifier, 1.0f), composer, titleFlags)
                        // detailsTop is 6.0f when enabled and 8.0f when not, and it is passed to
                        // qaa between two 6.0f values.
                        val detailsTop = if (isEnabled) 6.0f else 8.0f
                        EpisodeViews.details(args, qaa(6.0f, detailsTop, 6.0f, 0.0f), null, composer, argsFlags, 2)
                        // q(true) then q(false) close the j0 and f0 calls that opened this branch,
                        // in reverse order.
                        composer.q(true)
                        composer.q(false)
                    }
                } else {
                    composer.Y()
                }
            }
        }
        // Always returns Unit, whichever kind ran and whether or not the content was skipped.
        return Unit
    }
}
