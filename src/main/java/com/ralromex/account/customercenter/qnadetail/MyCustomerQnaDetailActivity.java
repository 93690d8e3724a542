/*
 * Shows one customer Q&A entry: a title, a date, a question and an answer, with the answer placed
 * in its own LinearLayout. onCreate injects dependencies and resolves a QnaViewModel from the
 * activity's ViewModelStore, keeping it in a field. It observes the ViewModel's state and event
 * streams with separate DetailObserver instances, then looks up the five views. The component
 * manager behind injection is created lazily by getComponentManager and released in onDestroy.
 */
package com.ralromex.account.customercenter.qnadetail;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.DetailObserver;
import unnamed.ErrorLog;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.LiveDataHelper;
import unnamed.QnaViewModel;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelStore;
import unnamed.UtilHelper;
import unnamed.ViewModelResolver;

public class MyCustomerQnaDetailActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_VALUE;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public TextView titleView = null;
    public TextView dateView = null;
    public TextView questionView = null;
    public TextView answerView = null;
    public LinearLayout answerLayout = null;
    /**
     * Null until onCreate resolves the ViewModel. It stays null if the class has no qualified
     * name.
     */
    public QnaViewModel viewModel = null;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.scaleup_activity_my_customer_qna_detail;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.mycustomerqnadetail_title);
    }

    public MyCustomerQnaDetailActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 10));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stands in for super.onCreate. It runs the superclass onCreate and then injects, so
        // injection is done before the store and factory are read.
        injectOnCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = UtilHelper.getDefaultFactory(this);
        CreationExtras extras = UtilHelper.getDefaultCreationExtras(this);
        ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(QnaViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // A local or anonymous class has no qualified name. Then the code goes to ErrorLog.fail,
        // and viewModel and all five view fields keep their null values.
        if (qualifiedName != null) {
            // The lookup key has the shape of ViewModelProvider's default key: the DefaultKey
            // prefix plus the qualified class name.
            QnaViewModel qnaViewModel = (QnaViewModel) resolver.get(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.viewModel = qnaViewModel;
            // Both observers are bound to this activity's lifecycle, so LiveData holds delivery
            // until the activity is STARTED. By then the view fields below are set, even though
            // they are assigned after registration.
            LiveDataHelper.asLiveData(qnaViewModel.getState()).observe(this, new DetailObserver(this, 0));
            // Reads the field assigned above, which holds the same instance as qnaViewModel.
            LiveDataHelper.asLiveData(this.viewModel.getEvent()).observe(this, new DetailObserver(this, 1));
            this.titleView = (TextView) findViewById(R.id.myCustomerQnaDetailTitle);
            this.dateView = (TextView) findViewById(R.id.myCustomerQnaDetailDate);
            this.questionView = (TextView) findViewById(R.id.myCustomerQnaDetailQuestion);
            this.answerView = (TextView) findViewById(R.id.myCustomerQnaDetailAnswer);
            this.answerLayout = (LinearLayout) findViewById(R.id.myCustomerQnaDetailLayoutAnswer);
            UtilHelper.setStatusBarColor2(R.color.black, this);
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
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
     * Lazily creates the manager under componentManagerLock. The volatile read avoids taking the
     * lock once the manager exists.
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
