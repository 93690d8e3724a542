/*
 * Flow collector whose kind picks what happens to each emitted value. Kind 0 shows a ServerEvent's
 * message as a toast. Kinds 1 and 2 turn a program list or a toggle flag into events for the
 * fragment's shared view model, and any other kind does the same with a mode flag. emit returns
 * Unit directly without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

public final class EventCollector4 implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Any value other than 0, 1 or 2 takes the mode-change branch in emit.
     */
    public final int kind;
    public final HiltComposeFragment2 fragment;

    public EventCollector4(HiltComposeFragment2 hiltComposeFragment2, int i) {
        this.kind = i;
        this.fragment = hiltComposeFragment2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        HiltComposeFragment2 hiltComposeFragment2 = this.fragment;
        switch (i) {
            case 0:
                ServerEvent serverEvent = (ServerEvent) obj;
                Context context = hiltComposeFragment2.requireContext();
                Context messageContext = hiltComposeFragment2.requireContext();
                messageContext.getClass();
                // A duration of 0 is Toast.LENGTH_SHORT. The message text is resolved against the
                // fragment's context, so the fragment must be attached or requireContext throws.
                Toast.makeText(context, serverEvent.message(messageContext), 0).show();
                break;
            case 1:
                ItemList3 programs = (ItemList3) obj;
                hiltComposeFragment2.getSharedViewModel().onEvent(new ChannelProgramsChanged(programs));
                break;
            case 2:
                // Unboxing throws NullPointerException if a null Boolean is emitted.
                boolean booleanValue = (Boolean) obj;
                hiltComposeFragment2.getSharedViewModel().onEvent(new ToggleChanged(booleanValue));
                break;
            default:
                boolean booleanValue2 = (Boolean) obj;
                hiltComposeFragment2.getSharedViewModel().onEvent(new ModeChanged(booleanValue2));
                break;
        }
        return Unit.INSTANCE;
    }
}
