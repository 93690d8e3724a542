/*
 * Renders one piece of a titled card or a category banner row as a composable, chosen by kind:
 * subtitle text, an optional description, a title header card, or a banner row that reports taps.
 * The same object works as a two-argument composable (composer, changed flags) and as lazy-list
 * item content, whose three-argument call drops the scope and takes the two-argument path. Each
 * constructor fixes which of holder or onClick is set, and each branch reads only the field its
 * kind needs.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BannerLambda implements Function2, Function3 {
    /**
     * Kinds 0 to 3 and 5 have their own branches; 4 and any other value fall to the default title
     * header card.
     */
    public final int kind;
    /**
     * Null for kind 5, whose branch never reads it; every other branch dereferences it, so those
     * kinds need a non-null holder.
     */
    public final QuickEpisodeCard holder;
    /** Kind 5 (ActionRouter kind 0's banner row): what a tap on the banner calls. */
    public final Function1 onClick;

    /**
     * The int argument is not stored; this constructor always builds kind 4, the title header
     * card.
     */
    public BannerLambda(QuickEpisodeCard titledDataHolder, int i) {
        this.kind = 4;
        this.holder = titledDataHolder;
        this.onClick = null;
    }

    /**
     * The banner row of a category list (ActionRouter kind 0), tapped through [onBannerClick]; the
     * int argument is ignored, as in the card constructor: this builds kind 5.
     */
    public BannerLambda(Function1 onBannerClick, int i) {
        this.kind = 5;
        this.holder = null;
        this.onClick = onBannerClick;
    }

    /** As a lazy list item's content (LazyItemScope, composer, changed): the same rendering. */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        QuickEpisodeCard holder = this.holder;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) second;
        switch (this.kind) {
            case 0: {
                int intValue = integer;
                // The group is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping; otherwise the subtitle is drawn. Kinds 1 and 2 repeat
                // this branch exactly.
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
                    String description = holder.getData().description;
                    // Null and blank descriptions both become null, so a description of only
                    // spaces draws nothing, like a missing one.
                    if (description == null || StringUtils2.isBlank(description)) {
                        description = null;
                    }
                    if (description == null) {
                        // Distinct group keys for the empty and text branches keep the composer
                        // from mixing the two layouts when a description appears or disappears;
                        // both branches share the endReplaceGroup below.
                        composer.startReplaceGroup(-1282650544);
                    } else {
                        composer.startReplaceGroup(-1282650543);
                        TextLabels.textLabel(0, composer, null, description);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // The incoming changed value goes on unmodified here, unlike in the default
                // branch.
                CategoryBannerRow.render(this.onClick, composer, integer);
                return Unit.INSTANCE;
            }
            default: {
                // Only null-checks changed; the header card gets flags built from 1 instead.
                integer.getClass();
                ComposeComponents2.TitleHeaderCard(holder, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets callers choose any kind, including 0 to 3; the byte only separates this signature from
     * the two-argument one and is not kept.
     */
    public BannerLambda(QuickEpisodeCard titledDataHolder, int kind, byte marker) {
        this.kind = kind;
        this.holder = titledDataHolder;
        this.onClick = null;
    }
}
