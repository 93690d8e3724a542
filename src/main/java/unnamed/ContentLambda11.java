/*
 * Lazy-list item content whose invoke receives the item scope, index, Composer and changed flags,
 * and draws a placeholder row when kind is 0 or a skeleton card for any other kind. Both branches
 * skip the group via skipToGroupEnd when shouldExecute returns false.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentLambda11 implements ComposeFunction4 {
    public final int kind;
    public final ContentArgs content;

    public ContentLambda11(final ContentArgs content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            default: {
                final Integer n = (int) o2;
                final Composer composer = (Composer) o3;
                final int intValue = (int) o4;
                ((LazyItemScope) o).getClass();
                // The flag test is false only when the bits under 0x81 equal exactly 0x80; it goes
                // to shouldExecute together with the low bit.
                if (composer.shouldExecute((intValue & 0x81) != 0x80, 0x1 & intValue)) {
                    ComposeWidgets.SkeletonCard(this.content, null, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Integer n3 = (int) o2;
                final Composer composer2 = (Composer) o3;
                final int intValue2 = (int) o4;
                ((LazyItemScope) o).getClass();
                boolean n4;
                if ((intValue2 & 0x81) == 0x80) {
                    n4 = false;
                }
                else {
                    n4 = true;
                }
                if (composer2.shouldExecute(n4, 0x1 & intValue2)) {
                    // A 70 by 30 size built with dpSize for the placeholder row.
                    final long n2 = BackgroundKt.dpSize(70.0f, 30.0f);
                    ComposeRows.placeholderRow(this.content, n2, null, 100.0f, composer2, 3120, 2);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
