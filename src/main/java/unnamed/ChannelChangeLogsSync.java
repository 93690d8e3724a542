/*
 * Pulls group-channel change logs page by page and hands each page to a listener. run2 starts from
 * an anchor built from the stored token and calls fetchChangeLogs in a loop. Each fetch sends a
 * back-sync request, stores the updated channels, deletes the removed ones and returns the group
 * channels together with has_more and a cursor. An error code of 400111 resets the stored token
 * and restarts, with a limit of 3 such failures per run. Every other error is wrapped and
 * rethrown. When the loop ends, the state becomes DONE, or DISPOSED if paging had not finished.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Reflection;

public final class ChannelChangeLogsSync extends BaseSync {
    /**
     * Counts 400111 failures within one run2 call; it is reset only at the start of run2, not
     * after a successful page.
     */
    public int retryCount;
    public final GroupChannelChangeLogsParams params;
    public final ContentRepositoryImpl tokenDataSource;
    /**
     * Sent as the request's active flag. It is set to true in the constructor and is separate from
     * the has_more value returned per page.
     */
    public boolean hasMore;

    public ChannelChangeLogsSync(ClientState clientState, ChannelContext channelContext, GroupChannelChangeLogsParams params, ContentRepositoryImpl tokenDataSource) {
        super(clientState, channelContext);
        this.params = params;
        this.tokenDataSource = tokenDataSource;
        this.hasMore = true;
    }

    /**
     * Needs either a non-empty token or a positive last-sync time to build a starting anchor.
     * Failing both raises code 400111, the same code run2 treats as a stale token.
     */
    @Override
    public final void checkValid() throws ApiException2 {
        super.checkValid();
        AppLogger2.dev(">> ChannelChangeLogsSync::checkValid()");
        ContentRepositoryImpl tokenDataSource = this.tokenDataSource;
        String token = tokenDataSource.getToken();
        if ((token == null || token.length() == 0) && tokenDataSource.getLastSyncTime() <= 0L) {
            AppLogger2.dev("token is null or empty (" + tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getLastSyncTime() + ").");
            throw new ApiException2("Invalid token and ts", 400111);
        }
    }

    @Override
    public final String getName() {
        // Falls back to an empty string when no simple name is available, so callers never get
        // null.
        String simpleName = Reflection.getOrCreateKotlinClass(ChannelChangeLogsSync.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    /**
     * Sends one page request and returns the parsed page. A FailureResult rethrows its error; any
     * other result type goes to ErrorReporter2.fail.
     */
    public final ChannelChangeLogsResult fetchChangeLogs(MessageAnchor messageAnchor) throws ApiException2 {
        AppLogger2.dev("getMyGroupChannelChangeLogsBlocking(" + messageAnchor + ")");
        String userId = ((ClientState) this.clientState).getUserId();
        boolean active = this.hasMore;
        GroupChannelChangeLogsParams params = this.params;
        ChannelListRequest request = new ChannelListRequest(messageAnchor, params, userId, SyncMode.BACK_SYNC);
        request.active = active;
        ApiResult result = this.sendRequest(request);
        if (result instanceof SuccessResult) {
            ChannelContext channelContext = (ChannelContext) this.channelContext;
            JsonObject jsonObject = (JsonObject) ((SuccessResult) result).value;
            AppLogger2.dev("ChannelChangeLogsResult::newInstance(keepInMem=false): " + jsonObject);
            // The response-level ts is copied into every updated channel object before the
            // channels are built, so each one carries the page's timestamp.
            Long ts = CoroutineLauncher.getLongOrNull(jsonObject, "ts");
            Iterable updated = CoroutineLauncher.getObjectList(jsonObject, "updated", EmptyListHolder.INSTANCE);
            if (ts != null) {
                for (JsonObject item : (Iterable<JsonObject>) updated) {
                    item.put(ts, "ts");
                }
            }
            // The mode is fixed to DB, so only the first case runs here; the locked cache branch
            // applies only to the other modes.
            StorageMode mode = StorageMode.DB;
            ArrayList channels;
            switch (mode) {
                case DB:
                    channels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(updated, 10));
                    for (JsonObject item : (Iterable<JsonObject>) updated) {
                        channels.add(channelContext.createChannelInstance2(ChannelType.GROUP, item));
                    }
                    break;
                case MEMORY:
                case MEMORY_AND_DB:
                    {
                        ChannelDataSource channelDataSource = channelContext.getDataSource();
                        ChannelType channelType = ChannelType.GROUP;
                        ChannelCache channelStore = channelDataSource.channelStore;
                        ReentrantLock lock = channelStore.lock;
                        // The channel store lock is held across the whole batch, so other users of
                        // the store see either none or all of these updates; it is released in
                        // finally even if creation throws.
                        lock.lock();
                        try {
                            channels = new ArrayList<>();
                            for (JsonObject item : (Iterable<JsonObject>) updated) {
                                BaseChannel channel;
                                try {
                                    // lets the catch below compile: the call may throw ApiException2 without declaring it
                                    if (false) {
                                        throw (ApiException2) null;
                                    }
                                    channel = channelStore.createOrUpdateChannel2(channelType, item, false);
                                } catch (ApiException2 apiException2) {
                                    AppLogger2.error(">> LocalCacheManager::createChannels() failed to create channel");
                                    channel = null;
                                }
                                if (channel != null) {
                                    channels.add(channel);
                                }
                            }
                        } finally {
                            lock.unlock();
                        }
                        break;
                    }
                default:
                    ErrorReporter2.fail();
                    return null;
            }
            // Keeps the URL of every upserted channel, in order; these URLs are returned in the
            // result whether or not a channel is later found in the data source.
            Iterable upserted = channelContext.upsertChannels(channels, mode);
            ArrayList urls = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(upserted, 10));
            for (BaseChannel channel : (Iterable<BaseChannel>) upserted) {
                urls.add(channel.getUrl());
            }
            // Re-reads each channel from the data source by URL and drops any that are missing or
            // are not GroupChannel instances.
            ArrayList cachedChannels = new ArrayList<>();
            for (String url : (ArrayList<String>) urls) {
                BaseChannel channel = ChannelLookup.getChannel(channelContext.getDataSource(), url, 4);
                if (channel != null) {
                    cachedChannels.add(channel);
                }
            }
            ArrayList groupChannels = new ArrayList<>();
            for (Object channel : cachedChannels) {
                if (channel instanceof GroupChannel) {
                    groupChannels.add(channel);
                }
            }
            // Deleted channel URLs are removed from the data source in the same pass. A missing
            // "deleted" key yields an empty list, a missing "has_more" yields false, and a missing
            // "next" yields null.
            List deleted = CoroutineLauncher.getStringList(jsonObject, "deleted", EmptyListHolder.INSTANCE);
            channelContext.getDataSource().deleteChannels2(deleted, false);
            boolean hasMore = CoroutineLauncher.getBoolean(jsonObject, "has_more", false);
            String next = CoroutineLauncher.getStringOrNull(jsonObject, "next");
            return new ChannelChangeLogsResult(groupChannels, urls, deleted, hasMore, next);
        }
        if (result instanceof FailureResult) {
            throw ((FailureResult) result).error;
        }
        ErrorReporter2.fail();
        return null;
    }

    /**
     * Synchronized, so only one run per instance can page at a time. The callback must be a
     * ChangeLogsListener, because each page is cast to one.
     */
    public final synchronized void run2(MultiDispatchCallback op) throws ApiException2 {
        retryCount = 0;
        AppLogger2.dev(">> ChannelChangeLogsSync::run()");
        setState(SyncState.RUNNING);
        MessageAnchor anchor = ComposeScreen.toMessageAnchor(tokenDataSource);
        boolean shouldContinue = true;
        try {
            // Paging stops when a page reports no more data, when a page carries an empty token,
            // or when isActive turns false.
            while (shouldContinue && isActive()) {
                AppLogger2.dev("retryCount: " + retryCount);
                ChannelChangeLogsResult result;
                try {
                    result = fetchChangeLogs(anchor);
                    String token = result.token;
                    // A non-empty token becomes the anchor for the next request. An empty or null
                    // token ends paging even if the page claims has_more.
                    if (token != null && token.length() != 0) {
                        anchor = new Connected2(result.token);
                        shouldContinue = result.hasMore;
                    } else {
                        ArrayList sinks = AppLogger2.sinks;
                        AppLogger2.devTagged(LogTag.CHANNEL_SYNC, "token is [" + result.token + "]. turning off hasMore (actual " + result.hasMore + ").");
                        shouldContinue = false;
                    }
                } catch (Exception exception) {
                    AppLogger2.dev("channel changelog api error with token: " + exception);
                    ApiException2 apiException = (ApiException2) (!(exception instanceof ApiException2) ? null : exception);
                    // Only code 400111 is retried. Any other exception, including a non-API one,
                    // is rethrown wrapped in an ApiException2 with code 0.
                    if (apiException == null || apiException.code != 400111) {
                        throw new ApiException2(0, exception);
                    }
                    // The stored token is reset and the anchor rebuilt, so the retry starts again
                    // from the fallback position. On the third such failure in one run (count 1,
                    // 2, then 3), the original exception is rethrown.
                    tokenDataSource.resetChannelSyncToken();
                    anchor = ComposeScreen.toMessageAnchor(tokenDataSource);
                    if (++retryCount >= 3) {
                        AppLogger2.dev("exceeded max retry count.");
                        throw exception;
                    }
                    continue;
                }
                ((ChangeLogsListener) op).onChangelogSynced(result);
            }
        } finally {
            // If shouldContinue is still true, the loop stopped early, either because isActive
            // became false or because an exception escaped, so the state is DISPOSED. A normal end
            // of paging gives DONE.
            if (shouldContinue) {
                setState(SyncState.DISPOSED);
            } else {
                setState(SyncState.DONE);
            }
        }
        AppLogger2.dev("retryCount: " + retryCount);
    }

    @Override
    public final String toString() {
        return "ChannelChangeLogsSync(params=" + params + ", tokenDataSource=" + tokenDataSource + ") " + super.toString();
    }
}
