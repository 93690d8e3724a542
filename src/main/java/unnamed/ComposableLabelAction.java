/*
 * Captures the arguments of one of three label or schedule composables and calls the matching one
 * when Compose invokes it. Each constructor fixes kind (0 for the live host, 1 for the channel
 * label, 2 for the schedule list) and fills the shared untyped fields in its own order. invoke
 * casts the fields back in that order. In every branch the incoming flags int is unboxed and
 * ignored, and a fixed value from ComposeUtils2.interleaveBits is passed instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.home.model.LabelVo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLabelAction implements Function2 {
    /**
     * Only 0 and 1 have their own case; 2 and any other value reach the default branch, which
     * expects the ArrayList and Map layout of the first constructor.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final boolean flag2;
    public final Function1 onChange;
    public final Object context;

    public ComposableLabelAction(ArrayList arrayList, Map map, boolean flag, boolean flag2, Function1 function1, Function1 function12, ActionContent actionContent, ActionContent actionContent2, int i) {
        this.kind = 2;
        this.first = arrayList;
        this.second = map;
        this.flag = flag;
        this.flag2 = flag2;
        this.onChange = function1;
        // Here onChange holds the first Function1 and third the second, matching the order in
        // which ScheduleItemList takes them after the two flags.
        this.third = function12;
        this.fourth = actionContent;
        this.context = actionContent2;
    }

    public ComposableLabelAction(String str, LabelVo labelVo, String str2, boolean flag, boolean flag2, String str3, Function1 function1, Modifier combinableContext, int i) {
        this.kind = 1;
        // first, third and fourth all hold Strings in this layout; fourth reaches
        // renderChannelLabel after both flags.
        this.first = str;
        this.second = labelVo;
        this.third = str2;
        this.flag = flag;
        this.flag2 = flag2;
        this.fourth = str3;
        this.onChange = function1;
        this.context = combinableContext;
    }

    public ComposableLabelAction(TitledLiveDataHolder titledDataHolder2, LiveHostState liveHostState, boolean flag, boolean flag2, HostDisplayOptions displayOptions, HostActions actions, Function1 function1, Modifier combinableContext, int i) {
        this.kind = 0;
        this.first = titledDataHolder2;
        this.second = liveHostState;
        this.flag = flag;
        this.flag2 = flag2;
        // third and fourth hold the display options and the host actions, and are passed in that
        // order after the flags.
        this.third = displayOptions;
        this.fourth = actions;
        this.onChange = function1;
        this.context = combinableContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CoroutineLauncher.renderLiveHost((TitledLiveDataHolder) this.first, (LiveHostState) this.second, this.flag, this.flag2, (HostDisplayOptions) this.third, (HostActions) this.fourth, this.onChange, (Modifier) this.context, composer, ComposeUtils2.interleaveBits(65));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                LiveScheduleComposables.renderChannelLabel((String) this.first, (LabelVo) this.second, (String) this.third, this.flag, this.flag2, (String) this.fourth, this.onChange, (Modifier) this.context, composer2, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ScheduleComposeKt.ScheduleItemList((ArrayList) this.first, (Map) this.second, this.flag, this.flag2, this.onChange, (Function1) this.third, (ActionContent) this.fourth, (ActionContent) this.context, composer3, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
