// Library copy (not served: media3-exoplayer-rtsp's RtspMessageChannel sender, the chat SDK's websocket frame handler; served: media3 AudioRendererEventListener.EventDispatcher, androidx.work Processor.startWork): members R8 merged into TaskRunnable2; kept out of the build.
// cases of TaskRunnable2 moved here
// case 0 (RTSP sender write)
                StreamHolder streamHolder = (StreamHolder) this.first;
                /**
                 * Case 0 writes the byte array to the holder's stream; if the write throws, the
                 * exception is dropped and the case returns as normal.
                 */
                byte[] data = (byte[]) this.second;

                try {
                    ((OutputStream) streamHolder.stream).write(data);
                } catch (Exception e) {
                    // ignored
                }
                return;

// case 3 (media3 renderer event dispatch)
                ApiCallRunner apiCallRunner = (ApiCallRunner) this.first;
                androidx.media3.common.Format format = (androidx.media3.common.Format) this.second;
                MediaInfo info = (MediaInfo) this.third;

                MediaHandler handler = (MediaHandler) apiCallRunner.handler;
                String mediaTag = MediaLog.TAG;
                /**
                 * Case 3 hands the format and the media info to the runner's handler.
                 */
                handler.handle(format, info);
                return;

// case 4 (chat SDK websocket gzip frame lines)
                MessageAnchor message = (MessageAnchor) this.first;
                String websocketId = (String) this.second;
                AuthCallback authCallback = (AuthCallback) this.third;

                /**
                 * Case 4 gets its text from the message. A Connected2 gives its text directly, a
                 * Disconnected gives the gzip-decompressed UTF-8 text of its payload, and any
                 * other message is reported and ends the case.
                 */
                if (message instanceof Connected2) {
                    secondPart = (String) ((Connected2) message).text;

                } else if (message instanceof Disconnected) {
                    RawPayload payload = (RawPayload) ((Disconnected) message).data;
                    byte[] bytes = payload.getBytes();

                    try {
                        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

                        // The reader decodes the gzip stream as UTF-8 through an 8192-character
                        // buffer.
                        BufferedReader reader = new BufferedReader(
                            new InputStreamReader(new GZIPInputStream(bis), Charsets.UTF_8),
                            8192
                        );

                        String text;
                        try {
                            // If reading fails, the reader is closed with the failure attached and
                            // the failure is rethrown into the outer catch, which leaves
                            // secondPart null.
                            text = CommonUtils.readAllText(reader);
                        } catch (Throwable innerThrowable) {
                            try {
                                throw innerThrowable;
                            } catch (Throwable outerThrowable) {
                                ChatHelper.closeSafely(reader, innerThrowable);
                                throw outerThrowable;
                            }
                        }
                        reader.close();
                        secondPart = text;

                    } catch (Exception exception) {
                        // decompression failed; secondPart stays null
                    }

                    // A null result ends the case after logging the websocket id and the payload
                    // length, so nothing is appended to the buffer.
                    if (secondPart == null) {
                        AppLogger.logError(
                            HashUtils.startBuilder(
                                "Failed to decompress gzip data. websocketId: ", websocketId, ", raw bytes: "
                            ).append(payload.length()).toString()
                        );
                        return;
                    }

                } else {
                    ErrorReporter2.report();
                    return;
                }

                /**
                 * Text is appended to the callback's shared buffer, so a line split across frames
                 * is completed by a later frame.
                 */
                StringBuffer buffer = authCallback.buffer;
                buffer.append(secondPart);

                int index;
                /**
                 * Each complete line is cut off with its newline and dispatched, and any trailing
                 * part without a newline stays for the next call. For example, a buffer holding
                 * "a\nb" dispatches "a" and keeps "b".
                 */
                while ((index = buffer.indexOf("\n")) >= 0) {
                    String line = buffer.substring(0, index);
                    buffer.delete(0, index + 1);

                    authCallback.dispatcher.dispatch(
                        new LineEvent(websocketId, line, 6)
                    );
                }
                return;

// case 5 (chat SDK websocket event)
                AuthCallback authCallback2 = (AuthCallback) this.first;
                String websocketId2 = (String) this.second;
                DnsStatus status = (DnsStatus) this.third;

                /**
                 * Case 5 passes the websocket id and the DNS status to the callback's dispatcher
                 * in one dispatched object.
                 */
                authCallback2.dispatcher.dispatch(
                    new DispatchLambda8(22, websocketId2, status)
                );
                return;

