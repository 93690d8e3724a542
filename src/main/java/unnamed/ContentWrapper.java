/*
 * Holds every argument of one BadgeLayouts.TextBadgeLayout call so it can be replayed later with a
 * Composer. invoke ignores its second argument, builds the changed flags from animationMode and
 * passes layoutDirection through as the final argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Delimiter CREATOR;
    public final Modifier data;
    public final float initialArrangement;
    public final BadgeIcon icon;
    public final Function2 content;
    public final BadgeColors exportedUnderlyingTypealias;
    public final int animationMode;
    public final int layoutDirection;

    public ContentWrapper(Delimiter CREATOR, Modifier data, float initialArrangement, BadgeIcon icon, Function2 content, BadgeColors exportedUnderlyingTypealias, int animationMode, int layoutDirection) {
        this.CREATOR = CREATOR;
        this.data = data;
        this.initialArrangement = initialArrangement;
        this.icon = icon;
        this.content = content;
        this.exportedUnderlyingTypealias = exportedUnderlyingTypealias;
        this.animationMode = animationMode;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Sets bit 0 of the stored flags and normalises them through the runtime helper, so the
        // replayed call gets the caller's flags with the low bit set. For example, 0b0110 becomes
        // 0b0111 before the helper runs.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.animationMode | 1);
        // The argument order must match TextBadgeLayout's parameters: the composer comes before
        // the flags, and layoutDirection comes last.
        BadgeLayouts.TextBadgeLayout(this.CREATOR, this.data, this.initialArrangement, this.icon, this.content, this.exportedUnderlyingTypealias, composer, flags, this.layoutDirection);
        return Unit.INSTANCE;
    }
}
