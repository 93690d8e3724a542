/*
 * Fragment that shows an FAQ list in a RecyclerView, with Hilt supplying its dependencies through
 * a lazily built FragmentComponentManager. On attach it wraps the base context in a
 * HiltContextWrapper and injects a LogHelper and a ScreenStateProvider once. onCreateView inflates
 * the layout and finds the RecyclerView. onActivityCreated then resolves a ProgressObserver view
 * model, observes its content and the provider's state through FaqObserver codes 0 and 1, and
 * attaches a FaqAdapter. That last step depends on the earlier ones: it reads screenStateProvider,
 * set by injection, and recyclerView, set when the view is created.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

public class MyCustomerFaqFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
   public HiltContextWrapper componentContext;
   /**
    * When true, getContext keeps returning the wrapper even after the base context is gone. Its
    * value comes from a Hilt flag read from the base context.
    */
   public boolean keepContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;
   public ProgressObserver progressObserver;
   public RecyclerView recyclerView;
   public FaqAdapter faqAdapter;
   public LogHelper logHelper;
   public ScreenStateProvider screenStateProvider;

   public MyCustomerFaqFragment() {
      this.keepContext = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public Object generatedComponent() {
      // Double-checked locking: the volatile field is read without the lock, then checked again
      // under componentManagerLock. This way two racing threads create only one
      // FragmentComponentManager.
      if (this.componentManager == null) {
         Object mainThread = this.componentManagerLock;
         synchronized (mainThread) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // After detach this returns null unless keepContext is set; otherwise it returns the Hilt
      // wrapper, creating it if needed.
      if (super.getContext() == null && !this.keepContext) {
         return null;
      }
      this.ensureContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      ViewModelStore modelStore = this.getViewModelStore();
      final ViewModelProvider.Factory factory = UtilHelper.defaultFactory(this);
      final CreationExtras extras = UtilHelper.defaultExtras(this);
      ViewModelResolver provider = new ViewModelResolver(modelStore, factory, extras);

      kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProgressObserver.class);
      viewModelClass.getClass();
      // getQualifiedName is null for local and anonymous classes, which leads to the error branch
      // below.
      String qualifier = viewModelClass.getQualifiedName();
      if (qualifier != null) {
         // The key is the prefix ViewModelProvider uses by default plus the class name, so lookups
         // by class alone get the same instance.
         this.progressObserver = (ProgressObserver) provider.get(viewModelClass,
               "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifier));
         // Both observers are tied to the view's lifecycle, so they stop when the view is
         // destroyed even if the fragment lives on.
         LiveDataHelper.asLiveData(this.progressObserver.content).observe(this.getViewLifecycleOwner(), new FaqObserver(this, 0));
         // The injected provider is cast to ScreenStateProvider2 to reach getState; any other
         // implementation would throw ClassCastException here.
         LiveDataHelper.asLiveData(((ScreenStateProvider2) this.screenStateProvider).getState()).observe(this.getViewLifecycleOwner(), new FaqObserver(this, 1));
         this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
         this.faqAdapter = new FaqAdapter(this);
         this.recyclerView.setAdapter(this.faqAdapter);
      } else {
         ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper ctx = this.componentContext;
      boolean sameContext;
      // Fails when an existing wrapper belongs to another activity, because a fragment re-attached
      // elsewhere would otherwise keep a context from the old activity.
      if (ctx != null && FragmentComponentManager.findActivity(ctx) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.scaleup_fragment_my_customer_faq, container, false);
      this.recyclerView = view.findViewById(R.id.myCustomerFaqRecyclerView);

      return view;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflating through a clone bound to the wrapper gives views created for this fragment the
      // Hilt context.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      FragmentChecks.check(this);
   }

   public final void ensureContext() {
      if (this.componentContext == null) {
         this.componentContext = new HiltContextWrapper(super.getContext(), this);
         // Read only when the wrapper is first created, so later changes to the base context are
         // not picked up.
         this.keepContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void inject() {
      // The injected flag makes repeated attach calls, from either onAttach overload, inject only
      // once.
      if (!this.injected) {
         this.injected = true;
         // The generated component is cast to AppComponentImpl, whose activityComponent supplies
         // both dependencies.
         ActivityComponentImpl component = ((AppComponentImpl) (CustomerFaqFragmentInjector) this.generatedComponent()).activityComponent;
         this.logHelper = component.logHelper();
         this.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }
}
