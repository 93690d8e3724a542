package com.ralromex.account.my.customer;

import androidx.lifecycle.ViewModelProvider;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.ralromex.account.my.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentHolder;
import unnamed.ContextAvailableInjector;
import unnamed.DeviceState;
import unnamed.DeviceStateSource;
import unnamed.DeviceStateStore;
import unnamed.FaqCategories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.IntEnumValues;
import unnamed.MyCustomerFaqFragment;
import unnamed.ScreenOrientation;
import unnamed.SystemBarUtils;
import unnamed.TabPage;
import unnamed.ViewModelFactoryUtils;

/**
 * FAQ screen with one tab per FAQ category; viewModel must be injected before onCreate or
 * onConfigurationChanged read it.
 */
public class MyCustomerFaqActivity extends MyBaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentHolder componentManager;
    public DeviceStateSource viewModel;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MyCustomerFaqActivity() {
        // 8 selects this activity's injector; it runs when the context becomes available.
        addOnContextAvailableListener(new ContextAvailableInjector(this, 8));
    }

    // Created lazily with double-checked locking
    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Keeps the superclass onCreate and component notification together in one fixed order.
     */
    public final void createWithComponent(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().onActivityCreate();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryUtils.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Tab layout only changes on large screens; orientation 1 is portrait (scrollable tabs), 2
        // is landscape (fixed, filled tabs), others leave it as is.
        if (((DeviceState) ((DeviceStateStore) this.viewModel).state.getValue()).isLargeScreen) {
            TabLayout findViewById = (TabLayout) findViewById(R.id.myTabLayout);
            int i = configuration.orientation;
            if (i == 1) {
                findViewById.setTabMode(0);
            } else if (i == 2) {
                findViewById.setTabMode(1);
                findViewById.setTabGravity(0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithComponent(savedInstanceState);
        // Opens the tab of the category passed in the intent, if it is known
        if (getIntent() != null && getIntent().hasExtra("CATEGORY")) {
            String stringExtra = getIntent().getStringExtra("CATEGORY");
            // Same category list as getTabs, so a matched title always names an existing tab.
            int[] categories = IntEnumValues.of(9);
            int length = categories.length;
            int i = 0;
            while (true) {
                // No category code matched: -1 marks nothing to select.
                if (i >= length) {
                    i = -1;
                    break;
                }
                int category = categories[i];
                if (TextUtils.equals(stringExtra, FaqCategories.code(category))) {
                    // i now holds the title's string resource id, not a loop index.
                    i = FaqCategories.titleResId(category);
                    break;
                }
                i++;
            }
            // A missing, null or unknown CATEGORY leaves the default tab selected.
            if (i != -1) {
                selectTabByTitle(getString(i));
            }
        }
        // Sets the initial tab layout from stored device state, since onConfigurationChanged only
        // fires on later changes.
        if (((DeviceState) ((DeviceStateStore) this.viewModel).state.getValue()).isLargeScreen) {
            TabLayout findViewById = (TabLayout) findViewById(R.id.myTabLayout);
            if (((DeviceState) ((DeviceStateStore) this.viewModel).state.getValue()).orientation == ScreenOrientation.LANDSCAPE) {
                findViewById.setTabMode(1);
                findViewById.setTabGravity(0);
            } else {
                findViewById.setTabMode(0);
            }
        }
        SystemBarUtils.setBarColor(R.color.black, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }

    @Override
    public final String getScreenTitle() {
        return getString(R.string.mycustomerfaq_title);
    }

    @Override
    public final List getTabs() {
        ArrayList arrayList = new ArrayList();
        for (int i : IntEnumValues.of(9)) {
            String string = getString(FaqCategories.titleResId(i));
            MyCustomerFaqFragment fragment = new MyCustomerFaqFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryCode", FaqCategories.code(i));
            fragment.setArguments(bundle);
            arrayList.add(new TabPage(fragment, string));
        }
        return arrayList;
    }
}
