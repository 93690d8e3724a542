/*
 * Fragment that lists ongoing events in a RecyclerView and shows a Compose empty-state view, with
 * Hilt injection wired by hand. Attaching builds a HiltContextWrapper and injects the
 * ScreenStateProvider once. onViewCreated then obtains the OngoingEventViewModel and observes the
 * view model's events and the provider's state through two EventObservers bound to the view
 * lifecycle. The component manager is created lazily under a lock, and getContext and the layout
 * inflater both go through the Hilt wrapper.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

public class OngoingEventFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ScreenStateProvider eventStore;
    public OngoingEventViewModel viewModel;
    public RecyclerView eventsRecycler;
    public ComposeView emptyView;
    public OngoingEventsAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.scaleup_fragment_my_event_ongoing,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentChecks.check(this);

        androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
        // The provider scopes the view model to this fragment's ViewModelStore, so later lookups
        // with the same key return the same instance while the store lives.
        ViewModelProvider.Factory factory = UtilHelper.defaultFactory(this);
        androidx.lifecycle.viewmodel.CreationExtras extras = UtilHelper.defaultExtras(this);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(OngoingEventViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class; setup is then skipped and
        // Errors.fail is reached instead.
        if (qualifiedName != null) {
            // The key is the default-key prefix followed by the class's qualified name.
            viewModel = (OngoingEventViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelClass));

            // The 5000 ms timeout keeps the flow collected through short gaps with no active
            // observer. Observing with the view lifecycle owner stops updates once the view is
            // destroyed.
            androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.getEvents(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L).observe(getViewLifecycleOwner(), new EventObserver(this, 0));

            // Relies on eventStore having been injected in onAttach, which runs before
            // onViewCreated.
            kotlinx.coroutines.flow.StateFlow state = eventStore.getState();
            androidx.lifecycle.FlowLiveDataConversions.asLiveData(state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L).observe(getViewLifecycleOwner(), new EventObserver(this, 1));

            eventsRecycler = (RecyclerView) view.findViewById(R.id.recyclerEvents);
            eventsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new OngoingEventsAdapter(this);
            eventsRecycler.setAdapter(adapter);

            emptyView = (ComposeView) view.findViewById(R.id.composeEmpty);
            final String emptyMessage = getString(R.string.event_empty_message);
            ComposeStringLambda content = new ComposeStringLambda(emptyMessage, 4);
            // The empty message is resolved once and captured in a tracked composable lambda with
            // a fixed key.
            emptyView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(280248324, true, content));
            return;
        }
        Errors.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContext();
        // injectionDone keeps injection to a single run even when both onAttach overloads are
        // called.
        if (!injectionDone) {
            injectionDone = true;
            eventStore = (ScreenStateProvider) ((AppComponentImpl) (OngoingEventInjector) generatedComponent()).activityComponent.screenStateProviderProvider.get();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is this one; a
        // different activity fails the check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            this.eventStore = (ScreenStateProvider) ((AppComponentImpl) (OngoingEventInjector) this.generatedComponent()).activityComponent.screenStateProviderProvider.get();

        }
    }

    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Recorded from FragmentGetContextFix when the wrapper is first built. When true, getContext
     * returns the wrapper even while the fragment has no host context.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    /** Returns the generated component used for injection. */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile field: the unlocked read sees a
        // fully built manager, and only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // super.getContext is null before attach and after detach; unless injected is true, null
        // is returned in that case.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // Built only once, and injected is computed at the same moment and never updated
        // afterwards.
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a HiltContextWrapper as its context, so views inflated through it receive
        // that wrapper.
        return layoutInflater.cloneInContext(
                new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, which serves as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
