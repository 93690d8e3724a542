// Library copy (served: androidx.compose.ui:ui (savers), org.jetbrains.kotlin:kotlin-reflect, com.facebook.android:facebook-core, androidx.cardview:cardview, androidx.compose.material3:material3 (modal bottom sheet), androidx.constraintlayout:constraintlayout-compose, androidx.constraintlayout:constraintlayout-core): members R8 merged into ViewUtils2; kept out of the build.
package unnamed

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.cardview.widget.CardView

// Members of class ViewUtils2, moved here verbatim.
object ViewUtils2 {
    /**
     * Each saver combines two values picked by index through yof. Across the nine fields the
     * indices run in order: xue 24 to 29, then a4g 11 in the first field and a4g 0 to 10 in the
     * rest.
     */
    @JvmField
    val firstSaver = yof(xue(24), a4g(11))

    @JvmField
    val secondSaver = yof(xue(25), xue(26))

    @JvmField
    val thirdSaver = yof(xue(27), xue(28))

    @JvmField
    val fourthSaver = yof(xue(29), a4g(0))

    @JvmField
    val fifthSaver = yof(a4g(1), a4g(2))

    @JvmField
    val sixthSaver = yof(a4g(3), a4g(4))

    @JvmField
    val seventhSaver = yof(a4g(5), a4g(6))

    @JvmField
    val eighthSaver = yof(a4g(7), a4g(8))

    @JvmField
    val ninthSaver = yof(a4g(9), a4g(10))

    @JvmStatic
    fun createTypeParameters(descriptor: a45, isSuspend: Boolean): i45 {
        // Every element of k is taken as iqf below, and v12.T(k) supplies the value whose r0() is
        // passed to h2.
        val typeParameters = descriptor.k

        val function = i45(descriptor, null, 1, isSuspend)

        val receiver = descriptor.v()

        val none = i54.a

        // Leading type parameters up to the first one whose variance is not 2.
        val parameterList = ArrayList<Any?>()

        // The loop stops at the first element whose variance is not 2, so later ones are never
        // taken even if their variance is 2. With variances [2, 2, 1, 2], only the first two go
        // on.
        for (element in typeParameters) {
            if ((element as iqf).variance != 2) {
                break
            }

            parameterList.add(element)
        }

        // The entries are read as IndexedValue, so each parameter keeps its position, and that
        // index is handed to q3g.
        val indexed = v12.x0(parameterList)
        // The ArrayList constructor takes o12.p's result only as a starting capacity; the list
        // still grows as needed.
        val arrayList = ArrayList<Any?>(o12.p(indexed, 10))

        for (entry in indexed) {
            val indexedValue = entry as IndexedValue<*>
            val index = indexedValue.index
            val parameter = indexedValue.value as iqf
            val typeName = parameter.name.b()

            // T becomes instance and E becomes receiver. Any other name is lower-cased with
            // Locale.ROOT, so K becomes k whatever the device language.
            val name: String = when (typeName) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeName.lowercase(Locale.ROOT)
            }

            arrayList.add(q3g(function, null, index, ha6.e, wg9.f(name), parameter.r0(), false, false, false, null, k5e.b0))
        }

