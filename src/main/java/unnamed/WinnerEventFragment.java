/*
 * onCreateView builds the list and its WinnerAdapter, and onViewCreated asks for the first page.
 * loadNextPage works out the page number from the adapter's row count and hands onPageLoaded to
 * winnersSource as its callback, with the view lifecycle's scope; the adapter's more row calls
 * loadNextPage again. onPageLoaded appends the rows and then inserts, rebinds or removes the more
 * row after them. Both onAttach overloads wrap the context and inject once, filling logHelper and
 * winnersSource from the Hilt components; until then loadNextPage returns without loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.core.account.data.remote.service.CommunityV2ApiService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import java.util.List;

import kotlin.Unit;

import net.cj.cjhv.gs.tving.R;

/**
 * The event screen's winners tab (MyEventActivity's second tab): the winner announcements of the
 * events, a page of 10 at a time, each opening its contents; a full page shows the "more" row that
 * loads the next one. Hilt-injected like the ongoing-events tab.
 */
public class WinnerEventFragment extends WinnerHost implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Both the request size and the threshold: a page of at least this many rows means another
     * page may follow.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes the manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper contextWrapper;
    /**
     * Set in ensureContext by the Hilt flag check; when true, getContext keeps returning the
     * wrapper after the fragment loses its context.
     */
    public boolean keepContext = false;
    /**
     * Guards inject, so the two onAttach overloads inject only once between them.
     */
    public boolean injected = false;
    /**
     * Null until inject runs, and loadNextPage does nothing while it is null.
     */
    public EventWinnersSource winnersSource;
    public RecyclerView recyclerView;
    public WinnerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.scaleup_fragment_my_event_winners, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment so that its more row can call loadNextPage.
        adapter = new WinnerAdapter(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNextPage();
    }

    /** The page after the rows shown: 0 rows give page 1, 10 rows and the "more" row give page 2. */
    public final void loadNextPage() {
        WinnerAdapter adapter = this.adapter;
        if (adapter == null || winnersSource == null) {
            return;
        }
        // The count includes the more row, so 20 rows plus it give 21 / 10 + 1 = 3.
        winnersSource.load(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), adapter.getItemCount() / PAGE_SIZE + 1, PAGE_SIZE, page -> {
            onPageLoaded(page);
            return Unit.INSTANCE;
        });
    }

    public final void onPageLoaded(List<EventWinnersResponse.ResultResponse> page) {
        WinnerAdapter adapter = this.adapter;
        // A page that arrives after the fragment has lost its context is dropped.
        if (adapter == null || getContext() == null) {
            return;
        }
        // Both values are taken before any change, so the notify calls below use the old
        // positions.
        int before = adapter.items.size();
        boolean hadMore = adapter.hasMore;
        if (!page.isEmpty()) {
            adapter.addItems(page);
            // The new rows go in at the old end, ahead of the more row, which always sits at
            // items.size().
            adapter.notifyItemRangeInserted(before, page.size());
        }
        // An empty page inserts nothing, lands here as a short page and only removes the more row
        // if it was shown.
        if (page.size() >= PAGE_SIZE) {
            adapter.hasMore = true;
            if (hadMore) {
                // The more row already existed and now sits at the new end; rebinding it sets it
                // VISIBLE again after its own click hid it.
                adapter.notifyItemChanged(adapter.items.size());
            } else {
                adapter.notifyItemInserted(adapter.items.size());
            }
        } else {
            adapter.hasMore = false;
            if (hadMore) {
                // Removed at items.size(), where it sits after any rows just inserted.
                adapter.notifyItemRemoved(adapter.items.size());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops two threads from making two.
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
    public Context getContext() {
        // Once the fragment has lost its context, this returns null unless the flag check chose to
        // keep the wrapper.
        if (super.getContext() == null && !keepContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Made once, from the first context the fragment is attached to, and reused after
            // that.
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            keepContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Runs from onAttach, before onCreateView, so logHelper and winnersSource are set
            // before the view asks for its first page.
            ActivityComponentImpl component = ((AppComponentImpl) (WinnerEventFragmentInjector) generatedComponent()).activityComponent;
            CoreComponent singleton = component.singletonComponent;
            logHelper = component.logHelper();
            winnersSource = new EventWinnersSource((CommunityV2ApiService) singleton.providerI9.get(), CoreComponent.apiCallRunner(), singleton.apiErrorHandler());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.contextWrapper;
        // Attaching again to another activity fails here, because the wrapper still holds the
        // first activity's context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflation in this fragment then goes through a Hilt context wrapper around the
        // inflater.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory serves the view models, falling back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
