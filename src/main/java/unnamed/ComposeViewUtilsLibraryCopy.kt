// Library copy (served: androidx.compose.foundation:foundation, androidx.compose.ui:ui, com.google.android.material:material; not served: kotlin-reflect, the Sendbird chat SDK's internals): members R8 merged into ComposeViewUtils; kept out of the build.
package unnamed

import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams

/**
 * Lays out a horizontal pager. Each parameter's change state is packed into the masks i4 and i12,
 * and the body is skipped when nothing changed. Otherwise it remembers the page-count lambdas, the
 * item provider, a coroutine scope, the measurer, the semantics state, the fling and the
 * bring-into-view object, each keyed on the bits of the inputs it uses. These go to
 * LazyLayouts.layout, and the function then registers a restart lambda with the same arguments.
 */
fun PagerContent(
    modifier: CombinableContext,
    state: PageState,
    pageSize: PageSizeSpec,
    flingSpec: FlingSpec,
    z: Boolean,
    overscroll: OverscrollSpec,
    i: Int,
    f: Float,
    contentPadding: ContentPadding,
    connection: NestedScrollLink,
    function: Function1<*, *>,
    verticalAlignment: VerticalAlignment,
    snapPosition: SnapPositionSpec,
    e: ComposableBlock,
    e1: UiComposer,
    i1: Int,
    i2: Int,
) {
    val horizontal = ScrollOrientation.Horizontal
    val t = Alignments.PAGE_HORIZONTAL
    e1.startRestartGroup(-572816025)
    val i3 = 2
    // Each parameter owns a 3-bit slot: the first ten sit in i4 above bit 0, the rest sit in i12.
    // A caller slot of 0 means unknown, so the composer is asked and writes 4 for changed or 2 for
    // same. For example, a changed modifier sets i4 bits to 0b100.
    var i4 = if ((i1 and 6) == 0) i1 or (if (e1.changed(modifier)) 4 else 2) else i1
    val i5 = 16
    if ((i1 and 0x30) == 0) {
        i4 = i4 or (if (e1.changed(state)) 32 else 16)
    }
    val i6 = 128
    if ((i1 and 0x180) == 0) {
        i4 = i4 or (if (e1.changed(pageSize)) 256 else 128)
    }
    val i7 = 1024
    if ((i1 and 0xc00) == 0) {
        i4 = i4 or (if (e1.changed(false)) 2048 else 1024)
    }
    val i8 = 8192
    if ((i1 and 0x6000) == 0) {
        i4 = i4 or (if (e1.changed(1)) 16384 else 8192)
    }
    val i9 = 65536
    if ((i1 and 0x30000) == 0) {
        i4 = i4 or (if (e1.changed(flingSpec)) 131072 else 65536)
    }
    val i10 = 524288
    if ((i1 and 0x180000) == 0) {
        i4 = i4 or (if (e1.changed(z)) 1048576 else 524288)
    }
    if ((i1 and 0xc00000) == 0) {
        i4 = i4 or (if (e1.changed(overscroll)) 8388608 else 4194304)
    }
    if ((i1 and 0x6000000) == 0) {
        i4 = i4 or (if (e1.changed(i)) 67108864 else 33554432)
    }
    if ((i1 and 0x30000000) == 0) {
        i4 = i4 or (if (e1.changed(f)) 536870912 else 268435456)
    }
    var i11 = if ((i2 and 6) == 0) i2 or (if (e1.changed(contentPadding)) 4 else i3) else i2
    if ((i2 and 0x30) == 0) {
        i11 = i11 or (if (e1.changedInstance(connection)) 32 else i5)
    }
    if ((i2 and 0x180) == 0) {
        i11 = i11 or (if (e1.changedInstance(function)) 256 else i6)
    }
    if ((i2 and 0xc00) == 0) {
        i11 = i11 or (if (e1.changed(t)) 2048 else i7)
    }
    if ((i2 and 0x6000) == 0) {
        i11 = i11 or (if (e1.changed(verticalAlignment)) 16384 else i8)
    }
    if ((i2 and 0x30000) == 0) {
        i11 = i11 or (if (e1.changed(snapPosition)) 131072 else i9)
    }
    val i12 = if ((i2 and 0x180000) == 0) i11 or (if (e1.changedInstance(e)) 1048576 else i10) else i11
    // The body runs unless bit 0 is clear and every slot reads 2 ("same"). In i4 the mask
    // 0x12492493 picks bit 0 and the 2-bit of each slot, which must equal 0x12492492. The mask
    // 0x92493 and the value 599186 (0x92492) check i12's seven slots the same way.
    if (e1.shouldExecute(i4 and 1, (i4 and 0x12492493) != 306783378 || (0x92493 and i12) != 599186)) {
        // A negative i fails here, before anything is remembered; i later becomes the measurer's
        // and the beyond-bounds state's page count.
        if (i < 0) {
            Checks.fail("beyondViewportPageCount should be greater than or equal to 0, you selected $i")
        }
        // i13 isolates the state slot; a value of 32 means the caller marked state as changed,
        // which forces both page-count lambdas and the fling to be rebuilt.
        val i13 = i4 and 0x70
        val i14 = i13 == 32
        var o = e1.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        if (i14 || o === empty) {
            o = PageCountLambda(state, 0)
            e1.updateRememberedValue(o)
        }
        val function1 = o as Function0<*>
        val i15 = i4 shr 3
        val i16 = i15 and 0xe
        val i17 = i12 shr 15
        val i18 = i17
        val contentState = androidx.compose.runtime.d.l(e, e1)
        val i19 = i16 or (i18 and 0x70) or (i12 and 0x380)
        val keyState = androidx.compose.runtime.d.l(function, e1)
        // For each slot, (bits xor 6) > 4 means the caller did not know, so the composer is asked;
        // otherwise the slot's 4-bit decides directly whether the value changed.
        val z1 = ((((i19 and 0xe) xor 6) > 4 && e1.changed(state)) || (i19 and 6) == 4) or
            e1.changed(contentState) or e1.changed(keyState) or e1.changed(function1)
        var o1 = e1.rememberedValue()
        if (z1 || o1 === empty) {
            val policy = EqualityPolicies.REFERENTIAL
            val intervalContent = androidx.compose.runtime.derivedStateOf(policy, IntervalContentLambda(contentState, keyState, function1, 13))
            val itemProvider = androidx.compose.runtime.derivedStateOf(policy, ItemProviderLambda(25, intervalContent, state))
            // The derived item provider is exposed through a reference to its getValue, so the
            // layout reads the current derived value on each call rather than a snapshot.
            o1 = ValueReference(0, itemProvider, ValueState::class.java, "value", "getValue()Ljava/lang/Object;", 1)
            e1.updateRememberedValue(o1)
        }
        val providerGetter = o1 as ProviderGetter
        var o2 = e1.rememberedValue()
        // The coroutine scope is remembered with no key, so it survives every recomposition; the
        // measurer and the semantics lambda share it.
        if (o2 === empty) {
            o2 = Effects.createScope(EmptyCoroutineContext, e1)
            e1.updateRememberedValue(o2)
        }
        val scope = o2 as ScopeHandle
        val i20 = i13 == 32
        var o3 = e1.rememberedValue()
        if (i20 || o3 === empty) {
            o3 = PageCountLambda(state, 1)
            e1.updateRememberedValue(o3)
        }
        val function2 = o3 as Function0<*>
        val i21 = i4 shr 9
        val i22 = i12 shl 15
        // i23 rearranges the slots of i4 and i12 so that each measurer input has its own 3-bit
        // field, which lets z2 to z4 test them with the unknown-or-changed pattern.
        val i23 = (i4 and 0xfff0) or (i21 and 0x70000) or (i21 and 0x380000) or ((i12 shl 21) and 0x1c00000) or
            (i22 and 0xe000000) or (i22 and 0x70000000)
        val z2 = (((i23 and 0x70) xor 0x30) > 32 && e1.changed(state)) || (i23 and 0x30) == 32
        val z3 = ((((i23 and 0x380) xor 0x180) > 256 && e1.changed(pageSize)) || (i23 and 0x180) == 256) or z2 or
            ((((i23 and 0x1c00) xor 0xc00) > 2048 && e1.changed(false)) || (i23 and 0xc00) == 2048) or
            ((((0xe000 and i23) xor 0x6000) > 16384 && e1.changed(1)) || (i23 and 0x6000) == 16384) or
            ((((i23 and 0xe000000) xor 0x6000000) > 67108864 && e1.changed(t)) || (i23 and 0x6000000) == 67108864) or
            ((((i23 and 0x70000000) xor 0x30000000) > 536870912 && e1.changed(verticalAlignment)) ||
                (i23 and 0x30000000) == 536870912) or
            ((((i23 and 0x380000) xor 0x180000) > 1048576 && e1.changed(f)) || (i23 and 0x180000) == 1048576) or
            ((((i23 and 0x1c00000) xor 0xc00000) > 8388608 && e1.changed(contentPadding)) ||
                (i23 and 0xc00000) == 8388608) or
            ((((i17 and 0xe) xor 6) > 4 && e1.changed(snapPosition)) || (i17 and 6) == 4) or e1.changed(function2)
        val z4 = ((((i23 and 0x70000) xor 0x30000) > 131072 && e1.changed(i)) || (i23 and 0x30000) == 131072) or
            z3 or e1.changed(scope)
        val o4 = e1.rememberedValue()
        val o5: Any?
        if (!z4 && o4 !== empty) {
            o5 = o4
        } else {
            o5 = PageMeasurer(state, pageSize, f, contentPadding, providerGetter, function2, verticalAlignment, i, snapPosition, scope)
            e1.updateRememberedValue(o5)
        }
        val measurer = o5 as LayoutMeasurer
        val vertical = ScrollOrientation.Vertical
        val z5 = ((((i16 xor 6) > 4 && e1.changed(state)) || (i15 and 6) == 4)) or e1.changed(false)
        var o6 = e1.rememberedValue()
        if (z5 || o6 === empty) {
            o6 = PageSemanticState(state, false)
            e1.updateRememberedValue(o6)
        }
        val semanticState = o6 as SemanticStateRef
        // The fling is rebuilt when either state or flingSpec is marked changed; a flingSpec slot
        // of 131072 means changed.
        val i24 = i13 == 32 || (i4 and 0x70000) == 131072
        var o7 = e1.rememberedValue()
        if (i24 || o7 === empty) {
            o7 = PagerFling(flingSpec, state)
            e1.updateRememberedValue(o7)
        }
        val fling = o7 as PagerFling
        val bringIntoViewConfig = e1.consume(BringIntoViewLocals.LOCAL) as BringIntoViewConfig
        val direction = e1.consume(UiLocals.LAYOUT_DIRECTION) as Direction
        // Comparing the layout direction's ordinal rebuilds the bring-into-view handler when the
        // direction flips between LTR and RTL.
        val z6 = (i13 == 32) or e1.changed(bringIntoViewConfig) or e1.changed(direction.ordinal)
        var o8 = e1.rememberedValue()
        if (z6 || o8 === empty) {
            o8 = PagerBringIntoView(state, bringIntoViewConfig, direction)
            e1.updateRememberedValue(o8)
        }
        val bringIntoView = o8 as PagerBringIntoView
        val a1 = EmptyModifier.instance
        val boundsModifier: CombinableContext
        // With z set, a replace group holds the beyond-bounds state keyed on state and i. With z
        // clear, an empty group with a different key takes its place, so toggling z never pairs
        // remembered values with the wrong group.
        if (z) {
            e1.startReplaceGroup(-853734429)
            val i25 = i16 or ((i4 shr 21) and 0x70)
            val i26 = ((((i25 and 0xe) xor 6) > 4 && e1.changed(state)) || (i25 and 6) == 4) or
                ((((i25 and 0x70) xor 0x30) > 32 && e1.changed(i)) || (i25 and 0x30) == 32)
            var o9 = e1.rememberedValue()
            if (i26 || o9 === empty) {
                o9 = BeyondBoundsState(state, i)
                e1.updateRememberedValue(o9)
            }
            boundsModifier = BeyondBounds.modifier(o9 as BeyondBoundsState, state.boundsInfo, false, horizontal)
            e1.end(false)
        } else {
            e1.startReplaceGroup(-853304645)
            e1.end(false)
            boundsModifier = a1
        }
        val semanticsModifier = LazySemantics.apply(
            modifier.then(state.remeasureModifier).then(state.layoutWaitModifier), providerGetter, semanticState, horizontal, z, false
        )
        LazyLayouts.layout(
            providerGetter,
            ModifierOps.nestedScroll(
                LayoutModifiers.scrollContainer(
                    (if (z) {
                        // The pager semantics lambda, which receives the shared scope, is added
                        // only when z is set; otherwise the empty modifier is chained instead.
                        semanticsModifier.then(Semantics.semantics(a1, false, PagerSemanticsLambda(false, state, scope, 5)))
                    } else {
                        semanticsModifier.then(a1)
                    }).then(boundsModifier),
                    state,
                    horizontal,
                    overscroll,
                    z,
                    false,
                    fling,
                    state.interactions,
                    bringIntoView
                ).then(PointerInput.pointerInput(a1, state, DragHandlerLambda(state, 1))),
                connection,
                null
            ),
            state.prefetcher,
            measurer,
            e1,
            0
        )
    } else {
        // When skipped, the earlier layout and every remembered value stay in place.
        e1.skipToGroupEnd()
    }
    val restartScope = e1.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda captures every argument plus the masks i1 and i2, so a recomposition
        // re-enters this function with the same inputs.
        restartScope.block = PagerRestartLambda(
            modifier, state, pageSize, flingSpec, z, overscroll, i, f, contentPadding, connection, function,
            verticalAlignment, snapPosition, e, i1, i2
        )
    }
}

