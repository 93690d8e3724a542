// Library copy (served: androidx.media3:media3-exoplayer, com.google.crypto.tink:tink, com.google.android.datatransport:transport-runtime, com.android.billingclient:billing, com.facebook.android:facebook-core, androidx.constraintlayout:constraintlayout-core, androidx.constraintlayout:constraintlayout-compose-android, androidx.compose.ui:ui-text, androidx.compose.ui:ui-graphics (its DrawContext), com.amplitude:analytics-android, androidx.startup:startup-runtime): members R8 merged into CommunityApiHolder; kept out of the build.

    // Loader backed by a single named worker thread
    constructor(s: String) : this(
        LoaderExecutor(
            Executors.newSingleThreadExecutor(NamedThreadFactory3("ExoPlayer:Loader:".plus(s), 1)),
            ErrorCallbacks(8)
        )
    )

    /**
     * True while helper holds a loader task, the one set by startLoading.
     */
    fun isRecording(): Boolean = helper as LoaderTask? != null

    /**
     * True once state holds an IOException; startLoading resets state to null, so a new load
     * clears the reported error.
     */
    fun hasError(): Boolean = state as IOException? != null

    /**
     * Starts one load on the calling thread's Looper, recording the start time for the task; only
     * one load may run at a time.
     */
    fun startLoading(pv: LoadableTask, nv: LoadCallback, i: Int) {
        // Looper.myLooper() is null on a thread without a Looper, so a call from such a thread
        // fails here before any field changes.
        val looper = Looper.myLooper()!!
        this.state = null
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val ov = LoaderTask(this, looper, pv, nv, i, elapsedRealtime)
        // Enforces the one-task rule: a second startLoading while helper still holds a task fails
        // this check.
        StateChecks.check(helper as LoaderTask? == null)
        helper = ov
        ov.start()
    }

    /**
     * Requires a task in helper, or the cast fails; cancel(false) asks it to stop, whereas release
     * cancels with true.
     */
    fun cancelLoading() {
        val task = helper as LoaderTask
        task.cancel(false)
    }

    fun release(callback: ReleaseCallback?) {
        val executor = delegate as LoaderExecutor
        val task = helper as LoaderTask?
        task?.cancel(true)
        // The release callback is queued on the loader's executor before the executor itself is
        // handed to releaseCallback.
        if (callback != null) {
            executor.execute(CallbackRunnable(callback, 18))
        }
        executor.releaseCallback.accept(executor.executor)
    }


    /**
     * Picks the extractor for a stream and initialises it with output; state keeps the input so
     * getBufferedPositionUs can report its position.
     */
    @Throws(UnrecognizedStreamException::class)
    fun initExtractor(
        reader: DataReader,
        uri: Uri,
        map: Map<*, *>,
        position: Long,
        length: Long,
        output: ExtractorSink
    ) {
        val input = StreamInput(reader, position, length)
        this.state = input
        // An extractor chosen on an earlier call is kept: the new input is still recorded in
        // state, but no sniffing or init happens again.
        if (helper as StreamExtractor? != null) {
            return
        }
        // Candidates come from the factory for this uri and map, in the factory's order, which
        // decides who sniffs first.
        val extractors = (delegate as StreamExtractorFactory).createExtractors(uri, map)
        val count = extractors.size
        val b = ImmutableList.b
        CollectionChecks.checkNonnegative(count, "expectedSize")
        val sniffFailures = ListBuilder(count)
        // One candidate is taken without sniffing. With several, each is sniffed in turn. With
        // none, the loop is skipped and the error below is thrown.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // The first extractor whose sniff accepts the input wins and the loop stops;
                    // later candidates are not asked.
                    if (extractor.sniff(input)) {
                        helper = extractor
                        break
                    }
                    // A declining extractor's reasons are collected so the final error can report
                    // why each one refused.
                    sniffFailures.addAll(extractor.sniffFailures())
                } catch (e: EOFException) {
                    // input ended while sniffing; the next extractor is tried
                } finally {
                    // After each attempt the read position must still equal the start position
                    // unless this extractor was chosen. The peek position is reset so the next
                    // candidate reads from the start.
                    StateChecks.check(helper as StreamExtractor? != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            // For example, if candidates A and B both decline, the message joins their names with
            // ", " and the collected sniff failures go with the exception.
            if (helper as StreamExtractor? == null) {
                val s = "None of the available extractors (" +
                    NamedString(", ").join(
                        CollectionUtils.transform(ImmutableList.m(extractors), UtilityFunction(6))
                    ) + ") could read the stream."
                throw UnrecognizedStreamException(s, sniffFailures.build())
            }
        } else {
            helper = extractors[0]
        }
        (helper as StreamExtractor).init(output)
    }

    /**
     * Takes the key size in bytes: only 16 and 32 are accepted. Any other size is reported in
     * bits, so 24 is reported as 192.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(i: Int) {
        if (i != 16 && i != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    i * 8
                )
            )
        }
        delegate = i
    }
    
    /**
     * Builds a CMAC key from parameters in delegate, key material in helper and an optional ID
     * requirement in state. Checks run in that order; the first failure is reported through
     * ErrorCallbacks.fail and null is returned.
     */
    fun buildAesCmacKey(): CmacKey? {
        val params = delegate as CmacParameters?
        if (params == null || helper == null) {
            ErrorCallbacks.fail("Cannot build without parameters and/or key material")
            return null
        }
        // The key material's byte length must match the parameters' key size; parameters for 32
        // bytes with 16 bytes of material fail here.
        if (params.keySizeBytes != ((helper as SecretKeyMaterial).bytes as ByteSequence).data.size) {
            ErrorCallbacks.fail("Key size mismatch")
            return null
        }
        // An ID requirement in state is needed exactly when the variant adds a prefix: NO_PREFIX
        // forbids one, and every other variant demands one.
        if (params.variant != CmacVariant.NO_PREFIX && state == null) {
            ErrorCallbacks.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (params.variant == CmacVariant.NO_PREFIX && state != null) {
            ErrorCallbacks.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        // The prefix is empty for NO_PREFIX, otherwise five bytes: a leading 0 for LEGACY or
        // CRUNCHY, or 1 for TINK, then the ID as a big-endian int. ID 258 with TINK gives 01 00 00
        // 01 02.
        val prefix: ByteSequence = if (params.variant == CmacVariant.NO_PREFIX) {
            ByteSequence.copyFrom(ByteArray(0))
        } else if (params.variant == CmacVariant.LEGACY || params.variant == CmacVariant.CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(state as Int).array()
            )
        } else if (params.variant == CmacVariant.TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(state as Int).array()
            )
        } else {
            // A variant outside the known ones is reported with its value, and no key is built.
            VariantErrors.unknownVariant((delegate as CmacParameters).variant, "Unknown AesCmacParametersParameters.Variant: ")
            return null
        }
        return CmacKey(delegate as CmacParameters, prefix)
    }

    /**
     * Key size in delegate, tag size in helper and variant in state must all be set; the first
     * missing one, checked in that order, is reported and null returned.
     */
    fun buildAesCmacParameters(): CmacParameters? {
        val keySize = delegate as Int?
        if (keySize != null) {
            if (helper as Int? != null) {
                if (state as CmacVariant? != null) {
                    return CmacParameters(keySize, helper as Int, state as CmacVariant)
                }
                ErrorCallbacks.fail("variant not set")
                return null
            }
            ErrorCallbacks.fail("tag size not set")
            return null
        }
        ErrorCallbacks.fail("key size not set")
        return null
    }
    
    /**
     * Uses the same checks and prefix rules as the CMAC builder, but with the EAX variants, which
     * have no LEGACY case.
     */
    fun buildAesEaxKey(): EaxKey? {
        val params = delegate as EaxParameters?
        if (params == null || helper == null) {
            ErrorCallbacks.fail("Cannot build without parameters and/or key material")
            return null
        }
        if (params.keySizeBytes != ((helper as SecretKeyMaterial).bytes as ByteSequence).data.size) {
            ErrorCallbacks.fail("Key size mismatch")
            return null
        }
        if (params.variant != EaxVariant.NO_PREFIX && state == null) {
            ErrorCallbacks.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (params.variant == EaxVariant.NO_PREFIX && state != null) {
            ErrorCallbacks.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val prefix: ByteSequence = if (params.variant == EaxVariant.NO_PREFIX) {
            ByteSequence.copyFrom(ByteArray(0))
        } else if (params.variant == EaxVariant.CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(state as Int).array()
            )
        } else if (params.variant == EaxVariant.TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(state as Int).array()
            )
        } else {
            VariantErrors.unknownVariant((delegate as EaxParameters).variant, "Unknown AesEaxParameters.Variant: ")
            return null
        }
        return EaxKey()
    }
    
    /**
     * Uses the same checks as the other AES builders; the GCM variants are compared against the
     * NO_PREFIX, CRUNCHY and TINK values on NamedString.
     */
    fun buildAesGcmKey(): GcmKey? {
        val params = delegate as GcmParameters?
        if (params == null || helper == null) {
            ErrorCallbacks.fail("Cannot build without parameters and/or key material")
            return null
        }
        if (params.keySizeBytes != ((helper as SecretKeyMaterial).bytes as ByteSequence).data.size) {
            ErrorCallbacks.fail("Key size mismatch")
            return null
        }
        if (params.variant != NamedString.NO_PREFIX && state == null) {
            ErrorCallbacks.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (params.variant == NamedString.NO_PREFIX && state != null) {
            ErrorCallbacks.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val prefix: ByteSequence = if (params.variant == NamedString.NO_PREFIX) {
            ByteSequence.copyFrom(ByteArray(0))
        } else if (params.variant == NamedString.CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(state as Int).array()
            )
        } else if (params.variant == NamedString.TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(state as Int).array()
            )
        } else {
            VariantErrors.unknownVariant((delegate as GcmParameters).variant, "Unknown AesGcmParameters.Variant: ")
            return null
        }
        return GcmKey()
    }
    
    /**
     * Uses the same checks and prefix layout as the GCM builder, with the GCM-SIV variants.
     */
    fun buildAesGcmSivKey(): GcmSivKey? {
        val params = delegate as GcmSivParameters?
        if (params == null || helper == null) {
            ErrorCallbacks.fail("Cannot build without parameters and/or key material")
            return null
        }
        if (params.keySizeBytes != ((helper as SecretKeyMaterial).bytes as ByteSequence).data.size) {
            ErrorCallbacks.fail("Key size mismatch")
            return null
        }
        if (params.variant != GcmSivVariant.NO_PREFIX && state == null) {
            ErrorCallbacks.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (params.variant == GcmSivVariant.NO_PREFIX && state != null) {
            ErrorCallbacks.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val prefix: ByteSequence = if (params.variant == GcmSivVariant.NO_PREFIX) {
            ByteSequence.copyFrom(ByteArray(0))
        } else if (params.variant == GcmSivVariant.CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(state as Int).array()
            )
        } else if (params.variant == GcmSivVariant.TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(state as Int).array()
            )
        } else {
            VariantErrors.unknownVariant((delegate as GcmSivParameters).variant, "Unknown AesGcmSivParameters.Variant: ")
            return null
        }
        return GcmSivKey()
    }
    
    /**
     * Gathers each missing required property name into s; with neither backend name nor priority
     * set, s becomes " backendName priority". The extras in helper are optional.
     */
    fun buildInfo(): TransportInfo? {
        var s = ""
        if (delegate as String? == null) {
            s = " backendName"
        }
        if (state as TransportPriority? == null) {
            s = s.plus(" priority")
        }
        // The info is built only when every required property is present; otherwise the missing
        // names go to CoroutineErrors.illegalState and null is returned.
        if (s.isEmpty()) {
            return TransportInfo(delegate as String, helper as ByteArray?, state as TransportPriority)
        }
        CoroutineErrors.illegalState("Missing required properties:".plus(s))
        return null
    }
    
    /**
     * A null backend name is reported instead of stored, which leaves any earlier name in
     * delegate.
     */
    fun setBackendName(backendName: String?) {
        if (backendName != null) {
            delegate = backendName
            return
        }
        CoroutineErrors.nullValue("Null backendName")
    }

    /**
     * Builds billing flow parameters from the product list in helper, the account id in delegate
     * and the subscription update builder in state.
     */
    fun buildBillingFlowParams(): BillingFlowConfig? {
        val b = helper as ArrayList<*>?
        var i = 1
        // A null or empty product list is rejected before anything else, and so is a list
        // containing a null entry.
        val i1 = if (b != null && !b.isEmpty()) 1 else 0
        var gw: SubscriptionUpdate? = null
        if (i1 == 0) {
            UtilityFunction.illegalArgument("Details of the products must be provided.")
            return null
        }
        val b1 = helper as ArrayList<*>?
        if (b1 != null) {
            for (fw in b1) {
                if (fw == null) {
                    UtilityFunction.illegalArgument("ProductDetailsParams cannot be null.")
                    return null
                }
            }
        }
        val ne = BillingFlowConfig()
        // hasPackageName comes from the first product only: it is true when that product's details
        // JSON has a non-empty packageName.
        ne.hasPackageName = i1 != 0 &&
            !((helper as ArrayList<*>)[0] as ProductParams).details.json.optString("packageName").isEmpty()
        ne.accountId = delegate as String?
        val c = state as SubscriptionUpdateBuilder
        // The external transaction id is passed as null, so empty is always true. As a result, an
        // old purchase token leads to the update branch, and no token leads there only when the
        // builder marks the token optional.
        if (TextUtils.isEmpty(c.oldPurchaseToken as String?) && TextUtils.isEmpty(null)) {
            i = 0
        }
        val empty = TextUtils.isEmpty(null)
        if (i != 0 && !empty) {
            UtilityFunction.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        } else if (!c.purchaseTokenOptional && i == 0 && empty) {
            UtilityFunction.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        } else {
            // The update params copy the old purchase token and replacement mode; on the error
            // paths above, gw stays null.
            gw = SubscriptionUpdate()
            gw.oldPurchaseToken = c.oldPurchaseToken as String?
            gw.replacementMode = c.replacementMode
        }
        ne.updateParams = gw
        ne.skuDetails = ArrayList<Any?>()
        val b2 = helper as ArrayList<*>?
        ne.productDetailsParams = if (b2 != null) zzbw.l(b2) else zzbw.m()
        return ne
    }

    /**
     * Replaces the current profile in state, optionally persists it, and broadcasts the old and
     * new profiles when they differ.
     */
    fun setCurrentProfile(profile: Profile?, persist: Boolean) {
        val oldProfile = state as Profile?
        state = profile
        // With persist set, a non-null profile is written as JSON to the cache's
        // SharedPreferences, and a null profile removes the cached entry.
        if (persist) {
            val cache = helper as ProfileCache
            val a = cache.sharedPreferences
            if (profile != null) {
                var obj: JSONObject? = JSONObject()
                try {
                    obj!!.put("id", profile.id)
                    obj.put("first_name", profile.firstName)
                    obj.put("middle_name", profile.middleName)
                    obj.put("last_name", profile.lastName)
                    obj.put("name", profile.name)
                    val f = profile.linkUri
                    if (f != null) {
                        obj.put("link_uri", f.toString())
                    }
                    val g = profile.pictureUri
                    if (g != null) {
                        obj.put("picture_uri", g.toString())
                    }
                } catch (e: JSONException) {
                    // If building the JSON fails, nothing is written and the previously cached
                    // profile stays in place.
                    obj = null
                }
                if (obj != null) {
                    a.edit().putString("com.facebook.ProfileManager.CachedProfile", obj.toString())
                        .apply()
                }
            } else {
                a.edit().remove("com.facebook.ProfileManager.CachedProfile").apply()
            }
        }
        // Change test: from null, any non-null profile counts as a change; otherwise the profiles
        // are compared with equals, so an equal profile sends no broadcast.
        val a = if (oldProfile == null) profile != null else oldProfile != profile
        if (a) {
            // The broadcast needs a sender in delegate; if a change is detected without one, the
            // !! fails.
            val intent = Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", oldProfile)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile)
            val sender = delegate as BroadcastSender?
            sender!!.sendBroadcast(intent)
        }
    }

    /**
     * Sets up widget measuring for container c: delegate collects match-constraint children, and
     * helper is one MeasureResult reused for every measurement.
     */
    constructor(c: WidgetContainer) {
        delegate = ArrayList<Any?>()
        helper = MeasureResult()
        state = c
    }

    /**
     * The fatal IOException in state is thrown first. Otherwise the task's current error is thrown
     * only once its error count exceeds minRetryCount; with a minimum of 3, the fourth error is
     * thrown.
     */
    @Throws(IOException::class)
    override fun maybeThrowError() {
        val c = state as IOException?
        if (c != null) throw c
        val task = helper as LoaderTask?
        if (task != null) {
            val minRetryCount = task.minRetryCount
            val e = task.currentError
            if (e != null && task.errorCount > minRetryCount) throw e
        }
    }

    /**
     * Copies the widget's dimension modes and size into the shared MeasureResult and asks measurer
     * to measure. It then writes the measured size and baseline back onto the widget and returns
     * whether the measurer requested a solver pass.
     */
    fun measureWidget(strategy: Int, measurer: WidgetMeasurer, lf: LayoutWidget): Boolean {
        val measure = helper as MeasureResult
        val modes = lf.dimensionModes
        val defaults = lf.matchConstraintDefaults
        measure.horizontalMode = modes[0]
        measure.verticalMode = modes[1]
        measure.horizontalSize = lf.getWidth()
        measure.verticalSize = lf.getHeight()
        measure.needsSolverPass = false
        measure.strategy = strategy
        val matchConstraint = DimensionMode.MATCH_CONSTRAINT
        val horizontalMatch = measure.horizontalMode == matchConstraint
        val verticalMatch = measure.verticalMode == matchConstraint
        // A side counts as ratio-bound only when it is MATCH_CONSTRAINT and the widget has a
        // positive dimension ratio.
        val horizontalRatio = horizontalMatch && lf.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && lf.dimensionRatio > 0.0f
        val fixed = DimensionMode.FIXED
        // ratio-bound sides with match default 4 are measured as fixed
        if (horizontalRatio && defaults[0] == 4) {
            measure.horizontalMode = fixed
        }
        if (verticalRatio && defaults[1] == 4) {
            measure.verticalMode = fixed
        }
        measurer.measure(lf, measure)
        lf.setWidth(measure.measuredWidth)
        lf.setHeight(measure.measuredHeight)
        lf.hasBaseline = measure.measuredHasBaseline
        lf.setBaselineDistance(measure.measuredBaseline)
        // strategy is reset to 0 so the reused MeasureResult does not carry this call's strategy
        // into the next measurement.
        measure.strategy = 0
        return measure.needsSolverPass
    }

    /**
     * Resizes container mf to i by i1, then lays out the container held in state with the given
     * pass.
     */
    fun setWidgetBounds(mf: WidgetContainer, pass: Int, i: Int, i1: Int) {
        val minWidth = mf.minWidth
        val minHeight = mf.minHeight
        // Minimums are cleared while the size is set and restored afterwards, with a negative
        // minimum stored as 0.
        mf.minWidth = 0
        mf.minHeight = 0
        mf.setWidth(i)
        mf.setHeight(i1)
        mf.minWidth = if (minWidth < 0) 0 else minWidth
        mf.minHeight = if (minHeight < 0) 0 else minHeight
        val c = state as WidgetContainer
        c.pass = pass
        c.layout()
    }

    /**
     * Rebuilds the list in delegate from the children of mf that are MATCH_CONSTRAINT on either
     * axis, then marks mf's dependency graph invalidated.
     */
    fun collectMatchConstraints(mf: WidgetContainer) {
        val widgets = delegate as ArrayList<Any?>
        widgets.clear()
        val size = mf.children.size
        for (i in 0 until size) {
            val lf = mf.children[i] as LayoutWidget
            val modes = lf.dimensionModes
            val horizontal = modes[0]
            val matchConstraint = DimensionMode.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || modes[1] == matchConstraint) {
                widgets.add(lf)
            }
        }
        mf.dependencyGraph.invalidated = true
    }

    /**
     * Reports the position of the input recorded by initExtractor, or -1 before any input has been
     * set.
     */
    fun getBufferedPositionUs(): Long {
        val c = state as StreamInput?
        return c?.position ?: -1L
    }

    /**
     * Returns the default locales wrapped as LocaleEntries. The cache is rebuilt only when there
     * is none or the default LocaleList is a different object; the check and update happen under
     * the lock in state.
     */
    fun getLocales(): LocaleEntries {
        val list = LocaleList.getDefault()
        var b: LocaleEntries?
        synchronized(state as SyncLock) {
            b = helper as LocaleEntries?
            if (b == null || list !== delegate as LocaleList?) {
                val size = list.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (i in 0 until size) {
                    entries.add(LocaleEntry(list.get(i)))
                }
                val created = LocaleEntries(entries)
                // The list object itself is cached, so the next call compares by identity and
                // reuses the entries while the default is unchanged.
                delegate = list
                helper = created
                return created
            }
        }
        return b!!
    }

    /**
     * Resolves an element to a float. A variable name is looked up first among dimensions, then
     * among integers, and defaults to 0; a number literal gives its own value; any other element
     * gives 0.
     */
    fun getFloatValue(yg: ValueElement): Float {
        val integers = delegate as HashMap<String, Any?>
        val dimensions = helper as HashMap<String, Any?>
        if (yg is VariableReference) {
            val s = yg.name()
            if (dimensions.containsKey(s)) {
                return (dimensions[s] as DimensionValue).value()
            }
            // A name present only in the integer map with value 12 yields 12.0f.
            return if (integers.containsKey(s)) (integers[s] as Int).toFloat() else 0.0f
        } else if (yg is NumberLiteral) {
            return yg.floatValue()
        }
        return 0.0f
    }

    /**
     * Moves events from the file-based storage in delegate to the one in helper. Each file's JSON
     * events are written one by one and the file is then finished; at the end the two stored keys
     * are removed and the destination rolls over.
     */
    suspend fun migrateEventFiles(): Any? {
        try {
            (delegate as EventStorage).rollover()
            val list = (delegate as EventStorage).readEventFiles()
            // With no files left, only the two keys are removed, and the destination is not rolled
            // over.
            if (list.isEmpty()) {
                val store = (delegate as EventStorage).fileStore
                val file = store.keyValueFile
                file.remove(store.primaryKey)
                file.remove(store.secondaryKey)
                return Unit
            }
            for (l in list) {
                val content = (delegate as EventStorage).fileStore.readFile(l as String) as String
                val events = EventJson.toEvents(JSONArray(content))
                var p = 0
                for (xr in events) {
                    // p counts each event tried, including any whose write failed and was logged,
                    // so the debug line reports attempts.
                    p++
                    try {
                        (helper as EventStorage).writeEvent(xr as StoredEvent)
                    } catch (e1: Exception) {
                        // a failed event is logged and the rest of the file is still moved
                        (state as MigrationLogger).error("can't move event ($xr) from file $l: ${e1.message}")
                    }
                }
                (state as MigrationLogger).debug("Migrated $p/${events.size} events from $l")
                (delegate as EventStorage).finishFile(l)
            }
            // Reached only after every file is processed; an exception anywhere above skips this
            // cleanup and is only logged.
            val store = (delegate as EventStorage).fileStore
            store.keyValueFile.remove(store.primaryKey)
            store.keyValueFile.remove(store.secondaryKey)
            (helper as EventStorage).rollover()
        } catch (e: Exception) {
            (state as MigrationLogger).error("can't move event files: ${e.message}")
        }
        return Unit
    }

    /**
     * Moves the listed keys one at a time in this fixed order; a failure on one key is logged
     * inside migrateEntry and does not stop the rest.
     */
    suspend fun migrateLegacyData(): Any? {
        migrateEntry(StorageKey.PREVIOUS_SESSION_ID)
        migrateEntry(StorageKey.LAST_EVENT_TIME)
        migrateEntry(StorageKey.LAST_EVENT_ID)
        migrateEntry(StorageKey.OPT_OUT)
        migrateEntry(StorageKey.Events)
        migrateEntry(StorageKey.APP_VERSION)
        migrateEntry(StorageKey.APP_BUILD)
        return Unit
    }

    suspend fun runMigration(): Any? {
        migrateEventFiles()
        migrateLegacyData()
        return Unit
    }
    
    /**
     * Moves one key from the source storage to the destination, then removes it from the source's
     * SharedPreferences.
     */
    suspend fun migrateEntry(k: StorageKey): Any? {
        val destination = helper as EventStorage
        try {
            val s = (delegate as EventStorage).read(k)
            if (s == null) {
                return Unit
            }
            // A value already in the destination is kept, not overwritten, yet the source copy is
            // still removed below.
            if (destination.read(k) == null) {
                try {
                    (state as MigrationLogger).debug("Migrating $k with value $s")
                    destination.write(k, s)
                } catch (e2: Exception) {
                    (state as MigrationLogger).error("can't write destination $k: ${e2.message}")
                    // On a failed write the method returns before the removal, so the source keeps
                    // its value.
                    return Unit
                }
            }
            val source = delegate as EventStorage
            val edit: SharedPreferences.Editor = source.sharedPreferences.edit()
            edit.remove(k.rawKey)
            edit.apply()
        } catch (e: Exception) {
            (state as MigrationLogger).error("can't move $k: ${e.message}")
        }
        return Unit
    }

    /**
     * Finds startup initializers in bundle. A key is added to the set in helper when its value
     * equals the androidx_startup string and it names a class implementing Initializer. Each found
     * class is then initialized with a fresh in-progress set.
     */
    fun discoverInitializers(bundle: Bundle?) {
        val b = helper as HashSet<Class<*>?>?
        val string = (state as Context).getString(R.string.androidx_startup)
        try {
            val hashSet = HashSet<Class<*>?>()
            if (bundle != null) {
                for (s in bundle.keySet()) {
                    // Only entries whose value equals the androidx_startup string are considered,
                    // and only if the class implements androidx.startup.Initializer.
                    if (string == bundle.getString(s, null)) {
                        val initializerClass = androidx.startup.Initializer::class.java
                        val c = Class.forName(s)
                        if (initializerClass.isAssignableFrom(c)) {
                            b!!.add(c)
                        }
                    }
                }
                // Initialization runs only when a bundle was given; a class named in it that
                // cannot be loaded surfaces as a StartupException.
                for (c in b!!) {
                    initializeComponent(c!!, hashSet)
                }
            }
        } catch (e: ClassNotFoundException) {
            throw StartupException(e)
        }
    }
    
    /**
     * Initializes class c once, depth first: its dependencies are created before it, and results
     * are cached in the map in delegate. set holds the classes on the current path so cycles can
     * be detected.
     */
    fun initializeComponent(c: Class<*>, set: HashSet<Class<*>?>): Any? {
        val initialized = delegate as HashMap<Class<*>, Any?>
        val z: Boolean = TraceHelper.isEnabled()
        return try {
            val o: Any?
            if (z) {
                val simpleName = c.simpleName
                // Section names are cut to 127 characters, the longest name Trace accepts.
                val s = if (simpleName.length > 127) simpleName.substring(0, 127) else simpleName
                Trace.beginSection(s)
            }
            // For example, if A depends on B and B on A, initializing A adds A to set; B then asks
            // for A, finds it in set, and the cycle error is raised.
            if (set.contains(c)) {
                throw IllegalStateException("Cannot initialize ${c.name}. Cycle detected.")
            }
            o = if (!initialized.containsKey(c)) {
                set.add(c)
                try {
                    val initializer = c.getDeclaredConstructor().newInstance() as androidx.startup.Initializer<*>
                    val list = initializer.dependencies()
                    if (!list.isEmpty()) {
                        for (dependency in list) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, set)
                            }
                        }
                    }
                    // create runs only after all dependencies are in the map. On success, c leaves
                    // the in-progress set and its result is cached, so later requests return it
                    // without creating it again.
                    val r = initializer.create(state as Context)
                    set.remove(c)
                    initialized[c] = r
                    r
                } catch (e: Throwable) {
                    // Any failure during creation, including one from a nested dependency, is
                    // wrapped in StartupException.
                    throw StartupException(e)
                }
            } else {
                initialized[c]
            }
            o
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        /**
         * sInstance is volatile, so the unlocked first check in getInstance sees an instance whose
         * fields were set before it was published.
         */
        @Volatile
        var sInstance: CommunityApiHolder? = null
        var sFallbackInstance: CommunityApiHolder? = null
        @Volatile
        var sPendingInstance: CommunityApiHolder? = null
        val sInstanceLock: Any = Any()
        val sRetryPolicy: RetryPolicy = RetryPolicy(18)
        val sSecondaryLock: Any = Any()
        val sRetryAction: ErrorAction = ErrorAction(0, -9223372036854775807L, false)
        val sDontRetryAction: ErrorAction = ErrorAction(2, -9223372036854775807L, false)
        val sDontRetryFatalAction: ErrorAction = ErrorAction(3, -9223372036854775807L, false)
        val sDefaultComponent: DefaultComponent = DefaultComponent()
        
        /**
         * Double-checked creation: the lock is taken only while sInstance is null, and the inner
         * check stops two threads from both building one.
         */
        fun getInstance(context: Context): CommunityApiHolder {
            if (sInstance == null) {
                synchronized(sInstanceLock) {
                    if (sInstance == null) {
                        val r = CommunityApiHolder()
                        // The application context is stored, not the given one, so the singleton
                        // does not hold on to a short-lived context.
                        r.state = context.applicationContext
                        r.helper = HashSet<Any?>()
                        r.delegate = HashMap<Any?, Any?>()
                        sInstance = r
                    }
                }
            }
            return sInstance!!
        }
    }

    /**
     * Sets up event migration: delegate is the source storage, helper the destination and state
     * the logger.
     */
    constructor(source: EventStorage, destination: EventStorage, logger: MigrationLogger) {
        delegate = source
        helper = destination
        state = logger
    }

    /**
     * These accessors read and write the params of the MediaStateHolder in state; state must hold
     * one, or the cast fails.
     */
    fun setDurationUs(d: Long) {
        (state as MediaStateHolder).params.durationUs = d
    }
    

    fun setOutputFormat(c: OutputFormat) {
        (state as MediaStateHolder).params.outputFormat = c
    }
    

    fun setBufferedState(b: BufferedState) {
        (state as MediaStateHolder).params.bufferedState = b
    }


    fun setWindowInfo(info: WindowInfo) {
        (state as MediaStateHolder).params.window = info
    }
    

    fun getOutputFormat(): OutputFormat = (state as MediaStateHolder).params.outputFormat
    

    fun getDisplayName(): BufferedState = (state as MediaStateHolder).params.bufferedState


    fun getTrackInfo(): WindowInfo = (state as MediaStateHolder).params.window
    

    fun getTimeCode(): Long = (state as MediaStateHolder).params.durationUs
    
