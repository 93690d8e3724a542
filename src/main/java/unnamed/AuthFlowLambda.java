package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.AuthGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serves two composables, picked by branch. Branch 0 or 1 calls
 * SerializerFactory2.AuthGateSection, and any other value calls ComposeUiUtils.HistoryWatchItem.
 * The fields are typed Object or SevenArgBase so each constructor can keep its own argument kinds
 * in the same slots, and invoke casts them back for the branch it takes. The first constructor
 * fixes branch at 2, so its instances always draw HistoryWatchItem. The second constructor takes
 * branch from its caller.
 */
public final class AuthFlowLambda implements Function2 {
   /**
    * Holds a MenuModel from the first constructor or a RunnerOwner from the second. invoke casts
    * it to match branch, so a mismatched branch throws ClassCastException.
    */
   public final Object state;
   public final boolean hasAuthBypass;
   public final boolean isRetry;
   /**
    * Holds a Function0 from the first constructor or a ScheduleUiState from the second.
    */
   public final Object authState;
   public final Function0 onSuccess;
   public final SevenArgBase onDismiss;
   public final Object extra;
   public final SevenArgBase onLogin;
   public final SevenArgBase onFailure;
   public final Modifier scope;
   /**
    * Holds a Function0 from the first constructor or an AuthGate from the second.
    */
   public final Object gate;
   public final int branch;

   /**
    * Precondition: onDismiss, onLogin and onFailure must be SevenArgBase instances, or
    * construction throws ClassCastException. flags is not stored. invoke hands the seven Function0
    * values to HistoryWatchItem in their parameter order: onSuccess, authState, onDismiss,
    * onLogin, onFailure, extra, gate.
    */
   public AuthFlowLambda(MenuModel menu, boolean hasAuthBypass, boolean isRetry, Function0 onSuccess, Function0 authState, Function0 onDismiss, Function0 onLogin, Function0 onFailure, Function0 extra, Function0 gate, Modifier scope, int flags) {
      this.branch = 2;
      this.state = menu;
      this.hasAuthBypass = hasAuthBypass;
      this.isRetry = isRetry;
      this.onSuccess = onSuccess;
      this.authState = authState;
      this.onDismiss = (SevenArgBase)onDismiss;
      this.onLogin = (SevenArgBase)onLogin;
      this.onFailure = (SevenArgBase)onFailure;
      this.extra = extra;
      this.gate = gate;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.branch) {
         case 0:
         case 1: {
            RunnerOwner owner = (RunnerOwner)this.state;
            ScheduleUiState schedule = (ScheduleUiState)this.authState;
            Function1 dismiss = (Function1)this.onDismiss;
            AuthOptions options = (AuthOptions)this.extra;
            Function1 login = (Function1)this.onLogin;
            AuthGate authGate = (AuthGate)this.gate;
            Function1 failure = (Function1)this.onFailure;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // The changed mask is built from the fixed 266241, not from changedArg, which is only
            // type-checked above.
            SerializerFactory2.AuthGateSection(owner, this.hasAuthBypass, this.isRetry, schedule, dismiss, options, login, this.scope, authGate, this.onSuccess, failure, composer, ComposeUtils2.updateChangedFlags(266241));
            return Unit.INSTANCE;
         }
         default: {
            MenuModel menu = (MenuModel)this.state;
            Function0 second = (Function0)this.authState;
            Function0 third = (Function0)this.onDismiss;
            Function0 fourth = (Function0)this.onLogin;
            Function0 fifth = (Function0)this.onFailure;
            Function0 sixth = (Function0)this.extra;
            Function0 seventh = (Function0)this.gate;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Here the fixed mask is 196617.
            ComposeUiUtils.HistoryWatchItem(menu, this.hasAuthBypass, this.isRetry, this.onSuccess, second, third, fourth, fifth, sixth, seventh, this.scope, composer, ComposeUtils2.updateChangedFlags(196617));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The Function1 arguments onDismiss, onLogin and onFailure must also be SevenArgBase instances.
    * flags is ignored. branch must be 0 or 1 for these field types to match the casts in invoke.
    */
   public AuthFlowLambda(RunnerOwner owner, boolean hasAuthBypass, boolean isRetry, ScheduleUiState authState, Function1 onDismiss, AuthOptions extra, Function1 onLogin, Modifier scope, AuthGate gate, Function0 onSuccess, Function1 onFailure, int flags, int branch) {
      this.branch = branch;
      this.state = owner;
      this.hasAuthBypass = hasAuthBypass;
      this.isRetry = isRetry;
      this.authState = authState;
      this.onDismiss = (SevenArgBase)onDismiss;
      this.extra = extra;
      this.onLogin = (SevenArgBase)onLogin;
      this.scope = scope;
      this.gate = gate;
      this.onSuccess = onSuccess;
      this.onFailure = (SevenArgBase)onFailure;
   }
}