fun pointerIdToString(l: Long): String {
    return BuilderFinisher.finish("PointerId(value=", ")", l)
}

/**
 * Strips WrappedType layers down to the base before comparing. A non-null nv that differs from the
 * type wraps a type parameter as SubstitutedTypeRef and a DelegatingType as NullableTypeRef; any
 * other type calls Assertions.fail and then returns null. A null or equal nv returns the type
 * unchanged.
 */
fun resolveMerged(type: CopyableBuilder, nv: ContentType?): CopyableBuilder? {
    if (type is WrappedType) {
        val base = type.getBase()
        return resolveMerged(base, nv)
    }
    if (nv != null && nv != type) {
        return if (type is TypeParameterRef) {
            SubstitutedTypeRef(type, nv)
        } else if (type is DelegatingType) {
            NullableTypeRef(type, nv)
        } else {
            Assertions.fail()
            null
        }
    }
    return type
}

/**
 * Only a WrappedType nv contributes a value, its overlay; any other nv becomes null, so
 * resolveMerged only unwraps the type.
 */
fun applyNestedTransform(type: CopyableBuilder, nv: ContentType): CopyableBuilder? {
    val name = unwrapOrNull(nv)
    return resolveMerged(type, name)
}

/**
 * The URL comes from the upload's file URL info when present, otherwise from params.fileUrl; when
 * both are null the result is null. Without stored URL info, a new one is built from that URL and
 * the file's auth flag, name, type and size. The casts of channel and message throw if the request
 * holds other types.
 */
