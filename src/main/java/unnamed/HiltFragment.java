/*
 * Dialog fragment base that performs Hilt setup for several fragment subclasses, chosen by
 * variant. Attaching first builds a context wrapper around the host context, then injects the
 * subclass's fields once from a lazily created component; getContext and onGetLayoutInflater hand
 * out wrapped contexts. The four ensureContextWrapper methods have identical bodies, and each
 * switch just picks one by variant. The injected flag and the single stored wrapper let repeated
 * attach calls with the same host skip repeated work.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {
    /**
     * Created on the first attach or getContext call and then reused; onAttach(Activity) checks
     * its activity against the new host.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    // Selects which of the merged fragment variants this instance injects
    public final int variant;
    /**
     * Holds isFragmentGetContextFixDisabled for the base context; when true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean contextChecked;
    public final Object lock;
    /**
     * Guards injection so it runs at most once per instance, even when both onAttach overloads
     * run.
     */
    public boolean injected;

    public HiltFragment(int variant) {
        super();
        this.variant = variant;
        contextChecked = false;
        lock = new Object();
        injected = false;
    }

    /**
     * Builds the wrapper only while none exists, so later calls keep the first wrapper and flag.
     */
    public void ensureContextWrapperDefault() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapperSecond() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapperThird() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapperFirst() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects fields by variant: 0 targets BackOfficePopUpDialog, 1 targets SecondFragment, and
     * any other value targets HomePopUpDialog; each cast throws ClassCastException if the instance
     * is another subclass. Variant 2 never reaches this method from onAttach, which handles it
     * inline.
     */
    public void injectComponent() {
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    FirstFragmentInjector injector = (FirstFragmentInjector) generatedComponent();
                    BackOfficePopUpDialog fragment = (BackOfficePopUpDialog) this;
                    CoreComponent singletonComponent = ((AppComponentImpl) injector).coreComponent;
                    fragment.popUpPreferenceRepository = singletonComponent.popUpPreferenceRepository();
                    // Calls popUpPreferenceRepository() a second time rather than reusing the
                    // field assigned above.
                    fragment.saveNextShownDayOfBackOfficePopUpUseCase = new FanTalkTracker(singletonComponent.popUpPreferenceRepository(), 22);
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    SecondFragmentInjector injector = (SecondFragmentInjector) generatedComponent();
                    SecondFragment fragment = (SecondFragment) this;
                    AppComponentImpl fragmentComponent = (AppComponentImpl) injector;
                    CoreComponent singletonComponent = fragmentComponent.coreComponent;
                    // Scoped services come from providers, while plainDependency and
                    // compositeService are constructed fresh at each injection.
                    fragment.singletonService = (SingletonService) singletonComponent.singletonServiceProvider.get();
                    fragment.plainDependency = new PlainDependency();
                    fragment.activityService = (ActivityService) fragmentComponent.activityComponent.activityServiceProvider.get();
                    fragment.sharedService = (SharedService) singletonComponent.sharedServiceProvider.get();
                    fragment.compositeService = new CompositeService(16, singletonComponent.newPrimaryDependency(), singletonComponent.newSecondaryDependency());
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    // Only scopedService is set here, taken from the activity-level component.
                    DefaultFragmentInjector injector = (DefaultFragmentInjector) generatedComponent();
                    ((HomePopUpDialog) this).scopedService = (ScreenStateProvider) ((AppComponentImpl) injector).activityComponent.screenStateProviderProvider.get();
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, so
        // concurrent first calls build it once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and contextChecked is false, so null is returned
        // and no wrapper is built.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        // Every branch creates the same kind of wrapper only if it is missing, so the returned
        // value is that single stored instance.
        switch (variant) {
            case 0:
                ensureContextWrapperFirst();
                break;
            case 1:
                ensureContextWrapperSecond();
                break;
            case 2:
                ensureContextWrapperThird();
                break;
            default:
                ensureContextWrapperDefault();
                break;
        }
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, which then becomes this
        // fragment's view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, for example when one
        // instance is attached to a second host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is ensured before injection in every case; variant 2 sets the flag and
        // resolves its injector inline but assigns no fields.
        switch (variant) {
            case 0:
                ensureContextWrapperFirst();
                injectComponent();
                return;
            case 1:
                ensureContextWrapperSecond();
                injectComponent();
                return;
            case 2:
                ensureContextWrapperThird();
                if (!injected) {
                    injected = true;
                    ThirdFragmentInjector injector = (ThirdFragmentInjector) generatedComponent();
                    HomePopUpDialog fragment = (HomePopUpDialog) this;
                    injector.getClass();
                }
                return;
            default:
                ensureContextWrapperDefault();
                injectComponent();
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper around the inflater is made on each call instead of reusing
        // contextWrapper, and the inflater is cloned onto it.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * Runs the same per-variant steps as onAttach(Activity) but without the host check; the
     * injected flag keeps injection to a single run.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        switch (variant) {
            case 0:
                ensureContextWrapperFirst();
                injectComponent();
                return;
            case 1:
                ensureContextWrapperSecond();
                injectComponent();
                return;
            case 2:
                ensureContextWrapperThird();
                if (!injected) {
                    injected = true;
                    ThirdFragmentInjector injector = (ThirdFragmentInjector) generatedComponent();
                    HomePopUpDialog fragment = (HomePopUpDialog) this;
                    injector.getClass();
                }
                return;
            default:
                ensureContextWrapperDefault();
                injectComponent();
                return;
        }
    }
}
