/*
 * Bundles a saved-state registry, a view model store, a lifecycle, a default factory, default
 * creation extras and default arguments, and returns each through the provider interfaces. The
 * constructor installs the saved-state handles through ScrollModifiers.installHandles when none
 * are registered yet. getDefaultViewModelCreationExtras builds extras that merge the argument
 * bundles and record this object as both registry owner and store owner.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class SavedStateOwner implements ViewModelStoreProvider, HasDefaultViewModelFactory, SavedStateRegistryProvider {
   public final SavedStateRegistryHolder savedStateRegistryController;
   public final StoreOwner viewModelStore;
   public final LifecycleSource lifecycleRegistry;
   public final ViewModelProvider.Factory defaultFactory;
   public final ViewModelExtras defaultCreationExtras;
   public final Bundle defaultArgs;

   public SavedStateOwner(SavedStateRegistryHolder savedStateRegistryController, StoreOwner viewModelStore, LifecycleSource lifecycleRegistry, ViewModelProvider.Factory defaultFactory, ViewModelExtras defaultCreationExtras, Bundle defaultArgs) {
      this.savedStateRegistryController = savedStateRegistryController;
      this.viewModelStore = viewModelStore;
      this.lifecycleRegistry = lifecycleRegistry;
      this.defaultFactory = defaultFactory;
      this.defaultCreationExtras = defaultCreationExtras;
      this.defaultArgs = defaultArgs;
      // Install only when no provider is registered under the SavedStateHandlesProvider key, which
      // keeps a registry from getting handles installed twice.
      if (savedStateRegistryController.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
         ScrollModifiers.installHandles(this);
      }
   }

   @Override
   public final ViewModelExtras getDefaultViewModelCreationExtras() {
      // Each call builds a new MutableViewModelExtras from the default extras, and then puts
      // entries into its map.
      ViewModelExtras extras = new MutableViewModelExtras(this.defaultCreationExtras);
      CompatProvider key = ScrollModifiers.defaultArgsKey;
      MapBuilders.build();
      // Starts from an empty bundle, which the existing arguments and then defaultArgs are copied
      // into.
      Bundle bundle = FlowLifecycleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
      LinkedHashMap map = extras.map;
      Bundle existingArgs = (Bundle) map.get(key);
      // Existing arguments go in first and defaultArgs second, so defaultArgs wins on any shared
      // key. Example: existing {id=1, mode=a} with defaults {mode=b} gives {id=1, mode=b}.
      if (existingArgs != null) {
         bundle.putAll(existingArgs);
      }

      Bundle defaultArgs = this.defaultArgs;
      bundle.putAll(defaultArgs);
      map.put(key, bundle);
      // This object is stored under both owner keys because it implements both the registry
      // provider and the store provider.
      map.put(ScrollModifiers.registryOwnerKey, this);
      map.put(ScrollModifiers.storeOwnerKey, this);
      return extras;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return this.defaultFactory;
   }

   @Override
   public final LifecycleSource getLifecycle() {
      return this.lifecycleRegistry;
   }

   @Override
   public final SavedStateRegistryHolder getSavedStateRegistry() {
      return this.savedStateRegistryController;
   }

   @Override
   public final StoreOwner getViewModelStore() {
      return this.viewModelStore;
   }
}
