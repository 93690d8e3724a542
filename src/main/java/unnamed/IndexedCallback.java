/*
 * A no-argument action that sends one fixed intent or event to callback, chosen by index.
 * Different indexes can send the same object: 9 and 10 send DeleteSelectedIntent, 19 and 20
 * ConfirmDialogIntent, 21 and 22 the same BackEvent, 23 and 25 FinishEvent, and 24 and 26
 * SettingEvent. Any index above 28, or any negative index, sends a new PastPurchase.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final int index;
    public final Function1 callback;

    public IndexedCallback(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        // These values are fetched or created on every call before the switch, so a new BackEvent
        // is built even when the chosen case does not send it.
        DeleteSelectedIntent zkValue = DeleteSelectedIntent.INSTANCE;
        ConfirmDialogIntent raValue = ConfirmDialogIntent.INSTANCE;
        BackEvent backEvent = new BackEvent();
        FinishEvent finishEvent = FinishEvent.INSTANCE;
        SettingEvent settingEvent = SettingEvent.INSTANCE;
        Function1 callback = this.callback;
        switch (index) {
            case 0:
                // Cases 0 to 4 send, in order, the previous-slot, next-slot, reset-to-now,
                // open-schedule and close-schedule intents.
                callback.invoke(PreviousSlotIntent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(NextSlotIntent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(ResetToNowIntent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(OpenScheduleIntent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(CloseScheduleIntent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Only this case null-checks callback before the call; in every case a null
                // callback ends in an exception.
                callback.getClass();
                // Cases 5 and 6 send the same intent type and differ only in the flag, true for 5
                // and false for 6.
                callback.invoke(new SetFullscreenIntent(true));
                return Unit.INSTANCE;
            case 6:
                callback.invoke(new SetFullscreenIntent(false));
                return Unit.INSTANCE;
            case 7:
                callback.invoke(ExitPlayerIntent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // Only false is sent for edit mode; no case here sends true.
                callback.invoke(new SetEditModeIntent(false));
                return Unit.INSTANCE;
            case 9:
                callback.invoke(zkValue);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(zkValue);
                return Unit.INSTANCE;
            case 11:
                // Cases 11 to 18 send login, search and the six profile intents: edit, add,
                // delete, select, cancel and done.
                callback.invoke(OpenLoginIntent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(OpenSearchIntent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(ProfileEditIntent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                callback.invoke(ProfileAddIntent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(ProfileDeleteIntent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(ProfileSelectIntent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                callback.invoke(ProfileCancelIntent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                callback.invoke(ProfileDoneIntent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                callback.invoke(raValue);
                return Unit.INSTANCE;
            case 20:
                callback.invoke(raValue);
                return Unit.INSTANCE;
            case 21:
                callback.invoke(backEvent);
                return Unit.INSTANCE;
            case 22:
                callback.invoke(backEvent);
                return Unit.INSTANCE;
            case 23:
                callback.invoke(finishEvent);
                return Unit.INSTANCE;
            case 24:
                callback.invoke(settingEvent);
                return Unit.INSTANCE;
            case 25:
                callback.invoke(finishEvent);
                return Unit.INSTANCE;
            case 26:
                callback.invoke(settingEvent);
                return Unit.INSTANCE;
            case 27:
                callback.invoke(OpenNoticeIntent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                callback.invoke(OpenHelpIntent.INSTANCE);
                return Unit.INSTANCE;
            default:
                // A new PastPurchase is created on each call, unlike the shared instances sent by
                // the other cases.
                callback.invoke(new PastPurchase());
                return Unit.INSTANCE;
        }
    }
}
