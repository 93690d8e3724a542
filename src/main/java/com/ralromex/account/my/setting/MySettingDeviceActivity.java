/*
 * Settings screen that lists devices in a RecyclerView backed by a DeviceSettingViewModel, and on
 * finish returns the adapter's device count to the caller. onCreate first runs base setup and the
 * component manager, then plays an open slide animation. It then resolves the ViewModel, wires the
 * list, and observes the ViewModel's devices flow as LiveData through a DeviceObserver tied to
 * this activity's lifecycle. refreshAdapter and finish rely on the adapter and list created in
 * onCreate and skip their extra work when either is still null.
 */
package com.ralromex.account.my.setting;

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
import unnamed.ActivityContextListener;
import unnamed.ActivityTransitions;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DeviceAdapter;
import unnamed.DeviceObserver;
import unnamed.DeviceSettingViewModel;
import unnamed.FlowLiveDataBridge;
import unnamed.KotlinClass;
import unnamed.StatusBarUtil;
import unnamed.TransitionType;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactories;
import unnamed.ViewModelPreconditions;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStorage;

public class MySettingDeviceActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onCreate; stays null if onCreate never got that far, which finish and refreshAdapter
     * check for.
     */
    public DeviceAdapter adapter;
    public RecyclerView recyclerView;
    public DeviceSettingViewModel viewModel;
    public String label;
    /**
     * Volatile for the double-checked creation in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final int getLayoutId() {
        return R.layout.scaleup_activity_my_setting_device;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.my_setting_category_service_setting_item_playing_device);
    }

    @Override
    public final void refreshAdapter(boolean force) {
        super.refreshAdapter(force);
        // Before onCreate has built the list and adapter there is nothing to rebind, so only the
        // base refresh runs.
        if (this.recyclerView == null || this.adapter == null) {
            return;
        }
        // Detaching and reattaching the same adapter makes the RecyclerView drop its current item
        // views and bind them again, which a plain data-change notice would not force.
        this.recyclerView.setAdapter(null);
        this.recyclerView.setAdapter(this.adapter);
    }

    public MySettingDeviceActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 17));
    }

    // Runs the base onCreate, then initialises the component holder.
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onCreate();
    }

    public final void applySlideTransition(Boolean isOpen) {
        Integer noAnimation = R.anim.none;
        // Opening slides this screen in from the right while the outgoing screen has no animation;
        // closing is the reverse, with no enter animation and this screen sliding out to the
        // right.
        if (isOpen) {
            TransitionType transitionType = TransitionType.NONE;
            ActivityTransitions.overrideOpenTransition(this, R.anim.enter_slide_from_right_to_left, noAnimation);
        } else {
            TransitionType transitionType = TransitionType.NONE;
            ActivityTransitions.overrideCloseTransition(this, noAnimation, R.anim.exit_slide_from_left_to_right);
        }
    }

    @Override // android.app.Activity
    public final void finish() {
        // The close animation is set before super.finish so it applies to this exit.
        applySlideTransition(false);
        // -1 is Activity.RESULT_OK; the device count is only reported when onCreate created the
        // adapter, otherwise the result is left as it was.
        if (this.adapter != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_EXTRA_DEVICE_COUNT", this.adapter.getDeviceCount());
            setResult(-1, intent);
        }
        super.finish();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Base onCreate and the component manager must run before the ViewModel lookup, which uses
        // this activity's store and default factory.
        onCreateInternal(savedInstanceState);
        applySlideTransition(true);
        ViewModelStorage store = getViewModelStore();
        ViewModelProvider.Factory factory = ViewModelFactories.defaultFactory(this);
        ViewModelExtras defaultViewModelCreationExtras = ViewModelFactories.defaultExtras(this);
        ViewModelResolver viewModelProvider = new ViewModelResolver(store, factory, defaultViewModelCreationExtras);
        KotlinClass viewModelClass = Reflection.getOrCreateKotlinClass(DeviceSettingViewModel.class);
        String canonicalName = viewModelClass.getQualifiedName();
        if (canonicalName != null) {
            // The key is the default-key prefix plus the class's qualified name, so the ViewModel
            // is stored under one fixed key for this class.
            this.viewModel = (DeviceSettingViewModel) viewModelProvider.resolve(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mySettingDeviceRecyclerView);
            this.recyclerView = recyclerView;
            // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps items in normal, not
            // reversed, order.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            DeviceAdapter deviceAdapter = new DeviceAdapter(this);
            this.adapter = deviceAdapter;
            this.recyclerView.setAdapter(deviceAdapter);
            StatusBarUtil.setStatusBarColor(R.color.black, this);
            // The observer is bound to this activity's lifecycle, so device updates stop arriving
            // after it is destroyed.
            FlowLiveDataBridge.asLiveData(this.viewModel.devices).observe(this, new DeviceObserver(this, 2));
            return;
        }
        // Reached only when the class has no qualified name, as for local or anonymous classes.
        ViewModelPreconditions.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onDestroy();
    }

    public final ActivityComponentManager getComponentManager() {
        // The lock is taken only while the manager is still null; the inner check prevents
        // creating it twice.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
