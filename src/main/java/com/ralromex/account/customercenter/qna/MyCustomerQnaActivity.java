/*
 * Shows the user's customer Q&A list in a vertical RecyclerView backed by an ItemAdapter. onCreate
 * injects dependencies, resolves a DataLoaderViewModel from the activity's ViewModelStore and
 * observes its UI state through ListChangeObserver. It then binds the list views.
 * refreshPagerAdapter reattaches the adapter after the base class refreshes. onDestroy releases
 * the component manager that getComponentManager creates lazily.
 */
package com.ralromex.account.customercenter.qna;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.DataLoaderViewModel;
import unnamed.ErrorLog;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ItemAdapter;
import unnamed.ListChangeObserver;
import unnamed.LiveDataHelper;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelStore;
import unnamed.UtilHelper;
import unnamed.ViewModelResolver;

public class MyCustomerQnaActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_VALUE;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public ItemAdapter adapter = null;
    public RecyclerView recyclerView = null;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.scaleup_activity_my_customer_qna;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.mycustomerqna_title);
    }

    public MyCustomerQnaActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onCreate is final here and reaches the superclass only through this helper. The helper
        // runs super.onCreate and then injects, before any ViewModel lookup.
        injectOnCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = UtilHelper.getDefaultFactory(this);
        CreationExtras extras = UtilHelper.getDefaultCreationExtras(this);
        ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DataLoaderViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // KClass.qualifiedName is null for local and anonymous classes. In that case the code goes
        // to ErrorLog.fail and binds no views, leaving recyclerView and adapter null.
        if (qualifiedName != null) {
            // The key has the form ViewModelProvider uses by default: the DefaultKey prefix
            // followed by the class's qualified name.
            DataLoaderViewModel viewModel = (DataLoaderViewModel) resolver.get(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            // LiveData delivers to a lifecycle-bound observer only once the activity is at least
            // STARTED, which happens after onCreate returns. By then recyclerView and adapter,
            // assigned just below, are already set.
            LiveDataHelper.asLiveData(viewModel.getUiState()).observe(this, new ListChangeObserver(this, 0));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.myCustomerQnaRecyclerView);
            this.recyclerView = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.adapter = new ItemAdapter(this);
            this.recyclerView.setAdapter(this.adapter);
            UtilHelper.setStatusBarColor2(R.color.black, this);
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void refreshPagerAdapter(boolean isForceRefresh) {
        super.refreshPagerAdapter(isForceRefresh);
        // The null check covers calls made before onCreate bound the list, or after onCreate took
        // the failure branch. Setting the adapter to null and then back makes RecyclerView drop
        // its current item views and bind every item again from the same adapter.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && this.adapter != null) {
            recyclerView.setAdapter(null);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }

    /**
     * Double-checked locking. Because the field is volatile, threads that skip the lock still see
     * a completely constructed manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().inject();
    }
}
