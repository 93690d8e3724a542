/*
 * Gives a fragment a Hilt-managed context and runs its one-time injection when it attaches. Both
 * onAttach overloads create the HiltContextWrapper on first use and then inject. getContext and
 * the layout inflater hand out wrapped contexts, and generatedComponent creates its
 * FragmentComponentManager on first use. Injection casts the instance to EventDetailFragment and
 * sets its analytics callbacks from the app component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentHolder;
    public HiltContextWrapper componentContext;
    public boolean injected = false;
    public boolean injectedPendingHelper = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached this returns null, unless the get-context fix is
        // disabled; in that case the wrapper is still created on demand and returned.
        if (super.getContext() == null && !this.injectedPendingHelper) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // A second attach must reach the same activity as the existing wrapper; a different
        // activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag, so the wrapper stays
        // bound to the first base context it saw.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.injectedPendingHelper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final synchronized Object generatedComponent() {
        if (this.componentHolder == null) {
            this.componentHolder = new FragmentComponentManager(this);
        }
        return this.componentHolder.generatedComponent();
    }

    public final void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated onAttach skips the injection.
            this.injected = true;
            AppComponentImpl appComponentImpl = (AppComponentImpl) generatedComponent();
            EventDetailFragment eventDetailFragment = (EventDetailFragment) this;
            appComponentImpl.getClass();
            eventDetailFragment.setCallbacks((AnalyticsEventCollector) appComponentImpl.coreComponent.analyticsEventCollectorProvider.get());
        }
    }
}
