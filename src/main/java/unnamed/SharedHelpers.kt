/*
 * Gathers static helpers in the companion of an abstract class whose only instance member reports
 * a view's horizontal translation. The helpers fall into a few groups: argument checks that report
 * through CoroutineErrors, and kotlinx.serialization lookups that map collection, pair, triple and
 * array classes to built-in serializers before falling back to SerializerLookup. It also holds
 * Compose pieces that read colours and typography from SharedConfig and AppStyles, effect helpers
 * that collect an EventStream, and small numeric, string and event checks. No mutable state is
 * shared, so the helpers can be called in any order.
 */
package unnamed

import android.content.ComponentName
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import net.cj.cjhv.gs.tving.R
import kotlinx.serialization.modules.SerializersModule

abstract class SharedHelpers : ViewTranslationProvider {
    /**
     * Ignores anchorView and returns the view's own translationX, so the offset is relative to the
     * view's laid-out position rather than to the anchor.
     */
    override fun getTranslationOffset(
        view: View,
        anchorView: ViewGroup
    ): Float {
        return view.translationX
    }
    companion object {
        const val MODE_NONE = 0
        const val TYPE_NONE = 0
        const val KIND_NONE = 0
        const val FLAG_NONE = 0

        /**
         * Scans every element for null before checking emptiness and stops at the first null; an
         * empty container skips the loop and reaches only the emptiness report.
         */
        @JvmStatic
        fun checkRequests(
            requests: HandlerBackedList
        ) {
            for (eventTypeString in requests) {
                if (eventTypeString == null) {
                    CoroutineErrors.reportNull("Container 'requests' cannot contain null values")
                    return
                }
            }
            
            if (requests.isEmpty()) {
                CoroutineErrors.throwIllegalArgument("Container 'requests' cannot be empty")
                return
            }
        }
        @JvmStatic
        fun requireNotNullOrEmpty(s: String?, name: String?) {
            // Only the length is checked, so a string of spaces passes; null and "" both lead to
            // the same message built around name.
            if (s == null || s.length <= 0) {
                CoroutineErrors.throwIllegalArgument(StringHelpers.concat("Argument '", name, "' cannot be null or empty"))
                return
            }
        } 
        @JvmStatic
        fun requireNotEmpty(s: String, name: String?) {
            // Same length rule as requireNotNullOrEmpty for a non-null string, with a message that
            // mentions only emptiness.
            if (s.length <= 0) {
                CoroutineErrors.throwIllegalArgument(StringHelpers.concat("Argument '", name, "' cannot be empty"))
                return
            }
        }
        /**
         * Picks a serializer by matching the class against known collection types and reading
         * element serializers from args by position. For example, Map::class with args [keySer,
         * valueSer] gives MapSerializer(keySer, valueSer, 1). args must hold as many entries as
         * the matched type reads (one for lists and sets, two for maps, entries and pairs, three
         * for triples), or the index lookup throws.
         */
        @JvmStatic
        fun buildSerializer(
            type: KClass<*>,
            args: ArrayList<KSerializer<*>>,
            factory: Function0<*>
        ): KSerializer<*>? {
            val specificSerializer = when (type) {
                Collection::class, List::class, MutableList::class,
                ArrayList::class -> ListSerializer(args[0])
                HashSet::class -> SetSerializer(args[0])
                Set::class, MutableSet::class, LinkedHashSet::class -> SetSerializer(args[0])
                // HashMap passes 0 as the third argument while the other map classes pass 1.
                HashMap::class -> MapSerializer(args[0], args[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(args[0], args[1], 1)
                Map.Entry::class -> MapEntrySerializer(args[0], args[1])
                Pair::class -> PairSerializer(args[0], args[1])
                Triple::class -> TripleSerializer(args[0], args[1], args[2])
                else -> {
                    // For array classes the element KClass comes from factory, and the element
                    // serializer from args[0].
                    if (type.java.isArray) {
                        @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
                        ArraySerializer(factory.invoke() as KClass<Any>, args[0] as KSerializer<Any>)
                    } else {
                        null
                    }
                }
            }

            // Any class not matched above, including non-array classes that produce null, goes to
            // SerializerLookup with the element serializers spread as varargs.
            return specificSerializer ?: SerializerLookup.findSerializer(type.java, *args.toTypedArray())
        }
        @JvmStatic
        fun serializerOrThrow(module: SerializersModule, type: KType): KSerializer<*> {
            // kotlinx-serialization's lookup: it throws SerializationException for a class with no
            // serializer registered.
            return module.serializer(type)
        }
        
        /**
         * Same throwing lookup as the KType overload, keyed by a java.lang.reflect.Type.
         */
        @JvmStatic
        fun serializerOrThrow(module: SerializersModule, type: Type): KSerializer<*> {
            return module.serializer(type)
        }
        /**
         * Tries SerializerLookup first and uses the PrimitiveSerializerRegistry map only when that
         * gives null; the result is null when neither knows the class.
         */
        @JvmStatic
        fun getBuiltInSerializer(type: KClass<*>): KSerializer<*>? =
            SerializerLookup.findSerializer(type.java)
                ?: PrimitiveSerializerRegistry.serializersByClass[type]
        
        /**
         * Returns one serializer per type in the same order. When nullable is true, each type goes
         * through serializerOrThrow, so a missing serializer throws. When it is false,
         * SerializerUtils.useFor is used and any null makes the whole result null: [String, Foo]
         * with no serializer for Foo returns null rather than a one-element list.
         */
        @JvmStatic
        fun resolveSerializers(
            module: SerializersModule,
            types: List<KType>,
            nullable: Boolean): ArrayList<KSerializer<*>>?
        {
            if (nullable) {
                val arraySet = ArrayList<KSerializer<*>>(types.size)
                for (elem in types) {
                    arraySet.add(
                        serializerOrThrow(module, elem)
                    )
                }
                
                return arraySet
            }
            
            val arraySet = ArrayList<KSerializer<*>>(types.size)
            for (elem in types) {
                // This return leaves resolveSerializers itself and drops the serializers already
                // collected.
                arraySet.add(
                    SerializerUtils.useFor(module, elem, false) ?: return null
                )
            }
            
            return arraySet
        }

        @JvmStatic
        fun tileModeName(mode: Int): String =
            when (mode) {
                0 -> "Clamp"
                1 -> "Repeated"
                2 -> "Mirror"
                3 -> "Decal"
                else -> "Unknown"
            }
        /**
         * Background, label style, semantics and test tag all follow isSelected, and a tap on an
         * already selected chip does nothing because onClick runs only when isSelected is false.
         */
        @Composable
        @JvmStatic
        fun CategoryChip(
            text: String,
            isSelected: Boolean,
            onClick: () -> Unit,
            modifier: Modifier = Modifier
        ) {
            val background = if (isSelected) {
                SharedConfig.colors.current.chipSelectedBackground
            } else {
                SharedConfig.colors.current.chipBackground
            }
            // Clip comes before background so the fill takes the 100 dp rounded shape, and the
            // final padding sits inside the clickable and coloured area.
            val chipModifier = modifier
                .clip(RoundedCornerShape(100.dp))
                .background(background.asComposeColor)
                .clickable(role = Role.Button) { if (!isSelected) onClick() }
                .semantics { selected = isSelected }
                .testTag(if (isSelected) "live_category_chip_selected" else "live_category_chip")
                .padding(horizontal = 12.dp, vertical = 8.dp)
            val baseStyle = if (isSelected) {
                AppStyles.typography.current.chipLabelSelected
            } else {
                AppStyles.typography.current.chipLabel
            }
            // The shadow uses the theme's textShadow colour at 0.2 alpha, moved 1 px down with a 4
            // px blur, on top of whichever base style was chosen.
            Text(
                text = text,
                modifier = chipModifier,
                color = SharedConfig.colors.current.textPrimary.asComposeColor,
                style = baseStyle.copy(
                    shadow = Shadow(
                        color = SharedConfig.colors.current.textShadow.asComposeColor.copy(alpha = 0.2f),
                        offset = Offset(0f, 1f),
                        blurRadius = 4f
                    )
                ),
            )
        }
        @Composable
        @JvmStatic
        fun WebViewContent(
            view: WebView?,
            state: WebViewUiState,
            onRetry: () -> Unit,
            onError: () -> Unit,
            onPageLoaded: () -> Unit,
            onUrlChanged: (String?) -> Unit,
            modifier: Modifier
        ) {
            // Passes every argument through to ComposableSection unchanged, inside
            // AppStyles.Theme.
            AppStyles.Theme {
                ComposableSection(
                    onError = onError,
                    onPageLoaded = onPageLoaded,
                    onUrlChanged = onUrlChanged,
                    modifier = modifier,
                    onRetry = onRetry,
                    webView = view,
                    uiState = state
                )
            }
        }
        @Composable
        @JvmStatic
        fun bindLatestEffect(events: EventStream?, onEvent: (Any?) -> Unit) {
            // rememberUpdatedState lets the running collector always call the newest onEvent
            // without restarting the effect when only the lambda changes.
            val currentOnEvent = rememberUpdatedState(onEvent)
            // Keyed on events, so collection restarts only when a different stream instance is
            // passed; a null stream collects nothing.
            LaunchedEffect(events) {
                events?.collect { currentOnEvent.value(it) }
            }
        }
        @Composable
        @JvmStatic
        fun observeFlow(
            events: EventStream,
            onEvent: (Any?) -> Unit
        ) {
            // Non-null form of bindLatestEffect with the same restart rule: a new events instance
            // restarts collection, while a new onEvent does not.
            val currentOnEvent = rememberUpdatedState(onEvent)
            LaunchedEffect(events) {
                events.collect { currentOnEvent.value(it) }
            }
        }
        @Composable
        @JvmStatic
        fun ExpandCollapseIcon(
            isExpanded: Boolean,
            onClick: (Any?) -> Unit,
            modifier: Modifier = Modifier
        ) {
            // indication = null below means taps show no ripple, and onClick always receives null.
            val interactionSource = remember { MutableInteractionSource() }
            // The 6 dp start padding is applied before clip and background, so it is outer
            // spacing; the 4 dp padding after clickable is inside the circle.
            val iconModifier = modifier
                .padding(start = 6.dp)
                .clip(CircleShape)
                .background(SharedConfig.colors.current.iconButtonBackground.asComposeColor)
                .clickable(interactionSource = interactionSource, indication = null) { onClick(null) }
                .padding(4.dp)
            Image(
                painter = painterResource(
                    id = if (isExpanded) R.drawable.ic_short_drama_reduction
                    else R.drawable.ic_short_drama_expansion
                ),
                contentDescription = "Expansion/Reduction Icon",
                modifier = iconModifier
            )
        }
        @Composable
        @JvmStatic
        fun ListItemSection(
            isSelected: Boolean,
            imageUrl: String,
            hideCheckIcon: Boolean,
            hideRatingIcon: Boolean,
            title: String,
            showPaywall: Boolean,
            ratingInfo: RatingInfo?,
            contentState: ContentState,
            onSelect: (LocateState?) -> Unit,
            modifier: Modifier = Modifier
        ) {
            // Fills the width and pads for the status bar's top and horizontal insets, then adds
            // 10 dp above and below, before stacking the rating and the item row at the top
            // centre.
            Box(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .windowInsetsPadding(
                        WindowInsets.statusBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                    )
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The rating is visible only when there is no paywall and the item is not
                // selected; the delay is 0 ms when isSelected, which is also when the rating is
                // hidden, and 800 ms otherwise.
                FadeInVisibility(
                    !showPaywall && !isSelected,
                    false,
                    delayMillis = if (isSelected) 0 else 800
                ) {
                    RatingContent(ratingInfo)
                }
                // The row needs both selection and a contentState of type PlaybackRequest2; any
                // other state keeps it hidden even when selected.
                SlideInVisibility(visible = isSelected && contentState is PlaybackRequest2) {
                    ItemRow(
                        hideCheckIcon = hideCheckIcon,
                        hideRatingIcon = hideRatingIcon,
                        onSelect = onSelect,
                        imageUrl = imageUrl,
                        title = title
                    )
                }
            }
        }
        @Composable
        @JvmStatic
        fun CheckboxIcon(
            selected: Boolean,
            modifier: Modifier = Modifier,
            colors: CheckIconColors = CheckIconColors(
                SharedConfig.colors.current.textPrimary.asComposeColor,
                SharedConfig.colors.current.checkboxUnchecked.asComposeColor
            )
        ) {
            // Both icons share this animated tint, so the outline and the check mark change colour
            // together.
            val tintColor by animateColorAsState(
                if (selected) colors.checked else colors.unchecked,
                animationSpec = CheckIconAnimations.colorSpec
            )
            val checkedAlpha by animateFloatAsState(
                if (selected) 1f else 0f,
                animationSpec = CheckIconAnimations.alphaSpec
            )

            // The unchecked outline is always drawn, and the checked icon is layered over it with
            // an alpha animating between 0 and 1, so no icon swap is needed.
            Box(modifier = modifier.size(20.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_checkbox_unchecked),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = tintColor
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_checkbox),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).graphicsLayer { alpha = checkedAlpha },
                    tint = tintColor
                )
            }
        }
        @Composable
        @JvmStatic
        fun ContentPlaceholder(
            itemRequest2: TitledDataHolder?,
            index: Int,
            onClickCard: () -> Unit,
            modifier: Modifier
        ) {
            // The passed modifier goes to ScrollableContainer, not to the Row, so it does not
            // affect the 64 dp tall ranking icon.
            Row(verticalAlignment = Alignment.CenterVertically) {
                RankingIcon(index = index, modifier = Modifier.height(64.dp))
                ScrollableContainer(
                    request2 = itemRequest2,
                    onClickCard = onClickCard,
                    modifier = modifier
                )
            }
        }
        @JvmStatic
        fun setVisible(
            view: View,
            visible: Boolean
        ) {
            // false uses GONE rather than INVISIBLE, so the view also stops taking up layout
            // space.
            when (visible) {
                true -> view.visibility = View.VISIBLE
                else -> view.visibility = View.GONE
            }
        }
        /**
         * Returns the last value reached from start by repeatedly adding step without passing end.
         * For start 0, end 10, step 3: mod(10,3)=1, mod(0,3)=0, giving 10-1=9 (0, 3, 6, 9). For
         * start 10, end 0, step -3: 1-0=1, so the result is 1+0=1 (10, 7, 4, 1).
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // Negatif kalanları pozitife çeken mod
            fun mod(value: Int, divisor: Int): Int {
                // Example: -7 % 3 is -1 in Kotlin, so the result is -1+3=2, which keeps the
                // differences below in 0 until divisor.
                val remainder = value % divisor
                return if (remainder < 0) remainder + divisor else remainder
            }
            if (step > 0) {
                if (start < end) {
                    return end - mod(mod(end, step) - mod(start, step), step)
                }
            } else {
                // Inside the else branch step is at most 0, so this case holds only when step is
                // exactly zero.
                if (step >= 0) {
                    Failures.illegalArgument("Step is zero.")
                    return 0
                }
                if (start > end) {
                    val negatedStep = -step
                    return mod(mod(start, negatedStep) - mod(end, negatedStep), negatedStep) + end
                }
            }
            // An empty or single-point progression, such as a positive step with start >= end,
            // returns end unchanged.
            return end
        }
        @JvmStatic
        fun appendIfNonZero(
            message: String,
            label: String,
            value: Int?
        ): String {
            // Null and zero leave the message untouched. Otherwise ("1h", "m", 5) gives "1h 5m",
            // and ("", "h", 2) gives "2h" with no leading space.
            if (value == null || value.toInt() == 0) return message
            if (message.isEmpty()) return "$value$label"
            return "$message $value$label"
        }
        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int) =
            (event.source and source) == source
        @JvmStatic
        fun isZeroCode(
            response: TvingResponse<*>
        ) : Boolean = response.code == "0000"
    }
}