// default case (WorkManager Processor.startWork)
                ApiCallRunner apiCallRunner2 = (ApiCallRunner) this.first;
                TagBucket apiCall = (TagBucket) this.second;

                /**
                 * The default case starts work for a tag. It first looks up the tag's record in a
                 * transaction. Then, under the processor lock, it either joins an already enqueued
                 * run of the same generation, expires the tag, or builds and starts a new
                 * launcher.
                 */
                WorkProcessor workProcessor = (WorkProcessor) apiCallRunner2.processor;
                workProcessor.getClass();

                TagKey tag = apiCall.key;
                String workId = tag.workId;

                ArrayList arrayList = new ArrayList();
                BookmarkSource database = workProcessor.workDatabase;

                /**
                 * The arrayList is handed to the transaction's task and later becomes
                 * dependencies.items; a null key means no record exists for the work id.
                 */
                RequestKey requestKey =
                        (RequestKey) database.runInTransaction(new TaggedInvoker(
                                new BackgroundTask(workProcessor, arrayList, workId, 6), 1
                        ));

                /**
                 * With no record, the tag is expired on the task executor and nothing else runs.
                 */
                if (requestKey == null) {
                    Logger2.get().warning(WorkProcessor.TAG,
                            "Didn't find WorkSpec for id " + tag);

                    workProcessor.taskExecutor.executor
                            .execute(new ExpireTask(0, workProcessor, tag));

                } else {
                    Object lock = workProcessor.lock;

                    synchronized (lock) {
                        synchronized (workProcessor.lock) {
                            // When work with this id is already enqueued, the call joins that set
                            // only if its generation matches the set's first entry; otherwise the
                            // tag is expired. In both cases no new launcher is built.
                            if (workProcessor.isEnqueued(workId) != null) {
                                Set set = (Set) workProcessor.queues.get(workId);
                                if (((TagBucket) set.iterator().next()).key.generation ==
                                        tag.generation) {
                                    set.add(apiCall);
                                    Logger2.get().debug(WorkProcessor.TAG,
                                            "Work " + tag +
                                                    " is already enqueued for processing");
                                } else {
                                    workProcessor.taskExecutor.executor
                                            .execute(new ExpireTask(0, workProcessor, tag));
                                }
                                return;
                            }

                            // A record whose generation differs from the tag's is also expired;
                            // for example, a tag of generation 2 against a record of generation 3.
                            if (requestKey.generation != tag.generation) {
                                workProcessor.taskExecutor.executor
                                        .execute(new ExpireTask(0, workProcessor, tag));
                                return;
                            }

                            Context context = workProcessor.context;
                            WorkConfig config = workProcessor.config;
                            TaskExecutor executor = workProcessor.taskExecutor;
                            WorkDatabase db = workProcessor.workDatabase;

                            context.getClass();
                            workProcessor.getClass();

                            KboWebBinding dependencies = new KboWebBinding(0);
                            dependencies.config = config;
                            dependencies.taskExecutor = executor;
                            dependencies.processor = workProcessor;
                            dependencies.database = db;
                            dependencies.requestKey = requestKey;
                            dependencies.items = arrayList;

                            Context applicationContext = context.getApplicationContext();
                            applicationContext.getClass();

                            dependencies.appContext = applicationContext;
                            new Placeholder();

                            WorkLauncher launcher = new WorkLauncher(dependencies);

                            // The worker block runs in the launcher scope's context combined with
                            // the IO dispatcher.
                            FutureHandle future =
                                    CoroutineHelper.start(
                                            launcher.scope.context.plus(BackgroundKt.getIoDispatcher()),
                                            new WorkerBlock(launcher, null, 1));

                            // The listener runs on the task executor once the future completes.
                            future.addListener(
                                    new TaskRunnable(workProcessor, future, launcher, 28),
                                    workProcessor.taskExecutor.executor
                            );

                            // The launcher and a new set holding this call are stored under the
                            // work id before the lock is released.
                            workProcessor.launchers.put(workId, launcher);

                            HashSet set2 = new HashSet();
                            set2.add(apiCall);
                            workProcessor.queues.put(workId, set2);
                        }
                    }

                    // The processing message is logged only on the path that started a launcher,
                    // after both locks have been released.
                    Logger2.get().debug(WorkProcessor.TAG,
                            WorkProcessor.class.getSimpleName() +
                                    ": processing " + tag);
                }
