/*
 * Adapts a single-argument callback by converting each incoming value according to mode before
 * forwarding it. Most modes wrap the value in an action or event object, or pull a field from it,
 * and then return Unit. Mode 8 returns the callback's result and also adds its token to the shared
 * InterceptorRegistry state. Mode 9 returns the callback's result directly. Any mode not listed,
 * including negative ones, falls through to the tab-selection default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {

    public final int mode;

    public final Function1 function;

    public MappingFunction(Function1 function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    public final Object invoke(Object obj) {
        switch (this.mode) {
            // Modes 0 and 1 behave the same: they forward the schedule card's daily API URL.
            case 0:
                ScheduleCardRef dateListResponse = (ScheduleCardRef) obj;
                dateListResponse.getClass();
                this.function.invoke(dateListResponse.getDailyApiUrl());
                return Unit.INSTANCE;
            case 1:
                ScheduleCardRef response = (ScheduleCardRef) obj;
                response.getClass();
                this.function.invoke(response.getDailyApiUrl());
                return Unit.INSTANCE;
            // The input is only null-checked; the callback always receives the ResetAction
            // singleton.
            case 2:
                ((ResetTrigger) obj).getClass();
                this.function.invoke(ResetAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Unboxing to a primitive long throws here on a null input.
                long it = ((Number) obj).longValue();
                this.function.invoke(new PlayerPlayEvent(it));
                return Unit.INSTANCE;
            // Modes 4 and 5 both wrap the string in a Category2.
            case 4:
                String query = (String) obj;
                query.getClass();
                this.function.invoke(new Category2(query));
                return Unit.INSTANCE;
            case 5:
                String code = (String) obj;
                code.getClass();
                this.function.invoke(new Category2(code));
                return Unit.INSTANCE;
            case 6:
                BoardClickEvent event = (BoardClickEvent) obj;
                event.getClass();
                this.function.invoke(new OnHandleBoardAction(event));
                return Unit.INSTANCE;
            case 7:
                BoardContent contentList = (BoardContent) obj;
                contentList.getClass();
                this.function.invoke(new OnBoardContentAction(contentList));
                return Unit.INSTANCE;
            case 8:
                InterceptorInput interceptor = (InterceptorInput) obj;
                Function1 function1 = this.function;
                InterceptorResult proceed = (InterceptorResult) function1.invoke(interceptor);
                // The state is read and replaced under LOCK, so two interceptors finishing at once
                // do not drop each other's tokens.
                synchronized (InterceptorRegistry.LOCK) {
                    InterceptorRegistry.state = InterceptorRegistry.state.plus(proceed.getToken());
                }
                return proceed;
            case 9:
                Long it2 = (Long) obj;
                it2.getClass();
                // Unlike most other modes, the callback's own return value is passed back.
                return this.function.invoke(it2);
            case 10:
                androidx.compose.runtime.State value = (androidx.compose.runtime.State) obj;
                value.getClass();
                // Forwards the State's value as read at this moment, not a live view of it.
                this.function.invoke(value.getValue());
                return Unit.INSTANCE;
            case 11:
                String data = (String) obj;
                data.getClass();
                this.function.invoke(new NamedValue2(data));
                return Unit.INSTANCE;
            case 12:
                String data2 = (String) obj;
                data2.getClass();
                // Strings of at most 200 characters pass through unchanged; longer ones are first
                // run through StringOpsKt.takeString with 200.
                if (data2.length() <= 200) {
                    this.function.invoke(data2);
                } else {
                    Object obj2 = this.function;
                    Function1 function12 = (Function1) obj2;
                    String strTakeString = StringOpsKt.takeString(200, data2);
                    function12.invoke(strTakeString);
                }
                return Unit.INSTANCE;
            case 13:
                PackedIntPair progress = (PackedIntPair) obj;
                Function1 function13 = this.function;
                // Forwards only the low 32 bits of the packed value, e.g. packed
                // 0x0000000500000007 gives 7.
                function13.invoke(Integer.valueOf((int) (progress.packed & 4294967295L)));
                return Unit.INSTANCE;
            case 14:
                this.function.invoke(FloatMath.round((Float) obj));
                return Unit.INSTANCE;
            case 15:
                ProgressInfo it3 = (ProgressInfo) obj;
                it3.getClass();
                this.function.invoke(new ChangeSelectionAction(it3));
                return Unit.INSTANCE;
            // Covers every mode not matched above.
            default:
                PageRenderer it4 = (PageRenderer) obj;
                it4.getClass();
                this.function.invoke(new SelectTabAction(it4));
                return Unit.INSTANCE;
        }
    }
}
