/*
 * Supplies, on demand, either the view-model store of a lazily resolved owner or that owner's
 * default creation extras, chosen by a fixed variant number. Each invoke reads the lazy owner and
 * casts it to ViewModelStoreOwner. It then asks for the store, or, if the owner also implements
 * HasDefaultViewModelProviderFactory, for its default creation extras, falling back to the empty
 * extras otherwise. No state is kept between calls apart from the two final fields, so one
 * instance can be invoked repeatedly; the result is an Object that callers must cast.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreSupplier implements Function0 {
    /**
     * Chosen at construction. Cases 0 to 28 alternate between store and extras, while any value
     * outside that range, even or negative, falls to the default branch and yields extras.
     */
    public final int variant;
    /**
     * This is read through getValue on every invoke and never stored here; its value must be a
     * ViewModelStoreOwner for the casts below.
     */
    public final kotlin.Lazy lazyOwner;

    /**
     * The arguments come in the order lazy owner, then variant, which is the reverse of the field
     * declarations.
     */
    public OwnerStoreSupplier(kotlin.Lazy lazyOwner, int variant) {
     this.variant = variant;
     this.lazyOwner = lazyOwner;
    }

    @Override
    public Object invoke() {
        int variant = this.variant;
        // Reset on every call, so an owner that is not a androidx.lifecycle.HasDefaultViewModelProviderFactory always reaches the
        // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE fallback.
        androidx.lifecycle.HasDefaultViewModelProviderFactory provider = null;
        kotlin.Lazy lazyOwner = this.lazyOwner;
        androidx.lifecycle.ViewModelStoreOwner owner;
        // even variants return the owner's store, odd ones its default creation extras
        switch (variant) {
            // Example: variant 0 returns the store directly, without checking for a provider
            // factory.
            case 0:
                // Throws ClassCastException if the lazy value is not a androidx.lifecycle.ViewModelStoreOwner.
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 1:
                // A null lazy value passes this cast and fails the instanceof test, so odd
                // variants return the empty extras, while the store branches would throw
                // NullPointerException on it.
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                // Only owners that provide extras supply their own. All others get
                // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                // The provider's own extras are returned as it supplies them; the fallback is the
                // shared Empty singleton, not a new object.
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Variant 2 behaves exactly like variant 0; the even cases differ only by number.
            case 2:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            // Variant 3 repeats variant 1: the owner is fetched once and then tested for the
            // provider factory.
            case 3:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Example: an instance built with variant 4 returns the store on every call.
            case 4:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            // Odd variants such as 5 never touch the store, only the owner's creation extras.
            case 5:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 6 is another store branch. The lazy value is read again on each call, so the
            // same instance repeats this lookup every time.
            case 6:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 7:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 8 returns the store the same way; this class caches nothing beyond what the
            // lazy itself holds.
            case 8:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 9:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 10: the store branch casts without an instanceof check, so a value that is not
            // an owner throws here instead of falling back.
            case 10:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            // Case 11: an owner lacking the provider factory gets the empty extras, not an
            // exception.
            case 11:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 12 yields the store. Because the return type is Object, a caller expecting
            // extras would fail only at its own cast.
            case 12:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 13:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 14, like every even case up to 28, returns the store.
            case 14:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 15:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 16 does the same store lookup. The variant never changes after construction, so
            // the branch is fixed for each instance.
            case 16:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 17:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 18 continues the even store pattern.
            case 18:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 19:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 20:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 21:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 22:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            // Case 23 is an extras branch, identical to case 1 in its checks and fallback.
            case 23:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 24:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 25:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 26:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 27:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // Case 28 is the last explicit store branch; variant 30, although even, skips it and
            // reaches the default below.
            case 28:
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            // The default serves variant 29 and every value outside 0 to 28, returning provider
            // extras or the empty fallback exactly as the odd cases do.
            default:
                owner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    provider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }
 }
