/*
 * Shows the customer FAQ as tabs, one per FaqCategory in enum order, each backed by a
 * MyCustomerFaqFragment that receives its category tag as the "categoryCode" argument. onCreate
 * first runs base setup and injection through createWithComponent. It then may preselect the tab
 * whose title matches the category named by the "CATEGORY" intent extra, and on large screens
 * picks the tab mode from the screen state's orientation; onConfigurationChanged repeats that
 * choice from the new configuration. The component manager is built on first use and released in
 * onDestroy.
 */
package com.ralromex.account.customercenter.faq;

import androidx.lifecycle.ViewModelProvider;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import unnamed.FaqCategory;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MyCustomerFaqFragment;
import unnamed.ScreenOrientation;
import unnamed.ScreenState;
import unnamed.ScreenStateProvider;
import unnamed.TabEntry;
import unnamed.UtilHelper;

/**
 * FAQ screen with one tab per FAQ category; faqScreenStateProvider must be injected before onCreate
 * or onConfigurationChanged read it.
 */
public class MyCustomerFaqActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager assigned inside the lock is seen fully built by a thread doing
     * the unlocked null check in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public ScreenStateProvider faqScreenStateProvider;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MyCustomerFaqActivity() {
        // Registered in the constructor so the injector is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityMemberInjector(this, 8));
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited; the outer check skips locking once it exists.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void createWithComponent(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to the library's activity factory as its delegate, so view
        // models fetched with the default factory go through the injection component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Tab layout only changes on large screens; portrait gets scrollable tabs, landscape
        // fixed, filled tabs, others leave it as is.
        if (this.faqScreenStateProvider.getState().getValue().isLargeScreen()) {
            TabLayout findViewById = (TabLayout) findViewById(R.id.myTabLayout);
            int i = configuration.orientation;
            if (i == Configuration.ORIENTATION_PORTRAIT) {
                findViewById.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else if (i == Configuration.ORIENTATION_LANDSCAPE) {
                findViewById.setTabMode(TabLayout.MODE_FIXED);
                findViewById.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must stay first: base setup and injection have to finish before faqScreenStateProvider
        // and the tab layout are used below.
        createWithComponent(savedInstanceState);
        // Opens the tab of the category passed in the intent, if it is known
        if (getIntent() != null && getIntent().hasExtra("CATEGORY")) {
            // stringExtra may be null; TextUtils.equals treats two nulls as equal, so a null extra
            // matches only a category whose tag is null.
            String stringExtra = getIntent().getStringExtra("CATEGORY");
            FaqCategory[] categories = FaqCategory.values();
            int length = categories.length;
            // i is reused: it walks the category indexes, then holds the matched category's
            // titleRes, or -1 if no tag matched; a match on the third category stops the loop at i
            // = 2 and replaces it with that category's titleRes.
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                FaqCategory category = categories[i];
                if (TextUtils.equals(stringExtra, category.tag)) {
                    i = category.titleRes;
                    break;
                }
                i++;
            }
            if (i != -1) {
                // Selection is by title text, which lines up because getTabItems builds each tab
                // title from the same getString(titleRes).
                selectTabByTitle(getString(i));
            }
        }
        if (this.faqScreenStateProvider.getState().getValue().isLargeScreen()) {
            TabLayout findViewById = (TabLayout) findViewById(R.id.myTabLayout);
            // Unlike onConfigurationChanged, orientation here comes from the screen state, and
            // every value other than LANDSCAPE gets scrollable tabs.
            if (this.faqScreenStateProvider.getState().getValue().getOrientation() == ScreenOrientation.LANDSCAPE) {
                findViewById.setTabMode(TabLayout.MODE_FIXED);
                findViewById.setTabGravity(TabLayout.GRAVITY_FILL);
            } else {
                findViewById.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
        UtilHelper.setStatusBarColor2(R.color.black, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, so the component is still available during the
        // superclass's teardown.
        getComponentManager().release();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.mycustomerfaq_title);
    }

    @Override
    public final List<TabEntry> getTabItems() {
        ArrayList<TabEntry> arrayList = new ArrayList<>();
        // A new fragment is built per category on every call, and each learns its category only
        // from the "categoryCode" argument set right after construction.
        for (FaqCategory i : FaqCategory.values()) {
            String string = getString(i.titleRes);
            MyCustomerFaqFragment fragment = new MyCustomerFaqFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryCode", i.tag);
            fragment.setArguments(bundle);
            arrayList.add(new TabEntry(fragment, string));
        }
        return arrayList;
    }
}
