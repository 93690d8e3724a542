package unnamed

import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import android.os.Looper
import android.view.View
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.concurrent.futures.await
import androidx.work.Logger
import androidx.work.impl.utils.WorkForegroundUpdater

/**
 * 프로파일 업데이트 처리
 */
private suspend fun updateProfile(
    viewModel: WebViewModel,
    profile: CurrentProfile,
    initComplete: () -> Unit
) {
    val gradeCode = profile.gradeCode
    // When gradeCode is null the profile is treated as OVER_NINETEEN rather than left unrated.
    viewModel.screenState.fetchAndSync(
        profile.profileNo.toString(),
        profile.profileName.orEmpty(),
        profile.profileImagePath.orEmpty(),
        profile.profileToken.orEmpty(),
        if (gradeCode != null) ComposeHelpers.ageRatingFromCode(gradeCode) else AdultGrade.OVER_NINETEEN,
        profile.adultCertifyExpireDate.orEmpty(),
        true,
        {
            viewModel.loadPageAfterProfileInit()
        }
    ).onSuccess {
        TvingLog.d("profile update successful")
        // Profiles with overAgeYn true finish at once; all others first get the first URL emitted,
        // and that call owns completion.
        if (profile.overAgeYn == true) initComplete()
        else viewModel.emitFirstUrl(initComplete)
    }.onFailure { throwable ->
        TvingLog.e(
            throwable.getStringPrintStackTrace()
        )
        // Completion still runs on failure so the caller is never left waiting.
        initComplete()
    }
}

// 뷰의 루퍼 스레드에서 호출되면 바로 실행하고, 아니면 메인 디스패처로 전환해 실행
private suspend fun updateViewOnMain(
    view: View,
    context: Pair<*, *>,
    contextArgs: List<*>,
    invoker: ErrorReporter
): ResultType? {
    // Prefers the view's own looper; a view with no handler falls back to the main looper.
    val looper = view.handler?.looper ?: Looper.getMainLooper() ?: run {
        invoker.error("Unable to get main looper")
        return null
    }
    // Already on that looper's thread, so the update runs in place with no dispatch.
    if (looper.thread == Thread.currentThread()) return updateView(view, context, contextArgs, invoker)
    return withContext(Dispatchers.Main) {
        updateView(view, context, contextArgs, invoker)
    }
}

private val WORK_FOREGROUND_TAG = Logger.tagWithPrefix("WorkForeground")

private suspend fun ListenableWorker.updateForeground(
    workSpec: WorkSpec,
    foregroundUpdater: WorkForegroundUpdater,
    context: Context
): Void? {
    val tag = workSpec.workerClassName
    val foregroundInfo = getForegroundInfoAsync().await()
    // A worker marked important must supply ForegroundInfo; null is an error, not a skip.
    if (foregroundInfo != null) {
        Logger.get().debug(WORK_FOREGROUND_TAG, "Updating notification for $tag")
        return foregroundUpdater.setForegroundAsync(context, id, foregroundInfo).await()
    } else throw IllegalStateException("Worker was marked important ($tag) but did not provide ForegroundInfo")
}
