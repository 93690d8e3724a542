// Library copy (served: com.braze:android-sdk-base, org.jetbrains.kotlinx:kotlinx-serialization-core, org.jetbrains.kotlinx:kotlinx-serialization-json, androidx.compose.ui:ui, androidx.compose.runtime:runtime, androidx.compose.foundation:foundation, io.coil-kt:coil-gif): members R8 merged into SwitchedFunction; kept out of the build.

        0 -> DataStoreProvider.c(instance as DataStoreProvider, param as String)
        1 -> DataStoreProvider.h(instance as DataStoreKey, param as Long)
        2 -> DataStoreProvider.f(instance as DataStoreKey, param as Int)
        /**
         * Unlike cases 0 to 2, the string parameter is passed first here.
         */
        3 -> DataStoreProvider.Companion.a(param as String, instance as CallerContext)
        4 -> DefaultBrazeImageLoader.b(param as String, instance as DefaultBrazeImageLoader)
        5 -> DefaultBrazeImageLoader.d(instance as Map.Entry<*, *>, param as Uri)

        /**
         * Builds an enum descriptor sized to the constant count and adds one element per constant,
         * in declaration order, named by Enum.name. For example, constants A and B give elements
         * "A" then "B".
         */
        9 -> {
            val serializer = instance as FlexibleSerializer<*>
            val values = serializer.values as Array<Enum<*>>
            val descriptor: GeneratedDescriptor = EnumTypeDescriptor(param as String, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }

        /**
         * Cases 12 to 14 write their lookup result into the ObjectRef, so the caller reads it
         * there once invoke returns.
         */
        12 -> {
            (instance as Ref.ObjectRef<Any?>).element =
                ClipModifiers.lookup(param as FocusHolder, LookupMode.standard)
            Unit
        }


        13 -> {
            (instance as Ref.ObjectRef<Any?>).element =
                (param as FocusStateNode).resolve()
            Unit
        }


        14 -> {
            (instance as Ref.ObjectRef<Any?>).element =
                ClipModifiers.lookupNode(
                    param as FocusableNode,
                    LookupMode.standard
                )
            Unit
        }


        15 -> {
            // Applies the record's slot, location and payload, always passing true as the last
            // argument.
            val record = param as ChangeRecord
            (instance as Composer).applyChange(
                record.slot,
                record.location,
                record.payload,
                true,
            )
            Unit
        }


        19 -> IPropertiesObject.b(param as String, instance as IPropertiesObject)

        /**
         * Decodes an animated drawable. When the input's header matches either signature at offset
         * 0, the input is first swapped for a rewritten, buffered stream. The finally block closes
         * any decoder the listener stored in r1 and the input, whether decoding returns or throws.
         */
        20 -> {
            val m = instance as AnimatedDrawableDecoder
            val z = param as Ref.BooleanRef
            val r1 = Ref.ObjectRef<ImageDecoder?>()
            var input: ImageInput = m.input
            val source = input.source()
            // 헤더가 일치하면 원본을 감싼 입력으로 교체
            if (source.matchesAt(0L, HeaderSignatures.primary) || source.matchesAt(0L, HeaderSignatures.fallback)) {
                val rewritten = RewritingSource(input.source())
                val buffered = BufferedInput(rewritten)
                val context: Context = m.options.context
                input = StreamImageInput(buffered, ContextCallback(context, 5), null)
            }
            try {
                ImageDecoder.decodeDrawable(m.toDecoderSource(input), HeaderListener(r1, m, z))
            } finally {
                r1.element?.close()
                input.close()
            }
        }

        21 -> IntentUtils.b(instance as ComponentName, param as Intent)

        /**
         * Builds a map from each JsonNames alternative name to its element index. Main names are
         * not added, and elements without JsonNames are skipped. Any name already in the map
         * throws. For example, if elements 0 and 1 both list "key", the second put fails and the
         * message names element 0 through its stored index. A map that ends up empty is replaced
         * by EmptyMaps.empty().
         */
        22 -> {
            with(param as JsonFormat) {
                val serialDescriptor = instance as SerialDescriptor
                buildMap {
                    NamingChecks.check(this@with, serialDescriptor)
                    val elementsCount = serialDescriptor.elementsCount
                    repeat(elementsCount) { i ->
                        val mainName = serialDescriptor.getElementName(i)
                        val alternativeNames = serialDescriptor.getElementAnnotations(i).filterIsInstance<JsonNames>()
                            .singleOrNull()?.names
                            ?: return@repeat

                        val mappingSource =
                            if (serialDescriptor.kind == SerialKinds.enumKind) "enum value" else "property"
                        alternativeNames.forEach { name ->
                            if (name in this) {
                                throw DescriptorNameException(
                                    ComposeLayoutHelper.formatMessage(
                                        "The suggested name '$name' for $mappingSource $mainName is already one of the names for $mappingSource ${serialDescriptor.getElementName(
                                            (EmptyMaps.valueFor(
                                                name,
                                                this
                                            ) as Number).toInt()
                                        )} in $serialDescriptor",
                                        null,
                                        null,
                                        null,
                                        -1
                                    )
                                )
                            }
                            put(name, i)
                        }
                    }
                }.ifEmpty { EmptyMaps.empty() }
            }
        }


        /**
         * Walks the chain from head through child links. The walk is skipped entirely when the
         * tail's aggregate mask lacks the bit. Each matching node is searched depth first through
         * its delegates. A source that merges descendants puts a fresh config into ref, and later
         * sources then apply to that new config.
         */
        23 -> {
            val support = instance as ComposeRuntimeSupport
            val ref = param as Ref.ObjectRef<Any?>
            val chain = support.nodes
            // 의미 정보 종류(8)를 가진 노드만 순회
            if ((chain.tail.aggregateKindMask and 8) != 0) {
                var node: AbstractItem? = chain.head
                while (node != null) {
                    if ((node.kindMask and 8) != 0) {
                        var current: AbstractItem? = node
                        var stack: NodeVector? = null
                        while (current != null) {
                            if (current is SemanticsSource) {
                                if (current.mergesDescendants()) {
                                    val config = SemanticsConfig()
                                    ref.element = config
                                    config.mergingDescendants = true
                                }
                                if (current.clearsSemantics()) {
                                    (ref.element as SemanticsConfig).clearing = true
                                }
                                current.applyTo(ref.element as SemanticsReceiver)
                            } else if ((current.kindMask and 8) != 0 && current is DelegatingItem) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindMask and 8) != 0) {
                                        // With a single matching delegate, it replaces current
                                        // directly and the loop continues without using the stack.
                                        // From the second match on, current and each further match
                                        // are pushed onto the stack.
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<AbstractItem>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.next
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Takes the next node from the stack. When the stack is empty or
                            // absent, this gives null and the walk of this node ends.
                            current = NodeStack.pop(stack)
                        }
                    }
                    node = node.child
                }
            }
            Unit
        }


        24 -> {
            val holder = instance as ValueState<Any?>
            val controller = param as ScrollController
            val content = holder.value as ListContent
            // The key-to-index map covers only the nearest range of the current scroll position,
            // read together with the content snapshot that the provider receives.
            val keyIndexMap = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(
                controller.scrollPosition.nearestRange.value as IntRange,
                content
            )
            ListItemProvider(controller, content, keyIndexMap)
        }


        25 -> {
            val holder = instance as ValueState<Any?>
            val gridState = param as GridScrollState
            val content = holder.value as GridContent
            // Does the same as case 24 for a grid, with the range read through an ObservableValue.
            val keyIndexMap = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(
                (gridState.scrollPosition.nearestRange as ObservableValue).value as IntRange,
                content
            )
            GridItemProvider(gridState, content, keyIndexMap)
        }


// Moved here (case 26 of SwitchedFunction.invoke()): a library factory lambda
// (a saveable state registry/holder built over a scope with empty restored values); nothing in the app
// builds SwitchedFunction case 26.
        26 -> {
            // Builds the scheduler with an empty map as its restored values.
            Scheduler(
                instance as ComposeScope,
                emptyMap<Any?, Any?>(),
                param as Scope
            )
        }
