/*
 * Fetches prerelease feed pages and a badge count through three use cases in viewModelScope and
 * publishes the results as LiveData. A feed request calls the landing-code use case when a code is
 * given and the general one otherwise, and each new request cancels the one before it. A
 * successful feed response sets the new-feeds flag, saves the last access date to app preferences,
 * and posts the feed list wrapped in Event. Non-success responses and null data leave every
 * LiveData unchanged.
 */
package net.cj.cjhv.gs.tving.view.scaleup.prerelease

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ApiResponse
import io.hackle.sdk.common.Event
import feed.PrereleaseFeedsRequest
import feed.PrereleaseFeedsWithLandingCodeRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.data.source.model.main.prerelease.PrereleaseFeed
import unnamed.AppPreference as Preference
import usecase.PrereleaseBadgeCountUseCase
import usecase.PrereleaseFeedsWithLandingCodeUseCase
import usecase.PrereleaseUseCase

class PrereleaseViewModel(
    private val prereleaseUseCase: PrereleaseUseCase,
    private val prereleaseFeedsWithLandingCodeUseCase: PrereleaseFeedsWithLandingCodeUseCase,
    private val prereleaseBadgeCountUseCase: PrereleaseBadgeCountUseCase
) : ViewModel() {

    // 현재 Fetch 중인 Job. 재요청 시 이전 요청 취소를 위해 사용
    private var requestPrereleaseFeedsJob: Job? = null

    /**
     * Resolved on first use, which is the first successful feed response.
     */
    private val preference: Preference by lazy {
        CNApplication.getPreference()
    }

    private val mutableFeeds = MutableLiveData<Event<MutableList<PrereleaseFeed>>>()
    val feeds: LiveData<Event<MutableList<PrereleaseFeed>>>
        get() = mutableFeeds


    /**
     * Holds -1 until a successful badge response replaces it.
     */
    private val mutableBadgeCount = MutableLiveData<Int>(-1)
    val badgeCount: MutableLiveData<Int>
        get() = mutableBadgeCount

    private val mutableHasNewFeeds: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)

    private val hasNewFeeds: LiveData<Boolean> = mutableHasNewFeeds

    /**
     * 프리릴리즈 뱃지 개수 요청
     */
    fun requestPrereleaseBadgeCount(lastDateTime: String) {
        viewModelScope.launch {
            // A count is posted only for ApiResponse.Success; any other response changes nothing.
            prereleaseBadgeCountUseCase.execute(lastDateTime).let { response ->
                if (response is ApiResponse.Success) {
                    mutableBadgeCount.value = response.data!!.result.count
                }
            }
        }
    }

    /**
     * 프리릴리즈 소식 요청
     */
    fun requestPrereleaseFeeds(pageNo: String, pageSize: String, landingCode: String) {
        // Cancelling first keeps an earlier request that is still waiting from posting its page
        // after the newer one.
        requestPrereleaseFeedsJob?.cancel()
        requestPrereleaseFeedsJob = viewModelScope.launch {
            // An empty landingCode such as "" takes the general feed branch; any non-empty code
            // takes the landing-code branch.
            if (landingCode.isNotEmpty()) {
                // 랜딩 코드가 있는 경우
                prereleaseFeedsWithLandingCodeUseCase.execute(
                    PrereleaseFeedsWithLandingCodeRequest(landingCode, pageNo, pageSize)
                ).let { response ->
                    if (response is ApiResponse.Success) {
                        response.data?.let { data ->
                            mutableHasNewFeeds.value = "Y".equals(data.newFlag, true)
                            preference.putString("PREF_LASTACCESS_DATE_PRERELEASE_FEEDS", data.lastAccessDate)
                            data.feedList?.let {
                                // The list is copied into a new mutable list before it is wrapped,
                                // and nothing is posted when feedList is null.
                                mutableFeeds.value = Event(it.toMutableList())
                            }
                        }
                    }
                }
            } else {
                // 전체 소식
                prereleaseUseCase.execute(
                    PrereleaseFeedsRequest(pageNo, pageSize)
                ).let { response ->
                    if (response is ApiResponse.Success) {
                        response.data?.let { data ->
                            mutableHasNewFeeds.value = "Y".equals(data.newFlag, true)
                            preference.putString("PREF_LASTACCESS_DATE_PRERELEASE_FEEDS", data.lastAccessDate)
                            data.feedList?.let {
                                mutableFeeds.value = Event(it.toMutableList())
                            }
                        }
                    }
                }
            }
        }
    }
}
