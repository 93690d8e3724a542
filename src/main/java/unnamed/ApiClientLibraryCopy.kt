// Library copy (served: com.google.crypto.tink:tink, com.github.bumptech.glide:glide, com.google.android.datatransport:transport-runtime, androidx.emoji2:emoji2, androidx.media3:media3-exoplayer, androidx.media3:media3-exoplayer-hls, com.google.android.material:material, com.amplitude:analytics-android, androidx.compose.ui:ui, androidx.constraintlayout:constraintlayout-compose; not served: kotlin-reflect, the Sendbird chat SDK's stat repository): members R8 merged into ApiClient; kept out of the build.
package unnamed

// members of class ApiClient (and of its companion object)

    fun migrateIdentity() {
        // Copies the user id and device id read from the identity source in first into the keyed
        // store wrapped by second. Each id is written only when it is non-null, so a missing value
        // leaves whatever the target already holds for that key untouched.
        val target = second as Wrapper
        val logger = third as EventLogger
        try {
            // The read, the log line and both casts sit inside the try, so any exception from them
            // is logged as a migration error and swallowed rather than passed to the caller.
            val identity = (first as Wrapper).readIdentity()
            logger.debug("Loaded old identity: " + identity)
            val userId = identity.userId
            if (userId != null) {
                (target.inner as KeyedStore).put("user_id", userId)
            }
            val deviceId = identity.deviceId
            if (deviceId != null) {
                (target.inner as KeyedStore).put("device_id", deviceId)
            }
            return
        } catch (e: Exception) {
            // Failure is only logged. The caller gets a normal return either way and cannot tell a
            // partial copy, such as a user id written but no device id, from a full one.
            logger.error("Unable to migrate file identity storage: " + e.message)
            return
        }
    }

    /**
     * In the kind 4 layout, third holds a Kotlin lazy. The preferences object is built on first
     * use and the same instance is returned afterwards, which the synchronized blocks in the stat
     * methods rely on when they use it as their lock.
     */
    fun getStatPreferences(): StatPreferences {
        return (third as Lazy<*>).value as StatPreferences
    }

    fun getPrimitive(targetClass: Class<*>): Any? {
        // Looks up the wrapper registered for targetClass in the global registry to learn which
        // primitive class every key must produce. A GeneralSecurityException during the lookup
        // yields null, and a null class ends in the throw just below.
        val inputClass: Class<*>? = try {
            val wrappers = (PrimitiveRegistryHolder.GLOBAL.reference.get() as PrimitiveRegistry).wrappers
            if (wrappers.containsKey(targetClass)) {
                (wrappers.get(targetClass) as PrimitiveWrapper).getInputPrimitiveClass()
            } else {
                MessageErrors.security("No input primitive class for ", targetClass, " available")
                null
            }
        } catch (e: GeneralSecurityException) {
            null
        }
        if (inputClass == null) {
            throw GeneralSecurityException("No wrapper found for " + targetClass.name)
        }
        // second holds the entries built by fromKeyset, one per key and in the same order as the
        // keyset's key list. A null slot marks a key whose parse failed.
        val entries = second as List<*>
        val keyset = first as Keyset
        val primaryKeyId = keyset.getPrimaryKeyId()
        val keys = keyset.getKeyList().iterator()
        var enabledKeys = 0
        var hasPrimary = false
        var allPublic = true
        val enabled = KeyStatusType.ENABLED
        // The first pass checks only ENABLED keys. Each must have key data, a known prefix type
        // and a known status, and at most one may carry the primary id. Keys of any other status
        // are skipped without checks.
        while (keys.hasNext()) {
            val key = keys.next() as KeysetKey
            if (key.getStatus() != enabled) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.getKeyId()))
            }
            if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.getKeyId()))
            }
            if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.getKeyId()))
            }
            // A second enabled key with the primary id aborts the whole lookup with an error.
            if (key.getKeyId() == primaryKeyId) {
                if (hasPrimary) {
                    SecurityErrors.raise("keyset contains multiple primary keys")
                    return null
                }
                hasPrimary = true
            }
            // allPublic stays true only while every enabled key holds asymmetric public material.
            // The check after the loop lets such a keyset pass without a primary.
            if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledKeys++
        }
        // Example: two enabled public keys and no primary pass. One enabled symmetric key without
        // the primary id fails with the valid-primary-key error. A keyset with no enabled keys
        // skips this branch and reaches the final error.
        if (enabledKeys != 0) {
            if (!hasPrimary && !allPublic) {
                SecurityErrors.raise("keyset doesn't contain a valid primary key")
                return null
            }
            // The builder collects one entry per enabled key. A non-null entries map means build
            // has not run yet; the two illegalState branches below cover the cases where it is
            // already null.
            val builder = CompositeBuilder(inputClass)
            val annotations = third as KeysetAnnotations
            if (builder.entries as ConcurrentHashMap<*, *>? != null) {
                builder.annotations = annotations
                // The second pass walks keys by index, so index also selects the matching slot in
                // entries.
                for (index in 0 until keyset.getKeyCount()) {
                    val key = keyset.getKey(index)
                    if (key.getStatus().equals(enabled)) {
                        // The legacy primitive is made from the key's type URL and raw value. Only
                        // the no-key-manager and not-supported failures become null; any other
                        // GeneralSecurityException leaves the method.
                        val legacyPrimitive: Any? = try {
                            val keyData = key.getKeyData()
                            KeyRegistry.getLegacyPrimitive(keyData.getTypeUrl(), keyData.getValue(), inputClass)
                        } catch (e: GeneralSecurityException) {
                            if (!e.message!!.contains("No key manager found for key type ")
                                && !e.message!!.contains(" not supported by key manager of type ")
                            ) {
                                throw e
                            }
                            null
                        }
                        // The full primitive is built only from a parsed entry, and any
                        // GeneralSecurityException here becomes null. An entry may therefore carry
                        // only a legacy primitive, only a full one, or neither.
                        val fullPrimitive: Any? = if (entries.get(index) != null) {
                            val parsedKey = (entries.get(index) as KeysetEntry).key
                            try {
                                KeyRegistry.getPrimitive(parsedKey, inputClass)
                            } catch (e: GeneralSecurityException) {
                                null
                            }
                        } else {
                            null
                        }
                        // Only the key whose id equals the primary id is added as primary. The
                        // first pass allowed at most one such enabled key.
                        if (key.getKeyId() == keyset.getPrimaryKeyId()) {
                            builder.addEntry(fullPrimitive, legacyPrimitive, key, true)
                        } else {
                            builder.addEntry(fullPrimitive, legacyPrimitive, key, false)
                        }
                    }
                }
                val built = builder.entries as ConcurrentHashMap<*, *>?
                if (built != null) {
                    val primitiveClass = builder.primitiveClass as Class<*>
                    val primitiveSet = KeyedStore(
                        built, builder.primary as PrimitiveEntry?,
                        builder.annotations as KeysetAnnotations?, primitiveClass
                    )
                    // Clearing entries after the set is built marks the builder as used. A second
                    // build would reach the cannot-be-called-twice branch.
                    builder.entries = null
                    // The registry is read again here rather than reusing the first lookup. A
                    // wrapper that is missing at this point is reported as not found.
                    val wrappers = (PrimitiveRegistryHolder.GLOBAL.reference.get() as PrimitiveRegistry).wrappers
                    if (!wrappers.containsKey(targetClass)) {
                        throw GeneralSecurityException(ClassNames.prefixed(targetClass, "No wrapper found for "))
                    }
                    val wrapper = wrappers.get(targetClass) as PrimitiveWrapper
                    // The wrapper is applied only when its declared input class equals the
                    // primitive class the set was built for; otherwise a mismatch error is raised.
                    if (primitiveClass == wrapper.getInputPrimitiveClass() && wrapper.getInputPrimitiveClass() == primitiveClass) {
                        return wrapper.wrap(primitiveSet)
                    }
                    SecurityErrors.raise("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
                    return null
                }
                Errors.illegalState("build cannot be called twice")
                return null
            }
            Errors.illegalState("setAnnotations cannot be called after build")
            return null
        }
        SecurityErrors.raise("keyset must contain at least one ENABLED key")
        return null
    }

    /**
     * Folds all stored identify-event files into one event. The first event found becomes the
     * result. Its $set user properties, with null values dropped, are then overlaid by the
     * non-null $set values of every later event, with later ones winning. Every file it reads is
     * handed to removeFile.
     */
    suspend fun mergeIdentifyEvents(): BaseEvent? {
        // rollover runs before the files are listed. A FileNotFoundException from it logs a
        // warning, only when the exception has a message, and returns null without touching any
        // file.
        try {
            (first as EventStorage).rollover()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (second as EventLogger).warn("Event storage file not found: " + message)
            }
            return null
        }
        val files = (first as EventStorage).readEventFiles()
        if (files.isEmpty()) {
            return null
        }
        var mergedEvent: BaseEvent? = null
        var userProperties: MutableMap<Any?, Any?>? = null
        for (file in files) {
            try {
                val content = (first as EventStorage).eventsFile.read(file as String) as String
                // Empty content and an empty event array both just schedule the file for removal
                // and move on, so the seed event can still come from a later file.
                if (content.length == 0) {
                    removeFile(file)
                    continue
                }
                val events = JSONArray(content).toEvents()
                var remaining: List<*> = events
                if (events.isEmpty()) {
                    removeFile(file)
                    continue
                }
                // The first non-empty file seeds the result. Its first event is used here, and
                // only the rest of that file goes through the merge loop below.
                if (mergedEvent == null) {
                    mergedEvent = events.get(0) as BaseEvent
                    val properties = mergedEvent.userProperties
                    val setProperties = if (properties != null) properties.get("\$set") else null
                    val nonNull = LinkedHashMap<Any?, Any?>()
                    for (entry in (setProperties as MutableMap<Any?, Any?>).entries) {
                        if (entry.value != null) {
                            nonNull.put(entry.key, entry.value)
                        }
                    }
                    userProperties = LinkedHashMap(nonNull)
                    remaining = events.subList(1, events.size)
                }
                // Within one file, later events overwrite earlier keys in merged, and the file's
                // merged map then overwrites userProperties. Example: seed {a=1}, then events
                // {a=2} and {b=3}, gives {a=2, b=3}.
                val merged = LinkedHashMap<Any?, Any?>()
                for (event in remaining) {
                    val properties = (event as BaseEvent).userProperties!!
                    val setProperties = properties.get("\$set")
                    val nonNull = LinkedHashMap<Any?, Any?>()
                    for (entry in (setProperties as MutableMap<Any?, Any?>).entries) {
                        if (entry.value != null) {
                            nonNull.put(entry.key, entry.value)
                        }
                    }
                    merged.putAll(LinkedHashMap(nonNull))
                }
                if (userProperties != null) {
                    userProperties.putAll(merged)
                }
                removeFile(file)
            } catch (e: Exception) {
                (second as EventLogger).warn("Identify Merge error: " + e.message)
                // A parse or cast failure in one file logs a warning, still schedules that file
                // for removal and goes on with the next file. A bad file is therefore dropped
                // rather than read again later.
                removeFile(file as String)
            }
        }
        // The combined map replaces the seed event's $set only if that event has a user-property
        // map. The returned event is the object read from storage, now carrying the merged
        // properties.
        if (mergedEvent != null) {
            val properties = mergedEvent.userProperties
            if (properties != null) {
                properties.put("\$set", userProperties)
            }
        }
        return mergedEvent
    }

    /**
     * Answers whether the paint can draw sequence[start, end) as one glyph. The answer is cached
     * in the glyph's two low flag bits, so the paint is asked at most once per glyph while those
     * bits stay set.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Low bits 0 mean the glyph has not been checked yet. Once bit 1 or bit 2 is written,
        // later calls go straight to the final test.
        if ((glyph.cacheFlags and 3) == 0) {
            val checker = third as GlyphChecker
            val item = glyph.getMetadataItem()
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            // The shared STRING_BUILDER holder is filled on first use, and its builder is reset to
            // length 0 before each use, so characters from an earlier call never get in.
            val builders = GlyphChecker.STRING_BUILDER
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            for (position in start until end) {
                builder.append(sequence[position])
            }
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            // Example: flags 4 with a drawable glyph become 6, and without one become 5. The final
            // test then gives true only when the low bits equal 2.
            val kept = glyph.cacheFlags and 4
            // bit 1: no glyph, bit 2: has glyph, bit 4 is preserved
            glyph.cacheFlags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (glyph.cacheFlags and 3) == 2
    }

    /**
     * True when at least one of the three tracker sets in first, second or third holds an item;
     * false only when all three are empty.
     */
    fun hasEntries(): Boolean {
        return !(((first as ComponentHolder).content as ObservedSet).isEmpty()
            && ((third as ComponentHolder).content as ObservedSet).isEmpty()
            && ((second as ComponentHolder).content as ObservedSet).isEmpty())
    }

    /**
     * Walks sequence from start to end through the emoji metadata tree and calls callback.handle
     * for each match, up to maxEmojiCount, then returns callback.getResult(). Unless processAll is
     * set, a match the paint already draws as a single glyph is skipped.
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: ProcessCallback,
    ): Any? {
        // codePointAt at start runs before any bounds check, so start must be a valid index into
        // sequence even when it equals end.
        var index = start
        // The machine starts at the repository's root node. State 2 means it is inside a partial
        // match; any other state means it is waiting for the first code point of one.
        val machine = EmojiStateMachine((second as SharedRepository).rootNode as MetadataNode)
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        // The outer loop only restarts the inner scan. Each restart marks emojiStart at the
        // current index, so a match always spans from emojiStart to the index where the walk
        // stopped.
        outer@ while (true) {
            val emojiStart = index
            // The scan stops at end, when the emoji quota is reached, or once the callback has
            // returned false.
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = (machine.current as MetadataNode).children
                val next: MetadataNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as MetadataNode?
                }
                // 1: reset and restart after the current emoji start, 2: advance, 3: emit the flushed match
                val action: Int
                // Outside a match, a code point with a child node starts a match with count 1.
                // With no child, the machine resets and the scan restarts one code point after
                // emojiStart.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.current = next
                        machine.matchCount = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.current = next
                    machine.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    // Inside a match, code point 65038 with no child aborts the match and restarts
                    // the scan after emojiStart.
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // Any other code point without a child, except 65039, ends the match. The
                    // match is emitted only if the current node has a glyph and either more than
                    // one code point matched or the machine reports emoji presentation; otherwise
                    // the scan restarts.
                    val current = machine.current as MetadataNode
                    if (current.glyph != null) {
                        if (machine.matchCount == 1) {
                            if (!machine.isEmojiPresentation()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.current as MetadataNode
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    // Code point 65039 with no child is absorbed into the match; the index
                    // advances but the current node stays the same.
                    action = 2
                }
                machine.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // On a flush the index is not advanced, so the code point that ended the
                        // match is read again as the first of the next scan. A match the paint
                        // already draws is skipped and does not count toward maxEmojiCount.
                        if (!processAll && hasGlyph(sequence, emojiStart, index, (machine.flushNode as MetadataNode).glyph)) {
                            continue@outer
                        }
                        // The callback's return value decides whether scanning goes on, and each
                        // handled match counts toward maxEmojiCount.
                        keepGoing = callback.handle(sequence, emojiStart, index, (machine.flushNode as MetadataNode).glyph)
                        emojiCount++
                        continue@outer
                    }
                    // The index moves by one or two chars, depending on whether the code point is
                    // a surrogate pair. codePoint is refreshed only while index is still below
                    // end.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // A reset steps back to emojiStart and moves one code point past it, so a failed
                // attempt is retried from its second code point. Example: a failed attempt that
                // began with a surrogate pair at index 0 restarts at index 2.
                index = Character.charCount(Character.codePointAt(sequence, emojiStart)) + emojiStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // After the inner loop ends, a match still open at end is emitted under the same rules
            // as a flush. Its handle result is not kept, because scanning is already over.
            if (machine.state == 2 && (machine.current as MetadataNode).glyph != null
                && (machine.matchCount > 1 || machine.isEmojiPresentation()) && emojiCount < maxEmojiCount && keepGoing
                && (processAll || !hasGlyph(sequence, emojiStart, index, (machine.current as MetadataNode).glyph))
            ) {
                callback.handle(sequence, emojiStart, index, (machine.current as MetadataNode).glyph)
            }
            // The outer while(true) repeats only through continue@outer, so reaching this line
            // always returns.
            return callback.getResult()
        }
    }

    /**
     * Forgets which player allocated chunk and lowers that player's allocated count under the
     * player's state lock. The chunk must have been recorded by allocate.
     */
    fun untrackChunk(chunk: Chunk) {
        val playerId = (first as HashMap<*, *>).remove(chunk) as PlayerId
        // A player with no loading state keeps no count, but the chunk's entry in first is still
        // removed.
        val state = (third as LoadControlImpl).loadingStates.get(playerId) as PlayerLoadingState?
        if (state != null) {
            synchronized(state) {
                state.allocatedCount--
            }
            return
        }
    }

    /**
     * Deletion is launched on the client's storage dispatcher in the client's scope. Callers
     * return before the file is gone, so the file may still exist right after this call.
     */
    fun removeFile(path: String) {
        val client = third as AnalyticsClient
        @Suppress("UNCHECKED_CAST")
        client.scope.launch(
            client.storageDispatcher,
            block = BackgroundTask(this, path, null, 15) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Maps a Java array type to a Kotlin type. A primitive component gives the matching primitive
     * array type; any other component gives an Array of the converted component. Outside
     * annotations the result is flexible between a non-null and a nullable form.
     */
    fun transformArrayType(arrayType: JavaArrayType, attributes: JavaTypeAttributes, isVararg: Boolean): UnwrappedType? {
        val forAnnotation = attributes.forAnnotation
        val context = first as ResolverContext
        val components = context.components as ResolverComponents
        val componentType = arrayType.componentType
        // A void component gives no primitive kind, so it falls through to the general Array path.
        val primitiveComponent = componentType as? JavaPrimitiveType
        var primitive: PrimitiveKind? = null
        if (primitiveComponent != null) {
            val componentClass = primitiveComponent.type
            if (componentClass != Void.TYPE) {
                primitive = JvmPrimitive.forName(componentClass.name).toPrimitive()
            }
        }
        val annotations = LazyJavaAnnotations(context, arrayType, true)
        if (primitive != null) {
            val type = components.module.getBuiltIns().getPrimitiveArrayType(primitive)
            // The built-in type's own annotations and the Java array's annotations are combined,
            // so neither set is lost on the result.
            val merged = arrayOf<Annotations?>(type.getAnnotations(), annotations).filterNotNull()
            val annotated = TypeHelpers.replaceAnnotations(type, CompositeAnnotations(1, merged))
            val simpleType = annotated as SimpleType
            // In annotation arguments the plain type is returned. Elsewhere int[] becomes the
            // flexible IntArray..IntArray?.
            if (forAnnotation) {
                return simpleType
            }
            return KotlinTypes.flexibleType(simpleType, simpleType.makeNullableAsSpecified(true))
        }
        val componentKotlinType = transformJavaType(componentType, AttributeFactory.toAttributes(2, forAnnotation, null, 6))
        if (forAnnotation) {
            // In annotations a vararg parameter gets variance 3 and any other array gets variance
            // 1. Outside annotations the lower bound uses 1 and the nullable upper bound uses 3.
            val variance = if (isVararg) 3 else 1
            return components.module.getBuiltIns().getArrayType(variance, componentKotlinType, annotations)
        }
        return KotlinTypes.flexibleType(
            components.module.getBuiltIns().getArrayType(1, componentKotlinType, annotations),
            components.module.getBuiltIns().getArrayType(3, componentKotlinType, annotations).makeNullableAsSpecified(true)
        )
    }

    /**
     * Returns the whole node chain to the shared allocator first, then walks the chain and
     * untracks each allocation. The walk stops at the end of the chain or at the first following
     * node whose allocation is null.
     */
    @Synchronized
    override fun release(node: ChunkNode) {
        (third as LoadControlImpl).allocator.release(node)
        var current: ChunkNode? = node
        while (current != null) {
            val chunk = current.getAllocation()
            untrackChunk(chunk)
            current = current.next()
            if (current != null && current.getAllocation() as Chunk? != null) {
                continue
            }
            current = null
        }
    }

    /**
     * Converts a Java type model to a Kotlin type by its kind. Classifier types become single,
     * flexible or raw types; arrays go through transformArrayType; wildcards use their bound; a
     * null type maps to Any?.
     */
    fun transformJavaType(javaType: JavaType?, attributes: JavaTypeAttributes): KotlinType? {
        val components = (first as ResolverContext).components as ResolverComponents
        if (javaType is JavaPrimitiveType) {
            val type = javaType.type
            var primitive: PrimitiveKind? = null
            // void maps to Unit, and every other primitive maps to the matching Kotlin primitive.
            if (type != Void.TYPE) {
                primitive = JvmPrimitive.forName(type.name).toPrimitive()
            }
            if (primitive != null) {
                return components.module.getBuiltIns().getPrimitiveType(primitive)
            }
            return components.module.getBuiltIns().getUnitType()
        }
        if (javaType is JavaClassifierType) {
            val reflectType = javaType.reflectType
            // Annotation arguments and usage 1 get one non-flexible type. Every other use is built
            // as a lower and upper bound pair.
            val flexible = !attributes.forAnnotation && attributes.usage != 1
            val isRaw = javaType.isRaw()
            val errorKind = ErrorTypeKind.UNRESOLVED_JAVA_CLASS
            // Only a non-raw, non-flexible request takes this single computeSimpleType path. An
            // unresolved classifier becomes an error type named after the reflected Java type.
            if (!isRaw && !flexible) {
                val simpleType = computeSimpleType(javaType, attributes, null)
                if (simpleType != null) {
                    return simpleType
                }
                return ErrorTypes.create(errorKind, reflectType.toString())
            }
            // The lower bound is computed first and then passed into the upper computation, which
            // can reuse it as the nullable form when the constructors match.
            val lower = computeSimpleType(javaType, JavaTypeAttributes.copyWith(attributes, 3, false, null, null, 61), null)
            if (lower == null) {
                return ErrorTypes.create(errorKind, reflectType.toString())
            }
            val upper = computeSimpleType(javaType, JavaTypeAttributes.copyWith(attributes, 2, false, null, null, 61), lower)
            if (upper == null) {
                return ErrorTypes.create(errorKind, reflectType.toString())
            }
            // Raw types return a RawType over both bounds; all other types return the flexible
            // type lower..upper.
            if (isRaw) {
                val rawType = RawType(lower, upper, 0)
                TypeChecker.DEFAULT.equalTypes(lower, upper)
                return rawType
            }
            return KotlinTypes.flexibleType(lower, upper)
        }
        if (javaType is JavaArrayType) {
            return transformArrayType(javaType, attributes, false)
        }
        if (javaType is JavaWildcardType) {
            val bound = javaType.getBound()
            // A wildcard with a bound becomes the bound's type. An unbounded wildcard, or one
            // whose bound fails to convert, becomes Any?.
            if (bound != null) {
                val boundType = transformJavaType(bound, attributes)
                if (boundType != null) {
                    return boundType
                }
            }
            return components.module.getBuiltIns().getNullableAnyType()
        }
        if (javaType == null) {
            return components.module.getBuiltIns().getNullableAnyType()
        }
        // Any other JavaType subtype is reported as unsupported and yields null.
        Errors.illegalArgument(javaType, "Unsupported type: ")
        return null
    }

    /**
     * Drops every stat whose type is not in allowedTypes from the cached list in first, the
     * pending list in second and the persisted store. Each is filtered under its own lock, so the
     * three are not changed together as one step.
     */
    override fun clearDisallowedStats(allowedTypes: Set<*>) {
        synchronized(first as ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            (first as ArrayList<Any?>).removeAll(StatTypeFilter(0, allowedTypes) as (Any?) -> Boolean)
        }
        synchronized(second as ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            (second as ArrayList<Any?>).removeAll(StatTypeFilter(1, allowedTypes) as (Any?) -> Boolean)
        }
        // Persisted stats are loaded, filtered with the same membership test and written back. An
        // empty allowedTypes therefore leaves an empty store.
        val preferences = getStatPreferences()
        synchronized(preferences) {
            StatLog.debug("clearDisallowedStats(allowedStatTypes: " + allowedTypes + ")")
            val stored = preferences.load()
            val kept = ArrayList<Any?>()
            for (stat in stored) {
                if (allowedTypes.contains((stat as DefaultStat).getType())) {
                    kept.add(stat)
                }
            }
            preferences.save(kept)
        }
    }

    /**
     * Single-chunk form: returns chunk to the allocator and untracks it, under this object's lock,
     * the same one allocate takes.
     */
    @Synchronized
    override fun release(chunk: Chunk) {
        (third as LoadControlImpl).allocator.release(chunk)
        untrackChunk(chunk)
    }

    /**
     * Takes a chunk from the shared allocator and records it under this object's player id in
     * first, so release can find its owner. The player's allocated count goes up only if the
     * player has a loading state.
     */
    @Synchronized
    override fun allocate(): Chunk {
        val chunk = (third as LoadControlImpl).allocator.allocate()
        @Suppress("UNCHECKED_CAST")
        (first as HashMap<Any?, Any?>).put(chunk, second as PlayerId)
        val state = (third as LoadControlImpl).loadingStates.get(second as PlayerId) as PlayerLoadingState?
        if (state != null) {
            synchronized(state) {
                state.allocatedCount++
            }
        }
        return chunk
    }

    fun getHeight(): Int {
        val height = (third as ExtendedFloatingActionButton).I
        if (height == -1) {
            return (first as SizeSource).getHeight()
        }
        if (height != 0 && height != -2) {
            return height
        }
        return ((second as ComponentHolder).content as ExtendedFloatingActionButton).measuredHeight
    }

    fun getPaddingEnd(): Int {
        return (third as ExtendedFloatingActionButton).B
    }

    fun getPaddingStart(): Int {
        return (third as ExtendedFloatingActionButton).A
    }

    /**
     * Uses the same modes as getHeight, but on field H. For 0 and -2 it asks the holder in second
     * for its width instead of a measured button width.
     */
    fun getWidth(): Int {
        val width = (third as ExtendedFloatingActionButton).H
        if (width == -1) {
            return (first as SizeSource).getWidth()
        }
        if (width != 0 && width != -2) {
            return width
        }
        return (second as ComponentHolder).getWidth()
    }

    /**
     * After a successful send, drops the first stats.size cached stats, moves the last-sent time
     * forward, wipes the persisted stats and writes back only the remaining ones. When error is
     * non-null nothing changes.
     */
    override fun onStatsSent(stats: List<*>, error: SendError?) {
        StatLog.verbose(">> DefaultStatRepository::onStatsSent(stats: " + stats.size + ", e: " + error)
        if (error == null) {
            val cached = first as ArrayList<Any?>
            val remaining: List<Any?> = synchronized(cached) {
                val rest: List<Any?> = try {
                    // The remainder is copied out before the clear. If stats.size is larger than
                    // the cache, subList throws and the remainder is empty, so the cache ends
                    // empty.
                    cached.subList(stats.size, cached.size).toList()
                } catch (e: Exception) {
                    emptyList()
                }
                cached.clear()
                cached.addAll(rest)
                StatLog.verbose(
                    "sent stats: " + stats.size + ", remaining: " + rest.size + ", cached stat count: " + cached.size
                )
                rest
            }
            val preferences = getStatPreferences()
            val now = TimeUtil.now()
            synchronized(preferences) {
                StatLog.debug("updateLastSentAt()")
                // The last-sent time only moves forward. A stored value at or after now is kept,
                // so a clock set back does not rewind it.
                if (preferences.getPrefs().getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L) < now) {
                    preferences.getPrefs().edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", now).apply()
                }
            }
            // Persisted stats are removed and the count reset to 0 before the remainder is saved,
            // so the store ends holding exactly the cached remainder.
            val store = getStatPreferences()
            synchronized(store) {
                StatLog.debug("clearStats()")
                val editor = store.getPrefs().edit()
                editor.remove("PREFERENCE_KEY_STATS")
                editor.putInt("PREFERENCE_KEY_STAT_COUNT", 0)
                editor.apply()
            }
            getStatPreferences().save(remaining)
            return
        }
    }

    /**
     * A width or height of 0 becomes -2 in the params; every other value, including -1, passes
     * through unchanged.
     */
    fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = third as ExtendedFloatingActionButton
        val width = button.H
        val height = button.I
        return ViewGroup.LayoutParams(if (width == 0) -2 else width, if (height != 0) height else -2)
    }

    /**
     * Delegates to the shared allocator under this object's lock, the same lock that allocate and
     * both release methods take.
     */
    @Synchronized
    override fun trim() {
        (third as LoadControlImpl).allocator.trim()
    }

    @Synchronized
    override fun getTotalBytesAllocated(): Int {
        return (third as LoadControlImpl).allocator.totalBytesAllocated
    }

    @Synchronized
    override fun getIndividualAllocationLength(): Int {
        return (third as LoadControlImpl).allocator.individualAllocationLength
    }

    /**
     * Returns false for a stat that is not a DefaultStat. PENDING stats go to the pending list,
     * and ENABLED and COLLECT_ONLY stats go to the cached list. In those three states the stat is
     * also appended to the persisted store; any other state returns false and stores nothing.
     */
    override fun saveStats(state: StatState, stat: Stat): Boolean {
        StatLog.verbose(">> DefaultStatRepository::saveStats(stat: " + stat + ") state: " + state)
        if (stat !is DefaultStat) {
            StatLog.verbose(">> DefaultStatRepository::appendStats(stat: " + stat + ") invalid stat type")
            return false
        }
        when (state) {
            StatState.PENDING -> {
                synchronized(second as ArrayList<*>) {
                    (second as ArrayList<Any?>).add(stat)
                }
                getStatPreferences().append(stat)
            }
            StatState.ENABLED, StatState.COLLECT_ONLY -> {
                synchronized(first as ArrayList<*>) {
                    (first as ArrayList<Any?>).add(stat)
                }
                getStatPreferences().append(stat)
            }
            else -> return false
        }
        return true
    }

    /**
     * Empties both in-memory lists and clears every preference key, including the last-sent time
     * that shouldSend reads.
     */
    override fun clearAll() {
        synchronized(first as ArrayList<*>) {
            (first as ArrayList<*>).clear()
        }
        synchronized(second as ArrayList<*>) {
            (second as ArrayList<*>).clear()
        }
        val preferences = getStatPreferences()
        synchronized(preferences) {
            StatLog.debug("clearAll()")
            preferences.getPrefs().edit().clear().apply()
        }
    }

    /**
     * Records an item by the change ordinal. 0 adds it to added and all; 1 adds it to removed and
     * all. For 2 and 3, an item with an owner goes only to all, and one without an owner goes only
     * to added or removed. Any other ordinal reaches WhenErrors.noBranch.
     */
    fun track(item: TrackedItem, change: ChangeType) {
        val added = first as ComponentHolder
        val removed = second as ComponentHolder
        val all = third as ComponentHolder
        when (change.ordinal) {
            0 -> {
                added.add(item)
                all.add(item)
            }
            1 -> {
                removed.add(item)
                all.add(item)
            }
            2 -> {
                if (item.owner != null) {
                    all.add(item)
                    return
                }
                added.add(item)
            }
            3 -> {
                if (item.owner != null) {
                    all.add(item)
                    return
                }
                removed.add(item)
            }
            else -> WhenErrors.noBranch()
        }
    }

    /**
     * DISABLED and NOT_SUPPORTED wipe all stats. ENABLED and COLLECT_ONLY move every pending stat
     * into the cache through saveStats.
     */
    override fun onStatStatusChanged(state: StatState, config: StatConfig) {
        StatLog.verbose(">> DefaultStatRepository::onStatStatusChanged() stats: " + state)
        when (state) {
            StatState.DISABLED, StatState.NOT_SUPPORTED -> {
                clearAll()
                return
            }
            StatState.ENABLED, StatState.COLLECT_ONLY -> {
                val pending = second as ArrayList<Any?>
                // The pending list is copied and cleared under its lock first. saveStats then adds
                // to the lists under their own locks without this loop iterating a list being
                // changed.
                val moved = synchronized(pending) {
                    val copy = ArrayList(pending)
                    pending.clear()
                    copy
                }
                for (stat in moved) {
                    saveStats(state, stat as DefaultStat)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns a new list with at most count of the oldest cached stats, taken under the cache
     * lock. The cache itself is left unchanged.
     */
    override fun getStats(count: Int): List<*> {
        synchronized(first as ArrayList<*>) {
            return (first as ArrayList<*>).take(count)
        }
    }

    /**
     * Appends every persisted stat to the pending list without checking for stats already there,
     * so two calls add them twice.
     */
    override fun restorePendingStats() {
        (second as ArrayList<Any?>).addAll(getStatPreferences().load())
    }

    /**
     * A fixed value in first takes precedence over the symbol in second. With neither, an error
     * naming third is logged and the wrap symbol is used.
     */
    fun toDimension(): Dimension {
        val fixed = first as DimensionValue?
        if (fixed != null) {
            val value = fixed.value
            return FixedDimension(value)
        }
        val symbol = second as String?
        if (symbol != null) {
            return SymbolDimension.of(symbol)
        }
        Log.e("CCL", "DimensionDescription: Null value & symbol for " + (third as String?) + ". Using WrapContent.")
        return SymbolDimension.of("wrap")
    }

    /**
     * Only kind 28, the keyset layout, prints the keyset info; every other kind uses the default
     * Object string.
     */
    override fun toString(): String {
        return when (kind) {
            28 -> KeysetInfos.getKeysetInfo(first as Keyset).toString()
            else -> super.toString()
        }
    }

    /**
     * Requires both parameters and key material, and a key size that matches the material length.
     * An id requirement in third must be present exactly when the variant is not NO_PREFIX. It
     * then derives the output prefix from the variant.
     */
    fun buildHmacKey(): HmacKey? {
        val parameters = first as HmacParameters?
        if (parameters != null) {
            val keyMaterial = second as ValueBox?
            if (keyMaterial != null) {
                if (parameters.keySize == (keyMaterial.value as Bytes).data.size) {
                    val variant = parameters.variant
                    val noPrefix = TaggedValue.NO_PREFIX
                    if (variant != noPrefix && third as Int? == null) {
                        SecurityErrors.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (variant != noPrefix || third as Int? == null) {
                        val prefix: Bytes
                        // NO_PREFIX uses an empty prefix. CRUNCHY and LEGACY use byte 0 followed
                        // by the id as four big-endian bytes, and TINK uses byte 1 followed by the
                        // id. Example: TINK with id 0x01020304 gives 01 01 02 03 04.
                        if (variant == noPrefix) {
                            prefix = Bytes.copyFrom(ByteArray(0))
                        } else if (variant != TaggedValue.CRUNCHY && variant != TaggedValue.LEGACY) {
                            if (variant != TaggedValue.TINK) {
                                ValueErrors.security((first as HmacParameters).variant, "Unknown HmacParameters.Variant: ")
                                return null
                            }
                            prefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt((third as Int).toInt()).array())
                        } else {
                            prefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt((third as Int).toInt()).array())
                        }
                        return HmacKey(first as HmacParameters, prefix)
                    }
                    SecurityErrors.raise("Cannot create key with ID requirement with parameters without ID requirement")
                    return null
                }
                SecurityErrors.raise("Key size mismatch")
                return null
            }
        }
        SecurityErrors.raise("Cannot build without parameters and/or key material")
        return null
    }

    /**
     * Rolls the storage over as mergeIdentifyEvents does, then schedules every stored event file
     * for asynchronous removal without reading it.
     */
    suspend fun removeEventFiles() {
        try {
            (first as EventStorage).rollover()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (second as EventLogger).warn("Event storage file not found: " + message)
            }
            return
        }
        val files = (first as EventStorage).readEventFiles()
        if (files.isEmpty()) {
            return
        }
        for (file in files) {
            removeFile(file as String)
        }
    }

    /**
     * Builds the Kotlin simple type for a Java classifier type. It resolves the classifier to a
     * type constructor, decides nullability and converts the type arguments into projections.
     * lowerBound, when given, supplies the attributes and can be reused directly.
     */
    fun computeSimpleType(
        classifierType: JavaClassifierType,
        attributes: JavaTypeAttributes,
        lowerBound: SimpleType?,
    ): SimpleType? {
        val usage = attributes.usage
        val flexibility = attributes.flexibility
        val forAnnotation = attributes.forAnnotation
        val context = first as ResolverContext
        val components = context.components as ResolverComponents
        // Attributes come from the lower bound when there is one, so the upper bound of a flexible
        // pair carries the same attributes. Otherwise they come from the Java type's annotations.
        var typeAttributes: TypeAttributeSet? = lowerBound?.getAttributes()
        if (typeAttributes == null) {
            typeAttributes = AttributeUtils.toAttributes(LazyJavaAnnotations(context, classifierType, false))
        }
        val classifier = classifierType.classifier
        val reflectType = classifierType.reflectType
        if (classifier != null) {
            val constructor: TypeConstructor?
            if (classifier is JavaClass) {
                val fqName = classifier.getFqName()
                var descriptor: ClassDescriptor?
                if (forAnnotation && fqName == JvmNames.JAVA_CLASS) {
                    val reflectionTypes = components.reflectionTypes
                    val property = ReflectionTypes.PROPERTIES[0]
                    val name = Name.identifier(StringUtils.capitalize(property.getName()))
                    val found = ((reflectionTypes.scope as Lazy<*>).value as MemberScope).getClassifier(name, 8)
                    descriptor = found as? ClassDescriptor
                    if (descriptor == null) {
                        val notFoundClasses = reflectionTypes.notFoundClasses
                        val reflectPackage = PackageNames.KOTLIN_REFLECT
                        descriptor = notFoundClasses.resolveClass(ClassId(reflectPackage, name), listOf(1))
                    }
                } else {
                    val builtIns = components.module.getBuiltIns()
                    // Other classes first try the Java-to-Kotlin built-in mapping. An unmapped
                    // class leaves descriptor null and is resolved by the Java class resolver
                    // below.
                    val classId = JavaToKotlinMap.mapJavaToKotlin(fqName)
                    descriptor = if (classId != null) {
                        builtIns.getClassByFqName(classId.asSingleFqName())
                    } else {
                        null
                    }
                    if (descriptor != null) {
                        val unsafeName = DescriptorNames.getFqName(descriptor)
                        val readOnlyToMutable = JavaToKotlinMap.READ_ONLY_TO_MUTABLE
                        // When flexibility is 3 or usage is 1, a read-only collection is always
                        // switched to its mutable counterpart. Otherwise it is switched only when
                        // its last argument is a bounded wildcard whose one upper bound is Object
                        // and the mutable class's last parameter has a variance other than 0 and
                        // 3.
                        if (readOnlyToMutable.containsKey(unsafeName)) {
                            if (flexibility != 3 && usage != 1) {
                                val lastArgument = classifierType.getTypeArguments().lastOrNull() as JavaType?
                                val wildcard = lastArgument as? JavaWildcardType
                                if (wildcard != null && wildcard.getBound() != null) {
                                    val upperBounds = wildcard.reflectType.upperBounds
                                    if (upperBounds.singleOrNull() == Any::class.java) {
                                        val mutableName = readOnlyToMutable.get(DescriptorNames.getFqName(descriptor)) as FqName?
                                        if (mutableName == null) {
                                            MessageErrors.illegalArgument("Given class ", descriptor, " is not a read-only collection")
                                            return null
                                        }
                                        val parameters = DescriptorBuiltIns.getBuiltIns(descriptor)
                                            .getClassByFqName(mutableName).getTypeConstructor().getParameters()
                                        val lastParameter = parameters.lastOrNull() as TypeParameter?
                                        if (lastParameter != null) {
                                            val variance = lastParameter.getVariance()
                                            if (variance != 0 && variance != 3) {
                                                descriptor = CollectionMapper.convertReadOnlyToMutable(descriptor)
                                            }
                                        }
                                    }
                                }
                            } else {
                                descriptor = CollectionMapper.convertReadOnlyToMutable(descriptor)
                            }
                        }
                    }
                }
                // The resolver is read from a cached value. Reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (descriptor == null) {
                    val cache = components.resolverCache
                    val resolver = cache.value as JavaClassResolver?
                        ?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized")
                    descriptor = resolver.resolveClass(classifier)
                }
                val found = descriptor?.getTypeConstructor()
                if (found == null) {
                    Errors.illegalArgument(reflectType, "Type not found: ")
                    return null
                }
                constructor = found
            } else {
                if (classifier !is JavaTypeParameter) {
                    ValueErrors.illegalState(classifier, "Unknown classifier kind: ")
                    return null
                }
                // Type parameters are resolved through the resolver in second. A parameter it
                // cannot resolve yields null rather than an error.
                val typeParameter = (second as TypeParameterResolver).resolveTypeParameter(classifier)
                constructor = typeParameter?.getTypeConstructor()
            }
            if (constructor == null) {
                return null
            }
            // The type is nullable unless flexibility is 3, it is used in an annotation, or usage
            // is 1.
            val nullable = !(flexibility == 3 || forAnnotation || usage == 1)
            // When the lower bound already has this constructor and the type is not raw, the upper
            // bound is the lower bound made nullable, and argument conversion is skipped.
            if (lowerBound?.getConstructor() == constructor && !classifierType.isRaw() && nullable) {
                return lowerBound!!.makeNullableAsSpecified(true)
            }
            // A type counts as raw when Java marks it raw, or when it has no arguments but its
            // constructor declares parameters, such as a bare List reference.
            val isRawType: Boolean = if (!classifierType.isRaw()) {
                if (classifierType.getTypeArguments().isEmpty()) {
                    !constructor.getParameters().isEmpty()
                } else {
                    false
                }
            } else {
                true
            }
            val parameters = constructor.getParameters()
            val arguments: List<Any?>
            if (isRawType) {
                val projections = ArrayList<Any?>(parameters.size)
                arguments = projections
                for (parameter in parameters) {
                    val typeParameter = parameter as TypeParameter
                    val projection: TypeProjection
                    // For raw types each parameter is erased. A parameter with recursive bounds
                    // becomes a star projection; any other gets an erased projection backed by a
                    // lazily computed type, so its bound is worked out only on demand.
                    if (TypeHelpers.hasRecursiveBounds(typeParameter, null, attributes.visited)) {
                        projection = StarProjections.make(typeParameter, attributes)
                    } else {
                        val storageManager = components.storageManager
                        val boundProvider = ErasedBoundProvider(this, typeParameter, attributes, constructor, classifierType, 0)
                        val lazyType = LazyWrappedType(storageManager, boundProvider)
                        projection = ErasureSupport.computeProjection(
                            typeParameter,
                            JavaTypeAttributes.copyWith(attributes, 0, classifierType.isRaw(), null, null, 59),
                            third as UpperBoundEraser,
                            lazyType
                        )
                    }
                    projections.add(projection)
                }
            } else if (parameters.size == classifierType.getTypeArguments().size) {
                // When the argument and parameter counts match, arguments are converted in order.
                // If they differ, the branch below fills every parameter with a missing-argument
                // error type instead.
                val projections = ArrayList<Any?>()
                for ((index, item) in classifierType.getTypeArguments().withIndex()) {
                    val argument = item as JavaType
                    val typeParameter = parameters.get(index) as TypeParameter
                    val argumentAttributes = AttributeFactory.toAttributes(2, false, null, 7)
                    val projection: TypeProjection
                    if (argument is JavaWildcardType) {
                        val bound = argument.getBound()
                        val upperBounds = argument.reflectType.upperBounds
                        // Variance is 3 unless the wildcard's one upper bound is Object, which
                        // gives 2. The bound is kept only if the parameter has variance 1 or the
                        // same variance; otherwise the argument becomes a star projection.
                        val variance = if (upperBounds.singleOrNull() != Any::class.java) 3 else 2
                        if (bound != null && (typeParameter.getVariance() == 1 || variance == typeParameter.getVariance())) {
                            if (argument.getBound() == null) {
                                InternalErrors.fail("Nullability annotations on unbounded wildcards aren't supported")
                                return null
                            }
                            var nullabilityAnnotation: AnnotationDescriptor? = null
                            // The first nullability annotation found on the wildcard is added to
                            // the converted bound type's existing annotations.
                            search@ for (candidate in LazyJavaAnnotations(context, argument, false)) {
                                val annotation = candidate as AnnotationDescriptor
                                for (annotationName in NullabilityNames.ANNOTATIONS) {
                                    if (annotation.getFqName() == annotationName) {
                                        nullabilityAnnotation = annotation
                                        break@search
                                    }
                                }
                            }
                            var boundType = transformJavaType(bound, AttributeFactory.toAttributes(2, false, null, 7))
                            if (nullabilityAnnotation != null) {
                                val annotations = boundType!!.getAnnotations().plus(nullabilityAnnotation)
                                boundType = TypeHelpers.replaceAnnotations(
                                    boundType,
                                    if (annotations.isEmpty()) EmptyAnnotations.INSTANCE else CompositeAnnotations(0, annotations)
                                )
                            }
                            projection = TypeHelpers.createProjection(boundType, variance, typeParameter)
                        } else {
                            projection = StarProjections.make(typeParameter, argumentAttributes)
                        }
                    } else {
                        // A non-wildcard argument is converted with fresh attributes and wrapped
                        // as a projection of kind 1.
                        val argumentType = transformJavaType(argument, argumentAttributes)
                        projection = TypeProjectionImpl(1, argumentType)
                    }
                    projections.add(projection)
                }
                arguments = projections.toList()
            } else {
                val projections = ArrayList<Any?>(parameters.size)
                for (parameter in parameters) {
                    val typeParameter = parameter as TypeParameter
                    val errorType = ErrorTypes.create(
                        ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
                        typeParameter.getName().asString()
                    )
                    projections.add(TypeProjectionImpl(1, errorType))
                }
                arguments = projections.toList()
            }
            return KotlinTypes.simpleType(typeAttributes, constructor, arguments, nullable)
        }
        Errors.illegalArgument(reflectType, "Type not found: ")
        return null
    }

    /**
     * Sending is considered only once the cache holds more than lowerThreshold stats.
     */
    override fun shouldSend(config: StatConfig, fromAuth: Boolean): Boolean {
        val size = (first as ArrayList<*>).size
        val lowerThreshold = config.lowerThreshold
        StatLog.verbose(
            "++ DefaultStatRepository appendStatAsJson. count: " + size + " lowerThreshold=" + lowerThreshold +
                ", fromAuth=" + fromAuth
        )
        if (size > lowerThreshold) {
            // Outside authentication, a negative upperThreshold disables sending. Otherwise
            // sending happens at exactly upperThreshold or at every multiple of 20. Example: with
            // lower 10 and upper 100, sizes 20, 40 and 100 send, and 21 does not.
            if (!fromAuth) {
                val upperThreshold = config.upperThreshold
                if (upperThreshold < 0) {
                    return false
                }
                if (size != upperThreshold) {
                    // send only on every 20th stat past the lower threshold
                    if (Math.floorMod(size, 20) != 0) {
                        return false
                    }
                }
            } else {
                // On authentication the time since the last send is compared with the minimum
                // interval, given in seconds. With no stored time the default is now, so the
                // interval is about 0 and sending is refused unless minIntervalSeconds is 0 or
                // less.
                val lastSentAt = getStatPreferences().getPrefs().getLong("PREFERENCE_KEY_LAST_SENT_AT", TimeUtil.now())
                val minInterval = config.minIntervalSeconds * 1000L
                val interval = TimeUtil.now() - lastSentAt
                StatLog.verbose(
                    "++ DefaultStatRepository lastSentAt: " + lastSentAt + ", interval: " + interval +
                        ", minInterval: " + minInterval
                )
                if (interval < minInterval) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * True only for an item that has an owner and sits in the first or second set; the set in
     * third is not checked.
     */
    fun isTracked(item: TrackedItem): Boolean {
        val detached = item.owner == null
        val present = ((first as ComponentHolder).content as ObservedSet).contains(item)
            || ((second as ComponentHolder).content as ObservedSet).contains(item)
        return !detached && present
    }

    /**
     * Builds a composite source for the item. A content type other than 4 requires the data source
     * factory in first. With type 4 and no factory the source is null. The result joins the item,
     * that source, the config in third and a renderer supplier.
     */
    fun createMediaSource(mediaItem: MediaItemSpec): CompositeMediaSource {
        val configuration = mediaItem.localConfiguration!!
        val contentType = MediaUtils.inferContentType(configuration.uri, configuration.mimeType)
        val isOther = contentType == 4
        Assertions.checkArgument(isOther || first as DataSourceFactory? != null)
        val source: PlayableSource?
        if (isOther && first as DataSourceFactory? == null) {
            source = null
        } else {
            val dataSourceFactory = first as DataSourceFactory
            val factory: SourceFactory
            // The content type is inferred again here. Type 4 uses an extractor-based factory;
            // every other type uses the default factory with the default DRM provider.
            if (MediaUtils.inferContentType(configuration.uri, configuration.mimeType) == 4) {
                val extractors = ExtractorsFactory()
                factory = OtherSourceFactory(dataSourceFactory, extractors)
            } else {
                val drmProvider = DrmProviders.DEFAULT
                factory = DefaultSourceFactory(dataSourceFactory, drmProvider)
            }
            source = factory.create(mediaItem)
        }
        val config = third as SourceConfig
        val renderersFactory = second as RenderersFactory?
        val supplier: RendererSupplier
        // With a renderers factory, the renderers are created now and supplied as an array.
        // Without one, an empty renderer array is wrapped instead.
        if (renderersFactory != null) {
            val renderers = renderersFactory.createRenderers(
                MediaUtils.createHandler(null), VideoEventListener(15), AudioEventListener(15),
                OutputCallback(20), OutputCallback(21)
            )
            supplier = RendererArraySupplier(renderers)
        } else {
            val renderers = emptyArray<Renderer>()
            supplier = SourceHolder(renderers, 29)
        }
        return CompositeMediaSource(mediaItem, source, config, supplier)
    }

    /**
     * Kind 20 layout for migrateIdentity: first is the identity source, second the target wrapper,
     * third the logger.
     */
    constructor(identitySource: Wrapper, identityTarget: Wrapper, logger: EventLogger) {
        kind = 20
        this.first = identitySource
        this.second = identityTarget
        this.third = logger
    }

    /**
     * Kind 4 stat layout: first is the cached stats list, second the pending stats list, and third
     * the lazily built preferences store.
     */
    constructor(context: Context, name: String) {
        kind = 4
        first = ArrayList<Any?>()
        this.second = ArrayList<Any?>()
        third = lazy(PreferencesInitializer(context, name, 1))
    }

    /**
     * Kind 19 layout for the event-file methods: the storage, the logger, and the analytics client
     * whose scope removeFile launches into.
     */
    constructor(storage: EventStorage, logger: EventLogger, client: AnalyticsClient) {
        kind = 19
        this.first = storage
        this.second = logger
        this.third = client
    }

    /**
     * Kind 26 type layout: the resolver context, the type-parameter resolver, and the upper-bound
     * eraser that computeSimpleType uses for raw types.
     */
    constructor(context: ResolverContext, typeParameterResolver: TypeParameterResolver) {
        kind = 26
        this.first = context
        this.second = typeParameterResolver
        val erasure = ErasureSupport()
        third = UpperBoundEraser(erasure)
    }

    /**
     * Kind 9 emoji layout. second must be set before process runs, because process starts from its
     * root node. Each exclusion code-point array is run through process with processAll true and a
     * quota of 1, so its first match goes to the marker callback during construction.
     */
    constructor(repository: SharedRepository, spanFactory: EmojiSpanFactory, glyphChecker: GlyphChecker, exclusions: Set<*>) {
        kind = 9
        this.first = spanFactory
        this.second = repository
        this.third = glyphChecker
        if (!exclusions.isEmpty()) {
            for (item in exclusions) {
                val codePoints = item as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val marker = TaggedValue(text, 5)
                process(text, 0, text.length, 1, true, marker)
            }
        }
    }

    /**
     * Kind 1 audio chain: the given processors, then the silence processor, then the speed and
     * pitch processor set to 1.0 with unset formats. Example: 2 processors give a chain of 4.
     */
    constructor(processors: Array<AudioProcessor>) {
        kind = 1
        val silenceProcessor = SilenceProcessor()
        val sonic = SonicProcessor()
        sonic.speed = 1.0f
        sonic.pitch = 1.0f
        val notSet = PcmFormat.NOT_SET
        sonic.inputFormat = notSet
        sonic.outputFormat = notSet
        sonic.pendingInputFormat = notSet
        sonic.pendingOutputFormat = notSet
        sonic.buffer = AudioProcessor.EMPTY_BUFFER
        sonic.outputBuffer = sonic.buffer
        sonic.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = silenceProcessor
        third = sonic
        chain[processors.size] = silenceProcessor
        chain[processors.size + 1] = sonic
    }

    /**
     * Kind 28 keyset layout. entries must line up with the keyset's keys, because getPrimitive
     * reads them by key index. The annotations start empty.
     */
    constructor(keyset: Keyset, entries: List<*>) {
        kind = 28
        this.first = keyset
        this.second = entries
        third = KeysetAnnotations.EMPTY
    }

    /**
     * Kind 3 allocator layout: first maps each allocated chunk to a player, second is this
     * object's player id, third is the load control that owns the allocator.
     */
    constructor(loadControl: LoadControlImpl, playerId: PlayerId) {
        kind = 3
        this.third = loadControl
        first = HashMap<Any?, Any?>()
        this.second = playerId
    }

        /**
         * Handles a delete key with no modifiers and a collapsed cursor. If the cursor touches an
         * emoji span on the side being deleted, or sits strictly inside one, the whole span's text
         * is deleted and true returned; otherwise it returns false.
         */
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiGlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Example: with span 3..5 and the cursor at 5, backspace deletes 3..5
                            // and forward delete does not. With the cursor at 4, either key
                            // deletes it.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Parses each key into an entry and puts null in its slot when parsing fails or the status
         * ordinal is outside 1..3, so entries stay aligned with the key list. An empty keyset
         * raises an error.
         */
        @JvmStatic
        fun fromKeyset(keyset: Keyset): ApiClient? {
            if (keyset.getKeyCount() > 0) {
                val count = keyset.getKeyCount()
                val entries = ArrayList<KeysetEntry?>(count)
                for (item in keyset.getKeyList()) {
                    val key = item as KeysetKey
                    val keyId = key.getKeyId()
                    // RAW keys carry no id requirement; every other prefix type uses the key id.
                    val idRequirement: Int? = if (key.getOutputPrefixType() == OutputPrefixType.RAW) null else Integer.valueOf(keyId)
                    val serialization = try {
                        ProtoKeySerialization.create(
                            key.getKeyData().getTypeUrl(), key.getKeyData().getValue(),
                            key.getKeyData().getKeyMaterialType(), key.getOutputPrefixType(), idRequirement
                        )
                    } catch (e: GeneralSecurityException) {
                        // A failure to create the serialization is wrapped in TinkBugException and
                        // leaves the method. A parse failure below only nulls that key's slot.
                        throw TinkBugException("Creating a protokey serialization failed", e)
                    }
                    try {
                        val parsedKey = SerializationRegistry.GLOBAL.parseKey(serialization)
                        val ordinal = key.getStatus().ordinal
                        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                            throw GeneralSecurityException("Unknown key status")
                        }
                        entries.add(KeysetEntry(parsedKey))
                    } catch (e: GeneralSecurityException) {
                        entries.add(null)
                    }
                }
                val unmodifiable: List<KeysetEntry?> = Collections.unmodifiableList(entries)
                return ApiClient(keyset, unmodifiable)
            }
            SecurityErrors.raise("empty keyset")
            return null
        }

        /**
         * Reads an encrypted keyset message from reader's byte stream and closes the stream
         * whether or not parsing succeeds. It then decrypts with empty associated data and builds
         * the client through fromKeyset.
         */
        @JvmStatic
        @Throws(ProtobufParseException::class)
        fun readEncrypted(reader: SourceHolder, aead: AeadCipher): ApiClient? {
            val associatedData = ByteArray(0)
            val input = reader.input as ByteArrayInputStream
            val encrypted = try {
                EncryptedKeyset.parseFrom(input, ExtensionRegistry.getEmptyRegistry())
            } finally {
                input.close()
            }
            if (encrypted.getEncryptedKeyset().size() != 0) {
                val keyset = try {
                    val parsed = Keyset.parseFrom(
                        aead.decrypt(encrypted.getEncryptedKeyset().toByteArray(), associatedData),
                        ExtensionRegistry.getEmptyRegistry()
                    )
                    // A decrypted keyset with no keys throws GeneralSecurityException, which is
                    // not caught here and reaches the caller.
                    if (parsed.getKeyCount() <= 0) {
                        throw GeneralSecurityException("empty keyset")
                    }
                    parsed
                } catch (e: ProtobufParseException) {
                    // Only a protobuf parse failure of the decrypted bytes is reported as
                    // corrupted key material.
                    SecurityErrors.raise("invalid keyset, corrupted key material")
                    return null
                }
                return fromKeyset(keyset)
            }
            SecurityErrors.raise("empty keyset")
            return null
        }

    /**
     * Schedules an upload job with the platform JobScheduler. The job id is an Adler32 checksum of
     * the package name, backend name, priority and extras, so the same context always maps to the
     * same job id.
     */
    fun schedule(transportContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val config = third as SchedulerConfig
        val context = first as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val scheduler = context.getSystemService("jobscheduler") as JobScheduler
        val checksum = Adler32()
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val backendName = transportContext.backendName
        checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.allocate(4)
        val priority = transportContext.priority
        checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
        val extras = transportContext.extras
        if (extras != null) {
            checksum.update(extras)
        }
        val jobId = checksum.value.toInt()
        // Unless forced, a pending job with the same id and an attempt number at least as high
        // stops scheduling. A pending job with a lower attempt number is scheduled again.
        if (!force) {
            for (info in scheduler.allPendingJobs) {
                val pendingAttempt = info.extras.getInt("attemptNumber")
                if (info.id == jobId) {
                    if (pendingAttempt >= attemptNumber) {
                        Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext)
                        return
                    }
                    break
                }
            }
        }
        // The backend's next allowed request time is read from the database for this backend and
        // priority; if no row exists it is 0.
        val cursor = (second as android.database.sqlite.SQLiteOpenHelper).writableDatabase
            .rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                arrayOf(backendName, PriorityMapping.toInt(priority).toString())
            )
        val nextRequest: Long = try {
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                0L
            }
        } finally {
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequest, attemptNumber))
        val flags = config.getFlags(priority)
        // Requires network type 2 when the config flags an unmetered network, otherwise type 1.
        if (flags.contains(Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The extras store the attempt number, backend name, priority and base64-encoded context
        // extras. The pending check above reads attemptNumber back from them.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", backendName)
        bundle.putInt("priority", PriorityMapping.toInt(priority))
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val tag = "TRuntime.".plus("JobInfoScheduler")
        // The delay is computed a second time only for the debug log message.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    transportContext, jobId, config.getScheduleDelay(priority, nextRequest, attemptNumber), nextRequest, attemptNumber
                )
            )
        }
        scheduler.schedule(builder.build())
    }

    /**
     * Marks a poolable instance as released, resets it through the resetter in second, and returns
     * the result of the pool in third.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.getVerifier().released = true
        }
        @Suppress("UNCHECKED_CAST")
        (second as FactoryPools.Resetter<Any>).reset(instance)
        @Suppress("UNCHECKED_CAST")
        return (third as Pools.Pool<Any>).release(instance)
    }

    /**
     * Bitmap drawables are transcoded through a bitmap resource obtained from the pool in first.
     * Animated drawables go to the animated transcoder in third. Any other drawable yields null.
     */
    override fun transcode(resource: ResourceRef<Drawable>, options: TranscodeOptions): ResourceRef<ByteArray>? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmapTranscoder = second as BitmapBytesTranscoder
            val bitmap = drawable.bitmap
            return bitmapTranscoder.transcode(BitmapResource.obtain(bitmap, first as BitmapPool)!!, options)
        }
        if (drawable is AnimatedDrawable) {
            @Suppress("UNCHECKED_CAST")
            return (third as AnimatedBytesTranscoder).transcode(resource as ResourceRef<AnimatedDrawable>, options)
        }
        return null
    }

    /**
     * Takes an instance from the pool and creates one with the factory in first when the pool
     * returns null. A poolable instance is marked as not released before it is handed out.
     */
    override fun acquire(): Any? {
        var instance = (third as Pools.Pool<*>).acquire()
        if (instance == null) {
            instance = (first as FactoryPools.Factory<*>).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass.toString())
            }
        }
        if (instance is Poolable) {
            instance.getVerifier().released = false
        }
        return instance
    }

    // cases of constructor(kind: Int)'s when (compose ui's tracker sets, media3's source config)
            5 -> {
                // Kind 5 holds the three tracker sets that track, isTracked and hasEntries use.
                first = ComponentHolder(3)
                second = ComponentHolder(3)
                third = ComponentHolder(3)
            }
            /**
             * Kind 7 sets only third, to the default source config.
             */
            7 -> third = CompositeMediaSource.DEFAULT_CONFIG

