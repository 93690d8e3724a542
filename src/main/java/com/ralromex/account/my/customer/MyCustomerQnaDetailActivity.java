/*
 * Shows a single Q&A entry through title, date, question and answer text views plus a separate
 * answer container. onCreate runs base setup and notifies the component manager, then fetches
 * QnaDetailViewModel from this activity's ViewModelStore under the default key. It attaches two
 * QnaDetailObserver instances, one to the view model's detail stream and one to its linkUrl
 * stream, each given this activity, and finally looks up the views.
 */
package com.ralromex.account.my.customer;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import unnamed.QnaDetailObserver;
import unnamed.QnaDetailViewModel;
import unnamed.SystemBarUtils;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelLoader;

public class MyCustomerQnaDetailActivity extends MyBaseActivity implements GeneratedComponentManager {
    public static final int DEFAULT_VALUE;
    public volatile ActivityComponentManager componentManager;
    public QnaDetailViewModel viewModel;
    public TextView titleView;
    public TextView dateView;
    public TextView questionView;
    public TextView answerView;
    public LinearLayout answerLayout;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_VALUE = 0;
    }

    public MyCustomerQnaDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 10));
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
        // Must run first so base setup and the component manager's create step finish before the
        // view model is requested.
        createWithComponent(savedInstanceState);
        // Backed by the activity's ViewModelStore, so the same view model survives configuration
        // changes; the key below matches ViewModelProvider's default key for a plain get.
        ViewModelLoader provider = new ViewModelLoader(getViewModelStore(), ViewModelDefaults.defaultFactory(this), ViewModelDefaults.defaultExtras(this));
        KClass modelClass = Reflection.getOrCreateKotlinClass(QnaDetailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name and so no default key; returning here
        // leaves viewModel and every view field unset.
        if (qualifiedName == null) {
            ErrorUtils.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // Stored in a field rather than a local, so the view model stays reachable through this
        // activity after onCreate returns.
        this.viewModel = (QnaDetailViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LiveEvents.of(this.viewModel.detail).observe(this, new QnaDetailObserver(this, 0));
        LiveEvents.of(this.viewModel.linkUrl).observe(this, new QnaDetailObserver(this, 1));
        // The views are looked up after both observers are registered, and like the view model
        // they are kept in fields on this activity.
        this.titleView = (TextView) findViewById(R.id.myCustomerQnaDetailTitle);
        this.dateView = (TextView) findViewById(R.id.myCustomerQnaDetailDate);
        this.questionView = (TextView) findViewById(R.id.myCustomerQnaDetailQuestion);
        this.answerView = (TextView) findViewById(R.id.myCustomerQnaDetailAnswer);
        this.answerLayout = (LinearLayout) findViewById(R.id.myCustomerQnaDetailLayoutAnswer);
        SystemBarUtils.setBarColor(R.color.black, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.scaleup_activity_my_customer_qna_detail;
    }

    @Override
    public final String getScreenTitle() {
        return getString(R.string.mycustomerqnadetail_title);
    }
}
