/*
 * Draws many small pieces of a Compose screen, picked by the kind field, through a single
 * three-argument invoke. Most cases are composable bodies that take an argument, a Composer and an
 * Integer of change flags. Each of these first works out whether its argument changed, then asks
 * the composer whether to run, and then either emits content or calls skipToGroupEnd. Cases 3 to 5
 * are layout measure bodies instead: they measure one child and return the result of
 * MeasureScope.layout. Cases that build layout nodes must pair every startReusableNode with an
 * endNode, in nesting order.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import com.ralromex.core.domain.intro.model.provision.MenuType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public final class ComposeScreenRenderer implements ActionContent {
    /** Selects which body {@link #invoke} runs. */
    public final int kind;

    /**
     * Stores kind without checking it. Values 0 to 28 have their own case, and any other value,
     * negative ones included, runs the default tooltip-text body.
     */
    public ComposeScreenRenderer(int kind) {
        this.kind = kind;
    }

    /**
     * The meaning of the three arguments depends on kind. Composable cases cast second to Composer
     * and third to Integer; cases 3 to 5 cast first to MeasureScope, second to MeasurableBox and
     * third to MathUtils. A wrong argument type throws ClassCastException, and a null third throws
     * NullPointerException on unboxing. Every composable case returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // These four values are read before the switch because several cases share them. top is
        // used by the column policies of cases 0 and 21, and empty is the sentinel that cases 1, 2
        // and 22 compare remembered values against. constructor creates every new layout node, and
        // modifier is the bare Modifier that size, padding and alignment chains start from.
        VerticalArrangement top = Arrangements.top;
        EmptySlot empty = Composer.Companion.getEmpty();
        NodeConstructor constructor = ComposeLayoutKey.CONSTRUCTOR;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    ContentArgs contentArgs = (ContentArgs) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // Bits 1 to 3 of changed describe the first argument. When both 2 and 4 are
                    // clear, the caller gave no answer, so the composer compares the argument
                    // itself: it ORs in 4 if the argument changed and 2 if it did not. For
                    // example, changed = 16 with an unchanged argument becomes 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentArgs) ? 4 : 2;
                    }
                    // The mask 0x13 keeps bits 0, 1 and 4. With changed = 18 the result is 18, so
                    // the first argument is false and the composer may skip. With changed = 19,
                    // where bit 0 is set, or 20, where the argument changed, the result differs
                    // from 18 and the body runs. Bit 0 is also passed on separately as the flags
                    // argument.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The root box fills all available size, with the background colour taken
                        // from the app colours composition local as a rectangle. Reading the
                        // colours through consume ties this body to that local, so the body
                        // recomposes when the local changes.
                        Modifier screenBackground = BackgroundKt.background(SizeKt.fillMaxSize,
                                ((ThemeColors) composer.consume(SharedConfig.localAppColors)).background,
                                BackgroundKt.rectangleShape);
                        BoxAlignment topStart = Alignments.topStart;
                        MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(topStart, false);
                        // The key hash, the local map and the materialized modifier are captured
                        // before the node starts, so that they describe the position of the node
                        // being emitted.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifiers.materialize(composer, screenBackground);
                        // While inserting, a fresh node is made with constructor; otherwise the
                        // existing node at this slot is reused. The four set calls that follow
                        // must come after this and before any children, so that the node has its
                        // policy, locals, key hash and modifier before its content is composed.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The four setters fetched here are reused for the column, icon and line
                        // nodes below, so every node in this case is configured the same way.
                        NodeSetter setPolicy = ComposeLambdaAdapter.floatHolderC;
                        ComposeLayoutKt.set(composer, boxPolicy, setPolicy);
                        NodeSetter setLocals = ComposeLambdaAdapter.floatHolderB;
                        ComposeLayoutKt.set(composer, localMap, setLocals);
                        // For the root node the hash is boxed and set directly, then syncKeyHash
                        // is called. The child nodes pass their hash through
                        // KeyHashUpdater.setHashedValue instead.
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = ComposeLambdaAdapter.floatHolderD;
                        ComposeLayoutKt.set(composer, boxedHash, setKeyHash);
                        ComposeLayoutKt.syncKeyHash(composer);
                        NodeSetter setModifier = ComposeLambdaAdapter.modifierSetter;
                        ComposeLayoutKt.set(composer, boxModifier, setModifier);
                        BoxAlignment centerStart = Alignments.centerStart;
                        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                        // The text-placeholder column is aligned to the centre-start of the root
                        // box and padded with 16 and 32. Its children stack from the top and are
                        // aligned to the start.
                        Modifier columnModifier = ComposeWidgets.withPaddingXY(boxScope.align(modifier, centerStart), 16.0F, 32.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, columnPolicy, setPolicy);
                        ComposeLayoutKt.set(composer, columnLocals, setLocals);
                        KeyHashUpdater.setHashedValue(columnHash, composer, setKeyHash, composer);
                        ComposeLayoutKt.set(composer, columnMaterialized, setModifier);
                        // argsChanged keeps only the contentArgs bits (mask 0xe). This lets each
                        // placeholder call see whether contentArgs changed, while the constant
                        // 0x1b0 supplies bits for its other arguments.
                        int argsChanged = changed & 0xe;
                        int barFlags = argsChanged | 0x1b0;
                        // Two placeholder bars, 220 and 160 wide, are separated by a 20-high
                        // spacer.
                        SkeletonBlocks.placeholderBar(contentArgs, 220.0F, null, 0.0F, composer, barFlags);
                        // The shimmer brush is read once here and reused for the 40-size icon box
                        // and the bottom line, so all three draw with the same brush object.
                        ShimmerBrush shimmer = contentArgs.shimmerBrush;
                        SpacerKt.spacer(composer, SizeKt.height(modifier, 20.0F));
                        SkeletonBlocks.placeholderBar(contentArgs, 160.0F, null, 0.0F, composer, barFlags);
                        // This closes only the column, so the icon column and line box that follow
                        // become siblings inside the root box.
                        composer.endNode();
                        Modifier iconsModifier = ComposeWidgets.withEdgePadding(boxScope.align(modifier, Alignments.bottomEnd), 0.0F, 0.0F, 16.0F, 32.0F, 3);
                        HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                        // The icon column sits at the bottom-end of the root box. Its items are
                        // spaced 36 apart and centred horizontally.
                        ColumnMeasurePolicy iconsPolicy = ColumnKt.columnMeasurePolicy(
                                new SpacedArrangement(36.0F, true, new SpacingAlignment(21)), centerHorizontally, composer, 54);
                        int iconsHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap iconsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier iconsMaterialized = ComposedModifiers.materialize(composer, iconsModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, iconsPolicy, setPolicy);
                        ComposeLayoutKt.set(composer, iconsLocals, setLocals);
                        KeyHashUpdater.setHashedValue(iconsHash, composer, setKeyHash, composer);
                        ComposeLayoutKt.set(composer, iconsMaterialized, setModifier);
                        // A 40-size shimmer box is drawn first, then placeholderIcons. It passes
                        // 0x30 for its other arguments, in place of the 0x1b0 used for the bars.
                        BoxKt.box(UtilHelper.withBrush(SizeKt.size(modifier, 40.0F), shimmer), composer, 0);
                        SkeletonBlocks.placeholderIcons(contentArgs, null, composer, argsChanged | 0x30);
                        composer.endNode();
                        // The bottom line is a box aligned bottom-centre, holding a full-width,
                        // 7-high shimmer strip.
                        Modifier lineModifier = boxScope.align(modifier, Alignments.bottomCenter);
                        MeasurePolicy linePolicy = BoxKt.boxMeasurePolicy(topStart, false);
                        int lineHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap lineLocals = composer.getCurrentCompositionLocalMap();
                        Modifier lineMaterialized = ComposedModifiers.materialize(composer, lineModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, linePolicy, setPolicy);
                        ComposeLayoutKt.set(composer, lineLocals, setLocals);
                        KeyHashUpdater.setHashedValue(lineHash, composer, setKeyHash, composer);
                        ComposeLayoutKt.set(composer, lineMaterialized, setModifier);
                        BoxKt.box(UtilHelper.withBrush(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F), 7.0F), shimmer), composer, 0);
                        // The first endNode closes the line box and the second closes the root box
                        // opened at the start. Removing either leaves the node stack unbalanced.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        // On skip, the group's previous content is kept unchanged.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SportsHomeRoute sportsHomeRoute = (SportsHomeRoute) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        // When bit 8 is set, the route is compared by identity with
                        // changedInstance; otherwise it is compared with changed. Either way the
                        // result becomes flag 4 or 2, as in case 0.
                        changed |= ((changed & 8) == 0 ? composer.changed(sportsHomeRoute) : composer.changedInstance(sportsHomeRoute)) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        FillModifier fillMaxSize = SizeKt.fillMaxSize;
                        // A new Bundle is built each time the body runs and carries only the
                        // sports URL, stored under KEY_SPORTS_URL.
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SPORTS_URL", sportsHomeRoute.sportsUrl);
                        // The update callback is remembered: on the first composition the slot
                        // holds the empty sentinel, so NO_FRAGMENT_UPDATE is stored. Later
                        // recompositions read back that same object instead of storing it again.
                        Object update = composer.rememberedValue();
                        if (update == empty) {
                            update = ComposeUi.NO_FRAGMENT_UPDATE;
                            composer.updateRememberedValue(update);
                        }
                        // The route's fragment class is hosted at full size with the bundle built
                        // above and the remembered callback.
                        ComposeUi.fragmentContainer(KboWebFragment.class, fillMaxSize, bundle, (Function1) update, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ShortsTopRouteB shortsTopRouteB = (ShortsTopRouteB) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(shortsTopRouteB) : composer.changedInstance(shortsTopRouteB)) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        FillModifier fillMaxSize = SizeKt.fillMaxSize;
                        Bundle bundle = new Bundle();
                        // A null menuType falls back to MenuType.SHORTS, and its enum name() is
                        // what gets stored.
                        MenuType menuType = shortsTopRouteB.menuType;
                        bundle.putString("ARG_BOTTOM_MENU", (menuType == null ? MenuType.SHORTS : menuType).name());
                        String screenName = shortsTopRouteB.screenName;
                        // A null screenName becomes "shorts". The four values after it are stored
                        // as they are, so a null route field becomes a null Bundle entry.
                        bundle.putString("ARG_SCREEN_NAME", screenName == null ? "shorts" : screenName);
                        bundle.putString("ARG_SHORTS_PARAMS", shortsTopRouteB.shortsParams);
                        bundle.putString("ARG_PINNED_MEDIA_CODE", shortsTopRouteB.pinnedMediaCode);
                        bundle.putString("ARG_SOURCE_PAGE_TYPE", shortsTopRouteB.sourcePageType);
                        bundle.putString("ARG_SERVICE_TYPE", shortsTopRouteB.serviceType);
                        Object update = composer.rememberedValue();
                        if (update == empty) {
                            update = ComposeUi.NO_FRAGMENT_UPDATE;
                            composer.updateRememberedValue(update);
                        }
                        ComposeUi.fragmentContainer(ShortsFragment.class, fillMaxSize, bundle, (Function1) update, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    MeasureScope searchFetcher = (MeasureScope) first;
                    MeasurableBox measurableBox = (MeasurableBox) second;
                    MathUtils mathUtils = (MathUtils) third;
                    // paddingPx is 10 dp rounded to pixels. At a density of 2 it is 20, so 40 px
                    // in total are passed with the incoming constraints to
                    // ConstraintsFactory.create as its first value.
                    int paddingPx = searchFetcher.roundToPx(10.0F);
                    LayoutNode placeable = measurableBox.measure(ConstraintsFactory.create(paddingPx * 2, 0, mathUtils.constraints));
                    int width = placeable.width;
                    // The reported width is 2·paddingPx less than the measured width, while the
                    // height stays as measured. For example, a 300 px wide child with paddingPx 20
                    // reports 260. SpacingLayout receives the padding, the value 1 and the
                    // placeable to place it.
                    return searchFetcher.layout(width - (paddingPx * 2), placeable.height, kotlin.collections.MapsKt.emptyMap(), new SpacingLayout(paddingPx, 1, placeable));
                }
            case 4:
                {
                    MeasureScope searchFetcher = (MeasureScope) first;
                    MeasurableBox measurableBox = (MeasurableBox) second;
                    MathUtils mathUtils = (MathUtils) third;
                    int paddingPx = searchFetcher.roundToPx(10.0F);
                    // This is the same as case 3, but the 2·paddingPx goes into the second value.
                    // The reported height, not the width, is reduced by that amount, and
                    // SpacingLayout gets 0 instead of 1.
                    LayoutNode placeable = measurableBox.measure(ConstraintsFactory.create(0, paddingPx * 2, mathUtils.constraints));
                    int height = placeable.height;
                    return searchFetcher.layout(placeable.width, height - (paddingPx * 2), kotlin.collections.MapsKt.emptyMap(), new SpacingLayout(paddingPx, 0, placeable));
                }
            case 5:
                {
                    MeasureScope searchFetcher = (MeasureScope) first;
                    // The child is measured with the incoming constraints unchanged and reported
                    // at exactly its own size. ActionDispatcher4(0) and PlacementHelper(placeable,
                    // 2) are passed to layout along with it.
                    LayoutNode placeable = ((MeasurableBox) second).measure(((MathUtils) third).constraints);
                    return searchFetcher.layout(placeable.width, placeable.height, kotlin.collections.MapsKt.emptyMap(), new ActionDispatcher4(0), new PlacementHelper(placeable, 2));
                }
            case 6:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // Lazy-item body that never reads its scope argument, so only bits 0 and 4 are
                    // tested. With changed = 16 the test is false and the composer may skip; with
                    // 17 it runs.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        CoroutineLauncher.launch(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ContentParams contentParams = (ContentParams) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentParams) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // A full-width divider, IconDimens.height tall, with IconDimens.topPadding
                        // added above it, filled with the content parameters' divider colour.
                        BoxKt.box(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(ComposeWidgets.withOptionalPadding(0.0F, IconDimens.topPadding, 1, modifier), 1.0F), IconDimens.height), contentParams.dividerColor, BackgroundKt.rectangleShape), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ImageAsset imageAsset = (ImageAsset) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Draws the live-replay hint string with every other Text option left at
                        // its default; the last three arguments are the change and default flags
                        // for the call.
                        Text.draw(AssertUtil.stringResource(R.string.player_live_replay_hint, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Shows a tooltip host at BottomEnd, using StringKt.DefaultColor as its
                        // colour-like argument. Case 14 differs only in passing
                        // CandidateValidator.DefaultValue there.
                        TooltipHost.show(null, 0L, null, false, PopupPosition.BottomEnd, 0L, StringKt.DefaultColor, composer, 1597440, 47);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // The Boolean argument is unboxed but not otherwise used. When the composer chooses to
            // execute, nothing is emitted, and the group is skipped otherwise. Cases 11, 15 and 16
            // have the same body.
            case 10:
                {
                    ((Boolean) first).booleanValue();
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ((Boolean) first).booleanValue();
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ChannelListState channelListState = (ChannelListState) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Draws the empty-favourites prompt at font size 14 with
                        // ItemState.DefaultItem. Unlike the other Text calls, it passes non-zero
                        // flag values in the last three arguments.
                        Text.draw(AssertUtil.stringResource(R.string.empty_favorite_add_channel, composer), null, 0L, ComposeUtils2.fontSize(14), ItemState.DefaultItem, null, 0L, null,
                                null, 0L, 0, false, 1, 0, null, null, composer, 1597440, 24576, 245678);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // This body is identical to case 8 and shows the same live-replay hint.
            case 13:
                {
                    ImageAsset imageAsset = (ImageAsset) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Text.draw(AssertUtil.stringResource(R.string.player_live_replay_hint, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TooltipHost.show(null, 0L, null, false, PopupPosition.BottomEnd, 0L, CandidateValidator.DefaultValue, composer, 1597440, 47);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ((Boolean) first).booleanValue();
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ((Boolean) first).booleanValue();
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ((Boolean) first).booleanValue();
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // A primary-style toggle switch with both boolean flags set to true and
                        // the rest left at defaults. Case 18 is identical.
                        ComposeUiUtils.ToggleSwitch(ButtonStyle.Primary, true, true, null, 0L, false, false, false, false, composer, 438, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ((Boolean) first).booleanValue();
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        ComposeUiUtils.ToggleSwitch(ButtonStyle.Primary, true, true, null, 0L, false, false, false, false, composer, 438, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    BoxScope boxScope = (BoxScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Fills the box content with NoticeSection; the BoxScope argument is not
                        // used.
                        ComposeUiUtils.NoticeSection(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ImageAsset imageAsset = (ImageAsset) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Shows the score tooltip string with default Text options.
                        Text.draw(AssertUtil.stringResource(R.string.kbo_score_tooltip, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    // This case fetches the four node setters itself, because the ones in case 0
                    // are local to that case.
                    NodeSetter setModifier = ComposeLambdaAdapter.modifierSetter;
                    NodeSetter setKeyHash = ComposeLambdaAdapter.floatHolderD;
                    NodeSetter setLocals = ComposeLambdaAdapter.floatHolderB;
                    NodeSetter setPolicy = ComposeLambdaAdapter.floatHolderC;
                    ContentArgs contentArgs = (ContentArgs) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentArgs) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The outer column is padded by 16 through withOptionalPadding and stacks
                        // its children from the top, aligned to the start.
                        Modifier columnModifier = ComposeWidgets.withOptionalPadding(16.0F, 0.0F, 2, modifier);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, columnPolicy, setPolicy);
                        ComposeLayoutKt.set(composer, localMap, setLocals);
                        KeyHashUpdater.setHashedValue(keyHash, composer, setKeyHash, composer);
                        ComposeLayoutKt.set(composer, columnMaterialized, setModifier);
                        SpacerKt.spacer(composer, SizeKt.height(modifier, 20.0F));
                        long titleSize = BackgroundKt.dpSize(251.0F, 23.0F);
                        // The & is applied before the |, so this is (changed & 0xe) | 0x30. It
                        // forwards only the contentArgs bits and adds the constant bits for the
                        // callee's other arguments.
                        int blockFlags = changed & 0xe | 0x30;
                        // Three text skeletons, 251×23, 180×23 and 180×23 dp, are separated by 4
                        // dp spacers, with 20 dp above them and 10 dp below.
                        ComposeRows.skeletonBox(contentArgs, titleSize, null, 0.0F, composer, blockFlags, 6);
                        SpacerKt.spacer(composer, SizeKt.height(modifier, 4.0F));
                        ComposeRows.skeletonBox(contentArgs, BackgroundKt.dpSize(180.0F, 23.0F), null, 0.0F, composer, blockFlags, 6);
                        SpacerKt.spacer(composer, SizeKt.height(modifier, 4.0F));
                        ComposeRows.skeletonBox(contentArgs, BackgroundKt.dpSize(180.0F, 23.0F), null, 0.0F, composer, blockFlags, 6);
                        SpacerKt.spacer(composer, SizeKt.height(modifier, 10.0F));
                        Modifier chipsModifier = ComposeWidgets.withOptionalPadding(0.0F, 8.0F, 1, modifier);
                        // The chip row is spaced 8 apart, top-aligned, and padded by 8 through
                        // withOptionalPadding.
                        RowMeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment(21)), Alignments.top, composer, 6);
                        int chipsHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap chipsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier chipsMaterialized = ComposedModifiers.materialize(composer, chipsModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, chipsPolicy, setPolicy);
                        ComposeLayoutKt.set(composer, chipsLocals, setLocals);
                        KeyHashUpdater.setHashedValue(chipsHash, composer, setKeyHash, composer);
                        ComposeLayoutKt.set(composer, chipsMaterialized, setModifier);
                        // The fixed key wraps the loop in its own replaceable group, so the four
                        // chips are composed as one group inside the row.
                        composer.startReplaceGroup(-1943041612);
                        for (int chip = 0; chip < 4; chip++) {
                            // Each chip is 103×36 with a corner radius of 18, half its height, so
                            // both ends are fully rounded.
                            ComposeRows.drawCircle(contentArgs, BackgroundKt.dpSize(103.0F, 36.0F), null, Shapes.roundedCorner(18.0F), composer, blockFlags, 2);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        SpacerKt.spacer(composer, SizeKt.height(modifier, 8.0F));
                        // The footer row is centred vertically and spaced 8 apart. It uses the
                        // bare modifier, so it has no padding.
                        RowMeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment(21)), Alignments.centerVertically, composer, 54);
                        int footerHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap footerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier footerMaterialized = ComposedModifiers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, footerPolicy, setPolicy);
                        ComposeLayoutKt.set(composer, footerLocals, setLocals);
                        KeyHashUpdater.setHashedValue(footerHash, composer, setKeyHash, composer);
                        ComposeLayoutKt.set(composer, footerMaterialized, setModifier);
                        // A 36×36 shape with radius 18 comes out as a circle, followed by a 180×17
                        // text skeleton.
                        ComposeRows.drawCircle(contentArgs, BackgroundKt.dpSize(36.0F, 36.0F), null, Shapes.roundedCorner(18.0F), composer, blockFlags, 2);
                        ComposeRows.skeletonBox(contentArgs, BackgroundKt.dpSize(180.0F, 17.0F), null, 0.0F, composer, blockFlags, 6);
                        // The first endNode closes the footer row and the second closes the outer
                        // column. The chip row was already closed before the 8 dp spacer.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    String url = (String) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The dot is 2 dp square, in the accent colour at 60% alpha.
                        // roundedPercent(100) makes it a circle.
                        Modifier dot = BackgroundKt.background(SizeKt.size(modifier, 2.0F),
                                Color2.withAlpha(0.6F, ((ThemeColors) composer.consume(SharedConfig.localAppColors)).accent),
                                Shapes.roundedPercent(100));
                        // The ReflectiveAction(1) callback is created only on the first
                        // composition and then read back from the slot table. This keeps the
                        // callback passed to wrapWithCallback the same object across
                        // recompositions.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new ReflectiveAction(1);
                            composer.updateRememberedValue(callback);
                        }
                        SpacerKt.spacer(composer, ModifierHelpers2.wrapWithCallback(dot, (Function1) callback));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ContentArgs contentArgs = (ContentArgs) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentArgs) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Hands the list-of-skeletons layout only the contentArgs bits (mask 0xe)
                        // of changed.
                        ComposeWidgets.RepeatedSkeletonList(contentArgs, null, 0, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The lazy item shows the empty placeholder with the shared placeholder
                        // modifier.
                        ComposeRows.emptyPlaceholder(BackgroundKt.placeholderModifier, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Adds a 200 dp wide spacer to the lazy row. Case 26 is identical.
                        SpacerKt.spacer(composer, SizeKt.width(modifier, 200.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        SpacerKt.spacer(composer, SizeKt.width(modifier, 200.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ContentArgs contentArgs = (ContentArgs) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentArgs) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The row lays its items from the start, top-aligned. Its key hash is set
                        // like the root node of case 0: the int is boxed by set, then syncKeyHash
                        // runs.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifiers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKt.set(composer, rowPolicy, ComposeLambdaAdapter.floatHolderC);
                        ComposeLayoutKt.set(composer, localMap, ComposeLambdaAdapter.floatHolderB);
                        ComposeLayoutKt.set(composer, keyHash, ComposeLambdaAdapter.floatHolderD);
                        ComposeLayoutKt.syncKeyHash(composer);
                        ComposeLayoutKt.set(composer, rowMaterialized, ComposeLambdaAdapter.modifierSetter);
                        // The two pills are 56×31 and 69×31 dp, separated by a 20 dp spacer. Their
                        // radius of 30 is more than half the 31 dp height, so both ends render
                        // fully rounded.
                        long firstSize = BackgroundKt.dpSize(56.0F, 31.0F);
                        androidx.compose.foundation.shape.RoundedCornerShape pillShape = Shapes.roundedCorner(30.0F);
                        int blockFlags = changed & 0xe | 0x30;
                        ComposeRows.drawCircle(contentArgs, firstSize, null, pillShape, composer, blockFlags, 2);
                        SpacerKt.spacer(composer, SizeKt.width(modifier, 20.0F));
                        ComposeRows.drawCircle(contentArgs, BackgroundKt.dpSize(69.0F, 31.0F), null, Shapes.roundedCorner(30.0F), composer, blockFlags, 2);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    String url = (String) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The String argument is not read; the body only calls
                        // FlowLifecycleUtils.collectState with 0, 1 and the composer.
                        FlowLifecycleUtils.collectState(0, 1, composer, null);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // This body runs for every kind value without its own case and shows the search
            // tooltip string with default Text options.
            default:
                {
                    ImageAsset imageAsset = (ImageAsset) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Text.draw(AssertUtil.stringResource(R.string.meta_search_tooltip_text, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
