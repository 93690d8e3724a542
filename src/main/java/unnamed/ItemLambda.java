/*
 * Packs many small no-argument callbacks into one class, selected by kind. Most kinds resolve a
 * ViewModelProvider.Factory: they force a lazily created owner, prefer that owner's default
 * factory, and otherwise fall back to the default factory of the fragment or dialog held in first.
 * The other kinds call a callback stored in first with data taken from second and return Unit.
 * Kinds 0 and 4 always throw IllegalStateException.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function0 {
   /**
    * Selects the branch taken in invoke; it is fixed at construction.
    */
   public final int kind;
   /**
    * Holds, depending on kind, the fallback fragment or dialog, a callback, or the schedule view
    * model used by kind 15.
    */
   public final Object first;
   /**
    * Holds, depending on kind, a Lazy of a ViewModelStoreOwner, or the data handed to the callback
    * in first.
    */
   public final Object second;

   /** The companion singleton (ActivityUtils.sharedItemBlock), built with its kind only. */
   public ItemLambda(int kind) {
      // Leaves both payloads null; every kind except 0 and 4 dereferences first or second, so only
      // those two can run without a payload, and they throw.
      this(kind, null, null);
   }

   public ItemLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Factory kinds return early with a factory. Callback kinds break out of the switch and reach
    * the Unit return at the end.
    */
   public final Object invoke() {
      Object value;
      HasDefaultViewModelFactory factoryOwner;
      switch (this.kind) {
         // Kinds 0 and 4 never return a value; each invoke on them throws.
         case 0:
            throw new IllegalStateException("ItemLambda case 0 (kotlin-reflect lazy simple type of a class descriptor) is a library lambda: see ItemLambdaLibraryCopy.java");
         case 1:
            // getValue forces the lazy, which may create the owner on first access. The result
            // must be a ViewModelStoreOwner, or null, for the cast to pass.
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            // A null owner, or an owner without HasDefaultViewModelFactory, fails this test and
            // goes straight to the fallback below.
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            // Fallback used when the owner has no default-factory support or reports a null
            // factory. Every factory kind below repeats this owner-then-first lookup and differs
            // only in the type of first.
            return ((BackOfficePopUpDialog)this.first).getDefaultViewModelProviderFactory();
         case 2:
            // Same lookup as kind 1, with first cast to BlockedRegionHolder for the fallback.
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((BlockedRegionHolder)this.first).getDefaultViewModelProviderFactory();
         case 3:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((FloatingWebViewDialogFragment)this.first).getDefaultViewModelProviderFactory();
         case 4:
            throw new IllegalStateException("ItemLambda case 4 (kotlin-reflect substituted member scope) is a library lambda: see ItemLambdaLibraryCopy.java");
         case 5:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((HistoryFragment)this.first).getDefaultViewModelProviderFactory();
         // first is a one-argument callback that receives a new OnItemClick wrapping the
         // WishHistoryItem held in second.
         case 6:
            ((Function1)this.first).invoke(new OnItemClick((WishHistoryItem)this.second));
            break;
         case 7:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((HomeFragment)this.first).getDefaultViewModelProviderFactory();
         case 8:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((MoreBandsScreenHolder)this.first).getDefaultViewModelProviderFactory();
         // second is passed to the callback unchanged as a PageState.
         case 9:
            ((Function1)this.first).invoke((PageState)this.second);
            break;
         case 10:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((MyBottomSheet)this.first).getDefaultViewModelProviderFactory();
         case 11:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((FloatingWebFragment)this.first).getDefaultViewModelProviderFactory();
         case 12:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((ComposeHostFragment2)this.first).getDefaultViewModelProviderFactory();
         case 13:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((VodDetailFragment)this.first).getDefaultViewModelProviderFactory();
         case 14:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((HiltComposeFragment4)this.first).getDefaultViewModelProviderFactory();
         // Reserves or cancels a content item. A request is sent only when the schedule code is
         // non-null and not reported blank by StringUtils2.isBlank; isReserved then chooses
         // cancellation over reservation. A null or blank code instead sends a ShowMessage request
         // saying the content cannot be reserved.
         case 15:
            ScheduleViewModel2 viewModel = (ScheduleViewModel2)this.first;
            Content item = (Content)this.second;
            if (item.getScheduleCode() != null && StringUtils2.isBlank(item.getScheduleCode()) == false) {
               if (item.isReserved()) {
                  viewModel.launchRequest(new RequestReservationCancel(item));
               } else {
                  viewModel.launchRequest(new RequestReservation(item));
               }
            } else {
               viewModel.launchRequest(new ShowMessage("예약할 수 없는 콘텐츠예요"));
            }
            break;
         case 16:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((ShortDramaPlayerFragment)this.first).getDefaultViewModelProviderFactory();
         case 17:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((ShortDramaItemFragment)this.first).getDefaultViewModelProviderFactory();
         case 18:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((ShortsFragment)this.first).getDefaultViewModelProviderFactory();
         case 19:
            value = (androidx.lifecycle.ViewModelStoreOwner)((kotlin.Lazy) this.second).getValue();
            factoryOwner = value instanceof HasDefaultViewModelFactory ? (HasDefaultViewModelFactory)value : null;
            if (factoryOwner != null) {
               value = factoryOwner.getDefaultViewModelProviderFactory();
               if (value != null) {
                  return value;
               }
            }

            return ((TalkBottomSheet)this.first).getDefaultViewModelProviderFactory();
         // Spreads the clip's code and title into a two-argument callback.
         case 20:
            ClipUi clip = (ClipUi)this.second;
            ((Function2)this.first).invoke(clip.getCode(), clip.getTitle());
            break;
         // Spreads the details' key, value and extra fields into a three-argument callback.
         case 21:
            EventDetails details = (EventDetails)this.second;
            ((kotlin.jvm.functions.Function3)this.first).invoke(details.key, details.value, details.extra);
            break;
         // Any kind above 21, or a negative kind, treats second as an ItemEvent for a one-argument
         // callback.
         default:
            ((Function1)this.first).invoke((ItemEvent)this.second);
      }

      // Reached only by the callback kinds (6, 9, 15, 20, 21 and the default).
      return Unit.INSTANCE;
   }

   /**
    * Stores host in second, so host must have the type that the chosen kind casts second to, or
    * invoke fails with ClassCastException.
    */
   public ItemLambda(CallbackHost host, Object first, int kind) {
      this.kind = kind;
      this.second = host;
      this.first = first;
   }
}
