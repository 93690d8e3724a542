/*
 * Holds three untyped values and an integer tag, and reuses them as the captured state for many
 * single-method callbacks: API result handlers, event-store database steps, track selection,
 * future attachment, purchase results, page-finished and task continuations. Each callback casts
 * primary, secondary and tertiary to the types it expects. handleResult, apply and attach also
 * pick a branch by tag, so the tag given to the constructor must match both the method that will
 * be called and the order of the three values. call builds a second instance with tag 14 to store
 * an event through apply inside a database transaction, then schedules delivery.
 */
package unnamed;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.sendbird.android.internal.message.UploadableFileUrlInfo;
import com.ralromex.inappbilling.GoogleInAppViewModel;
import com.ralromex.inappbilling.interfaces.PurchaseSubscriptionsCallBackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExecutorTask implements ResultCallback, IWebViewClientStateListener, Continuation, ResultConsumer, SelectionFactory, ResultFunction, TaskSupplier, androidx.media3.common.util.Consumer, ResultHandler {
    /**
     * First captured value, whose type depends on the callback and tag, for example the requested
     * key list for tag 0 or the EventStore in every apply branch.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Selects the branch in handleResult, apply and attach; the other callback methods ignore it.
     */
    public final int tag;
    public final Object tertiary;

    /**
     * The tag comes last here, after the three values, which are stored as given.
     */
    public ExecutorTask(Object primary, Object secondary, Object tertiary, int tag) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Dispatches an API result by tag: 0 applies channel metadata, 10 builds messages, 11 reports
     * a file upload, and any other tag forwards success or queues a retry. Results that are
     * neither ApiSuccess nor ApiFailure are ignored, except in tag 11.
     */
    @Override
    public void handleResult(ApiResult result) {
        int tag = this.tag;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (tag) {
            case 0:
                {
                    // Tag 0: primary is the list of requested metadata keys, secondary the
                    // channel, tertiary the completion handler.
                    Iterable keys = (List) primary;
                    Channel channel = (Channel) secondary;
                    CompletionHandler handler = (CompletionHandler) tertiary;
                    // Calling getClass on a null channel throws NullPointerException here, before
                    // any result is examined.
                    channel.getClass();
                    if (result instanceof ApiSuccess) {
                        com.google.gson.JsonObject json = (com.google.gson.JsonObject) ((ApiSuccess) result).getValue();
                        com.google.gson.JsonObject metaJson = GetStringOrNullKt.getJsonObjectOrNull(json, "metadata");
                        // The metadata is copied into a mutable map. A missing metadata object is
                        // treated as empty, so every requested key then counts as missing.
                        LinkedHashMap metaData = new LinkedHashMap<>(ToStringMapKt.toStringMap(metaJson != null ? metaJson : new com.google.gson.JsonObject()));
                        // The timestamp falls back to 0 when the response has no ts field.
                        long timestamp = GetLongOrDefaultKt.getLongOrDefault(json, "ts", 0L);
                        ArrayList foundKeys = new ArrayList<>();
                        ArrayList missingKeys = new ArrayList<>();
                        // Splits the requested keys by whether the response holds a non-null
                        // value, e.g. keys [a, b] with metadata {a: 1} give found [a] and missing
                        // [b].
                        for (Object key : keys) {
                            if (metaData.get((String) key) != null) {
                                foundKeys.add(key);
                                continue;
                            }
                            missingKeys.add(key);
                        }
                        int capacity;
                        // Sized with the Kotlin collections capacity helper and floored at 16
                        // slots.
                        Map updated = new LinkedHashMap<>((capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(foundKeys, 10))) < 16 ? 16 : capacity);
                        // getValue cannot fail here because each found key was seen with a
                        // non-null value.
                        for (Object key : foundKeys) {
                            Object name;
                            updated.put(name = key, (String) kotlin.collections.MapsKt.getValue(metaData, (String) name));
                        }
                        // Updates and removals both use the server timestamp. The channel is
                        // upserted afterwards only if it reports itself persistable.
                        channel.updateMetaData(updated, timestamp);
                        channel.removeMetaData(timestamp, missingKeys);
                        if (channel.isPersistable()) {
                            ChannelManager.upsert(channel.channelManager, channel);
                        }
                        // The handler receives the full response metadata, including keys that
                        // were not requested.
                        HandlerUtils.dispatch(handler, new MetaDataCallback(metaData));
                    } else if (result instanceof ApiFailure) {
                        // Failures go to the same handler, wrapped in an ErrorCallback.
                        HandlerUtils.dispatch(handler, new ErrorCallback(result, 2));
                    }
                    return;
                }
            case 10:
                {
                    // Tag 10: primary is the request handler, secondary the channel, tertiary the
                    // message list callback.
                    MessageRequestHandler requestHandler = (MessageRequestHandler) primary;
                    Channel channel = (Channel) secondary;
                    MessageListCallback callback = (MessageListCallback) tertiary;
                    requestHandler.getClass();
                    ChannelManager channelManager = requestHandler.channelManager;
                    channel.getClass();
                    if (result instanceof ApiSuccess) {
                        // A missing messages array becomes an empty list, so the callback then
                        // gets an empty list and no error.
                        Iterable items = GetJsonObjectListOrDefaultKt.getJsonObjectListOrDefault((com.google.gson.JsonObject) ((ApiSuccess) result).getValue(), "messages", kotlin.collections.CollectionsKt.emptyList());
                        ArrayList messages = new ArrayList<>();
                        for (com.google.gson.JsonObject item : (Iterable<com.google.gson.JsonObject>) items) {
                            Message message = MessageFactory.create(requestHandler.context, channelManager, item, channel.getChannelUrl(), channel.getChannelType());
                            // Items the factory returns as null are skipped without notice.
                            if (message != null) {
                                messages.add(message);
                            }
                        }
                        // The message cache is touched only when at least one message was built.
                        if (!messages.isEmpty()) {
                            channelManager.getMessageCache().addMessages(channel, messages);
                        }
                        callback.onResult(messages, null);
                    } else if (result instanceof ApiFailure) {
                        // On failure the callback gets a null list together with the exception.
                        callback.onResult(null, ((ApiFailure) result).getException());
                    }
                    return;
                }
            case 11:
                {
                    // Tag 11: primary is the callback that takes an UploadResult, secondary the
                    // request handler, tertiary the upload request.
                    Function1 callback = (Function1) primary;
                    MessageRequestHandler requestHandler = (MessageRequestHandler) secondary;
                    FileUploadRequest request = (FileUploadRequest) tertiary;
                    String requestId = request.requestId;
                    ClientContext context = requestHandler.context;
                    ConnectionConfig config = (ConnectionConfig) context.config;
                    boolean succeeded = result instanceof ApiSuccess;
                    boolean defaultFlag = false;
                    UploadResult uploadResult;
                    if (succeeded) {
                        Logger.debug(StringUtils.surround(']', "uploadFile: upload file succeeded [", requestId));
                        com.google.gson.JsonObject json = (com.google.gson.JsonObject) ((ApiSuccess) result).getValue();
                        // When the response omits them, url defaults to an empty string, file size
                        // to -1 and requireAuth to false. thumbnails may be null.
                        String url = GetStringOrDefaultKt.getStringOrDefault(json, "url", "");
                        int fileSize = GetIntOrDefaultKt.getIntOrDefault(json, "file_size", -1);
                        com.google.gson.JsonArray thumbnails = GetStringOrNullKt.getJsonArrayOrNull(json, "thumbnails");
                        boolean requireAuth = GetBooleanOrDefaultKt.getBooleanOrDefault(json, "require_auth", false);
                        UploadableFileUrlInfo info = new UploadableFileUrlInfo(url, thumbnails, requireAuth, fileSize, request.name, request.type);
                        Boolean uploadUsed = config.appInfo.features.uploadUsed;
                        // Mark the upload flag once it is unset or false.
                        if (uploadUsed != null ? !uploadUsed.booleanValue() : !defaultFlag) {
                            config.appInfo.features.setUploadUsed(Boolean.TRUE);
                        }
                        uploadResult = new UploadSuccess(info);
                    } else {
                        // Any other result type is reported as an unmatched branch, and the
                        // callback is not invoked.
                        if (!(result instanceof ApiFailure)) {
                            Errors.noWhenBranchMatched();
                            return;
                        }
                        Logger.debug(StringUtils.surround(']', "uploadFile: upload file failed [", requestId));
                        SessionError error = ((ApiFailure) result).getException();
                        // A failure with error code 800120 is replaced by a new error 800251 that
                        // keeps the original as its cause. This happens only when the context's
                        // disconnected flag is set and a network issue is detected; otherwise the
                        // original error is reported.
                        SessionError reported = ((AtomicBoolean) context.disconnected).get() && context.hasNetworkIssue() && error.errorCode == 800120
                                ? new SessionError(800251, "Internet is not available before uploading a file.", error) : error;
                        uploadResult = new UploadFailure(reported);
                    }
                    // Both the success and failure paths reach this single callback invocation.
                    callback.invoke(uploadResult);
                    return;
                }
            default:
                {
                    // Any other tag: primary is the downstream callback, secondary the request
                    // queue, tertiary the request.
                    ResultCallback callback = (ResultCallback) primary;
                    RequestQueue queue = (RequestQueue) secondary;
                    ApiRequest request = (ApiRequest) tertiary;
                    request.getClass();
                    if (result instanceof ApiSuccess) {
                        // Success passes through unchanged. On failure the exception, request and
                        // callback go to the queue's retry, and the callback is not called here.
                        callback.handleResult(result);
                    } else if (result instanceof ApiFailure) {
                        queue.retry(((ApiFailure) result).getException(), request, callback);
                    }
                    return;
                }
        }
    }

    /**
     * Forwards a load event to the listener, using the captured source's window index plus the
     * load and media info; the tag is ignored.
     */
    @Override
    public void accept(Object listener) {
        EventSource source = (EventSource) this.primary;
        LoadInfo loadInfo = (LoadInfo) this.secondary;
        MediaInfo mediaInfo = (MediaInfo) this.tertiary;
        ((LoadEventListener) listener).onLoadEvent(source.windowIndex, loadInfo, mediaInfo);
    }

    /**
     * Runs one of three event-store steps on input, chosen by tag: 13 reads events from a cursor
     * into a list, 14 inserts an event and returns its row id, and any other tag builds client
     * metrics from a cursor of dropped counts. primary is always the EventStore.
     */
    @Override
    public Object apply(Object input) {
        int tag = this.tag;
        DropReason cacheFull = DropReason.CACHE_FULL;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        EventStore store = (EventStore) this.primary;
        switch (tag) {
            case 13:
                {
                    // Tag 13: secondary is the output list, tertiary the target every read event
                    // is tied to. Cursor columns are read by fixed index, 0 through 11.
                    ArrayList events = (ArrayList) secondary;
                    TransportTarget target = (TransportTarget) tertiary;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Column 7 is the inline flag. Any nonzero value means the payload bytes
                        // sit in column 5 of the same row.
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        EventBuilder builder = new EventBuilder();
                        builder.metadata = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // If NullChecks.fail returns, the loop stops, and later rows stay unread.
                        if (transportName == null) {
                            NullChecks.fail("Null transportName");
                            break;
                        }
                        builder.transportName = transportName;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A null encoding column falls back to the store's default encoding.
                            Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.payload = new EncodedPayload(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                            // Payloads that were not stored inline are reassembled from their chunks.
                            Cursor chunkCursor = store.getDatabase()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                // Works in two passes. It first collects the chunks in
                                // sequence_num order and sums their lengths, then copies them back
                                // to back; e.g. chunks of 4, 4 and 2 bytes give a 10-byte payload
                                // written at offsets 0, 4 and 8.
                                ArrayList chunks = new ArrayList<>();
                                int totalLength = 0;
                                while (chunkCursor.moveToNext()) {
                                    byte[] blob = chunkCursor.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                bytes = new byte[totalLength];
                                int offset = 0;
                                for (int i = 0; i < chunks.size(); i++) {
                                    byte[] chunk = (byte[]) chunks.get(i);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even when a read throws.
                                chunkCursor.close();
                            }
                            builder.payload = new EncodedPayload(encoding, bytes);
                        }
                        // Optional columns are set only when not NULL; otherwise the builder keeps
                        // its defaults.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.productId = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.pseudonymousId = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.experimentIdsClear = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.experimentIdsEncrypted = cursor.getBlob(11);
                        }
                        TransportEvent event = builder.build();
                        // Each event keeps its row id from column 0, so it can be matched back to
                        // the database later.
                        events.add(new PersistedEvent(id, target, event));
                    }
                    return null;
                }
            case 14:
                {
                    // Tag 14: secondary is the event, tertiary its target, and input is the open
                    // database that receives every insert below.
                    TransportEvent event = (TransportEvent) secondary;
                    EncodedPayload payload = event.payload;
                    String transportName = event.transportName;
                    TransportTarget target = (TransportTarget) tertiary;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    // One boxed zero is reused for next_request_ms and num_attempts.
                    Integer zero = 0;
                    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // Database size is page size times page count, e.g. 4096 × 250 = 1,024,000
                    // bytes. At or above the configured maximum, the event is recorded as dropped
                    // with CACHE_FULL and -1 is returned without inserting anything.
                    long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    StoreConfig config = store.config;
                    Long rowId;
                    if (dbSize >= config.maxStorageSizeBytes) {
                        store.recordLogEventDropped(1L, cacheFull, transportName);
                        rowId = -1L;
                    } else {
                        // Reuses the existing transport context row for the target. Otherwise it
                        // inserts a new one, with the priority mapped to an int and the extras
                        // Base64-encoded when present.
                        Long existingId = EventStore.getContextId(database, target);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", target.backendName);
                            values.put("priority", Integer.valueOf(PriorityMapping.toInt(target.priority)));
                            values.put("next_request_ms", zero);
                            byte[] extras = target.extras;
                            if (extras != null) {
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxBlobSize = config.maxBlobSizeBytes;
                        byte[] bytes = payload.bytes;
                        boolean inline;
                        // Payloads of up to maxBlobSize bytes are stored inline in the events row.
                        // Larger ones leave an empty payload there and go to event_payloads.
                        if (bytes.length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                        values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                        values.put("payload_encoding", payload.encoding.name);
                        values.put("code", event.code);
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        values.put("payload", inline ? bytes : new byte[0]);
                        values.put("product_id", event.productId);
                        values.put("pseudonymous_id", event.pseudonymousId);
                        values.put("experiment_ids_clear_blob", event.experimentIdsClear);
                        values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                        long insert = database.insert("events", null, values);
                        if (!inline) {
                            // Split oversized payloads into numbered chunks of at most maxBlobSize bytes.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            // Sequence numbers start at 1, matching the sequence_num order used
                            // when reading back. E.g. 10 bytes with maxBlobSize 4 gives ceil(2.5)
                            // = 3 chunks: [0,4), [4,8) and [8,10).
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(insert));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own event_metadata row, keyed by the new
                        // event id.
                        for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(insert));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        rowId = insert;
                    }
                    // Returns the new events row id, or -1 when the event was dropped.
                    return rowId;
                }
            default:
                {
                    // Other tags: secondary gathers dropped counts per log source, and tertiary is
                    // the metrics builder whose log source list is filled. Each cursor row holds
                    // the source, a reason code and a count.
                    HashMap droppedBySource = (HashMap) secondary;
                    MetricsBuilder metrics = (MetricsBuilder) tertiary;
                    ArrayList logSources = (ArrayList) metrics.logSources;
                    Cursor cursor = (Cursor) input;
                    store.getClass();
                    while (cursor.moveToNext()) {
                        String source = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        DropReason reason = DropReason.REASON_UNKNOWN;
                        // Reason codes 1 to 6 map to specific drop reasons. Code 0 stays
                        // REASON_UNKNOWN, and so does any other code, which also gets a debug log.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = DropReason.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = DropReason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = DropReason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = DropReason.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = DropReason.SERVER_ERROR;
                            } else {
                                LogUtil.debug(reasonCode, "SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                            }
                        }
                        long count = cursor.getLong(2);
                        // Rows with the same source are grouped under one list, e.g. two rows for
                        // source s give one entry holding two counts.
                        if (!droppedBySource.containsKey(source)) {
                            droppedBySource.put(source, new ArrayList<>());
                        }
                        ((List) droppedBySource.get(source)).add(new DroppedEventCount(count, reason));
                    }
                    // Each source becomes a LogSourceMetrics with a read-only view of its counts.
                    // Their order follows HashMap iteration, which is unspecified.
                    for (Map.Entry entry : (Set<Map.Entry>) droppedBySource.entrySet()) {
                        int defaultSize = LogSourceMetrics.DEFAULT_SIZE;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List dropped = Collections.unmodifiableList((List) entry.getValue());
                        logSources.add(new LogSourceMetrics(key, dropped));
                    }
                    long now = store.clock.getTime();
                    SQLiteDatabase database = store.getDatabase();
                    // The last upload time is read inside a transaction, and the time window runs
                    // from it to the clock's current time.
                    database.beginTransaction();
                    TimeWindow timeWindow;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            stateCursor.moveToNext();
                            long lastUpload = stateCursor.getLong(0);
                            timeWindow = new TimeWindow(lastUpload, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metrics.timeWindow = timeWindow;
                    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // Storage stats pair the current size, computed as in tag 14, with the default
                    // StoreConfig maximum.
                    long maxSize = StoreConfig.DEFAULT.maxStorageSizeBytes;
                    StorageStats stats = new StorageStats(dbSize, maxSize);
                    metrics.storageMetrics = new StorageMetrics(stats);
                    metrics.appNamespace = (String) store.namespaceProvider.get();
                    // Returns the assembled metrics with a read-only log source list.
                    return new ClientMetrics((TimeWindow) metrics.timeWindow, Collections.unmodifiableList(logSources), (StorageMetrics) metrics.storageMetrics, (String) metrics.appNamespace);
                }
        }
    }

    /**
     * Builds one SelectionItem per entry of the selection input. All items share the group index,
     * the config and the two strings, and each takes support[i] for its own index, so support
     * needs at least selectionInput.length entries.
     */
    @Override
    public ImmutableList evaluate(int groupIndex, SelectionInput selectionInput, int[] support) {
        Config config = (Config) this.primary;
        String text = (String) this.secondary;
        String extraText = (String) this.tertiary;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < selectionInput.length; i++) {
            builder.add(new SelectionItem(groupIndex, selectionInput, i, config, support[i], text, extraText));
        }
        return builder.build();
    }

    /**
     * Attaches work to a future completer by tag and returns an identifying value. Tag 7 runs a
     * block on an executor and returns the description; any other tag launches a coroutine and
     * returns its Job.
     */
    @Override
    public Object attach(FutureCompleter completer) {
        int tag = this.tag;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (tag) {
            case 7:
                {
                    Executor executor = (Executor) primary;
                    String description = (String) secondary;
                    Function0 block = (Function0) tertiary;
                    // A flag shared between the cancellation listener, which sets it, and the
                    // runnable, which receives it along with the completer and block.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    FlagSetter onCancel = new FlagSetter(cancelled, 0);
                    Executor sameThread = androidx.work.DirectExecutor.INSTANCE;
                    SimpleFuture cancellation = completer.cancellationFuture;
                    // The listener is registered only when the completer has a cancellation
                    // future, and it runs through the direct executor, with no thread hop.
                    if (cancellation != null) {
                        cancellation.addListener(onCancel, sameThread);
                    }
                    executor.execute(new CompletionRunnable(cancelled, completer, block, 0));
                    return description;
                }
            default:
                {
                    CoroutineContext context = (CoroutineContext) primary;
                    kotlinx.coroutines.CoroutineStart start = (kotlinx.coroutines.CoroutineStart) secondary;
                    Function2 block = (Function2) tertiary;
                    // The Job stored in the context under this key is handed to the runnable that
                    // is registered for cancellation.
                    kotlinx.coroutines.Job repository = (kotlinx.coroutines.Job) context.get(AppUtils2.COROUTINE_KEY);
                    PostRunnable onCancel = new PostRunnable(repository, 14);
                    Executor sameThread = androidx.work.DirectExecutor.INSTANCE;
                    SimpleFuture cancellation = completer.cancellationFuture;
                    if (cancellation != null) {
                        cancellation.addListener(onCancel, sameThread);
                    }
                    // Launches in a scope built from the given context with the requested start
                    // mode, and wraps the block and completer as the coroutine body.
                    return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new SuspendBlock(block, completer, null, 9));
                }
        }
    }

    /**
     * Passes the billing response and purchases, together with the captured view model, callback
     * and listener, to the view model's static handler.
     */
    @Override
    public void onPurchasesResult(BillingResponse response, List purchases) {
        GoogleInAppViewModel.handlePurchasesResult((GoogleInAppViewModel) primary, (Function2) secondary, (PurchaseSubscriptionsCallBackListener) tertiary, response,
                purchases);
    }

    /**
     * Stores one event and schedules its delivery. It logs at debug level when that is enabled,
     * then inserts the event in a transaction by running a tag 14 instance of this class.
     */
    @Override
    public Object call() {
        EventScheduler scheduler = (EventScheduler) this.primary;
        TransportTarget target = (TransportTarget) this.secondary;
        TransportEvent event = (TransportEvent) this.tertiary;
        EventStore store = scheduler.eventStore;
        store.getClass();
        EventPriority priority = target.priority;
        String name = event.transportName;
        String backendName = target.backendName;
        String logTag = "TRuntime.".concat("SQLiteEventStore");
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + backendName);
        }
        ((Long) store.runInTransaction(new ExecutorTask(store, event, target, 14))).getClass();
        // This runs after the insert, and it also runs when the insert returned -1 because the
        // store was full.
        scheduler.workScheduler.schedule(target, 1, false);
        return null;
    }

    /**
     * Forwards page-finished to the manager's static handler, with the captured view wrapper,
     * manager and activity.
     */
    @Override
    public void onPageFinished() {
        BrazeInAppMessageManager.x((IInAppMessageViewWrapper) primary, (BrazeInAppMessageManager) secondary, (Activity) tertiary);
    }

    /**
     * Passes the captured completion source, flag and cancellation token source, plus the finished
     * task, to CrashlyticsTasks.a and returns its result.
     */
    @Override
    public Object then(Task task) {
        return CrashlyticsTasks.a((TaskCompletionSource) primary, (AtomicBoolean) secondary, (CancellationTokenSource) tertiary, task);
    }
}
