/*
 * Draws a bottom-sheet drag handle as a Compose function. DragHandle resolves default size, shape
 * and colour, adds padding and a semantics callback carrying a localized label, and renders a
 * DragHandleSurface whose content is a DragHandleContent of the chosen width and height. The
 * restart-group calls around the body let the composer skip the work or re-run it later through
 * DragHandleRecomposer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public final class DragHandleComposables {
    public static final DragHandleComposables INSTANCE = new DragHandleComposables();
    public static final float DEFAULT_WIDTH;
    public static final float DEFAULT_HEIGHT;
    public static final float DEFAULT_OFFSET;

    static {
        DragHandleSpec spec = DragHandleDefaults.SPEC;
        DEFAULT_WIDTH = DragHandleDefaults.SHEET_WIDTH;
        DEFAULT_HEIGHT = 56.0F;
        DEFAULT_OFFSET = 125.0F;
    }

    public final void DragHandle(float width, float height, int changedFlags, long style, Composer composer, Modifier modifier, SheetShape shape) {
        composer = composer.startRestartGroup(-1364277227);
        int dirty = changedFlags | 9654;
        Modifier usedModifier;
        SheetShape usedShape;
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            composer.startDefaults();
            // Only this branch keeps the caller's modifier and shape. The else branch overwrites
            // width, height, shape and style with defaults and uses an empty modifier.
            if ((changedFlags & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                usedModifier = modifier;
                usedShape = shape;
            } else {
                width = DragHandleDefaults.WIDTH;
                height = DragHandleDefaults.HEIGHT;
                // The shape is read from the theme provided through the composition local, so it
                // follows the surrounding theme.
                usedShape = ((DragHandleTheme) composer.consume(DragHandleThemeLocal.LOCAL)).shape;
                style = ColorUtils.resolve(DragHandleDefaults.COLOR, composer);
                usedModifier = Modifier.Companion;
            }

            composer.endDefaults();
            // The label is read in every composition, and a change to it forces a new
            // OperationDispatcher below.
            String label = FilterComposables.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            LayoutKey layoutKey = BottomSheetKt.DEFAULT;
            Modifier padded = ComposeWidgets.withOptionalPadding(0.0F, 22.0F, 1, usedModifier);
            boolean labelChanged = composer.changed(label);
            // Rebuilds the semantics callback only when the label changes
            Object onClick = composer.rememberedValue();
            if (labelChanged || onClick == RememberSentinel.EMPTY) {
                onClick = new OperationDispatcher(label, 3);
                composer.updateRememberedValue(onClick);
            }

            // The surface receives the padded modifier wrapped with the remembered callback, the
            // shape and the resolved style. Its content is a DragHandleContent holding the final
            // width and height, passed through a cached composable lambda.
            DragHandleSurface.render(ModifierHelpers2.wrapWithCallbackFlag(padded, false, (Function1) onClick), usedShape, style, 0L, 0.0F, 0.0F, ComposeUiUtils.rememberCachedComposableLambda(-1039573072, new DragHandleContent(width, height), composer), composer, 12582912, 120);
        } else {
            // Skipped path: nothing is drawn, and the caller's modifier and shape are passed on
            // unchanged to the recompose block.
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedShape = shape;
        }

        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        // When a scope is returned, its block stores the final width, height, style, shape and
        // modifier so that a later recomposition calls DragHandle again with them.
        if (scopeUpdate != null) {
            scopeUpdate.block = new DragHandleRecomposer(this, usedModifier, width, height, usedShape, style, changedFlags);
        }

    }
}
