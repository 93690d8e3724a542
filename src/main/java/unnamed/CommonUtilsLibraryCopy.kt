// Library copy (served: androidx.work:work-runtime, androidx.compose.foundation:foundation, androidx.datastore:datastore-preferences-core (its protobuf Utf8), androidx.compose.runtime:runtime-saveable, androidx.compose.ui:ui; kotlin-reflect, navigation3, chat SDK (not served)): members R8 merged into CommonUtils; kept out of the build.

        @JvmStatic
        fun combineSources(key: String, sources: Collection<ContentType>): MessageBuilderKt {
            // The builders are gathered into a compact list and their count picks the result: none
            // gives the shared empty builder, one is returned as it is, and two or more are joined
            // under key in a MemberDescriptor.
            val builders = ListUtils.toCompactList(sources.map { it.messageBuilder() })
            val result: MessageBuilderKt = when (builders.itemCount) {
                0 -> {
                    EmptySetProvider.empty
                }
                1 -> builders[0]
                else -> MemberDescriptor(key, builders.toTypedArray())
            }
            // Only the joined case is wrapped in CombinedMessageBuilder: three sources give
            // CombinedMessageBuilder(MemberDescriptor(key, [b1, b2, b3])), while one source gives
            // b1 alone.
            return if (builders.itemCount > 1) {
                CombinedMessageBuilder(result)
            } else {
                result
            }
        }


        @JvmStatic
        fun buildNetworkRequest(
            capabilities: IntArray,
            transportTypes: IntArray
        ): ComposeHelpers {
            val builder = NetworkRequest.Builder()

            for (capability in capabilities) {
                // A capability that addCapability rejects with IllegalArgumentException is skipped
                // rather than fatal; the warning is written only when the log config's minimum
                // level is at most 5, Android's Log.WARN.
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logConfig = LogConfig.getInstance()
                    val message = "Ignoring adding capability '$capability'"
                    if (logConfig.minLevel <= 5) {
                        Log.w(ComposeHelpers.TAG, message, e)
                    }
                }
            }
            // remove default capabilities
            val defaults = ComposeTabHost.defaultCapabilities
            // Each of the first three default capabilities is removed unless capabilities contains
            // it, so those defaults stay only when the caller asked for them; a removal the
            // builder rejects is logged the same way.
            for (index in 0 until 3) {
                val capability = defaults[index]
                if (!capabilities.contains(capability)) {
                    try {
                        builder.removeCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        val logConfig = LogConfig.getInstance()
                        val message = "Ignoring removing default capability '$capability'"
                        if (logConfig.minLevel <= 5) {
                            Log.w(ComposeHelpers.TAG, message, e)
                        }
                    }
                }
            }
            // Transport types are added with no catch, so a type the builder rejects propagates
            // out of this method.
            for (transportType in transportTypes) {
                builder.addTransportType(transportType)
            }

            return ComposeHelpers(Objects.requireNonNull(builder.build()))
        }


        @JvmStatic
        fun resolveOffset(text: TextLayoutSnapshot, pos: Int): TextLayoutLines {
            val layout = text.layoutInput
            val lineHelper = text.lines()
            // For non-empty text, the direction depends on whether pos shares a line with a
            // neighbouring offset: if pos 5 lies on the same line as offset 4 or 6, the run
            // direction at pos is used. Only an offset alone on its line, or any offset in empty
            // text, takes the paragraph direction.
            if (layout.text.content.isNotEmpty()) {
                val paragraphIndex = lineHelper.lineForOffset(pos)
                val isBoundaryNewline = (pos != 0 && paragraphIndex == lineHelper.lineForOffset(pos - 1)) ||
                        pos != layout.text.content.length && paragraphIndex == lineHelper.lineForOffset(pos + 1)
                if (isBoundaryNewline) {
                    return text.runDirectionAt(pos)
                }
            }
            return text.paragraphDirectionAt(pos)
        }


        @JvmStatic
        fun combineTwoBytes(b0: Int, b1: Int): Int {
            // Packs a lead byte b0 and the byte after it as b0 xor (b1 shl 8), or returns -1 when
            // either byte is above its bound.
            return if (b0 <= -0xc && b1 <= -0x41) {
                b0 xor (b1 shl 8)
            } else -1
        }


        @JvmStatic
        fun decodeUtf8Char(i: Int, buffer: ByteArray, limit: Int): Int {
            // Reads a sequence cut off at limit, whose lead byte is at i - 1. limit - i is the
            // count of bytes after the lead byte, 0, 1 or 2; any other count throws
            // AssertionError. Each case returns -1 when a byte is above its bound, and otherwise
            // returns the bytes packed with b0 in the low eight bits.
            val b0 = buffer[i - 1]
            val byteCount = limit - i
            return when (byteCount) {
                0 -> {
                    if (b0 > -0xc) {
                        -1
                    } else b0.toInt()
                }
                1 -> {
                    combineTwoBytes(b0.toInt(), buffer[i].toInt())
                }
                2 -> {
                    val b1 = buffer[i]
                    val b2 = buffer[i + 1]
                    if (b0 > -0xc || b1 > -0x41 || b2 > -0x41) {
                        -1
                    } else (b2.toInt() shl 16) xor ((b1.toInt() shl 8) xor b0.toInt())
                }
                else -> throw AssertionError()
            }
        }


        @JvmStatic
        fun createSaver(save: Function2<*, *, *>, restore: Function1<*, *>): StateSaver {
            val saveAdapter = SaveFunction(0, save)
            @Suppress("UNCHECKED_CAST")
            return StateSaver(saveAdapter, restore as Function1<Any?, Any?>)
        }


        @JvmStatic
        fun findInvalidUtf8Index(
            index: Int, buffer: ByteArray, limit: Int
        ): Int {
            // Returns 0 when every sequence from index to limit is complete and well formed and -1
            // on a malformed sequence. A multi-byte sequence cut off at limit gives a nonzero
            // value instead: the lead byte itself for a 2-byte sequence, or decodeUtf8Char's
            // packed bytes otherwise.
            var i = index

            // Skip leading ASCII characters (b >= 0) quickly
            while (i < limit && buffer[i] >= 0) {
                i++
            }

            if (i >= limit) {
                return 0 // All bytes are ASCII, no invalid bytes
            }

            while (i < limit) {
                val b = buffer[i]

                if (b < 0) {
                    if (b < -0x20) { // lead byte of a 2-byte sequence
                        if (i + 1 >= limit) {
                            return b.toInt() // Incomplete sequence
                        }

                        // Lead bytes below 0xc2 would be overlong encodings
                        if (b < -0x3e || buffer[i + 1] > -0x41) {
                            return -1
                        }

                        i++
                    } else if (b < -0x10) { // lead byte of a 3-byte sequence
                        if (i + 2 >= limit) {
                            // Here limit - (i + 1) can only be 0 or 1, and in the 4-byte case
                            // below it can be 0, 1 or 2, so decodeUtf8Char always gets a count it
                            // handles.
                            return decodeUtf8Char(i + 1, buffer, limit)
                        }

                        val b2 = buffer[i + 1]
                        if (b2 > -0x41
                            || b.toInt() == -0x20 && b2 < -0x60 // overlong encoding
                            || b.toInt() == -0x13 && b2 >= -0x60 // surrogate
                            || buffer[i + 2] > -0x41
                        ) {
                            return -1
                        }

                        i += 2
                    } else { // lead byte of a 4-byte sequence
                        if (i + 3 >= limit) {
                            return decodeUtf8Char(i + 1, buffer, limit)
                        }

                        val b2 = buffer[i + 1]
                        if (b2 > -0x41
                            || ((b.toInt() shl 28) + (b2 + 0x70)) shr 30 != 0 // code point out of range
                            || buffer[i + 2] > -0x41
                            || buffer[i + 3] > -0x41
                        ) {
                            return -1
                        }

                        i += 3
                    }
                }

                // Moves past the lead byte or ASCII byte; each multi-byte branch above has already
                // skipped its continuation bytes, so i lands on the next sequence.
                i++
            }

            return 0 // No invalid bytes found
        }


        /**
         * Uses the first strategy scene for non-empty [entries], otherwise a single pane scene
         * of the last entry.
         */
        @JvmStatic
        fun resolveScene(
            context: SceneContext,
            entries: List<*>,
            strategies: List<*>,
            overlays: List<*>,
        ): NavScene? {
            var scene: NavScene? = null
            // With non-empty entries, the first strategy already yields a StrategyScene, so the
            // loop stops there; empty entries or an empty strategies list leave scene null.
            for (index in 0 until strategies.size) {
                val strategy = strategies[index] as NavSceneStrategy
                scene = if (entries.isEmpty()) {
                    null
                } else {
                    StrategyScene(entries, EmptyEntries.instance, entries, strategy.callback)
                }
                if (scene != null) {
                    break
                }
            }
            // The fallback is a single-pane scene keyed by the last entry, with the other entries
            // as its back stack; entries must be non-empty here, because last() throws on an empty
            // list.
            if (scene == null) {
                scene = SinglePaneScene(
                    (entries.last() as BackStackEntry).key,
                    entries.last() as BackStackEntry,
                    CollectionHelpers.withoutLast(entries),
                )
            }
            // Overlay slots are checked in order: a non-null slot calls Failures.raise and returns
            // null, while a null slot needs the current scene to be an OverlayNavScene or the !!
            // throws.
            for (index in 0 until overlays.size) {
                if (overlays[index] != null) {
                    Failures.raise()
                    return null
                }
                scene = (scene as? OverlayNavScene)!!
            }
            return scene
        }

        // The chat SDK's request URLs (a GET request's parameters and headers, a DELETE request's query), as its API client builds them.
        @JvmStatic
        fun WatchHistoryFunctions.buildQueryUrl(): String {
            // Each query parameter's key and values are URL-encoded, and a pair whose key or
            // values encode to null is dropped instead of failing the whole URL.
            val encodedParams = MapBuilders.queryParameters().mapNotNull { (key, value) ->
                val k = (key as String).urlEncode() ?: return@mapNotNull null
                val v = (value as Collection<*>).urlEncodeAll() ?: return@mapNotNull null
                k to v
            }.toMap(HashMap())

            // The pairs are joined with & through EntryFormatters.queryPair after a ?, and with no
            // pair left the bare url is returned; because the pairs sit in a HashMap, their order
            // in the string is not fixed.
            return if (encodedParams.isNotEmpty()) {
                "$url?${encodedParams.entries.joinToString("&", transform = EntryFormatters.queryPair)}"
            } else {
                url
            }
        }

        @JvmStatic
        fun RequestParams2.buildFullUrl(): String {
            // A null params map starts from an empty HashMap, so headers alone can still fill the
            // query.
            val encodedParams = params?.entries?.mapNotNull { (key, value) ->
                // Encode key and value, if encoding fails, skip the pair
                val encodedKey = (key as String).urlEncode() ?: return@mapNotNull null
                val encodedValue = (value as String).urlEncode() ?: return@mapNotNull null
                encodedKey to encodedValue
            }?.toMap(HashMap()) ?: HashMap()
            // Headers go in after params through putAll, so a header whose encoded key equals a
            // parameter's replaces it: a parameter a=1 and a header a=[2] leave a holding only the
            // header's encoded values.
            encodedParams.putAll(this.headers.entries.mapNotNull { (key, value) ->
                // Encode key and value, if encoding fails, skip the pair
                val encodedKey = (key as String).urlEncode() ?: return@mapNotNull null
                val encodedValue = (value as Collection<*>).urlEncodeAll() ?: return@mapNotNull null
                encodedKey to encodedValue
            }.toMap(HashMap<String, String>()))

            val urlWithQuery = if (encodedParams.isNotEmpty()) {
                "${url}?${encodedParams.entries.joinToString("&", transform = EntryFormatters.queryPair)}"
            } else {
                url
            }
            return urlWithQuery
        }

// Compose ui's view composition strategy (an AbstractComposeView's holder), a member of CommonUtils' companion object
        @JvmStatic
        fun createViewState(parent: View, current: Any?): ApiCallRunner {
            // Each call builds a new ApiCallRunner that holds current and a new ComposeViewHolder
            // for parent; nothing is cached between calls.
            return ApiCallRunner(current, ComposeViewHolder(parent, 12), false, 13)
        }

// Compose ui's ModifierLocalMap (KeyedValueProvider, its single-local map, implements them as canHandle/resolveValue): CommonUtils' abstract members
    abstract fun accepts(node: SourceNode): Boolean

    abstract fun extract(node: SourceNode): Any?