fun toFileMessageRequest(request: FileUploadRequest, params: FileMessageCreateParams): FileMessageRequest? {
    val g = request.fileInfo
    val info = g.`getUploadableFileUrlInfo$sendbird_release`()
    val str: String? = info?.fileUrl ?: params.fileUrl
    return if (str != null) {
        val channel = request.channel as ChannelRef
        val file = request.message as OutgoingFile
        val g3 = g.`getUploadableFileUrlInfo$sendbird_release`()
        val fileUrlInfo = g3
            ?: UploadableFileUrlInfo(str, null, file.requireAuth, file.getFileName(), file.getFileType(), file.getFileSize())
        FileMessageRequest(
            file.requestId,
            file.getMessageKey(),
            channel.getChannelUrl(),
            params.message,
            params.data,
            params.customType,
            params.mentionType,
            params.mentionedUserIds,
            params.pushNotificationDeliveryOption,
            params.metaArrays,
            params.appleCriticalAlertOptions,
            params.replyToChannel,
            params.isPinnedMessage,
            file.getFileName(),
            ListFactory.singletonList(fileUrlInfo),
            params.pollId
        )
    } else {
        null
    }
}

/**
 * The view's own padding is recorded before the insets listener is set, so the listener works from
 * the original values rather than from padding it has already applied. An attached view requests
 * insets at once; otherwise an attach-state listener is registered instead.
 */
