// Library copy (served: androidx.compose.runtime:runtime, androidx.paging:paging-common, com.google.crypto.tink:tink, androidx.compose.foundation:foundation, androidx.media3:media3-extractor, com.google.guava:guava, io.coil-kt:coil-base, com.amplitude:analytics-android, com.google.android.material:material): members R8 merged into AppDataManager; kept out of the build.
    constructor(root: Any?) {
        // The kind tag records which role this instance plays. Here primary holds the op-code
        // stream, secondary the object arguments and tertiary the root, and the append methods and
        // applyChanges cast the slots on that basis.
        kind = 27
        primary = OpCodeBuffer()
        secondary = ArgumentBuffer()
        tertiary = root
    }

    // Records an operation: op code 2 followed by its two int arguments
    override fun appendTwoInts(index: Int, count: Int) {
        // applyChanges replays op 2 as remove(index, count); it takes its ints inline and nothing
        // from the argument buffer.
        val ops = primary as OpCodeBuffer
        ops.add(2)
        ops.add(index)
        ops.add(count)
    }

    override fun appendThreeInts(from: Int, to: Int, count: Int) {
        // Op 3 replays as move(from, to, count); for example appendThreeInts(0, 4, 2) appends 3,
        // 0, 4, 2.
        val ops = primary as OpCodeBuffer
        ops.add(3)
        ops.add(from)
        ops.add(to)
        ops.add(count)
    }

    override fun appendIndexedObject(index: Int, value: Any?) {
        // Op 6 keeps the index inline but the object in the argument buffer; replay pops one
        // argument for insertBottomUp.
        val ops = primary as OpCodeBuffer
        ops.add(6)
        ops.add(index)
        (secondary as ArgumentBuffer).add(value)
    }

    override fun appendKeyedObject(index: Int, value: Any?) {
        // Same layout as op 6, but replay calls insertTopDown.
        val ops = primary as OpCodeBuffer
        ops.add(5)
        ops.add(index)
        (secondary as ArgumentBuffer).add(value)
    }

    /**
     * Op 0 has no operands and replays as clear.
     */
    override fun appendStart() {
        (primary as OpCodeBuffer).add(0)
    }

    /**
     * Op 8 replays as up, after the reuse check in applyChanges.
     */
    override fun appendEnd() {
        (primary as OpCodeBuffer).add(8)
    }

    /**
     * Op 1 has no inline ints and one argument, replayed as down.
     */
    override fun appendObject(value: Any?) {
        (primary as OpCodeBuffer).add(1)
        (secondary as ArgumentBuffer).add(value)
    }

    override fun appendFunction(value: Any?, block: Function2<*, *, *>) {
        (primary as OpCodeBuffer).add(7)
        // The block is pushed before the value, and op 7 replay reads them in that order; swapping
        // these adds would hand the value where the block is cast.
        val args = secondary as ArgumentBuffer
        args.add(block)
        args.add(value)
    }

    // Replays the recorded op codes and their arguments on the given applier
    fun applyChanges(applier: NodeApplier, context: ApplyContext) {
        // Two cursors run side by side: position walks the int stream, skipping past each op's
        // inline ints, and argIndex walks the object buffer.
        val ops: IntBuffer = primary as OpCodeBuffer
        val opCount = ops.size
        val args = secondary as ArgumentBuffer
        // Collects each node that was current when an op 8 ran; it is used only to build the
        // exception.
        val reused = ArgumentBuffer()
        try {
            var position = 0
            var argIndex = 0
            try {
                while (position < opCount) {
                    // The op code is read with a post-increment, so position already points at
                    // that op's first inline int.
                    when (ops.get(position++)) {
                        0 -> applier.clear()
                        1 -> applier.down(args.get(argIndex++))
                        2 -> {
                            val index = ops.get(position++)
                            applier.remove(index, ops.get(position++))
                        }
                        3 -> {
                            val from = ops.get(position++)
                            val to = ops.get(position++)
                            applier.move(from, to, ops.get(position++))
                        }
                        4 -> applier.reuse()
                        5 -> {
                            val index = ops.get(position++)
                            applier.insertTopDown(index, args.get(argIndex++))
                        }
                        6 -> {
                            val index = ops.get(position++)
                            applier.insertBottomUp(index, args.get(argIndex++))
                        }
                        7 -> {
                            val block = args.get(argIndex) as Function2<*, *, *>
                            val value = args.get(argIndex + 1)
                            argIndex += 2
                            applier.apply(value, block)
                        }
                        8 -> {
                            // The current node gets onReuse only if it is a ReusableNode listed in
                            // the context's reusable set; then the applier moves up one level.
                            val node = applier.current
                            if (node is ReusableNode && context.reusableNodes.contains(node)) {
                                node.onReuse()
                            }
                            reused.add(node)
                            applier.up()
                        }
                        else -> {}
                    }
                }
                // After all ops are consumed, every recorded argument must also have been read; a
                // leftover means the two streams were recorded out of step.
                if (argIndex != args.size) {
                    RuntimeChecks.fail("Applier operation size mismatch")
                }
                // The buffers are emptied only after a full replay, so after a failure they still
                // hold the recorded work for the exception.
                args.clear()
                ops.size = 0
            } catch (e: Exception) {
                // position - 1 is the last stream index read, that is, the op code or inline int
                // being handled when the failure happened.
                throw ApplyOperationException(args, reused, ops, position - 1, e)
            }
        } finally {
            // onEndChanges runs whether replay succeeds or throws.
            applier.onEndChanges()
        }
    }

