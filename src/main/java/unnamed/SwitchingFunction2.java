/*
 * One Function2 class serves many lambdas: each instance captures up to five values and an int
 * kind, and invoke casts the five fields to the types that kind expects and runs that branch. Most
 * branches take a Composer as p1, ignore p2, and call one composable with the five values plus a
 * fixed changed-flags value. Kinds 0 and 14 instead emit content themselves and use p2 to decide
 * whether to skip. Kind 1 is a subcompose measure function returning a layout result, and kinds 18
 * and 22 apply horizontal drag deltas to a seek position.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.Modifier;

import com.ralromex.player.core.data.player.TvingExoPlayer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;
import com.ralromex.logger.TvingLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

public final class SwitchingFunction2 implements Function2 {
    public final int kind;      // Selects the branch taken in invoke
    /**
     * The meaning and required type of first through fifth depend on kind; a value of the wrong
     * type makes invoke throw ClassCastException at that kind's cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind comes last in the argument list; any int outside 0 to 23 sends invoke to the default
     * branch.
     */
    public SwitchingFunction2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }


    /**
     * Fixes kind to 0, so the five arguments must be in the order case 0 casts them: view model,
     * resetter, coroutine scope, sheet state, sheet data provider.
     */
    public SwitchingFunction2(MoreBandsViewModel a0, StateResetter a1, kotlinx.coroutines.CoroutineScope a2, BandsAnimationState a3, MutableState a4) {
        this.kind = 0;
        this.first = a0;
        this.second = a1;
        this.third = a2;
        this.fourth = a3;
        this.fifth = a4;
    }

    /**
     * Behaves like the first constructor; the int before kind is ignored.
     */
    public SwitchingFunction2(Object first, Object second, Object third, Object fourth, Object fifth, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Sentinel for a remembered slot that was never written; kinds 0 and 14 compare it by
        // identity.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0: {
                MoreBandsViewModel viewModel1 = (MoreBandsViewModel) this.first;
                StateResetter stateResetter1 = (StateResetter) this.second;
                kotlinx.coroutines.CoroutineScope contextProvider1 = (kotlinx.coroutines.CoroutineScope) this.third;
                final BandsAnimationState bottomSheetState = (BandsAnimationState) this.fourth;
                final Object sheetDataProvider1 = this.fifth;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Runs the body unless the low two bits of changed equal 2, meaning no argument
                // changed, and the composer agrees to skip; the low bit is passed along too.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Sheet data is read again on every composition, from either a MutableState or
                    // a ValueProvider2; any other type fails the cast.
                    Object sheetData = sheetDataProvider1 instanceof MutableState ? ((MutableState) sheetDataProvider1).getValue() : ((ValueProvider2) sheetDataProvider1).getValue();
                    ThemeColors colors = composer.consume(SharedConfig.colors);
                    Modifier background = BackgroundKt.background(SizeKt.fillMaxSize, colors.surface, BackgroundKt.shape);
                    // Remembered slots are positional, so these four remember blocks must keep
                    // their order on every composition; each callback is rebuilt only when its
                    // slot is new or its key changed.
                    boolean invalid = composer.changed(viewModel1);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        // The int argument tells apart the three EventRouterFunction callbacks
                        // built from the same view model here: 8, 9 and 10.
                        remembered = new EventRouterFunction(viewModel1, 8);
                        composer.updateRememberedValue(remembered);
                    }

                    MoreBandsScreenContent.Content(sheetData, background, (Function1) remembered, composer, 0);
                    // The non-short-circuit | runs both change checks, so each one consumes its
                    // slot even when the first already reports a change; || would shift every
                    // later slot.
                    invalid = composer.changed(contextProvider1) | composer.changedInstance(stateResetter1);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        // The dismiss callback is keyed on both the coroutine scope and the
                        // resetter instance, so replacing either one builds a new callback.
                        remembered = new DeferredLaunch(contextProvider1, stateResetter1, 1);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onDismiss = (Function0) remembered;
                    invalid = composer.changed(viewModel1);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new EventRouterFunction(viewModel1, 9);
                        composer.updateRememberedValue(remembered);
                    }

                    Function1 sheetCallback = (Function1) remembered;
                    // Emitted in this order: screen content, then the bottom sheet, then the
                    // animation overlay.
                    MoreBandsBottomSheet.BottomSheet(stateResetter1, null, onDismiss, sheetCallback, composer, 0);
                    invalid = composer.changed(viewModel1);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new EventRouterFunction(viewModel1, 10);
                        composer.updateRememberedValue(remembered);
                    }

                    Function1 bottomSheetCallback = (Function1) remembered;
                    MoreBandsAnimation.Overlay(bottomSheetState, bottomSheetCallback, composer, 0);
                } else {
                    // Nothing changed, so the group's previous output is kept as it is.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.first;
                String imageUrl = (String) this.second;
                Function2 function2 = (Function2) this.third;
                Color2 color3 = (Color2) this.fourth;
                Color2 color4 = (Color2) this.fifth;
                // p1 is the subcompose measure scope, and p2 carries the incoming constraints
                // untyped.
                androidx.compose.ui.layout.SubcomposeMeasureScope scope = (androidx.compose.ui.layout.SubcomposeMeasureScope) p1;
                Object constraints = p2;
                // getClass() dereferences scope, so a null scope throws NullPointerException
                // before any subcomposition.
                scope.getClass();
                ComposeLambda6 imageContent = new ComposeLambda6(imageUrl, context, function2, 5);
                // Images are subcomposed and measured first, with the parent's constraints
                // unchanged, because the background needs their height.
                Iterable imageMeasurables = scope.subcompose("image", (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1394521443, true, imageContent));
                ArrayList imagePlaceables = new ArrayList(CollectionUtils.capacityOf(imageMeasurables, 10));
                for (androidx.compose.ui.layout.Measurable measurable : (Iterable<androidx.compose.ui.layout.Measurable>) imageMeasurables) {
                    imagePlaceables.add(ComposeJavaBridge.measure(measurable, constraints));
                }

                // Widest measured image
                Iterator iterator = imagePlaceables.iterator();
                // Stays null when nothing was subcomposed, so the width falls back to 0 below.
                Integer maxWidth = null;
                if (iterator.hasNext()) {
                    maxWidth = ((androidx.compose.ui.layout.Placeable) iterator.next()).getWidth();
                    while (iterator.hasNext()) {
                        Integer candidate = ((androidx.compose.ui.layout.Placeable) iterator.next()).getWidth();
                        if (maxWidth.compareTo(candidate) < 0) {
                            maxWidth = candidate;
                        }
                    }
                }

                int imageWidth = maxWidth != null ? maxWidth.intValue() : 0;

                // Tallest measured image
                iterator = imagePlaceables.iterator();
                Integer maxHeight = null;
                if (iterator.hasNext()) {
                    maxHeight = ((androidx.compose.ui.layout.Placeable) iterator.next()).getHeight();
                    while (iterator.hasNext()) {
                        Integer candidate = ((androidx.compose.ui.layout.Placeable) iterator.next()).getHeight();
                        if (maxHeight.compareTo(candidate) < 0) {
                            maxHeight = candidate;
                        }
                    }
                }

                // Example: placeables of 120×80 and 100×90 give imageWidth 120 and height 90; with
                // no placeables both are 0.
                int height = maxHeight != null ? maxHeight.intValue() : 0;
                // The background content receives the image height and both colours, and is
                // measured with constraints built from the incoming ones and that height.
                ComposableLambdaWrapper backgroundContent = new ComposableLambdaWrapper(scope, height, color3, color4);
                Iterable backgroundMeasurables = scope.subcompose("background", (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1889178710, true, backgroundContent));
                ArrayList backgroundPlaceables = new ArrayList(CollectionUtils.capacityOf(backgroundMeasurables, 10));
                for (androidx.compose.ui.layout.Measurable measurable : (Iterable<androidx.compose.ui.layout.Measurable>) backgroundMeasurables) {
                    backgroundPlaceables.add(ComposeJavaBridge.measure(measurable, MathUtils.constraintsOf(constraints, 0, 0, height, height, 3)));
                }

                // Layout height is the tallest image height and width comes from the incoming
                // constraints; DrawLayersLambda places both lists using that width and the widest
                // image width.
                int layoutWidth = MathUtils.toSize(constraints);
                return scope.layout(layoutWidth, height, kotlin.collections.MapsKt.emptyMap(), new DrawLayersLambda(backgroundPlaceables, imagePlaceables, layoutWidth, imageWidth));
            }
            case 2: {
                ComposableLambda content = (ComposableLambda) this.first;
                ComposableLambda composableLambda1 = (ComposableLambda) this.second;
                ComposableLambda composableLambda2 = (ComposableLambda) this.third;
                Function0 onDismiss1 = (Function0) this.fourth;
                androidx.compose.material3.SheetState scope = (androidx.compose.material3.SheetState) this.fifth;
                Composer composer = (Composer) p1;
                // p2 is not read here; the callee gets a fixed changed-flags value, and the
                // captured SheetState goes in fifth position.
                int changedFlags = ComposeUtils2.updateChangedFlags(3505);
                ViewUtils2.ChannelsContent(content, composableLambda1, composableLambda2, onDismiss1, scope, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                // The five values go to ProgressSection.show in field order, with the fifth as its
                // dismiss callback.
                ProgressInfo progressInfo = (ProgressInfo) this.first;
                Function1 state4 = (Function1) this.second;
                Modifier modifier2 = (Modifier) this.third;
                ProgressSlot initialValue = (ProgressSlot) this.fourth;
                Function0 onDismiss2 = (Function0) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ProgressSection.show(progressInfo, state4, modifier2, initialValue, onDismiss2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                // first must be an ArrayList, not just any List; the String in fifth is passed
                // last before the composer.
                ArrayList quality = (ArrayList) this.first;
                List selectedQuality = (List) this.second;
                Function1 showQualityDialog1 = (Function1) this.third;
                Modifier onQualityChanged = (Modifier) this.fourth;
                String modifier3 = (String) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ComposeWidgetsKt.checkList(quality, selectedQuality, showQualityDialog1, onQualityChanged, modifier3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                // Here the Modifier is the second field rather than the fifth, and the TextStyle
                // is fourth.
                Function0 function = (Function0) this.first;
                Modifier state1 = (Modifier) this.second;
                String updateExternalMixResponse = (String) this.third;
                androidx.compose.ui.text.TextStyle initialValue = (androidx.compose.ui.text.TextStyle) this.fourth;
                Function2 modifier4 = (Function2) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ClipModifiers.section(function, state1, updateExternalMixResponse, initialValue, modifier4, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                // Three Function1 callbacks sit in fields two to four; the Modifier is fifth.
                HistoryWishUiState pr = (HistoryWishUiState) this.first;
                Function1 selectedILanguage = (Function1) this.second;
                Function1 pr1 = (Function1) this.third;
                Function1 rem = (Function1) this.fourth;
                Modifier changed = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags1 = ComposeUtils2.updateChangedFlags(3457);
                ChannelCards.content(pr, selectedILanguage, pr1, rem, changed, composer, changedFlags1);
                return Unit.INSTANCE;
            }
            case 7: {
                // The three leading values are cast to Boolean, so null passes the cast but any
                // other type throws.
                Boolean browserList = (Boolean) this.first;
                Boolean mutableState = (Boolean) this.second;
                Boolean config = (Boolean) this.third;
                ToggleOwner density = (ToggleOwner) this.fourth;
                Function1 coroutineScope = (Function1) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ToggleGroup.render(browserList, mutableState, config, density, coroutineScope, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                // Two Strings, a poll option, a callback and a Modifier, passed on in field order.
                String outline = (String) this.first;
                String effect = (String) this.second;
                ApiCampaign.Poll.PollOption serialVersionUID = (ApiCampaign.Poll.PollOption) this.third;
                Function1 state2 = (Function1) this.fourth;
                Modifier key = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(24577);
                ListUtils.item(outline, effect, serialVersionUID, state2, key, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                // The LazyListState in second is handed over as the same object on every call, not
                // copied.
                ImmutableList itemList = (ImmutableList) this.first;
                androidx.compose.foundation.lazy.LazyListState state3 = (androidx.compose.foundation.lazy.LazyListState) this.second;
                Function1 config = (Function1) this.third;
                Modifier pagerItemCount = (Modifier) this.fourth;
                Placeholder autoPlayMuteText = (Placeholder) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(24625);
                ItemListLayout.render(itemList, state3, config, pagerItemCount, autoPlayMuteText, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                // The Modifier is fifth here; the MediaInfo, ContentResource and ScreenState
                // precede the callback.
                MediaInfo bannerAction = (MediaInfo) this.first;
                ContentResource yHit = (ContentResource) this.second;
                ScreenState activePushBannerId = (ScreenState) this.third;
                Function1 foundExit = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(65);
                MediaInfoPanel.render(bannerAction, yHit, activePushBannerId, foundExit, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                LiveUiState contentState1 = (LiveUiState) this.first;
                // LiveHostState is the second field in this kind but the third in kind 12; the
                // Modifier is fifth in both.
                LiveHostState pendingToFree = (LiveHostState) this.second;
                Function1 state = (Function1) this.third;
                ComposableLambda savedState = (ComposableLambda) this.fourth;
                Modifier changeTime = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(3137);
                TvingComposables.showContent(contentState1, pendingToFree, state, savedState, changeTime, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                // The nested menu type from ProvisioningMenu comes first, then bookmark state,
                // host state, callback and Modifier.
                ProvisioningMenu.LiveTopGnbMenu liveTopGnbMenu = (ProvisioningMenu.LiveTopGnbMenu) this.first;
                BookmarkUiState bookmarkUiLive = (BookmarkUiState) this.second;
                LiveHostState pendingToFree = (LiveHostState) this.third;
                Function1 showAppUpdateDialog = (Function1) this.fourth;
                Modifier bookmarkState = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(577);
                TvingUiHelper.LiveTopGnbMenuContent(liveTopGnbMenu, bookmarkUiLive, pendingToFree, showAppUpdateDialog, bookmarkState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                CategoryInfo categoryInfo = (CategoryInfo) this.first;
                kotlinx.collections.immutable.ImmutableList url = (kotlinx.collections.immutable.ImmutableList) this.second;
                Function1 ref = (Function1) this.third;
                Function1 label = (Function1) this.fourth;
                Modifier changePlayList = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(9);
                // Calls through the PlayerLifecycleHelper singleton instance rather than a static
                // method.
                PlayerLifecycleHelper.INSTANCE.tabRowContent(categoryInfo, url, ref, label, changePlayList, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                // In this kind the Modifier is the first field and is replaced below by the bound
                // version.
                Modifier modifier5 = (Modifier) this.first;
                MutableState autoPlayMuteText = (MutableState) this.second;
                ComposableLambda isQualityRefreshing = (ComposableLambda) this.third;
                ComposableLambda bookmarkUiState = (ComposableLambda) this.fourth;
                Function0 requestRef = (Function0) this.fifth;
                Composer composer = (Composer) p1;
                int cd = (Integer) p2;
                // Same skip rule as kind 0.
                if (composer.shouldExecute((cd & 3) != 2, cd & 1)) {
                    Object remembered = composer.rememberedValue();
                    // Unkeyed remember: the LambdaWrapper2 is built only when the slot is empty,
                    // so later compositions keep the first instance.
                    if (remembered == empty) {
                        remembered = new LambdaWrapper2(29, autoPlayMuteText);
                        composer.updateRememberedValue(remembered);
                    }

                    // The remembered callback is bound into the modifier before materialization,
                    // so it is part of the modifier set on the node below.
                    modifier5 = CoroutineLauncher.bind(modifier5, (Function1) remembered);
                    // The measure policy centres the node's children.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), true);
                    // Key hash and composition locals are captured before the node starts, then
                    // written into it by the setters below.
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposableSection.materialize(composer, modifier5);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // startReusableNode must be balanced by the endNode below; createNode runs
                    // only while inserting new content, otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactories.layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }

                    ComposerSetter.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    ComposerSetter.set(composer, localScope, NodeSetters.setLocals);
                    ComposerSetter.set(composer, keyHash, NodeSetters.setKeyHash);
                    NodeUpdater.updateKeyHash(composer);
                    ComposerSetter.set(composer, materialized, NodeSetters.setModifier);
                    // Children are emitted inside the node in this order: isQualityRefreshing with
                    // flags 0, then bookmarkUiState given requestRef and flags 6.
                    isQualityRefreshing.invoke(composer, 0);
                    bookmarkUiState.invoke(requestRef, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 15: {
                // Two Function1 callbacks, then a Function0, then the Modifier, passed in field
                // order.
                SpeedState speedInfo = (SpeedState) this.first;
                Function1 loadRewardedAd = (Function1) this.second;
                Function1 manageMixItems = (Function1) this.third;
                Function0 initializeNerdStats = (Function0) this.fourth;
                Modifier retryCurrentUri = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(3073);
                NetworkSpeedSection.NetworkSpeedContent(speedInfo, loadRewardedAd, manageMixItems, initializeNerdStats, retryCurrentUri, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                // The list comes first, then two Function0 callbacks, a Function1 callback and the
                // Modifier.
                ImmutableList args = (ImmutableList) this.first;
                Function0 addMixToPlaylist = (Function0) this.second;
                Function0 onTransactionInfo = (Function0) this.third;
                Function1 onTransactionSuccess = (Function1) this.fourth;
                Modifier email = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                CollapsibleListViews.drawCollapsibleList(args, addMixToPlaylist, onTransactionInfo, onTransactionSuccess, email, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                String err = (String) this.first;
                MultiModel bottomNav = (MultiModel) this.second;
                // The State object itself is passed, not its value, so the callee reads the
                // current value.
                androidx.compose.runtime.State currentModel = (androidx.compose.runtime.State) this.third;
                Function1 onModelChanged = (Function1) this.fourth;
                Modifier onItemClick = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(513);
                MultiModelLayout.layoutContent(err, bottomNav, currentModel, onModelChanged, onItemClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                MutableState durationMs = (MutableState) this.first;
                Function2 onSeek = (Function2) this.second;
                androidx.compose.runtime.MutableFloatState progress = (androidx.compose.runtime.MutableFloatState) this.third;
                androidx.compose.runtime.MutableFloatState duration = (androidx.compose.runtime.MutableFloatState) this.fourth;
                ValueProvider2 state4 = (ValueProvider2) this.fifth;
                // p1 is the pointer change and p2 the horizontal drag delta, boxed as a Float.
                androidx.compose.ui.input.pointer.PointerInputChange onDrag = (androidx.compose.ui.input.pointer.PointerInputChange) p1;
                float dragAmount = (Float) p2;
                // getClass() fails with NullPointerException on a null pointer change before any
                // state is touched.
                onDrag.getClass();
                String message = "onHorizontalDrag() called with: dragAmount = " + dragAmount;

                // Logging happens only when LogConfig.logger is set; the message string is built
                // either way.
                if (LogConfig.logger != null) {
                    TvingLog.d("Seekbar", message, 3);
                }

                // New position is old plus delta, clamped to 0..duration: 5000 + 300 with duration
                // 5100 gives 5100, and 200 − 500 gives 0. A negative duration makes coerceIn throw
                // IllegalArgumentException.
                float newProgress = kotlin.ranges.RangesKt.coerceIn(progress.getFloatValue() + dragAmount, 0f,
                        duration.getFloatValue());

                // Progress and durationMs are updated before onSeek runs, so the callback sees
                // both new values.
                progress.setFloatValue(newProgress);
                durationMs.setValue(((Number) state4.getValue()).longValue());
                // onSeek gets the clamped position as a Float and the duration from state4 as a
                // long, read again here.
                onSeek.invoke(newProgress, ((Number) state4.getValue()).longValue());

                return Unit.INSTANCE;
            }
            case 19: {
                String page = (String) this.first;
                // second and fourth are both cast to List, first and third to String.
                List suggestions = (List) this.second;
                String isLoading = (String) this.third;
                List onPageSelected = (List) this.fourth;
                Modifier errorMessage = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                SuggestionLists.suggestionList(page, suggestions, isLoading, onPageSelected, errorMessage, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                // Three Strings, then label state and Modifier; all five casts run before the
                // call, so a wrong type fails before anything is emitted.
                String title = (String) this.first;
                String subtitle = (String) this.second;
                String timeLeftMs = (String) this.third;
                ShortDramaLabelState episodeInfo = (ShortDramaLabelState) this.fourth;
                Modifier modifier1 = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                SpacerComposables.spacer(title, subtitle, timeLeftMs, episodeInfo, modifier1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                TvingExoPlayer player = (TvingExoPlayer) this.first;
                PlayerViewManager controllerManager = (PlayerViewManager) this.second;
                ReceiverActionFunction onReceiverAction = (ReceiverActionFunction) this.third;
                // The Modifier is the fourth field here and the MediaController fifth.
                Modifier modifier3 = (Modifier) this.fourth;
                MediaController viewModel4 = (MediaController) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                PlayerOverlay.render(player, controllerManager, onReceiverAction, modifier3, viewModel4, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                MutableState durationMs = (MutableState) this.first;
                Function1 onSeek = (Function1) this.second;
                androidx.compose.runtime.MutableFloatState progress = (androidx.compose.runtime.MutableFloatState) this.third;
                androidx.compose.runtime.MutableFloatState duration = (androidx.compose.runtime.MutableFloatState) this.fourth;
                ValueProvider2 durationState = (ValueProvider2) this.fifth;
                androidx.compose.ui.input.pointer.PointerInputChange onDrag = (androidx.compose.ui.input.pointer.PointerInputChange) p1;
                float dragAmount = (Float) p2;
                onDrag.getClass();
                // Same clamping as kind 18, without logging.
                float newProgress = kotlin.ranges.RangesKt.coerceIn(progress.getFloatValue() + dragAmount, 0f,
                        duration.getFloatValue());

                progress.setFloatValue(newProgress);
                durationMs.setValue(((Number) durationState.getValue()).longValue());
                // Position and duration are packed into one DragState for the single-argument
                // callback.
                DragState dragState = new DragState(newProgress,
                        ((Number) durationState.getValue()).longValue());
                onSeek.invoke(dragState);

                return Unit.INSTANCE;
            }
            case 23: {
                String url = (String) this.first;
                ScheduleStatus blurSize = (ScheduleStatus) this.second;
                // Two Integers are cast from fields three and four; null passes the cast.
                Integer cornerRadius = (Integer) this.third;
                Integer contentPadding = (Integer) this.fourth;
                Modifier key = (Modifier) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ComposeWidgets.urlImage(url, blurSize, cornerRadius, contentPadding, key, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind not listed above, including negatives and values above
                // 23.
                String title = (String) this.first;
                Function1 onSearchRequested2 = (Function1) this.second;
                Function0 recentQueries = (Function0) this.third;
                Function1 onChannelSelected = (Function1) this.fourth;
                ViewStateHolder onScheduleUpdate = (ViewStateHolder) this.fifth;
                Composer composer = (Composer) p1;
                int changedFlags1 = ComposeUtils2.updateChangedFlags(3073);
                ComposeUtils4.titleSection(title, onSearchRequested2, recentQueries, onChannelSelected, onScheduleUpdate, composer, changedFlags1);
                return Unit.INSTANCE;
            }
        }
    }
}
