/*
 * Hilt base fragment that hands out a wrapped context and injects itself once. On attach it builds
 * a HiltContextWrapper around the framework context, then runs inject, which the injected flag
 * limits to a single run. getContext and onGetLayoutInflater expose the wrapper, so views and
 * lookups see the Hilt context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment2 extends FragmentBase {
    public HiltContextWrapper contextWrapper;
    public boolean contextAttached = false;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            GeneratedComponentHolder componentHolder = (GeneratedComponentHolder) generatedComponent();
            FragmentBase fragment = (FragmentInjector) this;
            ((AppComponentImpl) componentHolder).getClass();
            fragment.factory = new EmptyMarker3(20);
        }
    }

    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // This flag decides what getContext returns after detach. When it is false, a detached
            // fragment reports no context; when it is true, the wrapper built earlier is still
            // returned.
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails this check, because the wrapper keeps the
        // context it was first built with.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        HiltContextWrapper hiltContextWrapper = new HiltContextWrapper(cloneInContext, this);
        // Inflated views get the Hilt wrapper as their context.
        return cloneInContext.cloneInContext(hiltContextWrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }
}
