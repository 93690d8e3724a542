/*
 * Lists devices from a DeviceViewModel in a vertical RecyclerView and reports the resulting device
 * count back to the caller when the screen closes. onCreate injects, requests the opening
 * transition, resolves the ViewModel, binds a DeviceAdapter and then observes the ViewModel's
 * devices through DeviceObserver. finish requests the closing transition and, if the adapter
 * exists, returns the adapter's count. refreshPagerAdapter reattaches the adapter, and onDestroy
 * releases the lazily created component manager.
 */
package com.ralromex.account.my.device;

import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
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
import unnamed.DeviceViewModel;
import unnamed.ErrorLog;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DeviceAdapter;
import unnamed.DeviceObserver;
import unnamed.LiveDataHelper;
import unnamed.PlatformApiHelper;
import kotlin.reflect.KClass;
import unnamed.ScreenTransition;
import androidx.lifecycle.ViewModelStore;
import unnamed.UtilHelper;
import unnamed.ViewModelResolver;

public class MySettingDeviceActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_VALUE;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public DeviceViewModel viewModel = null;
    public RecyclerView recyclerView = null;
    public DeviceAdapter adapter = null;
    public String deviceName = null;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.scaleup_activity_my_setting_device;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.my_setting_category_service_setting_item_playing_device);
    }

    public MySettingDeviceActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 17));
    }

    @Override
    public final void refreshPagerAdapter(boolean isForceRefresh) {
        super.refreshPagerAdapter(isForceRefresh);
        RecyclerView recyclerView = this.recyclerView;
        // Skipped when the list was never bound. Otherwise, detaching and reattaching the same
        // adapter makes RecyclerView discard its item views and rebind every item.
        if (recyclerView != null && this.adapter != null) {
            recyclerView.setAdapter(null);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        // The opening request comes right after injection and before any view work. finish makes
        // the matching closing request with false.
        applyTransition(true);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = UtilHelper.getDefaultFactory(this);
        CreationExtras extras = UtilHelper.getDefaultCreationExtras(this);
        ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DeviceViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // If the class has no qualified name, the code goes to ErrorLog.fail and viewModel,
        // recyclerView and adapter stay null. Later, refreshPagerAdapter does nothing and finish
        // sets no result.
        if (qualifiedName != null) {
            // Uses ViewModelProvider's default key pattern: the DefaultKey prefix joined to the
            // qualified class name.
            this.viewModel = (DeviceViewModel) resolver.get(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mySettingDeviceRecyclerView);
            this.recyclerView = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.adapter = new DeviceAdapter(this);
            this.recyclerView.setAdapter(this.adapter);
            UtilHelper.setStatusBarColor2(R.color.black, this);
            // Observed last, after the adapter exists. LiveData also waits until the activity is
            // STARTED before delivering, so recyclerView and adapter are set when devices first
            // arrive.
            LiveDataHelper.asLiveData(this.viewModel.devices).observe(this, new DeviceObserver(this, 2));
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void finish() {
        applyTransition(false);
        // The result must be set before finishing, otherwise it never reaches the caller.
        if (this.adapter != null) {
            Intent resultIntent = new Intent();
            // Sent with RESULT_OK; when onCreate never built the adapter, no result is set at
            // all.
            resultIntent.putExtra("INTENT_EXTRA_DEVICE_COUNT", this.adapter.getCount());
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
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
     * Double-checked locking around one-time creation. Volatile publication lets later callers
     * skip the lock safely.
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

    /**
     * The Boolean is unboxed, so a null argument would throw NullPointerException; both callers
     * pass literals. true passes the slide-from-right enter resource and R.anim.none to
     * overrideOpenTransition. false passes R.anim.none and the slide-left-to-right exit resource
     * to overrideCloseTransition.
     */
    public final void applyTransition(Boolean slideIn) {
        Integer noAnimation = Integer.valueOf(R.anim.none);
        if (slideIn.booleanValue()) {
            ScreenTransition transition = ScreenTransition.NONE;
            PlatformApiHelper.overrideOpenTransition(this, R.anim.enter_slide_from_right_to_left, noAnimation);
            return;
        }
        ScreenTransition transition = ScreenTransition.NONE;
        PlatformApiHelper.overrideCloseTransition(this, noAnimation, R.anim.exit_slide_from_left_to_right);
    }

    /**
     * Called first in onCreate, so the superclass onCreate and then injection both finish before
     * transitions, ViewModel lookup or view binding.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().inject();
    }
}