// (AppDataManager also listed OperationRecorder among its supertypes for the append members above.)

        // (a branch of constructor(kind: Int)'s when (kind))
            7 -> {
                // Kind 7 starts with all three slots holding the one shared empty marker rather
                // than null.
                val empty = EmptySlotValue.INSTANCE
                primary = empty
                secondary = empty
                tertiary = empty
            }
    constructor(entries: ConcurrentMap<*, *>, parser: EntryParser, factory: EntryFactory, type: Class<*>) {
        // Kind 21 keeps a concurrent map from prefix keys to lists in primary, with the parser and
        // factory in the other slots.
        kind = 21
        primary = entries
        secondary = parser
        tertiary = factory
    }

    fun getCachedList(prefix: ByteArray): List<*> {
        val list = (primary as ConcurrentMap<Any?, Any?>).get(PrefixKey(prefix)) as List<*>?
        if (list != null) {
            return list
        }
        // A missing prefix gives the shared immutable empty list, never null, so callers can
        // iterate without a check.
        return Collections.EMPTY_LIST
    }

    fun setSlotValue(slot: SlotKind, value: SlotValue?) {
        // Slot kinds map by ordinal: 0 to primary, 1 to secondary, 2 to tertiary; getSlotValue
        // uses the same mapping.
        when (slot.ordinal) {
            0 -> primary = value
            1 -> secondary = value
            2 -> tertiary = value
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun restoreState(state: SlotState) {
        primary = state.first()
        tertiary = state.third
        secondary = state.second
    }

    fun saveState(): SlotState {
        // A snapshot of the three current slot references; a slot holding anything other than a
        // SlotValue throws ClassCastException here.
        return SlotState(primary as SlotValue?, secondary as SlotValue?, tertiary as SlotValue?)
    }

    fun getSlotValue(slot: SlotKind): SlotValue? {
        return when (slot.ordinal) {
            0 -> primary as SlotValue?
            1 -> secondary as SlotValue?
            2 -> tertiary as SlotValue?
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun fetchPage(index: Int, content: Function2<*, *, *>): List<Any?> {
        // Measures exactly one item: the state in the tertiary slot measures index under the child
        // constraints, with the content wrapped in a MeasureBlock, and the result is a one-element
        // list.
        val constraints = layoutInfo.childConstraints
        // A null slot throws the same exception an unset lateinit would, so the state must be set
        // before fetching.
        val state = tertiary as ItemMeasureState?
            ?: throw UninitializedPropertyAccessException("lateinit property state has not been initialized")
        return listOf(state.measure(index, constraints, true, MeasureBlock(14, content, this)))
    }

    constructor(directory: File, name: String, logger: com.amplitude.common.Logger?) {
        // Kind 23 backs a properties file: for name "device" in a directory it is
        // directory/device.properties, with the in-memory Properties in secondary and the optional
        // logger in primary.
        kind = 23
        primary = logger
        secondary = Properties()
        tertiary = File(directory, name + ".properties")
    }

    // AES-CMAC key setup: derives both subkeys from the encrypted zero block
    constructor(key: ByteArray) {
        // Kind 20 holds an AES-CMAC key: the key spec in primary and the two derived subkeys in
        // secondary and tertiary, which computeCmac reads.
        kind = 20
        KeyChecks.validateAesKeySize(key.size)
        val spec = SecretKeySpec(key, "AES")
        primary = spec
        // When the compatibility check fails, construction ends with the FIPS-mode error before
        // any subkey is derived.
        if (!SupportUtils.isCompatible(1)) {
            SecurityErrors.fail("Can not use AES-CMAC in FIPS-mode.")
            throw NullPointerException()
        }
        // ECB with no padding encrypts one 16-byte block directly, which is what subkey derivation
        // and the CMAC chain need.
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, spec)
        // The second subkey is doubled from the first, not from the encrypted block.
        val subKey1 = BlockMath.doubleBlock(cipher.doFinal(ByteArray(16)))
        secondary = subKey1
        tertiary = BlockMath.doubleBlock(subKey1)
    }

    constructor(manager: ConnectivityManager, tracker: ConnectivityTracker) {
        // Kind 26 watches connectivity: the system ConnectivityManager in primary, the tracker it
        // updates in secondary, and the callback in tertiary so shutdown can unregister that same
        // object.
        kind = 26
        primary = manager
        secondary = tracker
        val callback = NetworkStateCallback(this, 3)
        tertiary = callback
        // The callback is registered here and only hears about networks requesting internet
        // capability; each instance needs a matching shutdown to unregister it.
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    constructor(value: String, kind: Int) {
        this.kind = kind
        // Kind 12 builds an MPEG-TS format whose sample MIME type is value. Any other kind keeps
        // value as a name in primary and one fresh ValueNode in both secondary and tertiary; the
        // kind 5 toString starts at that node's next, so the node itself is never printed.
        when (kind) {
            12 -> {
                val builder = androidx.media3.common.Format.Builder()
                builder.setContainerMimeType(MimeTypeUtil.normalize("video/mp2t"))
                builder.setSampleMimeType(MimeTypeUtil.normalize(value))
                primary = builder.build()
            }
            else -> {
                val node = ValueNode(3, false)
                secondary = node
                tertiary = node
                primary = value
            }
        }
    }

    /**
     * True if any known network has internet capability; a network whose capabilities come back
     * null counts as having none, and no networks means false.
     */
    override fun isNetworkAvailable(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Unregisters the callback stored by the connectivity constructor.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkStateCallback)
    }

    fun setProperty(key: String, value: String) {
        (secondary as Properties).setProperty(key, value)
        // Each set rewrites the whole file at once, so setting three keys writes the file three
        // times.
        saveProperties()
    }

    /**
     * Write failures are logged with the path and stack trace and not rethrown; with a null logger
     * nothing is reported. The in-memory Properties keep the new value either way.
     */
    fun saveProperties() {
        val file = tertiary as File
        try {
            // use closes the stream even when store throws.
            FileOutputStream(file).use {
                (secondary as Properties).store(it, null)
            }
        } catch (e: Throwable) {
            val logger = primary as com.amplitude.common.Logger?
            logger?.error(
                "Failed to save property file with path " + file.absolutePath + ", error stacktrace: " +
                    e.stackTraceToString()
            )
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 prints name{v1, v2} by walking the chain from the first node's successor,
            // with no separator before the first value.
            5 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                var node = (secondary as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    // An array is wrapped and printed by deepToString with the wrapper's brackets
                    // cut off, so an int array of 1 and 2 prints as [1, 2] instead of its identity
                    // string.
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * init must run before consume: it stores the timestamp adjuster, opens a track output of type
     * 5 under a fresh id and announces the fixed format.
     */
    override fun init(tracker: androidx.media3.common.util.TimestampAdjuster, output: androidx.media3.extractor.ExtractorOutput, idProvider: androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator) {
        secondary = tracker
        // Advances the generator so trackId gives this reader a new id.
        idProvider.generateNewId()
        val sink = output.track(idProvider.trackId, 5)
        tertiary = sink
        sink.format(primary as androidx.media3.common.Format)
    }

    override fun consume(data: androidx.media3.common.util.ParsableByteArray) {
        val tracker = secondary as androidx.media3.common.util.TimestampAdjuster
        // Payloads that arrive before both values are known are dropped, not buffered.
        val sampleTimeUs = tracker.lastAdjustedTimestampUs
        val offset = tracker.timestampOffsetUs
        // Both values are unset until the first timestamp has been seen
        if (sampleTimeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = primary as androidx.media3.common.Format
            // The format is sent again only when the adjuster's offset differs from the stored
            // one: if the adjuster reports 1000 and the format holds another value, one new format
            // is sent and kept, and later samples at offset 1000 skip this.
            if (offset != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.setSubsampleOffsetUs(offset)
                val updated = builder.build()
                primary = updated
                (tertiary as androidx.media3.extractor.TrackOutput).format(updated)
            }
            // The whole remaining payload becomes one sample, described at sampleTimeUs with flags
            // 1, offset 0 and no crypto data.
            val size = data.bytesLeft()
            (tertiary as androidx.media3.extractor.TrackOutput).sampleData(data, size)
            (tertiary as androidx.media3.extractor.TrackOutput).sampleMetadata(sampleTimeUs, 1, size, 0, null)
        }
    }

    fun removeListener() {
        // The list is taken out of the registry, this callback is removed, and the list goes back
        // only if entries remain, so an emptied key disappears instead of mapping to an empty
        // list.
        val registry = primary as ListenerRegistry
        val key = secondary as String
        val listeners = registry.remove(key) as MutableList<Any?>?
        listeners?.remove(tertiary as Function0<*>?)
        if (listeners != null && !listeners.isEmpty()) {
            registry.put(key, listeners)
        }
    }

    /**
     * Computes AES-CMAC over data and keeps the first outputLength bytes; outputLength above 16 is
     * rejected before any work.
     */
    override fun computeCmac(outputLength: Int, data: ByteArray): ByteArray? {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (SupportUtils.isCompatible(1)) {
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, primary as SecretKeySpec)
            // At least one block, so empty input is handled too: 20 bytes gives 2 blocks, 16 bytes
            // 1 block, 0 bytes 1 block.
            val blockCount = Math.max(1, Math.ceil(data.size / 16.0).toInt())
            val lastBlock: ByteArray
            // Only a non-empty exact multiple of 16 takes the complete-block path; empty input has
            // one block but size 0, so it is padded.
            if (blockCount * 16 == data.size) {
                // Complete last block: xor with the first subkey
                lastBlock = ByteOps.xorRange((blockCount - 1) * 16, 0, 16, data, secondary as ByteArray)
            } else {
                // The tail past the last full-block boundary holds 1 to 15 bytes here, or 0 for
                // empty input.
                val remaining = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
                if (remaining.size >= 16) {
                    Errors.illegalArgument("x must be smaller than a block.")
                    return null
                }
                // Partial last block: pad with 0x80 and xor with the second subkey
                val padded = Arrays.copyOf(remaining, 16)
                // -128 is the byte 0x80; the rest of the block stays zero from copyOf.
                padded[remaining.size] = -128
                lastBlock = ByteOps.xor(padded, tertiary as ByteArray)
            }
            // CBC chain over every block but the last, starting from a zero state: each block is
            // xored into the state, then encrypted.
            var state = ByteArray(16)
            for (i in 0 until blockCount - 1) {
                state = cipher.doFinal(ByteOps.xorRange(0, i * 16, 16, state, data))
            }
            // The prepared last block is xored with the chain state and encrypted, then cut to
            // outputLength, so 8 gives an 8-byte tag.
            return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, state)), outputLength)
        }
        // Reached when the compatibility check fails at call time; the error is reported and null
        // returned.
        SecurityErrors.fail("Can not use AES-CMAC in FIPS-mode.")
        return null
    }

    companion object {
        @JvmStatic
        fun updateConnectivity(monitor: AppDataManager, network: Network, available: Boolean) {
            val connectivityManager = monitor.primary as ConnectivityManager
            var connected = false
            for (candidate in connectivityManager.allNetworks) {
                val hasInternet = if (candidate == network) {
                    available
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    connected = true
                    break
                }
            }
            val tracker = monitor.secondary as ConnectivityTracker
            // Under the tracker's lock, the result is stored only while its callback reference is
            // set; once it is cleared, the tracker is released instead.
            synchronized(tracker) {
                if (tracker.callbackRef.get() != null) {
                    tracker.isConnected = connected
                } else {
                    tracker.release()
                }
            }
        }
    }

    // The kind-only constructor: paging's load-state holder (a fresh id, the initial load state, an empty list);
    // its only caller is the PageEventState copy (kind 7).
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 18 holds only a ListenerRegistry in primary, which removeListener expects
            // there.
            18 -> {
                primary = ListenerRegistry()
            }
            else -> {
                // Each instance gets a new random UUID string for its id.
                val id = UUID.randomUUID().toString()
                primary = IdFactory.create(id)
                secondary = LoadState.INITIAL
                tertiary = ArrayList<Any?>()
            }
        }
    }

