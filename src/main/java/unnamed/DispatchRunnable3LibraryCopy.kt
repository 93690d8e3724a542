// Library copy (served: androidx.work:work-runtime, com.facebook.android:facebook-core, androidx.media3:media3-exoplayer, com.braze:android-sdk-ui, com.google.firebase:firebase-crashlytics, com.google.android.material:material): members R8 merged into DispatchRunnable3; kept out of the build.

// Cases of DispatchRunnable3.run() that no app code constructs, moved here verbatim: 4 and 5 (facebook-core's
// AppEventQueue add/persist runnables under its crash shield), 7 (facebook-core's kits-bitmask check at SDK
// start), 12 and 13 (media3-exoplayer's AudioCapabilitiesReceiver routing listener), 16 (Braze's BannerView),
// 25 to 27 (Crashlytics' CrashlyticsCore), 28 (material's date picker format error), 18 (work-runtime's CancelWorkRunnable.forId transaction body).
            case 4:
                /**
                 * Case 4: the target and payload must be a TrackedTarget and a CacheEntryValue.
                 * These casts come before the try below, so a wrong type throws ClassCastException
                 * and is not reported through CrashReporter.
                 */
                TrackedTarget trackedTarget = (TrackedTarget) this.target;
                CacheEntryValue cacheEntryValue = (CacheEntryValue) this.payload;
                /**
                 * The case does nothing while TrackerHolder.class is in
                 * CrashReporter.reportedObjects, and every failure inside the try is reported
                 * against that same class.
                 */
                if (CrashReporter.reportedObjects.contains(TrackerHolder.class)) {
                    return;
                }
                try {
                    // getClass() on a null target throws NullPointerException, which the catch
                    // below reports instead of letting it escape.
                    trackedTarget.getClass();
                    TrackerRegistry registry = TrackerHolder.registry;
                    // Holding the registry's lock makes finding or creating the tracker and
                    // recording the entry one step for any other code that locks the same
                    // registry.
                    synchronized (registry) {
                        ViewTracker tracker = registry.getOrCreateTracker(trackedTarget);
                        if (tracker != null) {
                            tracker.track(cacheEntryValue);
                        }
                    }
                    String logTag = SdkEventLogger.logTag;
                    // A flush is scheduled when the log mode is 2 or the registry holds at most
                    // 100 items, and otherwise runs at once. With a total of 100 a flush is
                    // scheduled; with 101 and a mode other than 2, flush(5) runs immediately.
                    if (LogConfig.getMode() == 2 || TrackerHolder.registry.getTotalSize() <= 100) {
                        // A non-null pendingFlush means a flush is already scheduled, so no second
                        // one is queued. The new future is kept in pendingFlush for this same
                        // check.
                        if (TrackerHolder.pendingFlush == null) {
                            TrackerHolder.pendingFlush = TrackerHolder.scheduler.schedule(TrackerHolder.flushTask, 15L, TimeUnit.SECONDS);
                            return;
                        }
                        return;
                    }
                    TrackerHolder.flush(5);
                    return;
                } catch (Throwable error) {
                    // Any Throwable from the tracking or the flush is handed to CrashReporter
                    // instead of propagating out of run().
                    CrashReporter.reportError(TrackerHolder.class, error);
                    return;
                }
            /**
             * Case 5 uses the same guard and reporting as case 4, but logs the tracker through
             * ViewUtils2.logEvent.
             */
            case 5:
                TrackedTarget eventTarget = (TrackedTarget) this.target;
                ViewTracker pendingTracker = (ViewTracker) this.payload;
                if (CrashReporter.reportedObjects.contains(TrackerHolder.class)) {
                    return;
                }
                try {
                    ViewUtils2.logEvent(eventTarget, pendingTracker);
                    return;
                } catch (Throwable error) {
                    CrashReporter.reportError(TrackerHolder.class, error);
                    return;
                }
            case 7:
                Context context = (Context) this.target;
                SdkEventLogger eventLogger = (SdkEventLogger) this.payload;
                /**
                 * Case 7: for each of the 11 class names that loads, the bundle gets the matching
                 * flag key set to 1 and the bitmask gets the bit for that index. The two arrays
                 * must therefore stay the same length and order.
                 */
                Bundle bundle = new Bundle();
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] flagKeys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int bitmask = 0;
                for (int index = 0; index < 11; index++) {
                    String className = classNames[index];
                    String flagKey = flagKeys[index];
                    try {
                        // Class.forName throws ClassNotFoundException for an absent class, which
                        // leaves both the flag and the bit unset.
                        Class.forName(className);
                        bundle.putInt(flagKey, 1);
                        // Example: if only the first and tenth classes load, the bitmask is 1 | (1
                        // << 9) = 513.
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                /**
                 * Mode 0 is Context.MODE_PRIVATE.
                 */
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                /**
                 * The event is logged only when the loaded set differs from the stored one.
                 * Because the stored default is 0, a first run that finds no class logs nothing.
                 */
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply() writes the new bitmask asynchronously, so the next start compares
                    // against it.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    eventLogger.logInternal(bundle, "fb_sdk_initialize");
                    return;
                }
                return;
            case 12:
                StoreHolder storeHolder = (StoreHolder) this.target;
                /**
                 * Case 12: getRoutedDevice() can return null, and then nothing is posted.
                 */
                AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                /**
                 * The device is handed to case 13 through the Handler held in quaternary, so the
                 * update runs on that handler's thread.
                 */
                if (routedDevice != null) {
                    ((Handler) storeHolder.quaternary).post(new DispatchRunnable3(13, storeHolder, routedDevice));
                    return;
                }
                return;
            case 13:
                StoreHolder routeHolder = (StoreHolder) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.payload;
                /**
                 * Case 13 returns early when secondary is null.
                 */
                if (((RouteSession) routeHolder.secondary) == null) {
                    return;
                }
                RouteHandler routeHandler = ((RouteController) ((ReservationUseCase) routeHolder.tertiary).controller).handler;
                /**
                 * Nothing is updated when there is no handler or the routed device equals the
                 * stored one, so repeated routing events for the same device do nothing.
                 */
                if (routeHandler == null || audioDeviceInfo.equals((AudioDeviceInfo) routeHandler.device)) {
                    return;
                }
                /**
                 * The device is stored before the update, so the next event with this device stops
                 * at the check above.
                 */
                routeHandler.device = audioDeviceInfo;
                /**
                 * Audio capabilities are detected again from the handler's context, its attributes
                 * and the new device, and the result is passed to update.
                 */
                routeHandler.update(AudioCapabilityResolver.detect((Context) routeHandler.context, (AudioAttributes) routeHandler.attributes, audioDeviceInfo));
                return;
            case 16:
                /**
                 * Cases 16 and 25 to 27 only cast the target and payload and forward them, so a
                 * wrong type throws ClassCastException.
                 */
                BannerView.b((BannerView) this.target, (String) this.payload);
                return;
            case 25:
                CrashlyticsCore.h((CrashlyticsCore) this.target, (Map) this.payload);
                return;
            case 26:
                CrashlyticsCore.c((CrashlyticsCore) this.target, (Throwable) this.payload);
                return;
            case 27:
                CrashlyticsCore.d((CrashlyticsCore) this.target, (String) this.payload);
                return;
            case 28:
                com.google.android.material.datepicker.g dateInput = (com.google.android.material.datepicker.g) this.target;
                String pattern = (String) this.payload;
                TextInputLayout textInputLayout = dateInput.a;
                DateFormat dateFormat = dateInput.c;
                Context pickerContext = textInputLayout.getContext();
                String errorTitle = pickerContext.getString(R.string.mtrl_picker_invalid_format);
                /**
                 * Case 28: spaces in the pattern and in the example are replaced with U+00A0
                 * non-breaking spaces, so the error text does not wrap inside them.
                 */
                String useHint = String.format(pickerContext.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', '\u00a0'));
                /**
                 * The example is today's date from CalendarUtil.now(), formatted with the input's
                 * DateFormat.
                 */
                String exampleHint = String.format(pickerContext.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarUtil.now().getTimeInMillis())).replace(' ', '\u00a0'));
                /**
                 * The error has three lines: the title, the pattern to use and the example.
                 */
                textInputLayout.setError(errorTitle + "\n" + useHint + "\n" + exampleHint);
                dateInput.a();
                return;

