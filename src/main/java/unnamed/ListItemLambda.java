/*
 * Item content for a lazy list of SwitchChannel entries. Given the item scope, index, composer and
 * flags, it renders one channelItem for items[index], and skips that work when neither the scope
 * nor the index changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class ListItemLambda implements ComposeFunction4 {
    public final List items;
    public final boolean isSelected;
    public final boolean isEnabled;

    public ListItemLambda(final List items, final boolean isSelected, final boolean isEnabled) {
        this.items = items;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) o;
        final int intValue = ((Number) o2).intValue();
        final AppComposer composer = (AppComposer) o3;
        final int intValue2 = ((Number) o4).intValue();
        int n2;
        // When the caller left the scope bits (0x6) undetermined, they are filled with 4 if the
        // scope changed and 2 if not; the index bits (0x30) get 32 or 16 the same way.
        if ((intValue2 & 0x6) == 0x0) {
            int n;
            if (composer.changed(itemScope)) {
                n = 4;
            }
            else {
                n = 2;
            }
            n2 = (n | intValue2);
        }
        else {
            n2 = intValue2;
        }
        int n3;
        if ((intValue2 & 0x30) == 0x0) {
            int n4;
            if (composer.changed(intValue)) {
                n4 = 32;
            }
            else {
                n4 = 16;
            }
            n3 = (n2 | n4);
        }
        else {
            n3 = n2;
        }
        // Example: flags 0, an unchanged scope and a changed index give 0x22; 0x22 & 0x93 is 0x02,
        // not 0x92, so the item is drawn.
        if (composer.shouldExecute(n3 & 0x1, (n3 & 0x93) != 0x92)) {
            // The index must be within items, otherwise List.get throws. isSelected and isEnabled
            // are the same for every item, while the rest comes from the entry.
            final SwitchChannel switchChannel = (SwitchChannel) this.items.get(intValue);
            composer.startReplaceGroup(607977477);
            ContentHelperExt.channelItem(this.isSelected, this.isEnabled, switchChannel.code, switchChannel.logoImageUrl, switchChannel.name, switchChannel.selected, Modifier.Companion, composer, 12582912);
            composer.end(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
