// Library copy (served: com.facebook.android:facebook-core, com.github.bumptech.glide:glide, com.google.crypto.tink:tink, androidx.media3:media3-extractor, com.airbnb.android:lottie, com.squareup.okio:okio; kotlin-reflect (not served)): members R8 merged into FileFactory; kept out of the build.

    fun normalizeValueBundle(bundle: Bundle) {
        // Returns at once for an object the crash guard has disabled. Any throwable from the body
        // goes to handleThrowable instead of propagating.
        if (CrashGuard.disabledObjects.contains(this)) {
            return
        }
        try {
            val valueToSum = bundle.getString("_valueToSum")
            if (valueToSum != null) {
                var parsedDouble = 0.0
                // Takes the first number-like run in _valueToSum and parses it with the app's
                // configured locale, or else with the default locale. For "USD 1,234.50" in an
                // English locale, the run is "1,234.50" and the parsed value is 1234.5.
                val numberMatcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE).matcher(valueToSum)

                if (numberMatcher.find()) {
                    val numberString = numberMatcher.group(0)
                    var locale: Locale? = null
                    try {
                        // A failure to reach the resources is ignored, which leaves locale null
                        // for the default fallback below.
                        locale = AppContextProvider.getApplicationContext().getResources().getConfiguration().locale
                    } catch (ignore: Exception) {
                    }

                    try {
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        // A ParseException leaves parsedDouble at 0.0.
                        parsedDouble = NumberFormat.getNumberInstance(locale).parse(numberString).toDouble()
                    } catch (ignore: ParseException) {
                    }
                }

                // The string entry is replaced by a double, which is 0.0 when no number was found
                // or parsing failed.
                bundle.putDouble("_valueToSum", parsedDouble)
            }
            // The marker string is added whether or not _valueToSum was present.
            bundle.putString("_is_fb_codeless", "1")
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }


    /**
     * This pool keeps no bitmaps, so trimming and clearing have nothing to do.
     */
    override fun trimMemory(level: Int) {}

    override fun clearMemory() {}

    /**
     * Every get allocates a new bitmap of the requested size and config, and nothing is reused.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * put recycles the bitmap immediately, so a caller must not draw or read it afterwards.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }


    /**
     * Turns a GIF drawable into an AnimatedDrawableWrapper over the decoder's raw bytes. The
     * backing array is handed on as it stands only when it is accessible, the slice's state is 0
     * and its length equals the array's size. Any other buffer is copied.
     */
    override fun transcode(resource: TranscodeResource, options: Options): TranscodeResource {
        val animationState = (resource.get() as GifImageDrawable).state.frameLoader as GifFrameSource
        val byteBuffer = animationState.decoder.rawData.asReadOnlyBuffer()

        val bs: ByteArray
        val array = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            ByteArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }
        if (array != null && array.state == 0 && array.length == array.buffer.size) {
            bs = byteBuffer.array()
        } else {
            // The copy is read through a separate view, so the decoder buffer's own position is
            // not moved.
            val readOnlyCopy = byteBuffer.asReadOnlyBuffer()
            val byteArray = ByteArray(readOnlyCopy.limit())
            // Reset the position of the buffer so we read out all the bytes from the start.
            readOnlyCopy.position(0)
            readOnlyCopy[byteArray]
            bs = byteArray
        }
        return AnimatedDrawableWrapper(bs)
    }


    /**
     * Without a provider, KeyPairGenerator picks the first installed provider that supports the
     * algorithm. Otherwise the given provider is used.
     */
    override fun getInstance(string: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyPairGenerator.getInstance(string)
        } else {
            KeyPairGenerator.getInstance(string, provider)
        }
    }


    /**
     * Maps each of the nine supported subtitle MIME types to 1 or 2. SubRip, WebVTT, SSA and TTML
     * get 1, and tx3g, MP4 WebVTT, PGS, DVB and VobSub get 2. Other types go to Checks.fail, and 0
     * is returned if that call comes back.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        val odina = when (format.sampleMimeType) {
            "application/x-subrip",
            "text/vtt"                  -> 1

            "application/x-quicktime-tx3g",
            "application/x-mp4-vtt",
            "application/pgs",
            "application/dvbsubs"       -> 2

            "text/x-ssa" -> 1
            "application/vobsub" -> 2

            "application/ttml+xml" -> 1
            else -> {
                Checks.fail("Unsupported MIME type: ${format.sampleMimeType}")
                0
            }
        }

        return odina
    }


    /**
     * These four hooks add nothing, and each returns an empty list.
     */
    override fun getAdditionalSupertypes(av: Context2) = emptyList<Nothing>()

    override fun getAdditionalConstructors(av: Context2) = emptyList<Nothing>()


    override fun getAdditionalFunctionNames(av: Context2) = emptyList<Nothing>()

    override fun getAdditionalFunctions(wg: Handler2, av: Context2) = emptyList<Nothing>()


    /**
     * getDirty also allocates a fresh bitmap, the same as get.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }


    /**
     * Builds a parser for the format's MIME type. The set of types matches supportsFormat and
     * getCueReplacementBehavior. An unknown type goes to Checks.fail and yields null if that call
     * returns.
     */
    override fun create(format: Format): CueParser? {
        val id = format.sampleMimeType
        val initData = format.initializationData
        return when(id) {
            "text/vtt"                  -> ApiCallRunner(24)
            "text/x-ssa"                -> SsaSubtitleParser(initData)
            "application/x-subrip"      -> SubripSubtitleParser()
            "application/x-quicktime-tx3g" -> {
                val tx3gParser = Tx3gSubtitleParser()
                tx3gParser.parsableByteArray = DataBuffer()
                // Only initialization data of exactly one entry, 48 or 53 bytes long, is read.
                // Anything else takes the defaults below.
                if (initData.size == 1 && (initData[0].size == 48 || initData[0].size == 53)) {
                    val buffer = initData[0]
                    tx3gParser.defaultFontFace = buffer[24].toInt()
                    // Bytes 26 to 29 are each masked to 0..255 and packed big-endian into the
                    // colour, so bytes FF 00 00 FF give 0xFF0000FF.
                    tx3gParser.defaultColorRgba = buffer[26].toInt() and 255 shl 24 or (buffer[27].toInt() and 255 shl 16) or (buffer[28].toInt() and 255 shl 8) or (buffer[29].toInt() and 255)
                    // The bytes from offset 43 to the end are read as UTF-8, and only an exact
                    // "Serif" selects "serif".
                    tx3gParser.defaultFontFamily = if ("Serif" == String(
                        buffer,
                        43,
                        buffer.size - 43,
                        Charsets.UTF_8
                    )) "serif" else "sans-serif"
                    // Byte 25 times 20 gives the track height used below, so a value of 10 gives
                    // 200.
                    tx3gParser.calculatedVideoTrackHeight = buffer[25] * 20
                    // When bit 0x20 of byte 0 is set, bytes 10 and 11 form a big-endian value that
                    // is divided by the track height and clamped to 0..0.95. For example, bytes 00
                    // 64 with a height of 200 give 100 / 200 = 0.5.
                    if (buffer[0].toInt() and 32 != 0) {
                        tx3gParser.customVerticalPlacement = true
                        val vertJustificationInt = buffer[11].toInt() and 255 or (buffer[10].toInt() and 255 shl 8)
                        tx3gParser.defaultVerticalPlacement = ClampUtil.constrain(vertJustificationInt.toFloat() / tx3gParser.calculatedVideoTrackHeight, 0.0f, 0.95f)
                    } else {
                        tx3gParser.customVerticalPlacement = false
                        tx3gParser.defaultVerticalPlacement = 0.85f
                    }
                } else {
                    // Initialization data not supported, so use defaults.
                    tx3gParser.defaultFontFace = 0
                    tx3gParser.defaultColorRgba = -1
                    tx3gParser.defaultFontFamily = "sans-serif"
                    tx3gParser.customVerticalPlacement = false
                    tx3gParser.defaultVerticalPlacement = 0.85f
                    tx3gParser.calculatedVideoTrackHeight = -1
                }
                tx3gParser
            }
            "application/ttml+xml"      -> TtmlSubtitleParser()
            "application/dvbsubs"       -> {
                // The first initialization entry must exist, since initData[0] throws on an empty
                // list. Its first two unsigned 16-bit values become the two arguments of the
                // DvbSubtitleService.
                val dvbS = DataBuffer(initData[0])
                val buildCfg1 = dvbS.readUnsignedShort()
                val buildCfg2 = dvbS.readUnsignedShort()
                val kboWeb = KboWebBinding(0)
                // The default paint fills and strokes with SRC transfer, which replaces the pixels
                // it covers. The fill-region paint below uses DST_OVER, which draws only behind
                // what is already there.
                kboWeb.defaultPaint = Paint().apply {
                    style = Paint.Style.FILL_AND_STROKE
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    pathEffect = null
                }
                kboWeb.fillRegionPaint = Paint().apply {
                    style = Paint.Style.FILL
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                    pathEffect = null
                }
                kboWeb.canvas = Canvas()
                kboWeb.defaultDisplayDefinition = DvbDisplayDefinition(
                    719,
                    575,
                    0,
                    719,
                    0,
                    575,
                )
                kboWeb.defaultClutDefinition = DvbClutDefinition(
                    0,
                    intArrayOf(0, -1, -16777216, -8421505),
                    KboWebBinding.createDefault4BitClutEntries(),
                    KboWebBinding.createDefault8BitClutEntries(),
                )
                kboWeb.subtitleService = DvbSubtitleService(buildCfg1, buildCfg2)
                kboWeb
            }
            "application/vobsub"        -> ImageSubtitleParser(initData)
            "application/pgs"           -> ImageSubtitleParser(3)
            "application/x-mp4-vtt"     -> Mp4VttParser()
            else -> {
                Checks.fail("Unsupported MIME type: $id")
                null
            }
        }
    }


    /**
     * True exactly for the nine MIME types that create builds parsers for.
     */
    override fun supportsFormat(format: Format): Boolean {
        val id = format.sampleMimeType
        return id == "text/x-ssa" || id == "text/vtt" || id == "application/x-mp4-vtt" || id == "application/x-subrip" || id == "application/x-quicktime-tx3g" || id == "application/pgs" || id == "application/vobsub" || id == "application/dvbsubs" || id == "application/ttml+xml"
    }


    /**
     * Multiplies the parsed float by the scale and rounds to the nearest Int, so 1.25 with a scale
     * of 3 gives 3.75 and then 4.
     */
    override fun parse(ui: JsonReader2, f: Float): Any {
        return Math.round(JsonValueParser.parseFloat(ui) * f)
    }


        /**
         * Reads ProxyInvoker.pendingEvents under the crash guard, and gives null when the class is
         * disabled or the read throws. The two getters below follow the same pattern for
         * seenEvents and loggedEvents.
         */
        @JvmStatic
        fun getPendingEvents(): ConcurrentHashMap<*, *>? {
            if (CrashGuard.disabledObjects.contains(ProxyInvoker::class.java)) {
                return null
            }

            try {
                return ProxyInvoker.pendingEvents
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(ProxyInvoker::class.java, t)
                return null
            }
        }


        @JvmStatic
        fun getSeenEvents(): ConcurrentHashMap<*, *>? {
            if (CrashGuard.disabledObjects.contains(ProxyInvoker::class.java)) {
                return null
            }

            try {
                return ProxyInvoker.seenEvents
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(ProxyInvoker::class.java, t)
                return null
            }
        }


        @JvmStatic
        fun getLoggedEvents(): ConcurrentHashMap<*, *>? {
            if (CrashGuard.disabledObjects.contains(ProxyInvoker::class.java)) {
                return null
            }

            try {
                return ProxyInvoker.loggedEvents
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(ProxyInvoker::class.java, t)
                return null
            }
        }


        @JvmStatic
        fun parseTrailingNumber(s: String, packageFqName: ConditionTarget): FunctionKindWithArity? {
            // Only the first FunctionClassKind with the same package whose class-name prefix
            // begins s is tried. For a kind with prefix "Function", "Function12" gives arity 12,
            // while "Function" and "Function1a" give null, even when a later kind would match.
            val num = FunctionClassKind.values().find { it.packageFqName == packageFqName && StringUtils.startsWith(s, it.classNamePrefix, false) }
            if (num != null) {
                val numberString = s.substring(num.classNamePrefix.length)
                // Digits only; accumulates without overflow checks
                val trailingNum = if (numberString.isNotEmpty()) {
                    if (numberString.all { it - '0' in 0..9 }) {
                        numberString.fold(0) { acc, ch -> acc * 10 + (ch - '0') }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (trailingNum != null) {
                    return FunctionKindWithArity(num, trailingNum)
                }
            }
            return null
        }


        @JvmStatic
        fun createBillingWrapper(context: Context): ProxyInvoker? {
            // The helper is read, or created by createDefaultHelper when it is absent or its class
            // is disabled, all while ResourceTintHelper.lock is held.
            val bolt = synchronized(ResourceTintHelper.lock) {
                val currentHelper =
                    if (!CrashGuard.disabledObjects.contains(ResourceTintHelper::class.java)) {
                        try {
                            ResourceTintHelper.instance
                        } catch (t: Throwable) {
                            CrashGuard.handleThrowable(ResourceTintHelper::class.java, t)
                            null
                        }
                    } else {
                        null
                    }
                currentHelper ?: BoxAlignment.createDefaultHelper()
            }
            if (bolt == null) {
                return null
            }
            // Each billing class is looked up by name. If any of the seven is missing, a warning
            // is logged and null is returned.
            val thandyBillingClient = BillingReflection.findClass("com.android.billingclient.api.BillingClient")
            val thandyPurchase = BillingReflection.findClass("com.android.billingclient.api.Purchase")
            val thandyPurchasesResult =
                BillingReflection.findClass("com.android.billingclient.api.Purchase\$PurchasesResult")
            val thandySkuDetails = BillingReflection.findClass("com.android.billingclient.api.SkuDetails")
            val thandyPurchaseHistoryRecord =
                BillingReflection.findClass("com.android.billingclient.api.PurchaseHistoryRecord")
            val thandySkuDetailsResponseListener =
                BillingReflection.findClass("com.android.billingclient.api.SkuDetailsResponseListener")
            val thandyPurchaseHistoryResponseListener =
                BillingReflection.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener")
            if (thandyBillingClient == null || thandyPurchasesResult == null || thandyPurchase == null || thandySkuDetails == null || thandySkuDetailsResponseListener == null || thandyPurchaseHistoryRecord == null || thandyPurchaseHistoryResponseListener == null) {
                Log.w(ProxyInvoker.logTag(), "Failed to create Google Play billing library wrapper for in-app purchase auto-logging")
                return null
            }
            // The seven methods are resolved next. The querySkuDetailsAsync lookup uses the
            // parameter class read from the helper's editTextIds, or null when the helper is
            // disabled or that read throws.
            val queryPurchasesMethod = BillingReflection.findMethod(thandyBillingClient, "queryPurchases", String::class.java)
            val getPurchasesListMethod = BillingReflection.findMethod(thandyPurchasesResult, "getPurchasesList")
            val getOriginalJsonForPurchaseMethod = BillingReflection.findMethod(thandyPurchase, "getOriginalJson")
            val getOriginalJsonForSkuDetailsMethod = BillingReflection.findMethod(thandySkuDetails, "getOriginalJson")
            val getOriginalJsonForPurchaseHistoryRecordMethod =
                BillingReflection.findMethod(thandyPurchaseHistoryRecord, "getOriginalJson")
            val skuDetailsParamsClass: Class<*>? =
                if (!CrashGuard.disabledObjects.contains(bolt)) {
                    try {
                        bolt.editTextIds as Class<*>?
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(bolt, t)
                        null
                    }
                } else {
                    null
                }
            val queryPurchasesAsyncMethod = BillingReflection.findMethod(thandyBillingClient, "querySkuDetailsAsync", skuDetailsParamsClass, thandySkuDetailsResponseListener)
            val queryPurchaseHistoryAsyncMethod =
                BillingReflection.findMethod(thandyBillingClient, "queryPurchaseHistoryAsync", String::class.java, thandyPurchaseHistoryResponseListener)
            if (queryPurchasesMethod == null || getPurchasesListMethod == null || getOriginalJsonForPurchaseMethod == null || getOriginalJsonForSkuDetailsMethod == null || getOriginalJsonForPurchaseHistoryRecordMethod == null || queryPurchasesAsyncMethod == null || queryPurchaseHistoryAsyncMethod == null) {
                Log.w(ProxyInvoker.logTag(), "Failed to create Google Play billing library wrapper for in-app purchase auto-logging")
                return null
            }
            // The client is built reflectively as newBuilder(context), then setListener, then
            // enablePendingPurchases, then build. The listener is a dynamic proxy for the class
            // found by name, and its calls go to PurchasesUpdatedHandler. A missing method or a
            // null at any step leaves billingClient null.
            val billingClientBuilder = BillingReflection.findClass("com.android.billingclient.api.BillingClient\$Builder")
            val purchasesUpdatedListener = BillingReflection.findClass("com.android.billingclient.api.PurchasesUpdatedListener")
            var billingClient: Any? = null
            if (billingClientBuilder != null && purchasesUpdatedListener != null) {
                val newBuilderMethod = BillingReflection.findMethod(thandyBillingClient, "newBuilder", Context::class.java)
                val enablePendingPurchasesMethod = BillingReflection.findMethod(billingClientBuilder, "enablePendingPurchases")
                val setListenerMethod = BillingReflection.findMethod(billingClientBuilder, "setListener", purchasesUpdatedListener)
                val buildMethod = BillingReflection.findMethod(billingClientBuilder, "build")
                if (newBuilderMethod != null && enablePendingPurchasesMethod != null && setListenerMethod != null && buildMethod != null) {
                    val billingClientBuilderInstance = BillingReflection.invokeMethodSafely(thandyBillingClient, null, newBuilderMethod, context)
                    if (billingClientBuilderInstance != null) {
                        val purchasesUpdateListener = Proxy.newProxyInstance(purchasesUpdatedListener.classLoader, arrayOf(purchasesUpdatedListener), PurchasesUpdatedHandler(0))
                        val setListenerResult = BillingReflection.invokeMethodSafely(billingClientBuilder, billingClientBuilderInstance, setListenerMethod, purchasesUpdateListener)
                        if (setListenerResult != null) {
                            val enablePendingPurchasesResult = BillingReflection.invokeMethodSafely(billingClientBuilder, setListenerResult, enablePendingPurchasesMethod)
                            if (enablePendingPurchasesResult != null) {
                                billingClient = BillingReflection.invokeMethodSafely(billingClientBuilder, enablePendingPurchasesResult, buildMethod)
                            }
                        }
                    }
                }
            }
            if (billingClient == null) {
                Log.w(ProxyInvoker.logTag(), "Failed to build a Google Play billing library wrapper for in-app purchase auto-logging")
                return null
            }
            // The new wrapper is stored in ProxyInvoker.instance, and the method returns what
            // instance then holds. A disabled class yields null, and a failing store or read goes
            // to handleThrowable.
            val billingWrapper = ProxyInvoker(billingClient, thandyBillingClient, thandySkuDetails, thandyPurchaseHistoryRecord, thandySkuDetailsResponseListener, thandyPurchaseHistoryResponseListener, getOriginalJsonForSkuDetailsMethod, getOriginalJsonForPurchaseHistoryRecordMethod, queryPurchasesAsyncMethod, queryPurchaseHistoryAsyncMethod, bolt)
            if (!CrashGuard.disabledObjects.contains(ProxyInvoker::class.java)) {
                try {
                    ProxyInvoker.instance = billingWrapper
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(ProxyInvoker::class.java, t)
                }
            }
            return if (CrashGuard.disabledObjects.contains(ProxyInvoker::class.java)) {
                null
            } else {
                try {
                    ProxyInvoker.instance
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(ProxyInvoker::class.java, t)
                    null
                }
            }
        }

// okio's Path.toPath and File.toOkioPath, as R8 inlined them into FileFactory's companion (only Coil's disk cache copy calls them), as written.
        @JvmStatic
        fun createStringSource(text: String): FileLocation {
            // Writes the text as UTF-8 into a new buffer and parses the path from that buffer.
            val buffer = Buffer2()
            buffer.writeUtf8(text)
            val source = PathParser.toPath(buffer, false)
            return source
        }

        @JvmStatic
        fun createFileSource(file: File): FileLocation {
            // The File is converted through its path string, so a relative file stays relative.
            return createStringSource(file.toString())
        }

        // facebook-core's codeless view-event logging (its crash shield, bundle normalisation and app-events executor).
        @JvmStatic
        fun logViewEvent(
            qa: RecordHolder2,
            view1: View,
            view2: View,
        ) {
            // Uses the same crash guard as normalizeValueBundle, keyed by the FileFactory class.
            if (CrashGuard.disabledObjects.contains(FileFactory::class.java)) {
                return
            }

            try {
                val name = qa.name
                // The bundle is built from the record and both views, and its _valueToSum is
                // normalised on the shared instanceOne before the event is posted with the
                // record's name.
                val buildBundle = ComponentHolder.Companion.buildBundle(qa, view1, view2)
                instanceOne.normalizeValueBundle(buildBundle)
                val executor = AppContextProvider.onTrackingEvent()
                // launch DispatchRunnable3 to dispatch the logging event
                executor.execute(DispatchRunnable3(19, name, buildBundle))
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(FileFactory::class.java, t)
            }
        }
