/*
 * Keeps a map in uiStateFlow from each item key to its current ContentItemBase, and a PollContext
 * per key in stateMap. ensureLoaded starts one load coroutine per key unless a load is running or
 * the state already exists. removeState cancels and restarts that load. The publish methods build
 * option rows with buildVoteItems and replace the key's entry through updateState. Login,
 * verification and error messages go out as one-shot events on uiEvents.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.ralromex.core.ui.model.UiText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import net.cj.cjhv.gs.tving.R;

/** Keeps the vote state of each shorts item by key and publishes UI events for it. */
public final class ViewDelegate implements ViewController {

    public final AnalyticsRepository voteApi;
    public final SafeRequestRunner userFlow;
    public final SafeRequestRunner configFlow;
    public final DelegatingWrapper dispatcher;
    public final CoroutineScopeCloser scope;
    public final EventBus eventBus;
    public final ReferenceDispatcher ratingProvider;
    public final Platform platform = Platform.ANDROID;
    public final MutableStateFlow uiStateFlow;
    public final StateFlowView uiState;
    public final EventFlow uiEvents;
    public final ReadOnlyEventFlow uiEventFlow;
    public final EventFlow effects;
    public final ReadOnlyEventFlow effectFlow;
    /**
     * Maps each key to its PollContext; its contextCode is the label passed to buildVoteItems.
     */
    public final LinkedHashMap stateMap = new LinkedHashMap();
    public final LinkedHashMap voteCache = new LinkedHashMap();
    /**
     * Maps each key to the LaunchedJob loading it.
     */
    public final LinkedHashMap jobs = new LinkedHashMap();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final String voteUrl;
    public final String voteInfoUrl;

    public ViewDelegate(
        AnalyticsRepository voteApi,
        SafeRequestRunner userFlow,
        SafeRequestRunner configFlow,
        DelegatingWrapper dispatcher,
        CoroutineScopeCloser scope,
        EventBus eventBus,
        ReferenceDispatcher ratingProvider,
        String apiBaseUrl
    ) {
        super();
        this.voteApi = voteApi;
        this.userFlow = userFlow;
        this.configFlow = configFlow;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.eventBus = eventBus;
        this.ratingProvider = ratingProvider;
        // The UI state starts as an empty map, so no key has an item until a publish method runs.
        uiStateFlow = AppComposeUtils.wrapNullable(MapBuilders.emptyMap());
        uiState = new StateFlowView(uiStateFlow);
        // With DROP_OLDEST overflow, tryEmit does not fail when the buffer is full; the oldest
        // unconsumed event is dropped instead. uiEvents buffers fewer events than effects.
        uiEvents = SharedFlows.createSharedFlowBuffer(0, 1, BufferOverflow.DROP_OLDEST);
        uiEventFlow = new ReadOnlyEventFlow(uiEvents);
        effects = SharedFlows.createSharedFlowBuffer(0, 8, BufferOverflow.DROP_OLDEST);
        effectFlow = new ReadOnlyEventFlow(effects);
        // The %s placeholder is filled in later with a context code.
        voteUrl = apiBaseUrl.concat("/service/vote?contextCode=%s&a=b");
        voteInfoUrl = apiBaseUrl.concat("/service/vote/info?contextCode=%s&a=b");
    }

    /**
     * A null deadline returns 0. A deadline already in the past is clamped to a zero duration
     * instead of a negative one.
     */
    public static long remainingMillis(kotlin.time.Instant deadline) {
        if (deadline == null) {
            return 0L;
        }
        kotlin.time.Instant now = ClockHolder.clock.now();
        long d = kotlin.time.Duration.k(kotlin.time.DurationKt.f(deadline.a - now.a, TimeUnit2.SECONDS), kotlin.time.DurationKt.e(deadline.b - now.b, TimeUnit2.NANOSECONDS));
        kotlin.time.Duration remaining = new kotlin.time.Duration(d);
        kotlin.time.Duration zero = new kotlin.time.Duration(0L);
        if (remaining.compareTo(zero) < 0) {
            remaining = zero;
        }
        return remaining.a;
    }

