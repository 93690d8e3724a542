// Library copy (served: com.airbnb.android:lottie, com.squareup.retrofit2:retrofit, com.github.bumptech.glide:glide; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into AppUtils2; kept out of the build.
    override fun getType(): TypeDescriptor =
        throw IllegalStateException("This method should not be called")

    /**
     * Each call builds a new factory around a fresh Holder2(12).
     */
    override fun createFactory(holder: StoreHolder): ModelLoader<*> =
        ImageDecoderFactory(Holder2(12), 0)

    /**
     * A declaration matches unless it carries the KnownAnnotations.excluded annotation.
     */
    override fun matches(node: Node, declaration: AnnotatedDeclaration): Boolean =
        !declaration.annotations.hasAnnotation(KnownAnnotations.excluded)

    // Reads the whole body into memory so it stays usable after the original is closed.
    override fun transformBody(o: Any): Any {
        // A non-HttpBody argument fails the cast with ClassCastException.
        val body = o as HttpBody
        try {
            val buffer = Buffer2()
            // Copies every byte before the finally block closes the source, so the wrapper keeps
            // the content, type and length.
            body.source().readAll(buffer)
            val contentType = body.contentType()
            val contentLength = body.contentLength()
            return ResponseBodyWrapper(contentType, contentLength, buffer, 1)
        } finally {
            body.close()
        }
    }

    // Reads a point given in percent and scales it by [scale].
    override fun readPointValue(reader: JsonReader2, scale: Float): Any {
        // A leading token of kind 1 is handled as an array start, so both [x, y, ...] and bare x,
        // y are read.
        val isArray = reader.peek() == 1
        if (isArray) reader.beginArray()
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        // Extra values after x and y are skipped, so the reader ends at the array end.
        while (reader.hasNext()) reader.skipValue()
        if (isArray) reader.endArray()
        // For example, x = 50 with scale 2 gives 50 / 100 * 2 = 1.0.
        return ScaledPoint(x / 100f * scale, y / 100f * scale)
    }

// (AppUtils2 also listed FactorySource, AnnotationFilter, PointValueParser and TypedElement among its supertypes for these members;
// and, under other names, Converter (retrofit's, for transformBody) and IntentFilter2 (the annotation filter's matches).)

