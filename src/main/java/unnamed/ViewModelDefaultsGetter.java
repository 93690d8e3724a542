/*
 * A Function0 that returns one of the activity's view-model defaults, chosen by kind. Kind 0 gives
 * the default provider factory, kind 1 the view model store and any other kind the default
 * creation extras. Each invoke reads the activity again rather than caching a result.
 */
package unnamed;

import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelDefaultsGetter implements Function0 {
    public final int kind;
    public final MyCustomerQnaWriteActivity activity;

    public ViewModelDefaultsGetter(MyCustomerQnaWriteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
