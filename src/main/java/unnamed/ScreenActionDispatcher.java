/*
 * Zero-argument callback that maps a fixed index to one screen event, hands it to the stored
 * Function1 and returns Unit. Click and navigation events are shared singletons. Text-change
 * events are built new with an empty string. Support entries wrap a SupportCategory. Several
 * indices send the same event, so an index does not name a distinct event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenActionDispatcher implements Function0 {
    public final Function1 callback;
    public final int index;

    public ScreenActionDispatcher(Function1 function1, int i) {
        // The index is fixed at construction, so one instance sends the same event each time it is
        // invoked.
        this.index = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fetched before the switch because two branches, 10 and 13, send this same object.
        ScreenDefault screenDefault = ScreenDefault.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (this.index) {
            case 0:
                function1.invoke(OnBackPressed.INSTANCE);
                return unit;
            case 1:
                // Text-change events built here always carry the empty string; there is no way to
                // pass another value through the index.
                function1.invoke(new OnTitleChanged(""));
                return unit;
            case 2:
                function1.invoke(OnCloseClicked.INSTANCE);
                return unit;
            case 3:
                function1.invoke(OnSubmitClicked.INSTANCE);
                return unit;
            case 4:
                function1.invoke(new OnEmailChanged(""));
                return unit;
            case 5:
                function1.invoke(new OnPhoneNumberChanged(""));
                return unit;
            case 6:
                function1.invoke(OnRefreshClicked.INSTANCE);
                return unit;
            case 7:
                function1.invoke(new OnPasswordChanged(""));
                return unit;
            case 8:
                function1.invoke(OnAgreeClicked.INSTANCE);
                return unit;
            case 9:
                function1.invoke(OnDisagreeClicked.INSTANCE);
                return unit;
            case 10:
                // Indices 10 and 13 both send ScreenDefault, so the receiver cannot tell them
                // apart.
                function1.invoke(screenDefault);
                return unit;
            case 11:
                function1.invoke(OnPrivacyClicked.INSTANCE);
                return unit;
            case 12:
                function1.invoke(OnTermsClicked.INSTANCE);
                return unit;
            case 13:
                function1.invoke(screenDefault);
                return unit;
            case 14:
                function1.invoke(OnHelpClicked.INSTANCE);
                return unit;
            case 15:
                function1.invoke(OnFaqClicked.INSTANCE);
                return unit;
            case 16:
                function1.invoke(OnNoticeClicked.INSTANCE);
                return unit;
            case 17:
                function1.invoke(OnEventClicked.INSTANCE);
                return unit;
            case 18:
                function1.invoke(OnContactClicked.INSTANCE);
                return unit;
            case 19:
                // Indices 19 to 23 and 24 to 28 map to the same five categories in the same order:
                // INFO, CAREER, INQUIRY, TERMS, POLICY. For example, 21 and 26 both open INQUIRY.
                function1.invoke(new OpenSupportCategory(SupportCategory.INFO));
                return unit;
            case 20:
                function1.invoke(new OpenSupportCategory(SupportCategory.CAREER));
                return unit;
            case 21:
                function1.invoke(new OpenSupportCategory(SupportCategory.INQUIRY));
                return unit;
            case 22:
                function1.invoke(new OpenSupportCategory(SupportCategory.TERMS));
                return unit;
            case 23:
                function1.invoke(new OpenSupportCategory(SupportCategory.POLICY));
                return unit;
            case 24:
                function1.invoke(new OpenSupportCategory(SupportCategory.INFO));
                return unit;
            case 25:
                function1.invoke(new OpenSupportCategory(SupportCategory.CAREER));
                return unit;
            case 26:
                function1.invoke(new OpenSupportCategory(SupportCategory.INQUIRY));
                return unit;
            case 27:
                function1.invoke(new OpenSupportCategory(SupportCategory.TERMS));
                return unit;
            case 28:
                function1.invoke(new OpenSupportCategory(SupportCategory.POLICY));
                return unit;
            default:
                // Any index outside 0 to 28, including negatives, sends OnDismissed.
                function1.invoke(OnDismissed.INSTANCE);
                return unit;
        }
    }
}
