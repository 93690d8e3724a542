package unnamed

import kotlinx.serialization.json.JsonNames
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.net.Uri
import android.view.View

import com.braze.enums.DataStoreKey
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.IPropertiesObject
import com.braze.storage.DataStoreProvider
import com.braze.support.IntentUtils

import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

class SwitchedFunction(
    @JvmField val switch: Int,
    @JvmField val instance: Any?,
    @JvmField val param: Any?,
) : () -> Any? {

    /**
     * Argument order differs from the primary constructor: the string becomes param and the number
     * selects the branch.
     */
    constructor(str: String, target: Any?, num: Int) : this(
        num,
        target,
        str
    )

    /**
     * Always selects branch 27; host is not stored.
     */
    constructor(
        fragment: androidx.fragment.app.Fragment,
        host: HostContext,
        owner: LifecycleOwner
    ) : this(
        27,
        fragment,
        owner
    )

    /**
     * Each switch value runs one fixed action on instance and param; the casts throw
     * ClassCastException when the pair does not fit that branch.
     */
    override operator fun invoke(): Any? = when (switch) {
        0 -> DataStoreProvider.c(instance as DataStoreProvider, param as String)
        1 -> DataStoreProvider.h(instance as DataStoreKey, param as Long)
        2 -> DataStoreProvider.f(instance as DataStoreKey, param as Int)
        3 -> DataStoreProvider.Companion.a(param as String, instance as CallerContext)
        4 -> DefaultBrazeImageLoader.b(param as String, instance as DefaultBrazeImageLoader)
        5 -> DefaultBrazeImageLoader.d(instance as Map.Entry<*, *>, param as Uri)
        6 -> PackedValue(
            PackedValues.pack((instance as RenderSurface).positionOf((param as () -> UiStateValue)()))
        )
        7 -> {
            (instance as TextHolder).onUpdate(param as TextUpdate)
            Unit
        }
        8 -> {
            (instance as (BaseDimensions) -> Unit)(param as BaseDimensions)
            Unit
        }
        9 -> {
            val serializer = instance as FlexibleSerializer<*>
            // Each enum constant becomes one descriptor element, in declaration order, none of
            // them optional.
            val values = serializer.values as Array<Enum<*>>
            val descriptor: GeneratedDescriptor = EnumTypeDescriptor(param as String, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }
        10 -> {
            (instance as (Any?) -> Unit)((param as EpisodeItemUiState).item)
            Unit
        }
        11 -> {
            (instance as SharedPreferences?)?.unregisterOnSharedPreferenceChangeListener(param as PreferenceListener)
            Unit
        }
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
            val record = param as ChangeRecord
            (instance as Composer).applyChange(
                record.slot,
                record.location,
                record.payload,
                true,
            )
            Unit
        }

        16 -> {
            (instance as (Any?) -> Unit)(MenuSelection((param as MenuModel).key))
            Unit
        }
        17 -> {
            (instance as (ContentType3) -> Unit)(param as ContentType3)
            Unit
        }

        18 -> {
            (instance as NodeHandler).handle(param as AbstractItem)
            Unit
        }
        19 -> IPropertiesObject.b(param as String, instance as IPropertiesObject)
        20 -> {
            val m = instance as AnimatedDrawableDecoder
            val z = param as Ref.BooleanRef
            val r1 = Ref.ObjectRef<ImageDecoder?>()
            var input: ImageInput = m.input
            // The header is checked on a fresh source; when it matches, the input is rebuilt from
            // another source over the same input.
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
        22 -> {
            with(param as JsonFormat) {
                val serialDescriptor = instance as SerialDescriptor
                buildMap {
                    NamingChecks.check(this@with, serialDescriptor)
                    val elementsCount = serialDescriptor.elementsCount
                    repeat(elementsCount) { i ->
                        val mainName = serialDescriptor.getElementName(i)
                        // Elements without exactly one AlternateNames annotation add nothing to
                        // the map.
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
                            // Maps each alternative name to the element index it stands for.
                            put(name, i)
                        }
                    }
                }.ifEmpty { EmptyMaps.empty() }
            }
        }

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
                                    // A merging node starts a new config, replacing any earlier
                                    // one held in ref.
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
                                        // A single matching delegate is followed directly without
                                        // the stack; a second one pushes both onto the stack.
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
                                    // Exactly one delegate matched, so current now points at it
                                    // and the loop handles it next.
                                    continue
                                }
                            }
                            // Takes the next pending node, or null when the stack is empty or was
                            // never created.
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
            val keyIndexMap = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(
                (gridState.scrollPosition.nearestRange as ObservableValue).value as IntRange,
                content
            )
            GridItemProvider(gridState, content, keyIndexMap)
        }

        26 -> {
            Scheduler(
                instance as ComposeScope,
                EmptyMaps.empty(),
                param as Scope
            )
        }

        27 -> {
            val fragment = instance as androidx.fragment.app.Fragment
            val owner = param as LifecycleOwner
            if (fragment.isAdded) {
                // Reading parentFragmentManager can throw for a detached fragment; runCatching
                // turns that into skipping the update.
                runCatching { fragment.parentFragmentManager }.getOrNull()?.takeIf {
                    // Transactions are skipped once state is saved or the manager is destroyed,
                    // since committing then is not allowed.
                    !it.isStateSaved && !it.isDestroyed
                }?.let { parentFragmentManager ->
                    val state = owner.lifecycle.currentState()
                    // For example, an owner at STARTED caps the fragment at STARTED and hides its
                    // view from accessibility.
                    val enabled = state >= LifecycleState.RESUMED
                    if (state != LifecycleState.DESTROYED) {
                        val desiredState =
                            if (enabled) LifecycleState.RESUMED else LifecycleState.STARTED
                        // Failures of commitNow are swallowed; the accessibility flag is still
                        // updated after.
                        runCatching {
                            val transaction = androidx.fragment.app.BackStackRecord(parentFragmentManager)
                            transaction.setMaxLifecycle(fragment, desiredState)
                            transaction.commitNow()
                        }
                        // A capped fragment's view and its children are hidden from accessibility
                        // services.
                        fragment.view?.importantForAccessibility = if (enabled)
                            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                }
            }
            Unit
        }

        28 -> {
            val fetchState = instance as FetchState
            val episodeId = param as ItemList3
            val itemList2 = fetchState.currentPage()
            itemList2.items
                .filter {
                    // Only live entries more than 80 percent visible count.
                    ListHelpers.itemAt((it as PositionedEntry).index, episodeId) is LiveContent
                            && ScrollableTabs.visibleFraction(
                        it as ListEntry,
                        itemList2,
                    ) > 0.8F
                }
                .minByOrNull { (it as PositionedEntry).offset }
                .let { (it as PositionedEntry?)?.index ?: -1 }
        }

        else -> {
            val value = (param as MutableState<*>).value
            // A null state value skips the callback, so the callback never receives null.
            if (value != null) {
                (instance as (Any) -> Unit)(value)
            }
            Unit
        }

    }
}
