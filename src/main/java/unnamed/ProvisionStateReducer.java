/*
 * Suspending three-input reducer that turns a provisioning result, a BookmarkUiState and an
 * ErrorInfo into one state. invoke builds a fresh instance per call, stores the inputs in its
 * fields and runs invokeSuspend at once, which returns without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ProvisionStateReducer extends SuspendLambda implements ComposeFunction4 {
   public Result2 provisionResult;
   public BookmarkUiState uiState;
   public ErrorInfo errorInfo;

   public ProvisionStateReducer(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      Result2 provisionResult = this.provisionResult;
      BookmarkUiState uiState = this.uiState;
      ErrorInfo errorInfo = this.errorInfo;
      CoroutineStatus suspended = CoroutineStatus.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(outcome);
      // A null result gives ProvisionIdle, a failure gives ErrorState with its cause, and a
      // success gives ProvisionState.
      if (provisionResult != null) {
         Object value = provisionResult.value;
         Throwable failure = Result2.exceptionOrNull(value);
         if (failure == null) {
            // On success the value is cast to Provisioning, so any other success type throws
            // ClassCastException.
            com.ralromex.core.domain.intro.model.provision.Provisioning provisioning = (com.ralromex.core.domain.intro.model.provision.Provisioning)value;
            // Only errorInfo is passed as a real value to the copy; the other arguments are null,
            // false or zero.
            return new ProvisionState(provisioning.liveTopMenu, BookmarkUiState.copy$default(uiState, null, null, null, null, null, false, null, 0L, false, 0, null, false, false, null, false, null, null, null, null, null, errorInfo, 1048575));
         }
         return new ErrorState(failure);
      }

      return ProvisionIdle.INSTANCE;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      Result2 provisionResult = (Result2)o;
      BookmarkUiState uiState = (BookmarkUiState)o1;
      ErrorInfo errorInfo = (ErrorInfo)o2;
      Continuation completion = (Continuation)o3;
      ProvisionStateReducer reducer = new ProvisionStateReducer(4, completion);
      reducer.provisionResult = provisionResult;
      reducer.uiState = uiState;
      reducer.errorInfo = errorInfo;
      return reducer.invokeSuspend(Unit.INSTANCE);
   }
}
