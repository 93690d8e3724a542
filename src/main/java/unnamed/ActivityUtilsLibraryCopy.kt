// Library copy (served: androidx.compose.runtime:runtime, androidx.compose.ui:ui, androidx.compose.ui:ui-graphics, org.jetbrains.kotlinx:kotlinx-coroutines-core): members R8 merged into ActivityUtils; kept out of the build.
package unnamed

// members of ActivityUtils' companion object

        /** Advances the global snapshot whenever a global write leaves pending changes. */
        @JvmStatic
        suspend fun observeGlobalSnapshotWrites() {
            val channel = ChannelFactory.create(1, 6, null)
            val pending = AtomicBoolean(false)
            val observer = PendingWriteNotifier(15, pending, channel)
            synchronized(SnapshotRegistry.lock) {
                // The observer is added under SnapshotRegistry.lock, the same lock held while
                // reading the modified set.
                SnapshotRegistry.writeObservers = ListOps.plusElement(SnapshotRegistry.writeObservers, observer)
            }
            // Advancing once after registration publishes writes made before the observer was in
            // place.
            SnapshotRegistry.advanceGlobalSnapshot()
            val registration = ObserverRegistration(observer, 6)
            try {
                try {
                    val iterator = EventIterator(channel)
                    while (iterator.hasNext()) {
                        iterator.next()
                        pending.set(false)
                        val hasChanges = synchronized(SnapshotRegistry.lock) {
                            val modified = SnapshotRegistry.currentGlobal.modified
                            // Advance only when the current global snapshot holds modified
                            // entries. A null or empty set leaves it as is.
                            modified != null && modified.hasEntries()
                        }
                        if (hasChanges) {
                            SnapshotRegistry.advanceGlobalSnapshot()
                        }
                    }
                } catch (e: Throwable) {
                    // On failure or cancellation the channel is cancelled with the cause and the
                    // error is rethrown. A normal end cancels it without a cause.
                    ChannelOps.cancelConsumed(channel, e)
                    throw e
                }
                channel.cancel(null)
            } finally {
                // The observer registration is disposed on every exit path.
                registration.dispose()
            }
        }

        @JvmStatic
        fun requireHostView(node: NodeHandle): View {
            // Only an attached node has a layout node to resolve; a detached node is rejected
            // before the lookup.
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
            // The thread context is restored in finally, so it is put back even when the block
            // throws.
            val oldValue = ThreadContexts.update(context, countOrElement)
            val result: Any?
            try {
                val frame = UndispatchedFrame(continuation, context)
                result = if (block == null) {
                    CoroutineIntrinsics.invokeWithReceiver(block, receiver, frame)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (block as Function2<Any?, Any?, Any?>).invoke(receiver, frame)
                }
            } finally {
                ThreadContexts.restore(context, oldValue)
            }
            return result
        }

        @JvmStatic
        fun layoutAtNodePosition(view: EmbeddedView, node: UiNode) {
            val position = node.nodes.outerCoordinator.localToRoot(0L)
            // localToRoot packs the offset into a Long: x float bits in the high 32 bits, y in the
            // low 32. Each is rounded to the nearest pixel, e.g. 10.5 becomes 11.
            val left = Math.round(Float.fromBits((position shr 32).toInt()))
            val top = Math.round(Float.fromBits((position and 0xffffffffL).toInt()))
            view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }

        /** Re-targets an RGB color space whose white point differs from D50 onto D50. */
        @JvmStatic
        fun adaptToD50(colorSpace: ColorSpec): ColorSpec {
            val adaptation = ChromaticAdaptation.DEFAULT
            if (AdPayload.packedEquals(colorSpace.model, 12884901888L)) {
                val rgb = colorSpace as RgbSpec
                val whitePoint = rgb.whitePoint
                val d50 = ILLUMINANT_D50
                // White points within 0.001 in both x and y count as D50, and the space is
                // returned unchanged.
                if (!whitePointsEqual(whitePoint, d50)) {
                    val d50Xyz = d50.toXyz()
                    // The product is adaptation × rgb.transform in column-major order, so
                    // rgb.transform is applied first and the white-point adaptation second.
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
            // An empty list returns at once, without suspending.
            if (deferreds.isEmpty()) {
                return emptyList<Any>()
            }
            @Suppress("UNCHECKED_CAST")
            val pending = (deferreds as List<PendingResult>).toTypedArray()
            val state = AwaitAllState(pending)
            val frame = CancellableFrame(1, CoroutineIntrinsics.intercepted(continuation))
            frame.initCancellability()
            val count = pending.size
            val nodes = Array(count) { index ->
                val deferred = pending[index]
                (deferred as StartableJob).start()
                val node = AwaitNode(state, frame)
                node.handle = Commons.onCompletion(deferred, node)
                node
            }
            // The disposer is attached only after every node exists, so it can dispose all
            // completion handlers together.
            val disposer = DisposeOnCancel(nodes)
            for (index in 0 until count) {
                nodes[index].setDisposer(disposer)
            }
            // If the frame completed while handlers were still being registered, they are disposed
            // immediately. Otherwise they are disposed on cancellation.
            if (frame.isCompleted()) {
                disposer.disposeAll()
            } else {
                frame.invokeOnCancellation(disposer)
            }
            return frame.getResult()
        }

        @JvmStatic
        fun connect(source: ColorSpec, destination: ColorSpec): ColorConnector {
            // The same instance gets an identity connector; two specs whose models both match the
            // packed value get an RgbConnector.
            if (source === destination) {
                return IdentityConnector(source, source, 1)
            }
            if (AdPayload.packedEquals(source.model, 12884901888L) && AdPayload.packedEquals(destination.model, 12884901888L)) {
                return RgbConnector(source as RgbSpec, destination as RgbSpec)
            }
            return ColorConnector(source, destination, 0)
        }

        @JvmField
        val testTagsAsResourceId = SemanticsKey("TestTagsAsResourceId", false, SemanticsMergeLambda(15))


        @JvmField
        val accessibilityClassName = SemanticsKey("AccessibilityClassName", true, SemanticsMergeLambda(7))


        @JvmField
        val credentialRequest = SemanticsKey("CredentialRequest", false, SemanticsMergeLambda(16))


        @JvmStatic
        fun withBlockElement(modifier: UiModifier, block: Function1<*, *>): UiModifier {
            return modifier.then(BlockModifierElement(block))
        }