fun applyWindowInsetsPadding(view: View, owner: ComponentOwner) {
    val a: WeakHashMap<*, *> = k8g.a
    val paddingStart = view.paddingStart
    val paddingTop = view.paddingTop
    val paddingEnd = view.paddingEnd
    val paddingBottom = view.paddingBottom
    val padding = PaddingState()
    padding.start = paddingStart
    padding.top = paddingTop
    padding.end = paddingEnd
    padding.bottom = paddingBottom
    WindowInsetsHelper.setListener(view, InsetsPaddingListener(14, owner, padding))
    val top2 = view.isAttachedToWindow
    if (top2) {
        view.requestApplyInsets()
    } else {
        val detachListener = PaddingDetachListener()
        view.addOnAttachStateChangeListener(detachListener)
    }
}

/**
 * On a miss the value comes from CacheFactory.create; this function does not put that result into
 * the map itself.
 */
fun getCachedOrCreate(key: CacheKey): CachedValue {
    val cacheHolder = CacheHolder
    val map = cacheHolder.cache
    val me = map[key] as CachedValue?
    if (me == null) {
        val cacheFactory = CacheFactory
        return cacheFactory.create(key)
    }
    return me
}

/**
 * Returns null as soon as any entry has null items, discarding what earlier entries added. An
 * empty iterable gives an empty set, and duplicates across entries collapse into one element.
 */
fun unionOf(iterable: Iterable<*>): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (entry in iterable as Iterable<ScopeEntry>) {
        val items = entry.getItems() as Iterable<*>? ?: return null
        CollectionUtils.addAll(set, items)
    }
    return set
}

/**
 * Any nv that is not a WrappedType yields null, which resolveMerged treats as having nothing to
 * merge.
 */
fun unwrapOrNull(nv: ContentType): ContentType? {
    if (nv is WrappedType) {
        return nv.getOverlay()
    }
    return null
}
