/*
 * Turns the app's analytics event objects into Amplitude calls: named track events that carry
 * property maps, and identify calls that set user properties. onEvent is the main path. It sends
 * the device id property once, maps the event to a name with getEventName, and drops events whose
 * name is empty or that repeat a once-per-session event. It then builds properties with
 * buildEventProperties and its put* helpers, attaches the group value held in masterToken and
 * tracks the result. onLoggedIn and onLoggedOut set and clear masterToken and the user id, and
 * clearSentEvents empties the sentEventNames record that onEvent checks. The companion functions
 * touch no instance state, so they map events to names and maps without a collector.
 */
package unnamed

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.GroupIdentifyEvent
import com.amplitude.core.events.Identify
import com.ralromex.logger.TvingLog

/**
 * Amplitude 분석 이벤트를 수집하고 전달하는 클래스입니다.
 * 사용자 로그인/로그아웃, 이벤트 추적, 사용자 속성 설정 등의 기능을 제공합니다.
 * [UserEventCollector], [PropertyCollector], [EventTracker], [Stoppable], [EventCollector] 인터페이스를 구현합니다.
 */
class AmplitudeEventCollector(
    context: Context,
    developerConfiguration: DeveloperConfiguration,
    val deviceIdSource: AppInfoSource,
) : UserEventCollector, PropertyCollector, EventCollector {
    /**
     * Group value attached under the "TVINGORG" key to every event tracked by onEvent. onLoggedIn
     * stores it, onLoggedOut sets it back to null, and onEvent reads it at track time, so an event
     * tracked while logged out carries a null group value rather than no group entry.
     */
    var masterToken: String? = null
    /**
     * Becomes true once setInstallReferrer has run, even when every UTM argument was null or empty
     * and no property was set. Nothing in this class sets it back to false.
     */
    var utmInitialized = false
    /**
     * Guards the one-time device id identify in onEvent. It belongs to this instance and neither
     * onLoggedOut nor clearSentEvents resets it, so within one collector the device id goes out at
     * most once unless other code sets this back to false.
     */
    var deviceIdSent = false

    /**
     * The client is built eagerly with the collector; Amplitude's Android client does its own setup
     * (thread pools, lifecycle callbacks). The enrichment plugin is handed this collector while it
     * is still being constructed, so the plugin must not read collector state when it is added.
     */
    val amplitude: Amplitude = Amplitude(Configuration(API_KEY, context, autocapture = setOf(UiSessions.SESSIONS))).apply {
        // The plugin is added inside apply. It is therefore registered on the client before the
        // amplitude property is assigned, and before later initializers such as sentEventNames
        // have run.
        add(SessionUtmEnrichment(this@AmplitudeEventCollector))
    }

    /**
     * Holds the name of every event that reached the dedupe step in onEvent, not only
     * once-per-session ones. The lookup is by name, so a once-per-session event is also blocked
     * when a different event with the same name, such as another "click_contents_app", came first.
     * The set keeps insertion order and only grows until clearSentEvents.
     */
    val sentEventNames: MutableSet<String> = LinkedHashSet()

    /**
     * A getter with no backing field, so it returns 100 on every read.
     */
    override val priority: Int get() = 100

    /**
     * 설치 참조 정보(UTM)를 사용자 속성으로 설정합니다.
     * 값이 있는 항목마다 현재 값과 최초 값(initial_ 접두사)을 함께 설정합니다.
     *
     * @param utmMedium 캠페인 매체
     * @param utmSource 광고 캠페인 소스
     * @param utmCampaign 캠페인 이름
     * @param utmContent 광고 내용
     * @param utmTerm 키워드/검색어
     */
    override fun setInstallReferrer(
        utmMedium: String?,
        utmSource: String?,
        utmCampaign: String?,
        utmContent: String?,
        utmTerm: String?,
    ) {
        // One Identify gathers all the UTM operations so that they reach the client in a single
        // identify call.
        val identify = Identify()
        // Worked example: utmMedium "email", utmSource null, utmCampaign "" and the rest null.
        // Only the medium entry passes the null-and-empty filter, so the identify holds
        // set("utm_medium", "email") and setOnce("initial_utm_medium", "email"). The other four
        // keys are left as they were on the user rather than cleared.
        mapOf("utm_medium" to utmMedium,
            "utm_source" to utmSource,
            "utm_campaign" to utmCampaign,
            "utm_content" to utmContent,
            "utm_term" to utmTerm).forEach { (paramName, value) ->
            value?.takeIf { it.isNotEmpty() }?.let { property ->
                identify.set(paramName, property)
                // setOnce keeps the first value recorded for the user. A later referrer updates
                // utm_* but leaves initial_* unchanged.
                identify.setOnce("initial_$paramName", property)
            }
        }

        // Sent even when no entry passed the filter, in which case the identify carries no
        // operations.
        amplitude.identify(identify)

        // Set after the identify is handed to the client, whatever the inputs were.
        utmInitialized = true
    }

    /**
     * 분석 이벤트를 전송합니다.
     * 중복 이벤트 방지, 기기 ID 최초 전송, 마스터 토큰 추가 등의 처리를 수행합니다.
     *
     * @param event 전송할 애널리틱스 이벤트
     */
    override fun onEvent(event: Any) {
        // Logs the raw event before any filtering, so dropped and repeated events also show up in
        // the debug log.
        TvingLog.d(LOG_TAG, "called with: event = $event")

        // The device id identify runs before the name check. The first call therefore sends it
        // even if that event is then dropped for an empty name or as a repeat.
        if (!this.deviceIdSent) {
            // deviceIdSource must also be a DeviceInfo for this cast to succeed. The id is sent as
            // the user property "device_id_02" through the map form of identify.
            amplitude.identify(mapOf("device_id_02" to (deviceIdSource as DeviceInfo).getDeviceId()))
            // Flipped only after identify returns. If the identify or the cast throws, the flag
            // stays false and the next event tries again.
            this.deviceIdSent = true
        }

        // Names come from the companion's getEventName. Several inputs map to "": screens with no
        // Amplitude name, web view events aimed at another target, and any object outside the
        // known event groups.
        val eventName = getEventName(event)
        if (eventName.isEmpty()) {
            TvingLog.d(LOG_TAG, "Event name is empty : $event")
            // Returning here also skips the dedupe record, so an unnamed event never enters
            // sentEventNames.
            return
        }

        // Only OncePerSessionEvent instances are deduplicated. Every other event is tracked each
        // time, even when its name is already in the set.
        if (event is OncePerSessionEvent && eventName in sentEventNames) {
            TvingLog.w(LOG_TAG, "Already sent: $eventName")
            return
        }

        // Recorded for every event that gets this far, including repeatable ones. A repeatable
        // event that shares a name with a once-per-session event will block that event later in
        // the session.
        sentEventNames += eventName

        // A new BaseEvent is built for each call, with eventType, eventProperties and groups
        // filled in below.
        val trackEvent: BaseEvent = BaseEvent()
        trackEvent.eventType = eventName
        // Only the Amplitude events (AnalyticsTrackEvent) have a name here.
        trackEvent.eventProperties = buildEventProperties(event as AnalyticsTrackEvent, eventName)
        // A new map on each call holding exactly one entry. When masterToken is null the entry is
        // still present, with a null value.
        trackEvent.groups = LinkedHashMap<String, Any?>().apply {
            put("TVINGORG", masterToken)
        }

        // Logged after the properties are built, so the log shows the same map that is handed to
        // track.
        TvingLog.d(LOG_TAG,
            "Event sent" +
                    ": eventType=${trackEvent.eventType}" +
                    ", eventProperties=${trackEvent.eventProperties}" +
                    ", groups=${trackEvent.groups}")

        // track is the last step. The name was already added to sentEventNames above, so it stays
        // recorded even if the property building or tracking throws after that point.
        amplitude.track(trackEvent)
    }

    /**
     * 사용자 로그인을 처리합니다.
     *
     * @param profileToken 프로필 토큰 (사용자 ID로 설정)
     * @param masterToken 마스터 토큰 (TVINGORG 그룹 값)
     */
    override fun onLoggedIn(profileToken: String?, masterToken: String?) {
        TvingLog.d(LOG_TAG, "called with: profileToken = $profileToken, masterToken = $masterToken")

        // Stored before anything is tracked, so every event sent from here on carries the new
        // token as its group value.
        this.masterToken = masterToken

        // A null profileToken clears the user id, the same effect onLoggedOut has.
        amplitude.setUserId(profileToken)

        // The Identify here is used only for its properties map, which becomes the user properties
        // of the group event below; it is never passed to identify().
        val identify = Identify()
        // The user property is set only for a non-null token. With a null token the identify stays
        // empty and the group event carries no user property operations.
        masterToken?.let { identify.set("TVINGORG", it) }
        // The group identify event goes straight to track. It skips the naming, dedupe and
        // property building that onEvent applies, and it is not recorded in sentEventNames.
        val groupIdentifyEvent: BaseEvent = GroupIdentifyEvent()
        // Worked example: masterToken "abc" gives groups {"TVINGORG": "abc"} and user properties
        // setting "TVINGORG" to "abc". A null token gives groups {"TVINGORG": null} and empty user
        // properties.
        groupIdentifyEvent.groups = mutableMapOf("TVINGORG" to masterToken)
        groupIdentifyEvent.userProperties = identify.properties
        // setUserId was called above, so this event is tracked after the user id has already
        // changed.
        amplitude.track(groupIdentifyEvent)
    }

    /**
     * 사용자 로그아웃을 처리합니다.
     * 마스터 토큰 삭제, 사용자 ID 초기화 등의 처리를 수행합니다.
     */
    override fun onLoggedOut() {
        TvingLog.d(LOG_TAG, "called")

        // Cleared first, so any event tracked after this call has a null group value.
        masterToken = null

        // Only the user id and the token are cleared. sentEventNames, deviceIdSent and
        // utmInitialized keep their values across a logout.
        amplitude.setUserId(null)
    }

    /**
     * 로그인 상태를 설정합니다.
     *
     * @param loggedIn 로그인 여부
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        TvingLog.d(LOG_TAG, "called with: loggedIn = $loggedIn")

        // The value is the text booleanParameterValue returns for the flag, uppercased, and it is
        // sent as the user property "login_aos_yn" through the map form of identify.
        amplitude.identify(mapOf("login_aos_yn" to booleanParameterValue(loggedIn).uppercase()))
    }

    /**
     * 푸시 알림 설정 상태를 설정합니다.
     *
     * @param settings 푸시 알림 설정 객체
     */
    override fun setPushSettings(settings: PushSettings) {
        TvingLog.d(LOG_TAG, "called with: settings = $settings")

        // Uses the same three-part string as getPushSettingsValue, uppercased here before it is
        // sent as "push_aos_yn". The MyServiceAlarmClick event property in buildEventProperties
        // uses the same helper without uppercasing.
        amplitude.identify(mapOf("push_aos_yn" to getPushSettingsValue(settings).uppercase()))
    }

    /**
     * 전송한 이벤트 이름 기록을 비웁니다.
     */
    override fun clearSentEvents() {
        TvingLog.d(LOG_TAG, "called")

        // Emptying the set lets every once-per-session event be sent again. It does not reset
        // deviceIdSent, so the device id identify is not repeated.
        sentEventNames.clear()
    }

    companion object {
        private const val LOG_TAG = "AmplitudeEventCollector"

        /** The app's Amplitude key is not in the tree; the client is built with this placeholder. */
        private const val API_KEY = "amplitude-api-key"

        /**
         * Builds the property map for one event in three steps. First a home_type taken from the
         * event's current screen, then the fields chosen by the event's type in a single when,
         * then, for "click_contents_app" events only, any default keys still missing. Being a
         * LinkedHashMap, the result keeps keys in the order they were first put. eventName only
         * decides the defaults step; the type branches look at the event alone. Most values go
         * through AnalyticsParams helpers, and the final flag each putParamValue call receives is
         * passed per key.
         */
        @JvmStatic
        fun buildEventProperties(
            event: AnalyticsTrackEvent,
            eventName: String,
        ): LinkedHashMap<String, Any?> {
            val eventProperties = LinkedHashMap<String, Any?>()
            // Written for every event before the type branch. A branch that puts home_type again,
            // as LoginCompleteTvEvent and ScheduleMoreViewEnter do, writes the same key a second
            // time, and any change in value comes from that second write.
            AnalyticsParams.putParamValue(eventProperties, "home_type", event.currentScreen().name, true)

            // Kotlin's when takes the first matching branch. Each group below is therefore handled
            // by exactly one branch, and an event type that matches none adds nothing beyond
            // home_type and the defaults step.
            when (event) {
                is LoginCompleteTvEvent -> {
                    // login_type goes through putParam while the other fields use putParamValue
                    // with a flag. service_type and purchase_code are the fixed string "NONE" for
                    // every login-complete event.
                    AnalyticsParams.putParam(eventProperties, "login_type", event.loginType)
                    AnalyticsParams.putParamValue(eventProperties, "home_type", event.homeType, true)
                    AnalyticsParams.putParamValue(eventProperties, "authgate_trigger", event.authgateTrigger, true)
                    AnalyticsParams.putParamValue(eventProperties, "is_login_gate", event.isLoginGate, true)
                    AnalyticsParams.putParamValue(eventProperties, "is_subscription_gate", event.isSubscriptionGate, true)
                    AnalyticsParams.putParamValue(eventProperties, "program_code", event.programCode, true)
                    AnalyticsParams.putParamValue(eventProperties, "program_title", event.programTitle, false)
                    // These two constants are written for every login-complete event, whatever the
                    // event holds.
                    AnalyticsParams.putParamValue(eventProperties, "service_type", "NONE", true)
                    AnalyticsParams.putParamValue(eventProperties, "purchase_code", "NONE", true)
                }

                is EnterScreenEvent -> {
                    // Only entry to the shorts screen adds a property. Every other screen entry
                    // keeps just home_type.
                    if (event.screen == ShortsScreen) {
                        // The literal "shorts" matches the service_type value that
                        // putShortsProperties writes for shorts events.
                        AnalyticsParams.putParam(eventProperties, "service_type", "shorts")
                    }
                }

                is AccountMismatchEvent -> when (event) {
                    is AccountMismatchEnter -> {}
                    is AccountMismatchClick ->
                        AnalyticsParams.putParam(eventProperties, "type", booleanParameterValue(event.confirmed))
                }

                is SignupFlowEvent -> {}

                is ContinueEvent -> {
                    // image_cd is put with a null value before the media fields are added. How a
                    // null is stored is left to putParam.
                    AnalyticsParams.putParam(eventProperties, "image_cd", null)
                    // putMediaParams fills the common media fields from the event's content
                    // object; many branches below reuse it.
                    AnalyticsParams.putMediaParams(eventProperties, event.content)
                }

                is BandMoreViewClick -> {
                    // The model's arguments are positional, so any change has to count to the
                    // right slot. Only the screen, menu referrer, band type, rank, name, code,
                    // model and A/B test group come from the event. BandType.BAND and the true
                    // flag are fixed, and the last two arguments are 0.
                    AnalyticsParams.putRankingLogParams(eventProperties,
                        RemoteConfig(event.screen, event.menuReferrer, BandType.BAND, true, null, null,
                            event.bandType, event.bandRank, null, event.bandName, event.bandCode, null, null,
                            event.bandModel, event.abtestGroup, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, 0, 0),
                        AnalyticsParams.searchParamKeys)
                    // band_sequence repeats bandRank, which is also passed inside the model above.
                    AnalyticsParams.putIntOrDefault(eventProperties, "band_sequence", event.bandRank)
                }

                is ContentsDetailEvent -> when (event) {
                    is ContentsDetailEnter -> {
                        // Detail entry writes the media fields, then two derived values: pricing
                        // type from priceType and productType, and consume type.
                        val content = event.content
                        AnalyticsParams.putMediaParams(eventProperties, content)
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type",
                            contentsPricingType(content.priceType, content.productType), true)
                        // contents_consume_type is "TVOD" only when textEquals matches consumeType
                        // against "single"; otherwise it is "NONE". HistoryContentsClick derives
                        // the same key from purchaseType through contentsConsumeType instead.
                        AnalyticsParams.putParamValue(eventProperties, "contents_consume_type",
                            if (textEquals(content.consumeType, "single")) "TVOD" else "NONE", true)
                    }

                    is ContentsWishClick -> {
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                        // wish_type is "WISH" when wished is true and "UNWISH" when it is false.
                        AnalyticsParams.putParamValue(eventProperties, "wish_type",
                            if (event.wished) "WISH" else "UNWISH", false)
                    }

                    is TvingTalkClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is FanTalkClick -> {
                        val content = event.content
                        AnalyticsParams.putMediaParams(eventProperties, content)
                        // program_title comes from the content object and is written after the
                        // media fields.
                        AnalyticsParams.putParamValue(eventProperties, "program_title", content.programTitle, false)
                    }

                    is ContentsShareClick -> {
                        // shared_channel is put with a null value before the media fields.
                        AnalyticsParams.putParam(eventProperties, "shared_channel", null)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is ContentsClick -> {
                        val content = event.content
                        // Same pricing derivation as detail entry, without the consume type.
                        AnalyticsParams.putMediaParams(eventProperties, content)
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type",
                            contentsPricingType(content.priceType, content.productType), true)
                    }

                    is ContentsDownloadClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is PlayContinueClick -> AnalyticsParams.putParam(eventProperties, "play_continue_yn",
                        booleanParameterValue(event.playContinue))

                    is SeasonInfoClick -> AnalyticsParams.putParam(eventProperties, "season_info", event.seasonInfo)

                    is BandContentsClick -> {
                        // Band clicks carry no content object. Only the band name and a pricing
                        // type derived from the event's priceType with no product type are added.
                        AnalyticsParams.putParam(eventProperties, "band_name", event.bandName)
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type",
                            contentsPricingType(event.priceType, null), true)
                    }

                    is RankContentsClick -> {
                        AnalyticsParams.putParam(eventProperties, "band_name", event.bandName)
                        // band_rank is the constant 1 for every rank click; the clicked item's own
                        // position goes into clk_rank below.
                        AnalyticsParams.putIntOrDefault(eventProperties, "band_rank", 1)
                        AnalyticsParams.putParamValue(eventProperties, "clk_code", event.clkCode, false)
                        AnalyticsParams.putParamValue(eventProperties, "clk_title", event.clkTitle, false)
                        AnalyticsParams.putIntOrDefault(eventProperties, "clk_rank", event.clkRank)
                        // is_more is fixed to false for rank clicks.
                        AnalyticsParams.putParamValue(eventProperties, "is_more", false, true)
                        AnalyticsParams.putParamValue(eventProperties, "mediatype", event.mediaType, false)
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type",
                            contentsPricingType(event.priceType, null), true)
                    }

                    is RecommendContentsClick -> {
                        AnalyticsParams.putParam(eventProperties, "band_name", event.bandName)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                        // contents_pricing_type is put with a null value here, unlike the other
                        // content clicks, which derive it.
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type", null, true)
                    }

                    is RelatedContentsClick -> {
                        val content = event.content
                        // Related clicks add the band name before the media fields, then a pricing
                        // type derived from the content.
                        AnalyticsParams.putParam(eventProperties, "band_name", event.bandName)
                        AnalyticsParams.putMediaParams(eventProperties, content)
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type",
                            contentsPricingType(content.priceType, content.productType), true)
                    }

                    is ContentsDescriptionClick -> addPlayerProperties(eventProperties, event.content,
                        event.genreCode, event.genreName, event.programTitle)

                    is ContentsKeywordClick -> {
                        // Keyword clicks write the same player fields as description clicks, then
                        // the two keyword fields.
                        addPlayerProperties(eventProperties, event.content, event.genreCode, event.genreName,
                            event.programTitle)
                        AnalyticsParams.putParamValue(eventProperties, "keyword_category", event.keywordCategory, false)
                        AnalyticsParams.putParamValue(eventProperties, "keyword_value", event.keywordValue, false)
                    }

                    // These objects carry no data and are matched by equality, so their events
                    // keep only home_type plus whatever the defaults step adds.
                    RecentOrderClick, EpisodeTabClick, RecommendTabClick, ClipTabClick, ShortsTabClick,
                    AdultIdentificationPopupClick, IdentificationEnterClick, IdentificationCompleteEnter,
                    PixelNoPermissionAlertClick, DetailSubscriptionClick -> {}
                }

                is RatingEvent -> {
                    // Fields shared by both rating events come first: entry point, media type and
                    // the content's program and media codes and title.
                    AnalyticsParams.putParam(eventProperties, "entry_point", event.entryPoint.value)
                    val content = event.content
                    AnalyticsParams.putParam(eventProperties, "media_type", content.mediaType)
                    AnalyticsParams.putParamValue(eventProperties, "program_code", content.programCode, false)
                    AnalyticsParams.putParamValue(eventProperties, "program_title", content.programTitle, false)
                    AnalyticsParams.putParamValue(eventProperties, "media_code", content.mediaCode, false)

                    when (event) {
                        is RatingClick -> {
                            // A click adds the action, the new rating and the previous rating.
                            AnalyticsParams.putParamValue(eventProperties, "action", event.action.value, false)
                            AnalyticsParams.putParamValue(eventProperties, "rating_value", event.ratingValue, false)
                            AnalyticsParams.putParamValue(eventProperties, "prev_rating_value", event.prevRatingValue, false)
                        }

                        is RatingImpression -> {
                            AnalyticsParams.putParamValue(eventProperties, "has_rating", event.hasRating, false)
                            AnalyticsParams.putParamValue(eventProperties, "is_eligible", event.isEligible, false)
                            // Any non-null reason is reported as "GUEST"; the reason's own value
                            // is not sent. A null reason writes a null value.
                            AnalyticsParams.putParamValue(eventProperties, "ineligible_reason",
                                if (event.ineligibleReason != null) "GUEST" else null, false)
                        }
                    }
                }

                is PlayerAnalyticsEvent -> when (event) {
                    is PlayerContentsPlay ->
                        AnalyticsParams.putHomeParams(eventProperties, playerContentsPlayProperties(event))

                    is PipClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is CurtainCallClick -> {
                        // Curtain-call clicks write the content fields one by one rather than
                        // through putMediaParams.
                        val content = event.content
                        AnalyticsParams.putParam(eventProperties, "media_type", content.mediaType)
                        AnalyticsParams.putParamValue(eventProperties, "channel_code", content.channelCode, true)
                        AnalyticsParams.putParamValue(eventProperties, "channel_name", content.channelName, false)
                        AnalyticsParams.putParamValue(eventProperties, "program_code", content.programCode, true)
                        AnalyticsParams.putParamValue(eventProperties, "media_code", content.mediaCode, true)
                        AnalyticsParams.putParamValue(eventProperties, "program_title", content.programTitle, false)
                        AnalyticsParams.putParamValue(eventProperties, "genre_code", content.genreCode, true)
                        AnalyticsParams.putParamValue(eventProperties, "genre_name", content.genreName, false)
                    }

                    is SubtitleAudioClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is SubtitleClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is AudioClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is SubtitleDetailClick -> {
                        // Subtitle, size and audio detail clicks each add their chosen value
                        // before the media fields.
                        AnalyticsParams.putParam(eventProperties, "subtitle", event.subtitle)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is SubtitleSizeClick -> {
                        AnalyticsParams.putParam(eventProperties, "size", event.size)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is AudioDetailClick -> {
                        AnalyticsParams.putParam(eventProperties, "audio", event.audio)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is PlayAllView -> {
                        // type is "avod" when isAvod is true and "normal" otherwise.
                        AnalyticsParams.putParam(eventProperties, "type", if (event.isAvod) "avod" else "normal")
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is EpisodeListClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is EpisodeListDetailClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is PlayerTvingTalkClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is AllChannelClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is SkipOpeningClick -> AnalyticsParams.putProgramParams(eventProperties, event.content)
                    is SkipOpeningMidClick -> AnalyticsParams.putProgramParams(eventProperties, event.content)
                    is NextEpisodeMenuClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is AdMoreClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is AdSkipClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is BingePlayOffClick -> AnalyticsParams.putParam(eventProperties, "play_continue_yn",
                        booleanParameterValue(event.bingePlay))

                    is MultiViewIconClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is MultiViewClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is MultiViewWatchClick -> {
                        // watch_count goes through putParam while focus goes through putParamValue
                        // with a false flag.
                        AnalyticsParams.putParam(eventProperties, "watch_count", event.watchCount)
                        AnalyticsParams.putParamValue(eventProperties, "focus", event.focus, false)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is PlayerGoalIconClick -> putGoalProperties(eventProperties, event.content, event.gameCode)
                    is ContentsGoalClick -> putGoalProperties(eventProperties, event.content, event.gameCode)

                    is UpsellingClick -> {
                        // type comes from upsellingType(), which does not look at the event.
                        // move_yn carries the event's own moveToUpselling flag.
                        AnalyticsParams.putParam(eventProperties, "type", upsellingType())
                        AnalyticsParams.putParamValue(eventProperties, "move_yn",
                            booleanParameterValue(event.moveToUpselling), false)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    // These objects carry no data, so only home_type is sent for them.
                    PlayerChromecastClick, LockClick, UnlockClick, DragClick, DoubleTabClick, LightClick -> {}

                    is ProgressBarClick -> AnalyticsParams.putParam(eventProperties, "mediatype", event.mediaType)
                }

                is BottomMenuBandEvent -> {
                    // Fields shared by both bottom-menu events come first. menu_referrer is the
                    // literal "bottomMenu", the same value the models below receive as their
                    // second argument, and band_model is put with a null value.
                    AnalyticsParams.putParam(eventProperties, "menu_referrer", "bottomMenu")
                    AnalyticsParams.putParamValue(eventProperties, "event_type", event.eventType.code, true)
                    AnalyticsParams.putParamValue(eventProperties, "is_more", false, true)
                    AnalyticsParams.putParamValue(eventProperties, "band_type", event.bandType, true)
                    AnalyticsParams.putIntOrDefault(eventProperties, "band_rank", event.bandRank)
                    AnalyticsParams.putParamValue(eventProperties, "band_name", event.bandName, true)
                    AnalyticsParams.putParamValue(eventProperties, "band_code", event.bandCode, false)
                    AnalyticsParams.putParamValue(eventProperties, "band_model", null, false)
                    AnalyticsParams.putParamValue(eventProperties, "abtest_group", event.abtestGroup, false)
                    AnalyticsParams.putParamValue(eventProperties, "sch_type", event.schType, true)
                    AnalyticsParams.putParamValue(eventProperties, "sch_funnel", event.schFunnel, true)
                    AnalyticsParams.putParamValue(eventProperties, "sch_keyword", event.schKeyword, false)
                    AnalyticsParams.putParamValue(eventProperties, "sch_keyword_set_name", event.schKeywordSetName, false)
                    AnalyticsParams.putParamValue(eventProperties, "sch_model", event.schModel, false)
                    AnalyticsParams.putParamValue(eventProperties, "sch_rec_model", event.schRecModel, false)
                    AnalyticsParams.putParamValue(eventProperties, "sch_collection", event.schCollection, false)

                    // The click builds a RemoteConfig with single-item contents fields such as
                    // contentsRank and contentsCode. The impression builds a ContentDetailModel
                    // with the list forms such as contentsRanks and contentsCodes. Both end with
                    // 0, 0.
                    when (event) {
                        is BottomMenuContentsClick -> AnalyticsParams.putLogParams(eventProperties,
                            RemoteConfig(event.screen, "bottomMenu", event.eventType, false, null, null,
                                event.bandType, event.bandRank, event.bandSize, event.bandName, event.bandCode,
                                event.bandSubCode, event.contentsType, null, event.abtestGroup, null, null, null,
                                null, null, null, event.schType, event.schFunnel, event.schKeyword,
                                event.schKeywordSetName, event.schModel, event.schRecModel, event.schCollection,
                                null, null, null, event.contentsRank, event.contentsCode, event.contentsTitle, null,
                                event.contentsChannel, event.contentsGenre, event.contentsMediaType,
                                contentsPricingType(event.priceType, event.productType),
                                contentsConsumeType(event.purchaseType), 0, 0))

                        is BottomMenuImpression -> AnalyticsParams.putLogParams(eventProperties,
                            ContentDetailModel(event.screen, "bottomMenu", event.eventType, false, null, null,
                                event.bandType, event.bandRank, event.bandSize, event.bandName, event.bandCode,
                                event.bandSubCode, event.contentsType, null, event.abtestGroup, null, null, null,
                                null, null, null, event.schType, event.schFunnel, event.schKeyword,
                                event.schKeywordSetName, event.schModel, event.schRecModel, event.schCollection,
                                null, null, event.contentsRanks, event.contentsCodes, event.contentsTitles, null,
                                event.contentsImages, event.contentsChannels, event.contentsGenres,
                                event.contentsMediaTypes, null, null, event.contentsPricingTypes, 0, 0))
                    }
                }

                is LiveMenuEvent -> {
                    // Every live-menu event writes menu_referrer, event_type from the type's code
                    // and is_more before its subtype fields.
                    AnalyticsParams.putParam(eventProperties, "menu_referrer", event.menuReferrer)
                    AnalyticsParams.putParamValue(eventProperties, "event_type", event.eventType.code, true)
                    AnalyticsParams.putParamValue(eventProperties, "is_more", event.isMore, true)

                    // Several subtypes repeat the same menu and category keys; only the bookmark
                    // click adds is_more_view and is_bookmarked.
                    when (event) {
                        is RelatedContentClick -> {
                            AnalyticsParams.putParamValue(eventProperties, "section_order", event.sectionOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_code", event.clkCode, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_title", event.clkTitle, false)
                        }

                        is LiveShareClick -> {
                            AnalyticsParams.putParamValue(eventProperties, "menu_name", event.menuName, true)
                            AnalyticsParams.putParamValue(eventProperties, "menu_order", event.menuOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "category_name", event.categoryName, true)
                            AnalyticsParams.putParamValue(eventProperties, "category_order", event.categoryOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "view_type", event.viewType, true)
                            AnalyticsParams.putParamValue(eventProperties, "clk_code", event.clkCode, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_title", event.clkTitle, false)
                        }

                        is LiveScheduleClick -> {
                            AnalyticsParams.putParamValue(eventProperties, "menu_name", event.menuName, true)
                            AnalyticsParams.putParamValue(eventProperties, "menu_order", event.menuOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "category_name", event.categoryName, true)
                            AnalyticsParams.putParamValue(eventProperties, "category_order", event.categoryOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "view_type", event.viewType, true)
                        }

                        is NextScheduleClick -> {
                            AnalyticsParams.putParamValue(eventProperties, "clk_code", event.clkCode, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_title", event.clkTitle, false)
                        }

                        is DetailScheduleClick -> {
                            AnalyticsParams.putParamValue(eventProperties, "schedule_referrer", event.scheduleReferrer, false)
                            AnalyticsParams.putParamValue(eventProperties, "schedule_type", event.scheduleType, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_code", event.clkCode, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_title", event.clkTitle, false)
                        }

                        is ContentsBookmarkClick -> {
                            AnalyticsParams.putParamValue(eventProperties, "menu_name", event.menuName, true)
                            AnalyticsParams.putParamValue(eventProperties, "menu_order", event.menuOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "category_name", event.categoryName, true)
                            AnalyticsParams.putParamValue(eventProperties, "category_order", event.categoryOrder, false)
                            AnalyticsParams.putParamValue(eventProperties, "view_type", event.viewType, true)
                            AnalyticsParams.putParamValue(eventProperties, "is_more_view", event.isMoreView, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_code", event.clkCode, false)
                            AnalyticsParams.putParamValue(eventProperties, "clk_title", event.clkTitle, false)
                            AnalyticsParams.putParamValue(eventProperties, "is_bookmarked", event.isBookmarked, false)
                        }

                        is LiveContentsClick ->
                            AnalyticsParams.putLogParams(eventProperties, liveContentsClickProperties(event))

                        is LiveBandContentsClick ->
                            AnalyticsParams.putLogParams(eventProperties, liveBandContentsClickProperties(event))

                        is LiveImpression -> AnalyticsParams.putLogParams(eventProperties,
                            ContentDetailModel(event.screen, event.menuReferrer, event.eventType, event.isMore,
                                null, null, event.bandType, event.bandRank, null, event.bandName, event.bandCode,
                                null, event.contentsType, event.bandModel, event.abtestGroup, event.sectionOrder,
                                event.menuName, event.menuOrder, event.categoryName, event.categoryOrder,
                                event.viewType, null, null, null, null, null, null, null, null, null,
                                event.contentsRanks, event.contentsCodes, event.contentsTitles, null, null, null,
                                event.contentsGenres, event.contentsMediaTypes, null, null,
                                event.contentsPricingTypes, 0, 0))
                    }
                }

                is DownloadAnalyticsEvent -> when (event) {
                    is DownloadListContentsClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is DownloadPlayClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is DownloadRestartClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is DownloadCancelClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is DownloadDeleteClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is DownloadPauseClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    is DownloadExtensionClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)

                    is DownloadErrorClick -> {
                        // Error clicks add the error message after the media fields.
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                        AnalyticsParams.putParamValue(eventProperties, "error_message", event.errorMessage, false)
                    }

                    is DownloadCompleteClick -> AnalyticsParams.putMediaParams(eventProperties, event.content)
                    // The recommend click is an object with no data and adds nothing here.
                    DownloadRecommendClick -> {}
                }

                is HistoryEvent -> when (event) {
                    is HistoryContentsClick -> {
                        // History content clicks derive both pricing type and consume type, the
                        // latter through contentsConsumeType on purchaseType.
                        val content = event.content
                        AnalyticsParams.putMediaParams(eventProperties, content)
                        AnalyticsParams.putParamValue(eventProperties, "contents_pricing_type",
                            contentsPricingType(content.priceType, content.productType), true)
                        AnalyticsParams.putParamValue(eventProperties, "contents_consume_type",
                            contentsConsumeType(content.purchaseType), true)
                    }

                    is HistoryWishClick -> {
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                        // Same WISH/UNWISH mapping as ContentsWishClick.
                        AnalyticsParams.putParamValue(eventProperties, "wish_type",
                            if (event.wished) "WISH" else "UNWISH", true)
                    }

                    is HistoryShareClick -> {
                        AnalyticsParams.putParam(eventProperties, "shared_channel", null)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    is HistoryMoreViewClick -> {
                        // Only the screen comes from the event; every other model slot is null
                        // except the trailing 0, 0.
                        AnalyticsParams.putRankingLogParams(eventProperties,
                            RemoteConfig(event.screen, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, 0, 0),
                            AnalyticsParams.searchParamKeys)
                        // band_sequence is a fixed -1, because this event carries no rank.
                        AnalyticsParams.putIntOrDefault(eventProperties, "band_sequence", -1)
                    }

                    // The download-history click is an object with no data and adds nothing here.
                    DownloadHistoryClick -> {}
                }

                is MyPageEvent -> when (event) {
                    is MyServiceAlarmClick -> AnalyticsParams.putParam(eventProperties, "push_aos_yn",
                        getPushSettingsValue(event.pushSettings))

                    is MyNetworkSettingClick -> AnalyticsParams.putParam(eventProperties, "setting_yn",
                        booleanParameterValue(event.enabled))

                    is MyLivePreviewSettingClick -> AnalyticsParams.putParam(eventProperties, "setting_yn",
                        booleanParameterValue(event.enabled))

                    is MyWifiDownloadClick -> AnalyticsParams.putParam(eventProperties, "setting_yn",
                        booleanParameterValue(event.enabled))

                    // These objects carry no data, so their events keep only home_type and, for
                    // MyContentsClick, the click_contents_app defaults.
                    MySettingClick, MySubscriptionClick, MyManageSubscriptionClick, MyCashClick,
                    MySubscriptionEnter, MyInquiryHistoryClick, MyInformationEditClick, MyAnnouncementClick,
                    MyEventClick, MyHelpClick, MyLogoutClick, MyReturnClick, MyReturnOneClick, MyDownloadClick,
                    MyAddProfileClick, MyAddAccountClick, MyFaqClick, MyPersonalRequestClick,
                    MyCancelNextPayClick, MyRequestHistoryClick, MyPolicyClick, MyLoginListClick,
                    MyReservationAlarmClick, MyLikeAlarmClick, MyContentsClick -> {}
                }

                is ShareClickEvent -> AnalyticsParams.putParam(eventProperties, "title_name", event.titleName)

                is NativePopupEvent -> putNativePopupProperties(eventProperties, event)

                is DarkAgreeEvent -> DarkAgreeEvent.putEventProperties(eventProperties, event)

                is WidgetEvent -> when (event) {
                    is WidgetContentsClick -> {
                        // band_type is fixed to "VOD_BASIC" for every widget click.
                        AnalyticsParams.putParam(eventProperties, "band_type", "VOD_BASIC")
                        AnalyticsParams.putIntOrDefault(eventProperties, "contents_sequence", event.contentsSequence)
                        AnalyticsParams.putMediaParams(eventProperties, event.content)
                    }

                    // Widget install, delete and refresh are objects with no data.
                    WidgetInstall, WidgetDelete, WidgetRefreshClick -> {}
                }

                // A data-free object, matched by equality.
                ChromecastClick -> {}

                is SpecialEnterEvent -> AnalyticsParams.putParamValue(eventProperties, "enter_code", event.enterCode, false)

                is VoteEvent -> putVoteProperties(eventProperties, event)

                is ScheduleBandEvent -> putScheduleProperties(eventProperties, event)

                is ShortsEvent -> putShortsProperties(eventProperties, event)

                is LogoClickEvent -> AnalyticsParams.putParamValue(eventProperties, "event_logo_yn",
                    booleanParameterValue(event.eventLogo), false)

                is ChannelClickEvent -> AnalyticsParams.putParamValue(eventProperties, "channel_name",
                    event.channelName, false)

                is ShortDramaEvent -> putShortDramaProperties(eventProperties, event)

                is BannerImpressionEvent ->
                    AnalyticsParams.putLogParams(eventProperties, bannerImpressionProperties(event))

                is ContentsRowClickEvent ->
                    AnalyticsParams.putLogParams(eventProperties, contentsRowClickProperties(event))

                is SplashAdAnalyticsEvent -> putSplashAdProperties(eventProperties, event)

                is LiveCommerceClick -> putLiveCommerceProperties(eventProperties, event)

                is WebViewEvent -> putWebViewProperties(eventProperties, event)
            }

            // 콘텐츠 클릭 이벤트에는 빠진 기본 속성을 채워 넣습니다.
            if (eventName == "click_contents_app" && event !is WebViewEvent) {
                // For "click_contents_app" events other than web view events, each key of
                // AnalyticsParams.defaultParams that the branch did not write is copied in with
                // its default. Keys already present keep the branch's value, even a null one. For
                // example, a MyContentsClick gets every default key except home_type.
                for ((key, value) in AnalyticsParams.defaultParams) {
                    if (!eventProperties.containsKey(key)) {
                        eventProperties[key] = value
                    }
                }
            }

            // The caller receives a new map on each call; onEvent assigns it to the tracked event.
            return eventProperties
        }

        /**
         * Maps an event object to its Amplitude event name, first by event group and then by the
         * subtype inside each group. An empty string means the event has no name here and onEvent
         * drops it. Different events can share one name, for example click_contents_app, imp_app
         * and click_share_app, and the once-per-session check in onEvent treats such events as the
         * same.
         */
        @JvmStatic
        fun getEventName(event: Any): String = when (event) {
            is AccountMismatchEvent -> when (event) {
                is AccountMismatchEnter -> "enter_alert_account_mismatch_app"
                is AccountMismatchClick -> "click_alert_account_mismatch_app"
            }

            is LoginCompleteTvEvent -> "enter_login_complete_tv_app"

            is EnterScreenEvent -> when (event.screen) {
                // Screen entry events are named from the entered screen alone; the event's other
                // fields play no part.
                OnboardingScreen -> "enter_onboarding_app"
                SelectLoginTypeScreen -> "enter_select_login_type_app"
                LoginScreen -> "enter_login_app"
                SignupScreen -> "enter_signup_app"
                HomeScreen -> "enter_home_app"
                EntertainmentScreen -> "enter_entertainment_app"
                SeriesScreen -> "enter_series_app"
                MovieScreen -> "enter_movie_app"
                LiveScreen -> "enter_live_app"
                MoreViewScreen -> "enter_more_view_app"
                BannerListScreen -> "enter_banner_list_app"
                // Screens mapped to "" are not sent on entry; CategoryScreen is the first of
                // these.
                CategoryScreen -> ""
                AnimationScreen -> "enter_animation_app"
                DramaScreen -> "enter_drama_app"
                NewsScreen -> "enter_news_app"
                SportsScreen -> "enter_sports_app"
                BandScreen -> ""
                IdentificationScreen -> "enter_identification_app"
                ProfileScreen -> ""
                SearchScreen -> "enter_search_app"
                // LiveTvScreen shares its name with LiveScreen, so the two entries cannot be told
                // apart by name.
                LiveTvScreen -> "enter_live_app"
                TvScheduleScreen -> ""
                TvScreen -> "enter_tv_app"
                ChannelScreen -> "enter_channel_app"
                ChannelDetailScreen -> ""
                DownloadScreen -> "enter_download_app"
                // Entry to SessionStartScreen is reported as a session start rather than as an
                // enter_ event.
                SessionStartScreen -> "start_session_tving_app"
                HistoryScreen -> "enter_history_app"
                WatchHistoryScreen -> "enter_watch_history_app"
                PurchaseHistoryScreen -> "enter_purchase_history_app"
                WishHistoryScreen -> "enter_wish_history_app"
                RequestHistoryScreen, AlarmHistoryScreen -> ""
                MyScreen -> "enter_my_app"
                MyCashScreen, MySubscriptionScreen, MySettingsScreen -> ""
                EditProfileScreen -> "enter_edit_profile_app"
                WebViewScreen, AppStartScreen -> ""
                ShortsScreen -> "enter_shorts_app"
                ShortDramaScreen -> "enter_short_drama_app"
                // DeepLinkScreen is matched with is because it is a type carrying data; the other
                // screens here are compared by equality.
                SplashScreen, is DeepLinkScreen, PlayerScreen -> ""
            }

            is SignupFlowEvent -> when (event) {
                // Every signup-flow event is a data-free object matched by equality, one name
                // each.
                OnboardingStartClick -> "click_onboarding_start_app"
                NaverIdClick -> "click_naver_id_app"
                KakaoIdClick -> "click_kakao_id_app"
                FacebookIdClick -> "click_facebook_id_app"
                TwitterIdClick -> "click_twitter_id_app"
                AppleIdClick -> "click_apple_id_app"
                SignupTvingEnter -> "enter_signup_tving_app"
                SignupPopupEnter -> "enter_signup_popup_app"
                SignupPhoneEnter -> "enter_signup_phone_app"
                SignupIdEnter -> "enter_signup_id_app"
                SignupPwEnter -> "enter_signup_pw_app"
                SignupEmailEnter -> "enter_signup_email_app"
                SignupSubscriptionClick -> "click_subscription_app"
                SignupDoingNextClick -> "click_doing_next_app"
            }

            is ContinueEvent -> when (event) {
                is ContinueClick -> "click_continue_app"
                is ContinueExitClick -> "click_continue_exit_app"
            }

            is BandMoreViewClick -> "click_more_view_app"

            is ContentsDetailEvent -> when (event) {
                is ContentsDetailEnter -> "enter_contents_detail_app"
                is ContentsWishClick -> "click_contents_wish_app"
                is TvingTalkClick -> "click_tving_talk_app"
                is FanTalkClick -> "click_contents_fantalk_app"
                is ContentsShareClick -> "click_contents_share_app"
                is ContentsClick -> "click_contents_app"
                is ContentsDownloadClick -> "click_contents_download_app"
                is PlayContinueClick -> "click_play_continue_app"
                is SeasonInfoClick -> "click_season_info_app"
                is BandContentsClick -> "click_contents_app"
                // This group mixes objects matched by equality with data-carrying types matched by
                // is. Both kinds have to be listed for the when to stay exhaustive.
                RecentOrderClick -> "click_recent_order_app"
                EpisodeTabClick -> "click_tab_episode_app"
                RecommendTabClick -> "click_tab_recommend_app"
                ClipTabClick -> "click_tab_clip_app"
                ShortsTabClick -> "click_tab_shorts_app"
                AdultIdentificationPopupClick -> "click_popup_adult_identification_app"
                PixelNoPermissionAlertClick -> "click_alert_pixel_no_permission_app"
                IdentificationEnterClick -> "click_identification_enter_app"
                IdentificationCompleteEnter -> "enter_identification_complete_app"
                is RelatedContentsClick, is RecommendContentsClick, is RankContentsClick -> "click_contents_app"
                is DetailSubscriptionClick -> "click_subscription_app"
                is ContentsDescriptionClick -> "click_contents_description"
                is ContentsKeywordClick -> "click_contents_keyword"
            }

            is RatingEvent -> when (event) {
                is RatingClick -> "click_rating_app"
                is RatingImpression -> "imp_rating_app"
            }

            is PlayerAnalyticsEvent -> when (event) {
                is PlayerContentsPlay -> "play_contents_app"
                is PipClick -> "click_pip_app"
                is CurtainCallClick -> "click_curtaincall_app"
                // Player chromecast clicks share their name with the top-level ChromecastClick.
                PlayerChromecastClick -> "click_chromecast_app"
                LockClick -> "click_lock_app"
                UnlockClick -> "click_unlock_app"
                is SubtitleAudioClick -> "click_subtitle_audio_app"
                is SubtitleClick -> "click_subtitle_app"
                is AudioClick -> "click_audio_app"
                is SubtitleDetailClick -> "click_subtitle_detail_app"
                is SubtitleSizeClick -> "click_subtitle_size_app"
                is AudioDetailClick -> "click_audio_detail_app"
                is EpisodeListClick -> "click_episode_list_app"
                is EpisodeListDetailClick -> "click_episode_list_detail_app"
                is PlayerTvingTalkClick -> "click_tving_talk_app"
                is AllChannelClick -> "click_all_channel_app"
                is PlayAllView -> "play_all_view_app"
                is AdMoreClick -> "click_advertisement_more_app"
                is AdSkipClick -> "click_advertisement_skip_app"
                is SkipOpeningClick -> "click_skip_opening_app"
                is SkipOpeningMidClick -> "click_skip_opening_mid_app"
                is NextEpisodeMenuClick -> "click_next_episode_menu_app"
                is BingePlayOffClick -> "click_binge_play_off_app"
                is MultiViewIconClick -> "click_multi_view_icon_app"
                is MultiViewClick -> "click_multi_view_app"
                is MultiViewWatchClick -> "click_multi_view_watch_app"
                is PlayerGoalIconClick -> "click_player_goal_icon_app"
                is ContentsGoalClick -> "click_contents_goal_app"

                is UpsellingClick -> {
                    // The plan is fixed to AvodPlan, so this branch yields
                    // "click_upselling_avod_app" whatever the event holds.
                    val plan: UpsellingPlan = AvodPlan
                    when (plan) {
                        FreePlan -> "click_upselling_free_app"
                        AvodPlan -> "click_upselling_avod_app"
                        BasicPlan -> "click_upselling_basic_app"
                    }
                }

                is ProgressBarClick -> "click_progress_bar_app"
                // Drag, double-tap and light clicks are data-free objects.
                DragClick -> "click_drag_app"
                DoubleTabClick -> "click_double_tab_app"
                LightClick -> "click_light_app"
            }

            is BottomMenuBandEvent -> when (event) {
                is BottomMenuContentsClick -> "click_contents_app"
                is BottomMenuImpression -> "imp_app"
            }

            is LiveMenuEvent -> when (event) {
                is RelatedContentClick -> "click_related_content_app"
                is LiveShareClick -> "click_share_app"
                is LiveScheduleClick -> "click_schedule_app"
                is NextScheduleClick -> "click_next_schedule_app"
                is DetailScheduleClick -> "click_detail_schedule_app"
                is ContentsBookmarkClick -> "click_contents_bookmark_app"
                is LiveContentsClick, is LiveBandContentsClick -> "click_contents_app"
                is LiveImpression -> "imp_app"
            }

            is DownloadAnalyticsEvent -> when (event) {
                is DownloadListContentsClick -> "click_contents_download_app"
                is DownloadPlayClick -> "click_download_play_app"
                is DownloadRestartClick -> "click_download_restart_app"
                is DownloadCancelClick -> "click_download_cancel_app"
                is DownloadDeleteClick -> "click_download_delete_app"
                is DownloadPauseClick -> "click_download_pause_app"
                is DownloadExtensionClick -> "click_download_extension_app"
                is DownloadErrorClick -> "click_download_error_app"
                is DownloadCompleteClick -> "click_download_complete_app"
                // The download group's recommend click has a name outside the click_download_
                // pattern.
                DownloadRecommendClick -> "click_contents_recommend_app"
            }

            is HistoryEvent -> when (event) {
                // DownloadHistoryClick sits in the history group and is named separately from the
                // download group's events.
                DownloadHistoryClick -> "click_download_history_app"
                is HistoryContentsClick -> "click_contents_app"
                is HistoryWishClick -> "click_contents_wish_app"
                is HistoryShareClick -> "click_contents_share_app"
                is HistoryMoreViewClick -> "click_more_view_app"
            }

            is MyPageEvent -> when (event) {
                // The my-page group maps its objects by equality and its four setting events by
                // type.
                MySettingClick -> "click_setting_app"
                MySubscriptionClick -> "click_subscription_app"
                MyManageSubscriptionClick -> "click_manage_subscription_app"
                MyCashClick -> "click_my_cash_app"
                // Add-account and add-profile clicks share one name.
                MyAddAccountClick, MyAddProfileClick -> "click_add_account_app"
                MySubscriptionEnter -> "enter_subscription_app"
                // MyInquiryHistoryClick and MyRequestHistoryClick both map to
                // "click_request_history_app".
                MyInquiryHistoryClick -> "click_request_history_app"
                MyInformationEditClick -> "click_information_edit_app"
                MyAnnouncementClick -> "click_announcement_app"
                MyEventClick -> "click_event_app"
                MyHelpClick -> "click_help_app"
                MyLogoutClick -> "click_logout_app"
                MyReturnClick -> "click_return_app"
                MyReturnOneClick -> "click_return_one_app"
                // MyDownloadClick uses the same name as entering the download screen.
                MyDownloadClick -> "enter_download_app"
                MyFaqClick -> "click_faq_app"
                MyPersonalRequestClick -> "click_personal_request_app"
                MyCancelNextPayClick -> "click_cancel_next_pay_app"
                MyRequestHistoryClick -> "click_request_history_app"
                MyPolicyClick -> "click_policy_app"
                is MyServiceAlarmClick -> "click_service_alarm_app"
                is MyNetworkSettingClick -> "click_network_setting_app"
                is MyLivePreviewSettingClick -> "click_live_preview_setting_app"
                is MyWifiDownloadClick -> "click_wifi_download_app"
                MyLoginListClick -> "click_login_list_app"
                MyReservationAlarmClick -> "click_reservation_alarm_app"
                MyLikeAlarmClick -> "click_like_alarm_app"
                // MyContentsClick maps to "click_contents_app", so buildEventProperties fills in
                // the defaults for it even though its own branch adds nothing.
                MyContentsClick -> "click_contents_app"
            }

            is ShareClickEvent -> "click_share_app"

            // Shares its name with the player's PlayerChromecastClick.
            ChromecastClick -> "click_chromecast_app"

            is NativePopupEvent -> when (event) {
                // Popup entry is an object; popup clicks carry data.
                NativePopupEnter -> "enter_native_popup_app"
                is NativePopupClick -> "click_native_popup_app"
            }

            is DarkAgreeEvent -> when (event) {
                // Both objects and data types appear here. AlarmCancelPopupEnter is named within
                // the same group.
                DarkAgreePopupEnter -> "enter_dark_agree_popup_app"
                is DarkAgreePopupClick -> "click_dark_agree_popup_app"
                is DarkAgreeCompleteEnter -> "enter_dark_agree_complete_app"
                AlarmCancelPopupEnter -> "enter_alarm_cancel_popup_app"
            }

            is WidgetEvent -> when (event) {
                // Widget lifecycle objects each have their own name.
                WidgetInstall -> "install_widget_app"
                WidgetDelete -> "delete_widget_app"
                WidgetRefreshClick -> "click_widget_refresh_app"
                is WidgetContentsClick -> "click_widget_contents_app"
            }

            is SpecialEnterEvent -> "enter_special_app"

            is VoteEvent -> when (event) {
                is VoteImpression -> "imp_app"
                is VoteContentsClick -> "click_contents_app"
                is VoteInfoClick -> "click_vote_info_app"
                is VotePickClick -> "click_vote_pick_app"
                is VoteSubmitClick -> "click_vote_submit_app"
                is VoteLoginClick -> "click_vote_login_app"
            }

            is ScheduleBandEvent -> when (event) {
                is ScheduleBandImpression -> "imp_app"
                is ScheduleContentsClick, is WeeklyScheduleContentsClick -> "click_contents_app"
                is ScheduleMoreViewClick -> "click_more_view_app"
                is ScheduleMoreViewEnter -> "enter_more_view_app"
                is ScheduleLiveReservationClick -> "click_live_reservation_app"
            }

            is ShortsEvent -> when (event) {
                is ShortsPlay -> "play_contents_app"
                is ShortsEnd -> "end_contents_app"
                is ShortsParentContentsClick -> "click_parent_contents_app"
                is ShortsProgressBarClick -> "click_progress_bar_app"
                is ShortsUpsellingClick -> "click_contents_upselling_app"
                is ShortsBookmarkClick -> "click_contents_bookmark_app"
                is ShortsShareClick -> "click_contents_share_app"
                is ShortsLikeClick -> "click_contents_like_app"
                is ShortsAdMoreClick -> "click_advertisement_more_app"
                is ShortsCategoryClick -> "click_category_short_app"
                is ShortsChainEnd -> "end_contents_chain_app"
            }

            is LogoClickEvent -> "click_logo_app"

            is ChannelClickEvent -> "click_channel_app"

            is ShortDramaEvent -> when (event) {
                is ShortDramaEpisodeListDetailClick -> "click_episode_list_detail_app"
                is ShortDramaEpisodeListClick -> "click_episode_list_app"
                is ShortDramaEnd -> "end_contents_app"
                is ShortDramaEpisodeListEnter -> "enter_episode_list_app"
                is ShortDramaIdentificationEnter -> "enter_identification_app"
                is ShortDramaIdentificationComplete -> "enter_identification_complete_app"
                is ShortDramaFavoriteClick -> "click_contents_favorite_app"
                is ShortDramaPlay -> "play_contents_app"
                is ShortDramaAdultPopupClick -> "click_popup_adult_identification_app"
                is ShortDramaShareClick -> "click_contents_share_app"
                is ShortDramaSubtitleClick -> "click_subtitle_app"
                is ShortDramaMoveEpisodeClick -> "click_move_episode_app"
                is ShortDramaEnter -> "enter_short_drama_app"
            }

            is BannerImpressionEvent -> if (event is CurtainCallImpression) "imp_curtaincall_app" else "imp_app"

            is ContentsRowClickEvent -> "click_contents_app"

            is SplashAdAnalyticsEvent -> when (event) {
                is SplashAdEnter -> "enter_splash_ad_app"
                is SplashAdEndEnter -> "enter_splash_ad_end_app"
            }

            is LiveCommerceClick -> "click_live_commerce_app"

            // 웹뷰 이벤트는 Amplitude 대상일 때만 자신의 이름으로 전송합니다.
            is WebViewEvent -> if (event.target == AnalyticsTarget.AMPLITUDE) event.eventName else ""

            // An event of no group above has no Amplitude name and is not sent.
            else -> ""
        }

        /**
         * Popup entry adds nothing. A popup click writes six fields, each through putParamValue
         * with a false flag.
         */
        @JvmStatic
        fun putNativePopupProperties(map: LinkedHashMap<String, Any?>, event: NativePopupEvent) {
            when (event) {
                NativePopupEnter -> {}

                is NativePopupClick -> {
                    AnalyticsParams.putParamValue(map, "popup_type", event.popupType, false)
                    AnalyticsParams.putParamValue(map, "type", event.type, false)
                    AnalyticsParams.putParamValue(map, "image_sequence", event.imageSequence, false)
                    AnalyticsParams.putParamValue(map, "image_url", event.imageUrl, false)
                    AnalyticsParams.putParamValue(map, "page_url", event.pageUrl, false)
                    AnalyticsParams.putParamValue(map, "popup_code", event.popupCode, false)
                }
            }
        }

        /**
         * Live commerce uses its own key names (mediatype, program_name, code) rather than
         * putMediaParams. screen_name comes from the screen's name and button_name from the
         * button's value.
         */
        @JvmStatic
        fun putLiveCommerceProperties(map: LinkedHashMap<String, Any?>, event: LiveCommerceClick) {
            AnalyticsParams.putParamValue(map, "screen_name", event.screen.name, false)
            val content = event.content
            AnalyticsParams.putParamValue(map, "mediatype", content.mediaType, false)
            AnalyticsParams.putParamValue(map, "channel_code", content.channelCode, false)
            AnalyticsParams.putParamValue(map, "channel_name", content.channelName, false)
            AnalyticsParams.putParamValue(map, "program_code", content.programCode, false)
            AnalyticsParams.putParamValue(map, "program_name", content.programTitle, false)
            AnalyticsParams.putParamValue(map, "code", content.mediaCode, false)
            AnalyticsParams.putParamValue(map, "button_name", event.button.value, false)
        }

        /**
         * Writes the content's media, channel, program and media codes, then the three
         * caller-supplied values. program_title comes from the programTitle argument, not from
         * contentData.
         */
        @JvmStatic
        fun addPlayerProperties(
            map: LinkedHashMap<String, Any?>,
            contentData: EventContent,
            genreCode: String?,
            genreName: String?,
            programTitle: String?,
        ) {
            AnalyticsParams.putParamValue(map, "media_type", contentData.mediaType, true)
            AnalyticsParams.putParamValue(map, "channel_code", contentData.channelCode, true)
            AnalyticsParams.putParamValue(map, "channel_name", contentData.channelName, false)
            AnalyticsParams.putParamValue(map, "program_code", contentData.programCode, true)
            AnalyticsParams.putParamValue(map, "media_code", contentData.mediaCode, true)
            AnalyticsParams.putParamValue(map, "program_title", programTitle, false)
            AnalyticsParams.putParamValue(map, "genre_code", genreCode, true)
            AnalyticsParams.putParamValue(map, "genre_name", genreName, false)
        }

        /**
         * Handles each schedule-band subtype. The four model-building subtypes pass positional
         * models to putLogParams, with the band type string from scheduleBandType; the two
         * remaining subtypes write a few fields directly.
         */
        @JvmStatic
        fun putScheduleProperties(map: LinkedHashMap<String, Any?>, event: ScheduleBandEvent) {
            // Typed Int? so it fits the nullable rank slot. -1 is passed as the contents rank for
            // the weekly and more-view clicks, which carry no single rank.
            val noRank: Int? = -1
            when (event) {
                is ScheduleBandImpression -> {
                    // The four lists are mapped from the same items in the same order, so index i
                    // in each list describes the same item. For items [a, b], ranks is [a.rank,
                    // b.rank] and codes is [a.code, b.code].
                    val items = event.items
                    val ranks = items.map { it.rank }
                    val codes = items.map { it.code }
                    val titles = items.map { it.title }
                    val genres = items.map { it.genre }
                    // The flag after BandType.BAND is the event's isWeekly, and scheduleBandType
                    // receives the same flag. The league and leagueDetail sit just before the four
                    // lists.
                    AnalyticsParams.putLogParams(map,
                        ContentDetailModel(event.targetScreen, null, BandType.BAND, event.isWeekly, null, null,
                            scheduleBandType(event.league, event.isWeekly), event.bandRank, event.bandSize,
                            event.bandName, event.bandCode, event.bandSubCode, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, event.league,
                            event.leagueDetail, ranks, codes, titles, null, null, null, genres, null, null, null,
                            null, 0, 0))
                }

                is ScheduleContentsClick -> AnalyticsParams.putLogParams(map,
                    RemoteConfig(event.targetScreen, null, BandType.BAND, event.isWeekly, null, null,
                        scheduleBandType(event.league, event.isWeekly), event.bandRank, event.bandSize,
                        event.bandName, event.bandCode, event.bandSubCode, event.contentsType, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, event.league, null,
                        event.scheduleType, event.contentsRank, event.contentsCode, event.contentsTitle, null, null,
                        null, event.contentsMediaType, null, null, 0, 0))

                is WeeklyScheduleContentsClick -> AnalyticsParams.putLogParams(map,
                    RemoteConfig(event.targetScreen, null, BandType.BAND, true, null, null,
                        scheduleBandType(event.league, true), event.bandRank, event.bandSize, event.bandName,
                        event.bandCode, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, event.league, null, "WEEKLY_SCHEDULE", noRank, null,
                        event.contentsTitle, null, null, null, null, null, null, 0, 0))

                is ScheduleMoreViewClick -> AnalyticsParams.putLogParams(map,
                    RemoteConfig(event.targetScreen, null, BandType.BAND, true, null, null,
                        scheduleBandType(event.league, false), event.bandRank, event.bandSize, event.bandName,
                        event.bandCode, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, event.league, null, event.scheduleType, noRank, null, null, null,
                        null, null, event.contentsMediaType, null, null, 0, 0))

                is ScheduleMoreViewEnter -> {
                    // home_type is written again as "MORE_VIEW" after buildEventProperties has
                    // already put the screen-based value.
                    AnalyticsParams.putParamValue(map, "home_type", "MORE_VIEW", true)
                    AnalyticsParams.putParamValue(map, "service_type", event.serviceType, true)
                }

                is ScheduleLiveReservationClick -> {
                    // reservation_yn is always "Y"; the event itself only supplies the program
                    // code and title.
                    AnalyticsParams.putParamValue(map, "reservation_yn", "Y", true)
                    AnalyticsParams.putParamValue(map, "program_code", event.programCode, false)
                    AnalyticsParams.putParamValue(map, "program_title", event.programTitle, false)
                }
            }
        }

        /**
         * The checks run top to bottom and each one returns, so a type that matches an earlier
         * check never reaches a later one. Play and end events use the home params model built by
         * shortDramaPlayProperties; end events add duration. Content events write screen, service
         * type and episode fields plus subtype extras. Anything else gets only screen_name.
         */
        @JvmStatic
        fun putShortDramaProperties(map: LinkedHashMap<String, Any?>, event: ShortDramaEvent) {
            if (event is ShortDramaPlay) {
                AnalyticsParams.putHomeParams(map, shortDramaPlayProperties(event))
                return
            }
            if (event is ShortDramaEnd) {
                AnalyticsParams.putHomeParams(map, shortDramaPlayProperties(event))
                AnalyticsParams.putParamValue(map, "duration", event.duration, false)
                return
            }
            if (event is ShortDramaContentEvent) {
                AnalyticsParams.putParamValue(map, "screen_name", event.screen.name, false)
                // serviceTypeName turns the event's service type into the sent string.
                AnalyticsParams.putParamValue(map, "service_type", serviceTypeName(event.serviceType), false)
                val episode = event.episode
                AnalyticsParams.putParamValue(map, "code", episode.code, false)
                AnalyticsParams.putParamValue(map, "program_name", episode.programName, false)
                AnalyticsParams.putParamValue(map, "program_code", episode.programCode, false)
                // contents_sequence carries the episode's position through putIntOrDefault.
                AnalyticsParams.putIntOrDefault(map, "contents_sequence", episode.position)
                if (event is ShortDramaFavoriteClick) {
                    // content_type carries the favorite flag's text for favorite clicks only.
                    AnalyticsParams.putParamValue(map, "content_type", booleanParameterValue(event.favorite), true)
                }
                if (event is ShortDramaMoveEpisodeClick) {
                    // move_step is the value of the event's moveStep, written for move-episode
                    // clicks only.
                    AnalyticsParams.putParamValue(map, "move_step", event.moveStep.value, false)
                }
                return
            }
            // Reached only by short-drama events outside the three groups above.
            AnalyticsParams.putParamValue(map, "screen_name", event.screen.name, false)
        }

        /**
         * Five paths: play, end, four click types that add represent fields, other content events,
         * and shorts events without content. Each path writes service_type or the home params
         * model in its own way, so a new subtype has to be placed by which of these checks it
         * matches first.
         */
        @JvmStatic
        fun putShortsProperties(map: LinkedHashMap<String, Any?>, event: ShortsEvent) {
            if (event is ShortsPlay) {
                // Play events use the home params model built by shortsPlayProperties and return.
                AnalyticsParams.putHomeParams(map, shortsPlayProperties(event))
                return
            }
            if (event is ShortsEnd) {
                val content = event.content
                val groupCode = content.groupCode
                val representChannelCode = content.representChannelCode
                // 그룹 코드가 있을 때만 그룹 위치 정보를 보냅니다.
                val hasGroup = groupCode.length > 0
                // The screen name is uppercased here; other paths send screen names as they are.
                val screenName = event.screen.name.uppercase()
                val representCtgrCode = content.representCtgrCode
                val representMediaCode = content.representMediaCode
                val category = content.category
                // Joined with commas and no spaces: ["m1", "m2"] gives "m1,m2", and an empty list
                // gives "", which the model below turns into null.
                val relatedMediaCodes = content.relatedMediaCodeList.joinToString(",")
                // Positional model. Empty strings for channel, media, category and related codes
                // become null, and each appears twice in its slots. With no group, the group code
                // becomes null and both order and count become -1. For example, groupCode "" with
                // groupOrder 3 sends null, -1, -1.
                AnalyticsParams.putHomeParams(map,
                    UnifiedPlayProperties(screenName, "SHORTS",
                        if (representChannelCode.isEmpty()) null else representChannelCode,
                        if (representMediaCode.isEmpty()) null else representMediaCode,
                        content.code,
                        content.programName,
                        if (representCtgrCode.isEmpty()) null else representCtgrCode,
                        content.contentSequence,
                        if (category.isEmpty()) null else category,
                        if (representMediaCode.isEmpty()) null else representMediaCode,
                        if (representCtgrCode.isEmpty()) null else representCtgrCode,
                        if (representChannelCode.isEmpty()) null else representChannelCode,
                        if (relatedMediaCodes.isEmpty()) null else relatedMediaCodes,
                        if (content.groupCode.isEmpty()) null else content.groupCode,
                        if (hasGroup) content.groupOrder else -1,
                        if (hasGroup) content.groupCount else -1,
                        content.bandModel,
                        content.abTestGroup,
                        null, null, null, 0))
                // Duration and completion percentage go in after the model, through
                // putIntOrDefault.
                AnalyticsParams.putIntOrDefault(map, "duration", event.duration)
                AnalyticsParams.putIntOrDefault(map, "over_percentage", event.overPercentage)
                return
            }
            // These four click types share the represent-field path; the other content events take
            // the next branch.
            if (event is ShortsParentContentsClick || event is ShortsAdMoreClick || event is ShortsShareClick ||
                event is ShortsLikeClick
            ) {
                // The four types above must be ShortsContentEvent for this cast to succeed.
                val content = (event as ShortsContentEvent).content
                AnalyticsParams.putParamValue(map, "service_type", "shorts", true)
                val representChannelCode = content.representChannelCode
                AnalyticsParams.putParamValue(map, "media_code", content.code, true)
                AnalyticsParams.putParamValue(map, "program_title", content.programName, false)
                val representCtgrCode = content.representCtgrCode
                // The content's representCtgrCode fills genre_code, and for non-ad clicks
                // represent_genre_code as well.
                AnalyticsParams.putParamValue(map, "genre_code", representCtgrCode, true)
                AnalyticsParams.putIntOrDefault(map, "band_rank", content.contentSequence)
                AnalyticsParams.putParamValue(map, "shorts_category", content.category, true)
                // Ad-more clicks send button_type "ad" instead of the represent fields and the
                // related list.
                if (event is ShortsAdMoreClick) {
                    AnalyticsParams.putParamValue(map, "button_type", "ad", false)
                } else {
                    AnalyticsParams.putParamValue(map, "represent_program_code", content.representMediaCode, true)
                    AnalyticsParams.putParamValue(map, "represent_genre_code", representCtgrCode, true)
                    AnalyticsParams.putParamValue(map, "represent_channel_code", representChannelCode, true)
                    AnalyticsParams.putParamValue(map, "related_program_code_list",
                        content.relatedMediaCodeList.joinToString(","), true)
                }
                // Like clicks also send like_type and the clicked item's media, category and
                // channel codes.
                if (event is ShortsLikeClick) {
                    AnalyticsParams.putParamValue(map, "like_type", if (event.liked) "like" else "unlike", true)
                    AnalyticsParams.putParamValue(map, "clicked_mediacode", content.code, true)
                    AnalyticsParams.putParamValue(map, "clicked_ctgr_code", content.categoryCode, true)
                    AnalyticsParams.putParamValue(map, "clicked_channel_code", representChannelCode, true)
                }
            } else if (event is ShortsContentEvent) {
                // Content events outside the four click types write the general shorts content
                // fields.
                AnalyticsParams.putParamValue(map, "service_type", "shorts", false)
                val content = event.content
                val groupCode = content.groupCode
                AnalyticsParams.putParamValue(map, "code", content.code, false)
                AnalyticsParams.putIntOrDefault(map, "contents_sequence", content.contentSequence)
                AnalyticsParams.putParamValue(map, "category", content.category, false)
                AnalyticsParams.putParamValue(map, "ctgr_code", content.categoryCode, false)
                AnalyticsParams.putParamValue(map, "program_name", content.programName, false)
                AnalyticsParams.putParamValue(map, "represent_media_code", content.representMediaCode, true)
                AnalyticsParams.putParamValue(map, "represent_ctgr_code", content.representCtgrCode, false)
                AnalyticsParams.putParamValue(map, "represent_channel_code", content.representChannelCode, false)
                AnalyticsParams.putParamValue(map, "related_mediacode_list",
                    content.relatedMediaCodeList.joinToString(","), false)
                // group_code is written only when the content has a non-empty group code;
                // otherwise the key is absent.
                if (groupCode.length > 0) {
                    AnalyticsParams.putParamValue(map, "group_code", groupCode, false)
                }
                // Bookmark clicks add the bookmark state, and chain ends add duration and the
                // completed count.
                if (event is ShortsBookmarkClick) {
                    AnalyticsParams.putParamValue(map, "type", if (event.bookmarked) "bookmark" else "unbookmark", false)
                } else if (event is ShortsChainEnd) {
                    AnalyticsParams.putParamValue(map, "duration", event.duration, false)
                    AnalyticsParams.putIntOrDefault(map, "complete_shorts_cnt", event.completeCount)
                }
            } else {
                // Shorts events without content send only service_type, plus the category name for
                // category clicks.
                AnalyticsParams.putParamValue(map, "service_type", "shorts", false)
                if (event is ShortsCategoryClick) {
                    AnalyticsParams.putParamValue(map, "category", event.category.name, false)
                }
            }
        }

        /**
         * Both splash subtypes write the same two keys from their own fields.
         */
        @JvmStatic
        fun putSplashAdProperties(map: LinkedHashMap<String, Any?>, event: SplashAdAnalyticsEvent) {
            when (event) {
                is SplashAdEnter -> {
                    AnalyticsParams.putParamValue(map, "screen_code", event.screenCode, false)
                    AnalyticsParams.putParamValue(map, "splash_time", event.splashTime, false)
                }

                is SplashAdEndEnter -> {
                    AnalyticsParams.putParamValue(map, "screen_code", event.screenCode, false)
                    AnalyticsParams.putParamValue(map, "splash_time", event.splashTime, false)
                }
            }
        }

        /**
         * Writes the content's fields under the goal key names. service_type is always "kbo" and
         * game_code may be null.
         */
        @JvmStatic
        fun putGoalProperties(map: LinkedHashMap<String, Any?>, content: EventContent, gameCode: String?) {
            AnalyticsParams.putParamValue(map, "mediatype", content.mediaType, false)
            AnalyticsParams.putParamValue(map, "channel_code", content.channelCode, false)
            AnalyticsParams.putParamValue(map, "channel_name", content.channelName, false)
            AnalyticsParams.putParamValue(map, "program_code", content.programCode, false)
            AnalyticsParams.putParamValue(map, "program_name", content.programTitle, false)
            AnalyticsParams.putParamValue(map, "code", content.mediaCode, false)
            AnalyticsParams.putParamValue(map, "game_code", gameCode, false)
            AnalyticsParams.putParamValue(map, "service_type", "kbo", false)
        }

        /**
         * Impressions and content clicks pass positional models with the fixed "VOTE" band type
         * and "SHORTS" contents type. The other subtypes write service_type plus their own fields.
         */
        @JvmStatic
        fun putVoteProperties(map: LinkedHashMap<String, Any?>, event: VoteEvent) {
            when (event) {
                is VoteImpression -> {
                    val teams = event.teams
                    // 순위는 1부터 매깁니다.
                    val ranks = List(teams.size) { it + 1 }
                    // codes and titles are mapped from teams in the same order as ranks, which are
                    // 1-based: three teams give ranks [1, 2, 3].
                    val codes = teams.map { it.code }
                    val titles = teams.map { it.title }
                    AnalyticsParams.putLogParams(map,
                        ContentDetailModel(event.targetScreen, null, BandType.BAND, false, null, null, "VOTE",
                            event.bandRank, event.bandSize, event.bandName, null, null, "SHORTS", null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, event.league,
                            null, ranks, codes, titles, null, null, null, null, null, null, null, null, 0, 0))
                }

                is VoteContentsClick -> AnalyticsParams.putLogParams(map,
                    RemoteConfig(event.targetScreen, null, BandType.BAND, false, null, null, "VOTE",
                        event.bandRank, event.bandSize, event.bandName, null, null, "SHORTS", null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, event.league, null, null,
                        event.contentsRank, event.contentsCode, event.contentsTitle, null, null, null, null, null,
                        null, 0, 0))

                is VoteInfoClick -> AnalyticsParams.putParamValue(map, "service_type", event.serviceType, true)

                is VotePickClick -> {
                    AnalyticsParams.putParamValue(map, "service_type", event.serviceType, true)
                    AnalyticsParams.putParamValue(map, "team_name", event.teamName, false)
                    AnalyticsParams.putIntOrDefault(map, "team_rank", event.teamRank)
                    // Written directly into the map, so the Boolean is stored as it is without
                    // going through AnalyticsParams.
                    map["is_selected"] = event.isSelected
                }

                is VoteSubmitClick -> {
                    AnalyticsParams.putParamValue(map, "service_type", event.serviceType, true)
                    // putListParam handles the list of selected teams.
                    AnalyticsParams.putListParam(map, "selected_teams", event.selectedTeams)
                    map["is_voted"] = event.isVoted
                    // fail_reason is the enum constant's name.
                    AnalyticsParams.putParamValue(map, "fail_reason", event.failReason.name, true)
                }

                is VoteLoginClick -> AnalyticsParams.putParamValue(map, "service_type", event.serviceType, true)
            }
        }

        /**
         * Copies every entry of the event's own params into the map as given, then adds
         * is_from_webview. A null params map leaves only the home_type written earlier and the
         * flag.
         */
        @JvmStatic
        fun putWebViewProperties(map: LinkedHashMap<String, Any?>, event: WebViewEvent) {
            val params = event.params
            if (params != null) {
                for ((key, value) in params) {
                    map[key] = value
                }
            }
            // Written after the copy, so this call comes after any entry the web page sent under
            // the same key.
            AnalyticsParams.putParamValue(map, "is_from_webview", true, true)
        }

        /**
         * Builds the band type from the period and the league, uppercasing the league so the match
         * ignores case. For example, "kbo" with isWeekly true gives "WEEKLY_SCHEDULE_SPORTS_KBO",
         * "KBL" with false gives "DAILY_SCHEDULE_SPORTS_KBL", and any other league gives the
         * prefix plus "_CONTENTS".
         */
        @JvmStatic
        fun scheduleBandType(league: String, isWeekly: Boolean): String {
            val prefix = if (isWeekly) "WEEKLY_SCHEDULE" else "DAILY_SCHEDULE"
            return when (league.uppercase()) {
                "KBO" -> prefix + "_SPORTS_KBO"
                "KBL" -> prefix + "_SPORTS_KBL"
                else -> prefix + "_CONTENTS"
            }
        }

        /**
         * Concatenates the text booleanParameterValue gives for the service, marketing and night
         * push flags, in that order, with no separator. The result is one string whose three parts
         * follow that order.
         */
        @JvmStatic
        fun getPushSettingsValue(settings: PushSettings) =
            listOf(booleanParameterValue(settings.servicePushEnabled),
                booleanParameterValue(settings.marketingPushEnabled),
                booleanParameterValue(settings.nightPushEnabled)).joinToString("")

        /**
         * The feature is fixed to DownloadFeature, so the when yields "download" on every call.
         */
        @JvmStatic
        fun upsellingType(): String {
            val feature: UpsellingFeature = DownloadFeature
            return when (feature) {
                PaidContentsFeature -> "paid_contents"
                TimeMachineFeature -> "time_machine"
                HighPixelFeature -> "high_pixel"
                QuickVodFeature -> "quick_vod"
                DownloadFeature -> "download"
                PipFeature -> "pip"
                MirroringFeature -> "mirroring"
                ChromecastFeature -> "chromecast"
            }
        }
    }
}
