package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that reads the lazy owner on every invoke, not at construction, so the owner is
 * resolved when the supplier is called.
 */
public final class OwnerStoreSupplier implements Function0 {
    public final int variant;
    public final LazyValue3 lazyOwner;

    /**
     * The argument order (lazyOwner, variant) differs from the field declaration order.
     */
    public OwnerStoreSupplier(LazyValue3 lazyOwner, int variant) {
     this.variant = variant;
     this.lazyOwner = lazyOwner;
    }

    /**
     * The cases come in pairs with identical bodies. The variant number only picks store or
     * extras; a new pair must keep that parity.
     */
    @Override
    public Object invoke() {
        int variant = this.variant;
        // Reset on every call, so an owner that is not a DefaultExtrasProvider always reaches the
        // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE fallback.
        DefaultExtrasProvider provider = null;
        LazyValue3 lazyOwner = this.lazyOwner;
        StoreOwner owner;
        // even variants return the owner's store, odd ones its default creation extras
        switch (variant) {
            case 0:
                // Throws ClassCastException if the lazy value is not a StoreOwner.
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 1:
                owner = (StoreOwner) lazyOwner.getValue();
                // Only owners that provide extras supply their own. All others get
                // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 2:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 3:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 4:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 5:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 6:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 7:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 8:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 9:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 10:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 11:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 12:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 13:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 14:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 15:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 16:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 17:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 18:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 19:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 20:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 21:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 22:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 23:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 24:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 25:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 26:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 27:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 28:
                return ((StoreOwner) lazyOwner.getValue()).getViewModelStore();
            // Covers 29 and any value outside 0 to 28, including negatives, all of which return
            // creation extras.
            default:
                owner = (StoreOwner) lazyOwner.getValue();
                if (owner instanceof DefaultExtrasProvider) {
                    provider = (DefaultExtrasProvider) owner;
                }
                return provider != null ? provider.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }
 }
