// Library copy (served: org.jetbrains.kotlinx:kotlinx-coroutines-core, com.squareup.okhttp3:okhttp, androidx.compose.ui:ui, androidx.compose.foundation:foundation, org.jetbrains.kotlinx:kotlinx-serialization-json, androidx.media:media, com.google.guava:guava; not served: kotlin-reflect, protobuf-lite, a newer androidx.compose.ui): members R8 merged into PlayerLifecycleHelper; kept out of the build.
package unnamed

    /**
     * Set to true after the first reflective lookup below API 28, even when nothing is found, so
     * later calls reuse the cached handles instead of searching again.
     */
    var barrierMethodsResolved = false

    /**
     * Used by setReorderBarrier when reorder is true; stays null if the lookup fails, which makes
     * that branch do nothing.
     */
    var insertReorderBarrierMethod: Method? = null

    var insertInorderBarrierMethod: Method? = null

    /**
     * Hands the exception to every handler from ServiceRegistry.handlers in turn. A handler that
     * throws does not stop the loop: its failure goes to the current thread's uncaught-exception
     * handler and the next handler still runs. After the loop, the exception itself also goes to
     * that handler.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        for (handler in ServiceRegistry.handlers as List<CoroutineErrorHandler>) {
            try {
                handler.handleException(context, exception)
            } catch (inner: Throwable) {
                // If the handler rethrew the same exception, it is reported as is; otherwise a
                // RuntimeException wraps the handler's failure and carries the original as
                // suppressed, so both traces are reported.
                val combined = if (exception === inner) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", inner).also {
                        ThrowableUtil.addSuppressedSafe(it, exception)
                    }
                }
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, combined)
            }
        }
        // Attaches a ServiceHandler built from the context as a suppressed entry; any failure here
        // is swallowed so the final report below still happens.
        try {
            ThrowableUtil.addSuppressedSafe(exception, ServiceHandler(context))
        } catch (t: Throwable) {
            // ignore
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }

    /**
     * Codes 7 and 9 name "nodes" and "predicate" of ifAny in the error. The walk covers the whole
     * graph from all nodes, and the visitor's result is returned cast to Boolean?; the one-element
     * BooleanArray is a mutable slot handed to that visitor.
     */
    fun ifAnyNode(
        nodes: List<Any?>?,
        neighbors: ZeroVisitor,
        predicate: Function1<Any?, Boolean>?,
    ): Boolean? {
        if (nodes == null) throwArgumentNotNull(7)
        if (predicate == null) throwArgumentNotNull(9)
        return traverseAll(nodes, neighbors, AnyVisitorFunction(predicate, BooleanArray(1))) as Boolean?
    }

    /**
     * The type is unwrapped first. It counts when the classifier is a SpecialType or a
     * DelegatingType whose direct delegate is one; longer delegation chains are not followed.
     */
    fun isSpecialDescriptor(type: ContentType): Boolean {
        val classifier = type.unwrap()
        if (classifier is SpecialType) return true
        return classifier is DelegatingType && classifier.delegate() is SpecialType
    }

    /**
     * Subtracts the padding from the remaining length; when bit 8 of the second argument is set,
     * one more is subtracted first for the byte that holds the padding length. Example: 10, 8, 3
     * gives 9 - 3 = 6; 10, 0, 3 gives 7.
     */
    fun computePaddingLength(trailingField: Int, wireType: Int, paddingLength: Int): Int {
        val totalPadding = if ((wireType and 8) != 0) trailingField - 1 else trailingField
        if (paddingLength <= totalPadding) {
            return totalPadding - paddingLength
        }
        // Padding longer than what remains goes to failProtocol with both numbers; 0 is returned
        // only if that call returns.
        ComposeLayoutKey.failProtocol(ToStringAppender.formatMessage(paddingLength, totalPadding, "PROTOCOL_ERROR padding ", " > remaining length "))
        return 0
    }

    /**
     * Reads a varint length at offset, checks that it fits before end, and merges that slice into
     * message through the codec. Returns the position just past the slice and leaves message in
     * parserResult.objectValue.
     */
    @Throws(InvalidProtocolException::class)
    fun parseLengthDelimited(
        message: Any,
        bufferCodec: BufferCodec,
        bytes: ByteArray,
        offset: Int,
        end: Int,
        parserResult: ParserResult
    ): Int {
        var pos = offset + 1
        // A non-negative first byte is a complete one-byte varint; a negative one has its
        // continuation bit set, so the slow path reads on from pos. Example: byte 5 gives the
        // slice offset+1 to offset+6.
        var length = bytes[offset].toInt()
        if (length < 0) {
            pos = readVarint32Slow(length, bytes, pos, parserResult)
            length = parserResult.intValue
        }
        if (length < 0 || length > end - pos) {
            throw InvalidProtocolException.truncated()
        }
        val resultPos = pos + length
        bufferCodec.mergeFrom(message, bytes, pos, resultPos, parserResult)
        parserResult.objectValue = message
        return resultPos
    }

    /**
     * The AlternateTextItem starts at the current text length and is added to both annotation
     * lists before the replacement character is appended and pop() is called, so the placeholder
     * is the first character at the annotation's start.
     */
    fun addAlternateText(builder: TextBuilder, alternateText: String) {
        val placeholder = "\ufffd"
        if (placeholder.isEmpty()) {
            ArgumentChecks.fail("alternateText can't be an empty string.")
        }
        val spanInfo = AlternateTextItem(LhsAnnotation(alternateText), builder.text.length, 0, 4)
        builder.annotations.add(spanInfo)
        builder.openAnnotations.add(spanInfo)
        builder.annotations.size
        builder.append(placeholder)
        builder.pop()
    }

    /**
     * Characters below '~' are looked up in CharTokenTable.classes by their code; '~' and every
     * higher character give 0.
     */
    fun charToByteCode(c: Char): Byte {
        if (c < '~') {
            return CharTokenTable.classes[c.code]
        }
        return 0
    }

    /**
     * Adds each classifier contributed by memberDescriptor whose direct supertypes include
     * currentClass's default type. When checkOverrides is set, it recurses into every found
     * class's inner scope, matched or not, so nested classes are collected as well. The
     * LinkedHashSet drops duplicates and keeps discovery order.
     */
    fun collectAccessibleMembers(
        currentClass: Context2,
        result: LinkedHashSet<Any>,
        memberDescriptor: MemberDescriptor,
        checkOverrides: Boolean
    ) {
        for (item in ComposeUtils2.getContributedDescriptors(memberDescriptor, DescriptorKinds.classifiers, 2) as Collection<*>) {
            if (item is Context2) {
                val ctx = item
                val matchedClass: Context2?
                if (ctx.needsResolution()) {
                    val resolved = memberDescriptor.getContributedClassifier(ctx.getName(), 13)
                    matchedClass = when (resolved) {
                        is Context2 -> resolved
                        is MemberHolder -> resolved.classDescriptor()
                        else -> null
                    }
                } else {
                    matchedClass = ctx
                }
                if (matchedClass == null) continue

                TypeChecks.marker
                val superTypesMatch = (matchedClass.typeConstructor().supertypes() as Collection<ContentType>)
                    .any { superType -> TypeChecks.isSameDescriptor(superType, currentClass.defaultType()) }
                if (superTypesMatch) {
                    result.add(matchedClass)
                }
                if (checkOverrides) {
                    val memberScope = matchedClass.innerScope()
                    collectAccessibleMembers(currentClass, result, memberScope, checkOverrides)
                }
            }
        }
    }

    /**
     * Reads a varint length, then copies that many bytes into a Chunk. A negative length, or one
     * running past the array's end, throws. Zero gives Chunk.empty and leaves the position just
     * after the length.
     */
    @Throws(InvalidProtocolException::class)
    fun readBytesField(bytes: ByteArray, pos: Int, parserResult: ParserResult): Int {
        var currentPos = readVarint32(bytes, pos, parserResult)
        val length = parserResult.intValue
        if (length < 0) {
            throw InvalidProtocolException.negativeSize()
        }
        if (length > bytes.size - currentPos) {
            throw InvalidProtocolException.truncated()
        }
        if (length == 0) {
            parserResult.objectValue = Chunk.empty
        } else {
            parserResult.objectValue = Chunk.copyOf(currentPos, bytes, length)
            currentPos += length
        }
        return currentPos
    }

    /**
     * Little-endian: the byte at startIndex is the lowest. Masking each byte with 255 stops its
     * sign spreading upward. Example: 01 02 00 00 gives 0x0201 = 513.
     */
    fun readFixed32(startIndex: Int, sourceBytes: ByteArray): Int {
        return (sourceBytes[startIndex].toInt() and 255) or
               ((sourceBytes[startIndex + 1].toInt() and 255) shl 8) or
               ((sourceBytes[startIndex + 2].toInt() and 255) shl 16) or
               ((sourceBytes[startIndex + 3].toInt() and 255) shl 24)
    }

    /**
     * Same layout over eight bytes; each byte is widened to Long before shifting, so shifts of 32
     * and more keep their bits.
     */
    fun readFixed64(startIndex: Int, sourceBytes: ByteArray): Long {
        return (sourceBytes[startIndex].toLong() and 255L) or
               ((sourceBytes[startIndex + 1].toLong() and 255L) shl 8) or
               ((sourceBytes[startIndex + 2].toLong() and 255L) shl 16) or
               ((sourceBytes[startIndex + 3].toLong() and 255L) shl 24) or
               ((sourceBytes[startIndex + 4].toLong() and 255L) shl 32) or
               ((sourceBytes[startIndex + 5].toLong() and 255L) shl 40) or
               ((sourceBytes[startIndex + 6].toLong() and 255L) shl 48) or
               ((sourceBytes[startIndex + 7].toLong() and 255L) shl 56)
    }

    /**
     * offset points just after the first occurrence's tag. Parses that message, then keeps parsing
     * while the next varint equals tag; each message is made immutable before it is added to
     * output.
     */
    @Throws(InvalidProtocolException::class)
    fun parseRepeatedMessage(
        codec: BufferCodec,
        tag: Int,
        bytes: ByteArray,
        offset: Int,
        limit: Int,
        output: ProtoList,
        result: ParserResult
    ): Int {
        val newMsg = codec.newInstance()
        var currentPos = parseLengthDelimited(newMsg, codec, bytes, offset, limit, result)
        codec.makeImmutable(newMsg)
        result.objectValue = newMsg
        output.add(newMsg)
        while (currentPos < limit) {
            val nextPos = readVarint32(bytes, currentPos, result)
            // On another tag the loop stops at currentPos, before that tag, so the caller reads it
            // again.
            if (tag != result.intValue) {
                break
            }
            val anotherMsg = codec.newInstance()
            currentPos = parseLengthDelimited(anotherMsg, codec, bytes, nextPos, limit, result)
            codec.makeImmutable(anotherMsg)
            result.objectValue = anotherMsg
            output.add(anotherMsg)
        }
        return currentPos
    }

    /**
     * A zero length gives an empty string and consumes only the length; otherwise the bytes are
     * decoded with ProtoCharsets.charset, and the String constructor throws if the range passes
     * the array's end.
     */
    @Throws(InvalidProtocolException::class)
    fun readStringField(bytes: ByteArray, pos: Int, parserResult: ParserResult): Int {
        val currentPos = readVarint32(bytes, pos, parserResult)
        val len = parserResult.intValue
        if (len < 0) {
            throw InvalidProtocolException.negativeSize()
        }
        if (len == 0) {
            parserResult.objectValue = ""
            return currentPos
        }
        parserResult.objectValue = String(bytes, currentPos, len, ProtoCharsets.charset)
        return currentPos + len
    }

    /**
     * Same framing as readStringField, but decoding goes through Utf8Codec.processor.
     */
    @Throws(InvalidProtocolException::class)
    fun readStringUtf8Field(bytes: ByteArray, pos: Int, parserResult: ParserResult): Int {
        val currentPos = readVarint32(bytes, pos, parserResult)
        val len = parserResult.intValue
        if (len < 0) {
            throw InvalidProtocolException.negativeSize()
        }
        if (len == 0) {
            parserResult.objectValue = ""
            return currentPos
        }
        parserResult.objectValue = Utf8Codec.processor.decode(currentPos, bytes, len)
        return currentPos + len
    }

    /**
     * Consumes one field whose tag was already read, stores it in unknownFields under that tag,
     * and returns the position after it. The low three tag bits give the wire type and the rest
     * the field number; field number 0 is rejected.
     */
    @Throws(InvalidProtocolException::class)
    fun skipField(
        tag: Int,
        bytes: ByteArray,
        pos: Int,
        limit: Int,
        unknownFields: UnknownFields,
        result: ParserResult
    ): Int {
        if (tag ushr 3 == 0) {
            throw InvalidProtocolException.invalidTag()
        }
        // Wire types 4, 6 and 7 fall to the else branch and are rejected, so a stray end-group tag
        // is invalid here.
        return when (tag and 7) {
            0 -> {
                val newPos = readVarint64(bytes, pos, result)
                unknownFields.storeField(tag, result.longValue)
                newPos
            }
            1 -> {
                unknownFields.storeField(tag, readFixed64(pos, bytes))
                pos + 8
            }
            2 -> {
                var currentPos = readVarint32(bytes, pos, result)
                val len = result.intValue
                if (len < 0) {
                    throw InvalidProtocolException.negativeSize()
                }
                if (len > bytes.size - currentPos) {
                    throw InvalidProtocolException.truncated()
                }
                if (len == 0) {
                    unknownFields.storeField(tag, Chunk.empty)
                } else {
                    unknownFields.storeField(tag, Chunk.copyOf(currentPos, bytes, len))
                    currentPos += len
                }
                currentPos
            }
            // Nested fields are skipped recursively into their own set until the matching end tag,
            // which has the same field number and wire type 4. Example: tag 11 (field 1, type 3)
            // ends at tag 12. Reaching limit without it throws malformedGroup.
            3 -> {
                val nestedSet = UnknownFields.create()
                val endTag = (tag and 7.inv()) or 4
                var currentPos = pos
                var fieldTag = 0
                while (currentPos < limit) {
                    currentPos = readVarint32(bytes, currentPos, result)
                    fieldTag = result.intValue
                    if (fieldTag == endTag) {
                        break
                    }
                    currentPos = skipField(fieldTag, bytes, currentPos, limit, nestedSet, result)
                }
                if (currentPos > limit || fieldTag != endTag) {
                    throw InvalidProtocolException.malformedGroup()
                }
                unknownFields.storeField(tag, nestedSet)
                currentPos
            }
            5 -> {
                unknownFields.storeField(tag, readFixed32(pos, bytes))
                pos + 4
            }
            else -> throw InvalidProtocolException.invalidTag()
        }
    }

    /**
     * firstByte was already read and has its continuation bit set; offset points at the second
     * byte. Each further byte adds seven bits, and a byte with its top bit clear ends the value.
     * Example: AC 02 gives 44 | (2 shl 7) = 300 and returns offset + 1.
     */
    fun readVarint32Slow(firstByte: Int, buf: ByteArray, offset: Int, result: ParserResult): Int {
        var pos = offset
        var b = buf[pos++].toInt()
        var res = firstByte and 127
        if (b >= 0) {
            return pos.also { result.intValue = res or (b shl 7) }
        }
        res = res or ((b and 127) shl 7)

        b = buf[pos++].toInt()
        if (b >= 0) {
            return pos.also { result.intValue = res or (b shl 14) }
        }
        res = res or ((b and 127) shl 14)

        b = buf[pos++].toInt()
        if (b >= 0) {
            return pos.also { result.intValue = res or (b shl 21) }
        }
        res = res or ((b and 127) shl 21)

        b = buf[pos++].toInt()
        // The fifth byte is shifted by 28 without masking, and bits past 32 fall off. If it still
        // has a continuation bit, the rest of a longer encoding is skipped so the position lands
        // after the whole varint.
        res = res or (b shl 28)

        if (b < 0) {
            while (buf[pos++] < 0) {
                // skip high bytes
            }
        }
        result.intValue = res
        return pos
    }

    /**
     * Values 0 to 127 take one byte; anything else goes to the slow path with the second byte's
     * position.
     */
    fun readVarint32(buf: ByteArray, pos: Int, result: ParserResult): Int {
        val firstByte = buf[pos].toInt()
        return if (firstByte >= 0) {
            result.intValue = firstByte
            pos + 1
        } else {
            readVarint32Slow(firstByte, buf, pos + 1, result)
        }
    }

    /**
     * pos points at the first value after its tag. Each value is read as a varint and appended,
     * and reading goes on while the following tag equals tag; on any other tag the returned
     * position is before it. output must be a PackedIntList or the cast throws.
     */
    fun readPackedInt32(
        tag: Int,
        bytes: ByteArray,
        pos: Int,
        limit: Int,
        output: ProtoList,
        result: ParserResult
    ): Int {
        val intList = output as PackedIntList
        var offset = readVarint32(bytes, pos, result)
        intList.addInt(result.intValue)

        while (offset < limit) {
            val nextOffset = readVarint32(bytes, offset, result)
            if (tag != result.intValue) {
                break
            }
            offset = readVarint32(bytes, nextOffset, result)
            intList.addInt(result.intValue)
        }
        return offset
    }

    /**
     * The same seven-bits-per-byte scheme over 64 bits, looping until a byte with its top bit
     * clear. Example: 80 01 gives 0 | (1 shl 7) = 128 and returns pos + 2.
     */
    fun readVarint64(buf: ByteArray, pos: Int, result: ParserResult): Int {
        var strategy = pos
        var x = buf[strategy++].toLong()
        if (x >= 0) {
            result.longValue = x
            return strategy
        }
        x = x and 127L
        var pos2 = strategy + 1
        var b = buf[strategy].toInt()
        x = x or ((b and 127).toLong() shl 7)
        var y = 7
        while (b < 0) {
            b = buf[pos2++].toInt()
            y += 7
            x = x or ((b and 127).toLong() shl y)
        }
        result.longValue = x
        return pos2
    }

    /**
     * One visited set is shared by all roots, so a node reachable from several roots is visited
     * once; the result is whatever visitor.result() gives afterwards.
     */
    fun traverseAll(
        roots: Collection<Any?>?,
        neighbors: ZeroVisitor,
        visitor: FilterBase
    ): Any? {
        if (roots == null) throwArgumentNotNull(4)
        val visited = VisitedSet(26)
        for (root in roots) {
            visitNode(root, neighbors, visited, visitor)
        }
        return visitor.result()
    }

    /**
     * Depth-first: a node already visited is skipped. Otherwise it is marked, and if
     * beforeChildren returns false its neighbors and afterChildren are skipped while it stays
     * marked. afterChildren runs after all neighbors are done.
     */
    fun visitNode(
        node: Any?,
        neighbors: ZeroVisitor,
        visited: VisitedSet,
        visitor: FilterBase
    ) {
        if (node == null) throwArgumentNotNull(22)
        if (!(visited.set as HashSet<Any?>).add(node) || !visitor.beforeChildren(node)) return
        for (next in neighbors.getNeighbors(node)) {
            visitNode(next, neighbors, visited, visitor)
        }
        visitor.afterChildren(node)
    }

    /**
     * API 29 and up use BarrierApi29, and API 28 goes to CoroutineErrors.throwUnsupported. Older
     * versions call Canvas's barrier methods, found by name through reflection once and cached in
     * the fields above.
     */
    fun setReorderBarrier(canvas: Canvas, reorder: Boolean) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29) {
            if (reorder) {
                BarrierApi29.enableZ(canvas)
            } else {
                BarrierApi29.disableZ(canvas)
            }
        } else if (sdkInt != 28) {
            if (!barrierMethodsResolved) {
                try {
                    insertReorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    insertReorderBarrierMethod!!.isAccessible = true
                    insertInorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    insertInorderBarrierMethod!!.isAccessible = true
                } catch (ignored: NoSuchMethodException) {
                }
                barrierMethodsResolved = true
            }
            // A method that was not found makes its call a no-op. IllegalAccessException is
            // ignored; a failure inside the invoked method has its cause handed to
            // ComposeLayoutKey.rethrow.
            try {
                if (reorder && insertReorderBarrierMethod != null) {
                    insertReorderBarrierMethod!!.invoke(canvas)
                }
                if (!reorder && insertInorderBarrierMethod != null) {
                    insertInorderBarrierMethod!!.invoke(canvas)
                }
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                ComposeLayoutKey.rethrow(e.cause)
            }
        } else {
            CoroutineErrors.throwUnsupported("This method doesn't work on Pie!")
        }
    }

    /**
     * Maps a code to the parameter and method named in the IllegalArgumentException message.
     * Example: 7 gives "nodes" of ifAny, 9 "predicate" of ifAny, 4 "nodes" of dfs, 22 "current" of
     * doDfs.
     */
    fun throwArgumentNotNull(n: Int): Nothing {
        val argName = when (n) {
            1, 5, 8, 11, 15, 18, 21, 23 -> "neighbors"
            2, 12, 16, 19, 24 -> "visited"
            3, 6, 13, 25 -> "handler"
            9 -> "predicate"
            10, 14 -> "node"
            22 -> "current"
            else -> "nodes"
        }
        val methodTag = when (n) {
            7, 8, 9 -> "ifAny"
            10, 11, 12, 13, 14, 15, 16 -> "dfsFromNode"
            17, 18, 19, 20, 21 -> "topologicalOrder"
            22, 23, 24, 25 -> "doDfs"
            else -> "dfs"
        }
        val message = String.format(
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            argName,
            "kotlin/reflect/jvm/internal/impl/utils/DFS",
            methodTag
        )
        throw IllegalArgumentException(message)
    }

    /**
     * Walks up from view (depth 0) and follows the first non-null tag under tagKey. Views without
     * the tag are passed over, an equal tag moves the result to that depth, and a different tag
     * stops the walk. Returns Int.MAX_VALUE when no view has the tag. Example: none, A, A, B gives
     * 2.
     */
    fun findNearestTagDepth(view: View?, tagKey: Int): Int {
        var depth = 0
        var matchedTag: Any? = null
        var minDepth = Int.MAX_VALUE
        var current = view
        while (current != null) {
            val tag = current.getTag(tagKey)
            if (tag != null) {
                if (matchedTag == null) {
                    matchedTag = tag
                } else if (tag != matchedTag) {
                    break
                }
                minDepth = depth
            }
            depth++
            current = ComposeUtils2.getViewTreeParent(current) as? View
        }
        return minDepth
    }

    /**
     * A detached view is returned as is. Otherwise the smaller of the two tag depths is the
     * target. Walking up, a view with a Compose view context is returned at once. At the target
     * depth, the view there is returned if its parent is a ViewGroup, otherwise the view visited
     * just before it.
     */
    fun findLifecycleRoot(view: View): View {
        if (!view.isAttachedToWindow) return view

        val lifecycleMinDepth = findNearestTagDepth(view, R.id.view_tree_lifecycle_owner)
        val savedStateMinDepth = findNearestTagDepth(view, R.id.view_tree_saved_state_registry_owner)
        // When both depths are Int.MAX_VALUE the target is never reached, so only a Compose
        // context or the end of the walk decides.
        val minDepth = min(lifecycleMinDepth, savedStateMinDepth)

        var current: View? = view
        var deepest: View = view
        // The view visited before the deepest one; returned when the walk runs past the root
        var beforeDeepest: View = view
        var depth = 0
        while (current != null) {
            if (depth == minDepth) {
                return if (current.parent is ViewGroup) current else deepest
            }
            if (getComposeViewContext(current) != null) return current
            beforeDeepest = deepest
            deepest = current
            depth++
            current = ComposeUtils2.getViewTreeParent(current) as? View
        }
        return beforeDeepest
    }

    /**
     * Null when the tag is missing, is not a WeakReference, or its referent has been cleared.
     */
    fun getComposeViewContext(view: View): ComposeStateHolder? =
        (view.getTag(R.id.androidx_compose_ui_view_compose_view_context) as? WeakReference<*>)?.get() as ComposeStateHolder?

    fun packDragPosition(event: TaggedWrapper): Long {
        // x's raw float bits fill the upper 32 bits and y's the lower 32; y is masked so its sign
        // extension cannot overwrite x. Example: 1.0f and 2.0f give 0x3F80000040000000. Any
        // non-DragEvent platform event makes the cast throw.
        val dragEvent = event.platformEvent as DragEvent
        val x = dragEvent.x
        val y = dragEvent.y
        val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val yBits = java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL
        return (xBits shl 32) or yBits
    }

    /**
     * The token is a ParcelImpl under "a" in a nested bundle. That bundle gets this class's loader
     * before the entry is read. A missing bundle gives null, and so does any RuntimeException,
     * including a failed require.
     */
    fun readSessionToken(bundle: Bundle): ResponseItem? =
        try {
            bundle.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")?.run {
                classLoader = PlayerLifecycleHelper::class.java.classLoader
                val parcelable = getParcelable<Parcelable>("a")
                require(parcelable is ParcelImpl) { "Invalid parcel" }
                parcelable.getVersionedParcel<ResponseItem>()
            }
        } catch (e: RuntimeException) {
            null
        }

    /**
     * Mirrors readSessionToken's layout; a null value writes nothing and leaves any existing entry
     * in place.
     */
    fun writeSessionToken(bundle: Bundle, value: ResponseItem?) {
        value ?: return
        val inner = Bundle()
        inner.putParcelable("a", ParcelImpl(value))
        bundle.putParcelable("android.support.v4.media.session.SESSION_TOKEN2", inner)
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again, with Int overflow wrapping; 0 maps to
     * 0.
     */
    fun hashMix(value: Int): Int {
        var k = value * -0x3361d2af
        k = Integer.rotateLeft(k, 15)
        return k * 0x1b873593
    }

    /**
     * null hashes as 0 before mixing, so it also ends as 0.
     */
    fun hashOfNullable(obj: Any?): Int {
        val k = obj?.hashCode() ?: 0
        return hashMix(k)
    }

    /**
     * Turns a token class code into text for error messages; any code not listed, such as 0 or 3,
     * reads "valid token".
     */
    fun describeToken(char: Byte): String = when (char.toInt()) {
        1 -> "quotation mark '\"'"
        2 -> "string escape sequence '\\'"
        4 -> "comma ','"
        5 -> "colon ':'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        10 -> "end of the input"
        127 -> "invalid token"
        else -> "valid token"
    }

// PlayerLifecycleHelper.createModifierNode, moved here verbatim: Compose foundation's
// lazy-layout beyond-bounds modifier (state, beyond-bounds info, reverse layout, orientation).
    fun createModifierNode(
        target: ModifierTarget,
        spec: ModifierSpec,
        enabled: Boolean,
        orientation: OrientationType
    ): Modifier2 = ModifierNodeImpl(target, spec, enabled, orientation)
