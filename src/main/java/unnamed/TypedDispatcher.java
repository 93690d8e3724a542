package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards two arguments plus the target's dailyApiUrl to the callback. Even kinds expect two
 * lists; odd kinds and any kind above 4 expect a link and an Integer.
 */
public final class TypedDispatcher implements Function2 {
    public final kotlin.jvm.functions.Function3 callback;
    public final ScheduleCardRef target;
    public final int kind;

    public TypedDispatcher(kotlin.jvm.functions.Function3 actionContent, ScheduleCardRef scheduleCardRef, int i) {
        this.kind = i;
        this.callback = actionContent;
        this.target = scheduleCardRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                List list = (List) p1;
                List list2 = (List) p2;
                // getClass serves as a null check that throws before the callback runs.
                list.getClass();
                list2.getClass();
                callback.invoke(target.dailyApiUrl, list, list2);
                return Unit.a;
            }
            case 1: {
                DisplayableLink displayableLink = (DisplayableLink) p1;
                Integer number = (Integer) p2;
                number.getClass();
                displayableLink.getClass();
                callback.invoke(target.dailyApiUrl, displayableLink, number);
                return Unit.a;
            }
            case 2: {
                List list = (List) p1;
                List list2 = (List) p2;
                list.getClass();
                list2.getClass();
                callback.invoke(target.dailyApiUrl, list, list2);
                return Unit.a;
            }
            case 3: {
                DisplayableLink displayableLink = (DisplayableLink) p1;
                Integer number = (Integer) p2;
                number.getClass();
                displayableLink.getClass();
                callback.invoke(target.dailyApiUrl, displayableLink, number);
                return Unit.a;
            }
            case 4: {
                List list = (List) p1;
                List list2 = (List) p2;
                list.getClass();
                list2.getClass();
                callback.invoke(target.dailyApiUrl, list, list2);
                return Unit.a;
            }
            default: {
                DisplayableLink displayableLink = (DisplayableLink) p1;
                Integer number = (Integer) p2;
                number.getClass();
                displayableLink.getClass();
                callback.invoke(target.dailyApiUrl, displayableLink, number);
                return Unit.a;
            }
        }
    }
}
