/*
 * Lists the user's Q&A entries in a vertical RecyclerView. onCreate runs base setup and notifies
 * the component manager, fetches QnaListViewModel from this activity's ViewModelStore under the
 * default key, observes its result with a QnaListObserver given this activity, then installs a
 * QnaListAdapter. recyclerView and adapter stay null until onCreate assigns them, and
 * onMultiWindowChanged checks for that.
 */
package com.ralromex.account.my.customer;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentManager;
import unnamed.ContextAvailableInjector;
import unnamed.ErrorUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.LiveEvents;
import unnamed.QnaListAdapter;
import unnamed.QnaListObserver;
import unnamed.QnaListViewModel;
import unnamed.SystemBarUtils;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelLoader;

public class MyCustomerQnaActivity extends MyBaseActivity implements GeneratedComponentManager {
    public static final int DEFAULT_VALUE;
    public volatile ActivityComponentManager componentManager;
    public QnaListAdapter adapter;
    public RecyclerView recyclerView;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_VALUE = 0;
    }

    public MyCustomerQnaActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 9));
    }

    @Override
    public final void onMultiWindowChanged(boolean z) {
        super.onMultiWindowChanged(z);
        // Both fields are null until onCreate assigns them; the check skips the reset in that
        // case.
        if (this.recyclerView != null && this.adapter != null) {
            // Detaching and reattaching the same adapter makes the RecyclerView drop its current
            // rows and bind them again, so they are laid out for the new window size.
            this.recyclerView.setAdapter(null);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void createWithComponent(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().onActivityCreate();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs first so base setup and the component manager's create step finish before the view
        // model and views are touched.
        createWithComponent(savedInstanceState);
        // Built on the activity's ViewModelStore, so the view model survives configuration
        // changes; the key below is the one ViewModelProvider uses for a plain get, so any default
        // lookup of QnaListViewModel in this activity returns the same instance.
        ViewModelLoader provider = new ViewModelLoader(getViewModelStore(), ViewModelDefaults.defaultFactory(this), ViewModelDefaults.defaultExtras(this));
        KClass modelClass = Reflection.getOrCreateKotlinClass(QnaListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes, which have no default key; the
        // return keeps the rest of setup from running.
        if (qualifiedName == null) {
            ErrorUtils.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        QnaListViewModel listViewModel = (QnaListViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LiveEvents.of(listViewModel.result).observe(this, new QnaListObserver(this, 0));
        this.recyclerView = (RecyclerView) findViewById(R.id.myCustomerQnaRecyclerView);
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        QnaListAdapter listAdapter = new QnaListAdapter(this);
        // Kept in a field so onMultiWindowChanged can reattach this same adapter.
        this.adapter = listAdapter;
        this.recyclerView.setAdapter(listAdapter);
        SystemBarUtils.setBarColor(R.color.black, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.scaleup_activity_my_customer_qna;
    }

    @Override
    public final String getScreenTitle() {
        return getString(R.string.mycustomerqna_title);
    }
}
