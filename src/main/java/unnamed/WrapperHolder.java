/*
 * Collects statistic events and uploads them in batches, gated by a ConsentState. Each of three
 * NotificationModes has a ScheduledWorker with a ReceiverEventAdapter naming onStatFlushed, and a
 * StatConfig of send limits. dispatchCommand moves the state on connection, authentication, login
 * and logout, and login also copies server limits into the local StatConfigs. append and state
 * changes hand work to a lazily obtained executor, while sendStatsIfPossible schedules a send on a
 * mode's worker after a delay. NOT_SUPPORTED is terminal: setState ignores every change,
 * dispatchCommand and append do nothing, and sends are refused.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.ranges.LongRange;

public final class WrapperHolder implements Controller {

    public final HttpClientConfig config;
    /**
     * Every rule from every list in AnalyticsPublishRules.rulesByEvent, flattened into one set;
     * each send gets its own mutable copy.
     */
    public final Set rules;
    public final ReceiverEventAdapter eventCallback;

    public final LazyValue executorLazy;
    public final LazyValue deviceIdLazy;

    public final Map<NotificationMode, ScheduledWorker> schedulers;
    public final Map<NotificationMode, StatConfig> statConfigs;

    /**
     * Counts consecutive flushes in which at least one batch failed. A fully successful flush or a
     * login resets it to 0, and once it is above 20 the state drops to COLLECT_ONLY.
     */
    public final AtomicInteger retryCount;

    /**
     * Changed only through setState after construction; see setState for the NOT_SUPPORTED rule.
     */
    public ConsentState state;

    public WrapperHolder(HttpClientConfig config, ConsentState state, ReceiverEventAdapter eventCallback) {
        Set rules = ListUtils2.toSet(CollectionUtils.flatten(AnalyticsPublishRules.rulesByEvent.values()));
        String appId = config.appId;
        Context context = config.context;

        this.config = config;
        this.rules = rules;
        this.eventCallback = eventCallback;


        this.executorLazy = LazyFactory.lazy(SessionClient.EXECUTOR_PROVIDER);
        this.deviceIdLazy = LazyFactory.lazy(new IndexedFactory(this, 23));

        this.retryCount = new AtomicInteger(0);

        this.state = state;
        // With NOT_SUPPORTED both maps stay empty and no startup task is submitted, so
        // getStatConfig always falls back to a fresh default, and dispatchCommand, append and
        // sendStatsIfPossible return early.
        if (state == ConsentState.NOT_SUPPORTED) {
            this.schedulers = MapBuilders.emptyMap();
            this.statConfigs = MapBuilders.emptyMap();
            return;
        }

        // There is one worker per mode, each with its own backing object built from context and
        // appId; only the DAILY worker is built with true as its last argument.
        this.schedulers = MapBuilders.mapOf(new Pair[] {
                new Pair<>(
                        NotificationMode.DAILY,
                        new ScheduledWorker(
                                NotificationMode.DAILY,
                                new ReservationUseCase(context, appId),
                                new ReceiverEventAdapter(1, this, WrapperHolder.class, "onStatFlushed", "onStatFlushed(Ljava/util/List;)Lcom/sendbird/android/auth/internal/utils/Response;", 0, 19),
                                true
                        )
                ),
                new Pair<>(
                        NotificationMode.DEFAULT,
                        new ScheduledWorker(
                                NotificationMode.DEFAULT,
                                new ApiClient(context, appId),
                                new ReceiverEventAdapter(1, this, WrapperHolder.class, "onStatFlushed", "onStatFlushed(Ljava/util/List;)Lcom/sendbird/android/auth/internal/utils/Response;", 0, 20),
                                false
                        )
                ),
                new Pair<>(
                        NotificationMode.NOTIFICATION,
                        new ScheduledWorker(
                                NotificationMode.NOTIFICATION,
                                new UserIdSet(context, appId),
                                new ReceiverEventAdapter(1, this, WrapperHolder.class, "onStatFlushed", "onStatFlushed(Ljava/util/List;)Lcom/sendbird/android/auth/internal/utils/Response;", 0, 21),
                                false
                        )
                )
        });

        // Default limits per mode, kept until a login overwrites their fields; DAILY starts from
        // StatConfig(29) and the other two from StatConfig(31).
        this.statConfigs = MapBuilders.mapOf(new Pair[] {
                new Pair<>(NotificationMode.DEFAULT, new StatConfig(31)),
                new Pair<>(NotificationMode.DAILY, new StatConfig(29)),
                new Pair<>(NotificationMode.NOTIFICATION, new StatConfig(31))
        });

        // Submitted last, after every field, including both maps, has been assigned.
        CoroutineTools.submitSafely(getExecutor(), new CollectorTask(this, 0));
    }

    @Override
    public final void dispatchCommand(ReceivedCommand command) {
        final ConsentState notSupported = ConsentState.NOT_SUPPORTED;

        // Every command is ignored while the state is NOT_SUPPORTED.
        if (this.state != notSupported) {
            if (command instanceof ConnectingCommand) {
                setState(ConsentState.PENDING);
            } else if (command instanceof AuthenticatedCommand) {
                AppLogger.info("onAuthenticated. state: " + this.state);
                CoroutineTools.submitSafely(getExecutor(), new CollectorTask(this, 1));
            } else if (command instanceof LoginCommand) {
                LoginInfo loginInfo = ((LoginCommand) command).loginInfo;

                if (this.state != notSupported) {
                    ConsentInfo consent = loginInfo.consentInfo;
                    List notificationRules = consent.getStatTypes();
                    Map rulesByEvent = AnalyticsPublishRules.rulesByEvent;

                    // The state comes from the login consent. If any of its stat types is a key of
                    // rulesByEvent, the state is ENABLED when uploadAllowed is true and
                    // COLLECT_ONLY otherwise; if none is, the state is DISABLED. For example, stat
                    // types that share no entry with the keys give DISABLED even when uploads are
                    // allowed.
                    setState(!ListUtils2.intersect(notificationRules, AnalyticsPublishRules.rulesByEvent.keySet()).isEmpty() ? (consent.uploadAllowed ? ConsentState.ENABLED : ConsentState.COLLECT_ONLY) : ConsentState.DISABLED);

                    // A new login starts the failure count over, so the retry limit in
                    // onStatFlushed counts from this point.
                    this.retryCount.set(0);
                    CoroutineTools.submitSafely(getExecutor(), new MultiTaskCallable(10, this, consent));

                    // For each local mode, a remote config found under mode.getValue() overwrites
                    // the five limit fields of the existing StatConfig in place. Modes without a
                    // remote entry keep their current limits, and the map's key set never changes.
                    for (NotificationMode mode : this.statConfigs.keySet()) {
                        StatConfig remote = (StatConfig) loginInfo.statConfigs.get(mode.getValue());
                        if (remote != null) {
                            StatConfig local = this.statConfigs.get(mode);
                            if (local != null) {
                                local.minInterval = remote.minInterval;
                                local.maxInterval = remote.maxInterval;
                                local.minCount = remote.minCount;
                                local.maxCount = remote.maxCount;
                                local.maxDelaySeconds = remote.maxDelaySeconds;
                            }
                        }
                    }
                }
            } else if (command instanceof LogoutCommand) {
                setState(ConsentState.DISABLED);
            }
        }
    }

    public final StatConfig getStatConfig(NotificationMode mode) {
        StatConfig statConfig = this.statConfigs.get(mode);
        // A mode with no entry, as in every NOT_SUPPORTED instance, gets a new StatConfig(31) on
        // each call; it is not stored, so changes made to it are lost.
        return (statConfig == null) ? new StatConfig(31) : statConfig;
    }

    public static final ApiResult onStatFlushed(WrapperHolder holder, List<StatEvent2> stats) {
        // Locks the holder, which is the same monitor the synchronized setState uses, so setState
        // cannot run between the checks and uploads below.
        synchronized (holder) {
            AppLogger.debug(
                    new StringBuilder()
                            .append(">> onStatFlushed() stats: ")
                            .append(stats.size())
                            .append(", retryCount: ")
                            .append(holder.retryCount)
                            .toString()
            );

            // No upload is tried unless the state is ENABLED, and the failure returned here leaves
            // retryCount unchanged.
            if (holder.state != ConsentState.ENABLED) {
                return new ApiFailure(
                        new ApiException2(
                                "The upload request failed due to the state is not enabled",
                                800220
                        ),
                        false
                );
            }

            // After 21 consecutive failed flushes the count is 21, so the next flush switches to
            // COLLECT_ONLY and sends nothing.
            if (holder.retryCount.get() > 20) {
                holder.setState(ConsentState.COLLECT_ONLY);
                return new ApiFailure(
                        new ApiException2(
                                "The upload request failed due to the retry count being exceeded.",
                                800270
                        ),
                        false
                );
            }

            ItemWrapper deviceId = (ItemWrapper) holder.deviceIdLazy.getValue();
            LazyValue preferences = deviceId.preferences;
            // The device id is read from shared preferences; if it is absent, a random UUID is
            // generated and saved with apply, so later flushes reuse the same id.
            String deviceIdValue = ((SharedPreferences) preferences.getValue()).getString("PREFERENCE_KEY_STAT_DEVICE_ID", null);
            if (deviceIdValue == null) {
                deviceIdValue = UUID.randomUUID().toString();
                preferences = deviceId.preferences;
                ((SharedPreferences) preferences.getValue()).edit().putString("PREFERENCE_KEY_STAT_DEVICE_ID", deviceIdValue).apply();
            }

            ArrayList<StatEvent2> aiStats = new ArrayList<>();
            ArrayList<StatEvent2> eventStats = new ArrayList<>();

            // AI_AGENT_SDK_STATS events go into their own batch, and every other type goes into
            // the second batch.
            for (StatEvent2 stat : stats) {
                StatEvent event = stat.getType();

                if (event == StatEvent.AI_AGENT_SDK_STATS) {
                    aiStats.add(stat);
                } else {
                    eventStats.add(stat);
                }
            }

            boolean hasFailure = false;

            // Both batches are attempted even when the first fails, unless the state has left ENABLED.
            if (!aiStats.isEmpty()) {
                ArrayList payloads = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(aiStats, 10));
                for (StatEvent2 stat : aiStats) {
                    payloads.add(stat.getPayload());
                }

                StatisticsRequest request = new TypedStatisticsRequest(0, deviceIdValue, payloads);
                // The upload goes through eventCallback, and an ApiFailure with error code 403200
                // drops the state to COLLECT_ONLY.
                ApiResult result = (ApiResult) holder.eventCallback.invoke(request);
                if (result instanceof ApiFailure) {
                    if (((ApiFailure) result).getException().errorCode == 403200) {
                        holder.setState(ConsentState.COLLECT_ONLY);
                    }
                    hasFailure = true;
                }
            }

            // For example, a 403200 on the AI batch sets COLLECT_ONLY, so this batch is not sent
            // and the flush ends as a failure.
            if (!eventStats.isEmpty() && holder.state == ConsentState.ENABLED) {
                StatisticsRequest request;
                // The request type follows only the first event's stat config type: NOTIFICATION
                // gives a TypedStatisticsRequest built with 1, and any other type gives a plain
                // StatisticsRequest.
                if (((StatEvent2) kotlin.collections.CollectionsKt.first(eventStats)).getType().getStatConfigType() == NotificationMode.NOTIFICATION) {
                    ArrayList payloads = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(eventStats, 10));
                    for (StatEvent2 stat : eventStats) {
                        payloads.add(stat.getPayload());
                    }
                    request = new TypedStatisticsRequest(1, deviceIdValue, payloads);
                } else {
                    ArrayList payloads = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(eventStats, 10));
                    for (StatEvent2 stat : eventStats) {
                        payloads.add(stat.getPayload());
                    }
                    request = new StatisticsRequest(deviceIdValue, payloads);
                }

                ApiResult result = (ApiResult) holder.eventCallback.invoke(request);
                if (result instanceof ApiFailure) {
                    if (((ApiFailure) result).getException().errorCode == 403200) {
                        holder.setState(ConsentState.COLLECT_ONLY);
                    }
                    hasFailure = true;
                }
            }

            // Any failed batch adds one retry for the whole flush. A flush with no failure,
            // including one with no stats at all, resets the count and returns a success with
            // empty JsonData.
            if (hasFailure) {
                holder.retryCount.incrementAndGet();
                return new ApiFailure(
                        new ApiException2(
                                "Some stats failed to upload",
                                800220
                        ),
                        false
                );
            } else {
                holder.retryCount.set(0);
                ApiSuccess success = new ApiSuccess(new JsonData());
                return success;
            }
        }
    }

    public final ExecutorService getExecutor() {
        Object obj = this.executorLazy.getValue();
        return (ExecutorService) obj;
    }

    public final synchronized void setState(ConsentState newState) {
        // Once the state is NOT_SUPPORTED, every later call leaves it unchanged.
        if (this.state == ConsentState.NOT_SUPPORTED) {
            AppLogger.info("Ignoring state change because current state is NOT_SUPPORTED");
            return;
        }

        boolean stateChanged = this.state != newState;
        this.state = newState;

        // The change task is submitted only on a real change; setting ENABLED while already
        // ENABLED submits nothing.
        if (stateChanged) {
            CoroutineTools.submitSafely(getExecutor(), new MultiTaskCallable(9, this, newState));
        }
    }


    public final void append(StatEvent2 stat) {
        // Stats are dropped while the state is NOT_SUPPORTED; otherwise each stat is handed to the
        // executor as its own task, so append returns without waiting for it.
        if (this.state == ConsentState.NOT_SUPPORTED) {
            SdkLogger logger = LogConfig.logger;
            return;
        }

        AppLogger.info(
                new StringBuilder()
                        .append("append(stat: ")
                        .append(stat)
                        .append(") state: ")
                        .append(this.state)
                        .toString()
        );

        if (stat instanceof LocalCacheEventStat) {
            this.config.getClass();
        }

        Object future = CoroutineTools.submitSafely(
                getExecutor(),
                new MultiTaskCallable(8, stat, this)
        );

        if (future == null) {
            SdkLogger logger = LogConfig.logger;
        }
    }

    public final void sendStatsIfPossible(StatConfig config, ScheduledWorker worker, boolean force, Long jitterRangeMs) {
        AppLogger.debug(
                new StringBuilder()
                        .append(">> sendStatsIfPossible() state: ")
                        .append(this.state)
                        .append(
                                ", statConfig: "
                        )
                        .append(config)
                        .append(
                                ", delayMs: "
                        )
                        .append(jitterRangeMs)
                        .toString()
        );


        // Only ENABLED sends; every other state, including PENDING and COLLECT_ONLY, returns
        // before the worker is touched.
        if (this.state != ConsentState.ENABLED) {
            return;
        }

        // Each send gets its own mutable copy of the rules, so the task cannot change the shared
        // set.
        Set rules = ListUtils2.toMutableSet(this.rules);


        // Holding the worker's lock makes the sendable check and the claim on isFlushing one step
        // per worker. getAndSet returns the old value, so a caller that finds it already true
        // returns without scheduling.
        synchronized(worker) {
            AppLogger.info(">> StatCollectorContractImpl::trySendStats(" + worker.mode + ").");
            boolean sendable = worker.store.isSendable(config, force);
            AppLogger.info(">> StatCollectorContractImpl::trySendStats(" + worker.mode + "), isFlushing: " + worker.isFlushing.get() + ", isSendable: " + sendable);
            if (!sendable || worker.isFlushing.getAndSet(true)) {
                return;
            }


            long delayMs;
            // A given jitterRangeMs is used directly as the delay in milliseconds. Without one, a
            // random whole number of seconds from the inclusive range 0 to maxDelaySeconds is
            // drawn and multiplied by 1000, so a maxDelaySeconds of 5 gives one of 0, 1000, up to
            // 5000 ms.
            if (jitterRangeMs != null) {
                delayMs = jitterRangeMs;
            } else{
                LongRange minMaxRange = new LongRange(0L, config.maxDelaySeconds);
                RandomUtils.Generator random = RandomUtils.GENERATOR;
                try {
                    delayMs = RandomRanges.nextLong(random, minMaxRange) * 1000L;
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
            }

            AppLogger.info("sendStats() sendWorker: " + CoroutineTools.isRunning(worker.sendWorker) + ", randomDelayMs: " + delayMs);
            ScheduledExecutor sendTask = new ScheduledExecutor(worker, rules, config, 8);
            SendWorker scheduledExecutorService = worker.sendWorker;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Without a send worker nothing is scheduled; with one, the task is scheduled only
            // while isRunning reports it running, and any exception from schedule is caught and
            // dropped.
            if (scheduledExecutorService == null) {
                return;
            }
            try {
                if (CoroutineTools.isRunning(scheduledExecutorService)) {
                    scheduledExecutorService.schedule(sendTask, delayMs, unit);
                }
            } catch (Exception e) {
            }
        }
    }
}
