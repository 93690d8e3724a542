/*
 * Restart lambda that captures every argument of RenderContentRow and calls it again with the same
 * values when the composer re-runs this scope; the three int masks carry change and default state
 * across the restart.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContentLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final List items;
    public final ContentBlock content;
    public final Function0 onClick;
    public final Modifier modifier;
    public final FetchState state;
    public final String contentDescription;
    public final ActionContent leading;
    public final ActionContent trailing;
    public final Function2 extra;
    public final int changed;
    public final int changedNext;
    public final int defaultFlags;
    public final boolean selected;

    /**
     * Each argument is stored as given; selected comes before the three masks here, matching where
     * it sits in the RenderContentRow call.
     */
    public SliderContentLambda(String label, boolean enabled, List items, ContentBlock content, Function0 onClick, Modifier modifier, FetchState state, String contentDescription, ActionContent leading, ActionContent trailing, Function2 extra, boolean selected, int changed, int changedNext, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.items = items;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.contentDescription = contentDescription;
        this.leading = leading;
        this.trailing = trailing;
        this.extra = extra;
        this.selected = selected;
        this.changed = changed;
        this.changedNext = changedNext;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer uiComposer = (Composer) object;
        // Only the first changed mask gets bit 1 set before updateChangedFlags; changedNext goes
        // through updateChangedFlags as it is, and defaultFlags is passed unchanged. The second
        // invoke argument is ignored.
        int updated = ComposeUtils2.updateChangedFlags(changed | 1);
        int updatedNext = ComposeUtils2.updateChangedFlags(changedNext);
        AppUtils.RenderContentRow(this.label, this.enabled, this.items, this.content, this.onClick, this.modifier, this.state, this.contentDescription, this.leading, this.trailing, this.extra, this.selected, uiComposer, updated, updatedNext, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
