/*
 * Builds a two-tab pager screen holding an OngoingEventFragment and a WinnerEventFragment, with a
 * dependency component attached to the activity lifecycle. onCreate first runs injectOnCreate,
 * which calls the superclass onCreate and then notifies the lazily built component manager. Only
 * after that does it pick the starting tab from the MOVE_TAB intent extra. That choice relies on
 * the tab order fixed in getTabItems.
 */
package com.ralromex.account.my.event;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.OngoingEventFragment;
import unnamed.PagerContent;
import unnamed.TabEntry;
import unnamed.UtilHelper;
import unnamed.WinnerEventFragment;

public class MyEventActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MyEventActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 13));
    }

    @Override
    public final void selectTabByTitle(String tabItemTitle) {
        super.selectTabByTitle(tabItemTitle);
        this.viewPager.getCurrentItem();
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
        // Runs first, so tabItems and viewPager are read only after the superclass onCreate has
        // returned and the component manager has been notified.
        injectOnCreate(bundle);
        String tabSelected = "";
        // With no intent or no MOVE_TAB extra, tabSelected stays empty and the first tab is chosen
        // below.
        if (getIntent() != null && getIntent().hasExtra("MOVE_TAB")) {
            tabSelected = getIntent().getStringExtra("MOVE_TAB");
        }
        // A null tabItems skips both the page listener and tab selection; an empty list gets the
        // listener but no selection.
        if (this.tabItems != null) {
            this.viewPager.addOnPageChangeListener(new PagerContent());
            if (this.tabItems.size() > 0) {
                // Anything other than exactly "winners" selects the first tab by its title,
                // including empty text or a null from getStringExtra. For example,
                // MOVE_TAB="winners" jumps to index 1 and MOVE_TAB="Winners" stays on the first
                // tab.
                if (TextUtils.isEmpty(tabSelected) || !tabSelected.equals("winners")) {
                    selectTabByTitle(this.tabItems.get(0).title);
                } else {
                    // Index 1 is the WinnerEventFragment tab only because getTabItems adds it
                    // second; reordering that list changes where this jump lands.
                    this.viewPager.setCurrentItem(1);
                }
            }
        }
        UtilHelper.setStatusBarColor2(R.color.black, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onActivityCreate();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.myevent_title);
    }

    @Override
    public final List getTabItems() {
        ArrayList<TabEntry> items = new ArrayList<>();
        String title1 = getString(R.string.myevent_tabevent);
        items.add(new TabEntry(new OngoingEventFragment(), title1));
        String title2 = getString(R.string.myevent_tabwinner);
        items.add(new TabEntry(new WinnerEventFragment(), title2));
        return items;
    }
}
