/*
 * Drives a movie detail screen: a MovieCodeAction loads the movie into one MutableStateFlow, then
 * fills play info, related movies, recommendations, ranking and curations in turn, each writing
 * into the same MovieUiState by copy. One-shot results such as toasts, gate actions, notices and
 * errors travel through a buffered channel instead of the state. Download status arrives from the
 * download listener, collected for the view model's life, and from a per-movie observation job,
 * and lands in downloadState and the isDownloadEnabled flag. UI input enters through onEvent,
 * which reads the current MovieUiState, checks the auth gate where needed and sends logs. Section
 * writes first check that state holds a MovieUiState, so results arriving while a movie is loading
 * are dropped.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * The two MovieContentRepository parameters are used for different calls: contentRepository
 * answers download checks and curationRepository curations. Likewise reportRepository builds share
 * logs, reportWithTypeRepository builds report logs, and guideReader and guideWriter split reading
 * and writing the guide flag.
 */
class MovieInfoViewModel(
    val downloadManagerListener: DownloadManagerListener,
    val downloadRepository: DelegatingWrapper,
    val movieDetailUseCase: ResultUseCase<String, MoviePlayerData>,
    val playInfoRepository: PlayInfoRepository,
    val contentRepository: MovieContentRepository,
    val relatedMoviesUseCase: ResultUseCase<String, RelatedMovies>,
    val recommendUseCase: ResultUseCase<String, Recommendations>,
    val curationRepository: MovieContentRepository,
    val rankingRepository: RankingRepository,
    val addFanUseCase: AddFanUseCase,
    val removeFanUseCase: RemoveFanUseCase,
    val reactionRepository: ReactionRepository,
    val authRepository: MovieLogSender,
    val reportRepository: MovieReportRepository,
    val reportWithTypeRepository: MovieReportRepository,
    val customerIdResolver: VerificationResolver,
    val configSource: ScheduleConfigSource,
    val eventSender: EventSender,
    val guideReader: GuidePreference,
    val guideWriter: GuidePreference,
    val titlePrefixProvider: TitlePrefixProvider,
) : BaseViewModel() {

    /**
     * Observation of the current movie's download record, replaced on each successful load so one
     * movie is observed at a time. It is launched in viewModelScope, not inside loadJob, so it
     * outlives the load that started it.
     */
    var contentJob: Job? = null
    /**
     * Play info reload started by a MovieAuthGateEvent; a newer event cancels it so an older
     * response cannot overwrite gate and play flags afterwards.
     */
    var authGateJob: Job? = null
    /**
     * The running loadMovie; cancelling it also stops the section loaders not yet reached, because
     * they run one after another inside it.
     */
    private var loadJob: Job? = null

    /**
     * Holds MovieInfoLoading until a detail load succeeds, then a MovieUiState that section
     * loaders and events update by copy.
     */
    val state = MutableStateFlow<MovieInfoState>(MovieInfoLoading)
    /** The screen state as the floating web screen reads it. */
    val uiState: StateFlow<MovieInfoState> get() = state

    /**
     * Effects are one-shot: receiveAsFlow hands each element to a single collector, and the buffer
     * lets send return without waiting for the screen as long as it is not full.
     */
    val effectChannel = Channel<Any>(Channel.BUFFERED)
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    /**
     * isVerified, authGate and playAllowed are refreshed by each successful play info load;
     * loadMovie resets authGate and playAllowed, but not isVerified, when a new movie starts.
     */
    val isVerified = MutableStateFlow(false)
    val authGate = MutableStateFlow(AuthGate())
    val playAllowed = MutableStateFlow(false)
    val showGuide = MutableStateFlow(false)
    /**
     * Status and license validity of the current movie's download, written by the observation job
     * and by listener events.
     */
    val downloadState = MutableStateFlow(MovieDownloadState())

    /**
     * Null whenever state is not a MovieUiState; the upstream keeps running five seconds after the
     * last collector leaves.
     */
    val movieData: StateFlow<MoviePlayerData?> = state
        .map { (it as? MovieUiState)?.data }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /** Whether the movie on screen is free (its event logs' isFree); null until it is loaded. */
    private val isFreeState: StateFlow<Boolean?> = state
        .map { (it as? MovieUiState)?.data?.isFree }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getIsAdultState(): StateFlow<Boolean?> = isFreeState

    /**
     * Null until a movie is loaded, then the latest playAllowed value, so "not known yet" is
     * distinct from "not allowed".
     */
    val playState: StateFlow<Boolean?> = combine(state, playAllowed) { uiState, allowed ->
        if (uiState is MovieUiState) allowed else null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Both collectors run for the whole viewModelScope rather than per movie; the handlers ignore
     * updates whose content id differs from the movie on screen.
     */
    init {
        viewModelScope.launch {
            downloadManagerListener.events.collect { onDownloadEvent(it) }
        }
        viewModelScope.launch {
            downloadManagerListener.statusUpdates.collect {
                updateDownloadFlag(it.status, it.contentId, it.isEnabled)
            }
        }
    }

    // Download is only allowed while the content is not already being downloaded.
    fun updateDownloadFlag(status: DownloadStatus, contentId: String, enabled: Boolean) {
        val current = state.value as? MovieUiState
        if (current != null && current.data.id == contentId) {
            // Example: DownloadRunning with enabled true gives false; DownloadNone with enabled
            // true gives true. The state is written only when the result differs from the stored
            // flag.
            val value = status !is DownloadRunning && enabled
            if (current.isDownloadEnabled != value) {
                val latest = state.value as? MovieUiState
                if (latest != null) {
                    state.update { latest.copy(isDownloadEnabled = value) }
                }
            }
        }
    }

    /** Loads the movie of the code that the floating web screen was opened with, or returned to after a purchase. */
    fun dispatch(action: MovieCodeAction) {
        // Cancel before launching so only the latest code's load runs; the earlier load stops at
        // its next suspension point.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadMovie(action.code) }
    }

    suspend fun loadMovie(contentId: String) {
        // Resetting to MovieInfoLoading first makes every section loader skip its write until the new
        // MovieUiState exists, so results for a previous movie cannot land on this one.
        state.update { MovieInfoLoading }
        // Download and gate state belong to the previous movie, so they are cleared before the new
        // detail request.
        downloadState.value = MovieDownloadState()
        authGate.update { AuthGate() }
        playAllowed.value = false
        val result = movieDetailUseCase.execute(contentId)
        result.onSuccess { data ->
            var isDownloadable = false
            // A failed download check leaves isDownloadable false.
            contentRepository.checkDownload(contentId).onSuccess { isDownloadable = it.isAvailable }
            val title = data.title
            // Non-empty gradeText wins; otherwise a positive gradeAge becomes the text. Example:
            // gradeText "" with gradeAge 15 gives "15"; gradeAge 0 gives null.
            val grade = data.gradeText.ifEmpty { null }
                ?: data.gradeAge.takeIf { it > 0 }?.toString()
            state.update {
                // Section lists start empty and the fan flag comes from the detail response; the
                // section loaders below replace the lists.
                MovieUiState(
                    data, title, grade, isDownloadable, data.isFan, null,
                    persistentListOf<MovieItemUi>(), persistentListOf<MovieItemUi>(), persistentListOf(), CurationList(persistentListOf()),
                    false, false, null, false, false,
                    (eventSender as EventSenderImpl).settings.isEnabled.value,
                )
            }
            // The guide shows unless the preference records it as shown; if reading the preference
            // fails, getOrDefault(false) makes it show.
            showGuide.value = !guideReader.isShown(GuideContentType.MOVIE).getOrDefault(false)
            // Sent after the state write, so a collector reacting to the notice already finds the
            // loaded movie in state.
            effectChannel.send(NoticeEffect(data.noticeTitle, data.noticeMessage, isAdultCode(data.ageCode)))

            // Cancel the previous movie's observation before observing contentId.
            contentJob?.cancel()
            contentJob = viewModelScope.launch {
                downloadRepository.observe(contentId).collect {
                    downloadState.value = MovieDownloadState(it.status, isLicenseValid(it.license))
                }
            }
            // The view log is sent from onLoaded, which runs only after play info loaded
            // successfully; a failed play info load sends no view log.
            loadPlayInfo(contentId) {
                authRepository.send(MovieViewLog(data.id))
            }
            // These loaders run in sequence in this coroutine, each waiting for the one before, so
            // a slow ranking request delays curations.
            loadRelatedMovies(data.relatedKey, contentId)
            loadRecommendations(contentId)
            loadRanking(contentId)
            loadCurations(contentId)
        }
        // A failed detail load leaves state at MovieInfoLoading and surfaces only through the error
        // effect.
        result.exceptionOrNull()?.let { effectChannel.send(LoadErrorEffect(it)) }
    }

    suspend fun requestDownload(uiState: MovieUiState, contentId: String) {
        val data = uiState.data
        // If the download record cannot be read, the request ends with no effect and no log.
        val info = downloadRepository.getDownload(contentId).getOrNull() ?: return
        val status = info.status
        // Any status other than DownloadNone or DownloadFailed counts as an existing download,
        // which is offered for playback instead of starting a new one; the title gets the same
        // prefix used in the ranking and curation lists.
        if (status != DownloadNone && status !is DownloadFailed) {
            val title = titlePrefixProvider.prefix(data.isExclusive, data.isFree) + data.title
            effectChannel.send(PlayDownloadedEffect(contentId, title, data.duration))
            return
        }
        // Only a new download start is logged as a download click; the playback branch returns
        // before the log.
        effectChannel.send(StartDownloadEffect(contentId))
        authRepository.send(
            DownloadClickLog(
                LogContent(
                    contentType = ViewUtils2.contentTypeOf(data.id),
                    contentTitle = data.title,
                    movieCode = data.id,
                    category = data.category,
                    genre = data.genre,
                )
            )
        )
    }

    suspend fun toggleFan(uiState: MovieUiState, contentId: String) {
        val data = uiState.data
        val wasFan = uiState.isFan
        // isFan flips before the server call so the screen updates at once; the toast and click
        // log are also sent before the result is known.
        val adding = !wasFan
        (state.value as? MovieUiState)?.let { current ->
            state.update { current.copy(isFan = adding) }
        }
        // The toast text is chosen from wasFan, so it reflects the requested change rather than
        // the server's answer.
        effectChannel.send(
            ShowToastEffect(
                if (!wasFan) R.string.movieplayermovieinfo_zzim else R.string.movieplayermovieinfo_cancelzzim
            )
        )
        authRepository.send(
            FanClickLog(
                LogContent(
                    contentType = ViewUtils2.contentTypeOf(data.id),
                    contentTitle = data.title,
                    movieCode = data.id,
                    category = data.category,
                    genre = data.genre,
                ),
                adding,
            )
        )
        // Example: with isFan false, adding is true, addFanUseCase runs, and success sends
        // FanAddedEffect then FanChangedEffect; a removal sends FanRemovedEffect alone.
        val result = if (adding) addFanUseCase.execute(contentId) else removeFanUseCase.execute(contentId)
        result.onSuccess {
            if (!adding) {
                effectChannel.send(FanRemovedEffect(contentId))
            } else {
                effectChannel.send(FanAddedEffect(contentId))
                effectChannel.send(FanChangedEffect(contentId))
            }
        }
        // On failure the restored value is !adding, which equals wasFan.
        result.exceptionOrNull()?.let { e ->
            // Roll back the optimistic fan state.
            (state.value as? MovieUiState)?.let { current ->
                state.update { current.copy(isFan = !adding) }
            }
            TvingLog.e("toggleFanStatus error - $e")
        }
    }

    fun onDownloadEvent(event: DownloadEvent) {
        // Events are ignored while loading or when the loaded movie has an empty id.
        val current = state.value as? MovieUiState ?: return
        val id = current.data.id.ifEmpty { null } ?: return
        if (event is DownloadStateChanged) {
            val status = event.state
            val changedId = event.mediaCode
            if (id == changedId) {
                // Only DownloadDone and DownloadRemoved re-read the license from the repository;
                // other statuses keep the previous validity, as does a record that cannot be read.
                val valid = if (status !is DownloadDone && status !is DownloadRemoved) {
                    downloadState.value.isValid
                } else {
                    val info = downloadRepository.getDownload(changedId).getOrNull()
                    if (info != null) isLicenseValid(info.license) else downloadState.value.isValid
                }
                downloadState.value = MovieDownloadState(status, valid)
                return
            }
        } else if (event is DownloadMetadataChanged) {
            val changedId = event.mediaCode
            if (id == changedId) {
                // Metadata changes re-read both status and license; a missing record leaves
                // downloadState unchanged.
                val info = downloadRepository.getDownload(changedId).getOrNull()
                if (info != null) {
                    downloadState.value = MovieDownloadState(info.status, isLicenseValid(info.license))
                }
            }
        }
    }

    fun buildImageUrl(path: String): String {
        // Empty paths stay empty; paths starting with "http", matched case-sensitively, are
        // returned as they are; all others are joined with the current config by
        // FormatAppendHelper.
        if (path.isEmpty()) return ""
        if (path.startsWith("http", false)) return path
        return FormatAppendHelper.append(configSource.getConfig(), path)
    }

    suspend fun loadPlayInfo(contentId: String, onLoaded: (() -> Unit)?) {
        val result = playInfoRepository.getPlayInfo(contentId)
        // Only a PlayInfoException reaches the user, as a message; any other failure returns
        // silently without touching gate, play or section state.
        val error: MovieInfoException? = result.exceptionOrNull() as? PlayInfoException
        if (error != null) {
            effectChannel.send(ShowMessageEffect(error.errorMessage))
            return
        }
        if (result.isFailure) return
        val playInfo = result.getOrNull()

        // The resolver is called inside update; a failure is logged and counts as not verified.
        isVerified.update {
            val resolved = customerIdResolver.resolve()
            resolved.exceptionOrNull()?.let { TvingLog.e(it) }
            resolved.getOrDefault(false)
        }
        // A null play info resets the gate to a default AuthGate and disallows play; the resulting
        // gate is also sent as an AuthGateEffect on every successful load.
        authGate.update { playInfo?.authGate ?: AuthGate() }
        playAllowed.update { playInfo != null && playInfo.isPlayable }
        effectChannel.send(AuthGateEffect(playInfo?.authGate ?: AuthGate()))

        if (playInfo != null && playInfo.autoPlay) {
            effectChannel.send(AutoPlayEffect(contentId))
        }

        // Only a loaded movie state receives play info; during MovieInfoLoading the reaction and block
        // fields are dropped.
        val current = state.value
        if (current is MovieUiState) {
            state.update {
                // isExpired is cleared on each load, and isAgeRestricted is set only for the
                // string result code "060".
                current.copy(
                    reaction = playInfo?.toReaction(),
                    blockMessage = playInfo?.blockMessage,
                    isAgeRestricted = playInfo != null && playInfo.resultCode == "060",
                    isPurchaseRequired = playInfo != null && playInfo.isPurchaseRequired,
                    isExpired = false,
                )
            }
        }
        // Invoked after the state step even when no movie was loaded, so the callback runs
        // whenever play info itself succeeded.
        onLoaded?.invoke()

        if (playInfo != null) {
            val message = playInfo.blockMessage
            // Result codes are acted on only when there is no visible block message: "011" sends
            // LoginRequiredEffect and "012" shows the server's resultMessage; other codes send
            // nothing here.
            if (message == null || message.isBlank()) {
                when (playInfo.resultCode) {
                    "011" -> effectChannel.send(LoginRequiredEffect)
                    "012" -> effectChannel.send(ShowMessageEffect(playInfo.resultMessage))
                }
            }
        }
    }

    suspend fun loadCurations(contentId: String) {
        // Sections are rebuilt from scratch on each call, which is how MovieRefreshEvent replaces
        // them.
        val result = curationRepository.getCurations("view0001", contentId, 20, 1, 3)
        result.onSuccess { response ->
            val sections = response.sections.map { section ->
                val items = section.items
                    .filter { it.code != contentId }
                    .map { item ->
                        CurationItemUi(
                            item.code,
                            titlePrefixProvider.prefix(item.isExclusive, item.isFree) + item.program.title,
                            buildImageUrl(item.imageUrl),
                            item.channel,
                            item.rating,
                            item.isLive,
                            item.isOnly,
                            item.isHot,
                            item.isEnd,
                            item.isExclusive,
                            item.isFree,
                        )
                    }
                    .toImmutableList()
                CurationSectionUi(section.code, section.title, items)
            }
            // A response arriving while state is MovieInfoLoading is dropped; failures are only
            // logged.
            val current = state.value as? MovieUiState
            if (current != null) {
                state.update { current.copy(curations = CurationList(sections.toImmutableList())) }
            }
        }
        result.exceptionOrNull()?.let { TvingLog.e(it.getStringPrintStackTrace()) }
    }

    suspend fun loadRelatedMovies(relatedKey: String, contentId: String) {
        // A blank relatedKey skips the request and leaves the related list empty.
        if (relatedKey.isBlank()) return
        // Unlike ranking and curations, a failure here is neither logged nor shown; the list keeps
        // its previous value.
        val result = relatedMoviesUseCase.execute(relatedKey)
        result.onSuccess { response ->
            val movies = response.items
                .filter { it.code != contentId }
                .map { it.copy(imageUrl = buildImageUrl(it.imageUrl)) }
                .toImmutableList()
            val current = state.value as? MovieUiState
            if (current != null) {
                state.update { current.copy(relatedMovies = movies) }
            }
        }
    }

    suspend fun loadRanking(contentId: String) {
        // The current movie is filtered out of the ranking before it is stored.
        val result = rankingRepository.getRanking(1, 20, "viewDay")
        result.onSuccess { response ->
            val rankings = response.items
                .filter { it.code != contentId }
                .map { item ->
                    RankingItemUi(
                        item.code,
                        titlePrefixProvider.prefix(item.isExclusive, item.isFree) + item.title,
                        buildImageUrl(item.imageUrl),
                        item.channel,
                        item.rating,
                        item.isLive,
                        item.isOnly,
                        item.isHot,
                        item.isEnd,
                    )
                }
                .toImmutableList()
            val current = state.value as? MovieUiState
            if (current != null) {
                state.update { current.copy(rankings = rankings) }
            }
        }
        result.exceptionOrNull()?.let { TvingLog.e(it.getStringPrintStackTrace()) }
    }

    suspend fun loadRecommendations(contentId: String) {
        // Same filtering and image URL rewriting as related movies; a failure leaves the list
        // unchanged.
        val result = recommendUseCase.execute(contentId)
        result.onSuccess { response ->
            val recommendations = response.items
                .filter { it.code != contentId }
                .map { it.copy(imageUrl = buildImageUrl(it.imageUrl)) }
                .toImmutableList()
            val current = state.value as? MovieUiState
            if (current != null) {
                state.update { current.copy(recommendations = recommendations) }
            }
        }
    }

    fun onEvent(event: MovieInfoEvent) {
        when (event) {
            is MovieAuthGateEvent -> {
                // Reloads play info without onLoaded, so no second view log is sent.
                authGateJob?.cancel()
                authGateJob = viewModelScope.launch {
                    loadPlayInfo(event.contentId, null)
                }
            }
            is FanClickEvent -> {
                val current = state.value as? MovieUiState ?: return
                val id = current.data.id.ifEmpty { null } ?: return
                // The WISH trigger decides how a fan click proceeds: an action with no params runs
                // the toggle at once; otherwise the action goes to the screen as an effect and
                // nothing is toggled.
                val action: AuthGateAction = getAuthGateAction(authGate.value, AuthGateTrigger.WISH)
                if (action.params.isEmpty()) {
                    viewModelScope.launch { toggleFan(current, id) }
                    return
                }
                viewModelScope.launch { effectChannel.send(action) }
            }
            is ReactionSelectEvent -> {
                var selected: ContentReaction? = event.reaction
                val current = state.value as? MovieUiState ?: return
                val data = current.data
                val id = data.id.ifEmpty { null } ?: return
                val previous = current.reaction
                // Selecting the reaction already chosen clears it. Example: previous A with
                // selected A gives null and CLEAR; previous null with selected A gives SELECT;
                // previous A with selected B gives CHANGE.
                if (previous == selected) {
                    selected = null
                }
                val latest = state.value as? MovieUiState
                if (latest != null) {
                    // The state changes before the repository call; ReactionRestoreEvent can later
                    // set the reaction to any value the event carries.
                    state.update { latest.copy(reaction = selected) }
                }
                val content = LogContent(contentType = "MOVIE", contentCode = id, contentTitle = data.title)
                val action = if (selected == null) {
                    ReactionAction.CLEAR
                } else if (previous == null) {
                    ReactionAction.SELECT
                } else {
                    ReactionAction.CHANGE
                }
                authRepository.send(
                    ReactionLog(
                        LogScreen.PLAYER,
                        LogSection.CONTENT_DETAIL,
                        content,
                        action,
                        reactionLogValue(selected),
                        reactionLogValue(previous),
                    )
                )
                // Launched separately, so onEvent returns before the repository update completes.
                viewModelScope.launch {
                    reactionRepository.update(id, selected, previous)
                }
            }
            is ReactionPanelOpenEvent -> {
                val current = state.value as? MovieUiState ?: return
                val data = current.data
                val id = data.id.ifEmpty { null } ?: return
                val content = LogContent(contentType = "MOVIE", contentCode = id, contentTitle = data.title)
                // The OPEN log carries no new value and the current reaction as the previous one.
                authRepository.send(
                    ReactionLog(
                        LogScreen.PLAYER,
                        LogSection.CONTENT_DETAIL,
                        content,
                        ReactionAction.OPEN,
                        null,
                        reactionLogValue(current.reaction),
                    )
                )
            }
            is ReactionImpressionEvent -> {
                val current = state.value as? MovieUiState ?: return
                val data = current.data
                val id = data.id.ifEmpty { null } ?: return
                val content = LogContent(contentType = "MOVIE", contentCode = id, contentTitle = data.title)
                // The impression log reports whether a reaction is already chosen.
                authRepository.send(
                    ReactionPanelLog(
                        LogScreen.PLAYER,
                        LogSection.CONTENT_DETAIL,
                        content,
                        current.reaction != null,
                        true,
                        null,
                    )
                )
            }
            is ReactionRestoreEvent -> {
                val current = state.value as? MovieUiState
                if (current != null) {
                    state.update { current.copy(reaction = event.reaction) }
                }
            }
            is MovieRetryEvent -> {
                // Retry and refresh act only on a loaded movie; while loading they do nothing.
                viewModelScope.launch {
                    (state.value as? MovieUiState)?.data?.id?.let { loadPlayInfo(it, null) }
                }
            }
            is MovieRefreshEvent -> {
                viewModelScope.launch {
                    (state.value as? MovieUiState)?.data?.id?.let { loadCurations(it) }
                }
            }
            is PlayClickEvent -> {
                // Unlike fan and download clicks, the play CTA action is sent as an effect even
                // when it has no params, so the screen receives it in every case.
                val action = getAuthGateAction(authGate.value, AuthGateTrigger.PLAY_CONTENTS_CTA)
                viewModelScope.launch { effectChannel.send(action) }
            }
            is DownloadClickEvent -> {
                val current = state.value as? MovieUiState ?: return
                val id = current.data.id.ifEmpty { null } ?: return
                val action = getAuthGateAction(authGate.value, AuthGateTrigger.DOWNLOAD)
                if (action.params.isEmpty()) {
                    // With no gate params the download request runs at once; otherwise the gate
                    // action is sent instead.
                    viewModelScope.launch { requestDownload(current, id) }
                    return
                }
                viewModelScope.launch { effectChannel.send(action) }
            }
            is MovieDownloadStateEvent -> {
                // Forwarded unchanged as an effect.
                viewModelScope.launch { effectChannel.send(event) }
            }
            is MovieShareClickEvent -> {
                val current = state.value as? MovieUiState ?: return
                val data = current.data
                // The share log is built from the loaded movie; on failure only the error is
                // logged and nothing is sent.
                val result = reportRepository.createShareLog(
                    null, null, null, data.id, null, data.title, data.category, data.genre,
                )
                result.onSuccess { authRepository.send(it) }
                result.exceptionOrNull()?.let { TvingLog.e(it) }
            }
            is ReportClickEvent -> {
                val reason = event.reason
                val detail = event.detail
                val current = state.value as? MovieUiState ?: return
                val data = current.data
                // Built like the share log, with the event's reason and detail added to the
                // arguments.
                val result = reportWithTypeRepository.createReportLog(
                    null, null, null, data.id, null, data.title, data.category, data.genre, reason, detail,
                )
                result.onSuccess { authRepository.send(it) }
                result.exceptionOrNull()?.let { TvingLog.e(it) }
            }
            is GuideDismissEvent -> {
                // The flag is saved before the guide is hidden, so the next loadMovie reads it as
                // shown and keeps the guide hidden.
                guideWriter.setShown(GuideContentType.MOVIE)
                showGuide.value = false
            }
        }
    }
}
