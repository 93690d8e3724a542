/*
 * Composes a list as a lazy column with 8-unit spacing and vertically centred items, skipping the
 * work when Compose reports that no argument changed. It builds a dirty bitmask from the incoming
 * flags and from composer.changed checks. The item-content lambda stays remembered until the list
 * or either flag changes. A restarter is registered so the runtime can re-invoke showList with the
 * same arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ListSection {
    public static final void showList(List list, boolean firstFlag, boolean secondFlag, Modifier modifier, Composer composer, int flags) {
        // Throws NullPointerException when list is null, before any group is started.
        list.getClass();
        composer.startRestartGroup(1925627695);
        // Work out which arguments changed since the previous composition.
        int dirty;
        // Each argument has a three-bit slot; when the caller left a slot empty, it is filled with
        // the changed value (4, 32, 256, 2048, 16384) or the unchanged value (2, 16, 128, 1024,
        // 8192).
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(true) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(firstFlag) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(secondFlag) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        int unchanged = 0;
        // The unchanged values sum to 9362, so the body is skipped only when every slot reports
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            RoundedShape spacing = new RoundedShape(8.0f, true, new ShapeFactory(21));
            Alignment.Vertical alignment = BoxAlignment.verticalCenter;
            // Modifier is left out because the content lambda captures only the list and the two
            // flags; for example, if only modifier changed, invalid is 0 and the stored lambda is
            // reused.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(list)) ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : unchanged);
            Object content = composer.rememberedValue();
            if (invalid != 0 || content == Composer.Companion.getEmpty()) {
                content = new ListContentLambda(list, firstFlag, secondFlag, 1);
                composer.updateRememberedValue(content);
            }
            // dirty >> 12 & 0xe moves the modifier's slot, bits 13 to 15, down into the first
            // argument slot, because modifier is the first argument of column.
            LazyLists.column(modifier, null, null, false, spacing, alignment, null, false, null, (Function1) content, composer, dirty >> 12 & 0xe | 0x36000, 462);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the caller's original flags rather than dirty, so a restart
            // computes its change bits again.
            scope.updateBlock = new ListSectionRestarter(list, firstFlag, secondFlag, modifier, flags, 0);
        }
    }
}
