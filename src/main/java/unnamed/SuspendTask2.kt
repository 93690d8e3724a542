/*
 * Pushes a profile into the screen state through fetchAndSync, then decides when to call
 * initComplete: directly for over-age profiles, after emitFirstUrl otherwise, and also after a
 * failure, which is logged first.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

/**
 * 프로파일 업데이트 처리
 */
private suspend fun updateProfile(
    viewModel: WebViewModel,
    profile: CurrentProfile,
    initComplete: () -> Unit
) {
    // A missing grade code defaults to OVER_NINETEEN; any other code is mapped through
    // ageRatingFromCode.
    val gradeCode = profile.gradeCode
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
        // A null overAgeYn counts as not over age, so emitFirstUrl handles it.
        if (profile.overAgeYn == true) initComplete()
        else viewModel.emitFirstUrl(initComplete)
    }.onFailure { throwable ->
        TvingLog.e(
            throwable.getStringPrintStackTrace()
        )
        initComplete()
    }
}
