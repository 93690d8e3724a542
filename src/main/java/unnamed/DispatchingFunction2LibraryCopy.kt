// Library copy (served: androidx.compose.material3:material3, androidx.compose.runtime:runtime, androidx.compose.runtime:runtime-saveable, org.jetbrains.kotlinx:kotlinx-coroutines-core; dev.chrisbanes.haze (not served)): members R8 merged into DispatchingFunction2; kept out of the build.

            1 -> {
                // Builds the sheet's anchors from the measured sheet size and the constraints' max
                // height, then picks the anchor the sheet settles on, and returns both as a Pair.
                val calculator = target as SheetAnchorCalculator
                val size = p1 as LayoutSize
                val fullHeight = LayoutConstraints.maxHeight((p2 as LayoutConstraints).value)
                // LinkedHashMap keeps insertion order (Hidden, PartiallyExpanded, Expanded), and
                // Hidden is always put, so the map is never empty.
                val anchors: MutableMap<SheetAnchor, Float> = LinkedHashMap()
                anchors[SheetAnchor.Hidden] = fullHeight
                // The low 32 bits of the packed size hold the height. Example: fullHeight 2000 and
                // a sheet of 1500 give Hidden 2000, PartiallyExpanded 1000 and Expanded 500; a
                // sheet of 800 gets no PartiallyExpanded and gets Expanded 1200.
                val sheetHeight = (size.packedValue and 0xffffffffL).toInt().toFloat()
                val halfHeight = fullHeight / 2.0f
                if (sheetHeight > halfHeight && !calculator.skipPartiallyExpanded) {
                    anchors[SheetAnchor.PartiallyExpanded] = halfHeight
                }
                val sheetHeightPx = (size.packedValue and 0xffffffffL).toInt()
                // A zero-height sheet gets no Expanded anchor, which leaves only Hidden; a sheet
                // taller than fullHeight is clamped to offset 0.
                if (sheetHeightPx != 0) {
                    anchors[SheetAnchor.Expanded] = Math.max(0.0f, fullHeight - sheetHeightPx)
                }
                val anchorMap = AnchorMap(anchors)
                // Keep the current value if it is still an anchor, else fall back to a smaller one.
                val targetAnchor: SheetAnchor
                // Ordinal 0 maps to Hidden, 1 prefers Expanded and 2 prefers PartiallyExpanded;
                // any other ordinal ends the call with null.
                when ((calculator.sheetState.currentValueState.value as SheetAnchor).ordinal) {
                    0 -> targetAnchor = SheetAnchor.Hidden
                    1 -> {
                        targetAnchor = if (anchors.containsKey(SheetAnchor.Expanded)) {
                            SheetAnchor.Expanded
                        } else {
                            SheetAnchor.Hidden
                        }
                    }

                    2 -> {
                        targetAnchor = if (anchors.containsKey(SheetAnchor.PartiallyExpanded)) {
                            SheetAnchor.PartiallyExpanded
                        } else if (anchors.containsKey(SheetAnchor.Expanded)) {
                            SheetAnchor.Expanded
                        } else {
                            SheetAnchor.Hidden
                        }
                    }

                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
                Pair(anchorMap, targetAnchor)
            }


            2 -> {
                // Under the registry lock, each scope in the set is passed to onScope, which is
                // built over the changed set and the invalidated ref. Then every ChangeSignal
                // collected in invalidated is offered Unit.
                val registry = target as ReadObserverRegistry
                val changed = p1 as Set<*>
                val invalidated = Ref.ObjectRef<Any?>()
                synchronized(registry.lock) {
                    val scopes = registry.scopes
                    val onScope = ObserverLambdas(changed, registry, invalidated, 28) as Function1<Any?, Unit>
                    val elements = scopes.elements
                    val metadata = scopes.metadata
                    // Each metadata long packs eight one-byte slot controls, and lastIndex is the
                    // last word scanned; a metadata array shorter than 2 skips the scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Visit only the groups that hold at least one full slot.
                            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // Only the last group scans 7 slots. With lastIndex 3, group 0
                                // gives (0-3).inv() = 2, whose top bit is 0, so 8 slots. Group 3
                                // gives 0.inv() = -1, whose top bit is 1, so 7 slots.
                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // A control byte below 128 has its high bit clear, which marks
                                    // a full slot; its element sits at group*8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        onScope.invoke(elements[(group shl 3) + slot])
                                    }
                                    // Shifting moves the next slot's control byte into the low
                                    // byte.
                                    word = word shr 8
                                }
                                // Fewer than 8 scanned slots means this was the last group.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // If onScope left invalidated null, nothing is offered; the offers run while
                    // the lock is still held.
                    val pending = invalidated.element as List<*>?
                    if (pending != null) {
                        val count = pending.size
                        for (index in 0 until count) {
                            (pending[index] as ChangeSignal).offer(Unit)
                        }
                    }
                }
                Unit
            }


            19 -> {
                // Records the changed objects into pendingChanges under stateLock and takes the
                // awaiting continuation, if any, to resume it afterwards.
                val scheduler = target as FrameScheduler
                val changed = p1 as Set<*>
                var continuation: PendingContinuation? = null
                synchronized(scheduler.stateLock) {
                    // Changes are recorded only when the phase compares at or above Idle;
                    // otherwise they are dropped and nothing is resumed.
                    if ((scheduler.schedulerState.value as SchedulerPhase) >= SchedulerPhase.Idle) {
                        val pendingChanges = scheduler.pendingChanges
                        // A wrapped hash set is walked through its backing slots, as in case 2,
                        // rather than through an iterator.
                        if (changed is ObjectHashSetWrapper<*>) {
                            val set = changed.set
                            val elements = set.elements
                            val metadata = set.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // Visit only the groups that hold at least one full slot.
                                    if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((word and 0xffL) < 128L) {
                                                val candidate = elements[(group shl 3) + slot]
                                                // A TrackedStateObject is kept only when isReadIn(1)
                                                // holds; any other element is always kept.
                                                if (candidate !is TrackedStateObject || candidate.isReadIn(1)) {
                                                    pendingChanges.add(candidate)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (candidate in changed) {
                                if (candidate is TrackedStateObject && !candidate.isReadIn(1)) {
                                    continue
                                }
                                pendingChanges.add(candidate)
                            }
                        }
                        // The continuation is taken under the lock but resumed below, outside it,
                        // so resumed code never runs while stateLock is held.
                        continuation = scheduler.takeAwaitingContinuation()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }


            20 -> {
                // Saves a snapshot state by saving its inner value with p1 and wrapping the result
                // in a new mutableStateOf under the same policy; a null saved value gives null.
                val saver = target as StateSaver
                val state = p2
                var restored: Any? = null
                if (state is SnapshotMutableValue) {
                    val value = state.value
                    val saved = (saver.saveFunction as Function2<Any?, Any?, Any?>).invoke(p1, value)
                    if (saved != null) {
                        val policy = state.policy()
                        restored = androidx.compose.runtime.mutableStateOf(saved, policy as androidx.compose.runtime.SnapshotMutationPolicy<Any?>)
                    }
                } else {
                    // Any state that is not a SnapshotMutableValue goes to illegalArgument;
                    // restored stays null.
                    Preconditions.illegalArgument(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()"
                    )
                }
                restored
            }


            21 -> {
                val drawer = target as BlurRenderEffectDrawer
                val drawingScope = p1 as DrawingScope
                val layerScope = p2 as LayerDrawScope
                val node = drawer.node
                // The effect is rebuilt when none exists yet or when a dirty flag inside the mask
                // is set; otherwise the previous effect is reused.
                if (drawer.renderEffect == null || (node.dirtyFlags and 0xdd6fb) != 0) {
                    val scale = BlurEffects.effectScale(node)
                    val radius = BlurEffects.blurRadius(node)
                    // A NaN radius is treated as 0.
                    val blurRadius = if (!radius.isNaN()) radius else 0.0f
                    val noiseFactor = BlurEffects.noiseFactor(node)
                    val tints = BlurEffects.tints(node)
                    val tintColor = node.tintColor
                    val backgroundColor = node.backgroundColor
                    val mask = node.mask
                    // The tile mode depends only on whether progressive is set.
                    val tileMode = if (node.progressive == null) 3 else 0
                    var created: RenderEffectHolder? = null
                    Trace.beginSection("HazeEffectNode-getOrCreateRenderEffect")
                    // The finally block ends the trace section even if creation throws.
                    try {
                        val params = RenderEffectParams(
                            blurRadius,
                            noiseFactor,
                            scale,
                            tintColor,
                            backgroundColor,
                            tints,
                            1.0f,
                            mask,
                            tileMode
                        )
                        val cache = BlurEffects.renderEffectCache
                        // The cache is keyed by params, so nodes with equal parameters share one
                        // effect.
                        var effect = (cache.value as RenderEffectCache).get(params) as RenderEffectHolder?
                        if (effect == null) {
                            effect = RenderEffectFactory.create(node, params)
                            // A null result is not cached and leaves renderEffect null, so the
                            // next draw passes the null check and tries again.
                            if (effect != null) {
                                (cache.value as RenderEffectCache).put(params, effect)
                                created = effect
                            }
                        } else {
                            created = effect
                        }
                    } finally {
                        Trace.endSection()
                    }
                    drawer.renderEffect = created
                }
                val effect = drawer.renderEffect
                val layer = layerScope.layer
                // The layer's effect is set only when it differs from the current one.
                if (layer.renderEffect() != effect) {
                    layer.setRenderEffect(effect)
                }
                layerScope.setAlpha(node.alpha)
                UiFunctions.drawWithLayer(drawingScope, layerScope)
                Unit
            }


            22 -> {
                // One step of a fold over the emission context. The count rises for each element
                // that equals the collect context's element under the same key.
                val collector = target as SafeFlowCollector
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === kotlinx.coroutines.Job) {
                    val collectJob = collectElement as JobHandle?
                    var job = element as JobHandle?
                    var emissionParent: JobHandle? = null
                    // Walk up past scoped coroutines to the job that emitted.
                    while (job != null) {
                        // The walk stops at the collect job or at the first job that is not a
                        // ScopedCoroutine, skipping scoped coroutines in between.
                        if (job === collectJob || job !is ScopedCoroutine) {
                            emissionParent = job
                            break
                        }
                        val parentHandle = job.parentHandle()
                        job = parentHandle?.parent
                    }
                    // An emission whose parent job differs from the collecting job throws, which
                    // rejects emits from other coroutines.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A Job counts only when the collect context has one.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Once a mismatch sets MIN_VALUE, later increments keep the total negative, so
                    // it cannot equal any context size.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

