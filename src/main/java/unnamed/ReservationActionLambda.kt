/*
 * Adds or removes a schedule reservation with an optimistic update, choosing the direction from
 * isAdding. Before the suspending call it marks the key reserved or unreserved in the
 * ScheduleViewModel so the UI changes at once. On success it pushes ReservationAdded or
 * ReservationRemoved as partial state. On failure it restores the previous mark and shows a toast
 * when the error carries a non-empty message. Exceptions thrown inside the try are caught and only
 * logged.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import com.ralromex.logger.TvingLog
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ReservationActionLambda(
  val isAdding: Boolean,
  val reservationStore: ScheduleViewModel,
  val reservationKey: String,
  val reservationTime: Long,
  completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * 0 before the first run, 1 while suspended in addReservation, 2 while suspended in
   * removeReservation.
   */
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
    return ReservationActionLambda(isAdding, reservationStore, reservationKey, reservationTime, completion as Continuation2<Any?>?)
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1, p2 as Continuation2<*>) as ReservationActionLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    val store = reservationStore
    val key = reservationKey
    val time = reservationTime
    // label 1: 예약 추가 결과로 재개, label 2: 예약 취소 결과로 재개
    if (label == 0) {
      ResultChecks.throwOnFailure(result)
    } else if (label != 1 && label != 2) {
      // Any label other than 0, 1 or 2 means the coroutine was resumed without being started.
      ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
      return null
    }
    // A failure rethrown by throwOnFailure on resume lands in the catch below, which only logs;
    // the optimistic mark is not reverted on that path.
    try {
      if (isAdding) {
        val addResult: Any?
        if (label == 0) {
          // Marks the key reserved before the network call; the failure path below reverts it with
          // false.
          ScheduleViewModel.markReserved(store, key, time, true)
          val useCase = store.reservationUseCase
          label = 1
          addResult = useCase.addReservation(key, this)
          if (addResult == suspended) {
            return suspended
          }
        } else {
          ResultChecks.throwOnFailure(result)
          // On resume the outcome arrives wrapped, and its value is either the success or a
          // WrappedFailure.
          addResult = (result as WrappedResult).value
        }
        if (addResult !is WrappedFailure) {
          TvingLog.d("addReservation success")
          ScheduleViewModel.applyPartialState(store, ReservationAdded.INSTANCE)
        }

        val addError = WrappedResult.exceptionOrNull(addResult)
        if (addError != null) {
          // 실패 시 예약 상태를 원복하고 서버 메시지를 반영
          ScheduleViewModel.markReserved(store, key, time, false)

          val msg = when (addError) {
            is BusinessException -> {
              val apiError: ApiException = addError
              // The user message is preferred and the server message is the fallback. For example,
              // userMessage "" with serverMessage "Full" gives "Full". If both are null or empty,
              // msg is null and no toast is shown, and non-business errors never produce a toast.
              apiError.userMessage?.takeIf { it.isNotEmpty() }
                ?: apiError.serverMessage?.takeIf { it.isNotEmpty() }
            }
            else -> null
          }

          if (msg != null) {
            ScheduleViewModel.applyPartialState(store, ReservationToast(msg))
          }
          TvingLog.e("addReservation error: " + addError.message)
        }
      } else {
        val removeResult: Any?
        if (label == 0) {
          // Mirrors the add path: unmark first, then restore true if removal fails.
          ScheduleViewModel.markReserved(store, key, time, false)
          val notifier = store.reservationNotifier
          // A separate label lets the resume tell a removal result apart from an add result.
          label = 2
          removeResult = notifier.removeReservation(key, this)
          if (removeResult == suspended) {
            return suspended
          }
        } else {
          ResultChecks.throwOnFailure(result)
          removeResult = (result as WrappedResult).value
        }
        if (removeResult !is WrappedFailure) {
          TvingLog.d("removeReservation success")
          ScheduleViewModel.applyPartialState(store, ReservationRemoved.INSTANCE)
        }

        val removeError = WrappedResult.exceptionOrNull(removeResult)
        if (removeError != null) {
          // 실패 시 예약 상태를 원복하고 서버 메시지를 반영
          ScheduleViewModel.markReserved(store, key, time, true)

          val errMsg = when (removeError) {
            is BusinessException -> {
              val apiError: ApiException = removeError
              apiError.userMessage?.takeIf { it.isNotEmpty() }
                ?: apiError.serverMessage?.takeIf { it.isNotEmpty() }
            }
            else -> null
          }
          if (errMsg != null) {
            ScheduleViewModel.applyPartialState(store, ReservationToast(errMsg))
          }

          TvingLog.e("removeReservation error: " + removeError.message)
        }
      }
    } catch (e: Exception) {
      val message = e.message
      // Only logs the exception message; no partial state is applied and the coroutine still
      // returns Unit.
      LogUtils.logError("executeReservationAction error: ", message, 0, 2, null)
    }


    return Unit
  }
}
