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

    /**
     * Always throws a SerializationException for a failed polymorphic lookup: a null serialName
     * reports a missing class discriminator, otherwise the named subclass lacks a registered
     * serializer; both texts name the base class by simpleName.
     */
    fun AnnotationDescriptor.throwMissingPolymorphicSerializer(serialName: String?): Nothing {
        val classCtx = "in the polymorphic scope of '" + simpleName + "'"
        val message: String
        if (serialName == null) {
            message = StringBuilders.concatWithSuffix(
                '.',
                "Class discriminator was missing and no default serializers were registered ",
                classCtx,
            )
        } else {
            // With serialName "Foo" and base "Base" the text starts "Serializer for subclass 'Foo'
            // is not found in the polymorphic scope of 'Base'." and goes on with hints naming Foo
            // and Base again.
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

    /**
     * Builds a body-less GET DataSpec for one segment: its URL is resolved against baseUrl,
     * segment.start and segment.end go in as position and length, and lane goes in as the flags.
     */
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
        // Without a cache key on the representation, the key is the segment URL resolved against
        // its first base URL.
        val key = representation.cacheKey ?: ResolveUtils.resolveUri(representation.baseUrls[0].url, segment.url).toString()
        CommonHelpers.checkNotNull(uri, "The uri must be set.")
        return DataSpec(uri, 0L, 1, null, EmptyMaps.HEADERS, offset, length, key, lane)
    }

    /**
     * Decodes a message from bytes, logs the decoded and given text and custom type, then applies
     * each given value that is non-null; a null decode returns null with nothing logged.
     */
    fun parseNetworkMessage(message: String?, customType: String?, bytes: ByteArray): BaseMessage? =
        (DecodeHelper.decodeWith(BaseMessage.DEFAULT_PARAMS_SENTINEL, bytes) as BaseMessage?)
            ?.also { loaded ->
                Logger3.info("message: " + loaded.message + "/" + message + ", customType: " + loaded.customType + "/" + customType)
                if (message != null) {
                    loaded.setMessage(message)
                }
                if (customType != null) {
                    loaded.rawCustomType = customType
                }
            }

    /**
     * Keeps resolveSupertypeRef's result only when it is a Node, otherwise null.
     */
    fun findSubtypeConstructor(
        module: TypeSystemBridge,
        classId: ClassIdHolder,
    ): Node? = resolveSupertypeRef(module, classId) as? Node

    /**
     * Looks the first relative-name segment up in the package's member scope, then each later one
     * in the previous class's inner-class scope; for a.b.C.D that finds C in package a.b, then D
     * inside C, and any miss or non-Node yields null.
     */
    fun resolveSupertypeRef(
        module: TypeSystemBridge,
        classId: ClassIdHolder,
    ): TypeRef? {
        // With the ComposeRows.CAPABILITY context present, no lookup runs: invalidation is
        // reported and null returned.
        if (module.findContext(ComposeRows.CAPABILITY) == null) {
            val packageName = classId.packageFqName
            val packageView = module.getPackage(packageName)
            val segments = classId.relativeClassName.unsafe.pathSegments()
            val scope = packageView.memberScope
            val first = CollectionHelpers.firstOrNull(segments)!!
            var classifier: TypeRef? = scope.getContributedClassifier(first as Name, 18)
            if (classifier != null) {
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

    /**
     * True only when the user's data has a non-empty URL equal to the sender's; a null message,
     * user or URL gives false.
     */
    fun isSameTrackUrl(message: BaseMessage?, user: User3?): Boolean {
        val url = user?.data?.url
        return !url.isNullOrEmpty() && message?.sender?.data?.url == url
    }

    /**
     * Rebuilds the message from the current chat's connection and managers plus the original's
     * status and source, then copies its reactions; a null factory result returns null.
     */
    fun copyMessage(message: BaseMessage): BaseMessage? {
        val chatMain = ChatMain.INSTANCE
        val chat = ChatMain.get(true)
        return MessageFactory.create(chat.connection, chat.managers(), message.sendingStatus, message.sourceData, message.sourceInfo)
            ?.also { copy ->
                copy.reactionsByKey.putAll(message.reactionsByKey)
            }
    }


// Also moved out of ClipModifiers (served: androidx.compose.ui:ui's Dialog, the DialogWrapper composable of AndroidDialog.android.kt):
    fun ComposeDialogHost(
        onDismissRequest: Function0<*>,
        properties: DialogProperties?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaultsMask: Int,
    ) {
        // Hosts a platform dialog from composition: it remembers one DialogWrapper, rebuilt when
        // the property flags, view or density change, whose layout composes the latest content,
        // and after each composition pushes the dismiss handler, properties and layout direction
        // into it.
        composer.startRestartGroup(826668973)
        // Each parameter has a 3-bit slot in changed; when the caller's slot is 0 (unknown), the
        // instance is compared here, 4 meaning different and 2 same, and properties and content
        // use 32/16 and 256/128.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 2 of defaultsMask means properties was omitted: its slot is marked static (0x30) and
        // DialogProperties(7) is used.
        val propertiesDefaulted = defaultsMask and 2
        var currentProperties = properties
        if (propertiesDefaulted != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(properties)) 32 else 16)
        }
        val dirtyWithContent = if ((changed and 0x180) == 0) {
            dirty or (if (composer.changedInstance(content)) 256 else 128)
        } else {
            dirty
        }
        // 146 is 2+16+128, every slot same and nothing forced; the body runs when bit 0 forces it
        // or any slot's low bit is clear.
        if (composer.shouldExecute(dirtyWithContent and 1, (dirtyWithContent and 0x93) != 146)) {
            if (propertiesDefaulted != 0) {
                currentProperties = DialogProperties(7)
            }
            val view = composer.consume(AndroidLocals.LOCAL_VIEW) as View
            val density = composer.consume(UiLocals.LOCAL_DENSITY) as Density
            val layoutDirection = composer.consume(UiLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
            val rememberedContext = CompositionContexts.rememberCompositionContext(composer)
            val currentContent = SnapshotStateKt.rememberUpdatedState(content, composer)
            // The UUID goes through rememberSaveable with no inputs, and the lambda that makes it
            // is remembered once.
            val inputs = arrayOfNulls<Any>(0)
            var uuidFactory = composer.rememberedValue()
            val empty = Composer.Empty
            if (uuidFactory === empty) {
                uuidFactory = UuidFactories(9)
                composer.updateRememberedValue(uuidFactory)
            }
            val uuid = CommonHelpers.rememberSaveable(inputs, uuidFactory as Function0<*>, composer, 48) as UUID
            val flags = currentProperties!!.flags
            val viewChanged = composer.changed(view) or composer.changed(density)
            val invalid = composer.changedInt(flags) or viewChanged or composer.changed(null)
            var rememberedDialog = composer.rememberedValue()
            // A new dialog is wired to the parent composition context and to content that reads
            // currentContent, so later content changes reach it without a rebuild.
            if (invalid || rememberedDialog === empty) {
                val newDialog = DialogWrapper(onDismissRequest, currentProperties, view, layoutDirection, density, uuid)
                val updatedContent = UpdatedContentBlocks(currentContent, 6)
                val dialogContent = androidx.compose.runtime.internal.composableLambdaInstance(-1338939603, true, updatedContent)
                val layout = newDialog.dialogLayout
                layout.setParentCompositionContext(rememberedContext)
                (layout.content as SnapshotMutableState).setValue(dialogContent)
                layout.createOnAttach = true
                layout.createComposition()
                composer.updateRememberedValue(newDialog)
                rememberedDialog = newDialog
            }
            val dialog = rememberedDialog as DialogWrapper
            val dialogChanged = composer.changedInstance(dialog)
            var disposer = composer.rememberedValue()
            if (dialogChanged || disposer === empty) {
                disposer = DialogDisposers(dialog, 0)
                composer.updateRememberedValue(disposer)
            }
            // Keyed on the dialog instance, so a replaced dialog restarts the effect with a
            // disposer built for it.
            Effects.disposableEffect(dialog, disposer as Function1<*, *>, composer)
            // The updater is rebuilt when the dialog, onDismissRequest (4), properties (32) or the
            // layout direction changed, and sideEffect runs it after each successful composition.
            val updateInvalid = composer.changedInstance(dialog) or
                ((dirtyWithContent and 0xe) == 4) or
                ((dirtyWithContent and 0x70) == 32) or
                composer.changedInt(layoutDirection.ordinal)
            var updater = composer.rememberedValue()
            if (updateInvalid || updater === empty) {
                updater = DialogUpdater(dialog, onDismissRequest, currentProperties, layoutDirection)
                composer.updateRememberedValue(updater)
            }
            Effects.sideEffect(updater as Function0<*>, composer)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block keeps defaultsMask, so an omitted properties is filled in again when
        // only this function recomposes.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DialogRestartBlocks(onDismissRequest, currentProperties, content, changed, defaultsMask, 0)
        }
    }

// Also moved out of ClipModifiers (served: androidx.compose.foundation:foundation's collectIs*AsState interaction collector, kotlinx-coroutines-core's coroutineScope, androidx.compose.ui:ui's CompositionLocalConsumerModifierNode.currentValueOf):
    fun rememberMutableFlag(interactions: InteractionSource, composer: Composer): MutableState<Any?> {
        // The false-initialised state survives a new interaction source; only the collector is
        // rebuilt and its effect restarted.
        var rememberedValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedValue === empty) {
            rememberedValue = SnapshotStateKt.mutableStateOf(false)
            composer.updateRememberedValue(rememberedValue)
        }
        val booleanState = rememberedValue as MutableState<Any?>
        val interactionsChanged = composer.changed(interactions)
        var collector = composer.rememberedValue()
        if (interactionsChanged || collector === empty) {
            collector = InteractionCollector(interactions, booleanState, null, 0)
            composer.updateRememberedValue(collector)
        }
        Effects.launchedEffect(composer, interactions, collector as Function2<*, *, *>)
        return booleanState
    }

    /**
     * Starts block in a ScopeCoroutine tied to the caller's continuation and context, returning
     * the start call's result as it comes back.
     */
    fun runCoroutineSuspend(block: Function2<*, *, *>, continuation: ContinuationHandle): Any? {
        val scopeCoroutine = ScopeCoroutine(continuation, continuation.context)
        val result = CoroutineUtils.startCoroutine(scopeCoroutine, true, scopeCoroutine, block)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return result
    }

    /**
     * Fails with the shown message unless the node is attached, then reads the local from its
     * owner's composition local map.
     */
    fun readCompositionLocal(node: ModifierNode, local: CompositionLocal<*>): Any? {
        if (!(node as ModifierNodeBase).node.isAttached) {
            ComposeErrors.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        val localMap = SkippingGroupUtils.requireOwner(node).compositionLocalMap as CompositionLocalMap
        return CompositionLocalMaps.read(localMap, local)
    }
