// Library copy (served: com.google.crypto.tink:tink, com.google.guava:guava, org.jetbrains.kotlinx:kotlinx-coroutines-core, androidx.compose.ui:ui, androidx.appcompat:appcompat, org.jetbrains.kotlinx:kotlinx-serialization-json; not served: org.jetbrains.kotlin:kotlin-reflect, com.sendbird.android (chat SDK internals), androidx.appfunctions inventory entries over the ProviderFactory library copy): members R8 merged into AnimationUtils2; kept out of the build.
        @JvmStatic
        fun toJson(conversation: ConversationInfo): JsonObjectBuilder {
            // Required fields are written unconditionally: id, status and a nested channel object
            // carrying channel_url and last_message_ts. Every later field goes through
            // SharedUtils.putIfNotNull or putIfNotNullWith, including the nested handoff and
            // resolution objects, which are passed as null when their source is null.
            val json = JsonObjectBuilder()
            // addNumber takes the value before the key, the reverse of addString and add, so a new
            // numeric field must keep this argument order.
            json.addNumber(conversation.id, "id")
            json.addString("status", conversation.status.value)
            val channel = conversation.channel
            val channelJson = JsonObjectBuilder()
            channelJson.addString("channel_url", channel.channelUrl)
            channelJson.addNumber(channel.lastMessageTs, "last_message_ts")
            json.add("channel", channelJson)
            SharedUtils.putIfNotNull(json, "csat", conversation.csat)
            val csatReason = conversation.csatReason
            // The mapper is built from the same csatReason value that is passed beside it, so it
            // also receives null when the reason is absent.
            SharedUtils.putIfNotNullWith(json, "csat_reason", csatReason, JsonStringMapper(csatReason, 0))
            val topics = conversation.topics
            // Declared before the handoff block and assigned only when a resolution exists, so a
            // conversation without one passes null for "resolution" below.
            var resolutionJson: JsonObjectBuilder? = null
            // Topics are converted by BoundSpec.toJsonArray only when present; a null list passes
            // null instead.
            SharedUtils.putIfNotNull(json, "topics", if (topics != null) BoundSpec.toJsonArray(topics) else null)
            val handoff = conversation.handoff
            val handoffJson: JsonObjectBuilder?
            if (handoff != null) {
                // Within handoff only ticket_id goes through putIfNotNull; type, timestamp and
                // requested_at are always written once a handoff exists.
                handoffJson = JsonObjectBuilder()
                handoffJson.addString("type", handoff.type)
                SharedUtils.putIfNotNull(handoffJson, "ticket_id", handoff.ticketId)
                handoffJson.addNumber(handoff.timestamp, "timestamp")
                handoffJson.addNumber(handoff.requestedAt, "requested_at")
            } else {
                handoffJson = null
            }
            SharedUtils.putIfNotNull(json, "handoff", handoffJson)
            SharedUtils.putIfNotNull(json, "csat_type", conversation.csatType)
            SharedUtils.putIfNotNull(json, "csat_expire_at", conversation.csatExpireAt)
            val resolution = conversation.resolution
            if (resolution != null) {
                // is_resolved and determined_by are both written whenever a resolution exists.
                resolutionJson = JsonObjectBuilder()
                resolutionJson.addBoolean(resolution.isResolved, "is_resolved")
                resolutionJson.addString("determined_by", resolution.determinedBy)
            }
            SharedUtils.putIfNotNull(json, "resolution", resolutionJson)
            SharedUtils.putIfNotNull(json, "handed_over_at", conversation.handedOverAt)
            SharedUtils.putIfNotNull(json, "ai_agent_id", conversation.aiAgentId)
            SharedUtils.putIfNotNull(json, "ai_agent_context", conversation.aiAgentContext)
            return json
        }

        /**
         * Decides ADD, UPDATE, DELETE or NONE for one changed channel. The channel stays eligible
         * for the view unless more channels remain to load and either no last loaded channel is
         * known or compareWith against that last channel returns a positive value. Example:
         * addOnly false, a last channel present, hasMore true, compareTo 1 and the channel already
         * contained gives DELETE; the same case with compareTo 0 and a filter that accepts the
         * channel gives UPDATE.
         */
        @JvmStatic
        fun calculateUpdateAction(sortData: ChannelSortData): UpdateAction {
            val belongsToFilter = sortData.belongsTo
            val channel = sortData.channel
            // The belongsTo function must return a Boolean; the cast fails on any other result.
            val belongsTo = belongsToFilter.invoke(channel) as Boolean
            DebugLog.debug("sortData=$sortData")
            val lastChannel = sortData.lastChannel
            val hasMore = sortData.hasMore
            var shouldAddChannelToView = true
            // With no last channel, the channel is held back only while hasMore is true; with
            // hasMore false it stays eligible.
            if (lastChannel == null) {
                if (hasMore) {
                    shouldAddChannelToView = false
                }
            } else if (hasMore) {
                val target = sortData.channel
                val primaryTime = lastChannel.primaryTime
                val secondaryTime = lastChannel.secondaryTime
                val sortField = lastChannel.sortField
                val sortKey = lastChannel.sortKey
                val query = sortData.query
                // The comparison uses the last channel's primary and secondary times, sort field
                // and sort key together with the query and its sort order, so only these values
                // decide placement.
                val compareTo = target.compareWith(primaryTime, secondaryTime, sortField, sortKey, query, query.getChannelSortOrder())
                DebugLog.debug(StringHelpers.concat(compareTo, "compareTo="))
                if (compareTo > 0) {
                    shouldAddChannelToView = false
                }
            }
            DebugLog.debug(
                "++ calculateUpdateAction(). sortData: " + sortData + ", belongsTo: " + belongsTo +
                        ", shouldAddChannelToView: " + shouldAddChannelToView
            )
            // Only this branch consults containsChannel, so UPDATE and DELETE can come only from
            // here; it needs addOnly false and a known last channel.
            if (!sortData.addOnly && lastChannel != null) {
                val contained = sortData.containsChannel.invoke(channel) as Boolean
                if (belongsTo && shouldAddChannelToView) {
                    if (contained) {
                        return UpdateAction.UPDATE
                    }
                    return UpdateAction.ADD
                }
                if (contained) {
                    return UpdateAction.DELETE
                }
                return UpdateAction.NONE
            }
            // In addOnly mode or with no last channel the result is only ADD or NONE.
            if (belongsTo && shouldAddChannelToView) {
                return UpdateAction.ADD
            }
            return UpdateAction.NONE
        }

        /**
         * Returns the element index for a JSON name, with -3 standing for no match, as both this
         * method and getJsonNameIndexOrThrow test it. The descriptor's own lookup wins; only when
         * it gives -3 and useAlternativeNames is on is a per-descriptor names map consulted, built
         * on first need and cached in json.schemaCache.
         */
        @JvmStatic
        fun getJsonNameIndex(descriptor: SerialDescriptorRef, json: JsonFormat, name: String): Int {
            checkEnumKind(json, descriptor)
            val index = descriptor.getElementIndex(name)
            if (index != -3 || !json.configuration.useAlternativeNames) {
                return index
            }
            val schemaCache = json.schemaCache
            // The builder is created on every call but invoked only on a cache miss below.
            val builder = NamesMapBuilder(22, descriptor, json)
            // The cache has two levels: descriptor to an inner map, and that inner map from
            // jsonNamesKey to the names map.
            val cacheMap = schemaCache.map as ConcurrentHashMap<Any?, Any?>
            val descriptorMap = cacheMap.get(descriptor) as Map<*, *>?
            val key = jsonNamesKey
            var cached: Any? = null
            val found: Any?
            if (descriptorMap != null) {
                found = descriptorMap.get(key)
            } else {
                found = null
            }
            if (found != null) {
                cached = found
            }
            // On a miss the names map is built and stored, creating the descriptor's inner map,
            // with initial capacity 2, when none exists yet.
            if (cached == null) {
                cached = builder.invoke()
                var entry = cacheMap.get(descriptor)
                if (entry == null) {
                    entry = ConcurrentHashMap<Any?, Any?>(2)
                    cacheMap.put(descriptor, entry)
                }
                (entry as MutableMap<Any?, Any?>).put(key, cached)
            }
            // The names map is read as name to boxed Int; a name absent from it also yields -3.
            val result = (cached as Map<*, *>).get(name) as Int?
            if (result != null) {
                return result
            }
            return -3
        }

        /**
         * Same lookup, but -3 becomes a SerializationError. suffix is appended verbatim after the
         * quoted name, so serial name "User", name "nm" and suffix "" give "User does not contain
         * element with name 'nm'".
         */
        @JvmStatic
        fun getJsonNameIndexOrThrow(descriptor: SerialDescriptorRef, json: JsonFormat, name: String, suffix: String): Int {
            val index = getJsonNameIndex(descriptor, json, name)
            if (index == -3) {
                throw SerializationError(descriptor.serialName() + " does not contain element with name '" + name + "'" + suffix)
            }
            return index
        }

        /**
         * Walks every key entry in primitives.entries, whose values are lists of entries, and
         * builds a KeysetEntryInfo for each. Status ordinals 1, 2 and 3 map to ENABLED, DISABLED
         * and DESTROYED; any other ordinal stops the walk through Errors.fail. When a primary
         * entry exists, its keyId must appear among the collected entries, otherwise a
         * GeneralSecurityException is raised through ExceptionUtils.raise.
         */
        @JvmStatic
        fun validateKeyset(primitives: PrimitiveSetRef) {
            val list = ArrayList<KeysetEntryInfo>()
            val annotations = MonitoringAnnotationsRef.EMPTY
            val iterator = (primitives.entries as ConcurrentMap<*, *>).values.iterator()
            while (iterator.hasNext()) {
                for (entry in iterator.next() as List<KeysetEntry>) {
                    val ordinal = entry.status.ordinal
                    val status: KeyStatusKind
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Errors.fail("Unknown key status")
                                return
                            }
                            status = KeyStatusKind.DESTROYED
                        } else {
                            status = KeyStatusKind.DISABLED
                        }
                    } else {
                        status = KeyStatusKind.ENABLED
                    }
                    val keyId = entry.keyId
                    var typeUrl = entry.typeUrl
                    // The prefix is 34 characters long, so
                    // "type.googleapis.com/google.crypto.tink.AesGcmKey" becomes "tink.AesGcmKey";
                    // any other type URL is kept whole.
                    if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                        typeUrl = typeUrl.substring(34)
                    }
                    val prefixType = entry.outputPrefixType.name
                    list.add(KeysetEntryInfo(status, keyId, typeUrl, prefixType))
                }
            }
            // A null primary skips the membership check, so a keyset without one passes as long as
            // every status is known.
            val primary = primitives.primary as KeysetEntry?
            val primaryId: Int?
            if (primary != null) {
                primaryId = primary.keyId
            } else {
                primaryId = null
            }
            try {
                if (primaryId != null) {
                    val id: Int = primaryId
                    val entryIterator = list.iterator()
                    // The loop advances until an entry with the primary's id is found; running out
                    // of entries, an empty list included, throws, and the catch below hands the
                    // exception to ExceptionUtils.raise.
                    do {
                        if (!entryIterator.hasNext()) {
                            throw GeneralSecurityException("primary key ID is not present in entries")
                        }
                    } while (entryIterator.next().keyId != id)
                }
                Collections.unmodifiableList(list)
                return
            } catch (e: GeneralSecurityException) {
                ExceptionUtils.raise(e)
                return
            }
        }

        @JvmStatic
        fun usesJsonNames(json: JsonFormat, descriptor: SerialDescriptorRef): Boolean {
            if (!json.configuration.forceNames) {
                val annotations: List<Annotation> = descriptor.annotations
                if (!annotations.isEmpty()) {
                    for (annotation in annotations) {
                        if (annotation is JsonNamesAnnotation) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun checkEnumKind(json: JsonFormat, descriptor: SerialDescriptorRef) {
            descriptor.kind == EnumKinds.ENUM
        }

        /**
         * Runs the five-argument version without change tracking and turns a null result into a
         * failure through Preconditions.throwIllegalState("Substitution failed").
         */
        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<TypeParameterRef>,
            originalSubstitution: SubstitutionRef,
            newContainingDeclaration: DeclarationRef,
            result: ArrayList<TypeParameterBase>
        ): TypeSubstitutorRef? {
            val substitutor = substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
            if (substitutor != null) {
                return substitutor
            }
            Preconditions.throwIllegalState("Substitution failed")
            return null
        }

        /**
         * Copies each type parameter under newContainingDeclaration, then rewrites their upper
         * bounds. Two passes are needed: the substitution map must hold every parameter's copy
         * before any bound is substituted, since a bound may name another parameter of the same
         * list. Returns null when any bound fails to substitute, and sets wereChanged[0] when any
         * bound comes back as a different object.
         */
        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<TypeParameterRef>,
            originalSubstitution: SubstitutionRef,
            newContainingDeclaration: DeclarationRef,
            result: MutableList<TypeParameterBase>,
            wereChanged: BooleanArray?
        ): TypeSubstitutorRef? {
            val mutableSubstitution = HashMap<Any?, Any?>()
            val substitutedMap = HashMap<TypeParameterRef, TypeParameterBase>()
            // Copies keep their list positions as their index, so the first parameter gets 0.
            var index = 0
            for (descriptor in typeParameters) {
                val substituted = TypeParameterImpl.createForFurtherModification(
                    newContainingDeclaration, descriptor.annotations, descriptor.isReified(), descriptor.variance,
                    descriptor.name, index, descriptor.source()
                )
                // Each original's type constructor maps to a projection of its copy's default
                // type, so references to the old parameters resolve to the new ones.
                mutableSubstitution.put(descriptor.typeConstructor(), TypeProjectionRef(1, substituted.getDefaultType()))
                substitutedMap.put(descriptor, substituted)
                result.add(substituted)
                index++
            }
            val substitution = MapSubstitutionRef(mutableSubstitution, 1)
            val substitutor = TypeSubstitutorRef.create(originalSubstitution, substitution)
            // A second substitutor over a WrappedSubstitution of the original is kept for bounds;
            // both share the same new mapping.
            val boundsSubstitutor = TypeSubstitutorRef.create(WrappedSubstitution(originalSubstitution, 1), substitution)
            for (descriptor in typeParameters) {
                val substituted = substitutedMap.get(descriptor) as TypeParameterImpl
                for (bound in descriptor.upperBounds as List<KotlinTypeRef>) {
                    val classifier: ClassifierRef? = bound.getConstructor().getDeclarationDescriptor()
                    // Bounds whose classifier is a type parameter passing dependsOnTypeParameters
                    // use the plain substitutor; every other bound uses the wrapped one.
                    val substitutedBound = (if (classifier is TypeParameterRef &&
                        TypeUtilsRef.dependsOnTypeParameters(classifier, null, null)
                    ) substitutor else boundsSubstitutor).substitute(3, bound)
                    if (substitutedBound == null) {
                        return null
                    }
                    // This is an identity comparison, so a bound returned as a new but equal
                    // object still counts as changed.
                    if (substitutedBound !== bound && wereChanged != null) {
                        wereChanged[0] = true
                    }
                    // Bounds may be added only before the copy is marked initialized; an already
                    // initialized copy makes Errors.fail report it and the method returns null.
                    if (!substituted.initialized) {
                        // Bounds that BoundSpec.isDefaultBound accepts are left out of the copy's
                        // upper bounds.
                        if (BoundSpec.isDefaultBound(substitutedBound)) {
                            continue
                        }
                        substituted.upperBounds.add(substitutedBound)
                        continue
                    }
                    Errors.fail("Type parameter descriptor is already initialized: " + substituted.nameForAssertions())
                    return null
                }
                // Marking after the bound loop seals each copy once all its bounds are in; a
                // descriptor listed twice in typeParameters reaches its copy a second time and
                // hits the already-initialized failure.
                if (!substituted.initialized) {
                    substituted.initialized = true
                    continue
                }
                Errors.fail("Type parameter descriptor is already initialized: " + substituted.nameForAssertions())
                return null
            }
            // The returned substitutor maps the original parameters to their copies on top of
            // originalSubstitution.
            return substitutor
        }

import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
        /**
         * Key under which getJsonNameIndex stores each descriptor's names map inside the schema
         * cache.
         */
        @JvmField
        val jsonNamesKey = DescriptorCacheKey(16)

        // Accumulates the transform from the view's local coordinates to window coordinates.
        @JvmStatic
        fun transformToWindow(view: View, matrix: FloatArray, tmpMatrix: FloatArray, location: IntArray) {
            // Recursion reaches the root first, so the root's window location is applied before
            // each descendant's scroll and left/top offsets, down to this view.
            val parent: ViewParent? = view.parent
            if (parent is View) {
                transformToWindow(parent, matrix, tmpMatrix, location)
                SharedUtils.translate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat(), tmpMatrix)
                SharedUtils.translate(matrix, view.left.toFloat(), view.top.toFloat(), tmpMatrix)
            } else {
                // Only the topmost View, whose parent is not a View, reads its window position;
                // location is overwritten here.
                view.getLocationInWindow(location)
                SharedUtils.translate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat(), tmpMatrix)
                SharedUtils.translate(matrix, location[0].toFloat(), location[1].toFloat(), tmpMatrix)
            }
            // The view's own transform is applied after its offsets, and an identity matrix is
            // skipped; tmpMatrix is scratch space overwritten by each step.
            val viewMatrix: Matrix = view.matrix
            if (!viewMatrix.isIdentity) {
                MatrixConverter.setFrom(viewMatrix, tmpMatrix)
                SharedUtils.multiplyInPlace(matrix, tmpMatrix)
            }
        }

        @JvmStatic
        fun cancelConsumed(channel: ReceiveChannelRef, cause: Throwable?) {
            // An existing CancellationException is passed through as is. A null cause cancels
            // with no exception. Any other cause is wrapped in a new cancellation that carries it.
            val cancellation: CancellationException? = if (cause is CancellationException) cause else null
            channel.cancel(if (cause == null) null else cancellation ?: LayerHelpers.cancellationException("Channel was consumed, consumer had failed", cause))
        }

        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? {
            return ResourceManager.get().getDrawable(context, id)
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return KeyMapping.keyFromCode(event.keyCode)
        }

        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // Android's ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and every other action
            // gives 0.
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        // Picks the smallest element type able to hold indexes for the given power-of-two size.
        @JvmStatic
        fun createTable(buckets: Int): Any? {
            // The size must be a power of two from 2 to 2^30. Up to 256 buckets use bytes, up to
            // 65536 shorts, larger sizes ints: 256 gives a ByteArray, 512 a ShortArray, 131072 an
            // IntArray, while 1 or 3 is rejected.
            if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
                if (buckets <= 256) {
                    return ByteArray(buckets)
                }
                if (buckets <= 65536) {
                    return ShortArray(buckets)
                }
                return IntArray(buckets)
            }
            Preconditions.throwIllegalArgument(StringHelpers.concat(buckets, "must be power of 2 between 2^1 and 2^30: "))
            return null
        }

        // Replaces the bits selected by mask with those of newValue.
        @JvmStatic
        fun maskCombine(value: Int, newValue: Int, mask: Int): Int {
            // Example: value 0b1010, newValue 0b0101 and mask 0b0011 give 0b1000 or 0b0001, which
            // is 0b1001.
            return (value and mask.inv()) or (newValue and mask)
        }

        // Unlinks the matching entry from the hash table and returns its index, or -1 if absent.
        @JvmStatic
        fun removeEntry(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // Bucket slots hold a 1-based entry index, with 0 for an empty bucket. Each entries
            // element packs the hash bits above mask with the 1-based index of the next entry in
            // its low, mask bits. Example: mask 7 and smeared hash 13 give bucket 5 and hash
            // prefix 8.
            val hash = BoundSpec.smearedHash(key)
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            if (next != 0) {
                val hashPrefixMask = mask.inv()
                val hashPrefix = hash and hashPrefixMask
                var lastEntryIndex = -1
                while (true) {
                    // Turns the 1-based link into the 0-based index of the entry to test.
                    next--
                    val entry = entries[next]
                    // The hash-prefix test runs before key equality; values are compared only when
                    // a values array is given.
                    if ((entry and hashPrefixMask) == hashPrefix && ObjectUtils.equal(key, keys[next]) &&
                        (values == null || ObjectUtils.equal(value, values[next]))
                    ) {
                        // The removed entry's link is already 1-based, so it can go straight into
                        // the bucket or the predecessor.
                        val newNext = entry and mask
                        if (lastEntryIndex == -1) {
                            tableSet(tableIndex, newNext, table)
                            return next
                        }
                        // Only the predecessor's link bits change; its hash prefix is kept.
                        entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask)
                        return next
                    }
                    val newNext = entry and mask
                    // A zero link ends the chain without a match.
                    if (newNext == 0) {
                        return -1
                    }
                    // The predecessor is remembered by its 0-based index, the form entries is
                    // indexed with.
                    lastEntryIndex = next
                    next = newNext
                }
            }
            return -1
        }

        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                // Reads are unsigned, so a stored byte of 200 returns 200 rather than -56,
                // matching the byte and short tables createTable picks.
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun tableSet(index: Int, value: Int, table: Any) {
            if (table is ByteArray) {
                table[index] = value.toByte()
                return
            }
            if (table is ShortArray) {
                table[index] = value.toShort()
                return
            }
            (table as IntArray)[index] = value
        }

        @JvmStatic
        fun createEntry(index: Int, factory: ProviderFactory): ProviderEntry {
            return ProviderEntry(index, factory, DefaultProviderConfig())
        }
