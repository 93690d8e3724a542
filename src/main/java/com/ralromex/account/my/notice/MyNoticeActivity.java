/*
 * Shows a list in a RecyclerView driven by ItemListViewModel, with a dependency component attached
 * to the activity lifecycle. onCreate first runs injectOnCreate (superclass onCreate, then
 * component notification). It then resolves the view model from the activity's ViewModelStore and
 * observes its loadingState. Finally it sets up the list with a vertical LinearLayoutManager and a
 * NoticeAdapter. refreshPagerAdapter reuses the recyclerView and noticeAdapter fields that
 * onCreate fills in.
 */
package com.ralromex.account.my.notice;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import unnamed.ArgumentChecks;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ItemListViewModel;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelStore;
import unnamed.LiveDataHelper;
import unnamed.ViewModelResolver;
import unnamed.NoticeAdapter;
import unnamed.NoticeObserver;
import unnamed.UtilHelper;

public class MyNoticeActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_INDEX = 0;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ItemListViewModel noticeViewModel;
    public boolean injected = false;
    public NoticeAdapter noticeAdapter;
    public RecyclerView recyclerView;

    public MyNoticeActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 14));
    }

    @Override
    public final int getContentLayoutId() {
        // This layout must contain myNoticeRecyclerView, because onCreate calls setLayoutManager
        // on the lookup result without a null check.
        return R.layout.scaleup_activity_my_notice;
    }

    @Override
    public final void refreshPagerAdapter(boolean goDefalutTab) {
        super.refreshPagerAdapter(goDefalutTab);
        RecyclerView recyclerView = this.recyclerView;
        // Both fields stay null until onCreate has finished its setup, so an earlier call only
        // runs the superclass refresh.
        if (recyclerView != null && this.noticeAdapter != null) {
            // Re-attach the adapter so the list is rebuilt
            recyclerView.setAdapter(null);
            this.recyclerView.setAdapter(this.noticeAdapter);
        }
    }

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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectOnCreate(bundle);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = UtilHelper.getViewModelFactory(this);
        CreationExtras extras = UtilHelper.getCreationExtras(this);
        ViewModelResolver provider = new ViewModelResolver(viewModelStore, factory, extras);
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(ItemListViewModel.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        // getQualifiedName is null only for local or anonymous classes, which have no name to
        // build the key from. ItemListViewModel is a named class, so setup normally completes and
        // returns before the failure call. For the name unnamed.ItemListViewModel, the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.ItemListViewModel".
        if (qualifiedName != null) {
            // The view model is stored under the default key derived from its class name
            this.noticeViewModel = (ItemListViewModel) provider.get(kotlinClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            // The activity is the lifecycle owner, so NoticeObserver receives values only from the
            // started state until destruction. By the first delivery, recyclerView and
            // noticeAdapter have already been assigned below.
            LiveDataHelper.asLiveData(this.noticeViewModel.loadingState).observe(this, new NoticeObserver(this, 1));
            this.recyclerView = (RecyclerView) findViewById(R.id.myNoticeRecyclerView);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.noticeAdapter = new NoticeAdapter(this);
            this.recyclerView.setAdapter(this.noticeAdapter);
            UtilHelper.setStatusBarColor2(R.color.black, this);
            return;
        }
        ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // Must come before the view model lookup in onCreate: the superclass onCreate runs first,
        // then the component manager is told the activity was created.
        super.onCreate(savedInstanceState);
        getComponentManager().onActivityCreate();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.mynotice_title);
    }
}
