/*
 * Supplies a ViewModel store or its creation extras on demand from an owner held in a LazyValue.
 * Even classId values from 0 to 28 return the owner's ViewModelStore. Every other id returns the
 * owner's default creation extras when it implements HasDefaultViewModelFactory, and
 * CreationExtras.Empty otherwise. owner.getValue() runs on each invoke, so nothing is resolved
 * until a store or extras are asked for.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazyFactory implements Function0 {
    /**
     * Read once per invoke. Odd ids, ids above 28 and negative ids all reach an extras branch;
     * only even ids 0 to 28 reach a store branch.
     */
    public final int classId;
    /**
     * Shared by the store and extras branches; each invoke casts its value to ViewModelStoreOwner,
     * and another type throws ClassCastException.
     */
    public final LazyValue owner;

    public ViewModelLazyFactory(LazyValue owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        // Starts null on every call and is set only by a passing instanceof check, so a stale
        // factory from an earlier call is never used.
        HasDefaultViewModelFactory factory = null;
        LazyValue owner = this.owner;
        switch (classId) {
            case 0:
                // A null owner value here throws NullPointerException on getViewModelStore, unlike
                // the extras branches.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    // A null owner value fails instanceof, so the extras branches return Empty
                    // rather than throwing.
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    // Example: an owner without HasDefaultViewModelFactory gives
                    // CreationExtras.Empty; one that has it gives its own default extras.
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 2:
                // Ids 2 and 3 form a pair like 0 and 1: the even id yields the store and the odd
                // id yields the extras.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 3:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    // Same fallback as id 1: Empty whenever the owner lacks the default-factory
                    // interface.
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 4:
                // Ids 4 and 5 pair the same way; a LazyValue shared with ids 0 to 3 resolves the
                // same owner.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 5:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    // Extras for id 5, with the Empty fallback as above.
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 6:
                // Id 6 returns the store, and its partner 7 returns the extras.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 7:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 8:
                // Ids 8 and 9 follow the same store-then-extras pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 9:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 10:
                // Ids 10 and 11 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 11:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 12:
                // Ids 12 and 13 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 13:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 14:
                // Ids 14 and 15 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 15:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 16:
                // Ids 16 and 17 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 17:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 18:
                // Ids 18 and 19 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 19:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 20:
                // Ids 20 and 21 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 21:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 22:
                // Ids 22 and 23 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 23:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 24:
                // Ids 24 and 25 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 25:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 26:
                // Ids 26 and 27 follow the same pattern.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 27:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 28:
                // Id 28 is the last explicit store id; 29 and any higher or negative id fall
                // through to the extras branch below.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            // Serves id 29 and every unlisted value. For example, classId 40 or -1 returns the
            // owner's default extras, or Empty.
            default:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelFactory) {
                        factory = (HasDefaultViewModelFactory) value;
                    }
                    // Same result rule as the odd cases: the default-factory extras when
                    // available, otherwise CreationExtras.Empty.
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
        }
    }
}