    /**
     * Negative input is clamped to zero. Each part is padded to at least two digits in the default
     * locale, so 1 hour, 5 minutes and 9 seconds give "01:05:09", and hours above 99 print more
     * digits.
     */
    public static String formatDuration(long millis) {
        kotlin.time.Duration duration = new kotlin.time.Duration(millis);
        kotlin.time.Duration zero = new kotlin.time.Duration(0L);
        if (duration.compareTo(zero) < 0) {
            duration = zero;
        }
        long totalNanos = duration.a;
        long hours = kotlin.time.Duration.l(totalNanos, TimeUnit2.HOURS);
        int minutes = kotlin.time.Duration.g(totalNanos);
        int seconds = kotlin.time.Duration.i(totalNanos);
        Object[] args = new Object[3];
        args[0] = Long.valueOf(hours);
        args[1] = Integer.valueOf(minutes);
        args[2] = Integer.valueOf(seconds);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(args, args.length));
    }

    public final String lookupLabel(String key) {
        PollContext ctx = (PollContext) stateMap.get(key);
        if (ctx != null) {
            return ctx.contextCode;
        }
        return null;
    }

    /**
     * The call-to-action text is the needs-login string when needsLogin is set. Otherwise it is
     * the active string, with or without results depending on whether results would be visible
     * after voting. The rows themselves are built with the user's actual voted flag, and a missing
     * label becomes "".
     */
    public final void publishNeedsLogin(
        String key,
        ContentHeader meta,
        Poll poll,
        EmptySets emptySets,
        boolean needsLogin
    ) {
        String label = lookupLabel(key);
        ActiveVoteItem item = new ActiveVoteItem(
            meta.id,
            meta.title,
            new UiText.Res(
                needsLogin ? R.string.vote_shorts_cta_needs_login : 
                poll.resultsCallPolicy.isResultVisible(true) ? R.string.vote_shorts_cta_active_with_result : R.string.vote_shorts_cta_active_without_result
            ),
            null,
            ChannelUtils.toPersistentList(buildVoteItems(poll, null, label == null ? "" : label, poll.userVote.voted)),
            ChannelUtils.toPersistentSet(emptySets),
            needsLogin,
            "",
            meta.description,
            meta.imageUrl,
            meta.code
        );
        updateState(key, item);
    }

    /**
     * Returns true after emitting an event for the two auth errors, and false so the caller
     * handles any other error itself.
     */
    public final boolean handleAuthError(Throwable t) {
        if (t instanceof LoginRequiredException) {
            uiEvents.tryEmit(LoginRequiredEvent.INSTANCE);
            return true;
        } else if (t instanceof VerificationRequiredException) {
            uiEvents.tryEmit(VerificationRequiredEvent.INSTANCE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-empty server message wins over the default resource. If there is neither, no event is
     * emitted.
     */
    public final void emitError(Throwable t, Integer defaultMsgRes) {
        DataFileExceptionBase serverError = null;
        if (t instanceof DataFileExceptionBase) {
            serverError = (DataFileExceptionBase) t;
        }
        String serverMsg = serverError != null ? serverError.serverMessage : null;
        UiText msg = null;
        if (serverMsg != null && serverMsg.length() > 0) {
            msg = new UiText.Raw(serverMsg);
        }
        if (msg == null) {
            if (defaultMsgRes == null) return;
            msg = new UiText.Res(defaultMsgRes.intValue());
        }
        ShowMessageEvent event = new ShowMessageEvent(msg);
        uiEvents.tryEmit(event);
    }

    /**
     * Rows are built as voted, so results appear if the poll's policy allows them after voting. A
     * null results argument leaves every row at 0 progress with an empty percentage.
     */
    public final void publishVoted(String key, ContentHeader meta, Poll poll, Set voteEntries, PollResults results) {
        String label = lookupLabel(key);
        VotedItem item = new VotedItem(
            meta.id,
            meta.title,
            new UiText.Res(R.string.vote_shorts_cta_voted),
            ChannelUtils.toPersistentList(buildVoteItems(poll, results, label == null ? "" : label, true)),
            ChannelUtils.toPersistentSet((Iterable<?>) voteEntries),
            meta.description,
            meta.imageUrl,
            meta.code
        );
        updateState(key, item);
    }

    public final void publishOrLoad(String key, ContentHeader meta, Poll poll, Set voteEntries) {
        // When results are not visible, the voted state is published at once without results.
        // Otherwise the work is handed to a coroutine on scope.
        if (!poll.resultsCallPolicy.isResultVisible(true)) {
            publishVoted(key, meta, poll, voteEntries, null);
        } else {
            SuspendWorkerLambda action = new SuspendWorkerLambda(this, poll, key, meta, voteEntries, null);
            CoroutineLauncher.launch(scope, null, null, action, 3);
        }
    }

    /**
     * Because the job and the PollContext are removed first, the following ensureLoaded call
     * always launches a fresh load for the key.
     */
    public final void removeState(String key) {
        LaunchedJob job = (LaunchedJob) jobs.remove(key);
        if (job != null) {
            job.cancel(null);
        }
        stateMap.remove(key);
        ensureLoaded(key);
    }

    public final void ensureLoaded(String key) {
        LinkedHashMap jobMap = jobs;
        LaunchedJob existing = (LaunchedJob) jobMap.get(key);
        // An active job means a load for this key is already running, so no second one is started.
        if (existing != null && existing.isActive()) {
            return;
        }
        MutableStateFlow currentMap = uiStateFlow;
        Map snapshot = (Map) currentMap.getValue();
        // A load is skipped only when both the UI map and stateMap hold the key; if either is
        // missing, the key loads again.
        if (snapshot.containsKey(key) && stateMap.containsKey(key)) {
            return;
        }
        CoroutineTaskLambda launchAction = new CoroutineTaskLambda(key, this, null, 8);
        Object job = CoroutineLauncher.launch(scope, null, null, launchAction, 3);
        // Any finished job for the key is replaced by the new one.
        jobMap.put(key, job);
    }

    public final ArrayList buildVoteItems(Poll poll, PollResults results, String voteLabel, boolean isVoted) {
        Map resultMap;
        // Results are indexed by OptionId so that each option can find its entry. Without results
        // the map is empty.
        if (results != null) {
            ArrayList entries = results.entries;
            int cap = CollectionHelper.calculateCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10));
            if (cap < 16) cap = 16;
            resultMap = new LinkedHashMap(cap);
            for (Object other : entries) {
                OptionId key = new OptionId(((PollResultEntry) other).optionId);
                resultMap.put(key, other);
            }
        } else {
            resultMap = null;
        }
        if (resultMap == null) {
            resultMap = MapBuilders.emptyMap();
        }
        AdultGrade userAge = (AdultGrade) ratingProvider.invoke();
        boolean showResults = poll.resultsCallPolicy.isResultVisible(isVoted);
        // The label is compared ignoring case with one fixed name to choose SELECT, and every
        // other label gets PICK.
        VoteAction action = voteLabel.equalsIgnoreCase("gawangshow") ? VoteAction.SELECT : VoteAction.PICK;
        ArrayList options = poll.options;
        int cap = CollectionUtils.collectionSizeOrDefault(options, 10);
        ArrayList builder = new ArrayList(cap);
        for (Object other : options) {
            Answer answer = (Answer) other;
            // When results are hidden the lookup is skipped, so every row gets 0 progress and an
            // empty percentage.
            PollResultEntry result = showResults ? (PollResultEntry) resultMap.get(new OptionId(answer.id)) : null;
            long id = answer.id;
            PollOptionMetadata meta = answer.metadata;
            String title = answer.title;
            String thumb = answer.imageUrl;
            if (thumb == null) thumb = "";
            float fill;
            Float parsedPct;
            // A missing or unparsable percentage gives 0. Otherwise it is scaled to 0..1, so
            // "42.5" becomes 0.425.
            if (result != null && (parsedPct = NumberParsing.toFloatOrNull(result.percentage)) != null) {
                fill = parsedPct;
            } else {
                fill = 0.0F;
            }
            float progress = fill / 100.0F;
            String pctStr = result != null ? result.percentage : null;
            if (pctStr == null) pctStr = "";
            String msg = meta.subtitle;
            String thumbnailUrl = meta.accentColor;
            AdultGrade minAge = answer.minGrade;
            boolean isLocked = false;
            // An option is locked only when both grades are known and the user's grade comes
            // earlier in the enum than the option's minimum.
            if (minAge != null && userAge != null && userAge.ordinal() < minAge.ordinal()) {
                isLocked = true;
            }
            String ctaText = meta.shortsCode;
            
            builder.add(new VoteShortsItem(
                id, title, thumb, progress, pctStr, msg, thumbnailUrl, isLocked, ctaText, showResults, action
            ));
        }
        return builder;
    }

    public final void updateState(String key, ContentItemBase item) {
        MutableStateFlow state = uiStateFlow;
        // The flow is set to the current map plus the key and item pair, which replaces any
        // earlier item for the same key.
        state.setValue(MapBuilders.plus((Map) state.getValue(), new Pair(key, item)));
    }
}
