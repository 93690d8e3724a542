/*
 * Supplies one ViewModel-related object from a MySettingNotificationActivity when invoked,
 * selected by kind: 0 gives the default factory, 1 the ViewModelStore, and any other kind the
 * default creation extras.
 */
package unnamed;

import com.ralromex.account.my.notisetting.MySettingNotificationActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor implements Function0 {
    public final int kind;
    public final MySettingNotificationActivity activity;

    public ViewModelAccessor(MySettingNotificationActivity activity, int i) {
        this.kind = i;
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
