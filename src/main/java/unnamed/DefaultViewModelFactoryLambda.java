/*
 * Supplies a ViewModelProvider.Factory when invoked. It resolves the owner from ownerLazy at call
 * time and returns that owner's default factory if the owner implements HasDefaultViewModelFactory
 * and the factory is non-null. Otherwise it falls back to the fragment's own default factory. Both
 * variant branches are identical, so variant does not change the result.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryLambda implements Function0 {
   public final int variant;
   public final ShortsItemFragment fragment;
   public final LazyValue3 ownerLazy;

   public DefaultViewModelFactoryLambda(ShortsItemFragment fragment, LazyValue3 ownerLazy, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      HasDefaultViewModelFactory factoryOwner;
      ViewModelProvider.Factory factory;
      switch (this.variant) {
         case 0:
            // The owner is read through getValue on each invoke, not captured at construction.
            StoreOwner firstOwner = (StoreOwner)this.ownerLazy.getValue();
            factoryOwner = null;
            if (firstOwner instanceof HasDefaultViewModelFactory) {
               factoryOwner = (HasDefaultViewModelFactory)firstOwner;
            }

            // An owner that does not implement HasDefaultViewModelFactory, or that returns a null
            // factory, leads to the fragment fallback below.
            if (factoryOwner != null) {
               factory = factoryOwner.getDefaultViewModelProviderFactory();
               if (factory != null) {
                  return factory;
               }
            }

            return this.fragment.getDefaultViewModelProviderFactory();
         default:
            StoreOwner secondOwner = (StoreOwner)this.ownerLazy.getValue();
            factoryOwner = null;
            if (secondOwner instanceof HasDefaultViewModelFactory) {
               factoryOwner = (HasDefaultViewModelFactory)secondOwner;
            }

            if (factoryOwner != null) {
               factory = factoryOwner.getDefaultViewModelProviderFactory();
               if (factory != null) {
                  return factory;
               }
            }

            return this.fragment.getDefaultViewModelProviderFactory();
      }
   }
}
