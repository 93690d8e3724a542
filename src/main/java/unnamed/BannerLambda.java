package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    public final int kind;
    public final QuickEpisodeCard holder;

    /**
     * The int argument is ignored; this constructor always builds kind 4.
     */
    public BannerLambda(QuickEpisodeCard titledDataHolder, int i) {
        this.kind = 4;
        this.holder = titledDataHolder;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        QuickEpisodeCard holder = this.holder;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) second;
        switch (this.kind) {
            // Kinds 0 to 2 all render the subtitle the same way.
            case 0: {
                int intValue = integer;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextLabels.textLabel(0, composer, null, holder.getData().subtitle);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = integer;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextLabels.textLabel(0, composer, null, holder.getData().subtitle);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = integer;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextLabels.textLabel(0, composer, null, holder.getData().subtitle);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = integer;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = holder.getData().description;
                    // Null or blank descriptions render nothing, under a different group key from
                    // the text case.
                    if (str == null || StringUtils2.isBlank(str)) {
                        str = null;
                    }
                    if (str == null) {
                        composer.startReplaceGroup(-1282650544);
                    } else {
                        composer.startReplaceGroup(-1282650543);
                        TextLabels.textLabel(0, composer, null, str);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                ComposeComponents2.TitleHeaderCard(holder, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte marker only separates this overload from the fixed-kind constructor.
     */
    public BannerLambda(QuickEpisodeCard titledDataHolder, int kind, byte marker) {
        this.kind = kind;
        this.holder = titledDataHolder;
    }
}
