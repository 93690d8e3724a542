/*
 * Composable item callback for a list of titled items. When recomposition is needed, it builds a
 * click handler from the source band, the item, its position and the stored index. A
 * ShortsCardItem renders as a poster card, whose click action is remembered across recompositions.
 * Any other item opens and closes an empty replace group. The four-argument invoke unboxes its
 * arguments, delegates and always returns Unit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalContentLambda implements ComposeFunction4 {
    public final MultiBand source;
    public final int index;
    public final boolean reversed;
    public final Function1 onSelect;

    public ConditionalContentLambda(int index, MultiBand source, Function1 onSelect, boolean reversed) {
        this.source = source;
        this.index = index;
        this.reversed = reversed;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        this.invoke((Integer) p1, (TitledItem) p2, (Composer) p3, (Integer) p4);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, TitledItem item, Composer composer, int changed) {
        int dirty;
        // If the caller's flags say nothing about the position (both bits of mask 6 clear), the
        // composer is asked: 4 marks it changed, 2 unchanged; e.g. changed 0 with an unchanged
        // position gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(position) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Same for the item under mask 48: 32 means changed and 16 unchanged; bit 64 in the
        // caller's flags selects composer.h instead of changedInstance for the comparison.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changedInstance(item) : composer.h(item)) ? 32 : 16;
        }

        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ClickHandler onClick = ChannelUtils.createClickHandler(this.source, item, position, this.index);
            if (item instanceof ShortsCardItem) {
                composer.f0(129203687);
                ShortsCardData data = ((ShortsCardItem) item).data;
                String thumbnailUrl = data.imageUrl;
                String title = data.title;
                // The poster is enabled only when reversed is false.
                boolean enabled = !this.reversed;
                boolean isAdultRestricted = data.isAdultRestricted;
                Function1 onSelect = this.onSelect;
                boolean invalid = composer.changedInstance(onSelect) | composer.h(onClick);
                Object value = composer.rememberedValue();
                // A new DeferredInvoker is built only when onSelect or onClick changed or nothing
                // is remembered yet; otherwise the stored one is reused, so the card gets the same
                // callback object.
                if (invalid || value == ComposerEmpty.EMPTY) {
                    value = new DeferredInvoker(onSelect, onClick, 9);
                    composer.p0(value);
                }

                Function0 onClickPoster = (Function0) value;
                ComposeHelpers.posterCard(thumbnailUrl, title, enabled, isAdultRestricted, onClickPoster, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                // Non-shorts items still open and close a group, which keeps the composer's group
                // structure the same for every item type.
                composer.f0(129526583);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
