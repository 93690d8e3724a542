// Library copy (served: androidx.compose.foundation:foundation-layout, com.google.android.datatransport:transport-backend-cct, com.google.code.gson:gson, com.google.android.material:material, androidx.media3:media3-exoplayer, com.google.firebase:firebase-crashlytics; the chat SDK (not served)): members R8 merged into KindDispatcher; kept out of the build.
// then (kinds 24 and the rest): firebase-crashlytics' CrashlyticsWorker task continuations (KindDispatcher implemented the
// play-services Tasks Continuation only for them).
// upload: CctTransportBackend's HTTP send (gzip body, redirects, the batch response).
package unnamed

import android.util.Log
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Provider

/**
 * Every member reads its receiver from target and casts it to the type its case needs; where
 * several cases share one member, kind picks the case, and a target of the wrong type fails with
 * ClassCastException at the cast.
 */
object KindDispatcherLibraryCopy {
    @Throws(IOException::class)
    fun upload(r: HttpSendRequest): HttpSendResponse {
        // The backend supplies the read timeout and the encoder that writes the batch; the request
        // supplies the url, the api key and the body.
        val qvMixesPolyfill = target as TransportBackend
        val requestUrl = r.url as URL
        val arrayPopulator = "TRuntime." + "CctTransportBackend"
        // Log level 4 is Log.INFO, so the url is logged only when info logging is on for this tag.
        if (Log.isLoggable(arrayPopulator, 4)) {
            Log.i(arrayPopulator, String.format("Making request to: %s", requestUrl))
        }
        // The connection is a POST with a 30-second connect timeout, and redirects are not
        // followed, so a 301, 302 or 307 reaches the code below as a response code.
        val client = requestUrl.openConnection() as HttpURLConnection
        client.connectTimeout = 30000
        client.readTimeout = qvMixesPolyfill.readTimeout
        client.doOutput = true
        client.instanceFollowRedirects = false
        client.requestMethod = "POST"
        client.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is sent gzip-compressed, and the server may answer in gzip; the api key header
        // is added only when the request carries a non-null key.
        client.setRequestProperty("Content-Encoding", "gzip")
        client.setRequestProperty("Content-Type", "application/json")
        client.setRequestProperty("Accept-Encoding", "gzip")
        (r.apiKey as String?)?.let { apiKey -> client.setRequestProperty("X-Goog-Api-Key", apiKey) }
        try {
            // A refused connection or an unknown host shows up when the output stream is opened;
            // use closes the gzip stream before the output stream, which writes the gzip trailer
            // before the response is read.
            client.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzip ->
                    val payload = r.body
                    qvMixesPolyfill.dataEncoder.encode(payload as LogBatch, BufferedWriter(OutputStreamWriter(gzip)))
                }
            }
        } catch (e: ConnectException) {
            ButtonHelper.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e,
            )
            // Connection failures map to 500, and encoding or other write failures map to 400,
            // always with no redirect url and zero backoff, so the caller gets a response instead
            // of the exception.
            return HttpSendResponse(
                500,
                null,
                0L,
            )
        } catch (e: UnknownHostException) {
            ButtonHelper.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e,
            )
            return HttpSendResponse(
                500,
                null,
                0L,
            )
        } catch (e: EncodingException) {
            ButtonHelper.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e,
            )
            return HttpSendResponse(
                400,
                null,
                0L,
            )
        } catch (e: IOException) {
            ButtonHelper.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e,
            )
            return HttpSendResponse(
                400,
                null,
                0L,
            )
        }
        // Reading the response code completes the exchange; the Content-Type and Content-Encoding
        // headers are handed to ButtonHelper.debug with their format strings.
        val responseCode = client.responseCode
        val metricMap = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(metricMap, 4)) {
            Log.i(metricMap, String.format("Status Code: %d", responseCode))
        }
        val headerField = client.getHeaderField("Content-Type")
        ButtonHelper.debug(headerField, "CctTransportBackend", "Content-Type: %s")
        val headerField1 = client.getHeaderField("Content-Encoding")
        ButtonHelper.debug(headerField1, "CctTransportBackend", "Content-Encoding: %s")
        // Any code except 301, 302 or 307 ends here: a non-200 code such as 503 returns (503,
        // null, 0) without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpSendResponse(
                    responseCode,
                    null,
                    0L,
                )
            }
            // For 200 the body is unzipped only when the response's Content-Encoding is exactly
            // gzip, and is then parsed; the parsed backoffMillis becomes the response's backoff,
            // so a parsed 60000 gives (200, null, 60000).
            return client.inputStream.use { inputStream ->
                val gzipDecoder = if ("gzip" == client.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                val reader = BufferedReader(InputStreamReader(gzipDecoder))
                val parsed = gzipDecoder.use { UploadResponse.parse(reader) }
                HttpSendResponse(responseCode, null, parsed.backoffMillis)
            }
        }
        // A 301, 302 or 307 returns its code, the Location header as a URL and zero backoff; the
        // redirect is not followed here.
        return HttpSendResponse(
            responseCode,
            URL(client.getHeaderField("Location")),
            0L,
        )
    }

    // case 21 of KindDispatcher.provide()'s when (kind): Gson's ConstructorConstructor no-args constructor
        21 -> {
            // Builds the instance through this no-args constructor; an InstantiationException is
            // rethrown wrapped in a RuntimeException that carries the constructor's description.
            val cachedInputBuffer = target as Constructor<*>
            try {
                cachedInputBuffer.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" +
                        ReflectHelper.describe(
                            cachedInputBuffer,
                        ) + "' with no args",
                    e,
                )
            } catch (e: InvocationTargetException) {
                // A constructor that throws has its cause, not the wrapper, reported to
                // RequireState.fail, and the branch then yields null; the IllegalAccessException
                // branch does the same but passes the exception itself.
                RequireState.fail(
                    "Failed to invoke constructor '" +
                        ReflectHelper.describe(
                            cachedInputBuffer,
                        ) + "' with no args",
                    e.cause,
                )
                null
            } catch (e: IllegalAccessException) {
                RequireState.fail(
                    "Unexpected IllegalAccessException occurred (Gson 2.14.0). " +
                        "Certain ReflectionAccessFilter features require Java >= 9 to work " +
                        "correctly. If you are not using ReflectionAccessFilter, report " +
                        "this to the Gson maintainers.",
                    e,
                )
                null
            }
        }

    // onTouchExplorationStateChanged: material's DropdownMenuEndIconDelegate touch-exploration listener (KindDispatcher listed
    // TouchExplorationListener among its supertypes for it; that supertype moved out with it)
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        // Only a dropdown whose input view has input type 0 changes: its end icon becomes not
        // important for accessibility (2) while touch exploration is on, and important (1) when it
        // is off; with no input view, or any other input type, nothing changes.
        val peugeot = target as DropdownMenuHelper
        val tailoredmoodRadioActivity = peugeot.inputView
        if (tailoredmoodRadioActivity != null) {
            if (tailoredmoodRadioActivity.inputType != 0) {
                return
            }
            peugeot.endIconView.importantForAccessibility =
                (if (enabled) 2 else 1)
        }
    }

    // createSelection: media3's DefaultTrackSelector track-info factory (one candidate per group; KindDispatcher listed
    // TrackInfoFactory among its supertypes for it; that supertype moved out with it)
    override fun createSelection(
        rendererIndex: Int,
        groups: MediaTrackGroup,
        formatWasOverridden: IntArray,
    ): com.google.common.collect.c<*> {
        // Makes one TrackCandidate for each group index from 0 to groups.length - 1, each with
        // that index's formatWasOverridden entry, so the array needs at least groups.length
        // entries; no groups gives an empty list.
        val adaptationTrackSelectionRunnable = target as ConfigEntry
        val viewBinding = ImmutableList.k()
        for (i in 0..<groups.length) {
            val eventDispatcher = TrackCandidate(
                rendererIndex,
                groups,
                i,
                adaptationTrackSelectionRunnable,
                formatWasOverridden[i],
            )
            viewBinding.add(eventDispatcher)
        }
        return viewBinding.build()
    }

    // evictExpiredEntries, execute: the chat SDK's typing-status sweep and channel DAO lookup (chat SDK internals, not served);
    // handle: firebase-crashlytics' native-component deferred proxy. (KindDispatcher listed PeriodicTask, DaoOperation and
    // Deferred.DeferredHandler among its supertypes for these; those supertypes moved out with them)
    override fun evictExpiredEntries() {
        // Collects the session cache's group channels into a list first and sweeps them
        // afterwards, so the sweep runs over that list rather than over the cache's values.
        val smsPeriodicCheckPeriodMillis = target as ChannelContext
        val channelTypeEnums = smsPeriodicCheckPeriodMillis.session().cache.items.values
        val operation = ArrayList<GroupChannel>()
        for (elem in channelTypeEnums) {
            if (elem is GroupChannel) {
                operation.add(elem)
            }
        }
        for (window in operation) {
            val viewPiDelayed = window
            // Each channel's entries are swept under that channel's own lock, and the block's
            // value tells whether any entry was removed.
            val expired = synchronized(lock = viewPiDelayed) {
                val timeMillis = System.currentTimeMillis()
                val boxHierarchy = viewPiDelayed.timestampedEntries
                var socketConnection = false
                // 10초 이상 지난 항목을 제거한다
                for ((key, extAdCloseTracker1) in boxHierarchy.entries) {
                    val fragment1Broadcast = key
                    val boxHierarchy1 = extAdCloseTracker1
                    // The first value of the pair is the entry's time in milliseconds: at now = 50
                    // 000, a stamp of 40 000 is 10 000 old and is removed, while a stamp of 40 001
                    // stays.
                    val j = timeMillis - (boxHierarchy1.first as Number).toLong()
                    if (j >= 10000L) {
                        viewPiDelayed.timestampedEntries.remove(fragment1Broadcast)
                        socketConnection = true
                    }
                }
                socketConnection
            }
            // Only a channel that lost at least one entry dispatches, once per channel, after its
            // lock is released.
            if (expired) {
                val toast = DispatchLambda2(1, 27)
                smsPeriodicCheckPeriodMillis.dispatch(toast)
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val disposable = target as CrashlyticsNativeComponentDeferredProxy
        CrashlyticsNativeComponentDeferredProxy.b(
            disposable,
            provider,
        )
    }

    /**
     * Looks channels up by the urls in target after logging their count under the DB tag, as in
     * "channelUrls.size=3"; an empty collection returns i54.a without opening a transaction.
     */
    override fun execute(channelUrls: MessageDao): Any {
        val profile = target as Collection<*>
        val profileResponse = channelUrls as ChannelDaoImpl
        val array = AppLogger2.handlers
        val videoplayer2bActivity =
            ">> BaseChannelDaoImpl::getChannelsByUrls(), channelUrls.size=" + profile.size
        AppLogger2.debugWithTag(LogTag.DB, videoplayer2bActivity)
        return if (profile.isEmpty()) {
            i54.a
        } else {
            // Otherwise the lookup runs inside PurchaseHistoryScreens.runInTransaction on the
            // DAO's SQLite database, with SwitchLambda3 kind 2 carrying the urls and the DAO, and
            // its result is cast to a list.
            val sqlitedatabase = profileResponse.database as SQLiteDatabase
            val switchCallback = SwitchLambda3(2, profile, profileResponse)
            PurchaseHistoryScreens.runInTransaction(
                sqlitedatabase,
                switchCallback,
            ) as List<*>
        }
    }

}

// Moved here (the chat SDK's operation-result routing; with it KindDispatcher left ResultListener).
    override fun onResult(result: OperationResult) {
        // Routes an operation result by kind: success and failure each become a different update
        // of the target holder, and a result of any other type changes nothing.
        when (kind) {
            // Kind 7 wraps the result in DispatchLambda 3 on success and 4 on failure; the else
            // branch below does the same with 0 and 1.
            7 -> {
                val initializeTcs = target as MutableStateHolder
                when (result) {
                    is OperationSuccess -> {
                        ChatHelper.update(
                            initializeTcs,
                            DispatchLambda(
                                result,
                                3,
                            ),
                        )
                    }

                    is OperationFailure -> {
                        ChatHelper.update(
                            initializeTcs,
                            DispatchLambda(
                                result,
                                4,
                            ),
                        )
                    }

                    else -> Unit
                }
            }

            // Kind 8 updates a StateUpdater instead: TaskFunction.RESET on success, and the result
            // in DispatchLambda 5 on failure.
            8 -> {
                val reusableJobHandleIgnoreUtil = target as StateUpdater
                when (result) {
                    is OperationSuccess -> {
                        ChatHelper.update(reusableJobHandleIgnoreUtil, TaskFunction.RESET)
                    }

                    is OperationFailure -> {
                        ChatHelper.update(
                            reusableJobHandleIgnoreUtil,
                            DispatchLambda(
                                result,
                                5,
                            ),
                        )
                    }

                    else -> Unit
                }
            }

            else -> {
                val initializeTcs = target as MutableStateHolder
                when (result) {
                    is OperationSuccess -> {
                        ChatHelper.update(
                            initializeTcs,
                            DispatchLambda(
                                result,
                                0,
                            ),
                        )
                    }

                    is OperationFailure -> {
                        ChatHelper.update(
                            initializeTcs,
                            DispatchLambda(
                                result,
                                1,
                            ),
                        )
                    }

                    else -> Unit
                }
            }
        }
    }


// Moved here: selectTrack (foundation-layout's Arrangement.spacedBy(space, alignment) lambdas, vertical and horizontal; with it KindDispatcher left AlignmentCalculator; its Java callers mean Arrangement.spacedBy), canHandleDrag (material's BottomSheetDragHandleView; ViewAction) and provide (Gson's unsafe allocator; InstanceConstructor).
    override fun selectTrack(
        rendererIndex: Int,
        selectionOverrides: LayoutDir,
    ): Int = when (kind) {
        // Kind 4 aligns through a VerticalAlignment with 0 and rendererIndex; every other kind
        // uses a HorizontalAlignment, which also gets the layout direction passed as
        // selectionOverrides.
        4 -> {
            val selectionOverridable = target as VerticalAlignment
            selectionOverridable.align(
                0,
                rendererIndex,
            )
        }

        else -> {
            val link = target as HorizontalAlignment
            link.align(
                0,
                rendererIndex,
                selectionOverrides,
            )
        }
    }

    override fun canHandleDrag(view: View): Boolean {
        val viewDragHelper = target as BottomSheetDragHandleView
        return viewDragHelper.c()
    }

    /**
     * Has a single case: it allocates an instance of the Class in target, and any exception from
     * the allocator is rethrown as a RuntimeException that names the class and suggests an
     * InstanceCreator, a TypeAdapter or a no-args constructor.
     */
    override fun provide(): Any? = when (kind) {
        else -> {
            val expandableMetricsActivityCallback = target as Class<*>
            @Suppress("TooGenericExceptionCaught")
            try {
                InstanceAllocator.INSTANCE.allocate(expandableMetricsActivityCallback)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " +
                        expandableMetricsActivityCallback +
                        ". Registering an " +
                        "InstanceCreator or a TypeAdapter for this type, or adding a " +
                        "no-args constructor may fix this problem.",
                    e,
                )
            }
        }
    }

// KindDispatcher : com.google.android.gms.tasks.Continuation<Any?, Any?>
    override fun then(task: Task<Any?>): Any? = when (kind) {
        // Kind 24 passes the Runnable in target and the finished task to CrashlyticsWorker.d,
        // every other kind passes a SuccessContinuation to CrashlyticsWorker.e, and the result of
        // either call is the continuation's result.
        24 -> {
            val iterable = target as Runnable
            CrashlyticsWorker.d(
                iterable,
                task,
            )
        }

        else -> {
            val continuation = target as SuccessContinuation<*, *>
            CrashlyticsWorker.e(
                continuation,
                task,
            )
        }
    }