// material's MaterialBackOrchestrator (back handler, view; API 33/34 back callback delegates): kind 3.
    internal constructor(target: ViewTarget, view: View) {
        kind = 3
        val sdk = Build.VERSION.SDK_INT
        // primary depends on API level: 34 and up gets the 34 helper, 33 the 33 helper, lower
        // levels null.
        primary = if (sdk >= 34) ApiLevel34Helper() else if (sdk >= 33) ApiLevel33Helper() else null
        secondary = target
        tertiary = view
    }

    fun updateState(enabled: Boolean) {
        // The safe call makes updateState do nothing when no helper was created.
        val helper = primary as ApiLevel33Helper?
        helper?.update(secondary as ViewTarget, tertiary as View, enabled)
    }

// Kind 2 (no caller in the app): one cursor and one state snapshot per tracked entry, a library
// merge (its TrackEntry/ItemCursor are not app types), moved here from AppDataManager.
    constructor(entries: List<*>) {
        // For each entry, primary gets an ItemCursor over its source's items and secondary a state
        // snapshot taken now, index-aligned with the entries kept in tertiary.
        kind = 2
        tertiary = entries
        primary = ArrayList<Any?>(entries.size)
        secondary = ArrayList<Any?>(entries.size)
        for (i in 0 until entries.size) {
            (primary as ArrayList<Any?>).add(ItemCursor((entries[i] as TrackEntry).source.items as List<*>))
            (secondary as ArrayList<Any?>).add((entries[i] as TrackEntry).state.snapshot())
        }
    }
