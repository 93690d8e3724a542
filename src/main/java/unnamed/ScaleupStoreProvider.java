/*
 * Lazily supplies one of the ScaleupWebActivity's ViewModel dependencies, chosen by index.
 */
package unnamed;

import com.ralromex.web.legacy.ScaleupWebActivity;

import kotlin.jvm.functions.Function0;

public final class ScaleupStoreProvider implements Function0 {
    public final int index;
    public final ScaleupWebActivity activity;

    public ScaleupStoreProvider(ScaleupWebActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 3 and 6 give the default factory, and 1, 4 and 7 give the ViewModelStore.
        // Indexes 2 and 5, and every other value, give the default creation extras.
        switch (index) {
            case 0:
            case 3:
            case 6:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
            case 7:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
