/*
 * Composes one page of a short-drama player as a Compose lambda that takes the composer and its
 * change bits. Mode 0 remembers local drag, progress and selection state and launches effects tied
 * to the current episode. It then emits a full-size centred box holding one of three things: an
 * error banner when this page is the error page, the player with an overlay button and optional
 * info panel when the current page is this episode's page, or nothing. Any other mode wraps a
 * mode-0 instance. Most inputs are view-model values read through the handler.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenContent3 implements Function2 {

    public final int mode;
    public final PlayerHandler handler;
    /**
     * Page index this lambda renders; it is compared with errorPage and used to pick this page's
     * player slot and as the pointer-input key.
     */
    public final int index;

    public PlayerScreenContent3(int index, int mode, PlayerHandler handler) {
        this.mode = mode;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = (Integer) changedArg;
        int index = this.index;
        switch (this.mode) {
            case 0:
                // When the low two bits of changed equal 2, the caller reports nothing changed; if
                // the composer then allows skipping, the body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ScreenDensity density = (ScreenDensity) composer.consume(ConfigKeys.localDensity);
                    // Each rememberedValue call reads the next slot in order, so these remember
                    // blocks must keep the same order and count on every composition, or a cached
                    // value would be read back under the wrong cast.
                    Object transformSlot = composer.rememberedValue();
                    ComposerSlotFactory empty = Composer.Companion.getEmpty();
                    if (transformSlot == empty) {
                        // Built only when the slot still holds the empty marker, so later
                        // compositions keep the same state objects.
                        transformSlot = androidx.compose.runtime.d.j(new VideoTransform(null, null, 0.0F, 15));
                        composer.updateRememberedValue(transformSlot);
                    }
                    MutableStateHolder transformState = (MutableStateHolder) transformSlot;
                    Object progressSlot = composer.rememberedValue();
                    if (progressSlot == empty) {
                        progressSlot = androidx.compose.runtime.d.f(0.0F);
                        composer.updateRememberedValue(progressSlot);
                    }
                    ProgressState progressState = (ProgressState) progressSlot;
                    Object selectionSlot = composer.rememberedValue();
                    if (selectionSlot == empty) {
                        selectionSlot = androidx.compose.runtime.d.j(null);
                        composer.updateRememberedValue(selectionSlot);
                    }
                    MutableStateHolder selectionState = (MutableStateHolder) selectionSlot;
                    boolean densityChanged = composer.changed(density);
                    Object dragSlot = composer.rememberedValue();
                    // The drag handler captures the density, so it is rebuilt whenever the density
                    // changes.
                    if (densityChanged || dragSlot == empty) {
                        dragSlot = new DragOffsetUpdater(density, progressState, transformState, selectionState, 0);
                        composer.updateRememberedValue(dragSlot);
                    }
                    Function2 onDrag = (Function2) dragSlot;
                    PlayerHandler playerHandler = this.handler;
                    // Reading these values subscribes this composition, so a new episode list or
                    // page index recomposes it.
                    List episodes = (List) androidx.compose.runtime.d.b(playerHandler.getViewModel().episodes, composer).getValue();
                    int currentPage = ((Number) androidx.compose.runtime.d.b(playerHandler.getViewModel().currentPage, composer).getValue()).intValue();
                    boolean episodeKeysChanged = composer.changed(episodes) | composer.changedInt(currentPage);
                    Object episodeSlot = composer.rememberedValue();
                    // The episode is computed on the first composition and again whenever
                    // episodes or currentPage changes.
                    if (episodeKeysChanged || episodeSlot == empty) {
                        episodeSlot = (ShortDramaEpisodeItem) androidx.compose.runtime.d.e(new BrazeUtilsInvoker(episodes, currentPage, 6)).getValue();
                        composer.updateRememberedValue(episodeSlot);
                    }
                    ShortDramaEpisodeItem episode = (ShortDramaEpisodeItem) episodeSlot;
                    String contentId = episode != null ? episode.content.id : null;
                    // The effect body is rebuilt when the episode or handler instance changes, but
                    // the launch is keyed on contentId, which is null when there is no episode.
                    boolean episodeChanged = composer.changedInstance(episode) | composer.changedInstance(playerHandler);
                    Object selectionEffect = composer.rememberedValue();
                    if (episodeChanged || selectionEffect == empty) {
                        selectionEffect = new SelectionChangedEffect(episode, selectionState, playerHandler, null, 19);
                        composer.updateRememberedValue(selectionEffect);
                    }
                    LifecycleEffects.launchedEffect(composer, contentId, (Function2) selectionEffect);
                    Unit unit = Unit.INSTANCE;
                    boolean handlerChanged = composer.changedInstance(playerHandler);
                    Object transformCollector = composer.rememberedValue();
                    if (handlerChanged || transformCollector == empty) {
                        transformCollector = new TransformCollector(playerHandler, null, 26);
                        composer.updateRememberedValue(transformCollector);
                    }
                    // Unit is a constant key, so the only thing that can change this collector's
                    // launch is the handler instance it captures.
                    LifecycleEffects.launchedEffect(composer, unit, (Function2) transformCollector);
                    FillModifier fillModifier = ComposeColors.fillMaxSize;
                    LayoutMeasurePolicy measurePolicy = BoxMeasurePolicy.create(BoxAlignment.center, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionHash localMap = composer.currentLocalMap();
                    Modifier modifier = ComposeBannerUi.materialize(composer, fillModifier);
                    // Starts the box's layout node: a new node is created while inserting,
                    // otherwise the existing one is reused. Its measure policy, locals, key hash
                    // and modifier are then set on it, and endGroup(true) at the end of this
                    // branch closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    ComposerSetter.set(composer, localMap, NodeSetters.setLocalMap);
                    ComposerSetter.set(composer, keyHash, NodeSetters.setCompositeKeyHash);
                    ComposerSetter.updateCompositeKey(composer);
                    ComposerSetter.set(composer, modifier, NodeSetters.setModifier);
                    // The error branch takes precedence. With index 3 and errorPage 3, the banner
                    // shows even when this page's episode is current.
                    if (((Number) androidx.compose.runtime.d.b(playerHandler.getViewModel().errorPage, composer).getValue()).intValue() == index) {
                        // Each branch opens a replace group with its own key, so switching between
                        // error, player and empty content replaces the old content instead of
                        // reusing its slots; the empty branches still open and close a group for
                        // that reason.
                        composer.startReplaceGroup(-2127617524);
                        String errorMessage = ComposeUtils4.stringResource(net.cj.cjhv.gs.tving.R.string.tving_common_error_message, composer);
                        boolean retryChanged = composer.changedInstance(playerHandler);
                        Object retryAction = composer.rememberedValue();
                        if (retryChanged || retryAction == empty) {
                            retryAction = new PlayerActionLambda(playerHandler, 1);
                            composer.updateRememberedValue(retryAction);
                        }
                        ComposeBannerUi.errorBanner(errorMessage, null, 0L, (Function0) retryAction, composer, 0, 6);
                        composer.endGroup(false);
                    } else if (episode != null && currentPage == episode.pageIndex) {
                        composer.startReplaceGroup(-2126994331);
                        boolean isPlaying = (Boolean) androidx.compose.runtime.d.b(playerHandler.getViewModel().isPlaying, composer).getValue();
                        long position = ((Number) androidx.compose.runtime.d.b(playerHandler.getViewModel().playbackPosition, composer).getValue()).longValue();
                        float speed = ((Number) androidx.compose.runtime.d.b(playerHandler.getViewModel().playbackSpeed, composer).getValue()).floatValue();
                        Boolean landscapeValue = (Boolean) androidx.compose.runtime.d.b(playerHandler.getViewModel().isLandscape, composer).getValue();
                        boolean isLandscape = landscapeValue;
                        PlaybackState2 playbackState2 = (PlaybackState2) androidx.compose.runtime.d.b(playerHandler.getViewModel().playbackState, composer).getValue();
                        // Linear search for the first player slot whose index matches this page;
                        // playerSlot stays null if none does.
                        Iterator it = ((Iterable) androidx.compose.runtime.d.b(playerHandler.getViewModel().playerSlots, composer).getValue()).iterator();
                        Object matched;
                        while (true) {
                            if (!it.hasNext()) {
                                matched = null;
                                break;
                            }
                            Object next = it.next();
                            if (((PlayerSlot) next).index == index) {
                                matched = next;
                                break;
                            }
                        }
                        PlayerSlot playerSlot = (PlayerSlot) matched;
                        Boolean panelOpenValue = (Boolean) androidx.compose.runtime.d.b(playerHandler.getViewModel().isInfoPanelOpen, composer).getValue();
                        boolean isPanelOpen = panelOpenValue;
                        boolean seekChanged = composer.changedInstance(playerHandler);
                        Object seekSlot = composer.rememberedValue();
                        // Remembered per handler instance, this callback feeds both the player
                        // page and the pointer-input handler, which is rebuilt when this callback
                        // or the index changes.
                        if (seekChanged || seekSlot == empty) {
                            seekSlot = new PlayerCallbackLambda(playerHandler, 2);
                            composer.updateRememberedValue(seekSlot);
                        }
                        Function1 function1 = (Function1) seekSlot;
                        boolean panelChanged = composer.changedBoolean(isPanelOpen) | composer.changedBoolean(isLandscape) | composer.changedInstance(playerHandler);
                        Object panelEffect = composer.rememberedValue();
                        if (panelChanged || panelEffect == empty) {
                            panelEffect = new PanelStateEffect(isPanelOpen, isLandscape, playerHandler, null, 2);
                            composer.updateRememberedValue(panelEffect);
                        }
                        // Keyed on the boxed panel-open and landscape values, so the effect
                        // relaunches when either flips.
                        LifecycleEffects.launchedEffectWithKeys(panelOpenValue, landscapeValue, (Function2) panelEffect, composer);
                        Object sizeSlot = composer.rememberedValue();
                        if (sizeSlot == empty) {
                            sizeSlot = new ProgressUpdater(progressState, 9);
                            composer.updateRememberedValue(sizeSlot);
                        }
                        // The globally-positioned callback is built once and given progressState,
                        // the same state object the drag handler receives.
                        Modifier sizedModifier = CoroutineLauncher.onGloballyPositioned(ComposeAlignment.base, (Function1) sizeSlot);
                        Integer pointerKey = index;
                        boolean pointerChanged = composer.changed(function1) | composer.changedInt(index);
                        Object pointerSlot = composer.rememberedValue();
                        if (pointerChanged || pointerSlot == empty) {
                            pointerSlot = new PointerInputLambdaHandler(function1, index);
                            composer.updateRememberedValue(pointerSlot);
                        }
                        Modifier pointerInput = PointerInputModifiers.pointerInput(sizedModifier, pointerKey, (PointerInputEventHandler) pointerSlot);
                        VideoTransform transform = (VideoTransform) transformState.getValue();
                        MediaMetadata3 mediaMetadata3 = episode.content.details;
                        Long durationSeconds;
                        long duration;
                        // Duration is stored in seconds and may be missing: missing details or
                        // duration give 0, otherwise 90 seconds becomes 90000 ms.
                        if (mediaMetadata3 != null && (durationSeconds = mediaMetadata3.durationSeconds) != null) {
                            duration = durationSeconds;
                        } else {
                            duration = 0L;
                        }
                        long durationMs = duration * 1000L;
                        String mediaUrl = episode.mediaUrl;
                        boolean controllerVisible = (Boolean) androidx.compose.runtime.d.b(playerHandler.getViewModel().isControllerVisible, composer).getValue();
                        // The drag handler reaches the player only wrapped together with the
                        // handler, and the wrapper is rebuilt when either changes.
                        boolean dragChanged = composer.changedInstance(playerHandler) | composer.changed(onDrag);
                        Object transformAction = composer.rememberedValue();
                        if (dragChanged || transformAction == empty) {
                            transformAction = new MultiActionLambda(7, playerHandler, onDrag);
                            composer.updateRememberedValue(transformAction);
                        }
                        ShortDramaPlayerView.playerPage(isLandscape, position, durationMs, speed, isPlaying, controllerVisible, playerSlot, mediaUrl, transform, playbackState2, function1, pointerInput, (Function1) transformAction, composer, 134217728);
                        BoxScopeHolder boxScope = BoxScopeHolder.INSTANCE;
                        // The overlay button sits at the box's top-end corner, and the info panel
                        // below is aligned bottom-centre.
                        Modifier overlayModifier = boxScope.align(ComposeAlignment.base, BoxAlignment.topEnd);
                        boolean overlayVisible = (Boolean) androidx.compose.runtime.d.b(playerHandler.getViewModel().isOverlayVisible, composer).getValue();
                        boolean overlayChanged = composer.changedInstance(playerHandler);
                        Object overlayAction = composer.rememberedValue();
                        if (overlayChanged || overlayAction == empty) {
                            overlayAction = new PlayerActionLambda(playerHandler, 2);
                            composer.updateRememberedValue(overlayAction);
                        }
                        ViewUtils.overlayButton(0, composer, overlayModifier, (Function0) overlayAction, overlayVisible);
                        if (isPanelOpen) {
                            composer.startReplaceGroup(-2121584676);
                            Modifier panelModifier = boxScope.align(ComposeAlignment.base, BoxAlignment.bottomCenter);
                            PlaybackMeta playbackMeta = episode.meta;
                            // Missing metadata falls back to an empty title and an empty item
                            // list, so the panel always gets non-null values.
                            String title = playbackMeta != null ? playbackMeta.title : null;
                            if (title == null) {
                                title = "";
                            }
                            List items = playbackMeta != null ? playbackMeta.items : null;
                            if (items == null) {
                                items = EmptyItemList.INSTANCE;
                            }
                            boolean firstChanged = composer.changedInstance(playerHandler);
                            Object firstCallback = composer.rememberedValue();
                            if (firstChanged || firstCallback == empty) {
                                firstCallback = new PlayerCallbackLambda(playerHandler, 0);
                                composer.updateRememberedValue(firstCallback);
                            }
                            Function1 function12 = (Function1) firstCallback;
                            boolean secondChanged = composer.changedInstance(playerHandler);
                            Object secondCallback = composer.rememberedValue();
                            if (secondChanged || secondCallback == empty) {
                                secondCallback = new PlayerCallbackLambda(playerHandler, 1);
                                composer.updateRememberedValue(secondCallback);
                            }
                            RectConverter.infoPanel(title, isLandscape, items, function12, (Function1) secondCallback, panelModifier, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-2120871645);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-2120845853);
                        composer.endGroup(false);
                    }
                    // Closes the layout node opened by startReusableNode above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Uses the same skip rule as mode 0, and registers the wrapped mode-0 lambda under
                // a fixed composable-lambda key.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    ComposeTabHost.provideValues(LocalBoxAlignment.local.provides(new BoxAlignment()), ComposableLambdaFactory.composableLambda(-1989062279, new PlayerScreenContent3(index, 0, this.handler), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
