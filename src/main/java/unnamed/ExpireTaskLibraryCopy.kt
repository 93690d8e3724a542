// Library copy (served: androidx.fragment:fragment, androidx.core:core, androidx.media3:media3-exoplayer, com.google.firebase:firebase-crashlytics, com.facebook.android:facebook-core, androidx.work:work-runtime; not served: androidx.media3:media3-exoplayer-rtsp, the chat SDK): members R8 merged into ExpireTask; kept out of the build.
package unnamed

    // cases of ExpireTask.run's when (taskId)
            3 -> {
                // Task 3 handles one RTSP message already split into lines: a first line that
                // matches the status pattern is a reply to an earlier request, and any other first
                // line is a request from the server.
                val handler = target as RtspResponseHandler
                val lines = argument as ImmutableList<String>
                // The handler's client is cast to the session, whose sender, pending requests and
                // state every branch below reads.
                val session = handler.client as RtspSession
                val sender = session.sender
                val pendingRequests = session.pendingRequests
                val statusPattern = RtspUtil.STATUS_LINE_PATTERN
                if (statusPattern.matcher(lines[0]).matches()) {
                    // Response to a request sent earlier
                    val matcher = statusPattern.matcher(lines[0])
                    Checks.checkArgument(matcher.matches())
                    // The code is group 1 of the status pattern; a non-numeric group throws
                    // NumberFormatException here.
                    val statusCode = matcher.group(1).toInt()
                    val separatorIndex = lines.indexOf("")
                    Checks.checkArgument(separatorIndex > 0)
                    val headerBuilder = HeaderBuilder(13)
                    headerBuilder.addAll(lines.subList(1, separatorIndex))
                    val headers = MessageHeaders(headerBuilder)
                    val body = LineJoiner(RtspUtil.LINE_SEPARATOR).join(lines.subList(separatorIndex + 1, lines.size))
                    // The CSeq header pairs the reply with its request, and a reply without it
                    // throws here.
                    val sequence = headers.get("CSeq")!!.toInt()
                    val listener = session.listener
                    // A reply with no pending request of that sequence is dropped; a matched one
                    // is removed first, so a later duplicate of the same sequence is ignored.
                    val request = pendingRequests.get(sequence) as PendingRequest?
                    if (request != null) {
                        pendingRequests.remove(sequence)
                        val method = request.method
                        // Every non-200 branch and every handled method returns from the task;
                        // only a MalformedDataException or IllegalArgumentException thrown inside
                        // gets past this block, and it becomes a PlaybackError.
                        val error: Exception = try {
                            if (statusCode != 200) {
                                when (statusCode) {
                                    401 -> {
                                        // Credentials are tried once: authRetried is set after the
                                        // resend, so a second 401 on the same session goes to the
                                        // error branch.
                                        if (session.credentials != null && !session.authRetried) {
                                            val authHeaders = headers.values.get(MessageHeaders.normalizeName("WWW-Authenticate"))
                                            if (authHeaders.isEmpty()) {
                                                throw MalformedDataException.of("Missing WWW-Authenticate header in a 401 response.", null)
                                            }
                                            // Parses each challenge in turn and stops at the first
                                            // whose scheme is 2; if none is, the last parsed one
                                            // stays in authInfo.
                                            for (i in 0 until authHeaders.size) {
                                                val authInfo = RtspUtil.parseAuthHeader(authHeaders[i] as String)
                                                session.authInfo = authInfo
                                                if (authInfo.scheme == 2) {
                                                    break
                                                }
                                            }
                                            sender.resend()
                                            session.authRetried = true
                                        } else {
                                            RtspSession.dispatchError(session, PlaybackError("${RtspUtil.methodName(method)} $statusCode"))
                                        }
                                    }
                                    461 -> {
                                        val message = "${RtspUtil.methodName(method)} $statusCode"
                                        // The original request must have carried a Transport
                                        // header; for method 10 without TCP in it the error is an
                                        // UnsupportedTransportError, which callers can tell apart
                                        // from a plain PlaybackError.
                                        val transport = request.headers.get("Transport")!!
                                        RtspSession.dispatchError(
                                            session,
                                            if (method == 10 && !transport.contains("TCP")) UnsupportedTransportError(message) else PlaybackError(message)
                                        )
                                    }
                                    301, 302 -> {
                                        // A redirect returns the session to state 0 unless it is
                                        // already at -1.
                                        if (session.state != -1) {
                                            session.state = 0
                                        }
                                        val location = headers.get("Location")
                                        // Without a Location the listener gets an error and
                                        // nothing is resent.
                                        if (location == null) {
                                            listener.onSessionError("Redirection without new location.", null)
                                            return
                                        }
                                        session.uri = Uri.parse(location)
                                        // Credentials embedded in the new uri replace the old
                                        // ones; when it has none the previous credentials are
                                        // kept.
                                        val credentials = RtspUtil.parseCredentials(session.uri)
                                        if (credentials != null) {
                                            session.credentials = credentials
                                        }
                                        val uri = session.uri
                                        val sessionId = session.sessionId
                                        // Starts over by sending method 2, the DESCRIBE request,
                                        // with Accept: application/sdp to the new uri under the
                                        // current session id.
                                        sender.send(sender.create(2, sessionId, HeaderMaps.create(1, arrayOf<Any>("Accept", "application/sdp"), null), uri))
                                    }
                                    else -> {
                                        RtspSession.dispatchError(session, PlaybackError("${RtspUtil.methodName(method)} $statusCode"))
                                    }
                                }
                                return
                            }
                            when (method) {
                                // These methods need no further action on success.
                                1, 3, 7, 8, 9, 11, 12 -> return
                                2 -> {
                                    // The body is parsed as SDP and passed on together with the
                                    // headers.
                                    handler.onDescribeResponse(RtspResponseHandler(headers, SdpReader.parse(body)))
                                    return
                                }
                                4 -> {
                                    val publicMethods: List<Any?> = ImmutableList.copyOf(RtspUtil.parsePublicMethods(headers.get("Public")))
                                    // Once a keep-alive task exists this reply is not acted on;
                                    // otherwise an empty Public list counts as allowing DESCRIBE,
                                    // and a list that lacks it ends the session with an error.
                                    if (session.keepAlive != null) {
                                        return
                                    }
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        listener.onSessionError("DESCRIBE not supported.", null)
                                        return
                                    }
                                    val uri = session.uri
                                    val sessionId = session.sessionId
                                    sender.send(sender.create(2, sessionId, HeaderMaps.create(1, arrayOf<Any>("Accept", "application/sdp"), null), uri))
                                    return
                                }
                                5 -> {
                                    handler.onPauseResponse()
                                    return
                                }
                                6 -> {
                                    val rangeHeader = headers.get("Range")
                                    // A reply without Range uses PlayRange.DEFAULT; a missing or
                                    // malformed RTP-Info header gives an empty track list instead
                                    // of an error.
                                    val range = if (rangeHeader == null) PlayRange.DEFAULT else PlayRange.parse(rangeHeader)
                                    val rtpInfo = try {
                                        val rtpInfoHeader = headers.get("RTP-Info")
                                        if (rtpInfoHeader == null) {
                                            ImmutableList.of()
                                        } else {
                                            RtpInfoParser.parse(session.uri, rtpInfoHeader)
                                        }
                                    } catch (e: MalformedDataException) {
                                        ImmutableList.of()
                                    }
                                    val trackInfos = ImmutableList.copyOf(rtpInfo)
                                    val state = session.state
                                    // Playback may start only from state 1 or 2, and the state
                                    // then becomes 2.
                                    Checks.checkState(state == 1 || state == 2)
                                    session.state = 2
                                    if (session.keepAlive == null) {
                                        // The keep-alive fires every half session timeout, for
                                        // example every 30000 ms for a 60000 ms timeout; it is
                                        // created and posted only once per session.
                                        val interval = session.sessionTimeoutMs / 2L
                                        val keepAlive = KeepAliveTask(session, interval)
                                        session.keepAlive = keepAlive
                                        if (!keepAlive.started) {
                                            keepAlive.started = true
                                            keepAlive.handler.postDelayed(keepAlive, interval)
                                        }
                                    }
                                    // Clears the pending seek before the playback listener is told
                                    // where the range starts.
                                    session.pendingSeekPositionUs = -9223372036854775807L
                                    session.playbackListener.onPlaybackStarted(MediaUtil.msToUs(range.startMs), trackInfos)
                                    return
                                }
                                10 -> {
                                    val sessionHeader = headers.get("Session")
                                    val transport = headers.get("Transport")
                                    // Both headers are required; if either is missing, the catch
                                    // below turns the exception into a PlaybackError.
                                    if (sessionHeader == null || transport == null) {
                                        throw MalformedDataException.of("Missing mandatory session or transport header", null)
                                    }
                                    val parsed = RtspUtil.parseSessionHeader(sessionHeader)
                                    Checks.checkState(session.state != -1)
                                    session.state = 1
                                    // Stores the session id and the timeout that later sets the
                                    // keep-alive interval, then calls continueSetup.
                                    session.sessionId = parsed.id as String
                                    session.sessionTimeoutMs = parsed.timeoutMs
                                    session.continueSetup()
                                    return
                                }
                                else -> throw IllegalStateException()
                            }
                        } catch (e: MalformedDataException) {
                            e
                        } catch (e: IllegalArgumentException) {
                            e
                        }
                        RtspSession.dispatchError(session, PlaybackError(error))
                    }
                } else {
                    // Request from the server, answered with 405
                    val matcher = RtspUtil.REQUEST_LINE_PATTERN.matcher(lines[0])
                    // The server's request is not acted on and is always answered with 405; its
                    // CSeq is needed for that answer.
                    Checks.checkArgument(matcher.matches())
                    RtspUtil.parseMethod(matcher.group(1))
                    Uri.parse(matcher.group(2))
                    val separatorIndex = lines.indexOf("")
                    Checks.checkArgument(separatorIndex > 0)
                    val headerBuilder = HeaderBuilder(13)
                    headerBuilder.addAll(lines.subList(1, separatorIndex))
                    val headers = MessageHeaders(headerBuilder)
                    LineJoiner(RtspUtil.LINE_SEPARATOR).join(lines.subList(separatorIndex + 1, lines.size))
                    val sequence = headers.get("CSeq")!!.toInt()
                    val owner = sender.content as RtspSession
                    // The reply carries the owning session's user agent, the session id and the
                    // request's CSeq.
                    val response = RtspMessage(405, MessageHeaders(HeaderBuilder(owner.userAgent, owner.sessionId, sequence)), "")
                    val responseHeaders = response.headers as MessageHeaders
                    val status = response.number
                    Checks.checkArgument(responseHeaders.get("CSeq") != null)
                    val builder = ListBuilder(4)
                    // Reason phrases for the known codes; for 405 the status line reads "RTSP/1.0
                    // 405 Method Not Allowed".
                    val reason: String? = when (status) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> null
                    }
                    // A status with no reason phrase calls StatusErrors.unknownStatus() and sends
                    // null.
                    val responseLines = if (reason == null) {
                        StatusErrors.unknownStatus()
                        null
                    } else {
                        builder.add("RTSP/1.0 $status $reason")
                        val headerValues = responseHeaders.values
                        // Each header value becomes its own "name: value" line formatted with
                        // Locale.US; a blank line and then the empty body end the message.
                        for (name in headerValues.map.keys) {
                            val values = headerValues.get(name as String)
                            for (i in 0 until values.size) {
                                builder.add(String.format(Locale.US, "%s: %s", name, values[i]))
                            }
                        }
                        builder.add("")
                        builder.add(response.content as String)
                        builder.build()
                    }
                    owner.messageChannel.send(responseLines)
                    // Keeps the next outgoing CSeq above the server's: with number 3 and a server
                    // CSeq of 7 it becomes 8, and with number 9 it stays 9.
                    sender.number = maxOf(sender.number, sequence + 1)
                }
            }

            5 -> {
                // Task 5 takes the operation out of both of the manager's collections, b and c.
                val manager = target as androidx.fragment.app.j0
                val operation = argument as androidx.fragment.app.i0
                manager.b.remove(operation)
                manager.c.remove(operation)
            }

            6 -> {
                val view = target as SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture
                val oldSurfaceTexture = view.g
                val oldSurface = view.h
                // The new surface is stored and handed to every listener's owner before anything
                // is released, so no listener is left holding a released surface.
                val surface = Surface(surfaceTexture)
                view.g = surfaceTexture
                view.h = surface
                for (listener in view.a as CopyOnWriteArrayList<SurfaceListener>) {
                    listener.owner.setVideoSurface(surface)
                }
                // On the first call both old values are null and nothing is released.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            12 -> UserMetadata.b(target as UserMetadata, argument as List<Nothing>)

            /**
             * Cases 14 to 17 each cast the tagger's delegate to a VideoEventListener and pass the
             * argument to one of its callbacks.
             */
            14 -> ((target as ViewTagger).delegate as VideoEventListener).onStatsAvailable(argument as DecoderStats)

            15 -> ((target as ViewTagger).delegate as VideoEventListener).onVideoSizeChanged(argument as VideoDimensions)

            16 -> ((target as ViewTagger).delegate as VideoEventListener).onError(argument as Exception)

            17 -> ((target as ViewTagger).delegate as VideoEventListener).onDecoderReleased(argument as String)

    // more cases of ExpireTask.run's when (taskId) (facebook-core's codeless view indexer)
            18 -> {
                // Task 18 starts the job's indexing timer unless IndexingJob is already among
                // CrashGuard's reported objects.
                val job = target as IndexingJob
                val task = argument as IndexTask
                if (!CrashGuard.reportedObjects.contains(IndexingJob::class.java)) {
                    try {
                        try {
                            job.timer?.cancel()
                            // Clearing lastDigest makes the first snapshot of the new schedule be
                            // sent even if it has not changed.
                            job.lastDigest = null
                            val timer = Timer()
                            // Runs the task at once and then every 1000 ms on the timer's own
                            // thread, after any earlier timer was cancelled.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            job.timer = timer
                        } catch (ex: Exception) {
                            // Exceptions while scheduling are only logged; other throwables go to
                            // CrashGuard through the outer catch.
                            Log.e(IndexingJob.TAG, "Error scheduling indexing job", ex)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.reportError(IndexingJob::class.java, th)
                    }
                }
            }

            /**
             * Task 19 uses its fields the other way round: the target is the view tree text and
             * the argument is the job.
             */
            19 -> checkAndUpdateDigest()

    private fun checkAndUpdateDigest() {
        val tree = this.target as String
        val job = this.argument as IndexingJob
        try {
            if (!CrashGuard.reportedObjects.contains(IndexingJob::class.java)) {
                // The digest is the lowercase hex MD5 of the tree's UTF-8 bytes, two digits per
                // byte with the high nibble first: byte 0x0a gives "0a" and byte -1 gives "ff", 32
                // characters in all.
                val bytes = tree.toByteArray(Charsets.UTF_8)
                val messageDigest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the digest stays null, and the tree is sent every time.
                    null
                }
                var digest: String? = null
                if (messageDigest != null) {
                    messageDigest.update(bytes)
                    val digestBytes = messageDigest.digest()
                    val builder = StringBuilder()
                    for (b in digestBytes) {
                        val i = b.toInt()
                        val high = Integer.toHexString(i shr 4 and 15)
                        builder.append(high)
                        val low = Integer.toHexString(i and 15)
                        builder.append(low)
                    }
                    digest = builder.toString()
                }
                val date = AccessToken.l
                val accessToken = ResponseBuilder2.getCurrentAccessToken()
                // A tree whose digest matches the last one sent is not sent again.
                if (digest != null && digest == job.lastDigest) {
                    return
                }
                val tag = IndexingJob.TAG
                // The request is built from the tree, the current access token and the app id, and
                // the new digest goes along with it.
                job.processRequest(ScreenContent.buildRequest(tree, accessToken, AppContextProvider.getAppId()), digest)
            }
        } catch (th: Throwable) {
            CrashGuard.reportError(IndexingJob::class.java, th)
        }
    }

            /**
             * Task 0 calls every handler with the launch info and false while holding the
             * dispatcher's lock.
             */
            0 -> {
                val dispatcher = target as EventDispatcher
                val launchInfo = argument as AppLaunchInfo
                synchronized(dispatcher.lock) {
                    for (handler in dispatcher.handlers) {
                        handler.handle(launchInfo, false)
                    }
                }
            }
            /**
             * Task 8 is the lock's timeout: it marks the lock inactive and records whether the
             * wait was still pending.
             */
            8 -> {
                val lock = target as TimeoutLock
                val timedOut = argument as AtomicBoolean
                val latch = lock.latch as CountDownLatch
                DebugLog.d("++ TimeoutLock::Timeout( count=" + latch.count + ")")
                (lock.active as AtomicBoolean).set(false)
                // timedOut becomes true only if the latch was still open and no result was set
                // earlier; with count 1 it becomes true and the latch drops to 0, while with count
                // 0 it stays false.
                timedOut.compareAndSet(false, latch.count > 0L)
                latch.countDown()
            }
            22 -> {
                val controller = target as WakeLockController
                val held = argument as AtomicBoolean
                val holder = controller.wakeLockHolder as ViewTagger
                // Release is moved to a new thread running task 23, and only while the flag says
                // the lock is held.
                if (held.get()) {
                    Thread(ExpireTask(23, holder, held), "ExoPlayer:WakeLockManager").start()
                }
            }
            23 -> releaseWakeLock()

    private fun releaseWakeLock() {
        val holder = this.target as ViewTagger
        val held = this.argument as AtomicBoolean
        // The flag is read again under the holder's lock because it may have changed before the
        // thread ran; a null delegate releases nothing.
        synchronized(holder) {
            if (held.get()) {
                (holder.delegate as PowerManager.WakeLock?)?.release()
            }
        }
    }

            // Task 2: androidx.core ResourcesCompat.FontCallback's posted onFontRetrieved; task 4: androidx.core's provider
            // RequestExecutor reply (its consumer accepts the result).
            2 -> (target as NotificationReceiver).applyTypeface(argument as Typeface)
            /**
             * Task 4 hands the result event to the relay's consumer.
             */
            4 -> (target as CallbackRelay).consumer.accept(argument as ResultEvent)
