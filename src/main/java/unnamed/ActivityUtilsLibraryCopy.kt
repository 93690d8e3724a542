// Library copy (served: androidx.compose.runtime:runtime, androidx.compose.foundation:foundation, androidx.compose.ui:ui, androidx.compose.ui:ui-graphics, org.jetbrains.kotlinx:kotlinx-coroutines-core): members R8 merged into ActivityUtils; kept out of the build.
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// members of ActivityUtils' companion object

        /** Advances the global snapshot whenever a global write leaves pending changes. */
        @JvmStatic
        suspend fun observeGlobalSnapshotWrites() {
            // The channel carries signals from the write observer to the loop below; the pending
            // flag is shared between the two.
            val channel = ChannelFactory.create(1, 6, null)
            val pending = AtomicBoolean(false)
            val observer = PendingWriteNotifier(15, pending, channel)
            synchronized(SnapshotRegistry.lock) {
                // The observer list is replaced under the registry lock with a new list that has
                // the observer appended.
                SnapshotRegistry.writeObservers = ListOps.plusElement(SnapshotRegistry.writeObservers, observer)
            }
            // One advance right after registering, before the first signal is awaited.
            SnapshotRegistry.advanceGlobalSnapshot()
            // Disposed in the outer finally, so registration ends on normal exit, on failure and
            // on cancellation alike.
            val registration = ObserverRegistration(observer, 6)
            try {
                try {
                    val iterator = EventIterator(channel)
                    while (iterator.hasNext()) {
                        iterator.next()
                        // The shared flag is reset for each received signal before the modified
                        // set is read under the lock.
                        pending.set(false)
                        val hasChanges = synchronized(SnapshotRegistry.lock) {
                            val modified = SnapshotRegistry.currentGlobal.modified
                            modified != null && modified.hasEntries()
                        }
                        // An advance happens only when the current global snapshot has modified
                        // entries; a signal with nothing modified leaves it as is.
                        if (hasChanges) {
                            SnapshotRegistry.advanceGlobalSnapshot()
                        }
                    }
                } catch (e: Throwable) {
                    // On failure, the channel is cancelled with the cause and the error is
                    // rethrown; on normal exit it is cancelled with no cause.
                    ChannelOps.cancelConsumed(channel, e)
                    throw e
                }
                channel.cancel(null)
            } finally {
                registration.dispose()
            }
        }

        @JvmStatic
        fun requireHostView(node: NodeHandle): View {
            // A detached node goes to Errors.illegalState with this message before any layout node
            // is looked up.
            if (!(node as AttachableNode).node.isAttached) {
                Errors.illegalState("Cannot get View because the Modifier node is not currently attached.")
            }
            return OwnerViews.viewOf(NodeTree.requireLayoutNode(node)) as View
        }

        @JvmStatic
        fun withThreadContext(
            context: CoroutineContext,
            receiver: Any?,
            countOrElement: Any?,
            block: Function2<*, *, *>?,
            continuation: FrameContinuation
        ): Any? {
            // The old thread-context value is kept so that the finally block can put it back.
            val oldValue = ThreadContexts.update(context, countOrElement)
            val result: Any?
            try {
                val frame = UndispatchedFrame(continuation, context)
                // A block that is not a CoroutineStackFrame goes through invokeWithReceiver; one
                // that is, is called directly with the receiver and the frame.
                result = if (block !is CoroutineStackFrame) {
                    CoroutineIntrinsics.invokeWithReceiver(block, receiver, frame)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (block as Function2<Any?, Any?, Any?>).invoke(receiver, frame)
                }
            } finally {
                // Restores in finally, so the thread context is put back even when the block
                // throws.
                ThreadContexts.restore(context, oldValue)
            }
            return result
        }

        @JvmStatic
        fun layoutAtNodePosition(view: EmbeddedView, node: UiNode) {
            // Offset zero is the node's own origin mapped to root coordinates; the result packs x
            // in the high 32 bits and y in the low 32 bits as float bits.
            val position = node.nodes.outerCoordinator.localToRoot(0L)
            val left = Math.round(Float.fromBits((position shr 32).toInt()))
            val top = Math.round(Float.fromBits((position and 0xffffffffL).toInt()))
            // Worked example: x 10.6 and y 20.4 give left 11 and top 20, and a 100 by 50 measured
            // view is laid out at 11, 20, 111, 70.
            view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }

        /** Re-targets an RGB color space whose white point differs from D50 onto D50. */
        @JvmStatic
        fun adaptToD50(colorSpace: ColorSpec): ColorSpec {
            val adaptation = ChromaticAdaptation.DEFAULT
            // Only a space that passes this model check is cast to RgbSpec; any other space is
            // returned unchanged at the end.
            if (AdPayload.packedEquals(colorSpace.model, 12884901888L)) {
                val rgb = colorSpace as RgbSpec
                val whitePoint = rgb.whitePoint
                val d50 = ILLUMINANT_D50
                // A space whose white point already equals D50 is returned unchanged.
                if (!whitePointsEqual(whitePoint, d50)) {
                    val d50Xyz = d50.toXyz()
                    // The adaptation matrix from the space's white point to D50 is multiplied with
                    // the space's own transform; the primaries, transfer functions and range are
                    // kept.
                    val transform = multiplyMatrix3x3(
                        adaptationMatrix(adaptation.matrix as FloatArray, whitePoint.toXyz(), d50Xyz),
                        rgb.transform
                    )
                    return RgbSpec(
                        rgb.name, rgb.primaries, d50, transform, rgb.oetf, rgb.eotf, rgb.min, rgb.max,
                        rgb.transferParameters, -1
                    )
                }
            }
            return colorSpace
        }

        /** Resumes with the results of all [deferreds] once each has completed. */
        @JvmStatic
        fun awaitAll(deferreds: List<*>, continuation: SuspendContinuation): Any? {
            // An empty list returns an empty result at once, with no frame created and no
            // suspension.
            if (deferreds.isEmpty()) {
                return emptyList<Any>()
            }
            @Suppress("UNCHECKED_CAST")
            val pending = (deferreds as List<PendingResult>).toTypedArray()
            val state = AwaitAllState(pending)
            val frame = CancellableFrame(1, CoroutineIntrinsics.intercepted(continuation))
            frame.initCancellability()
            val count = pending.size
            // Each deferred is started before a completion handler is installed on it, and each
            // handler reports to the same shared state and frame.
            val nodes = Array(count) { index ->
                val deferred = pending[index]
                (deferred as StartableJob).start()
                val node = AwaitNode(state, frame)
                node.handle = Commons.onCompletion(deferred, node)
                node
            }
            // One disposer covers every handler, so each node can reach all its siblings' handles.
            val disposer = DisposeOnCancel(nodes)
            for (index in 0 until count) {
                nodes[index].setDisposer(disposer)
            }
            // If the frame finished while the handlers were being installed, they are disposed
            // now; otherwise they are disposed when the frame is cancelled.
            if (frame.isCompleted()) {
                disposer.disposeAll()
            } else {
                frame.invokeOnCancellation(disposer)
            }
            // Returns the frame's result, or its suspended state when not every deferred has
            // completed.
            return frame.getResult()
        }

        @JvmStatic
        fun connect(source: ColorSpec, destination: ColorSpec): ColorConnector {
            // The check is by reference, so two equal but distinct spaces fall through to the
            // checks below.
            if (source === destination) {
                return IdentityConnector(source, source, 1)
            }
            // Both ends must pass the model check to use the RGB connector; a mixed pair gets the
            // general connector.
            if (AdPayload.packedEquals(source.model, 12884901888L) && AdPayload.packedEquals(destination.model, 12884901888L)) {
                return RgbConnector(source as RgbSpec, destination as RgbSpec)
            }
            return ColorConnector(source, destination, 0)
        }

        /**
         * These three keys differ in name, in the boolean flag, which only accessibilityClassName
         * sets to true, and in the selector passed to SemanticsMergeLambda.
         */
        @JvmField
        val testTagsAsResourceId = SemanticsKey("TestTagsAsResourceId", false, SemanticsMergeLambda(15))


        @JvmField
        val accessibilityClassName = SemanticsKey("AccessibilityClassName", true, SemanticsMergeLambda(7))


        @JvmField
        val credentialRequest = SemanticsKey("CredentialRequest", false, SemanticsMergeLambda(16))


        @JvmStatic
        fun withBlockElement(modifier: UiModifier, block: Function1<*, *>): UiModifier {
            // The block element is placed after the modifier's existing elements.
            return modifier.then(BlockModifierElement(block))
        }

    // Compose foundation's Image(ImageVector) and Image(Painter) bodies as R8 left them in ActivityUtils; the icons call the served Image.
        @JvmStatic
        fun VectorIcon(
            image: VectorImage,
            contentDescription: String?,
            modifier: UiModifier?,
            colorFilter: ColorFilterSpec?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val center = Alignments.CENTER
            // Only defaults bit 0x40 is honoured here; the alignment and scale are always CENTER
            // and FIT, and PainterImage gets a defaults mask of 0.
            val filter = if ((defaults and 0x40) != 0) null else colorFilter
            // The low three bits of changed are dropped and 8 is set, so PainterImage compares the
            // painter with changedInstance; the remaining parameter slots are passed on as they
            // are.
            PainterImage(
                VectorPainters.remember(image, composer), contentDescription, modifier, center, ContentScales.FIT, 1.0f, filter, composer,
                (changed and 0x70) or 8 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or
                    (0x70000 and changed) or (0x380000 and changed),
                0
            )
        }

        @JvmStatic
        fun PainterImage(
            painter: ImagePainter,
            contentDescription: String?,
            modifier: UiModifier?,
            alignment: Alignment2D?,
            contentScale: ContentScaleMode?,
            alpha: Float,
            colorFilter: ColorFilterSpec?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            // Every path reaches endRestartGroup below, so the group stays balanced whether the
            // body runs or is skipped.
            composer.startRestartGroup(1142754848)
            // When the caller's painter bits (mask 6) are zero, the painter is compared now, with
            // bit 8 choosing changedInstance over changed; a change adds 4, no change adds 2.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                changed
            }
            // Each parameter has its own slot of bits; here a changed description adds 32 and an
            // unchanged one adds 16.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            // A defaulted parameter sets both bits of its slot without comparing; otherwise it is
            // compared only when the caller's slot bits are zero.
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var currentScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var currentAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                // For alpha the comparison is changedFloat: a change adds 131072 and no change
                // adds 65536.
                dirty = dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            var currentFilter = colorFilter
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            }
            val currentAlignment: Alignment2D?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                var semanticsModifier: UiModifier = BaseModifier
                // Defaults are resolved only inside the executing branch: BaseModifier, CENTER,
                // FIT, alpha 1.0 and no color filter.
                if (modifierDefault != 0) {
                    currentModifier = semanticsModifier
                }
                currentAlignment = if (alignmentDefault != 0) {
                    Alignments.CENTER
                } else {
                    alignment
                }
                if (scaleDefault != 0) {
                    currentScale = ContentScales.FIT
                }
                if (alphaDefault != 0) {
                    currentAlpha = 1.0f
                }
                if (filterDefault != 0) {
                    currentFilter = null
                }
                val empty = Slots.EMPTY
                // Each branch has its own replace group key, so a description that comes and goes
                // does not mix the slots of the two branches.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1899222916)
                    val invalid = (dirty and 0x70) == 32
                    var semanticsBlock = composer.rememberedValue()
                    // The semantics block is rebuilt when the description slot reads 32 (changed)
                    // or nothing has been remembered yet.
                    if (invalid || semanticsBlock === empty) {
                        semanticsBlock = DescriptionSemanticsBlock(contentDescription, 11)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, semanticsBlock as Function1<*, *>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1899381698)
                    composer.end(false)
                }
                // The chain is the caller's modifier, then the semantics, clipped to bounds, then
                // painting with the resolved alignment, scale, alpha and filter.
                val painted = PaintModifiers.paint(
                    ModifierClips.clipToBounds(currentModifier!!.then(semanticsModifier)),
                    painter, currentAlignment, currentScale, currentAlpha, currentFilter, 2
                )
                // The measure policy is remembered once and the same object is reused on later
                // compositions.
                var policy = composer.rememberedValue()
                if (policy === empty) {
                    policy = MeasurePolicies.EMPTY
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                val keyHash = composer.compoundKeyHash.hashCode()
                val materialized = ModifierMaterializer.materialize(composer, painted)
                val localMap = composer.currentLocalMap()
                composer.startReusableNode()
                // A node is created while inserting; otherwise the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                // The measure policy and local map are set before the pending updates are applied;
                // the modifier and key hash are set after.
                NodeUpdater.set(composer, measurePolicy, NodeSetters.measurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.localMap)
                NodeUpdater.applyPending(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.modifier)
                NodeUpdater.set(composer, keyHash, NodeSetters.keyHash)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                currentAlignment = alignment
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the caller's original changed and defaults masks, so a
                // restart resolves the defaults again the same way.
                scope.updateBlock = ImageRestartBlock(
                    painter, contentDescription, currentModifier, currentAlignment, currentScale, currentAlpha,
                    currentFilter, changed, defaults
                )
            }
        }

// ui-graphics' color space transfer functions (DoubleFunction lambdas beside the Illuminant constants): fields of
// ActivityUtils' companion object
        @JvmField
        val firstTransform = TransformLambda(23)

        /**
         * Each transform field is created once with the companion and read as the same instance by
         * every caller.
         */
        @JvmField
        val secondTransform = TransformLambda(24)

        @JvmField
        val thirdTransform = TransformLambda(25)

        @JvmField
        val fourthTransform = TransformLambda(26)

        @JvmField
        val fifthTransform = TransformLambda(27)
