/*
 * Holds a set of MutableStateFlow values, each made by AppComposeUtils.wrapNullable from its
 * starting value. There are four slots starting at null, a flow starting at
 * EmptyItemList.INSTANCE, a flow starting at a PlayerModelData built from that empty list, a
 * counter starting at null, and six boolean flags. Each field ending in View is given the same
 * flow object as its partner, so reading or writing through either reaches the same flow.
 * clearFlags puts the six flags back to their starting values and setFlags writes values from the
 * caller, each flag through its own compare-and-set retry loop.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ColorSpec {
    public final MutableStateFlow stateA;
    public final MutableStateFlow stateAView;
    public final MutableStateFlow stateC;
    public final MutableStateFlow stateCView;
    public final MutableStateFlow stateE;
    public final MutableStateFlow stateEView;
    public final MutableStateFlow stateG;
    public final MutableStateFlow stateGView;
    public final MutableStateFlow playerState;
    public final MutableStateFlow playerStateView;
    public final MutableStateFlow playerModelState;
    public final MutableStateFlow playerModelView;
    public final PlayerModelData playerModel;
    public final MutableStateFlow counterState;
    public final MutableStateFlow counterView;
    public final MutableStateFlow autoPlayFlag;
    public final MutableStateFlow autoPlayFlagView;
    public final MutableStateFlow muteFlag;
    public final MutableStateFlow muteFlagView;
    public final MutableStateFlow visibleFlag;
    public final MutableStateFlow visibleFlagView;
    public final MutableStateFlow fullscreenFlag;
    public final MutableStateFlow fullscreenFlagView;
    public final MutableStateFlow loopFlag;
    public final MutableStateFlow loopFlagView;
    public final MutableStateFlow pauseFlag;
    public final MutableStateFlow pauseFlagView;

    public ColorSpec() {
        this.stateA = AppComposeUtils.wrapNullable(null);
        this.stateAView = stateA;
        this.stateC = AppComposeUtils.wrapNullable(null);
        this.stateCView = stateC;
        this.stateE = AppComposeUtils.wrapNullable(null);
        this.stateEView = stateE;
        this.stateG = AppComposeUtils.wrapNullable(null);
        this.stateGView = stateG;
        this.playerState = AppComposeUtils.wrapNullable(EmptyItemList.INSTANCE);
        this.playerStateView = playerState;
        // playerModel has to exist before playerModelState, which is created from it.
        this.playerModel = new PlayerModelData(EmptyItemList.INSTANCE, null);
        this.playerModelState = AppComposeUtils.wrapNullable(playerModel);
        this.playerModelView = playerModelState;
        this.counterState = AppComposeUtils.wrapNullable(null);
        this.counterView = counterState;
        this.autoPlayFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.autoPlayFlagView = autoPlayFlag;
        this.muteFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.muteFlagView = muteFlag;
        // visibleFlag is the only flag that starts true; clearFlags restores the same defaults.
        this.visibleFlag = AppComposeUtils.wrapNullable(Boolean.TRUE);
        this.visibleFlagView = visibleFlag;
        this.fullscreenFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.fullscreenFlagView = fullscreenFlag;
        this.loopFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.loopFlagView = loopFlag;
        this.pauseFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.pauseFlagView = pauseFlag;
    }

    /**
     * Resets the flags to the constructor's values: every flag goes to false except visibleFlag,
     * which goes back to true. Each loop re-reads the current value and retries compareAndSet
     * until no other writer has changed the flow in between, so every flag ends at its target. The
     * six updates are separate, so an observer can see some flags already reset while others still
     * hold their old values.
     */
    public final void clearFlags() {
        Object current;
        Object update;
        do {
            current = autoPlayFlag.getValue();
            update = Boolean.FALSE;
        } while (!autoPlayFlag.compareAndSet(current, update));

        do {
            current = muteFlag.getValue();
            update = Boolean.FALSE;
        } while (!muteFlag.compareAndSet(current, update));

        do {
            current = visibleFlag.getValue();
            update = Boolean.TRUE;
        } while (!visibleFlag.compareAndSet(current, update));

        do {
            current = fullscreenFlag.getValue();
            update = Boolean.FALSE;
        } while (!fullscreenFlag.compareAndSet(current, update));

        do {
            current = loopFlag.getValue();
            update = Boolean.FALSE;
        } while (!loopFlag.compareAndSet(current, update));

        do {
            current = pauseFlag.getValue();
            update = Boolean.FALSE;
        } while (!pauseFlag.compareAndSet(current, update));
    }

    /**
     * Flags are written in parameter order: autoPlay, mute, visible, fullscreen, looping into
     * loopFlag, then paused into pauseFlag. Example: setFlags(true, false, true, false, false,
     * true) leaves autoPlayFlag, visibleFlag and pauseFlag true and the other three false.
     */
    public final void setFlags(boolean autoPlay, boolean mute, boolean visible, boolean fullscreen, boolean looping, boolean paused) {
        Object current;
        do {
            current = autoPlayFlag.getValue();
        } while (!autoPlayFlag.compareAndSet(current, Boolean.valueOf(autoPlay)));

        do {
            current = muteFlag.getValue();
        } while (!muteFlag.compareAndSet(current, Boolean.valueOf(mute)));

        do {
            current = visibleFlag.getValue();
        } while (!visibleFlag.compareAndSet(current, Boolean.valueOf(visible)));

        do {
            current = fullscreenFlag.getValue();
        } while (!fullscreenFlag.compareAndSet(current, Boolean.valueOf(fullscreen)));

        do {
            current = loopFlag.getValue();
        } while (!loopFlag.compareAndSet(current, Boolean.valueOf(looping)));

        do {
            current = pauseFlag.getValue();
        } while (!pauseFlag.compareAndSet(current, Boolean.valueOf(paused)));
    }

    /** The static the DI (SwitchingProvider case 2) reads before it builds one, which initializes the class. */
    public static final Object Companion = new Object();

    /** The live board source the DI (SwitchingProvider case 2) builds it over; null for a plain instance. */
    public LiveBoardFetcher boardSource;

    /**
     * Calling the no-argument constructor first means every flow exists before boardSource is set.
     */
    public ColorSpec(LiveBoardFetcher boardSource) {
        this();
        this.boardSource = boardSource;
    }
}
