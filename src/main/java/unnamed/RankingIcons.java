/*
 * Draws a numbered ranking badge from a fixed list of twenty drawables, indexed from zero.
 * RankingIcon follows the Compose restart-group protocol: it folds change information for its two
 * parameters into flags, skips when the composer allows, and registers a lambda so it can be
 * recomposed with the same arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import net.cj.cjhv.gs.tving.R;

public abstract class RankingIcons {
    public static final List RANKING_ICON_IDS = ListUtils.listOf(new Integer[]{Integer.valueOf(R.drawable.pg_ranking01), Integer.valueOf(R.drawable.pg_ranking02), Integer.valueOf(R.drawable.pg_ranking03), Integer.valueOf(R.drawable.pg_ranking04), Integer.valueOf(R.drawable.pg_ranking05), Integer.valueOf(R.drawable.pg_ranking06), Integer.valueOf(R.drawable.pg_ranking07), Integer.valueOf(R.drawable.pg_ranking08), Integer.valueOf(R.drawable.pg_ranking09), Integer.valueOf(R.drawable.pg_ranking10), Integer.valueOf(R.drawable.pg_ranking11), Integer.valueOf(R.drawable.pg_ranking12), Integer.valueOf(R.drawable.pg_ranking13), Integer.valueOf(R.drawable.pg_ranking14), Integer.valueOf(R.drawable.pg_ranking15), Integer.valueOf(R.drawable.pg_ranking16), Integer.valueOf(R.drawable.pg_ranking17), Integer.valueOf(R.drawable.pg_ranking18), Integer.valueOf(R.drawable.pg_ranking19), Integer.valueOf(R.drawable.pg_ranking20)});

    public static final void RankingIcon(int i, int i2, Composer composer, Modifier modifier) {
        composer.startRestartGroup(1626289765);
        // Change flags derived from the caller's flags; the original value is passed on to the restart lambda
        int flags = i2;
        // When the caller gives no change bits for i (bits 2 and 4 clear), the composer is asked:
        // 4 marks changed, 2 unchanged; the modifier uses 32 and 16 the same way.
        if ((i2 & 6) == 0) {
            flags |= composer.changed(i) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        boolean z = true;
        // Skipping is possible only when both parameters are marked unchanged (2 | 16 = 18) and
        // bit 1 is clear.
        if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            List list = RANKING_ICON_IDS;
            // Example: i = 0 draws the first drawable with description argument 1; i = 20 or -1 is
            // out of range and draws nothing.
            if (i < 0 || i >= list.size()) {
                z = false;
            }
            if (z) {
                composer.startReplaceableGroup(1567411819);
                // ((flags << 3) & 896) moves the modifier's change bits 16 and 32 to 128 and 256,
                // the slot of drawPainterItem's third parameter.
                ActivityUtils.drawPainterItem(androidx.compose.ui.res.PainterResources_androidKt.painterResource(((Number) list.get(i)).intValue(), composer, 0), StringResourceUtils.getStringResWithArgs(R.string.content_desc_ranking, new Object[]{Integer.valueOf(i + 1)}, composer), modifier, null, null, 0.0F, null, composer, 8 | ((flags << 3) & 896), 120);
                composer.endReplaceableGroup(false);
            } else {
                // An empty group with its own key keeps the out-of-range branch structurally
                // distinct from the drawing branch.
                composer.startReplaceableGroup(1567619581);
                composer.endReplaceableGroup(false);
            }
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.pointerInputHandler = new ComposableLambda5(i, modifier, i2);
        }
    }
}