        // The list built above and the receiver from v() go to h2 together, with i54.a passed in
        // two slots.
        function.h2(null, receiver, none, none, arrayList, (v12.T(typeParameters) as iqf).r0(), 4, ne3.e)
        // x is set only after h2 has been given the parameters.
        function.x = true
        return function
    }

    @JvmStatic
    @Synchronized
    fun logEvents(collection: e30) {
        // The check comes before any work: when ep2.a already contains this class, no bundle is
        // built and nothing is sent to g30.b.
        val reported = ep2.a.contains(ViewUtils2::class.java)
        if (reported) return
        try {
            val bundle = g30.a()
            // The key set is read once, outside the collection's lock. Each value is then read
            // under that lock in the loop.
            val keys: Iterator<q7> = (collection.e() as Set<q7>).iterator()

            while (keys.hasNext()) {
                val key = keys.next()
                var events: d7d? = null
                // The map read locks on the collection itself, so it is serialized with any other
                // code that locks on that object.
                synchronized(collection) { events = collection.a.get(key) as d7d? }

                // checkNotNull throws IllegalStateException when a key has no entry, for example
                // if the entry was removed after e() was read. The catch below then takes it, and
                // the bundle is never passed to g30.b.
                bundle.a(key, checkNotNull(events).c())
            }

            // Reached only after every key has been added, so g30.b gets either the whole bundle
            // or nothing.
            g30.b(bundle)
        } catch (e: Throwable) {
            // Any Throwable, Errors included, is handed to ep2.a with this class and not rethrown.
            ep2.a(ViewUtils2::class.java, e)
        }
    }

    @JvmStatic
    fun setCardRadius(padding: Float, delegate: aj1) {
        val backend = delegate.a as s9c
        val card = delegate.b as CardView
        val useCompatPadding = card.useCompatPadding
        val preventOverlap = card.preventCornerOverlap
        // The backend is updated only when a value differs, so repeated calls with the same
        // padding and card flags skip b(null) and the redraw.
        if (padding != backend.e || backend.f != useCompatPadding || backend.g != preventOverlap) {
            backend.e = padding
            backend.f = useCompatPadding
            backend.g = preventOverlap
            // b(null) runs only after all three fields hold their new values, and invalidateSelf
            // then asks for a redraw with them.
            backend.b(null)
            backend.invalidateSelf()
        }

        // Without compat padding, all four content paddings are zero and nothing else is computed.
        if (!card.useCompatPadding) {
            delegate.v(0, 0, 0, 0)
            return
        }

        // By this point backend.e always equals padding: either it was just stored, or it was
        // already equal.
        val current = delegate.a as s9c
        val elevation = current.e
        val radius = current.a
        // Math.ceil rounds up, so a t9c result of 3.2 becomes 4 and the padding is never smaller
        // than the computed value.
        val horizontal = Math.ceil(t9c.a(elevation, radius, card.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(t9c.b(elevation, radius, card.preventCornerOverlap).toDouble()).toInt()
        // The horizontal value goes in the first and third slots and the vertical one in the
        // second and fourth.
        delegate.v(horizontal, vertical, horizontal, vertical)
    }

    @JvmStatic
    fun SlidingPanel(
        state: edd,
        offset: Float,
        maxWidth: Float,
        gesturesEnabled: Boolean,
        shape: m9d,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        dragHandle: androidx.compose.runtime.internal.ComposableLambda,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: e55,
        changed: Int
    ) {
        composer.startRestartGroup(-2108849428)
        // Each parameter has a bit pair in dirty. When the composer reports a change it sets the
        // higher bit, otherwise the lower: 4 or 2 for state, 32 or 16 for offset, up to 536870912
        // or 268435456 for dragHandle. The ninth slot checks the constant 0.0f.
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(offset)) 32 else 16) or
            (if (composer.changed(maxWidth)) 256 else 128) or (if (composer.changed(gesturesEnabled)) 2048 else 1024) or
            (if (composer.changed(shape)) 16384 else 8192) or (if (composer.changed(containerColor)) 131072 else 65536) or
            (if (composer.changed(contentColor)) 1048576 else 524288) or (if (composer.changed(0.0f)) 8388608 else 4194304) or
            (if (composer.changed(tonalElevation)) 67108864 else 33554432) or
            (if (composer.changedInstance(dragHandle)) 536870912 else 268435456)
        val dirty1 = if (composer.changedInstance(content)) 4 else 2
        // The mask keeps bit 0 and each parameter's unchanged bit. The body is skipped only when
        // all of them read unchanged, bit 0 is clear and content's dirty1 bits equal 2. A changed
        // offset gives 32 instead of 16, so bit 4 is missing and the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
            val spatial = c09.DefaultSpatial
            val firstSpec = n67.J(spatial, composer)
            val secondSpec = n67.J(spatial, composer)
            val effectsSpec = n67.J(c09.FastEffects, composer)
            // stateBits equal to 4 means the composer saw state change.
            val stateBits = dirty and 0xe
            // Non-short-circuit so every changed check reaches the composer.
            val specsChanged = (stateBits == 4) or composer.changedInstance(secondSpec) or composer.changedInstance(effectsSpec) or
                composer.changedInstance(firstSpec)
            var updateSpecs = composer.rememberedValue()
            val empty = Composer.Empty
            // w41 is rebuilt when state or any of the three spec instances changed, or on first
            // composition. Otherwise the remembered one is reused.
            if (specsChanged || updateSpecs === empty) {
                val update = w41(state, secondSpec, effectsSpec, firstSpec, 0)
                composer.updateRememberedValue(update)
                updateSpecs = update
            }

            // The remembered w41 is run as a side effect after each composition that gets this
            // far.
            Effects.sideEffect(updateSpecs as Function0<Unit>, composer)
            var scope = composer.rememberedValue()
            // The coroutine scope is created only once and then reused, so jobs launched from it
            // survive recomposition.
            if (scope === empty) {
                scope = Effects.coroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scope)
            }

            val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
            val orientation = androidx.compose.foundation.gestures.Orientation.Vertical
            // Converts offset from dp to pixels with the density current at this point, so a
            // density change gives a new offsetPx.
            val offsetPx = with(composer.consume(androidx.compose.ui.platform.LocalDensity)) { androidx.compose.ui.unit.Dp(offset).toPx() }
            val base = EmptyModifier.instance
            val nestedScroll: Modifier
            // The two branches use replace groups with different keys, so toggling gestures swaps
            // the group instead of mixing slots.
            if (gesturesEnabled) {
                composer.startReplaceGroup(2049456610)
                val anchorsChanged = composer.changed(state.e)
                var connection = composer.rememberedValue()
                // The nested-scroll connection is rebuilt only when state.e changes, keeping fling
                // handling tied to the current anchored state.
                if (anchorsChanged || connection === empty) {
                    val onFling = i3(13, coroutineScope, state)
                    connection = add(state, onFling)
                    composer.updateRememberedValue(connection)
                }
                nestedScroll = base.nestedScroll(connection as androidx.compose.ui.input.nestedscroll.NestedScrollConnection, null)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2049851798)
                composer.end(false)
                nestedScroll = base
            }

            // Order matters: the width cap and full width come first, then the rzd padding with
            // offset on top, then the nested-scroll modifier.
            val sheetModifier = SizeModifiers.fillMaxWidth(base.widthIn(max = androidx.compose.ui.unit.Dp(maxWidth)), 1.0f)
                .d(rzd(0.0f, offset, 0.0f, Float.NaN, false, 5))
                .d(nestedScroll)
            val anchoredState = state.e
            val stateChanged = stateBits == 4
            // The non-short-circuit or makes composer.changed(offsetPx) run every time, so the
            // composer keeps recording it.
            val anchorsInvalid = composer.changed(offsetPx) or stateChanged
            var anchorsFactory = composer.rememberedValue()
            if (anchorsInvalid || anchorsFactory === empty) {
                anchorsFactory = x41(offsetPx, 0, state)
                composer.updateRememberedValue(anchorsFactory)
            }

            val anchored = n60.M(sheetModifier, anchoredState, anchorsFactory as Function2<Any?, Any?, Nothing>)
            val draggable = state.e
            // The sixth argument is true only while draggable.l holds a non-null value.
            // gesturesEnabled is passed through as the enabled flag.
            val dragModifier = y30.Q(
                dy3.a(
                    anchored, draggable.f_2, orientation, gesturesEnabled, null,
                    (draggable.l as androidx.compose.runtime.MutableState<Any?>).value != null, null, il(draggable, null, 0), false, 32
                ),
                u41(state, 1)
            )
            val sheetContent = ComposableLambdas.rememberComposableLambda(1508311921, j51(state, dragHandle, content, coroutineScope, gesturesEnabled), composer)
            // Shifting by 9 lines up the bits with yle.a's slots. Shape's bits sit at 13 to 15 in
            // dirty and land at 4 to 6 (mask 0x70), the slot of shape, its second argument.
            // Colors, the 0.0f slot and elevation follow the same way.
            val shifted = dirty shr 9
            yle.a(
                dragModifier, shape, containerColor, contentColor, 0.0f, tonalElevation, sheetContent, composer,
                (shifted and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or
                    (0xe000 and shifted) or (shifted and 0x70000),
                64
            )
        } else {
            composer.skipToGroupEnd()
        }

        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart lambda keeps the original changed bits, so a recomposition reruns with
            // the same inputs.
            restartScope.d = y41(
                state, offset, maxWidth, gesturesEnabled, shape, containerColor, contentColor, tonalElevation,
                dragHandle, content, changed
            )
        }
    }

    @JvmStatic
    fun ModalSheetHost(
        content: androidx.compose.runtime.internal.ComposableLambda,
        modifier: Modifier,
        state: l51,
        offset: Float,
        maxWidth: Float,
        shape: m9d,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        dragHandle: androidx.compose.runtime.internal.ComposableLambda,
        gesturesEnabled: Boolean,
        insets: r35,
        scrimColor: Long,
        scrimContentColor: Long,
        composer: e55,
        changed: Int
    ) {
        composer.startRestartGroup(920075480)
        // Only content, modifier, state and containerColor are compared here, plus gesturesEnabled
        // in dirty1. The other slots get constant bits.
        val dirty = changed or (if (composer.changedInstance(content)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
            (if (composer.changed(state)) 256 else 128) or 0x10000 or
            (if (composer.changed(containerColor)) 1048576 else 524288) or 0x36400000
        val dirty1 = (if (composer.changed(gesturesEnabled)) 32 else 16) or 0x196d86
        var sheetShape = shape
        var sheetContentColor = contentColor
        var sheetElevation = tonalElevation
        var sheetInsets = insets
        var sheetScrimContentColor = scrimContentColor
        // Skipped only when every masked slot reads unchanged: 0x12492493 in dirty gives 306783378
        // and 0x92493 in dirty1 gives 599186.
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x92493) != 599186)) {
            composer.startDefaults()
            // When the caller set bit 0 of changed and defaults are still valid, this branch keeps
            // the values passed in. The other branch replaces them with the values below.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                // Default values for the optional parameters.
                sheetShape = xad.a(ycd.a, composer)
                // The content color is derived from containerColor and the scrim content color
                // from scrimColor, so each follows its background.
                sheetContentColor = j22.b(containerColor, composer)
                sheetElevation = n41.b
                sheetScrimContentColor = j22.b(scrimColor, composer)
                sheetInsets = j82.a
            }
            composer.endDefaults()
            // The caller's modifier comes first, then full size, then a rectangle filled with
            // scrimColor behind the sheet.
            val boxModifier = BackgroundModifiers.background(modifier.then(SizeModifiers.fillMaxSize(EmptyModifier.instance)), scrimColor, androidx.compose.ui.graphics.RectangleShape)
            val boxPolicy = BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                // A layout node is created on first composition and reused on later ones.
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
            ComposeNodes.set(composer, localMap, NodeSetters.SET_COMPOSITION_LOCALS)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY_HASH
            // The key hash is written on insertion, or when the remembered hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                NodeUpdater.set(composer, compositeKey, setCompositeKey)
            }
            ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
            lob.m(
                wg2.a.a(w12(sheetScrimContentColor)),
                ComposableLambdas.rememberComposableLambda(
                    999829022,
                    c51(
                        state, offset, maxWidth, gesturesEnabled, sheetShape, containerColor, sheetContentColor,
                        sheetElevation, dragHandle, content, sheetInsets
                    ),
                    composer
                ),
                composer,
                56
            )
            // end(true) closes the node group opened by startReusableNode.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures the resolved shape, colors, elevation and insets, not the
            // original arguments.
            scope.block = v41(
                content, modifier, state, offset, maxWidth, sheetShape, containerColor, sheetContentColor,
                sheetElevation, dragHandle, gesturesEnabled, sheetInsets, scrimColor, sheetScrimContentColor, changed
            )
        }
    }

    @JvmStatic
    fun SheetContentLayout(
        firstContent: androidx.compose.runtime.internal.ComposableLambda,
        secondContent: androidx.compose.runtime.internal.ComposableLambda,
        thirdContent: androidx.compose.runtime.internal.ComposableLambda,
        onDismiss: Function0<Unit>,
        state: edd,
        composer: e55,
        changed: Int
    ) {
        composer.startRestartGroup(-1217723575)
        // changedInstance(null) always checks the same constant; onDismiss sets 16384 or 8192, and
        // state sets 131072 or 65536.
        val dirty = (if (composer.changedInstance(null)) 4 else 2) or changed or (if (composer.changedInstance(onDismiss)) 16384 else 8192) or
            (if (composer.changed(state)) 131072 else 65536)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val slots = n12.i(j82.b, firstContent, secondContent, thirdContent)
            // True when onDismiss or state was reported changed, so e51 is rebuilt only then or on
            // first composition.
            val invalid = ((dirty and 0xe000) == 16384) or ((0x70000 and dirty) == 131072)
            var layoutValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (invalid || layoutValue === empty) {
                layoutValue = e51(state, onDismiss)
                composer.updateRememberedValue(layoutValue)
            }

            val layoutState = layoutValue as g29
            val slotContent = androidx.compose.runtime.internal.composableLambdaInstance(1271844412, true, on3(slots, 1, 0.toByte()))
            val layoutChanged = composer.changed(layoutState)
            var policy = composer.rememberedValue()
            // layoutState is itself remembered, so a new policy is made only when e51 was rebuilt
            // or on first composition.
            if (layoutChanged || policy === empty) {
                policy = h29(layoutState)
                composer.updateRememberedValue(policy)
            }

            val measurePolicy = policy as w98
            val compositeKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, EmptyModifier.instance)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            ComposeNodes.set(composer, localMap, NodeSetters.SET_COMPOSITION_LOCALS)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                NodeUpdater.set(composer, compositeKey, setCompositeKey)
            }
            ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
            // The slot content is invoked inside the node group, so its children become children
            // of this node.
            slotContent.invoke(composer, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = gw8(firstContent, secondContent, thirdContent, onDismiss, state, changed, 2)
        }
    }

    // Links each measurable to the widget registered under its layout id.
    @JvmStatic
    fun mapMeasurables(state: dfe, measurables: List<*>) {
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index] as r98
            // When ph8.c0 gives null, a new zj4 is used as the id, and its toString() is looked up
            // like any other id.
            var id: Any? = ph8.c0(measurable)
            if (id == null) {
                // For a measurable without an id, G() runs here and again at the end of the loop,
                // twice in all.
                measurable.G()
                id = zj4()
            }

            // When no widget is registered under the string, the measurable is left unlinked.
            val widget = state.b(id.toString())
            if (widget != null) {
                // The widget and its g0 child, when present, both point to the same measurable.
                widget.f0 = measurable
                val child = widget.g0
                if (child != null) {
                    child.i0 = measurable
                }
            }
            measurable.G()
        }
    }

    @JvmStatic
    fun checkMatchParent(container: mf2, system: lb7, widget: lf2) {
        // p and q are reset to -1 first, so an axis not handled below keeps -1.
        widget.p = -1
        val baseline = widget.O
        val bottom = widget.N
        val top = widget.L
        val right = widget.M
        val left = widget.K
        widget.q = -1
        val horizontal = container.V[0]
        val matchParent = kf2.MATCH_PARENT
        val wrapContent = kf2.WRAP_CONTENT
        // Only a match-parent widget inside a container that is not wrap-content on that axis is
        // pinned.
        if (horizontal != wrapContent && widget.V[0] == matchParent) {
            val start = left.g
            // With s() of 400, left margin 16 and right margin 24: start is 16, end is 376, and X
            // becomes 360.
            val end = container.s() - right.g
            // Each anchor first gets a variable from k, and d then fixes that variable to the
            // computed position.
            left.i = system.k(left)
            right.i = system.k(right)
            system.d(left.i, start)
            system.d(right.i, end)
            widget.p = 2
            widget.b0 = start
            widget.X = end - start
            val minWidth = widget.e0
            // X never drops below e0: with e0 of 380, the 360 above is raised to 380.
            if (widget.X < minWidth) {
                widget.X = minWidth
            }
        }

        if (container.V[1] != wrapContent && widget.V[1] == matchParent) {
            val start = top.g
            val end = container.m() - bottom.g
            top.i = system.k(top)
            bottom.i = system.k(bottom)
            system.d(top.i, start)
            system.d(bottom.i, end)
            // The baseline is pinned at d0 plus start only when d0 is positive or j0 equals 8.
            if (widget.d0 > 0 || widget.j0 == 8) {
                baseline.i = system.k(baseline)
                system.d(baseline.i, widget.d0 + start)
            }
            widget.q = 2
            widget.c0 = start
            widget.Y = end - start
            val minHeight = widget.f0
            if (widget.Y < minHeight) {
                widget.Y = minHeight
            }
        }
    }

}