// Moved here: 3 (androidx.work's SerialExecutorImpl task runner), 19 (facebook-core's AppEventsLogger.logEvent under its crash shield), 20 (androidx.activity's ComponentActivity init observer).
// case 3 (androidx.work SerialExecutorImpl task runner)
                WorkTaskExecutor workTaskExecutor = (WorkTaskExecutor) this.target;
                /**
                 * Case 3: the task runs on the calling thread.
                 */
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                    return;
                } finally {
                    // finish() runs in finally, so it happens even when the task throws; the
                    // exception still propagates after finish() returns.
                    workTaskExecutor.finish();
                }

// case 19 (facebook-core AppEventsLogger logEvent under its crash shield)
                String eventName = (String) this.target;
                Bundle parameters = (Bundle) this.payload;
                /**
                 * Case 19 uses the same guard and reporting as case 4, keyed on FileFactory.class.
                 */
                if (CrashReporter.reportedObjects.contains(FileFactory.class)) {
                    return;
                }
                try {
                    // These getClass() calls are null checks. A null event name or a null
                    // application context throws here and is caught and reported below.
                    eventName.getClass();
                    Context appContext = AppContextProvider.get();
                    appContext.getClass();
                    // A new SdkEventLogger is built for each event, with null as its second
                    // argument.
                    new SdkEventLogger(appContext, null).logEvent(eventName, parameters);
                    return;
                } catch (Throwable error) {
                    CrashReporter.reportError(FileFactory.class, error);
                    return;
                }

