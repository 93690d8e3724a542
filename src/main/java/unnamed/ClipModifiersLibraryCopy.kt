// Library copy (served: org.jetbrains.kotlinx:kotlinx-serialization-core, androidx.media3:media3-exoplayer-dash; not served: org.jetbrains.kotlin:kotlin-reflect, com.sendbird.android (chat SDK internals)): members R8 merged into ClipModifiers; kept out of the build.
    fun resolveTypeOrCompute(
        module: TypeSystemBridge,
        classId: ClassIdHolder,
        notFoundClasses: NotificationStatRepository,
    ): Node =
        findSubtypeConstructor(module, classId)
            ?: notFoundClasses.resolveWith(
                classId,
                SequenceOps.toList(
                    SequenceOps.map(SequenceBuilders.generate(classId, ClassIdStep.INSTANCE), ClassIdMapper.INSTANCE),
                ),
            )

    fun AnnotationDescriptor.throwMissingPolymorphicSerializer(serialName: String?): Nothing {
        val classCtx = "in the polymorphic scope of '" + simpleName + "'"
        val message: String
        // A null serialName means the class discriminator was missing. Both branches end by
        // throwing.
        if (serialName == null) {
            message = StringBuilders.concatWithSuffix(
                '.',
                "Class discriminator was missing and no default serializers were registered ",
                classCtx,
            )
        } else {
            val builder = StringConcat.builderOf(
                "Serializer for subclass '",
                serialName,
                "' is not found ",
                classCtx,
                ".\nCheck if class with serial name '",
            )
            StringAppends.appendAll(
                builder,
                serialName,
                "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                serialName,
                "' has to be '@Serializable', and the base class '",
            )
            message = builder.append(simpleName).append("' has to be sealed and '@Serializable'.").toString()
        }
        throw SerializationException(message)
    }

    fun buildMediaRequest(
        representation: Representation,
        baseUrl: String,
        segment: Segment,
        lane: Int,
    ): DataSpec {
        val headers = Collections.EMPTY_MAP
        val uri = ResolveUtils.resolveUri(baseUrl, segment.url)
        val offset = segment.start
        val length = segment.end
        // The cache key falls back to the segment URL resolved against the first base URL, not
        // against baseUrl.
        val key = representation.cacheKey ?: ResolveUtils.resolveUri(representation.baseUrls[0].url, segment.url).toString()
        // Fails before the DataSpec is built when resolution gave no URI.
        CommonHelpers.checkNotNull(uri, "The uri must be set.")
        return DataSpec(uri, 0L, 1, null, EmptyMaps.HEADERS, offset, length, key, lane)
    }

    fun parseNetworkMessage(message: String?, customType: String?, bytes: ByteArray): BaseMessage? =
        (DecodeHelper.decodeWith(BaseMessage.DEFAULT_PARAMS_SENTINEL, bytes) as BaseMessage?)
            ?.also { loaded ->
                Logger3.info("message: " + loaded.message + "/" + message + ", customType: " + loaded.customType + "/" + customType)
                // Only non-null arguments replace the decoded fields. When decoding yields null,
                // the function returns null and nothing is logged.
                if (message != null) {
                    loaded.setMessage(message)
                }
                if (customType != null) {
                    loaded.rawCustomType = customType
                }
            }

    fun findSubtypeConstructor(
        module: TypeSystemBridge,
        classId: ClassIdHolder,
    ): Node? = resolveSupertypeRef(module, classId) as? Node

    fun resolveSupertypeRef(
        module: TypeSystemBridge,
        classId: ClassIdHolder,
    ): TypeRef? {
        // Lookup runs only when the capability context is absent. Otherwise invalidation is
        // reported below and null is returned.
        if (module.findContext(ComposeRows.CAPABILITY) == null) {
            val packageName = classId.packageFqName
            val packageView = module.getPackage(packageName)
            val segments = classId.relativeClassName.unsafe.pathSegments()
            val scope = packageView.memberScope
            // The relative class name must have at least one segment.
            val first = CollectionHelpers.firstOrNull(segments)!!
            var classifier: TypeRef? = scope.getContributedClassifier(first as Name, 18)
            if (classifier != null) {
                // Nested classes are resolved one segment at a time through inner scopes. A step
                // that is not a Node, or a name that is not found, gives null.
                for (name in segments.subList(1, segments.size)) {
                    if (classifier !is Node) {
                        return null
                    }
                    val innerScope = classifier.innerClassesScope()
                    classifier = innerScope.getContributedClassifier(name, 18) as? Node ?: return null
                }
                return classifier
            }
            return null
        }
        CoroutineHelper.reportInvalidated()
        return null
    }

    fun isSameTrackUrl(message: BaseMessage?, user: User3?): Boolean {
        val url = user?.data?.url
        // A user with a null or empty URL never matches, even when the sender's URL is also null
        // or empty.
        return !url.isNullOrEmpty() && message?.sender?.data?.url == url
    }

    fun copyMessage(message: BaseMessage): BaseMessage? {
        val chatMain = ChatMain.INSTANCE
        val chat = ChatMain.get(true)
        return MessageFactory.create(chat.connection, chat.managers(), message.sendingStatus, message.sourceData, message.sourceInfo)
            ?.also { copy ->
                copy.reactionsByKey.putAll(message.reactionsByKey)
            }
    }

