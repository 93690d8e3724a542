/*
 * Creates view models by kind. Kind 0 null-checks the class and delegates to
 * ActivityResolver.createViewModel, kind 1 returns a new FragmentManagerViewModel(true), and any
 * other kind returns a new SimpleViewModel regardless of the requested class. VIEW_MODEL_FACTORY
 * is a shared kind-0 instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory3 implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (kind) {
            case 0:
                cls.getClass();
                return ActivityResolver.createViewModel(cls);
            case 1:
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            default:
                return new SimpleViewModel();
        }
    }

    public static final ViewModelFactory3 VIEW_MODEL_FACTORY = new ViewModelFactory3(0);
}
