package unnamed

import android.content.Context
import android.content.Intent
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.ralromex.logger.TvingLog
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Runs one of several tasks chosen by kind. first and second are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException from call(). Any kind not listed falls
 * to the worker-result branch.
 */
class MultiTaskCallable(
    val kind: Int, // selects the task that call() runs
    val first: Any?,
    val second: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {

        5 -> {
            val blockingCall = first as BlockingCall
            val task = second as ResultTask
            // countDown runs in finally, so a waiting thread is released even when task.call()
            // throws. The exception still propagates out of call().
            val latch = blockingCall.latch as CountDownLatch?
            try {
                blockingCall.result = task.call()
            } finally {
                latch?.countDown()
            }
            null
        }


        0 -> {
            val refresher = first as AccessTokenRefresher
            val prevRefreshToken = second as String
            // body: { "refreshToken": string }
            val requestBody = JsonPayload().apply {
                addProperty("refreshToken", prevRefreshToken)
            }.toString()

            val body = RequestBodies.create(requestBody, MediaTypeParser.parse("application/json; charset=utf-8"))

            val request = RequestBuilder().apply {
                url("https://gw.streaming.example/v1/auth/access-token")
                method("POST", body)
            }.build()

            TvingLog.i("[AccessTokenRefresher] refresh 요청 → https://gw.streaming.example/v1/auth/access-token")
            // use closes the response after handleResponse returns.
            refresher.client.newCall(request).execute().use { response ->
                refresher.handleResponse(response, prevRefreshToken)
            }
        }

        else -> {
            val result = first as WorkerResultState
            val worker = second as WorkerRunner

            val workDescription = worker.workDescription
            val workerId = worker.workSpecId
            val workSpecDao = worker.workSpecDao
            val workSpec = worker.workSpec

            // The result is true when the work is rescheduled or re-enqueued, and false otherwise.
            when (result) {
                is FinishedResult -> {
                    val workerResult = result.result
                    val state = workSpecDao.getState(workerId)
                    val progressDao = worker.workDatabase.progressDao()
                    // This runs for every finished result, before the state is checked.
                    DbTransactions.perform(progressDao.database, false, true, ProgressQuery(workerId, 22))

                    if (state != null) {
                        if (state == WorkState.RUNNING) {
                            if (workerResult is WorkSuccess) {
                                WorkLogger.get().debug(WorkerRunnerLog.TAG, "Worker result SUCCESS for $workDescription")
                                if (workSpec.isPeriodic()) {
                                    worker.resetPeriodic()
                                } else {
                                    workSpecDao.setState(WorkState.SUCCEEDED, workerId)
                                    val output = workerResult.outputData
                                    DbTransactions.perform(workSpecDao.database, false, true, OutputQuery(output, workerId, 11))
                                    // All unblocked dependents share one enqueue timestamp.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = worker.dependencyDao
                                    for (dependentId in dependencyDao.getDependentWorkIds(workerId)) {
                                        // A dependent is enqueued only if it is BLOCKED and the
                                        // dependency query returns true.
                                        if (workSpecDao.getState(dependentId) == WorkState.BLOCKED &&
                                            (DbTransactions.perform(
                                                dependencyDao.database,
                                                true,
                                                false,
                                                DependencyQuery(dependentId, 6),
                                            ) as Boolean)
                                        ) {
                                            WorkLogger.get().debug(WorkerRunnerLog.TAG, "Setting status to enqueued for $dependentId")
                                            workSpecDao.setState(WorkState.ENQUEUED, dependentId)
                                            workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentId)
                                        }
                                    }
                                }
                            } else {
                                WorkLogger.get().debug(WorkerRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                                if (workSpec.isPeriodic()) {
                                    worker.resetPeriodic()
                                } else {
                                    // A null result is recorded as a plain WorkFailure.
                                    worker.setFailed(workerResult ?: WorkFailure())
                                }
                            }
                            false
                        } else if (!state.isFinished()) {
                            // The state is not RUNNING but not finished either, so the work is
                            // rescheduled with -512 instead of recording the result.
                            worker.reschedule(-512)
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                is FailedResult -> {
                    val workerResult = result.result
                    WorkLogger.get().debug(WorkerRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                    if (workSpec.isPeriodic()) {
                        worker.resetPeriodic()
                    } else {
                        worker.setFailed(workerResult)
                    }
                    false
                }
                is ResetStatusResult -> {
                    val backoffReason = result.reason
                    // A null interrupted flag counts as not interrupted.
                    if (workSpec.interrupted == true) {
                        WorkLogger.get().info(WorkerRunnerLog.TAG, "Worker ${workSpec.workerClassName} was interrupted. Backing off.")
                        worker.reschedule(backoffReason)
                        true
                    } else {
                        val state = workSpecDao.getState(workerId)

                        if (state != null && !state.isFinished()) {
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Status for $workerId is $state; not doing any work and rescheduling for later execution")
                            // The work is put back to ENQUEUED with the stop reason, and its
                            // schedule request time is set to -1.
                            workSpecDao.setState(WorkState.ENQUEUED, workerId)
                            workSpecDao.setStopReason(backoffReason, workerId)
                            workSpecDao.setScheduleRequestedAt(-1L, workerId)
                            true
                        } else {
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Status for $workerId is $state ; not doing any work")
                            false
                        }
                    }
                }
            }
        }
    }
}
