/*
 * Turns search-screen user actions into analytics events and section or detail navigation events.
 * Typed text goes through a one-second debounce into pendingKeyword, and parsed autocomplete
 * responses land in autoCompleteResponse. Whichever of the two arrives second triggers the
 * autocomplete list impression. setKeyword, changeSection and clear reset or replace the shared
 * search context (current keyword, funnel, section, section flag, session id), which later click
 * and impression events copy. Most impression methods wait one second on viewModelScope before
 * reading that context, so calls made within that second change what is sent.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search

import analytics.AnalyticsImpressionEventCollector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.SearchEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import resource.ResourceStrings
import searchcontent.GetSearchContentEvent
import unnamed.AutoCompleteResponse
import searchdata.SearchAutoCompleteParser
import searchdata.SearchFunnel
import searchdata.SearchSection
import searchlog.SearchActionEvent
import searchlog.SearchImpressionEvent
import searchlog.SearchType
import eventsender.SendEvent
import java.security.SecureRandom
import kotlin.math.abs

/**
 * Holds the search analytics state for one screen, and all reporting goes through
 * analyticsImpressionEventCollector or sendEvent.
 */
class SearchEventViewModel constructor(
    private val analyticsImpressionEventCollector: AnalyticsImpressionEventCollector,
    private val searchAutoCompleteParser: SearchAutoCompleteParser,
    private val sendEvent: SendEvent,
    private val getSearchContentEvent: GetSearchContentEvent
) : ViewModel() {
    private val TAG = "SearchEventViewModel"
    /**
     * A StateFlow drops an emission equal to its current value, so emitting the same text again
     * does not restart the debounce or send a second list impression.
     */
    private val keywordFlow = MutableStateFlow("")
    /**
     * When this is non-null, an autocomplete list for that keyword still has to be reported. It is
     * cleared after sending and by clear().
     */
    private var pendingKeyword: String? = null
    private val autoCompleteFlow = MutableStateFlow<AutoCompleteResponse?>(null)
    /**
     * clear() nulls this field but cannot reset autoCompleteFlow, so sendAutoCompleteImpression,
     * which reads the flow, still sees the last emitted response.
     */
    private var autoCompleteResponse: AutoCompleteResponse? = null
    private var currentKeyword: String = ""
    private var searchFunnel: SearchFunnel = SearchFunnel.Idle
    private var sectionFlag: Boolean = false
    private var section: SearchSection = SearchSection.Default
    /**
     * The id is a decimal string built from a random long. It is regenerated by clear() and by a
     * section change, so events from different searches or sections carry different ids.
     */
    private var sessionId: String = generateSessionId()
    /**
     * Maps band name to the index given by putBandRank. A repeated name keeps the last index, and
     * an unknown name yields a null bandRank in events.
     */
    private var bandRanks: MutableMap<String, Int> = mutableMapOf()
    private var keywordList: List<String> = listOf()
    private var recentKeywords: List<String> = listOf()

    init {
        viewModelScope.launch {
            keywordFlow
                .debounce(1000) // 1초 동안 변경이 없는 경우에만 수집
                .collect {
                    // If the response already arrived, this call sends the list now. Otherwise
                    // pendingKeyword waits until the response collector calls
                    // sendAutoCompleteList.
                    pendingKeyword = it
                    sendAutoCompleteList()
                }
        }

        viewModelScope.launch {
            autoCompleteFlow
                .collect {
                    // Null or empty responses are not sent; they clear the stored
                    // autoCompleteResponse so an older result is not paired with a newer keyword.
                    if (it?.items().isNullOrEmpty()) {
                        autoCompleteResponse = null
                        return@collect
                    }

                    autoCompleteResponse = it
                    sendAutoCompleteList()
                }
        }
    }

    /** 세션 아이디 생성 */
    private fun generateSessionId(): String =
        abs(SecureRandom().nextLong()).toString()


    /** 밴드 순위 조회 */
    private fun getBandRank(bandName: String): Int? = bandRanks[bandName]

    /** 자동완성 키워드 노출 사용자 액션 */
    private fun sendAutoCompleteImpression(keyword: String, index: Int) {
        val items = autoCompleteFlow.value?.items() ?: listOf()
        // An index past the end yields an empty target. For example, index 3 with two items sends
        // "".
        val targetAutocomplete = if (items.size > index) items[index].keyword() ?: "" else ""
        analyticsImpressionEventCollector.collectAction(
            SearchActionEvent.Search.AutoCompleteImpression(
                keyword,
                index,
                SearchType.Auto,
                targetAutocomplete
            )
        )
    }

    /** 자동완성 키워드 리스트 노출 시스템 */
    private fun sendAutoCompleteList() {
        // After setKeyword("drama"), currentKeyword is non-empty, so typing reports nothing until
        // clear() or setCurrentKeyword("") empties it.
        if(!pendingKeyword.isNullOrEmpty() && currentKeyword.isEmpty()) {
            /**
             * 입력 중인 키워드가 있고 확정된 검색 키워드가 없을 때만 전송
             */
            autoCompleteResponse?.items()?.let { responseItems ->
                val items = responseItems.map { item -> item.text() ?: "" }
                // pendingKeyword is nulled only after a send, so the second trigger for the same
                // keyword finds it null and sends nothing.
                analyticsImpressionEventCollector.collectImpression(
                    SearchImpressionEvent.Search.AutoCompleteList(
                        items = items,
                        keyword = pendingKeyword ?: "",
                        rank = autoCompleteResponse?.rank() ?: 0
                    )
                )

                // 최종 키워드 입력 후 자동완성 이벤트 초기화
                pendingKeyword = null
            }
        }
    }

    /** 검색 퍼널 별 분기 */
    private fun dispatchFunnel(keyword: String, searchFunnel: SearchFunnel, index: Int) {
        // Idle and any other funnel send no event.
        when(searchFunnel) {
            is SearchFunnel.AutoComplete -> sendAutoCompleteImpression(keyword, index)
            is SearchFunnel.Result,
            is SearchFunnel.Recent,
            is SearchFunnel.Keyword -> sendFunnelEvent(keyword, searchFunnel, index)

            else -> {}
        }
    }

    /** 검색 퍼널별 액션 이벤트 전송 */
    private fun sendFunnelEvent(keyword: String, searchFunnel: SearchFunnel, index: Int) {
        // The previous search type is taken from the funnel: Result gives KeywordList, Recent
        // gives Result, Keyword gives Recent. Any other funnel gives null.
        val beforeSearchType = when(searchFunnel) {
            is SearchFunnel.Result -> SearchType.KeywordList
            is SearchFunnel.Recent -> SearchType.Result
            is SearchFunnel.Keyword -> SearchType.Recent
            else -> null
        }

        analyticsImpressionEventCollector.collectAction(
            SearchActionEvent.Search.FunnelEvent(
                keyword = keyword,
                index = index,
                beforeSearchType = beforeSearchType
            )
        )
    }

    /** 섹션 이벤트 송신하는 함수 */
    private fun sendSectionEvent(name: String) {
        // The name is compared with the localized section titles in order, and a name that matches
        // none of them sends no event.
        when(name) {
            ResourceStrings.getString(null, R.string.scaleup_title_vod) ->
                sendEvent.send(SearchEvent.Vod)
            ResourceStrings.getString(null, R.string.scaleup_title_live_tv) ->
                sendEvent.send(SearchEvent.LiveTv)
            ResourceStrings.getString(null, R.string.scaleup_title_live_channel) ->
                sendEvent.send(SearchEvent.LiveChannel)
            ResourceStrings.getString(null, R.string.scaleup_title_movie) ->
                sendEvent.send(SearchEvent.Movie)
        }
    }

    /**
     * Emitting on viewModelScope only feeds the debounced collector, which reacts after one second
     * with no further input.
     */
    fun emitKeyword(word: String) {
        viewModelScope.launch {
            keywordFlow.emit(word)
        }
    }

    /** 키워드 리스트 조회 */
    fun getKeywordList() = keywordList

    fun resetBandRanks() {
        bandRanks = mutableMapOf()
    }

    /**
     * clear() runs first so the new search starts with a fresh session, section and funnel. The
     * funnel is stored last because clear() would reset it to Idle.
     */
    fun setKeyword(keyword: String, funnel: SearchFunnel, index: Int) {
        clear()
        currentKeyword = keyword
        dispatchFunnel(keyword, funnel, index)

        // 검색 퍼널 정보 저장
        this.searchFunnel = funnel
    }

    /** 밴드 랭킹 정보 저장 */
    fun putBandRank(bandIndex: Int, bandName: String) {
        // Bands re-added under the same name overwrite their earlier rank until resetBandRanks
        // empties the map.
        bandRanks[bandName] = bandIndex
    }

    /** 검색어 클릭시 상세 호출, 상세 Impression */
    fun sendSearchContentEvent(
        bandName: String,
        mediaCode: String?,
        rank: Int?,
        contentTitle: String?,
        categoryName: String?
    ) {
        // The click event reports the last typed text from keywordFlow, while the detail event
        // uses the confirmed currentKeyword, so the two can differ.
        try {
            // A missing media code or rank throws here and is caught below, so neither the click
            // event nor the detail event is sent.
            if(mediaCode == null || rank == null)
                throw Error("media code is $mediaCode or rank is $rank")

            // 검색 결과 클릭 데이터 전송
            analyticsImpressionEventCollector.collectAction(
                SearchActionEvent.Search.SearchResult(
                    keyword = keywordFlow.value,
                    index = rank,
                    sessionId = sessionId,
                    searchFunnel = searchFunnel.label(),
                    sectionFlag = sectionFlag,
                    bandRank = getBandRank(bandName),
                    bandName = bandName,
                    section = section.label(),
                    mediaCode = mediaCode
                )
            )

            // 상세호출
            sendEvent.send(
                getSearchContentEvent(
                    keyword = currentKeyword,
                    mediaCode = mediaCode,
                    contentTitle = contentTitle,
                    categoryName = categoryName
                )
            )
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** 컨텐츠 Impression */
    fun sendDetailImpression(
        mediaCodeList: List<String>,
        bandName: String,
        mediaRankList: List<Int>,
        lastKey: Int
    ) {
        viewModelScope.launch {
            // Context fields such as section, funnel and sessionId are read after the delay, so a
            // clear() or section change within that second shows up in the event.
            delay(1000)
            analyticsImpressionEventCollector.collectImpression(
                SearchImpressionEvent.Search.DetailImpression(
                    keyword = keywordFlow.value,
                    sessionId = sessionId,
                    searchFunnel = searchFunnel.label(),
                    sectionFlag = sectionFlag,
                    bandRank = getBandRank(bandName),
                    bandName = bandName,
                    section = section.label(),
                    lastKey = lastKey,
                    mediaCodeList = mediaCodeList,
                    index = mediaRankList
                )
            )
        }
    }

    /** 컨텐츠 View Impression */
    fun sendDetailLandingImpression(
        firstVisiblePosition: () -> Int?,
        lastVisiblePosition: () -> Int?,
        mediaCodeList: () -> List<String>?,
        bandName: String,
        key: Int
    ) {
        // Both lambdas are evaluated now, before the delay. For example, positions 2 and 5 give
        // index [2, 3, 4, 5], a null first position starts at 0, and two nulls give 0..-1, an
        // empty list.
        val mediaCodeList: List<String> = mediaCodeList() ?: listOf()
        val index = ((firstVisiblePosition() ?: 0)..(lastVisiblePosition() ?: -1)).toList()
        viewModelScope.launch {
            delay(1000)
            analyticsImpressionEventCollector.collectImpression(
                SearchImpressionEvent.Search.DetailImpression(
                    keyword = keywordFlow.value,
                    sessionId = sessionId,
                    searchFunnel = searchFunnel.label(),
                    sectionFlag = sectionFlag,
                    bandRank = getBandRank(bandName),
                    bandName = bandName,
                    section = section.label(),
                    lastKey = key,
                    mediaCodeList = mediaCodeList,
                    index = index
                )
            )
        }
    }

    /** 키워드 리스트 View Impression */
    fun sendKeywordListImpression() {
        clear()
        // clear() first, so the keyword-list view starts a new session with the default section
        // and no confirmed keyword.
        sendLandingImpression(SearchType.KeywordList) { getKeywordList() }
    }

    /** 검색결과 없음: 그 자리에 보이는 최근검색어 View Impression */
    fun notifyEmptyResult() = sendRecentKeywordsImpression()

    /** 최근검색어 View Impression */
    fun sendRecentKeywordsImpression() {
        // The lambda reads recentKeywords after the delay, so a setRecentKeywords call made in
        // that second is what gets reported.
        sendLandingImpression(SearchType.Recent) { recentKeywords }
    }

    fun sendLandingImpression(searchType: SearchType, getKeywords: () -> List<String>) {
        viewModelScope.launch {
            delay(1000)
            // An empty list is not reported at all.
            val content = getKeywords()
            if (content.isNotEmpty()) {
                analyticsImpressionEventCollector.collectImpression(
                    SearchImpressionEvent.Search.LandingImpression(
                        type = searchType,
                        content = content
                    )
                )
            }
        }
    }

    /** 키워드 리스트 세팅 */
    fun setKeywordList(keywords: List<String>) {
        this.keywordList = keywords
    }

    /** 섹션 변경 */
    fun changeSection(newSectionName: String, isFirstSection: Boolean) {
        // The flag and the section event are always applied, even when the section does not
        // change.
        sectionFlag = isFirstSection
        sendSectionEvent(newSectionName)
        // Reselecting the current section keeps its session id.
        if(newSectionName == section.label()) return

        // The session id is renewed before the name is resolved, so a name unknown to fromName
        // still starts a new session but keeps the old section.
        sessionId = generateSessionId()
        SearchSection.fromName(newSectionName)?.let {
            section = it
        }
    }

    /** 최근 검색 키워드 설정 (최대 5개) */
    fun setRecentKeywords(recentKeywords: MutableList<String>?) {
        // Only the first five keywords are kept. Seven entries become five, and null becomes an
        // empty list.
        val keywords = if ((recentKeywords?.size ?: 0) > 5) recentKeywords?.subList(0, 5) else recentKeywords
        this.recentKeywords = keywords ?: listOf()
    }

    /** 검색창 키워드 설정 */
    fun setCurrentKeyword(keyword: String) {
        currentKeyword = keyword
    }

    /** 입력 데이터 초기화 */
    fun clear() {
        // keywordList, recentKeywords, bandRanks and the two flows are not reset here.
        currentKeyword = ""
        pendingKeyword = null
        sectionFlag = false
        searchFunnel = SearchFunnel.Idle
        section = SearchSection.Default
        sessionId = generateSessionId()
        autoCompleteResponse = null
    }

    /** 자동완성 response를 parsing 하여 전달 */
    fun emitAutoCompleteResponse(response: String) {
        viewModelScope.launch {
            // A null parse result is not emitted, so the flow keeps its previous response. An
            // equal response is dropped by the StateFlow, so it does not trigger the collector
            // again.
            val autoCompleteResponse = searchAutoCompleteParser.parse(response)
            autoCompleteResponse?.let { autoCompleteFlow.emit(it) }
        }
    }
    
    fun onError(e: Throwable) {}

    companion object
}
