/*
 * Composable lambda that receives a list, a Composer and change flags. It draws an ItemIndicator
 * for one ListItem chosen by a clamped preferred index, using the item's value and the theme
 * color. An empty list only opens and ends an empty replace group.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class LastItemContent implements ActionContent {
    public final int preferredIndex;

    public LastItemContent(int preferredIndex) {
        this.preferredIndex = preferredIndex;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        List actionData = (List) o;
        Composer composer = (Composer) o1;
        int i10 = (Integer) o2;
        // When neither bit 2 nor bit 4 is set, this records whether the list changed: 4 if
        // changed, 2 if not. Bit 8 selects changedInstance or h for that check.
        if ((i10 & 6) == 0) {
            i10 |= ((i10 & 8) == 0 ? composer.changedInstance(actionData) : composer.h(actionData)) ? 4 : 2;
        }
        if (composer.shouldExecute((i10 & 0x13) != 18, i10 & 1)) {
            if (!actionData.isEmpty()) {
                composer.f0(-436238908);
                int lastIndex = actionData.size() - 1;
                // Clamp the preferred index into the list bounds.
                ListItem listItem = (ListItem) actionData.get(kotlin.ranges.f.c(this.preferredIndex, 0, lastIndex));
                ItemIndicator indicator = ItemIndicator.DEFAULT;
                float value = listItem.value;
                long color = ((ThemeColors) composer.j(ThemeColorsKt.LocalThemeColors)).color;
                ComposeLambda composeLambda = new ComposeLambda(listItem, 3);
                indicator.draw(value, 3.0F, 196992, color, composer, new ComposableContent(composeLambda), null);
                composer.endReplaceGroup();
            } else {
                composer.f0(-435773784);
                composer.endReplaceGroup();
            }
        } else {
            // When shouldExecute declines, the group is skipped and the previous output stays in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