// Compose ui's InputMethodManagerImpl constructor (kind 25), as written in ApiClient; its one user is
// AndroidTextInputSession, a copy of Compose's TextInputServiceAndroid.
    constructor(view: View) {
        // Kind 25 view layout. second is a lazy with thread-safety mode NONE, so it must be first
        // read from a single thread.
        kind = 25
        this.first = view
        second = lazy(LazyThreadSafetyMode.NONE, ViewInitializer(this, 16))
        third = ViewState(view)
    }

    /**
     * Each kind rewinds its source before decoding, so the image can be read again after
     * getImageType has read its header. Kind 21 uses a byte buffer, kind 22 a stream that is
     * reset, and every other kind a file descriptor.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            21 -> {
                val buffer = ByteBuffers.rewind(first as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
            }
            22 -> {
                val stream = (first as InputStreamRewinder).rewindAndGet()
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
                null, options
            )
        }
    }

    /**
     * Kind 23 tries each parser in order on a new buffered stream over the rewound descriptor and
     * returns the first type that is not UNKNOWN. With no parsers, or if all return UNKNOWN, the
     * result is UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (kind) {
            21 -> return ImageHeaderParserUtils.getType(second as List<ImageHeaderParser>, ByteBuffers.rewind(first as ByteBuffer))
            22 -> {
                val parsers = third as List<*>
                val stream = (first as InputStreamRewinder).rewindAndGet()
                stream.reset()
                return ImageHeaderParserUtils.getType(parsers as List<ImageHeaderParser>, stream, second as ArrayPool)
            }
            else -> {
                val parsers = second as List<*>
                val rewinder = third as ParcelFileDescriptorRewinder
                val arrayPool = first as ArrayPool
                val size = parsers.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        return ImageType.UNKNOWN
                    }
                    val parser = parsers[i] as ImageHeaderParser
                    var stream: BufferedImageStream? = null
                    val type = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        // On failure the stream is released and the descriptor rewound before the
                        // exception is rethrown, so the descriptor is back at its start.
                        stream?.release()
                        rewinder.rewindAndGet()
                        throw e
                    }
                    stream!!.release()
                    rewinder.rewindAndGet()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
            }
        }
    }

    /**
     * third buffers the next line. Lines queued in second are served first, unchanged. Reader
     * lines are trimmed and blank ones skipped. The result is false only when the reader is
     * exhausted.
     */
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        val pending = second as ArrayDeque<*>
        if (third as String? == null) {
            if (!pending.isEmpty()) {
                val line = pending.poll() as String
                third = line
                return true
            }
            var line: String
            do {
                val raw = (first as BufferedReader).readLine()
                // third is set to the raw line before the null check, so at end of input it is
                // null again, and a later call tries the reader again.
                third = raw
                if (raw == null) {
                    return false
                }
                line = raw.trim()
                third = line
            } while (line.isEmpty())
        }
        return true
    }

    @Throws(IOException::class)
    fun nextLine(): String? {
        // Returns the buffered line and clears third so the next call moves on. With nothing left,
        // Errors.noSuchElement is called.
        if (hasNextLine()) {
            val line = third as String?
            third = null
            return line
        }
        Errors.noSuchElement()
        return null
    }

    /**
     * Items without DRM get DRM_UNSUPPORTED. Otherwise one manager is cached per DrmConfig under
     * the lock in first, and a config unequal to the last one replaces the cached manager.
     */
    override fun get(mediaItem: MediaItemSpec): DrmManager {
        val drmConfig = mediaItem.localConfiguration!!.drmConfiguration
        if (drmConfig == null) {
            return DrmManager.DRM_UNSUPPORTED
        }
        val manager = synchronized(first!!) {
            if (drmConfig != second as DrmConfig?) {
                second = drmConfig
                third = createDrmSessionManager(drmConfig)
            }
            third as DrmSessionManagerImpl
        }
        return manager
    }

    /**
     * Kind 22 image layout: the stream is wrapped in a rewinder that shares the array pool. Both
     * arguments are null-checked before they are stored.
     */
    constructor(stream: InputStream, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        kind = 22
        NullChecks.checkNotNull(arrayPool, "Argument must not be null")
        this.second = arrayPool
        NullChecks.checkNotNull(parsers, "Argument must not be null")
        this.third = parsers
        first = InputStreamRewinder(stream, arrayPool)
    }

    /**
     * Kind 23 image layout: the array pool, the parsers, and a rewinder over the file descriptor.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        kind = 23
        NullChecks.checkNotNull(arrayPool, "Argument must not be null")
        this.first = arrayPool
        NullChecks.checkNotNull(parsers, "Argument must not be null")
        this.second = parsers
        third = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Kind 17 line-reader layout: third, the line buffer, starts null, so the first hasNextLine
     * call reads ahead.
     */
    constructor(pending: ArrayDeque<*>, reader: BufferedReader) {
        kind = 17
        this.second = pending
        this.first = reader
    }

    companion object {
        @JvmStatic
        fun createDrmSessionManager(config: DrmConfig): DrmSessionManagerImpl {
            val dataSourceFactory = HttpSourceFactory()
            val licenseUri = config.licenseUri
            val callback = HttpDrmCallback(licenseUri?.toString(), config.forceDefaultLicenseUri, dataSourceFactory)
            for (entry in config.licenseRequestHeaders.entries) {
                callback.setKeyRequestProperty(entry.key as String, entry.value as String)
            }
            val keyRequestParameters = HashMap<String, String>()
            val errorPolicy = LoadErrorPolicy()
            val scheme = config.scheme
            val multiSession = config.multiSession
            val playClearContentWithoutKey = config.playClearContentWithoutKey
            val trackTypes = IntArrays.toArray(config.forcedSessionTrackTypes)
            // Every forced session track type must be 1 or 2; any other value fails the argument
            // check.
            for (trackType in trackTypes) {
                Assertions.checkArgument(trackType == 2 || trackType == 1)
            }
            val sessionTrackTypes = trackTypes.clone()
            val manager = DrmSessionManagerImpl.Builder()
                .setUuidAndExoMediaDrmProvider(scheme, FrameworkDrm.DEFAULT_PROVIDER).setKeyRequestParameters(keyRequestParameters).setMultiSession(multiSession)
                .setUseDrmSessionsForClearContent(*sessionTrackTypes).setPlayClearSamplesWithoutKeys(playClearContentWithoutKey).setLoadErrorHandlingPolicy(errorPolicy)
                .build(callback)
            val keySetId = config.keySetId
            // keySetId is copied, so the manager does not share the config's array.
            manager.setMode(0, keySetId?.copyOf())
            return manager
        }

    }
