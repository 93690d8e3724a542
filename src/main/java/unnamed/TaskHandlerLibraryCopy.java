// Library copy (served: compose runtime Snapshot observers, media3 SubtitleExtractor/SeiReader, datatransport SQLiteEventStore/Uploader, Crashlytics, compose foundation insets): members R8 merged into TaskHandler; kept out of the build. The app builds TaskHandler only as the OnSuccessListener of PlayerConfig2 (variant 12).
// TaskHandler also declared TaskListener (the datatransport critical section of execute()) and EventListener (nothing here implements its onEvent)

// register() (Compose runtime: Snapshot.registerApplyObserver / registerGlobalWriteObserver bodies)
    public void register() {
        // Variant 5 adds the target as an apply observer. Every other variant treats the target as
        // a SnapshotObserver, adds it as a write observer and then calls onObserversChanged
        // outside the lock.
        switch (variant) {
            case 5:
                Function2 function = (Function2) this.target;
                synchronized (SnapshotRegistry.lock) {
                    // The read and the reassignment both happen under SnapshotRegistry.lock, so
                    // two concurrent registrations cannot overwrite each other's additions.
                    SnapshotRegistry.applyObservers = ListUtils2.plus(SnapshotRegistry.applyObservers, function);
                }
                return;
            default:
                SnapshotObserver observer = (SnapshotObserver) this.target;
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.writeObservers = ListUtils2.plus(SnapshotRegistry.writeObservers, observer);
                }
                SnapshotRegistry.onObserversChanged();
                return;
        }
    }

// accept(Object) (media3 SubtitleExtractor: cues-with-timing output; ImmutableList.Builder add)
        switch (variant) {
            // Variant 9 keeps every segment as a packed sample in the extractor's cue list. The
            // sample is output only when seekTimeUs holds the sentinel value or the segment ends
            // at or after the seek time.
            case 9:
                SubtitleExtractor subtitleExtractor = (SubtitleExtractor) this.target;
                TimedSegment textOutput = (TimedSegment) event;
                long startUs = textOutput.offsetUs;
                ImmutableList items = textOutput.items;
                // The sample's data packs the segment's duration together with its items, and its
                // time is the segment's start offset.
                byte[] data = SampleUtil.pack(textOutput.durationUs, items);
                Sample sample = new Sample(startUs, data);
                subtitleExtractor.cues.add(sample);
                long j = subtitleExtractor.seekTimeUs;
                // For example, with seekTimeUs at 5000000, a segment ending at 4000000 is stored
                // in cues but not output, while one ending at 6000000 is both stored and output.
                if (j == -9223372036854775807L || textOutput.endUs >= j) {
                    subtitleExtractor.outputSample(sample);
                }
                return;
            default:
                ((ImmutableListBuilder) this.target).add((TimedSegment) event);
                return;
        }

// execute() (datatransport SQLiteEventStore: reset client metrics / Uploader reschedule of stored contexts)
    @Override
    public Object execute() {
        // Both variants run their database work inside a transaction that is ended in finally. If
        // an exception occurs, setTransactionSuccessful is skipped and the changes are not
        // committed.
        switch (variant) {
            case 13:
                PreferenceStore2 storeWrapper = (PreferenceStore2) ((Dispatcher2) this.target).store;
                SQLiteDatabase database = storeWrapper.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp comes from the store's clock at the moment the statement is
                    // built.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + storeWrapper.clock.now())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            default:
                ContextRescheduler rescheduler = (ContextRescheduler) this.target;
                SQLiteDatabase db = ((PreferenceStore2) rescheduler.store).getDatabase();
                db.beginTransaction();
                ArrayList<TransportContext> transactContexts;
                try {
                    // Only contexts that have at least one event are selected; distinct keeps a
                    // context with many events from appearing more than once.
                    String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                    Cursor cursor = db.rawQuery(query, new String[0]);
                    try {
                        transactContexts = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            CommunityApiHolder withPriority = TransportContext.builder();
                            withPriority.setBackendName(cursor.getString(1));
                            int priority = cursor.getInt(2);
                            // The stored integer priority is mapped back to a priority value.
                            // Extras are Base64-decoded and stay null when the column is null.
                            withPriority.priority = PriorityMapper.map(priority);
                            String base64Encoded = cursor.getString(3);
                            withPriority.extras = base64Encoded == null ? null : Base64.decode(base64Encoded, 0);
                            transactContexts.add(withPriority.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The contexts are dispatched only after the transaction has ended, so the client
                // is never called while the database transaction is open.
                for (TransportContext transportContext : transactContexts) {
                    ApiClient apiClient = (ApiClient) rescheduler.client;
                    apiClient.dispatch(transportContext, 1, false);
                }
                return null;
        }
    }

// consume(long, ParsableByteArray) (media3 SeiReader / UserDataReader consumers)
    @Override
    public void consume(long timeUs, ParsableBuffer buffer) {
        // Variant 3 uses SeiReader.consume and every other variant uses consumeRegistered; both
        // write to the same processor outputs.
        SeiProcessor processor = (SeiProcessor) this.target;
        switch (variant) {
            case 3:
                SeiReader.consume(timeUs, buffer, processor.outputs);
                return;
            default:
                SeiReader.consumeRegistered(timeUs, buffer, processor.outputs);
                return;
        }
    }

// then(Task) case 4 (Crashlytics SessionReportingCoordinator send-report continuation)
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);

// onApplyWindowInsets default (Compose foundation WindowInsetsHolder insets listener: notifies its insets listeners)
                InsetsTracker insetsTracker = (InsetsTracker) this.target;
                ArrayList arrayList = insetsTracker.listeners;
                WindowInsetsCompat windowInsetsImpl = windowInsetsCompat;
                /**
                 * Two inset values are built, one from the current insets and one from the insets
                 * ignoring visibility; each combines the same two inset types.
                 */
                InsetsValues a = InsetsValues.of(windowInsetsImpl.getInsets(519), windowInsetsImpl.getInsets(64));
                InsetsValues b = InsetsValues.of(windowInsetsImpl.getInsetsIgnoringVisibility(519), windowInsetsImpl.getInsetsIgnoringVisibility(64));
            /**
             * When both values equal the last ones stored, no listener is notified and the insets
             * are returned as they came.
             */
            if (a.equals(insetsTracker.lastPrimary)) {
                if (b.equals(insetsTracker.lastSecondary))
                    return windowInsetsCompat;
            }
            /**
             * The new values are stored before notifying, so a repeated call with the same insets
             * stops at the check above.
             */
            insetsTracker.lastPrimary = a;
            insetsTracker.lastSecondary = b;
            /**
             * Listeners are visited from last to first, and each gets both values set before
             * notifyChanged is called.
             */
            for (int count = arrayList.size() - 1; count >= 0; --count) {
                InsetsListener e = (InsetsListener) arrayList.get(count);
                e.primary = a;
                e.secondary = b;
                e.notifyChanged();
            }
            return windowInsetsCompat;