// case 20 (androidx.activity ComponentActivity lifecycle observer registration)
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                Cleanup cleanup = (Cleanup) this.payload;
                int activityField = ComponentActivity.a;
                componentActivity.getLifecycle().a(new StateObserver(0, cleanup, componentActivity));
                return;

// Moved here, Conviva's ExoPlayer integration (not served): case 0 with its helper notifyLoadCompleted, case 17.
// notifyLoadCompleted (case 0's helper)
    private final void notifyLoadCompleted() {
        CVExoPlayerListener.d((CVExoPlayerListener) this.target, (LoadEventInfo) this.payload);
    }

// case 0 (Conviva CVExoPlayerListener load completed)
                notifyLoadCompleted();
                return;

// case 17 (Conviva CVMediaExoPlayerListener player event)
                CVMediaExoPlayerListener.c((CVMediaExoPlayerListener) this.target, (PlayerEvent) this.payload);
                return;

// Moved here, media3 (served) internals: case 9, case 15.
// case 9 (media3 AudioManagerCompat: AudioManager fetched on the background executor, then the condition opened)
                Context serviceContext = (Context) this.target;
                Callback callback = (Callback) this.payload;
                /**
                 * Case 9: the AudioManager is stored in the static ChannelCards.audioManager
                 * before onReady() is called, so whatever onReady() lets proceed finds the field
                 * already set.
                 */
                ChannelCards.audioManager = (AudioManager) serviceContext.getSystemService("audio");
                callback.onReady();
                return;

// case 15 (media3 BackgroundThreadStateHandler: background state update posted to the foreground looper)
                Accumulator accumulator = (Accumulator) this.target;
                /**
                 * Case 15: the event is applied to the current value and the result replaces that
                 * value at once. Later events therefore build on it even when the post below is
                 * skipped.
                 */
                Object updated = ((PlayerListenerEvent) this.payload).apply(accumulator.value);
                accumulator.value = updated;
                UpdateTask updateTask = new UpdateTask(accumulator, updated, 1);
                HandlerPoster handlerPoster = (HandlerPoster) accumulator.wrapper;
                /**
                 * The update is posted only while the handler's looper thread is alive. Once that
                 * thread has ended, the new value stays in accumulator.value and no UpdateTask is
                 * posted.
                 */
                if (handlerPoster.handler.getLooper().getThread().isAlive()) {
                    handlerPoster.post(updateTask);
                    return;
                }
                return;

// Cases 10 and 11 (media3-exoplayer's AudioRendererEventListener.EventDispatcher: decoderReleased and
// audioTrackInitialized posted to the listener; Timer2 there is the EventDispatcher, its session field the listener):
            case 10:
                Timer2 timer = (Timer2) this.target;
                String label = (String) this.payload;
                Session session = (Session) timer.session;
                String defaultName = AudioFormats.defaultName;
                /**
                 * Cases 10 and 11 forward the payload to the Session stored in the Timer2's
                 * session field.
                 */
                session.setLabel(label);
                return;
            case 11:
                Timer2 configTimer = (Timer2) this.target;
                MediaFormatMap mediaFormatMap = (MediaFormatMap) this.payload;
                Session configSession = (Session) configTimer.session;
                String configDefaultName = AudioFormats.defaultName;
                configSession.setConfig(mediaFormatMap);
                return;
// Moved here: case default, which no app code constructs.
// case default (media3 DefaultDrmSessionManager PreacquiredSessionReference.acquire)
            default:
                PendingLoad pendingLoad = (PendingLoad) this.target;
                androidx.media3.common.Format loadFormat = (androidx.media3.common.Format) this.payload;
                LoadCoordinator loader = pendingLoad.loader;
                /**
                 * Default case: nothing happens when the loader's pending count is 0 or this load
                 * was cancelled.
                 */
                if (loader.pending == 0 || pendingLoad.cancelled) {
                    return;
                }
                Looper looper = loader.looper;
                /**
                 * getClass() throws NullPointerException for a null looper. Unlike cases 4 and 19,
                 * nothing here catches it.
                 */
                looper.getClass();
                /**
                 * The result is set on the pending load before the load is added to
                 * loader.waiting, so it is already there once the load is in that list.
                 */
                pendingLoad.result = loader.prepare(looper, pendingLoad.id, loadFormat, false);
                loader.waiting.add(pendingLoad);
                return;
            case 18:
                ComponentTarget componentTarget = (ComponentTarget) this.target;
                /**
                 * Case 18: the UUID is passed on in string form, and getClass() null-checks that
                 * string.
                 */
                String uuid = ((UUID) this.payload).toString();
                uuid.getClass();
                ComponentLocator.attach(componentTarget, uuid);
                return;
