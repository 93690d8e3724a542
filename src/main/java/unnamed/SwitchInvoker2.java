/*
 * Restart lambda that re-invokes a banner composable for the same BannerImageData with the changed
 * flags captured at construction. Variant 0 calls bannerImage, and any other variant calls banner.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchInvoker2 implements Function2 {
    public final int variant;
    public final int changed;
    public final BannerImageData owner;

    public SwitchInvoker2(final BannerImageData owner, final int changed, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Setting the lowest bit of the captured changed flags forces the re-invoked call
                // to run rather than skip.
                BannerImageViews.bannerImage(this.owner, composer, ComposeUtils2.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                BannerViews.banner(this.owner, composer2, ComposeUtils2.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
