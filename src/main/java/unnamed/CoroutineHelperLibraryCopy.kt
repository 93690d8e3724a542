// Library copy (served: androidx.compose.runtime:runtime, io.coil-kt:coil-compose, kotlinx-coroutines-core, com.amplitude:analytics-android, androidx.compose.foundation:foundation; kotlin-reflect (not served)): members R8 merged into CoroutineHelper; kept out of the build.

    @JvmStatic
    fun applyNodeCallbacks(
        writer: Constraints,
        anchors: List<*>,
        owner: ScopeOwner?
    ) {
        // With no anchors nothing is touched; otherwise each anchor's group is found and its first
        // data slot is inspected.
        if (!anchors.isEmpty()) {
            val size = anchors.size
            for (nodeIndex: Int in 0 until size) {
                // Each anchor resolves to a group index. Its address and data index locate the
                // group's slots, which end where the next group's slots begin.
                val anchorIndex = writer.anchorIndex(anchors.get(nodeIndex) as GroupAnchor)
                val address = writer.groupAddress(anchorIndex)
                val dataIndex = writer.dataIndex(writer.groups, address)
                val currentNode: Any?
                if (dataIndex < writer.slotsEnd(writer.groups, writer.groupAddress(anchorIndex + 1))) {
                    val slotAddress = writer.dataAddress(dataIndex)
                    currentNode = writer.slots[slotAddress]
                } else {
                    currentNode = ComposerEmpty.marker
                }
                // Only a ScopeUpdate in that first slot gets the new owner; any other value is
                // left as it is. A null owner clears the owner of each matching scope.
                val scope: ScopeUpdate? = if (currentNode is ScopeUpdate) currentNode else null
                if (scope != null) {
                    scope.owner = owner
                }
            }
        }
    }


    /**
     * Returns touch-event properties keyed by fixed property names, with screenName stored as
     * given.
     */
    @JvmStatic
    internal fun buildAnalyticsProperties(argument: ViewTarget, screenName: String): Map<*, *> {
        // The target source is reworded: underscores become spaces, and the text is split on
        // spaces. Each word goes through capitalizeWords, and the words are joined with single
        // spaces. So "play_button" becomes two transformed words with one space between them.
        val pairs = arrayOf(
            Pair("[Amplitude] Action", "touch"),
            Pair("[Amplitude] Target Class", argument.className),
            Pair("[Amplitude] Target Resource", argument.resourceName),
            Pair("[Amplitude] Target Tag", argument.tag),
            Pair("[Amplitude] Target Text", argument.text),
            Pair("[Amplitude] Target Accessibility Label", argument.accessibilityLabel),
            Pair(
                "[Amplitude] Target Source",
                GeneralUtilsKt.joinToString(
                    StringUtils2.split(StringUtils.replace(argument.source, "_", " ", false), arrayOf(" "), 0, 6),
                    " ",
                    null,
                    null,
                    ComposableLambdaBlock.capitalizeWords,
                    30
                )
            ),
            Pair("[Amplitude] Hierarchy", argument.hierarchy),
            Pair("[Amplitude] Screen Name", screenName)
        )
        return MapBuilders.mapOf(pairs)
    }


    /**
     * Builds the declared type of a possibly nested class from the type arguments at startIndex
     * onward. Each level takes as many arguments as it declares type parameters. An inner class
     * then recurses into its container, starting just past its own arguments.
     */
    @JvmStatic
    fun buildInnerType(classType: ClassTypeInfo, descriptor: TypeInfo?, startIndex: Int): DeclaredType? {
        // A null or error descriptor yields null. This also gives the outermost level of an inner
        // chain no outer type when the container is not a TypeInfo.
        if (descriptor != null && !ErrorTypes.isError(descriptor)) {
            val endIndex: Int = descriptor.getDeclaredTypeParameters().size + startIndex
            // A class that is not inner is the last level and takes every remaining argument. If
            // that count differs from its end index, it first goes to Descriptors.checkLocal.
            if (!descriptor.isInner()) {
                if (endIndex != classType.getArguments().size) {
                    Descriptors.checkLocal(descriptor)
                }
                return DeclaredType(descriptor, classType.getArguments().subList(startIndex, classType.getArguments().size), null)
            }
            // Example: Outer<A>.Inner<B> with arguments [B, A] and startIndex 0. Inner takes [B]
            // (endIndex 1), then Outer takes the rest, [A]. The result is Inner<B> with outer
            // Outer<A>.
            val typeArgs = classType.getArguments().subList(startIndex, endIndex)
            val container = descriptor.getContainingDeclaration()
            return DeclaredType(descriptor, typeArgs, buildInnerType(classType, container as? TypeInfo, endIndex))
        }
        return null
    }


    /**
     * Collects the item indices to keep composed: the whole span covered by the beyond-bounds
     * intervals, clamped to the last item. Each pinned item whose current index falls outside that
     * span is added too, and the result is returned sorted.
     */
    @JvmStatic
    fun computeVisibleIndices(provider: LazyItemProvider, pinned: PinnedItemList, beyondBounds: BeyondBoundsInfo): IntListBuilder? {
        val pinnedItems: SnapshotStateList<*> = pinned.items
        val pinnedList = SnapshotLists.readable(pinnedItems).list
        val intervals = beyondBounds.intervals
        val intervalCount = intervals.size
        var minVisible = 1
        // With no intervals and no pinned items, the shared empty list is returned instead of a
        // new builder.
        if (intervalCount == 0 && pinnedList.isEmpty()) {
            return IntLists.EMPTY
        }
        val result = IntListBuilder()
        val maxVisible: Int
        // The span runs from the smallest interval start to the largest interval end.
        if (beyondBounds.intervals.size != 0) {
            val startCount = intervals.size
            if (startCount == 0) {
                Throwers.noSuchElement("MutableVector is empty.")
                return null
            }
            val startContent = intervals.content
            minVisible = (startContent[0] as BoundsInterval).start
            for (index in 0 until startCount) {
                val start = (startContent[index] as BoundsInterval).start
                if (start < minVisible) {
                    minVisible = start
                }
            }
            // A negative smallest start is handed to Preconditions2.illegalArgument.
            if (minVisible < 0) {
                Preconditions2.illegalArgument("negative minIndex")
            }
            val endCount = intervals.size
            if (endCount == 0) {
                Throwers.noSuchElement("MutableVector is empty.")
                return null
            }
            val endContent = intervals.content
            var rangeEnd = (endContent[0] as BoundsInterval).end
            for (index in 0 until endCount) {
                val end = (endContent[index] as BoundsInterval).end
                if (end > rangeEnd) {
                    rangeEnd = end
                }
            }
            // The span is clamped to the last item: intervals [2,5] and [4,9] over 8 items give
            // 2..7.
            maxVisible = Math.min(rangeEnd, provider.getItemCount() - 1)
        } else {
            // Without intervals, maxVisible is 0 and minVisible stays 1. The span is then empty
            // and every pinned index inside the item count is added.
            maxVisible = 0
        }
        val size = pinnedList.size
        for (index in 0 until size) {
            val item = pinnedList.get(index) as PinnedItem
            // Finds the pinned item's current index from its key and stored index. The index is
            // kept only if it lies within the item count and outside the span, so no index is
            // added twice by both steps.
            val found = KeyIndexes.findIndexByKey(provider, item.key, item.index)
            if ((minVisible > found || found > maxVisible) && found >= 0 && found < provider.getItemCount()) {
                result.add(found)
            }
        }
        // Adds each index from minVisible to maxVisible inclusive, so the span 2..7 adds six
        // indices.
        if (minVisible <= maxVisible) {
            while (true) {
                result.add(minVisible)
                if (minVisible == maxVisible) {
                    break
                }
                minVisible++
            }
        }
        val resultSize = result.size
        if (resultSize == 0) {
            return result
        }
        val values = result.content
        // Sorts only the used prefix of the backing array, which can be longer than the count.
        // Pinned indices added first then fall into order with the span.
        Arrays.sort(values, 0, resultSize)
        return result
    }


    /**
     * Returns the class's declared type parameters. An inner class, or one declared inside a
     * callable, also gets captured copies of the type parameters it sees from enclosing
     * declarations, placed after its own.
     */
    @JvmStatic
    fun constructorTypeParameters(descriptor: TypeInfo): List<*> {
        val declared = descriptor.getDeclaredTypeParameters()
        // A class that is not inner and whose container is not a callable returns its own
        // parameters unchanged.
        if (!descriptor.isInner() && descriptor.getContainingDeclaration() !is CallableInfo) {
            return declared
        }
        val parents = ContainingDeclarationFunction.INSTANCE
        // Walks the chain of containing declarations, skipping the class itself. The walk stops
        // where TakeWhilePredicate rejects, and the kept parents' parameters are flattened into
        // one list.
        val sequence = SequenceOps.drop(Sequences2.generate(descriptor, parents), 1)
        val predicate = TakeWhilePredicate.INSTANCE
        val filtered = SequenceOps.filter(TakeWhileSequence(sequence, predicate), FilterPredicate.INSTANCE)
        val transform = FlatMapTransform.INSTANCE
        val parentParameters: List<*> = SequenceOps.toList(FlatteningSequence(filtered, transform, IteratorFunction.INSTANCE))
        // A second walk over the same chain finds the nearest enclosing class. Its type
        // constructor's parameters come after the parents' ones, or none are added when there is
        // no such class or constructor.
        val iterator = SequenceOps.drop(Sequences2.generate(descriptor, parents), 1).iterator()
        var outerClass: ClassInfo? = null
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next is ClassInfo) {
                outerClass = next
                break
            }
        }
        var classParameters: List<*>? = null
        if (outerClass != null) {
            val typeConstructor = outerClass.getTypeConstructor()
            if (typeConstructor != null) {
                classParameters = typeConstructor.getParameters()
            }
        }
        if (classParameters == null) {
            classParameters = emptyList<Any?>()
        }
        // When neither source adds anything, the declared parameters are returned as they are.
        if (parentParameters.isEmpty() && classParameters.isEmpty()) {
            return descriptor.getDeclaredTypeParameters()
        }
        val combined = GeneralUtilsKt.plus(parentParameters, classParameters)
        // Each inherited parameter is wrapped with this descriptor and its declared-parameter
        // count. So 2 declared and 3 inherited parameters give a list of 5, with the wrapped ones
        // last.
        val captured = ArrayList<Any?>(CollectionSizes.sizeOrDefault(combined, 10))
        for (parameter in combined) {
            val size = declared.size
            captured.add(CapturedTypeParameter(parameter as TypeParameterInfo, descriptor, size))
        }
        return GeneralUtilsKt.plus(declared, captured)
    }


    /**
     * Starts the block in the given context in the default start mode through
     * CoroutineBuilders.start, and returns the job it gives back.
     */
    @JvmStatic
    fun startWithContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): StartedJob {
        val start = CoroutineStartMode.DEFAULT
        return CoroutineBuilders.start(LaunchBlock(context, start, block, 8))
    }

    /**
     * Shows an image model with placeholder and error painters through
     * ImagePainter.imageWithPlaceholders, using the image loader from its composition local. Bits
     * of defaultMask mark the arguments left at their defaults.
     */
    @JvmStatic
    internal fun AlignedContent(
        model: Any?,
        query: String,
        modifier: Modifier2,
        placeholder: Painter?,
        error: Painter?,
        fallback: ((Any?) -> Unit)?,
        onError: Alignment2?,
        scale: ScaleSource?,
        ui: Composer,
        changed: Int,
        changed1: Int,
        defaultMask: Int
    ) {
        // Parameters are copied into locals so that defaulted ones can be replaced before the
        // call.
        var placeholder: Painter? = placeholder
        var error: Painter? = error
        var fallback: ((Any?) -> Unit)? = fallback
        var onError: Alignment2? = onError
        var scale: ScaleSource? = scale
        // This replace group is closed by ui.end at the end; the two must stay paired or the
        // composer's group stack goes out of balance.
        ui.startReplaceGroup(1693837359)
        // Bit 8 clears the placeholder, 16 the error painter and 256 the fallback. Bit 512 sets
        // centre alignment and 1024 the default scale, so a mask of 24 drops both painters.
        if ((defaultMask and 8) != 0) {
            placeholder = null
        }
        if ((defaultMask and 16) != 0) {
            error = null
        }
        if ((defaultMask and 256) != 0) {
            fallback = null
        }
        if ((defaultMask and 512) != 0) {
            onError = androidx.compose.ui.Alignment.Center
        }
        if ((defaultMask and 1024) != 0) {
            scale = ContentScales.defaultScale
        }
        // The image loader is read from ImageLoaderLocals through the current composer.
        val imageLoader = ImageLoaderProvider.current(ImageLoaderLocals.local, ui)
        // The caller's changed flags are shifted by three and masked slot by slot into the
        // callee's flags, because the callee's parameters sit at other positions.
        val shifted = changed shl 3
        // The error painter is passed both as error and as fallback painter.
        ImagePainter.imageWithPlaceholders(
            model,
            query,
            imageLoader,
            modifier,
            placeholder,
            error,
            error,
            null,
            fallback,
            onError,
            scale,
            ui,
            (changed and 0x70) or 0x248208 or (shifted and 0x1c00) or (shifted and 0x1c00000) or
                (shifted and 0xe000000) or (shifted and 0x70000000),
            (changed shr 27 and 0xe) or (changed1 shl 3 and 0x70),
            0
        )
        // Closes the replace group opened at the start.
        ui.end(false)
    }

    /**
     * Shows an image model through ImagePainter.imageFromState, keyed by the model, the default
     * equality and the current image loader. Bits of defaultMask fill in the modifier, fallback,
     * alignment, scale and alpha.
     */
    @JvmStatic
    fun AlphaContent(
        model: Any?,
        query: String,
        modifier: Modifier2?,
        fallback: ((Any?) -> Unit)?,
        onError: ColorFilterHolder?,
        scale: ScaleSource?,
        alpha: Float,
        ui: Composer,
        changed: Int,
        defaultMask: Int
    ) {
        var modifier: Modifier2? = modifier
        var fallback: ((Any?) -> Unit)? = fallback
        var onError: ColorFilterHolder? = onError
        var scale: ScaleSource? = scale
        var alpha: Float = alpha
        ui.startReplaceGroup(1451072229)
        // Bit 4 uses the empty modifier, 16 drops the fallback, 32 centres, 64 takes the default
        // scale and 128 full opacity. A mask of 128 alone keeps every argument but sets alpha to
        // 1.
        if ((defaultMask and 4) != 0) {
            modifier = EmptyModifier.instance
        }
        if ((defaultMask and 16) != 0) {
            fallback = null
        }
        if ((defaultMask and 32) != 0) {
            onError = Alignment3.center
        }
        if ((defaultMask and 64) != 0) {
            scale = ContentScales.defaultScale
        }
        if ((defaultMask and 128) != 0) {
            alpha = 1.0f
        }
        val equality = BackgroundKt.defaultModelEquality
        val imageLoader = ImageLoaderProvider.current(ImageLoaderLocals.local, ui)
        val shifted = changed shl 3
        val painterFlags = (changed and 0x70) or 0x208 or (shifted and 0x1c00) or (shifted and 0xe000) or
            (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
            (shifted and 0xe000000) or (shifted and 0x70000000)
        // A second replace group opens inside the first; both are closed at the end, inner one
        // first.
        ui.startReplaceGroup(2032051394)
        // Bundles the model, equality and loader into one key, which is passed where the model
        // would otherwise go.
        val painterId = ImageCacheKey(model, equality, imageLoader)
        // painterFlags is shifted right by three and remasked to build the flags for
        // imageFromState.
        val painterShifted = painterFlags shr 3
        ImagePainter.imageFromState(
            painterId,
            query,
            modifier,
            FlowWatcher.defaultTransform,
            fallback,
            onError,
            scale,
            alpha,
            null,
            1,
            true,
            ui,
            (painterFlags and 0x70) or (painterShifted and 0x380) or (painterShifted and 0x1c00) or
                (painterShifted and 0xe000) or (painterShifted and 0x70000) or (painterShifted and 0x380000) or
                (painterShifted and 0x1c00000) or (painterShifted and 0xe000000) or
                ((changed shr 27 and 0xe) shl 27 and 0x70000000),
            0
        )
        // The two ends close the inner and then the outer replace group, in reverse order of
        // opening.
        ui.end(false)
        ui.end(false)
    }
