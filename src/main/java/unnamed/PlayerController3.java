/*
 * Implements PlaybackController by routing player UI calls to the state holders and callbacks
 * given at construction. handleEvent handles events. Icon clicks first call onBack, then may
 * disable a scene on the DisplayState's stateHolder or flip the settings toggle. Skip-section
 * events set selectedItem, and every event is finally passed to DisplayState.onPlayerEvent.
 * updateDragOffset turns a drag position into a clamped preview offset written to pendingOffset,
 * or into a position for scrollController, depending on the media type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerController3 implements PlaybackController {
    public final ScopedState settings;
    public final boolean isInteractive;
    public final Function0 onBack;
    public final Density density;
    public final MediaInfo layoutInfo;
    public final Measurable pagerState;
    public final Function1 onUpdate;
    public final AnimatedOffsetState viewConfiguration;
    public final Spacing spacing;
    public final MutableValueState anchorState;
    public final Function1 onSeek;
    public final DisplayState sceneController;
    public final MutableValueState sceneState;
    public final MutableValueState selectedItem;
    public final MutableLongState scrollController;
    public final MutableValueState isScrollable;
    public final MutableValueState pendingOffset;
    public final BasePlayerController player;

    /**
     * Only stores its eighteen arguments. Field and parameter names differ in places:
     * lazyStandardFormatter becomes settings, displayState becomes sceneController, and measurable
     * becomes pagerState.
     */
    public PlayerController3(boolean z, MutableValueState sceneState, DisplayState displayState, Function0 function0,
                             ScopedState lazyStandardFormatter, MutableValueState selectedItem, MediaInfo media, Density density, MutableLongState mutableLongState, Measurable measurable,
                             MutableValueState isScrollable, AnimatedOffsetState offsetState, Spacing spacing,
                             MutableValueState anchorState, MutableValueState pendingOffset, Function1 function12, BasePlayerController basePlayerController, Function1 function13) {
        this.isInteractive = z;
        this.sceneState = sceneState;
        this.sceneController = displayState;
        this.onBack = function0;
        this.settings = lazyStandardFormatter;
        this.selectedItem = selectedItem;
        this.layoutInfo = media;
        this.density = density;
        this.scrollController = mutableLongState;
        this.pagerState = measurable;
        this.isScrollable = isScrollable;
        this.viewConfiguration = offsetState;
        this.spacing = spacing;
        this.anchorState = anchorState;
        this.pendingOffset = pendingOffset;
        this.onUpdate = function12;
        this.player = basePlayerController;
        this.onSeek = function13;
    }

    @Override
    public final boolean canInteract() {
        return this.isInteractive;
    }

    @Override
    public final void close() {
        PlayerTrackingEvent closeEvent = PlayerTrackingEvent.CLOSE;
        DisplayState displayState = this.sceneController;
        displayState.getClass();
        displayState.analytics.track(closeEvent);
        this.onBack.invoke();
    }

    @Override
    public final ContentState getUiState() {
        return (ContentState) this.sceneState.getValue();
    }

    @Override
    public final void handleEvent(PlayerClickEvent playerEvent) {
        // Every IconClick runs onBack before its action is examined, whatever the action is.
        boolean z = playerEvent instanceof IconClick;
        DisplayState displayState = this.sceneController;
        if (z) {
            this.onBack.invoke();
            PlayerAction action = ((IconClick) playerEvent).icon;
            // Both audio action types disable the AmbientAudio scene. An action that matches none
            // of the three branches adds nothing beyond onBack.
            if ((action instanceof AudioSceneAction) || (action instanceof AudioSceneToggleAction)) {
                SceneToggleController sceneToggleController = displayState.stateHolder;
                sceneToggleController.getClass();
                sceneToggleController.disableScene(SceneType.AmbientAudio);
            } else if (action instanceof PlayerMode2) {
                SceneToggleController sceneToggleController2 = displayState.stateHolder;
                sceneToggleController2.getClass();
                sceneToggleController2.disableScene(SceneType.ScoreScene);
            } else if (action instanceof SettingsToggleAction) {
                MutableValueState toggleState = this.settings.stateHolder;
                // Inverts the Boolean held in the settings stateHolder; a null value there fails
                // on unboxing.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
            }
        } else if (playerEvent instanceof SkipSection) {
            SectionType type = ((SkipSection) playerEvent).type;
            this.selectedItem.setValue(type);
        }
        // Runs for every event type, after whichever branch above applied.
        displayState.onPlayerEvent(playerEvent);
    }

    @Override
    public final void handleUiState(ContentState uiState) {
        this.onUpdate.invoke(uiState);
    }

    @Override
    public final void invokeBack() {
        this.onBack.invoke();
    }

    @Override
    public final boolean isReady() {
        return this.sceneController.isProgressBarBlocked();
    }

    /**
     * pause casts player to AppExoPlayer, so any other BasePlayerController passed to the
     * constructor throws ClassCastException here.
     */
    @Override
    public final void pause() {
        ((AppExoPlayer) this.player).pausePlayback();
    }

    @Override
    public final void seekTo(long positionMs) {
        // positionMs is boxed to a Long when it is passed to onSeek.
        this.onSeek.invoke(positionMs);
    }

    @Override
    public final void setPage(int index) {
        this.pagerState.setPage(index);
    }

    @Override
    public final void updateDragOffset(float itemOffset, long positionMs) {
        float px;
        ButtonHelper type = this.layoutInfo.type;
        // Only final or default types get a preview offset. Other types fall to the
        // numeric-or-boolean branch below, and a type that matches neither does nothing.
        if (UtilHelper.isFinalState(type) || UtilHelper.isDefaultState(type)) {
            int pageSize = this.pagerState.size();
            Density density = this.density;
            float dp = density.toDp(pageSize);
            boolean isVisible = ((Boolean) this.isScrollable.getValue()).booleanValue();
            float f = 0.0f;
            // f2 is doubled below, so a true isScrollable takes 60 off the usable width.
            float f2 = isVisible ? 30.0f : 0.0f;
            float f3 = 2;
            float f4 = dp / f3;
            // px2 is the largest offset: the viewConfiguration width in pixels, minus 2·f2, minus
            // half the page size f4, minus twice spacing.value.
            float px2 = ((density.toPx(this.viewConfiguration.getValue()) - (f2 * f3)) - f4) - (this.spacing.value * f3);
            // Worked example with f4 40 and px2 300: an item at 20 px gives f 0, one at 100 gives
            // 60, and one at 350 is clamped to 260. A negative px3 also takes the clamped else
            // branch.
            float px3 = density.toPx(itemOffset);
            // Keep the preview inside the available track width
            if (DpValue.compare(px3, 0.0f) < 0 || DpValue.compare(px3, f4) > 0) {
                if (DpValue.compare(px3, f4) >= 0 && DpValue.compare(px3, px2) <= 0) {
                    px = density.toPx(itemOffset) - f4;
                    f = px;
                } else {
                    f = px2 - f4;
                }
            }
            ValueProvider2 anchor = this.anchorState;
            PreviewSource current = (PreviewSource) anchor.getValue();
            // With no PreviewSource in anchorState nothing is written. With one, the preview for
            // positionMs, the formatted time and f go into a new PreviewState in pendingOffset.
            if (current != null) {
                PreviewSource value = (PreviewSource) anchor.getValue();
                this.pendingOffset.setValue(new PreviewState(value != null ? value.previewAt(positionMs) : null, TimeUtils.formatDuration(positionMs), f, 8));
                return;
            }
            return;
        }
        if (ComposeUtils4.isNumericOrBooleanType(type)) {
            PlaybackFlags flags = this.layoutInfo.flags;
            // A null flags object, or one that is not enabled, leaves scrollController unchanged.
            if (flags != null && flags.enabled) {
                this.scrollController.setLongValue(positionMs);
            }
        }
    }
}
