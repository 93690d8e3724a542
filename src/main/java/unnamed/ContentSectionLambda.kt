/*
 * Packs four different composable bodies into one function object. Each secondary constructor
 * fixes caseIndex and stores its arguments in the same generic slots, and invoke casts those slots
 * back and calls the matching UI. Cases 0 and 1 forward to a shared card and a divider composable.
 * Case 2 builds a Shorts thumbnail card with a remembered image request, image loader, animation
 * effects and an optional caption, and the default case builds the Shorts top bar column. What
 * each slot means depends on caseIndex, so a constructor and its branch in invoke must change
 * together.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.graphics.drawable.Animatable

/**
 * The primary constructor is private, so every instance gets its caseIndex from a secondary
 * constructor. The slots label, content, extra and callback are untyped and hold different values
 * per case. Any caseIndex other than 0, 1 or 2 falls into the top bar branch.
 */
class ContentSectionLambda private constructor(
    val caseIndex: Int,
    val adultRestricted: Boolean,
    val isSelected: Boolean,
    val label: Any?,
    val isExpanded: Boolean,
    val content: Any?,
    val extra: Any?,
    val callback: Any?,
) : (ComposerHandle, Int) -> Unit {

    /**
     * Case 0: content holds the guide item, label the program title, extra the start time and
     * callback the click handler.
     */
    constructor(
        data: ChannelGuideItem,
        adultRestricted: Boolean,
        isSelected: Boolean,
        isExpanded: Boolean,
        programTitle: String?,
        startTime: Long?,
        onClick: Function1<*, *>,
        changedFlags: Int,
    ) : this(0, adultRestricted, isSelected, programTitle, isExpanded, data, startTime, onClick)

    /**
     * Case 1: label holds the label text, content the image URL, extra the title and callback the
     * modifier. Invoke reads them back as title, imageUrl and subtitle, so the label text becomes
     * the title argument and the title becomes the subtitle.
     */
    constructor(
        adultRestricted: Boolean,
        isSelected: Boolean,
        label: String,
        imageUrl: String,
        title: String,
        isExpanded: Boolean,
        modifier: UiModifier,
        changedFlags: Int,
    ) : this(1, adultRestricted, isSelected, label, isExpanded, imageUrl, title, modifier)

    /**
     * Case 2: label holds the image URL, content the card style, extra the click handler and
     * callback the caption text.
     */
    constructor(
        style: ShortsCardStyle,
        onClick: Function0<*>,
        imageUrl: String,
        adultRestricted: Boolean,
        isSelected: Boolean,
        isExpanded: Boolean,
        caption: String,
    ) : this(2, adultRestricted, isSelected, imageUrl, isExpanded, style, onClick, caption)

    /**
     * Case 3: the adultRestricted slot carries showBack, label holds the top bar state, content
     * the tabs, extra the tab-selection handler and callback the back handler.
     */
    constructor(
        showBack: Boolean,
        onBack: Function1<*, *>,
        isSelected: Boolean,
        isExpanded: Boolean,
        tabs: List<*>,
        topBarState: TopBarState,
        onTabSelected: Function1<*, *>,
    ) : this(3, showBack, isSelected, topBarState, isExpanded, tabs, onTabSelected, onBack)

    /**
     * Dispatches on caseIndex. Cases 2 and 3 pass bit 0 of changed, and whether its low two bits
     * differ from 2, to shouldExecute; when it declines, they call skipGroup instead of emitting
     * anything.
     */
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // This is the value the composer returns for a slot with nothing remembered yet. Every
        // remember step below compares against it by identity to decide whether to create and
        // store a new value.
        val empty = Composer.Empty
        // createNode uses this factory whenever a layout node is being inserted rather than
        // reused.
        val nodeFactory = LayoutNodes.nodeFactory
        when (caseIndex) {
            0 -> {
                // These casts mirror the case-0 constructor's slot layout, and a wrong slot type
                // throws ClassCastException here.
                val data = content as ChannelGuideItem
                val programTitle = label as String?
                val startTime = extra as Long?
                val onClick = callback as Function1<*, *>
                // The incoming changed mask is not passed on; the card receives
                // ComposeFlags.updateChanged(1) instead.
                ChannelGuideCards.ChannelThumbGuideCard(
                    data,
                    adultRestricted,
                    isSelected,
                    isExpanded,
                    programTitle,
                    startTime,
                    onClick,
                    composer,
                    ComposeFlags.updateChanged(1),
                )
            }

            1 -> {
                val title = label as String
                val imageUrl = content as String
                val subtitle = extra as String
                val modifier = callback as UiModifier
                // The arguments are passed in slot order, and a constant flag argument takes the
                // place of the incoming changed mask.
                UiUtils.DividerHeadAndHeadContentDivider(
                    adultRestricted,
                    isSelected,
                    title,
                    imageUrl,
                    subtitle,
                    isExpanded,
                    modifier,
                    composer,
                    ComposeFlags.updateChanged(12582913),
                )
            }

            2 -> {
                // Shorts thumbnail card with an optional caption overlay
                val style = content as ShortsCardStyle
                val onClick = extra as Function0<*>
                val imageUrl = label as String
                val caption = callback as String
                // When the composer reports nothing to redo, the whole card is skipped through
                // skipGroup in the else branch.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val base = Modifier
                    // Width depends on the style's ordinal: 0 gives 144, 1 gives 175 and 2 fills
                    // the parent width. Any other ordinal throws NoWhenBranchMatchedException, so
                    // adding a ShortsCardStyle entry needs a branch here.
                    val sized = when (style.ordinal) {
                        0 -> SizeModifiers.width(base, 144.0f)
                        1 -> SizeModifiers.width(base, 175.0f)
                        2 -> SizeModifiers.fillMaxWidth(base, 1.0f)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The outer box is clipped to the same 12-unit rounded shape that the
                    // thumbnail uses below.
                    val clipped = ClipModifiers.clip(sized, CornerShapes.rounded(12.0f))
                    // The click wrapper is rebuilt only when onClick changes or nothing is
                    // remembered yet, so recompositions reuse one instance.
                    val onClickChanged = composer.changed(onClick)
                    var clickHandler = composer.rememberedValue()
                    if (onClickChanged || clickHandler === empty) {
                        clickHandler = ClickHandlerLambda(29, onClick)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val clickable = androidx.compose.foundation.b.d(
                        clipped, false, null, null, clickHandler as Function0<*>, 15,
                    )
                    // The outer box is a layout node. Its measure policy, locals, key hash and
                    // materialized modifier are computed first, then the node is started and each
                    // value is written through NodeUpdater.
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, clickable)
                    composer.startNode()
                    // When inserting, a new node is created; otherwise the node already at this
                    // position is reused and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.commitKeyHash(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    val contextLocal = AndroidLocals.context
                    val context = composer.consume(contextLocal) as Context
                    val paletteLocal = LocalPalette.current
                    // The background starts as the placeholder colour and switches to the loaded
                    // colour once the loaded flag is true.
                    var background = (composer.consume(paletteLocal) as ColorPalette).placeholderBackground
                    val loadedBackground = (composer.consume(paletteLocal) as ColorPalette).loadedBackground
                    // imageUrl and adultRestricted are passed as keys to rememberSaved together
                    // with a remembered initializer. The resulting flag also goes to
                    // ImageStateLambda below and picks the background.
                    val keys = arrayOf<Any?>(imageUrl, adultRestricted)
                    var loadedInit = composer.rememberedValue()
                    // The initializer takes no inputs, so it is created once and never replaced.
                    if (loadedInit === empty) {
                        loadedInit = InitialStateLambda(19)
                        composer.updateRememberedValue(loadedInit)
                    }
                    val loaded = SaveableState.rememberSaved(
                        keys, loadedInit as Function0<*>, composer, 48,
                    ) as MutableValue<Boolean>
                    if (loaded.value) {
                        background = loadedBackground
                    }
                    // The image request is rebuilt only on first composition or when imageUrl or
                    // adultRestricted changes, because both values shape the request's data and
                    // cache key. The non-short-circuit or makes both changed checks run on every
                    // pass.
                    val requestKeysChanged = composer.changed(imageUrl) or composer.changedFlag(adultRestricted)
                    var request = composer.rememberedValue()
                    val imageContext: Context
                    if (!requestKeysChanged && request !== empty) {
                        imageContext = context
                    } else {
                        // Restricted content shows a placeholder drawable and is cached under its own key
                        val data: Any = if (adultRestricted) 2131231778 else imageUrl
                        // For example, imageUrl "a.jpg" with adultRestricted true is cached under
                        // "a.jpg:adult_restricted", so the restricted and normal renders of one
                        // URL never share a cache entry.
                        val cacheKey = if (adultRestricted) imageUrl + ":adult_restricted" else imageUrl
                        imageContext = context
                        val builder = ImageRequestBuilder(imageContext)
                        builder.data = data
                        builder.cachePolicy = CacheMode.ENABLED
                        builder.cacheKey(cacheKey)
                        builder.applyDefaults()
                        request = builder.build()
                        composer.updateRememberedValue(request)
                    }
                    val imageRequest = request as ImageLoadRequest
                    // animationMode is read from the current context and allowAnimation from
                    // isSelected. A change in either one rebuilds the loader.
                    val animationMode = DisplayHelpers.animationMode(composer.consume(contextLocal) as Context)
                    val allowAnimation = isSelected
                    val loaderKeysChanged = composer.changed(animationMode) or composer.changedFlag(allowAnimation)
                    var loader = composer.rememberedValue()
                    if (loaderKeysChanged || loader === empty) {
                        val loaderBuilder = ImageLoaderBuilder(imageContext)
                        val firstGroup = ArrayList<Any?>()
                        val secondGroup = ArrayList<Any?>()
                        val thirdGroup = ArrayList<Any?>()
                        val fourthGroup = ArrayList<Any?>()
                        val animatedGroup = ArrayList<Any?>()
                        // The animated decoder is added only when the animation mode is
                        // AnimationEnabled and the card is selected; the other four component
                        // groups stay empty.
                        if (animationMode == AnimationEnabled.INSTANCE && allowAnimation) {
                            animatedGroup.add(AnimatedDecoderFactory())
                        }
                        loaderBuilder.components = ComponentLists(
                            UiUtils.immutableCopy(firstGroup),
                            UiUtils.immutableCopy(secondGroup),
                            UiUtils.immutableCopy(thirdGroup),
                            UiUtils.immutableCopy(fourthGroup),
                            UiUtils.immutableCopy(animatedGroup),
                        )
                        loader = loaderBuilder.build()
                        composer.updateRememberedValue(loader)
                    }
                    val imageLoader = loader as ImageLoaderInstance
                    // A new loader instance also replaces the remembered effect callback that is
                    // handed to the disposable effect.
                    val loaderChanged = composer.changedInstance(imageLoader)
                    var loaderEffect = composer.rememberedValue()
                    if (loaderChanged || loaderEffect === empty) {
                        loaderEffect = ImageLoaderEffectLambda(imageLoader, 0)
                        composer.updateRememberedValue(loaderEffect)
                    }
                    // The effect is keyed on the same two inputs that rebuild the loader.
                    ComposeHelpers.disposableEffect(animationMode, allowAnimation, loaderEffect as Function1<*, *>, composer)
                    val screenActive = ComposeEnv.isScreenActive(composer)
                    // The holder for the current Animatable starts as null and is remembered once.
                    // The same state object is handed to both AnimationControlCoroutine and
                    // ImageStateLambda.
                    var animatableHolder = composer.rememberedValue()
                    if (animatableHolder === empty) {
                        animatableHolder = androidx.compose.runtime.d.j(null)
                        composer.updateRememberedValue(animatableHolder)
                    }
                    val animatableState = animatableHolder as MutableValue<Animatable?>
                    val animatable = animatableState.value
                    // The control coroutine is recreated when screenActive or allowAnimation
                    // changes, and the launched effect is keyed on the current animatable plus
                    // those two flags.
                    val animationKeysChanged = composer.changedFlag(screenActive) or composer.changedFlag(allowAnimation)
                    var animationEffect = composer.rememberedValue()
                    if (animationKeysChanged || animationEffect === empty) {
                        animationEffect = AnimationControlCoroutine(screenActive, allowAnimation, animatableState, null, 1)
                        composer.updateRememberedValue(animationEffect)
                    }
                    ComposeHelpers.launchedEffect(
                        animatable, screenActive, allowAnimation, animationEffect as Function2<*, *, *>, composer,
                    )
                    // The thumbnail modifier is built from the inside out. It starts with a 0.5
                    // border in the palette border colour, then takes the full width and aspect
                    // ratio 0.6, then the chosen background with rounded corners, and finally a
                    // clip to the same 12-unit shape.
                    val thumbnailModifier = ClipModifiers.clip(
                        DrawModifiers.background(
                            ComposeHelpers.aspectRatio(
                                SizeModifiers.fillMaxWidth(
                                    BorderModifiers.border(
                                        base,
                                        0.5f,
                                        (composer.consume(paletteLocal) as ColorPalette).borderColor,
                                        CornerShapes.rounded(12.0f),
                                    ),
                                    1.0f,
                                ),
                                0.6f,
                                false,
                            ),
                            background,
                            CornerShapes.rounded(12.0f),
                        ),
                        CornerShapes.rounded(12.0f),
                    )
                    val overlayAlignment = Alignments.overlayAlignment
                    val boxScope = BoxContentScope.INSTANCE
                    val alignedThumbnail = boxScope.align(thumbnailModifier, overlayAlignment)
                    // The state callback is rebuilt when the loaded state object changes, and it
                    // is handed both the loaded flag and the Animatable holder.
                    val loadedChanged = composer.changed(loaded)
                    var onStateChange = composer.rememberedValue()
                    if (loadedChanged || onStateChange === empty) {
                        onStateChange = ImageStateLambda(loaded, animatableState, 0)
                        composer.updateRememberedValue(onStateChange)
                    }
                    AsyncImages.asyncImage(
                        imageRequest, "shorts thumbnail", imageLoader, alignedThumbnail, null, null, null,
                        onStateChange as Function1<*, *>, null, null, ScaleModes.thumbnailScale,
                        composer, 48, 48, 128752,
                    )
                    // The caption overlay appears only while the card is expanded. Each branch
                    // opens a group with its own key and closes it with end(false), so both paths
                    // keep the composer's groups balanced.
                    if (isExpanded) {
                        composer.startGroup(438669619)
                        // The caption strip starts from the full width and a height range whose
                        // first bound is 68.
                        val captionArea = SizeModifiers.heightRange(
                            68.0f, 0.0f, 2, SizeModifiers.fillMaxWidth(base, 1.0f),
                        )
                        val gradientStart = (composer.consume(paletteLocal) as ColorPalette).gradientStart
                        val startColor = ColorValue(gradientStart)
                        val gradientEnd = (composer.consume(paletteLocal) as ColorPalette).gradientEnd
                        val endColor = ColorValue(gradientEnd)
                        val colors = arrayOf(startColor, endColor)
                        // A vertical gradient from gradientStart to gradientEnd is drawn with
                        // 12-unit rounding on only the last two corners. Side padding follows,
                        // with a second value of 24 for the CARD style and 14 otherwise, and the
                        // strip is aligned like the thumbnail.
                        val captionModifier = boxScope.align(
                            SizeModifiers.wrapSize(
                                PaddingModifiers.paddingSides(
                                    DrawModifiers.backgroundBrush(
                                        captionArea,
                                        Gradients.vertical(ArrayLists.listOfItems(colors), 0.0f, 0.0f, 14),
                                        CornerShapes.roundedCorners(0.0f, 0.0f, 12.0f, 12.0f, 3),
                                        4,
                                    ),
                                    8.0f,
                                    if (style == ShortsCardStyle.CARD) 24.0f else 14.0f,
                                    12.0f,
                                    12.0f,
                                ),
                                3,
                            ),
                            overlayAlignment,
                        )
                        val captionStyle = (composer.consume(LocalTypeScale.current) as TypeScale).captionStyle
                        // The caption is drawn in the palette text colour with the type scale's
                        // caption style.
                        TextComponents.text(
                            caption, captionModifier, (composer.consume(paletteLocal) as ColorPalette).textColor,
                            0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                            captionStyle, composer, 0, 24960, 110584,
                        )
                        composer.end(false)
                    } else {
                        composer.startGroup(439548407)
                        composer.end(false)
                    }
                    // end(true) closes the node opened by startNode above, so the two must stay
                    // paired.
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
            }

            else -> {
                // Shorts top bar with an optional back button and the tab row
                val onBack = callback as Function1<*, *>
                val tabs = content as List<*>
                val topBarState = label as TopBarState
                val onTabSelected = extra as Function1<*, *>
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val base = Modifier
                    // The column spans the full width and is tagged shorts_top_bar as a semantics
                    // tag.
                    val topBarModifier = SemanticsModifiers.tag(SizeModifiers.fillMaxWidth(base, 1.0f), "shorts_top_bar")
                    // The column and the full-width row inside it are both layout nodes. Each one
                    // follows the same steps as the thumbnail box: start the node, create or reuse
                    // it, then set its policy, locals, key hash and modifier.
                    val columnPolicy = ColumnLayouts.measurePolicy(
                        Arrangements.vertical, Alignments.columnAlignment, composer, 0,
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, topBarModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are held in locals because the row node below reuses them.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, keyHash, setKeyHash)
                    NodeUpdater.commitKeyHash(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val rowPolicy = RowLayouts.measurePolicy(
                        Arrangements.horizontal, Alignments.rowAlignment, composer, 48,
                    )
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    // The row's key hash goes through ComposeOutlines.applyKeyHash, which receives
                    // the setKeyHash setter.
                    ComposeOutlines.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // showBack travels in the adultRestricted slot.
                    val showBack = adultRestricted
                    // With a back button, this emits an icon with 10 padding and a click wrapper,
                    // followed by an 8-wide spacer. Without one, a 44-wide spacer group is emitted
                    // instead. Both branches finish with end(false).
                    if (showBack) {
                        composer.startGroup(-1736257017)
                        val rememberedSource = composer.rememberedValue()
                        val interactionSource = (
                            if (rememberedSource === empty) InteractionSources.create(composer) else rememberedSource
                            ) as InteractionTracker
                        // The back click wrapper is rebuilt only when onBack changes or nothing is
                        // remembered yet.
                        val onBackChanged = composer.changed(onBack)
                        var backClick = composer.rememberedValue()
                        if (onBackChanged || backClick === empty) {
                            backClick = BackClickLambda(onBack, 15)
                            composer.updateRememberedValue(backClick)
                        }
                        val backModifier = PaddingModifiers.paddingAll(
                            androidx.compose.foundation.b.b(
                                base, interactionSource, null, false, null, null, backClick as Function0<*>, 28,
                            ),
                            10.0f,
                        )
                        DisplayHelpers.drawIcon(
                            Painters.fromResource(net.cj.cjhv.gs.tving.R.drawable.ic_back, composer, 0),
                            "Back Arrow Icon",
                            backModifier,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            56,
                            120,
                        )
                        SpacerKt.spacer(composer, SizeModifiers.width(base, 8.0f))
                        composer.end(false)
                    } else {
                        ComposeOutlines.spacerGroup(composer, -1735607164, base, 44.0f, composer)
                        composer.end(false)
                    }
                    // The tabs show only when the bar is selected and not expanded. For example,
                    // isSelected true with isExpanded false shows them, while isExpanded true
                    // hides them whatever isSelected is.
                    val showTabs = isSelected && !isExpanded
                    // The tab content is a remembered composable lambda built from
                    // TopBarTabsContent, which receives the tabs, state, showBack and both
                    // handlers. showTabs is passed as the visibility flag.
                    DrawModifiers.animatedVisibility(
                        384,
                        2,
                        ComposableLambdas.remember(
                            1597376962,
                            TopBarTabsContent(tabs, topBarState, showBack, onTabSelected, onBack),
                            composer,
                        ),
                        composer,
                        null,
                        showTabs,
                    )
                    // These two end(true) calls close the row and then the column, the reverse of
                    // the order of their startNode calls.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
            }
        }
    }
}