// logEvent (facebook-core's app events logging under its crash shield; its one caller is DispatchRunnable3's
// facebook case) and rememberSheetState (material3's sheet state; no caller), moved here verbatim.
object ViewUtils2 {
    @JvmStatic
    @Synchronized
    fun logEvent(key: q7, state: d7d) {
        val reported = ep2.a.contains(ViewUtils2::class.java)
        if (reported) return
        try {
            val bundle = g30.a()
            // Unlike logEvents, only the one key and state.c() are put in the bundle, with no lock
            // on any map.
            bundle.a(key, state.c())
            g30.b(bundle)
        } catch (e: Throwable) {
            ep2.a(ViewUtils2::class.java, e)
        }
    }

    @JvmStatic
    fun rememberSheetState(initialValue: fdd, composer: e55, changed: Int, defaults: Int): edd {
        // Bit 0 of defaults makes the function use PartiallyExpanded instead of the value passed
        // in.
        val value = if ((defaults and 1) != 0) fdd.PartiallyExpanded else initialValue
        var confirmValueChange = composer.rememberedValue()

        // nl0(20) is remembered once, so bdd.b gets the same confirmValueChange instance on every
        // recomposition.
        if (confirmValueChange === Composer.Empty) {
            confirmValueChange = nl0(20)
            composer.updateRememberedValue(confirmValueChange)
        }

        // The fourth argument is true when bit 2 of defaults is set. The shift moves caller bits 7
        // to 9 into 10 to 12.
        return bdd.b(
            false,
            confirmValueChange as Function1<Any?, Nothing>,
            value,
            (defaults and 4) != 0,
            composer,
            (changed shl 3) and 0x1c00,
            49
        )
    }

}
