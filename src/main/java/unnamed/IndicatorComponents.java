/*
 * Composable building blocks. drawDotCard stacks rows copies of drawDotRow in a column after a
 * spacer. Each drawDotRow is a column holding drawLabel above a row of count drawDot calls, and
 * drawDot passes contentArgs and a size to ComposeUtils2.k. Every function opens a restart group
 * and packs per-parameter change states from changed into dirty bit fields. It skips its body when
 * shouldExecute returns false, and finally stores a restarter built from its arguments in the
 * restart scope so it can be called again.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;

abstract public class IndicatorComponents {


    /**
     * Default sizes for drawDot, packed by DpSizes.e from the two numbers; the large one is used
     * when large is true.
     */
    public static final long largeIndicatorSize = DpSizes.e(162f, 234f);

    public static final long smallIndicatorSize = DpSizes.e(104f, 150f);
    /**
     * Passed to the single-space text call in drawLabel.
     */
    public static final long indicatorSpacing = ComposeDimens.B(17);


    public static final void drawLabel(
            ContentArgs contentArgs,
            float width,
            Modifier modifier,
            float height,
            Composer composer,
            int changed
    ) {
        contentArgs.getClass();
        composer.h0(-1993688739);
        int dirty;
        // Each parameter has a 3-bit slot in changed. When the caller left a slot at 0, the
        // function compares the argument itself, here writing 4 if contentArgs changed and 2 if it
        // did not.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(contentArgs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(width) ? 32 : 16;
        }
        // The height slot is always filled with 3072, so height is never compared.
        int dirty2 = ((changed & 384) == 0 ? dirty | (composer.changedInstance(modifier) ? 256 : 128) : dirty) | 3072;
        // Mask 1171 keeps bit 0 and the low flag of each slot. With every argument unchanged,
        // dirty2 is 2|16|128|3072 and masks to 1170, so the body may be skipped; a changed
        // contentArgs gives 1168 and forces the body to run.
        if (composer.shouldExecute((dirty2 & 1171) != 1170, dirty2 & 1)) {
            BoxMeasurePolicy measurePolicy = BoxPolicies.d(ComposeAlignment.j, false);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalScope localScope = composer.l();
            Modifier materialized = ComposableSection.F(composer, modifier);
            ComposerEmptyKey.N.getClass();
            composer.j0();
            // composer.S selects between creating a new layout node through LayoutNode.n0 and
            // reusing the existing one with s0. The setters then apply the policy, locals, key
            // hash and modifier.
            if (composer.S) {
                composer.k(LayoutNode.n0);
            } else {
                composer.s0();
            }
            ComposerSetter.I(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.I(composer, localScope, NodeSetters.setLocals);
            ComposerSetter.I(composer, hashCode, NodeSetters.setCompositeKeyHash);
            ComposerSetter.F(composer);
            ComposerSetter.I(composer, materialized, NodeSetters.setModifier);
            TextWeight weight = TextWeight.h;
            TextFontFamily fontFamily = AppFonts.a;
            TextComposables.b(" ", null, Color2.h, indicatorSpacing, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 261930);
            // The content is sized from width, with a fixed 19 for the other dimension.
            ComposeUtils2.k(contentArgs, DpSizes.e(width, 19f), null, 0.0f, composer, dirty2 & 14, 6);
            composer.endNode();
            height = 19f;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.u();
        // When u() returns a scope, the restarter replays this call with the same arguments and
        // the original changed flags.
        if (scope != null) {
            scope.d = new DrawLabelRestarter(contentArgs, width, modifier, height, changed, 0);
        }
    }

    public static final void drawDot(
            ContentArgs contentArgs,
            boolean large,
            long size,
            Composer composer,
            int changed
    ) {
        contentArgs.getClass();
        composer.h0(-1941681017);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(contentArgs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(large) ? 32 : 16;
        }
        // size is never compared; an unspecified slot is simply marked 128.
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.a0();
            // Defaults are applied unless bit 0 of changed is set and composer.C() is false.
            // drawDotRow passes dirty & 126 with bit 0 clear, so its 0L size always becomes
            // largeIndicatorSize or smallIndicatorSize.
            if ((changed & 1) == 0 || composer.C()) {
                if (large) {
                    size = largeIndicatorSize;
                } else {
                    size = smallIndicatorSize;
                }
            } else {
                composer.skipToGroupEnd();
            }
            // -897 clears bits 7 to 9, the size slot, after the default has been chosen.
            int dirty2 = dirty & (-897);
            composer.r();
            ComposeUtils2.k(contentArgs, size, null, 0.0f, composer, dirty2 & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new DrawDotRestarter(contentArgs, large, size, changed);
        }
    }

    public static final void drawDotRow(
            ContentArgs contentArgs,
            boolean large,
            int count,
            float labelWidth,
            float inset,
            float spacing,
            Composer composer,
            int changed
    ) {
        composer.h0(-584936522);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(contentArgs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(large) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(count) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.c(labelWidth) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.c(inset) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.c(spacing) ? 131072 : 65536;
        }
        // 74899 masks bit 0 and the low flag of all six slots, so any compared argument that
        // changed makes the body run.
        if (composer.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier padded = Paddings.X(0.0f, 20.0f, 1, emptyModifier);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.a(new SpacedArrangement(8.0f, true, new AlignmentFunction(21)), ComposeAlignment.s, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalScope localScope = composer.l();
            Modifier materialized = ComposableSection.F(composer, padded);
            ComposerEmptyKey.N.getClass();
            composer.j0();
            boolean inserting = composer.S;
            NodeFactory nodeFactory = LayoutNode.n0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposerSetter.I(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalScope = NodeSetters.setLocals;
            ComposerSetter.I(composer, localScope, setLocalScope);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            ComposerSetter.I(composer, keyHash, setKeyHash);
            ComposerSetter.F(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposerSetter.I(composer, materialized, setModifier);
            // The flags pass contentArgs's slot through and shift labelWidth's slot from bits
            // 10-12 down to drawLabel's width slot at bits 4-6, so an unchanged 1024 arrives as
            // 16.
            drawLabel(contentArgs, labelWidth, Paddings.X(inset, 0.0f, 2, emptyModifier), 0.0f, composer, dirty & 14 | (dirty >> 6) & 112);
            // Both the label and this row receive inset through their padding modifiers.
            Modifier rowModifier = Paddings.Z(emptyModifier, inset, 0.0f, 0.0f, 0.0f, 14);
            RowMeasurePolicy rowPolicy = ComposeRows.a(new SpacedArrangement(spacing, true, new AlignmentFunction(21)), ComposeAlignment.p, composer, 0);
            int hashCode2 = Long.hashCode(composer.T);
            CompositionLocalScope localScope2 = composer.l();
            Modifier materialized2 = ComposableSection.F(composer, rowModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            ComposerSetter.I(composer, rowPolicy, setMeasurePolicy);
            ComposerSetter.I(composer, localScope2, setLocalScope);
            ToStringAppender.l(hashCode2, composer, setKeyHash, composer);
            ComposerSetter.I(composer, materialized2, setModifier);
            composer.f0(-2001502147);
            // A count of 0 or less draws no dots; each dot gets only the contentArgs and large
            // slots from dirty & 126.
            for (int dot = 0; dot < count; dot++) {
                drawDot(contentArgs, large, 0L, composer, dirty & 126);
            }
            GroupEnds.t(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new DrawDotRowRestarter(contentArgs, large, count, labelWidth, inset, spacing, changed);
        }
    }

    public static final void drawDotCard(
            ContentArgs contentArgs,
            boolean large,
            Modifier modifier,
            int rows,
            int count,
            float labelWidth,
            float inset,
            float spacing,
            Composer composer,
            int changed
    ) {
        contentArgs.getClass();
        composer.h0(-202364033);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(contentArgs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only contentArgs, large and rows are compared; the remaining slots get fixed values.
        int dirty2 = ((changed & 48) == 0 ? dirty | (composer.g(large) ? 32 : 16) : dirty) | 3456;
        if ((changed & 24576) == 0) {
            dirty2 |= composer.changed(rows) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty2 |= 65536;
        }
        int dirty3 = ((1572864 & changed) == 0 ? dirty2 | 524288 : dirty2) | 113246208;
        Modifier usedModifier;
        if (composer.shouldExecute((38347923 & dirty3) != 38347922, dirty3 & 1)) {
            composer.a0();
            Modifier.Companion emptyModifier = Modifier.Companion;
            int dirty4;
            // Unless bit 0 of changed is set and composer.C() is false, the passed modifier,
            // count, labelWidth, inset and spacing are replaced. With large false, a row gets 5
            // dots, label width 256, inset 16 and spacing 8; with large true, it gets 7 dots and
            // width 412.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.skipToGroupEnd();
                usedModifier = modifier;
                dirty4 = dirty3 & ~4128768;
            } else {
                inset = 16.0f;
                dirty4 = dirty3 & ~4128768;
                count = large ? 7 : 5;
                labelWidth = large ? 412.0f : 256.0f;
                spacing = 8.0f;
                usedModifier = emptyModifier;
            }
            composer.r();
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.a(Arrangement.c, ComposeAlignment.s, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalScope localScope = composer.l();
            Modifier materialized = ComposableSection.F(composer, usedModifier);
            ComposerEmptyKey.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(LayoutNode.n0);
            } else {
                composer.s0();
            }
            ComposerSetter.I(composer, columnPolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.I(composer, localScope, NodeSetters.setLocals);
            ComposerSetter.I(composer, hashCode, NodeSetters.setCompositeKeyHash);
            ComposerSetter.F(composer);
            ComposerSetter.I(composer, materialized, NodeSetters.setModifier);
            ComposeWidgets2.k(composer, SizeModifiers.e(emptyModifier, 0.0f));
            composer.f0(1580269982);
            // A rows value of 0 or less leaves only the spacer in the column.
            for (int row = 0; row < rows; row++) {
                // Shifting right by 9 moves the card's bits 22-27 into the row's inset and spacing
                // slots. The constant 113246208 sets bits 22, 23, 25 and 26, which become 24576
                // and 196608, so drawDotRow treats both as given and does not compare them.
                int shifted = dirty4 >> 9;
                drawDotRow(contentArgs, large, count, labelWidth, inset, spacing, composer, dirty4 & 126 | 57344 & shifted | shifted & 458752);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new DrawDotCardRestarter(contentArgs, large, usedModifier, rows, count, labelWidth, inset, spacing, changed);
        }
    }

}
