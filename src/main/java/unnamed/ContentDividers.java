/*
 * Composable placeholder layouts made of fixed-size rows drawn by PlaceholderShapes.drawRow, with
 * vertical gaps drawn by PlayerComposables2.LabelRow. Each function opens a restart group and
 * merges the caller's changed bits with the composer's own checks into a dirty mask. It skips its
 * body when shouldExecute says so, and on exit it registers a restart block that calls it again
 * with the original arguments.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public abstract class ContentDividers {
    /**
     * Each constant is a long made by BaseUtils.dpSize from two floats, and is passed as the size
     * argument of drawRow.
     */
    public static final long colorNarrow = BaseUtils.dpSize(182.0f, 14.0f);
    public static final long colorThin = BaseUtils.dpSize(54.0f, 18.0f);
    public static final long colorWhite = BaseUtils.dpSize(358.0f, 90.0f);
    public static final long colorWide = BaseUtils.dpSize(358.0f, 24.0f);

    /**
     * Draws a thin row, then a gap of 8 when selected or 12 otherwise. When selected it adds a
     * three-row block inside a new layout node, then another thin and white pair. When not
     * selected it adds two white rows.
     */
    public static final void drawSectionHeader(ContentArgs args, boolean selected, ComposeScope composer, int changed) {
        int dirty;
        composer.startRestartGroup(-334750991);
        // When the caller left the args bits unset (changed & 6 is 0), the composer is asked: 4
        // marks args as changed and 2 as unchanged. selected uses bits 32 and 16 the same way.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(args) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        // The second argument is false only when both parameters are marked unchanged and bit 0 is
        // clear. For example, dirty 2 | 16 = 18 gives 18 & 19 = 18.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 20.0f));
            // dirty & 14 passes the args bits on to drawRow, combined with the constant 3120 that
            // every drawRow call here uses.
            PlaceholderShapes.drawRow(args, colorThin, null, 100.0f, composer, (dirty & 14) | 3120, 2);
            PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, selected ? 8.0f : 12.0f));
            if (selected) {
                composer.startReplaceableGroup(347540556);
                // The selected block emits its own layout node, writing into it the padding
                // policy, the composition locals, the key hash and then, after applyPending, the
                // materialized modifier.
                PaddingState padding = PaddingDefaults.rememberPadding(new PaddingSpec(12.0f, true, new Edge(21)), Alignments.centerStart, composer, 6);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValueMap localMap = composer.getCurrentCompositionLocalScope();
                Modifier materializeModifier = ComposableSection.resolveModifier(composer, Modifier.Companion);
                UiNodeDefaults.INSTANCE.getClass();
                composer.startReusableNode();
                // A new node is created only while the composer is inserting; otherwise the node
                // already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, padding, NodeSetters.SET_POLICY);
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS);
                NodeUpdater.set(composer, keyHash, NodeSetters.SET_KEY_HASH);
                NodeUpdater.applyPending(composer);
                NodeUpdater.set(composer, materializeModifier, NodeSetters.SET_MODIFIER);
                composer.startReplaceableGroup(1214246383);
                int n = 0;
                // Runs exactly three times, because i is reset to 3 on each pass: n goes 0, 1, 2.
                for (int i = 3; n < i; i = 3) {
                    PlaceholderShapes.drawRow(args, colorWhite, null, 12.0f, composer, (dirty & 14) | 3120, 2);
                    n++;
                }
                // The first end closes the replaceable group opened for the loop and the second
                // closes the reusable node, undoing them in reverse order of opening.
                composer.end(false);
                composer.end(true);
                PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 20.0f));
                PlaceholderShapes.drawRow(args, colorThin, null, 100.0f, composer, (dirty & 14) | 3120, 2);
                PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 8.0f));
                PlaceholderShapes.drawRow(args, colorWhite, null, 12.0f, composer, (dirty & 14) | 3120, 2);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(347925452);
                PlaceholderShapes.drawRow(args, colorWhite, null, 12.0f, composer, (dirty & 14) | 3120, 2);
                PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 8.0f));
                PlaceholderShapes.drawRow(args, colorWhite, null, 12.0f, composer, (dirty & 14) | 3120, 2);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's original changed value, not dirty, so a
            // recomposition runs the change checks again.
            endRestartGroup.updateBlock = new ArgsFlagRestart(args, selected, changed, 1);
        }
    }

    /**
     * Draws a 12 gap, a wide row, a 12 gap, a narrow row and a 4 gap, all at fixed sizes.
     */
    public static final void drawSeparator(ContentArgs args, ComposeScope composer, int changed) {
        int dirty;
        composer.startRestartGroup(-848674178);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(args) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With one parameter the test uses mask 3, and it is false only when the low two bits
        // equal 2, meaning args is marked unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 12.0f));
            PlaceholderShapes.drawRow(args, colorWide, null, 100.0f, composer, (dirty & 14) | 3120, 2);
            PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 12.0f));
            PlaceholderShapes.drawRow(args, colorNarrow, null, 100.0f, composer, (dirty & 14) | 3120, 2);
            PlayerComposables2.LabelRow(composer, SizeModifiers.height(Modifier.Companion, 4.0f));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ArgsRestart(args, changed, 3);
        }
    }

    /**
     * changed comes first here, and modifier comes before increased.
     */
    public static final void drawSpacer(int changed, ComposeScope composer, Modifier modifier, boolean increased) {
        composer.startRestartGroup(-1321010019);
        // Only increased is checked against the composer. 48 is ORed in unconditionally, so the
        // modifier slot is never compared, and dirty & 19 equals 18 exactly when increased is
        // marked unchanged and bit 0 is clear.
        int dirty = ((changed & 6) == 0 ? (composer.changed(increased) ? 4 : 2) | changed : changed) | 48;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // increased selects a 48 gap and the int 2; otherwise the gap is 16 and the int is 3.
            // Both values go into the cached SpacerContent lambda.
            float spaceSize = increased ? 48.0f : 16.0f;
            PlaceholderShapes.drawContainer(ComposeUiUtils.rememberCachedComposableLambda(1306391120, new SpacerContent(spaceSize, increased, increased ? 2 : 3), composer), composer, 6);
            // When the body runs, modifier is replaced by Modifier.Companion, and the restart
            // block below captures that value rather than the caller's.
            modifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new FlagModifierRestart(increased, modifier, changed, 1);
        }
    }
}
