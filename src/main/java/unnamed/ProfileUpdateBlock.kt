package unnamed

import kotlinx.coroutines.CoroutineScope
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace

/**
 * Stores a fetched profile as the selected one (StateMachineLambda2 kind 7, launched in the web
 * view model's scope) in the app preferences the view model reads: number, name, image, token, the grade from its code (none: over nineteen)
 * and the adult-certification expiry, without reloading the page.
 */
class ProfileUpdateBlock(
    val viewModel: ProfileUpdater,
    val profileNo: String,
    val name: String,
    val imageUrl: String,
    val profileToken: String,
    val gradeCode: String?,
    val adultCertifyExpireDate: String,
    val completion: CoroutineContinuation?,
    val kind: Int,
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val grade = if (gradeCode != null) ComposeHelpers.ageRatingFromCode(gradeCode) else AdultGrade.OVER_NINETEEN
        ProfileStore(viewModel.userRepository.local.preferenceStore, viewModel.analyticsTracker).fetchAndSync(profileNo, name, imageUrl, profileToken, grade, adultCertifyExpireDate, false, {})
            .onFailure { TvingLog.e(it.stringPrintStackTrace) }
        return Unit
    }
}
