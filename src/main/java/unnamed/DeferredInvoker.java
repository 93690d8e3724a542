/*
 * A no-argument callback that forwards a captured KeywordSearchEvent to a captured one-argument
 * callback and returns Unit. classId picks the case. Every case except 16 passes the original
 * event unchanged; case 16 builds a new event from the same fields and passes that instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoker implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final KeywordSearchEvent event;

    public DeferredInvoker(Function1 function1, KeywordSearchEvent keywordSearchEvent, int i) {
        this.classId = i;
        this.callback = function1;
        this.event = keywordSearchEvent;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        KeywordSearchEvent e = this.event;
        Function1 function1 = this.callback;
        // The callback runs synchronously on the invoking thread, and its own return value is
        // discarded in favour of Unit.
        switch (i) {
            case 0:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 16:
                // same event, with the trailing flag set
                int i2 = e.id;
                BandType2 bandType2 = e.bandType;
                String clipImgUrl = e.clipImgUrl;
                TitledItem target = e.target;
                // Copies id, bandType, clipImgUrl, title, subtitle, description, position, target,
                // amplitude and rank in that order. The captured event object itself is not
                // modified, so later invocations still start from the original.
                KeywordSearchEvent keywordSearchEvent = new KeywordSearchEvent(i2, bandType2, clipImgUrl, e.title, e.subtitle, e.description, e.position, target, e.amplitude, e.rank, true);
                function1.invoke(keywordSearchEvent);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(e);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(e);
                return Unit.INSTANCE;
            // Any classId outside 0 to 18, including negative values, ends up here and forwards
            // the event unchanged.
            default:
                function1.invoke(e);
                return Unit.INSTANCE;
        }
    }
}
