/*
 * Bundles eight untyped slots that hold Android views, app services or Compose state values,
 * depending on which constructor built the instance. The companion's submitWinnerEntry reads the
 * service layout. It casts userSession to fetch a whitelist value and searches the user's profiles
 * for one whose number matches. It then either logs that profile in through the repository or asks
 * the preferences store to update the profile. Callers must therefore pass an instance built with
 * the internal service constructor, or the casts fail.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout

// Holds eight values whose meaning depends on the constructor that was used.
class WinnerBanner {
    /**
     * Typed Any? so that each constructor can store different kinds of value here, and readers
     * must cast each slot back to the kind their constructor stored.
     */
    val repository: Any?
    val navigator: Any?
    val winnerUseCase: Any?
    val preferences: Any?
    val userSession: Any?
    val submitUseCase: Any?
    val analytics: Any?
    val viewModelHolder: Any?

    constructor(
        layout: ConstraintLayout?,
        repository: ComposeView?,
        navigator: ComposeView?,
        winnerUseCase: AppCompatImageView?,
        preferences: AppCompatImageView?,
        userSession: View?,
        analytics: ProgressBar?,
        submitUseCase: View?,
        viewModelHolder: WebView?
    ) {
        this.repository = repository
        this.navigator = navigator
        this.winnerUseCase = winnerUseCase
        this.preferences = preferences
        this.userSession = userSession
        this.analytics = analytics
        this.submitUseCase = submitUseCase
        this.viewModelHolder = viewModelHolder
    }

    internal constructor(
        repository: AuthRepository?,
        navigator: LocalStore?,
        winnerUseCase: AppDataManager?,
        preferences: LocalStore?,
        userSession: CheckWhiteListUseCase?,
        submitUseCase: WinnerSubmitUseCase?,
        analytics: AnalyticsTracker?,
        viewModelHolder: AuthStateManager
    ) {
        // This is the service layout that submitWinnerEntry expects, and viewModelHolder is the
        // only slot here whose parameter cannot be null.
        this.repository = repository
        this.navigator = navigator
        this.winnerUseCase = winnerUseCase
        this.preferences = preferences
        this.userSession = userSession
        this.submitUseCase = submitUseCase
        this.analytics = analytics
        this.viewModelHolder = viewModelHolder
    }

    constructor() {
        // In the Compose layout, flags start false, scales start at 1.0f, and the offset and
        // colour start at their packed INITIAL values.
        repository = mutableStateOf(false)
        navigator = mutableFloatStateOf(1.0f)
        winnerUseCase = mutableStateOf(false)
        preferences = mutableFloatStateOf(1.0f)
        userSession = mutableStateOf(false)
        submitUseCase = mutableStateOf(PackedOffset(PackedOffset.INITIAL))
        analytics = mutableStateOf(false)
        viewModelHolder = mutableStateOf(PackedColor(PackedColor.INITIAL))
    }

    companion object {
        suspend fun submitWinnerEntry(bannerState: WinnerBanner, clickListener: User2?, onSubmit: (Any?) -> Unit): Unit {
            // Takes the first profile whose number, as a string, equals the whitelist value; for
            // example, profileNo 7 matches "7". A null user, a null profile list or no match
            // yields null.
            val target = clickListener?.profiles?.firstOrNull {
                it?.profileNo.toString() == (bannerState.userSession as CheckWhiteListUseCase).getWhiteList()
            }

            // Matching entry without the "Y" flag: hand it to the repository
            if (target != null && target.profilePwdYn?.equals("Y", ignoreCase = true) != true) {
                // A missing grade code falls back to OVER_NINETEEN. A missing name, image path or
                // token becomes an empty string, and the customer number is read from the stored
                // CUST_NO entry, or empty if that entry is absent.
                val ageRating = target.gradeCode
                (bannerState.repository as AuthRepository).login(
                    userNo = target.profileNo.toString(),
                    userId = target.profileName ?: "",
                    userName = target.profileImagePath ?: "",
                    tvingToken = target.profileToken ?: "",
                    userType = ((bannerState.winnerUseCase as AppDataManager).primary as ProfileStore).preferences
                        .getString("CUST_NO", ""),
                    grade = if (ageRating != null) ComposeHelpers.ageRatingFromCode(ageRating)
                        else AdultGrade.OVER_NINETEEN,
                    adultConfirm = target.adultCertifyExpireDate,
                    notifyComplete = true,
                    onResult = onSubmit,
                    onComplete = AlertCallback(bannerState.analytics as AnalyticsTracker, 10)
                )
                // Returning here keeps a login from also running the updateProfile call below.
                return
            }

            // No matching entry, or the entry is already flagged
            (bannerState.preferences as LocalStore).updateProfile()
        }
    }
}
