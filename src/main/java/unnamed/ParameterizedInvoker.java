/*
 * Restart lambda that re-runs one of two banner composables with the same six captured values.
 * Kind 0 calls ChannelHelper.bannerComposable; any other kind calls ChannelUtils.bannerRow. In
 * both cases the captured changed mask gets its lowest bit set and is normalised with
 * updateChangedFlags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedInvoker implements Function2 {
    public final int kind;
    public final BannerImageData imageData;
    public final BannerMetaData metaData;
    public final BannerLabelData labelData;
    public final Function0 action;
    public final boolean flag;
    /**
     * A long value forwarded unchanged as the sixth argument to both composables.
     */
    public final long value;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ChannelHelper.bannerComposable(this.imageData, this.metaData, this.labelData, this.action, this.flag, this.value, composer, ComposeUtils2.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChannelUtils.bannerRow(this.imageData, this.metaData, this.labelData, this.action, this.flag, this.value, composer2, ComposeUtils2.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * i becomes changed and the last argument i2 becomes kind, so the two ints appear in reverse
     * order relative to the fields.
     */
    public ParameterizedInvoker(BannerImageData bannerImageData, BannerMetaData bannerMetaData, BannerLabelData bannerLabelData, Function0 function0, boolean z, long j, int i, int i2) {
        this.kind = i2;
        this.imageData = bannerImageData;
        this.metaData = bannerMetaData;
        this.labelData = bannerLabelData;
        this.action = function0;
        this.flag = z;
        this.value = j;
        this.changed = i;
    }
}
