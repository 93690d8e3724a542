/*
 * Pulls message change logs for one channel page by page and applies them to the local message
 * store. runWithRetries builds a starting anchor from tokenSource and loops. In each pass
 * requestChangeLogs sends a back-sync request, turns the JSON into updated messages, deleted ids,
 * a has-more flag, a next token and the latest change time, updates the store, and returns the
 * result. The loop hands that result to the listener and continues from the returned token. An
 * invalid-token error (code 400111) clears the stored token and starts again from a new anchor,
 * and the third such failure in one run is rethrown.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

public final class MessageChangeLogsSync extends SyncJob {
    public final BaseChannel channel;
    public final MessageChangeLogsParams params;
    /**
     * Counts invalid-token failures within one run; it is reset to 0 only at the start of
     * runWithRetries, never after a successful page, so the third failure anywhere in a run ends
     * it.
     */
    public int retryCount;
    public final LayoutListenerHolder tokenSource;

    public MessageChangeLogsSync(ClientState clientState, ChannelContext channelContext, BaseChannel baseChannel, MessageChangeLogsParams messageChangeLogsParams, LayoutListenerHolder layoutListenerHolder) {
        super(clientState, channelContext);
        clientState.getClass();
        channelContext.getClass();
        baseChannel.getClass();
        this.channel = baseChannel;
        this.params = messageChangeLogsParams;
        this.tokenSource = layoutListenerHolder;
    }

    @Override
    public void checkValid() throws ApiException2 {
        super.checkValid();
        AppLogger2.dev(">> MessageChangeLogsSync::checkValid()");
        LayoutListenerHolder layoutListenerHolder = this.tokenSource;
        String token = layoutListenerHolder.getToken();
        if ((token == null || token.length() == 0) && layoutListenerHolder.getSyncTimestamp() < 0) {
            AppLogger2.dev("token is null or empty (" + layoutListenerHolder.getToken() + ") and defaultTimestamp is less than 0 (" + layoutListenerHolder.getSyncTimestamp() + ").");
            throw new ApiException2("Invalid token and ts", 400111);
        }
    }

    @Override
    public String getName() {
        String simpleName = Reflection.getOrCreateKotlinClass(MessageChangeLogsSync.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    public final MessageChangeLogsResult requestChangeLogs(BaseChannel baseChannel, MessageAnchor messageAnchor, MessagePayloadFilter messagePayloadFilter, ReplyMode replyMode) throws ApiException2 {
        baseChannel.getClass();
        // OpenChannel instances are flagged as open channels, and the sync mode is always
        // BACK_SYNC.
        MessageChangelogsRequest messageChangelogsRequest = new MessageChangelogsRequest(baseChannel instanceof OpenChannel, baseChannel.getUrl(), messageAnchor, messagePayloadFilter, replyMode, SyncMode.BACK_SYNC);
        ApiResult apiResultE = execute(messageChangelogsRequest);
        if (apiResultE instanceof ApiResultSuccess) {
            ClientState state = (ClientState) this.clientState;
            ChannelContext context = (ChannelContext) this.channelContext;
            JsonObject json = (JsonObject) ((ApiResultSuccess) apiResultE).value;
            Object lock = new Object();
            Iterable updated = JsonExtensions.getJsonObjectList(json, "updated", EmptyListHolder.INSTANCE);
            ArrayList<BaseMessage> updatedMessages = new ArrayList<>();
            for (JsonObject item : (Iterable<JsonObject>) updated) {
                // Entries that createMessage turns into null are left out of both the result and
                // the save.
                BaseMessage message = MessageFactory.createMessage(state, context, item, baseChannel.getUrl(), baseChannel.getChannelType());
                if (message != null) {
                    updatedMessages.add(message);
                }
            }
            // Latest change time over updated messages and deletions.
            long latestTimestamp = 0L;
            for (BaseMessage message : updatedMessages) {
                // Each message counts with the later of createdAt and updatedAt, e.g. created 100
                // and updated 250 gives 250; with no updates and no deletion times the value stays
                // 0.
                long max = Math.max(message.createdAt, message.updatedAt);
                synchronized (lock) {
                    if (latestTimestamp < max) {
                        latestTimestamp = max;
                    }
                }
            }
            Iterable deleted = JsonExtensions.getJsonObjectList(json, "deleted", EmptyListHolder.INSTANCE);
            for (JsonObject item : (Iterable<JsonObject>) deleted) {
                Long deletedAt = JsonExtensions.getLongOrNull(item, "deleted_at");
                if (deletedAt != null) {
                    long value = deletedAt.longValue();
                    synchronized (lock) {
                        if (latestTimestamp < value) {
                            latestTimestamp = value;
                        }
                    }
                }
            }
            ArrayList<Long> deletedIds = new ArrayList<>();
            // Collected apart from deleted_at, so an entry with a message_id but no deleted_at is
            // still deleted, and an entry without a message_id is skipped here.
            for (JsonObject item : (Iterable<JsonObject>) deleted) {
                Long messageId = JsonExtensions.getLongOrNull(item, "message_id");
                if (messageId != null) {
                    deletedIds.add(messageId);
                }
            }
            // A missing has_more reads as false and a missing next reads as "", and either one
            // ends paging in runWithRetries.
            boolean hasMore = JsonExtensions.getBoolean(json, "has_more", false);
            String token = JsonExtensions.getString(json, "next", "");
            long timestamp;
            synchronized (lock) {
                timestamp = latestTimestamp;
            }
            MessageChangeLogsResult result = new MessageChangeLogsResult(updatedMessages, deletedIds, hasMore, token, timestamp);
            ((ChannelContext) this.channelContext).getMessageStore().saveMessages(baseChannel, updatedMessages);
            if (baseChannel.isCached()) {
                ((ChannelContext) this.channelContext).getMessageStore().deleteMessages(baseChannel.getUrl(), deletedIds);
            }
            return result;
        }
        // An error result rethrows its own exception; any other result kind goes to
        // ErrorReporter2.fail and null is returned.
        if (apiResultE instanceof ApiResultError) {
            throw ((ApiResultError) apiResultE).exception;
        }
        ErrorReporter2.fail();
        return null;
    }

    /**
     * Synchronized on the instance, so overlapping calls run one after another; the listener gets
     * one result per page fetched.
     */
    public final synchronized void runWithRetries(ChangeLogListener changeLogListener) {
        try {
            this.retryCount = 0;
            AppLogger2.dev(">> MessageChangeLogsSync::run() " + this);
            setState(SyncJobState.RUNNING);
            MessageAnchor messageAnchorMessageAnchor = ComposeScreen.toMessageAnchor(this.tokenSource);
            boolean z = true;
            try {
                // z holds whether more pages are expected, and the loop also stops once isActive
                // turns false.
                while (z && isActive()) {
                    AppLogger2.dev("retryCount: " + this.retryCount);
                    // Checked outside the inner try, so a negative timestamp anchor is never
                    // retried and ends the run.
                    if ((messageAnchorMessageAnchor instanceof Disconnected) && ((Number) ((Disconnected) messageAnchorMessageAnchor).value).longValue() < 0) {
                        Throwable invalidTimestampException = new InvalidTimestampException("ts should not be a negative value.", 5);
                        AppLogger2.warn(invalidTimestampException.getMessage());
                        throw invalidTimestampException;
                    }
                    MessageChangeLogsResult messageChangeLogsResultRequestChangeLogs;
                    try {
                        BaseChannel baseChannel = this.channel;
                        MessageChangeLogsParams messageChangeLogsParams = this.params;
                        messageChangeLogsResultRequestChangeLogs = requestChangeLogs(baseChannel, messageAnchorMessageAnchor, messageChangeLogsParams.messagePayloadFilter, messageChangeLogsParams.replyType);
                        // The next request continues from the returned token.
                        messageAnchorMessageAnchor = new Connected2(messageChangeLogsResultRequestChangeLogs.token);
                        // An empty token stops paging even when the response reports hasMore as
                        // true.
                        if (messageChangeLogsResultRequestChangeLogs.token.length() == 0) {
                            AppLogger2.dev("token is [" + messageChangeLogsResultRequestChangeLogs.token + "]. turning off hasMore (actual " + messageChangeLogsResultRequestChangeLogs.hasMore + ").");
                            z = false;
                        } else {
                            z = messageChangeLogsResultRequestChangeLogs.hasMore;
                        }
                    } catch (Exception e) {
                        AppLogger2.dev("message changelog api error: " + e);
                        ApiException2 apiException2 = e instanceof ApiException2 ? (ApiException2) e : null;
                        // Only an ApiException2 with code 400111 is retried; anything else is
                        // wrapped in ApiException2(0, e) and ends the run.
                        if (apiException2 == null || apiException2.code != 400111) {
                            throw new ApiException2(0, e);
                        }
                        // Invalid token: clear the stored token and retry from the default anchor.
                        ((TokenStore) this.tokenSource.store).token.set("");
                        // The anchor is rebuilt after the clear, so the retry does not reuse the
                        // rejected token.
                        messageAnchorMessageAnchor = ComposeScreen.toMessageAnchor(this.tokenSource);
                        this.retryCount++;
                        // Traced: the first two failures raise the count to 1 and 2 and retry, and
                        // the third raises it to 3 and rethrows the original exception.
                        if (this.retryCount >= 3) {
                            AppLogger2.dev("exceeded max retry count.");
                            throw e;
                        }
                        // Skips the listener call; z stays true, so the loop tries again.
                        continue;
                    }
                    ((ResultListener) changeLogListener).onResult(messageChangeLogsResultRequestChangeLogs);
                }
            } finally {
                // If z is still true, the loop was left with pages pending, through an exception
                // or the job going inactive, and the state becomes DISPOSED; a normal end of
                // paging gives DONE.
                if (z) {
                    setState(SyncJobState.DISPOSED);
                } else {
                    setState(SyncJobState.DONE);
                }
            }
            AppLogger2.dev("retryCount: " + this.retryCount);
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged through rethrowUnchecked;
            // the throw statement is never reached, because the helper throws first.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String toString() {
        return "MessageChangeLogsSync(channel=" + this.channel.getUrl() + ", params=" + this.params + ", tokenDataSource=" + this.tokenSource + ") " + super.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
