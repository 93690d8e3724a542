// Library copy (served: androidx.compose.runtime:runtime, androidx.compose.ui:ui, androidx.compose.ui:ui-graphics, com.squareup.retrofit2:retrofit, androidx.media3:media3-extractor, androidx.media3:media3-exoplayer; kotlin-reflect (not served)): members R8 merged into JsonStore; kept out of the build.

            9 -> {
                // notifyObservers reads primary as the scope map it prunes and secondary as the
                // map it removes keys from.
                primary = ScopeMap()
                secondary = ScopeMap()
            }

            /**
             * flushPending reads this 16-slot ObjectVector as its list of pending nodes.
             */
            13 -> primary = ObjectVector(arrayOfNulls<UiNode>(16))

            /**
             * parsePathData collects numbers into this 64-slot buffer, which doubles when it
             * fills.
             */
            19 -> secondary = FloatArray(64)

    /**
     * getString, buildStringLists, getQualifiedName and isLocalName read these two tables back
     * from primary and secondary.
     */
    constructor(strings: StringTable, names: QualifiedNameTable) {
        kind = 7
        primary = strings
        secondary = names
    }


    /**
     * matching may be null; areEqualConstructors then relies on the default check and the axioms
     * alone.
     */
    constructor(matching: HashMap<*, *>?, axioms: EqualityAxioms) {
        kind = 17
        primary = matching
        secondary = axioms
    }


    /**
     * secondary stays null until getAutofillManager first runs, which is the only place the
     * context is read.
     */
    constructor(context: Context?) {
        kind = 20
        primary = context
    }


    /**
     * searchForTimestamp peeks into the ParsableBytes in secondary and converts each timestamp
     * through the mapper; onSeekFinished empties the buffer.
     */
    constructor(mapper: TimestampMapper?) {
        kind = 27
        primary = mapper
        secondary = ParsableBytes()
    }


    /**
     * The memoized function wraps a LookupFunction that holds a reference to this object.
     */
    constructor(states: Map<*, *>) {
        kind = 11
        primary = states
        secondary = StorageManager("Java nullability annotation states").createMemoizedFunction(LookupFunction(this, 9))
    }


    /**
     * The callback goes to primary and the call to secondary, the order in which onFailure and
     * onResponse read them back.
     */
    constructor(call: ApiCall?, callback: ApiCallback?) {
        kind = 12
        secondary = call
        primary = callback
    }


    // Parses SVG path data into path nodes; the argument buffer lives in secondary.
    fun parsePathData(raw: String, out: ArrayList<Any>) {
        // end and i trim leading and trailing characters with code 32 or less, that is, spaces and
        // control characters.
        var end = raw.length
        var i = 0
        while (i < end && raw[i].code <= 32) i++
        while (end > i && raw[end - 1].code <= 32) end--
        var count = 0
        // Each pass finds one command letter, reads the numbers after it into the buffer in
        // secondary, and turns them into nodes in out.
        while (i < end) {
            var next: Int
            var command: Char
            // Skips forward to the next ASCII letter. OR-ing with 0x20 lowercases the character,
            // the product test holds only for a to z, and e is skipped because it appears inside
            // numbers as an exponent.
            while (true) {
                next = i + 1
                command = raw[i]
                val lower = command.code or 0x20
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break
                }
                // Reaching the end without a letter marks the pass with the NUL command, which
                // adds no node.
                if (next >= end) {
                    command = '\u0000'
                    break
                }
                i = next
            }
            if (command != '\u0000') {
                val lower = command.code or 0x20
                // z takes no numbers, so parsing is skipped and count keeps its old value, which
                // the close branch ignores.
                if (lower != 122) {
                    while (next < end && raw[next].code <= 32) next++
                    val isArc = lower == 97
                    // The count restarts for each command letter.
                    count = 0
                    var value: Float
                    // Reads numbers until one fails to parse or the text ends, skipping whitespace
                    // and commas between numbers.
                    do {
                        // arc flags are single characters
                        val packed = if (isArc && 3 <= count && count < 5) {
                            // For example, "a1 1 0 01 5 5" reads the flags 0 and 1 from "01"
                            // instead of the number 1. The one-character limit applies only while
                            // count is 3 or 4, that is, to the first seven numbers.
                            PathNumbers.nextFloat(next, Math.min(next + 1, end), raw)
                        } else {
                            PathNumbers.nextFloat(next, end, raw)
                        }
                        // nextFloat returns two values in one long: the index after the number in
                        // the upper 32 bits and the float's bits in the lower 32.
                        next = (packed ushr 32).toInt()
                        value = Float.fromBits((packed and 0xffffffffL).toInt())
                        // NaN means no number was read, so nothing is stored and the do-while
                        // ends.
                        if (!value.isNaN()) {
                            val args = secondary as FloatArray
                            val newCount = count + 1
                            args[count] = value
                            // When the buffer fills, it doubles: storing the 64th value grows it
                            // to 128, and secondary then holds the new copy.
                            if (newCount >= args.size) {
                                val grown = FloatArray(newCount * 2)
                                secondary = grown
                                System.arraycopy(args, 0, grown, 0, args.size)
                            }
                            count = newCount
                        }
                        while (next < end && (raw[next].code <= 32 || raw[next] == ',')) next++
                    } while (next < end && !value.isNaN())
                }
                // The buffer is read again because the loop above may have replaced it.
                val args = secondary as FloatArray
                // Each branch uses the numbers in groups of the command's size and drops a
                // trailing partial group, so C with 8 numbers makes one curve and ignores 2. Upper
                // case builds absolute nodes, lower case relative ones. Any other letter, such as
                // B, throws IllegalArgumentException.
                when (command) {
                    'A' -> for (j in 0..count - 7 step 7) {
                        // Any nonzero flag value counts as true.
                        out.add(ArcToNode(args[j], args[j + 1], args[j + 2], args[j + 3].compareTo(0.0f) != 0,
                            args[j + 4].compareTo(0.0f) != 0, args[j + 5], args[j + 6]))
                    }
                    'C' -> for (j in 0..count - 6 step 6) {
                        out.add(CurveToNode(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]))
                    }
                    'H' -> for (j in 0..count - 1) {
                        out.add(HorizontalToNode(args[j]))
                    }
                    'L' -> for (j in 0..count - 2 step 2) {
                        out.add(LineToNode(args[j], args[j + 1]))
                    }
                    'M' -> if (count - 2 >= 0) {
                        // Moveto uses only the first pair; every later pair becomes a line, so
                        // "M10 20 30 40" gives MoveTo(10, 20) and LineTo(30, 40). Fewer than 2
                        // numbers adds nothing.
                        out.add(MoveToNode(args[0], args[1]))
                        for (j in 2..count - 2 step 2) {
                            out.add(LineToNode(args[j], args[j + 1]))
                        }
                    }
                    'Q' -> for (j in 0..count - 4 step 4) {
                        out.add(QuadToNode(args[j], args[j + 1], args[j + 2], args[j + 3]))
                    }
                    'S' -> for (j in 0..count - 4 step 4) {
                        out.add(ReflectiveCurveToNode(args[j], args[j + 1], args[j + 2], args[j + 3]))
                    }
                    'T' -> for (j in 0..count - 2 step 2) {
                        out.add(ReflectiveQuadToNode(args[j], args[j + 1]))
                    }
                    'V' -> for (j in 0..count - 1) {
                        out.add(VerticalToNode(args[j]))
                    }
                    'Z', 'z' -> out.add(CloseNode)
                    'a' -> for (j in 0..count - 7 step 7) {
                        out.add(RelativeArcToNode(args[j], args[j + 1], args[j + 2], args[j + 3].compareTo(0.0f) != 0,
                            args[j + 4].compareTo(0.0f) != 0, args[j + 5], args[j + 6]))
                    }
                    'c' -> for (j in 0..count - 6 step 6) {
                        out.add(RelativeCurveToNode(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]))
                    }
                    'h' -> for (j in 0..count - 1) {
                        out.add(RelativeHorizontalToNode(args[j]))
                    }
                    'l' -> for (j in 0..count - 2 step 2) {
                        out.add(RelativeLineToNode(args[j], args[j + 1]))
                    }
                    'm' -> if (count - 2 >= 0) {
                        out.add(RelativeMoveToNode(args[0], args[1]))
                        for (j in 2..count - 2 step 2) {
                            out.add(RelativeLineToNode(args[j], args[j + 1]))
                        }
                    }
                    'q' -> for (j in 0..count - 4 step 4) {
                        out.add(RelativeQuadToNode(args[j], args[j + 1], args[j + 2], args[j + 3]))
                    }
                    's' -> for (j in 0..count - 4 step 4) {
                        out.add(RelativeReflectiveCurveToNode(args[j], args[j + 1], args[j + 2], args[j + 3]))
                    }
                    't' -> for (j in 0..count - 2 step 2) {
                        out.add(RelativeReflectiveQuadToNode(args[j], args[j + 1]))
                    }
                    'v' -> for (j in 0..count - 1) {
                        out.add(RelativeVerticalToNode(args[j]))
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
                // Scanning resumes where the numbers ended.
                i = next
            } else {
                // Reached only when no letter remained, so next is at or past end and the outer
                // loop stops.
                i = next
            }
        }
    }


    // Splits a qualified name into package parts, class parts and a local flag.
    fun buildStringLists(startIndex: Int): ValueTriple {
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var isLocal = false
        var i = startIndex
        // Walks from startIndex through the parentIndex links until -1, adding each short name at
        // the front so both lists run from outermost to innermost.
        while (i != -1) {
            val entry = (secondary as QualifiedNameTable).names[i] as QualifiedName
            val strings = primary as StringTable
            val shortName = strings.strings[entry.shortNameIndex] as String
            // Ordinal 0 adds a class part, 1 a package part, and 2 a class part that also sets the
            // local flag; any other ordinal adds nothing.
            when (entry.kind.ordinal) {
                0 -> classParts.addFirst(shortName)
                1 -> packageParts.addFirst(shortName)
                2 -> {
                    classParts.addFirst(shortName)
                    isLocal = true
                }
            }
            i = entry.parentIndex
        }
        return ValueTriple(packageParts, classParts, isLocal)
    }


    fun notifyObservers(key: TrackedKey) {
        val scopes = primary as ScopeMap
        // The key's removed value is either a set of scopes or a single scope.
        val removed = (secondary as ScopeMap).removeKey(key)
        // A key with no entry leaves both maps unchanged.
        if (removed != null) {
            if (removed is MutableValueSet) {
                val set = removed as ValueSet
                val elements = set.elements
                val size = set.size
                // Each scope is passed to ScopeMaps.removeValueIf on primary, with a KeyMatcher
                // for the key.
                for (i in 0 until size) {
                    val element = elements[i]!!
                    ScopeMaps.removeValueIf(scopes, element as TrackedScope, KeyMatcher(key, 11))
                }
            } else {
                ScopeMaps.removeValueIf(scopes, removed as TrackedScope, KeyMatcher(key, 11))
            }
        }
    }


    fun flushPending() {
        val pending = primary as ObjectVector
        val comparator = NodeComparators.DEPTH_ORDER
        val content = pending.content
        val size = pending.size
        // Sorts only the occupied slots, using the depth comparator.
        Arrays.sort(content, 0, size, comparator)
        val count = pending.size
        @Suppress("UNCHECKED_CAST")
        var nodes = secondary as Array<UiNode?>?
        if (nodes == null || nodes.size < count) {
            nodes = arrayOfNulls(Math.max(16, count))
        }
        // secondary is null during dispatch, so a nested flushPending allocates its own array
        // instead of writing into this one.
        secondary = null
        for (i in 0 until count) {
            nodes[i] = pending.content[i] as UiNode?
        }
        // The list is cleared before dispatch, so nodes queued during dispatch wait for the next
        // flush.
        pending.clear()
        // Walks the sorted copy from last to first. A node whose pendingDispatch was cleared by an
        // earlier node's recursion is skipped.
        for (i in count - 1 downTo 0) {
            val node = nodes[i]!!
            if (node.pendingDispatch) {
                dispatchPendingNodes(node)
            }
            // Slots are emptied so the kept array holds no node references between flushes.
            nodes[i] = null
        }
        secondary = nodes
    }


    fun getAutofillManager(): AutofillManager {
        // The manager is looked up once from the context in primary and cached in secondary. If
        // the system returns null, error throws IllegalStateException.
        val cached = secondary as AutofillManager?
        if (cached == null) {
            val manager = (primary as Context).getSystemService(AutofillManager::class.java)
            if (manager != null) {
                secondary = manager
                return manager
            }
            error("Could not locate AutofillManager from context")
        }
        return cached
    }

    fun notifyVisibilityChanged(view: View, id: Int, isVisible: Boolean) {
        getAutofillManager().notifyViewVisibilityChanged(view, id, isVisible)
    }


    override fun getString(i: Int): String {
        val s = (primary as StringTable).strings[i] as String
        return s
    }

    override fun getQualifiedName(index: Int): String {
        val parts = buildStringLists(index)
        @Suppress("UNCHECKED_CAST")
        val packageParts = parts.first as List<String>
        @Suppress("UNCHECKED_CAST")
        val className = (parts.second as List<String>).joinToString(".")
        // Package parts [kotlin, collections] and class parts [Map, Entry] give
        // "kotlin/collections/Map.Entry"; with no package parts, the result is just "Map.Entry".
        if (packageParts.isEmpty()) {
            return className
        }
        return packageParts.joinToString("/") + "/" + className
    }

    /**
     * Runs the whole parent walk again just to read the local flag.
     */
    override fun isLocalName(index: Int): Boolean = buildStringLists(index).third as Boolean


    override fun onFailure(call: HttpCall, e: IOException) {
        // An exception thrown by the callback is caught: Throwables.throwIfFatal may rethrow it;
        // otherwise it is printed and goes no further.
        try {
            (primary as ApiCallback).onFailure(secondary as ApiCall, e)
        } catch (t: Throwable) {
            Throwables.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: HttpCall, response: RawResponse) {
        val callback = primary as ApiCallback
        val apiCall = secondary as ApiCall
        val parsed: ApiResponse
        // A parse failure goes to callback.onFailure and onResponse is not called; an exception
        // from that onFailure call is handled as in onFailure above.
        try {
            parsed = apiCall.parse(response)
        } catch (e: Throwable) {
            Throwables.throwIfFatal(e)
            try {
                callback.onFailure(apiCall, e)
            } catch (e1: Throwable) {
                Throwables.throwIfFatal(e1)
                e1.printStackTrace()
            }
            return
        }
        // Exceptions from the callback's onResponse are caught the same way.
        try {
            callback.onResponse(apiCall, parsed)
        } catch (e: Throwable) {
            Throwables.throwIfFatal(e)
            e.printStackTrace()
        }
    }


    override fun searchForTimestamp(input: SeekInput, targetTimestamp: Long): TimestampSearchOutcome {
        val startPosition = input.position
        // Peeks at most 20000 bytes from the current position without consuming input, fewer if
        // the input ends sooner.
        val bytesToSearch = Math.min(20000L, input.length - startPosition).toInt()
        val buffer = secondary as ParsableBytes
        buffer.reset(bytesToSearch)
        input.peek(0, buffer.data, bytesToSearch)
        // These track the latest pack whose timestamp did not pass the target; TIME_UNSET in
        // lastScrTimeUs means none has been seen yet.
        var lastPackEnd = -1
        var lastScrPosition = -1
        var lastScrTimeUs = TIME_UNSET
        // Testing a start code needs four bytes; at any non-matching position the scan advances
        // one byte.
        while (buffer.bytesLeft() >= 4) {
            // 0x1BA: pack start code
            if (PsBytes.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scr = PsReader.readTimestamp(buffer)
            // A pack whose timestamp cannot be read is still skipped below but records nothing.
            if (scr != TIME_UNSET) {
                val scrTimeUs = (primary as TimestampMapper).adjust(scr)
                // If the very first timestamp already passes the target, the result is -1 with
                // that timestamp at the start position; a later one passing it gives 0 at the
                // previous stored pack's offset.
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUs == TIME_UNSET) {
                        return TimestampSearchOutcome(-1, scrTimeUs, startPosition)
                    }
                    return TimestampSearchOutcome(0, TIME_UNSET, startPosition + lastScrPosition)
                }
                lastScrTimeUs = scrTimeUs
                // This is the buffer position just after the timestamp was read, relative to
                // startPosition.
                lastScrPosition = buffer.position
                // With target 500000, a stored 450000 returns 0 at its own offset at once. A
                // stored 300000 lets the scan go on, and a following 550000 then returns 0 at the
                // 300000 pack's offset.
                if (100000L + lastScrTimeUs > targetTimestamp) {
                    return TimestampSearchOutcome(0, TIME_UNSET, startPosition + lastScrPosition)
                }
            }
            val limit = buffer.limit()
            // Skips the rest of the pack. Any length that runs past the peeked bytes moves the
            // buffer to its limit, which ends the outer loop.
            run skip@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                    return@skip
                }
                // Skips nine bytes, then reads one byte whose low three bits give the count of
                // stuffing bytes to skip.
                buffer.skipBytes(9)
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit)
                    return@skip
                }
                buffer.skipBytes(stuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(limit)
                    return@skip
                }
                // 0x1BB: system header start code
                if (PsBytes.peekInt(buffer.position, buffer.data) == 443) {
                    // A system header is skipped using its two-byte length.
                    buffer.skipBytes(4)
                    val headerLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < headerLength) {
                        buffer.setPosition(limit)
                        return@skip
                    }
                    buffer.skipBytes(headerLength)
                }
                // Skips packets by their two-byte lengths until a pack start, the code 441, or
                // four bytes that do not begin with 00 00 01.
                while (buffer.bytesLeft() >= 4) {
                    val startCode = PsBytes.peekInt(buffer.position, buffer.data)
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(limit)
                        break
                    }
                    val packetLength = buffer.readUnsignedShort()
                    // A packet length that runs past the peeked data is clamped to the limit.
                    buffer.setPosition(Math.min(buffer.limit(), buffer.position + packetLength))
                }
            }
            // The offset after this pack's packets, reported when the scan ends without passing
            // the target.
            lastPackEnd = buffer.position
        }
        // Every timestamp read stayed more than 100000 before the target, so the result is -2 with
        // the last timestamp and the end of the last pack scanned.
        if (lastScrTimeUs != TIME_UNSET) {
            return TimestampSearchOutcome(-2, lastScrTimeUs, startPosition + lastPackEnd)
        }
        // No readable timestamp was found in the peeked range.
        return TimestampSearchOutcome.NO_TIMESTAMP
    }

    override fun onSeekFinished() {
        val buffer = secondary as ParsableBytes
        val empty = ByteArray(0)
        // Replacing the data with an empty array means the peeked bytes are not kept after the
        // seek.
        buffer.reset(empty)
    }


    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? = TypeSystemDefaults.lowerType(type)

    /**
     * Performs no check, whatever the arguments.
     */
    override fun checkConstructorOf(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> = TypeSystemDefaults.supertypes(constructor)

    override fun combine(first: SimpleTypeMarker, second: SimpleTypeMarker): UnwrappedType =
        TypeSystemDefaults.combine(this, first, second)

    override fun isFinalClass(constructor: TypeConstructorMarker): Boolean = TypeSystemDefaults.isFinalClass(constructor)

    override fun normalize(type: TypeMarker): TypeMarker = TypeSystemDefaults.normalize(this, type)

    override fun lowerBound(type: FlexibleType): SimpleType = TypeSystemDefaults.lowerBound(type)

    override fun asNotNullType(type: SimpleTypeMarker): NotNullType? = TypeSystemDefaults.asNotNullType(type)

    override fun relatedTypes(type: SimpleTypeMarker): Collection<*> = TypeSystemDefaults.relatedTypes(this, type)

    override fun isStubType(type: SimpleTypeMarker): Boolean = TypeSystemDefaults.isStubType(type)

    override fun projectionKind(type: CapturedTypeMarker): Int = TypeSystemDefaults.projectionKind(type)

    override fun original(type: NotNullType): SimpleType = type.original

    /**
     * True when the type is simple and asNotNullType accepts it; a type that is not simple gives
     * false.
     */
    override fun isNotNullType(type: TypeMarker): Boolean =
        TypeSystemDefaults.asSimpleType(type)?.let { TypeSystemDefaults.asNotNullType(it) } != null

    override fun verifySimple(type: SimpleTypeMarker) {
        TypeSystemDefaults.verifySimple(type)
    }

    override fun checkPolicy(type: SimpleTypeMarker): TypeCheckPolicy = TypeSystemDefaults.checkPolicy(this, type)

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType =
        TypeSystemDefaults.withNullability(type, nullable)

    override fun argumentVariance(argument: TypeArgumentMarker): Int = TypeSystemDefaults.argumentVariance(argument)

    override fun isClassType(type: SimpleTypeMarker): Boolean =
        TypeSystemDefaults.isClassConstructor(TypeSystemDefaults.typeConstructor(type))

    override fun unwrap(type: TypeMarker): UnwrappedType = TypeSystemDefaults.unwrap(type)

    override fun asPlainType(type: SimpleTypeMarker): SimpleType = TypeSystemDefaults.asPlainType(type)

    override fun argumentType(argument: TypeArgumentMarker): UnwrappedType = TypeSystemDefaults.argumentType(argument)

    override fun parametersCount(constructor: TypeConstructorMarker): Int = TypeSystemDefaults.parametersCount(constructor)

    override fun dependsOn(parameter: TypeParameterMarker, constructor: TypeConstructorMarker): Boolean =
        TypeSystemDefaults.dependsOn(parameter, constructor)

    /**
     * A flexible type gives its upper bound; otherwise the type must be simple, or the !! throws
     * NullPointerException.
     */
    override fun upperBoundIfFlexible(type: TypeMarker): SimpleType =
        TypeSystemDefaults.asFlexibleType(type)?.let { TypeSystemDefaults.upperBound(it) }
            ?: TypeSystemDefaults.asSimpleType(type)!!

    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructor = TypeSystemDefaults.typeConstructor(type)

    override fun isCaptured(type: SimpleTypeMarker): Boolean =
        TypeSystemDefaults.asSimpleType(type)?.let { TypeSystemDefaults.asCapturedType(this, it) } != null

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? = TypeSystemDefaults.asCapturedType(this, type)

    /**
     * Nothing's constructor counts only when the type is not nullable.
     */
    override fun isNothing(type: SimpleTypeMarker): Boolean =
        TypeSystemDefaults.isNothingConstructor(typeConstructorOf(type)) && !TypeSystemDefaults.isNullableType(type)

    override fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType {
        // An empty list throws IllegalStateException; a single type is returned unchanged.
        when (types.size) {
            0 -> error("Expected some types")
            1 -> return types.single()
        }
        var hasError = false
        var hasFlexible = false
        // Takes each type's lower bound (a simple type is its own) while noting error and flexible
        // types; any other kind of type throws NoWhenBranchMatchedException.
        val lowerBounds = types.map { type ->
            hasError = hasError || TypeChecks.isErrorType(type)
            when (type) {
                is SimpleType -> type
                is FlexibleType -> {
                    hasFlexible = true
                    type.lowerBound
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // One error type makes the result an error type that names the whole list.
        if (hasError) {
            return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
        }
        // Without flexible types, the lower bounds are the types themselves.
        if (!hasFlexible) {
            return TypeIntersector.intersect(lowerBounds)
        }
        // With at least one flexible type, the result is flexible: its lower bound is the
        // intersection of the lower bounds, and its upper bound is the intersection of the upper
        // bounds, with simple types kept as they are.
        val upperBounds = types.map { TypeHelpers.upperIfFlexible(it) }
        return FlexibleTypeFactory.create(TypeIntersector.intersect(lowerBounds), TypeIntersector.intersect(upperBounds))
    }

    override fun asTypeArgument(type: TypeMarker): TypeArgument = TypeSystemDefaults.asTypeArgument(type)

    override fun argumentsCount(type: TypeMarker): Int = TypeSystemDefaults.argumentsCount(type)

    override fun isCapturedTypeInstance(type: CapturedTypeMarker): Boolean = type is CapturedType

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker =
        TypeSystemDefaults.getParameter(constructor, index)

    override fun areEqualConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean {
        // Both arguments must be TypeConstructor; otherwise require throws
        // IllegalArgumentException.
        require(first is TypeConstructor)
        require(second is TypeConstructor)
        if (TypeSystemDefaults.areEqualConstructors(first, second)) {
            return true
        }
        @Suppress("UNCHECKED_CAST")
        val matching = primary as Map<TypeConstructor, TypeConstructor>?
        if ((secondary as EqualityAxioms).areEqual(first, second)) {
            return true
        }
        // The map counts in either direction: with matching {A to B}, both (A, B) and (B, A) are
        // equal.
        if (matching != null) {
            val firstMatch = matching[first]
            val secondMatch = matching[second]
            if (firstMatch != null && firstMatch == second || secondMatch != null && secondMatch == first) {
                return true
            }
        }
        return false
    }

    /**
     * A simple type reports its argument count and a TypeArgumentList its size; anything else
     * throws IllegalStateException naming the value and its class.
     */
    override fun argumentListSize(list: TypeArgumentListMarker): Int {
        if (list is SimpleTypeMarker) {
            return TypeSystemDefaults.argumentsCount(list)
        }
        if (list is TypeArgumentList) {
            return list.size
        }
        error("unknown type argument list type: $list, ${list::class}")
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = TypeSystemDefaults.asArgumentList(type)

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean =
        TypeSystemDefaults.identicalArguments(first, second)

    override fun isSpecialType(type: TypeMarker): Boolean = type is SpecialType

    override fun checkFlexible(type: TypeMarker) {
        TypeSystemDefaults.asFlexibleType(type)
    }

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean = TypeSystemDefaults.isMarkedNullable(type)

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean = TypeSystemDefaults.isIntersection(constructor)

    /**
     * An index that is negative or past the count gives null instead of throwing.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeArgumentMarker? {
        if (index >= 0 && index < TypeSystemDefaults.argumentsCount(type)) {
            return TypeSystemDefaults.getArgument(type, index)
        }
        return null
    }

    override fun verifyShape(type: SimpleTypeMarker) {
        TypeSystemDefaults.verifyShape(type)
    }

    override fun isStar(argument: TypeArgumentMarker): Boolean = TypeSystemDefaults.isStar(argument)

    override fun captureStatus(type: CapturedTypeMarker): CaptureKind = TypeSystemDefaults.captureStatus(type)

    override fun asFlexibleType(type: TypeMarker): FlexibleType? = TypeSystemDefaults.asFlexibleType(type)

    override fun parameterVariance(parameter: TypeParameterMarker): Int = TypeSystemDefaults.parameterVariance(parameter)

    /**
     * Uses the type itself when it is simple, otherwise its flexible lower bound.
     */
    override fun typeConstructorOf(type: TypeMarker): TypeConstructor =
        TypeSystemDefaults.typeConstructor(TypeSystemDefaults.asSimpleType(type) ?: lowerBoundIfFlexible(type))

    override fun isAnyType(type: SimpleTypeMarker): Boolean =
        TypeSystemDefaults.isAnyConstructor(TypeSystemDefaults.typeConstructor(type))

    override fun isClassConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeSystemDefaults.isClassConstructor(constructor)

    override fun asSimpleType(type: TypeMarker): SimpleType? = TypeSystemDefaults.asSimpleType(type)

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean = TypeSystemDefaults.isDenotable(constructor)

    override fun projection(constructor: CapturedTypeConstructorMarker): TypeArgumentMarker =
        TypeSystemDefaults.projection(constructor)

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = TypeSystemDefaults.isProjectionNotNull(type)

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeSystemDefaults.isAnyConstructor(constructor)

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeSystemDefaults.isNothingConstructor(constructor)

    /**
     * True when the bounds disagree on nullability; a simple type serves as both of its own
     * bounds, so it gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean =
        TypeSystemDefaults.isMarkedNullable(lowerBoundIfFlexible(type)) !=
            TypeSystemDefaults.isMarkedNullable(upperBoundIfFlexible(type))

    /**
     * Dispatches the same way as argumentListSize, indexing into the list.
     */
    override fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeArgumentMarker {
        if (list is SimpleTypeMarker) {
            return TypeSystemDefaults.getArgument(list, index)
        }
        if (list is TypeArgumentList) {
            return list[index] as TypeArgumentMarker
        }
        error("unknown type argument list type: $list, ${list::class}")
    }

    override fun isLiteralConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeSystemDefaults.isLiteralConstructor(constructor)

    /**
     * A not-null wrapper yields the type in its original field; any other type is returned as
     * given.
     */
    override fun originalIfNotNull(type: SimpleTypeMarker): SimpleTypeMarker =
        TypeSystemDefaults.asNotNullType(type)?.original ?: type

    override fun upperBound(type: FlexibleType): SimpleType = TypeSystemDefaults.upperBound(type)

    override fun getArgument(type: TypeMarker, index: Int): TypeArgumentMarker = TypeSystemDefaults.getArgument(type, index)

    override fun lowerBoundIfFlexible(type: TypeMarker): SimpleType =
        TypeSystemDefaults.asFlexibleType(type)?.let { TypeSystemDefaults.lowerBound(it) }
            ?: TypeSystemDefaults.asSimpleType(type)!!


    companion object {
        /**
         * The no-timestamp sentinel that searchForTimestamp compares both its state and the
         * mapper's results against.
         */
        private const val TIME_UNSET = -9223372036854775807L

        // Notifies position-aware modifier nodes of a settled node, then recurses into its children.
        @JvmStatic
        fun dispatchPendingNodes(node: UiNode) {
            // A node at depth 0 is neither notified nor walked into, and its pendingDispatch flag
            // stays set.
            if (node.depth > 0) {
                // Only an idle, placed node that is not skipped and has no pending measure or
                // layout notifies its modifiers; the flag is cleared and children are visited
                // either way.
                if (node.layoutDelegate.layoutState == NodeLayoutState.Idle && !node.hasPendingMeasure() &&
                    !node.hasPendingLayout() && !node.isSkipped && node.isPlaced()
                ) {
                    val head = node.nodes.head
                    // The head's aggregate mask shows whether any node in the chain has bit 0x100;
                    // without it, the chain is not walked.
                    if ((head.aggregateKindSet and 0x100) != 0) {
                        var current: ModifierNode? = head
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var item: ModifierNode? = current
                                var stack: ObjectVector? = null
                                while (item != null) {
                                    // requireCoordinator gets 256, the same bit as the 0x100 mask.
                                    if (item is PositionAwareNode) {
                                        item.onPositioned(NodeUtils.requireCoordinator(item, 256))
                                    } else if ((item.kindSet and 0x100) != 0 && item is DelegatingModifierNode) {
                                        // The delegates of a delegating node are searched for the
                                        // bit. A single match replaces item and is examined next;
                                        // from the second match on, the first match and every
                                        // later one go onto a stack.
                                        var delegate = item.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    item = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (item != null) {
                                                        stack.add(item)
                                                        item = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // With exactly one match, the loop continues on it;
                                        // otherwise item becomes NodeUtils.pop(stack), and the
                                        // loop ends once that yields null.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    item = NodeUtils.pop(stack)
                                }
                            }
                            // Stops once no node from here to the tail has the bit.
                            if ((current.aggregateKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // The flag is cleared before recursing, so a flushPending pass that reaches this
                // node later skips it.
                node.pendingDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                // Each child is dispatched in turn, depth first.
                for (i in 0 until size) {
                    dispatchPendingNodes(content[i] as UiNode)
                }
            }
        }
    }

    // Kind 0: a media3 DownloadHelper (ConfigHolder) over a media item's config, with its registry.
    constructor(config: Config?) {
        // config may be null and is handed to ConfigHolder as it is.
        kind = 0
        val holder = ConfigHolder(config)
        secondary = Registry(2)
        primary = holder
    }
