/*
 * Loads a more-band screen's content from three inputs: an API URL, a sort choice and a next-page
 * key. Setters push values into state flows, and init starts three collectors in viewModelScope
 * that call the use cases through flatMapLatest, so a newer input cancels the request running for
 * an older one. Each result becomes a MoreBandUiState in a fresh UiStateHolder, so whichever
 * pipeline emits last decides the shown state. The sort request reuses the last set URL, and the
 * next-page request reads the band type when its key arrives, so setApiUrl and setBandType need to
 * come first.
 */
package net.cj.cjhv.gs.tving.view.scaleup.more

import af.MoreBandUseCase
import af.NextMoreContentInfoUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ApiResult
import com.ralromex.domain.home.type.BandType
import dp.UiStateHolder
import ep.MoreBandEvent
import ep.MoreBandUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import nm.ScreenType
import unnamed.ContentCategory
import wr.SortType
import zn.toEventFlow

class MoreBandViewModel(
    private val getMoreBandUseCase: MoreBandUseCase,
    private val getNextMoreContentInfoUseCase: NextMoreContentInfoUseCase
) : ViewModel() {

    private var category: ContentCategory = ContentCategory.BAND
    private var bandType = BandType.VOD_BASIC
    /**
     * Starts empty, which keywordFlow filters out, so loadNext fetches nothing until a non-empty
     * key is set.
     */
    private var nextPageKey: String? = ""

    fun getCategory(): ContentCategory = category // 카테고리 구분 조회
    fun getBandType(): BandType = bandType // 밴드타입 조회
    fun getNextPageKey(): String? = nextPageKey // 다음페이지 키를 조회

    fun setCategory(value: ContentCategory) { category = value } // 카테고리 구분 설정
    fun setBandType(value: BandType) { bandType = value } // 밴드 타입 설정
    fun setNextPageKey(value: String?) { nextPageKey = value } // 다음 페이지 키 설정

    // apiUrl 및 다음 페이지 키 상태 관리
    private val apiUrlFlow = MutableStateFlow("")
    /**
     * Holds the last next-page key requested; as a StateFlow it drops a key equal to the current
     * one, so loadNext only fetches after setNextPageKey has changed the key.
     */
    private val keywordFlow = MutableStateFlow("")

    // 현재 apiUrl 값 노출 (다른 flowState 에서 사용)
    private val currentApiUrl: String
        get() = apiUrlFlow.value

    // 정렬타입 상태 관리
    private val sortTypeFlow = MutableStateFlow(SortType.NONE)
    /**
     * NONE is the starting value and never triggers a request; a choice equal to the current one
     * is dropped by the StateFlow.
     */
    val sortTypeState: StateFlow<SortType> = sortTypeFlow.asStateFlow()

    // UI 상태값 통합 관리
    private val uiStateFlow = MutableStateFlow<UiStateHolder>(
        UiStateHolder(MoreBandUiState.Loading)
    )

    private val uiStateState = uiStateFlow.asStateFlow()

    // UI 이벤트 관리
    private val eventChannel = MutableSharedFlow<MoreBandEvent>()
    /**
     * Clicks emitted while nothing collects are lost because replay is 0; the shared upstream
     * stays active for 5 seconds after the last collector leaves.
     */
    val events = eventChannel
        .toEventFlow()
        .shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            replay = 0
        )

    init {
        // apiUrl 에 따라서 밴드 조회
        viewModelScope.launch {
            // Only non-empty URLs fetch, and setting the same URL twice does not refetch since
            // StateFlow skips equal values.
            apiUrlFlow
                .filter { it.isNotEmpty() }
                .flatMapLatest { apiUrl ->
                    // 밴드영역 조회 API 호출
                    getMoreBandUseCase.getMoreBand(apiUrl, ScreenType.getScreenType())
                }
                .collect { result ->
                    val moreBandState = when (result) {
                        is ApiResult.Loading -> MoreBandUiState.Loading
                        is ApiResult.Success -> MoreBandUiState.KeywordSuccess(result.value)
                        is ApiResult.Error -> MoreBandUiState.Error(result.exception)
                    }

                    // 전달값 설정
                    uiStateFlow.emit(
                        UiStateHolder(
                            moreBandUiState = moreBandState
                        )
                    )
                }
        }

        // 정렬타입에 따라서 밴드 조회
        viewModelScope.launch {
            // Uses the URL as it stands when the sort arrives; for example, a sort set before
            // setApiUrl is sent with an empty URL. Going back to NONE and then picking the same
            // sort again fetches again.
            sortTypeFlow
                .filter { it != SortType.NONE } // 기본정렬 제외
                .flatMapLatest { sortType ->
                    getMoreBandUseCase.getMoreBandSorted(
                        currentApiUrl,
                        sortType.code(),
                        ScreenType.getScreenType()
                    )
                }
                .collect { result ->
                    val moreBandState = when (result) {
                        is ApiResult.Loading -> MoreBandUiState.Loading
                        is ApiResult.Success -> MoreBandUiState.SortSuccess(result.value)
                        is ApiResult.Error -> MoreBandUiState.Error(result.exception)
                    }

                    // 전달값 설정
                    uiStateFlow.emit(
                        UiStateHolder(
                            moreBandUiState = moreBandState
                        )
                    )
                }
        }

        // 다음 페이지 키와 화면유형, 밴드타입에 따라서 다음 컨텐츠 조회
        viewModelScope.launch {
            // Loading and Error both map to Idle rather than to Loading or Error, so a failed page
            // load leaves Idle in place of the previous state.
            keywordFlow
                .filter { it.isNotEmpty() }
                .flatMapLatest { key ->
                    // 다음 컨텐츠 조회 API 호출
                    getNextMoreContentInfoUseCase.getNextMoreContent(
                        key,
                        ScreenType.getScreenType(),
                        getBandType(),
                    )
                }
                .collect { result ->

                    val moreBandState = when (result) {
                        is ApiResult.Loading -> MoreBandUiState.Idle
                        is ApiResult.Success -> MoreBandUiState.CategorySuccess(result.value)
                        is ApiResult.Error -> MoreBandUiState.Idle
                    }

                    // 전달값 설정
                    uiStateFlow.emit(
                        UiStateHolder(
                            moreBandUiState = moreBandState
                        )
                    )
                }
        }
    }

    // 다음 페이지 키로 다음 컨텐츠 요청
    fun loadNext() {
        viewModelScope.launch {
            // A null key emits nothing.
            getNextPageKey()?.let { keywordFlow.emit(it) }
        }
    }

    // 이벤트 발급
    fun onClick(event: MoreBandEvent) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    // 전달받은 apiUrl 설정
    fun setApiUrl(apiUrl: String) {
        // Assigning the value is enough; the collector started in init makes the request.
        apiUrlFlow.value = apiUrl
    }

    // 정렬타입 설정
    fun setSortType(sortType: SortType) {
        // Triggers the sorted request in init, unless the value is NONE or equal to the current
        // one.
        sortTypeFlow.value = sortType
    }

    // UI 상태 노출
    val uiStateFlowState = uiStateState
}
