/*
 * A two-argument composable callback that casts its first argument to Composer and returns Unit.
 * It renders BubbleUi with eight captured values: bubble flag, long-click handler, modifier,
 * appear-animation flag, attachment-choice handler, bubble options, animation duration and
 * animation start offset.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultCallback4 implements Function2 {
    public final boolean $isBubble;
    public final Function0 $onBubbleLongClicked;
    public final Modifier $messageItem;
    public final boolean $appearAnimation;
    public final Function2 $onOpenAttachmentChoice;
    public final BubbleOptions $bubbleOptions;
    public final long $animationDuration;
    public final long $animationStartOffset;

    public ResultCallback4(boolean z, Function0 function0, Modifier combinableContext, boolean z2, Function2 function2, BubbleOptions bubbleOptions, long j, long j2, int i) {
        this.$isBubble = z;
        this.$onBubbleLongClicked = function0;
        this.$messageItem = combinableContext;
        this.$appearAnimation = z2;
        this.$onOpenAttachmentChoice = function2;
        this.$bubbleOptions = bubbleOptions;
        this.$animationDuration = j;
        this.$animationStartOffset = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // anything is rendered.
        Composer composer = (Composer) obj;
        // The flags passed to render are computed from a fixed constant, not from the second
        // argument, which is never read.
        int iS = ComposeUtils2.changedFlags(24961);
        BubbleUi.render(this.$isBubble, this.$onBubbleLongClicked, this.$messageItem, this.$appearAnimation, this.$onOpenAttachmentChoice, this.$bubbleOptions, this.$animationDuration, this.$animationStartOffset, composer, iS);
        return unit;
    }
}