// Also moved out of AppUtils2 (served: androidx.media3:media3-exoplayer's DefaultLoadErrorHandlingPolicy, com.squareup.okhttp3:okhttp's HttpUrl percent coding, androidx.glance:glance-appwidget's LayoutConfiguration.load, com.facebook.android:facebook-core's codeless parameters, sensitive-field checks and CrashShield-guarded singleton):
        @JvmStatic
        fun resolveRetryPolicy(padding: RelativePadding, failure: Failure2): RetryFallback? {
            val exception = failure.exception
            if (exception is HttpStatusException) {
                val responseCode = exception.responseCode
                // Only these six HTTP status codes get a fallback; any other exception or code
                // returns null.
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                    // Fallback 1 with 300000L is tried first, then fallback 2 with 60000L; if
                    // neither is available the method returns null.
                    if (padding.isAvailable(1)) return RetryFallback(1, 300000L)
                    if (padding.isAvailable(2)) return RetryFallback(2, 60000L)
                }
            }
            return null
        }

        @JvmStatic
        fun isSensitiveField(view: View): Boolean {
            // Once this class is in reportedObjects, every view counts as not sensitive and no
            // check runs.
            if (CrashReporter.reportedObjects.contains(AppUtils2::class.java)) return false
            return try {
                // A view counts as sensitive when it is a TextView and any one check holds; only a
                // thrown error is reported, and it yields false.
                view is TextView &&
                    (helper.isPasswordField(view) || helper.isCreditCardNumber(view) ||
                        // TYPE_TEXT_VARIATION_PERSON_NAME
                        helper.hasInputType(view, 96) ||
                        // TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                        helper.hasInputType(view, 112) ||
                        // TYPE_CLASS_PHONE
                        helper.hasInputType(view, 3) ||
                        helper.isEmailField(view))
            } catch (e: Throwable) {
                CrashReporter.reportError(AppUtils2::class.java, e)
                false
            }
        }

        // Bits of [defaults] reset the optional arguments to their default values.
        @JvmStatic
        fun percentEncode(pos: Int, limit: Int, defaults: Int, input: String, encodeSet: String, alreadyEncoded: Boolean): String {
            // Bit 1 resets start to 0, bit 2 sets end to the input length and bit 8 clears
            // alreadyEncoded; bits 0x10, 0x20 and 0x40 switch strict, plusIsSpace and
            // unicodeAllowed off when set.
            var start = pos
            var end = limit
            var encoded = alreadyEncoded
            if (defaults and 1 != 0) start = 0
            if (defaults and 2 != 0) end = input.length
            if (defaults and 8 != 0) encoded = false
            val strict = defaults and 0x10 == 0
            val plusIsSpace = defaults and 0x20 == 0
            val unicodeAllowed = defaults and 0x40 == 0
            var i = start
            // The first pass only scans; if no code point needs a change, the plain substring is
            // returned.
            while (i < end) {
                val codePoint = input.codePointAt(i)
                if (codePoint < 32 || codePoint == 127 || (codePoint >= 128 && !unicodeAllowed) || encodeSet.contains(codePoint.toChar()) || (codePoint == 37 && (!encoded || (strict && !isPercentEncodedAt(i, end, input)))) || (codePoint == 43 && plusIsSpace)) {
                    val buffer = Buffer2()
                    // At the first code point that needs a change, the untouched prefix is copied
                    // and the rest goes through the second loop.
                    buffer.writeUtf8(input, start, i)
                    var escapeBuffer: Buffer2? = null
                    while (i < end) {
                        val current = input.codePointAt(i)
                        // In encoded mode, tab, line feed, form feed and carriage return are
                        // dropped.
                        if (!encoded || (current != 9 && current != 10 && current != 12 && current != 13)) {
                            if (current == 43 && plusIsSpace) {
                                // A plus stays a plus when the input is already encoded and
                                // becomes %2B otherwise.
                                buffer.writeUtf8(if (encoded) "+" else "%2B")
                            } else if (current < 32 || current == 127 || (current >= 128 && !unicodeAllowed) || encodeSet.contains(current.toChar()) || (current == 37 && (!encoded || (strict && !isPercentEncodedAt(i, end, input))))) {
                                if (escapeBuffer == null) escapeBuffer = Buffer2()
                                // The code point is written as UTF-8 so that each byte gets its
                                // own escape; a code point of two or more bytes gives two or more
                                // %XX triples.
                                escapeBuffer.writeUtf8CodePoint(current)
                                while (!escapeBuffer.exhausted()) {
                                    val b = escapeBuffer.readByte()
                                    buffer.writeByte(37)
                                    val hexDigits = RequestUrlHolder.hexDigits
                                    // Indexes hexDigits by the byte's high nibble, then its low
                                    // nibble; a space, 0x20, uses entries 2 and 0. The masks also
                                    // keep negative bytes in 0..15.
                                    buffer.writeByte(hexDigits[(b.toInt() shr 4) and 15].code)
                                    buffer.writeByte(hexDigits[b.toInt() and 15].code)
                                }
                            } else {
                                buffer.writeUtf8CodePoint(current)
                            }
                        }
                        i += Character.charCount(current)
                    }
                    return buffer.readUtf8()
                }
                i += Character.charCount(codePoint)
            }
            val substring = input.substring(start, end)
            return substring
        }

        /**
         * True only for a percent sign followed by two hex digits inside the limit; "%4" at the
         * end fails because pos + 2 must be below limit.
         */
        @JvmStatic
        fun isPercentEncodedAt(pos: Int, limit: Int, input: String): Boolean =
            pos + 2 < limit &&
                input[pos] == '%' &&
                IpAddressMatcher.parseHexDigit(input[pos + 1]) != -1 &&
                IpAddressMatcher.parseHexDigit(input[pos + 2]) != -1

        @JvmStatic
        fun getRetryDelay(failure: Failure2): Long {
            var cause: Throwable? = failure.exception
            while (cause != null) {
                // Walks the whole cause chain, and any listed cause or a DataSourceException with
                // reason 2008 returns the sentinel below.
                if (cause is androidx.media3.common.ParserException || cause is FileNotFoundException || cause is androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException || cause is androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException ||
                    (cause is androidx.media3.datasource.DataSourceException && cause.reason == 2008)
                ) {
                    return -9223372036854775807L
                }
                cause = cause.cause
            }
            // The delay grows by 1000 per earlier error, capped at 5000: errorCount 1 gives 0,
            // errorCount 3 gives 2000 and errorCount 10 gives 5000.
            return minOf((failure.errorCount - 1) * 1000, 5000).toLong()
        }

        @JvmStatic
        fun percentDecode(input: String, pos: Int, limit: Int, defaults: Int): String {
            var start = pos
            var end = limit
            if (defaults and 1 != 0) start = 0
            if (defaults and 2 != 0) end = input.length
            // Bits 1 and 2 reset start and end as in percentEncode; bit 4, when set, keeps plus
            // signs literal.
            val plusIsSpace = defaults and 4 == 0
            var i = start
            while (i < end) {
                val ch = input[i]
                // The fast path returns the substring unchanged when it holds no percent sign and
                // no plus to turn into a space.
                if (ch != '%' && (ch != '+' || !plusIsSpace)) { i++; continue }
                val buffer = Buffer2()
                buffer.writeUtf8(input, start, i)
                while (i < end) {
                    val codePoint = input.codePointAt(i)
                    // A percent sign needs two characters after it before the limit; otherwise it
                    // falls through and is copied as is.
                    if (codePoint == 37 && i + 2 < end) {
                        val high = IpAddressMatcher.parseHexDigit(input[i + 1])
                        val low = IpAddressMatcher.parseHexDigit(input[i + 2])
                        if (high != -1 && low != -1) {
                            // Writes raw bytes that readUtf8 later joins into code points; "%41"
                            // gives 4 shl 4 + 1 = 65, which is "A".
                            buffer.writeByte((high shl 4) + low)
                            i += Character.charCount(codePoint) + 2
                            continue
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        // With plusIsSpace on, "a+b" decodes to "a b".
                        buffer.writeByte(32)
                        i++
                        continue
                    }
                    // A percent sign without two valid hex digits after it, such as "%zz", is
                    // copied literally.
                    buffer.writeUtf8CodePoint(codePoint)
                    i += Character.charCount(codePoint)
                }
                return buffer.readUtf8()
            }
            val substring = input.substring(start, end)
            return substring
        }

        @JvmStatic
        fun buildBundle(binding: CodelessBinding?, rootView: View, hostView: View): Bundle {
            val bundle = Bundle()
            if (binding != null) {
                // For each parameter, a non-empty literal value wins; otherwise the text is looked
                // up from the view path.
                for (parameter in Collections.unmodifiableList(binding.parameters)) {
                    val value = parameter.value
                    val path = parameter.path
                    val name = parameter.name
                    if (value != null && value.length > 0) {
                        bundle.putString(name, parameter.value)
                    } else {
                        // A parameter with neither a value nor a path is left out of the bundle.
                        if (path.size <= 0) continue
                        // A "relative" path is searched from hostView; any other path type is
                        // searched from rootView.
                        val matches = if (parameter.pathType == "relative")
                            ListUtils.findViews(hostView, path, 0, -1, hostView.javaClass.simpleName)
                        else
                            ListUtils.findViews(rootView, path, 0, -1, rootView.javaClass.simpleName)
                        // Takes the text of the first matched view that has non-empty text; later
                        // matches are ignored.
                        for (match in matches) {
                            if (match.getView() == null) continue
                            val text = ViewHierarchy.getTextOfView(match.getView())
                            if (text.length <= 0) continue
                            bundle.putString(name, text)
                            break
                        }
                    }
                }
            }
            return bundle
        }

    /**
     * Synchronized, so concurrent first calls build only one ComponentHolder.
     */
    @Synchronized
    fun getInstance(): ComponentHolder {
        var current = try {
            // Each access to the shared instance is skipped once ComponentHolder is in
            // reportedObjects, and errors are reported instead of thrown.
            if (CrashReporter.reportedObjects.contains(ComponentHolder::class.java)) null else ComponentHolder.instance
        } catch (e: Throwable) {
            CrashReporter.reportError(ComponentHolder::class.java, e)
            null
        }
        if (current == null) {
            current = ComponentHolder()
            try {
                if (!CrashReporter.reportedObjects.contains(ComponentHolder::class.java)) {
                    ComponentHolder.instance = current
                }
            } catch (e: Throwable) {
                CrashReporter.reportError(ComponentHolder::class.java, e)
            }
        }
        // The result is read back from the shared field; if that read gives null, the !! throws
        // NullPointerException.
        return try {
            if (!CrashReporter.reportedObjects.contains(ComponentHolder::class.java)) {
                ComponentHolder.instance
            } else {
                null
            }
        } catch (e: Throwable) {
            CrashReporter.reportError(ComponentHolder::class.java, e)
            null
        }!!
    }

    // Luhn checksum over the field's digits, whitespace ignored.
    fun isCreditCardNumber(view: TextView): Boolean {
        if (CrashReporter.reportedObjects.contains(this)) return false
        return try {
            val digits = ViewHierarchy.getTextOfView(view)
                .replace(Regex("\\s"), "")
            val length = digits.length
            // After whitespace is removed, only 12 to 19 characters qualify, and any non-digit
            // rejects the field.
            if (length !in 12..19) return false
            var skipDoubling = true
            var sum = 0
            for (index in digits.length - 1 downTo 0) {
                val ch = digits[index]
                if (!ch.isDigit()) return false
                var digit = Character.digit(ch.code, 10)
                if (digit < 0) throw IllegalArgumentException("Char $ch is not a decimal digit")
                // Every second digit from the right is doubled, and results above 9 lose 9: 8
                // doubles to 16, which becomes 16 % 10 + 1 = 7.
                if (!skipDoubling) { digit *= 2; if (digit > 9) digit = digit % 10 + 1 }
                sum += digit
                skipDoubling = !skipDoubling
            }
            // The number passes when the digit sum is a multiple of 10.
            sum % 10 == 0
        } catch (e: Throwable) {
            CrashReporter.reportError(this, e)
            false
        }
    }

    // 128 is TYPE_TEXT_VARIATION_PASSWORD.
    private fun isPasswordField(view: TextView): Boolean {
        if (CrashReporter.reportedObjects.contains(this)) return false
        return try {
            // Compares the whole inputType to 128, or else looks for a password transformation.
            view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
        } catch (e: Throwable) {
            CrashReporter.reportError(this, e)
            false
        }
    }

    private fun hasInputType(view: TextView, inputType: Int): Boolean {
        if (CrashReporter.reportedObjects.contains(this)) return false
        return try {
            // An exact match on the whole inputType value, not a bit test.
            view.inputType == inputType
        } catch (e: Throwable) {
            CrashReporter.reportError(this, e)
            false
        }
    }

    // 32 is TYPE_TEXT_VARIATION_EMAIL_ADDRESS; otherwise the text itself is checked.
    private fun isEmailField(view: TextView): Boolean {
        if (CrashReporter.reportedObjects.contains(this)) return false
        return try {
            if (view.inputType == 32) {
                true
            } else {
                val text = ViewHierarchy.getTextOfView(view)
                // Without the email input type, the field still counts when its text matches
                // Patterns.EMAIL_ADDRESS in full; empty text does not count.
                if (!text.isNullOrEmpty()) Patterns.EMAIL_ADDRESS.matcher(text).matches() else false
            }
        } catch (e: Throwable) {
            CrashReporter.reportError(this, e)
            false
        }
    }

    suspend fun loadWidgetState(context: Context, appWidgetId: Int): Any {
        val config = try {
            // The state is keyed per widget, so each appWidgetId has its own layout set.
            WidgetStateStore.load(context, LayoutStateDefinition, "appWidgetLayout-$appWidgetId") as LayoutConfigProto
        } catch (e: androidx.datastore.core.CorruptionException) {
            Log.e("GlanceAppWidget", "Set of layout structures for App Widget id $appWidgetId is corrupted", e)
            // A corrupt or unreadable store is logged and replaced by the empty default, so
            // loading does not throw for these two errors.
            LayoutConfigProto.getDefaultInstance()
        } catch (e: IOException) {
            Log.e("GlanceAppWidget", "I/O error reading set of layout structures for App Widget id $appWidgetId", e)
            LayoutConfigProto.getDefaultInstance()
        }
        // Maps each layout to its index; if a layout repeats, associate keeps the last index.
        val layouts = config.getLayoutList().associate { it.getLayout() to it.getLayoutIndex() }.toMutableMap()
        val nextIndex = config.getNextIndex()
        return WidgetLayoutConfig(context, layouts, nextIndex, appWidgetId, ListUtils2.toListCopy(layouts.values))
    }
