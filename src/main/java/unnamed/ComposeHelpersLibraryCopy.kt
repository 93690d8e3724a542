// Library copy (served: androidx.compose.ui:ui, androidx.savedstate:savedstate, androidx.compose.runtime:runtime-saveable; not served: androidx.navigation3:navigation3-ui): members R8 merged into ComposeHelpers; kept out of the build; nothing in the app calls them.
        @JvmStatic
        fun sceneDisplay(
            sceneState: SceneState,
            navigationEventState: NavigationEventState,
            modifier: Modifier,
            contentAlignment: androidx.compose.ui.Alignment,
            transitionSpec: Function1<Any?, Any?>,
            popTransitionSpec: Function1<Any?, Any?>,
            predictivePopTransitionSpec: Function2<Any?, Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            // Each parameter owns a 3-bit slot in the change flags, starting at bit 1, and bit 0
            // forces a rerun. For every slot the caller left at 0 (uncertain), the composer
            // compares the argument and writes 2 (different) or 1 (same) into that slot. For
            // example, a changed sceneState adds 4 at the first slot, and an equal one adds 2.
            composer.startRestartGroup(-303833701)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(sceneState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(navigationEventState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            // This slot is filled by comparing a null instance rather than one of the parameters.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(predictivePopTransitionSpec)) 8388608 else 4194304)
            }
            val always = true
            // The masked value equals 0x492492 only when every slot has its lowest bit set,
            // meaning 1 (same) or 3 (static), and bit 0 is clear. A slot holding 2 (different) or
            // a forced rerun makes the test true, and the body runs. Otherwise the group is
            // skipped at the else branch.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                composer.startDefaults()
                // Bit 0 of the incoming flags is set on restarts, at the restart lambda below.
                // With valid defaults the empty defaults group is then skipped rather than
                // recomputed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val currentScene = sceneState.currentScene
                val entries = sceneState.entries
                // On first composition rememberedValue returns Composer.Empty. The transition
                // state is then built from the current scene and stored, and later compositions
                // reuse the same object.
                var rememberedState = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedState === empty) {
                    rememberedState = SceneTransitionState(currentScene)
                    composer.updateRememberedValue(rememberedState)
                }
                val transitionState = rememberedState as SceneTransitionState
                val transition = Modifiers.rememberTransition(transitionState, "scene", composer, 56, 0)
                // This is the scene directly under the current one. It is null when there is no
                // history, which rules out the predictive path.
                val previousScene = CollectionUtils.lastOrNull(sceneState.previousScenes) as Scene?
                val navigationState =
                    (navigationEventState.transitionState as SnapshotMutableState).value as NavigationEventTransition
                // A gesture counts as predictive only when a back event is in progress and there
                // is a previous scene for it to reveal.
                val inProgress = navigationState is InProgressTransition
                val isPredictive = inProgress && previousScene != null
                val isIdle = navigationState is IdleTransition
                val progress: Float
                if (isIdle) {
                    progress = 0.0f
                } else {
                    // Only idle and in-progress states are handled; any other state type reaches
                    // noBranch and returns before the restart group is closed.
                    if (!inProgress) {
                        WhenErrors.noBranch()
                        return
                    }
                    progress = (navigationState as InProgressTransition).event.progress
                }
                val swipeEdge: Int
                if (isIdle) {
                    // Idle uses the fixed edge value 2; an in-progress gesture uses the edge
                    // reported by its event.
                    swipeEdge = 2
                } else {
                    if (!inProgress) {
                        WhenErrors.noBranch()
                        return
                    }
                    swipeEdge = (navigationState as InProgressTransition).event.swipeEdge
                }
                // The stored content-key list is seeded with the current entries on first
                // composition. The first pop check therefore compares the list with itself and
                // yields no pop.
                var keysValue = composer.rememberedValue()
                if (keysValue === empty) {
                    val keys = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entries, 10))
                    @Suppress("UNCHECKED_CAST")
                    for (entry in entries as Iterable<NavEntry<*>>) {
                        keys.add(entry.contentKey)
                    }
                    keysValue = SnapshotStateKt.mutableStateOf(keys)
                    composer.updateRememberedValue(keysValue)
                }
                val previousKeys = keysValue as MutableState<Any?>
                val entriesChanged = composer.changed(entries)
                var poppingValue = composer.rememberedValue()
                // Pop detection reruns only when entries differ by equality from the last
                // composition or nothing is stored yet. Otherwise the previous Boolean is kept.
                if (entriesChanged || poppingValue === empty) {
                    val oldKeys = previousKeys.value as List<*>
                    val newKeys = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entries, 10))
                    @Suppress("UNCHECKED_CAST")
                    for (entry in entries as Iterable<NavEntry<*>>) {
                        newKeys.add(entry.contentKey)
                    }
                    // a pop keeps the same root and a strict prefix of the previous keys
                    var isPop = false
                    // The change is a pop when the first key is unchanged and the new list is a
                    // strict prefix of the old one. For example, old [A,B,C] and new [A,B] give a
                    // pop. New [A,B,C] is the same size, so it is not a pop. New [A,D] mismatches
                    // at index 1, so it is not a pop either.
                    if (CollectionUtils.first(oldKeys) == CollectionUtils.first(newKeys) && newKeys.size <= oldKeys.size) {
                        val iterator = Lists.indices(newKeys).iterator()
                        var mismatch: Any? = null
                        while ((iterator as IntRangeIterator).hasNextValue) {
                            val index = iterator.next()
                            val position = (index as Number).toInt()
                            if (newKeys[position] != oldKeys[position]) {
                                mismatch = index
                                break
                            }
                        }
                        if (mismatch as Int? == null && newKeys.size != oldKeys.size) {
                            isPop = true
                        }
                    }
                    // The new keys replace the stored list, so the next change is compared against
                    // this one, not against the original entries.
                    previousKeys.value = newKeys
                    poppingValue = isPop
                    composer.updateRememberedValue(poppingValue)
                }
                val isPop = poppingValue as Boolean
                var mapValue = composer.rememberedValue()
                if (mapValue === empty) {
                    // This map of scene key to scene keeps every scene that has been a transition
                    // target. It is handed with the z-index map to the cleanup effect below.
                    mapValue = SnapshotStateMap()
                    composer.updateRememberedValue(mapValue)
                }
                val sceneMap = mapValue as SnapshotStateMap<Any?, Any?>
                var zIndexValue = composer.rememberedValue()
                if (zIndexValue === empty) {
                    ScatterMaps.DEFAULT_CAPACITY
                    // Maps each scene key to the float z-index used to order scenes while they
                    // animate.
                    zIndexValue = ObjectFloatMap(6)
                    composer.updateRememberedValue(zIndexValue)
                }
                val zIndexMap = zIndexValue as ObjectFloatMap
                val currentHolder = transition.currentStateHolder
                val targetHolder = transition.targetStateHolder
                val current = currentHolder.current() as Scene
                val currentKey = SceneKey(current)
                val targetState = targetHolder as SnapshotMutableState
                val target = targetState.value as Scene
                val targetKey = SceneKey(target)
                // A current scene seen for the first time is given z-index 0 and recorded. A known
                // scene keeps its stored value.
                val currentIndex = if (zIndexMap.contains(currentKey)) 0 else -1
                val currentZIndex: Float
                if (currentIndex >= 0) {
                    currentZIndex = zIndexMap[currentKey]
                } else {
                    currentZIndex = 0.0f
                    zIndexMap.set(currentKey, 0.0f)
                }
                val targetZIndex: Float
                // The target z-index follows these rules. A known target that differs from the
                // state's current scene, outside a predictive gesture, reuses its stored value.
                // The same scene keeps the current value. Forward navigation puts the target one
                // above the current scene, and a pop or predictive gesture puts it one below. For
                // example, with the current scene at 0, a push gives 1 and a pop gives -1.
                if (!isPredictive && targetState.value != currentScene && zIndexMap.contains(targetKey)) {
                    targetZIndex = zIndexMap.get(targetKey)
                } else if (currentKey == targetKey) {
                    targetZIndex = currentZIndex
                } else if (!isPop && !isPredictive) {
                    targetZIndex = currentZIndex + 1.0f
                } else {
                    targetZIndex = currentZIndex - 1.0f
                }
                // The target is recorded in both maps before the render order is derived, so
                // sorting below already sees its z-index.
                sceneMap.put(targetKey, targetState.value)
                val sceneEntries = sceneMap.entryView
                zIndexMap.set(targetKey, targetZIndex)
                val overlayScenes = sceneState.overlayScenes
                var overlaysValue = composer.rememberedValue()
                if (overlaysValue === empty) {
                    overlaysValue = SnapshotStateList<Any?>()
                    composer.updateRememberedValue(overlaysValue)
                }
                @Suppress("UNCHECKED_CAST")
                val overlays = overlaysValue as SnapshotStateList<Any?>
                val overlaysChanged = composer.changedInstance(overlayScenes)
                var collect = composer.rememberedValue()
                // The collector coroutine, which receives the overlay scenes and the remembered
                // list, is rebuilt and relaunched only when the overlay-scene instance changes.
                if (overlaysChanged || collect === empty) {
                    collect = OverlayCollectBlock(overlayScenes, overlays, null, 9)
                    composer.updateRememberedValue(collect)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffect(composer, overlayScenes, collect as Function2<Any?, Any?, Any?>)
                val sceneList = CollectionUtils.toList(sceneEntries)
                val overlaySnapshot = SnapshotLists.readable(overlays).content
                // The map's string form serves as a change key, so updated z values invalidate the
                // cache even though the map object stays the same.
                val zIndexText = zIndexMap.toString()
                val keysChanged = composer.changed(sceneList) or composer.changed(overlaySnapshot)
                val renderInvalid = composer.changed(zIndexText) or keysChanged
                var renderValue = composer.rememberedValue()
                // The render map is rebuilt when the scene list, overlay contents or z values
                // change. Scenes are sorted by the comparator over the z-index map, duplicates are
                // dropped, overlays are put in front, and the whole list is reversed unless the
                // target comes first.
                if (renderInvalid || renderValue === empty) {
                    val builder = MapBuilder<Any?, Any?>()
                    val orderedScenes = ArrayList<Any?>()
                    val sorted = CollectionUtils.sortedWith(SceneOrderComparator(zIndexMap, 5), sceneEntries) as Iterable<*>
                    val sortedScenes = ArrayList<Any?>(CollectionSizes.sizeOrDefault(sorted, 10))
                    for (entry in sorted) {
                        sortedScenes.add((entry as Map.Entry<*, *>).value as Scene)
                    }
                    for (scene in sortedScenes) {
                        if (!orderedScenes.contains(scene as Scene)) {
                            orderedScenes.add(scene)
                        }
                    }
                    val targetIsFirst = targetState.value == CollectionUtils.first(orderedScenes)
                    var scenesToRender = CollectionUtils.plus(overlays, orderedScenes) as List<*>
                    if (!targetIsFirst) {
                        scenesToRender = CollectionUtils.reversed(scenesToRender) as List<*>
                    }
                    val seen: MutableSet<Any?> = LinkedHashSet()
                    val size = scenesToRender.size
                    // Each scene is mapped to the content keys of all scenes before it in render
                    // order. For example, order [S1 with keys a,b; S2 with keys b,c] gives S1 → {}
                    // and S2 → {a,b}. toSet takes a copy, so keys added later do not leak into
                    // earlier entries.
                    for (index in 0 until size) {
                        val scene = scenesToRender[index] as Scene
                        builder.put(SceneKey(scene), CollectionUtils.toSet(seen))
                        val sceneEntryList = scene.entries as List<*>
                        val entryCount = sceneEntryList.size
                        val keys = ArrayList<Any?>(entryCount)
                        val keyCount = sceneEntryList.size
                        for (keyIndex in 0 until keyCount) {
                            keys.add((sceneEntryList[keyIndex] as NavEntry<*>).contentKey)
                        }
                        seen.addAll(keys)
                    }
                    renderValue = builder.build()
                    composer.updateRememberedValue(renderValue)
                }
                val renderedMap = renderValue as Map<*, *>
                // The scene with the higher z-index owns the content: a push (current 0, target 1)
                // picks the target, and a pop (target -1) keeps the current scene. On a tie the
                // current scene wins.
                val contentScene: Scene = if (currentZIndex >= targetZIndex) {
                    currentHolder.current() as Scene
                } else {
                    targetState.value as Scene
                }
                // Distinct replace-group keys keep the slot tables of the predictive and animate
                // branches apart when the code switches between them.
                if (isPredictive) {
                    composer.startReplaceGroup(-2007039915)
                    // A seek runs only while the transition has not already settled on the
                    // previous scene. Because progress is an effect key, every new progress value
                    // relaunches the seek.
                    if (currentHolder.current() != previousScene) {
                        composer.startReplaceGroup(-2006986285)
                        val boxedProgress: Float? = progress
                        val seekInvalid = composer.changedInstance(transitionState) or composer.changed(progress) or
                                composer.changed(previousScene)
                        var seek = composer.rememberedValue()
                        if (seekInvalid || seek === empty) {
                            val block = PredictiveSeekBlock(transitionState, progress, previousScene, null, 0)
                            composer.updateRememberedValue(block)
                            seek = block
                        }
                        @Suppress("UNCHECKED_CAST")
                        Effects.launchedEffect(
                            previousScene, boxedProgress, seek as Function2<Any?, Any?, Any?>, composer
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2006782553)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2006704712)
                    // Outside a gesture, the animation coroutine is keyed on the state's current
                    // scene and is relaunched whenever that scene changes.
                    val animateInvalid = composer.changedInstance(transitionState) or composer.changed(currentScene) or
                            composer.changed(transition)
                    var animate = composer.rememberedValue()
                    if (animateInvalid || animate === empty) {
                        val block = AnimateToSceneBlock(transitionState, currentScene, transition, null, 9)
                        composer.updateRememberedValue(block)
                        animate = block
                    }
                    @Suppress("UNCHECKED_CAST")
                    Effects.launchedEffect(composer, currentScene, animate as Function2<Any?, Any?, Any?>)
                    composer.end(false)
                }
                // For each spec parameter, a slot value of 2 (different) marks the cached spec
                // stale outright. The composer compares the argument itself only when the slot is
                // 0 (uncertain) or the slot's top bit is set. For example, for the pop spec,
                // (dirty and 0x180000) == 0x100000 invalidates the cache directly.
                val specInvalid = composer.changed(isPredictive) or composer.changed(contentScene) or
                        composer.changed(swipeEdge) or
                        ((((dirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(predictivePopTransitionSpec)) ||
                                (dirty and 0xc00000) == 8388608) or
                        composer.changed(isPop) or
                        ((((dirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(popTransitionSpec)) ||
                                (dirty and 0x180000) == 1048576) or
                        (if ((((dirty and 0x70000) xor 0x30000) <= 131072 || !composer.changed(transitionSpec)) &&
                            (dirty and 0x30000) != 131072
                        ) false else always)
                var spec = composer.rememberedValue()
                if (specInvalid || spec === empty) {
                    spec = TransitionSpecLambda(
                        isPredictive, contentScene, swipeEdge, predictivePopTransitionSpec, isPop,
                        popTransitionSpec, transitionSpec
                    )
                    composer.updateRememberedValue(spec)
                }
                @Suppress("UNCHECKED_CAST")
                val resolvedSpec = spec as Function1<Any?, Any?>
                // A new empty reference is created on every execution and shared with the scene
                // content lambda.
                val sceneRef = Ref.ObjectRef<Any?>()
                val scaledInvalid = composer.changed(resolvedSpec) or composer.changed(targetZIndex) or
                        composer.changedInstance(null)
                var scaledSpec = composer.rememberedValue()
                if (scaledInvalid || scaledSpec === empty) {
                    // The resolved spec is wrapped together with the target z-index, so a new
                    // z-index always yields a new wrapper.
                    scaledSpec = ScaledTransitionSpec(resolvedSpec, targetZIndex, 0)
                    composer.updateRememberedValue(scaledSpec)
                }
                @Suppress("UNCHECKED_CAST")
                val finalSpec = scaledSpec as Function1<Any?, Any?>
                var contentKey = composer.rememberedValue()
                // The content-key function is created once and reused for every composition.
                if (contentKey === empty) {
                    contentKey = NavDisplayLambda(2)
                    composer.updateRememberedValue(contentKey)
                }
                @Suppress("UNCHECKED_CAST")
                AnimatedContents.animatedContent(
                    transition,
                    modifier,
                    finalSpec,
                    contentAlignment,
                    contentKey as Function1<Any?, Any?>,
                    ComposableLambdas.remember(
                        -1167420988, SceneContentLambda(2, transition, overlays, sceneRef, renderedMap), composer
                    ),
                    composer,
                    ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00)
                )
                // The cleanup coroutine gets the transition and both scene maps. It is relaunched
                // when the transition changes or a new z-index map instance appears.
                val cleanupInvalid = composer.changed(transition) or composer.changedInstance(zIndexMap)
                var cleanup = composer.rememberedValue()
                if (cleanupInvalid || cleanup === empty) {
                    val block = TransitionCleanupBlock(transition, sceneMap, zIndexMap, null, 28)
                    composer.updateRememberedValue(block)
                    cleanup = block
                }
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffect(composer, transition, cleanup as Function2<Any?, Any?, Any?>)
                val lastIndex = overlays.size - 1
                if (lastIndex >= 0) {
                    if (overlays[lastIndex] == null) {
                        composer.startMovableGroup(43486632, null)
                        ComposeNodes.maxLifecycle(
                            if (CollectionUtils.firstOrNull(overlayScenes) == null) LifecycleState.RESUMED else LifecycleState.STARTED,
                            composer
                        )
                        NavLocals.LOCAL_ANIMATED_SCOPE
                        throw NullPointerException()
                    }
                    IndexFailures.outOfBounds()
                    return
                }
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means nothing read here can invalidate the group. Otherwise a restart
            // calls the method again with the same arguments and bit 0 set.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    sceneDisplay(
                        sceneState, navigationEventState, modifier, contentAlignment, transitionSpec,
                        popTransitionSpec, predictivePopTransitionSpec, nextComposer, changed or 1
                    )
                }
            }
        }

        @JvmStatic
        fun navDisplay(
            backStack: ArrayList<Any?>,
            modifier: Modifier,
            contentAlignment: androidx.compose.ui.Alignment,
            sceneStrategies: List<*>,
            decorators: List<*>,
            transitionSpec: Function1<Any?, Any?>,
            popTransitionSpec: Function1<Any?, Any?>,
            predictivePopTransitionSpec: Function2<Any?, Any?, Any?>,
            onBack: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            // The dirty word is built as in sceneDisplay, but OR-ing 0x180 and 0x1b6000 writes 3
            // (static) into four slots without any comparison, and one slot is fixed at 1 (same).
            // The onBack lambda is tracked in a separate word holding 4 or 2.
            composer.startRestartGroup(-1914095277)
            val backStackDirty =
                if ((changed and 6) == 0) (if (composer.changedInstance(backStack)) 4 else 2) or changed else changed
            val modifierDirty = (if ((changed and 0x30) == 0) {
                backStackDirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                backStackDirty
            }) or 0x180
            var dirty = (if ((changed and 0xc00) == 0) {
                modifierDirty or (if (composer.changedInstance(sceneStrategies)) 2048 else 1024)
            } else {
                modifierDirty
            }) or 0x1b6000
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or 0x10000000
            }
            val onBackDirty = if (composer.changedInstance(onBack)) 4 else 2
            val strategies: List<*>
            val alignment: androidx.compose.ui.Alignment
            val predictiveSpec: Function2<Any?, Any?, Any?>
            // The body is skipped only when every slot reads same or static and onBack is
            // unchanged (a flag word of 2).
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (onBackDirty and 3) != 2)) {
                composer.startDefaults()
                val masked: Int
                // On a restart with valid defaults, the passed alignment, list and predictive spec
                // are kept. Otherwise they are replaced by TopStart, an empty list and the default
                // predictive spec. Both branches clear the bits at 0x70000000, so that slot reads
                // as uncertain from here on.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    strategies = decorators
                    masked = dirty and -0x70000001
                    alignment = contentAlignment
                    predictiveSpec = predictivePopTransitionSpec
                } else {
                    val topStart = Alignments.TopStart
                    val emptyList = emptyList<Any?>()
                    val defaultSpec = DefaultPredictivePopSpec(3)
                    masked = dirty and -0x70000001
                    alignment = topStart
                    strategies = emptyList
                    predictiveSpec = defaultSpec
                }
                composer.endDefaults()
                // An empty back stack is rejected with this message and the method returns without
                // building scenes.
                if (backStack.isEmpty()) {
                    ArgumentFailures.fail("NavDisplay entries cannot be empty")
                    return
                }
                // The flags are repacked for the decorated-entry call, but only their lowest slot
                // (mask 0xe) is passed on.
                val shifted = masked shr 6
                val decoratorFlags = (shifted and 0x1c00) or
                        ((masked and 0xe) or (shifted and 0x70) or (shifted and 0x380)) or
                        ((onBackDirty shl 12) and 0xe000)
                SnapshotStateKt.rememberUpdatedState(onBack, composer)
                composer.startReplaceGroup(-984503628)
                composer.end(false)
                NavLocals.LOCAL_ANIMATED_SCOPE
                var decoratorValue = composer.rememberedValue()
                val empty = Composer.Empty
                // A single snapshot map is shared by the pop lambda and the content lambda. Both
                // therefore act on the same per-entry saved state, and the decorator is built only
                // once.
                if (decoratorValue === empty) {
                    val stateMap = SnapshotStateMap()
                    val onPop = SaveableDecoratorLambda(stateMap, 19)
                    val decorate = DecoratorContentLambda(stateMap, 21)
                    val content = ComposableLambdaImpl(-1714993007, decorate, true)
                    decoratorValue = SaveableStateDecorator(onPop, content)
                    composer.updateRememberedValue(decoratorValue)
                }
                val saveableDecorator = decoratorValue as SaveableStateDecorator
                // The updated-state holder lets the remembered entry content read the newest back
                // stack without being recreated.
                val backStackState = SnapshotStateKt.rememberUpdatedState(backStack, composer)
                val entryContent = ComposableLambdas.remember(1077673004, DecoratorContentLambda(backStackState, 1), composer)
                val popCallback = NavDisplayLambda(3)
                // listOfNotNull drops the null slot. The saveable decorator therefore runs first,
                // followed by the pop-callback decorator.
                val entries = NavEntries.rememberDecorated(
                    backStack,
                    listOfNotNull(
                        *arrayOf<NavEntryDecorator?>(null, saveableDecorator, NavEntryDecorator(popCallback, entryContent))
                    ),
                    composer,
                    decoratorFlags and 0xe
                )
                // Scenes are recalculated only when the strategy list's contents or the decorated
                // entries change.
                val sceneInvalid = composer.changed(CollectionUtils.toList(sceneStrategies)) or composer.changed(entries)
                var stateValue = composer.rememberedValue()
                if (sceneInvalid || stateValue === empty) {
                    val strategyScope = SceneStrategyScope()
                    val scenes = Lists.arrayListOf(
                        *arrayOf<Scene>(SceneStrategies.calculateScene(strategyScope, entries, sceneStrategies, strategies))
                    )
                    CollectionUtils.last(scenes)
                    // All scenes except the last must be overlay scenes, since the cast fails
                    // otherwise. With the single scene built here, the overlay list is empty.
                    val overlayCandidates = CollectionUtils.withoutLast(scenes) as List<*>
                    val candidateCount = overlayCandidates.size
                    val overlays = ArrayList<Any?>(candidateCount)
                    val overlayCount = overlayCandidates.size
                    for (index in 0 until overlayCount) {
                        val scene = overlayCandidates[index] as Scene
                        overlays.add(scene as OverlayScene)
                    }
                    val current = CollectionUtils.last(scenes) as Scene
                    val previous = Lists.arrayListOf(*arrayOf<Scene>(CollectionUtils.first(scenes) as Scene))
                    var previousEntries: List<*>?
                    do {
                        val earliest = CollectionUtils.firstOrNull(previous) as Scene?
                        previousEntries = earliest?.previousEntries()
                        if (previousEntries != null && !previousEntries.isEmpty()) {
                            previous.add(0, SceneStrategies.calculateScene(strategyScope, previousEntries, sceneStrategies, strategies))
                        }
                    } while (previousEntries != null && !previousEntries.isEmpty())
                    previous.remove(current)
                    val state = SceneState(entries, overlays, current, previous)
                    composer.updateRememberedValue(state)
                    stateValue = state
                }
                val sceneState = stateValue as SceneState
                val currentScene = sceneState.currentScene
                // Fresh info objects are made on every execution. The update lambda below is
                // therefore rebuilt each time, while the shared empty list never counts as
                // changed.
                val currentInfo = SceneInfo(currentScene)
                val previousScenes = sceneState.previousScenes
                val previousInfos = ArrayList<Any?>(CollectionSizes.sizeOrDefault(previousScenes, 10))
                for (scene in previousScenes) {
                    previousInfos.add(SceneInfo(scene as Scene))
                }
                val noOverlays = emptyList<Any?>()
                var navigationValue = composer.rememberedValue()
                // The navigation event state is created once from the first infos, and later infos
                // reach it only through the side effect.
                if (navigationValue === empty) {
                    navigationValue = NavigationEventState(currentInfo, previousInfos, noOverlays)
                    composer.updateRememberedValue(navigationValue)
                }
                val navigationEventState = navigationValue as NavigationEventState
                val infoInvalid = composer.changedInstance(currentInfo) or composer.changedInstance(previousInfos) or
                        composer.changedInstance(noOverlays)
                var stateUpdate = composer.rememberedValue()
                if (infoInvalid || stateUpdate === empty) {
                    stateUpdate = NavEventStateUpdate(12, navigationEventState, currentInfo, previousInfos, noOverlays)
                    composer.updateRememberedValue(stateUpdate)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.sideEffect(stateUpdate as Function0<Unit>, composer)
                // Back handling is enabled only while the current scene has items.
                val backEnabled = !currentScene.items.isEmpty()
                // The back lambda is rebuilt when the back-stack instance or current scene
                // changes, or when onBack's flag word reads 4 (different).
                val backInvalid = composer.changedInstance(backStack) or composer.changed(currentScene) or
                        ((onBackDirty and 0xe) == 4)
                var back = composer.rememberedValue()
                if (backInvalid || back === empty) {
                    back = BackPressLambda(backStack, currentScene, onBack, 20)
                    composer.updateRememberedValue(back)
                }
                @Suppress("UNCHECKED_CAST")
                NavigationBackHandlers.handler(navigationEventState, backEnabled, null, back as Function0<Unit>, composer, 0)
                // Slots are shifted into sceneDisplay's layout. For example, the modifier slot at
                // bits 4–6 moves up 3 to bits 7–9. The slots for scene state and navigation state
                // stay 0, so sceneDisplay compares those arguments itself.
                sceneDisplay(
                    sceneState, navigationEventState, modifier, alignment, transitionSpec, popTransitionSpec,
                    predictiveSpec, composer,
                    ((masked shl 3) and 0x1f80) or (shifted and 0xe000) or (0x70000 and shifted) or (shifted and 0x380000)
                )
            } else {
                composer.skipToGroupEnd()
                // On a skip, the arguments as passed are kept for the restart lambda.
                alignment = contentAlignment
                strategies = decorators
                predictiveSpec = predictivePopTransitionSpec
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda passes the alignment, list and predictive spec resolved in
                // this pass, including any defaults, together with bit 0 set.
                scope.block = { nextComposer: Composer, _: Int ->
                    navDisplay(
                        backStack, modifier, alignment, sceneStrategies, strategies, transitionSpec,
                        popTransitionSpec, predictiveSpec, onBack, nextComposer, changed or 1
                    )
                }
            }
        }

        @JvmStatic
        fun ComposeLayoutHolder.hasLayoutParent(): Boolean {
            // The method returns true only for a node with a lookahead root whose parent is
            // missing, has no lookahead root, or whose layout delegate is detached from the
            // parent's lookahead. For example, a child under a lookahead-free parent returns true.
            if (lookaheadRoot != null) {
                if (parentNode()?.lookaheadRoot == null || layoutDelegate.detachedFromParentLookahead) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun requireSavedState(key: String): Nothing {
            // The method always throws, and its Nothing return type tells callers that no code
            // after the call runs. The message carries the key.
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. " +
                        "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        @JvmStatic
        fun rememberSerializable(
            inputs: Array<Any?>,
            serializer: StateSerializer,
            init: Function0<Any?>,
            composer: Composer
        ): Any? {
            // Save and restore lambdas share the serializer and the default configuration, so a
            // value written by one is read with the same settings.
            val config = SerializationConfig.DEFAULT
            val save = SerializerSaveLambda(21, serializer, config)
            val restore = SerializerRestoreLambda(3, serializer, config)
            val saver = StateSaver(save, restore)
            // The inputs array is copied before use, so the array passed to rememberSaveable is
            // not the caller's own.
            return ComposeUtils.rememberSaveable(Arrays.copyOf(inputs, inputs.size), saver, init, composer, 384)
        }

// compose-ui's installForLifecycle (ViewCompositionStrategy.DisposeOnLifecycleDestroyed), moved out of ComposeHelpers;
// ComposeHelpers.setDisposeOnLifecycleDestroyed calls the served strategy.
        @JvmStatic
        fun AbstractComposeView.setDisposeOnLifecycleDestroyed(lifecycle: Lifecycle): Disposable? {
            // DESTROYED is the lowest lifecycle state, so any other state registers an observer
            // and returns a disposable that holds the lifecycle and that observer.
            if (lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) > 0) {
                val observer = ComposeViewObserver(this, 8)
                lifecycle.addObserver(observer)
                return Disposable(15, lifecycle, observer)
            }
            // A lifecycle that is already destroyed is reported with this message, and the method
            // then returns null.
            CoroutineErrors.fail(
                "Cannot configure " + this + " to disposeComposition at Lifecycle ON_DESTROY: " + lifecycle +
                    "is already destroyed"
            )
            return null
        }
