package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Keeps a set of state holders. Each view field points to the same holder as its source field, so
 * a write through either name is seen through both.
 */
public final class ColorSpec {
    public final MutableState stateA;
    public final MutableState stateAView;
    public final MutableState stateC;
    public final MutableState stateCView;
    public final MutableState stateE;
    public final MutableState stateEView;
    public final MutableState stateG;
    public final MutableState stateGView;
    public final MutableState playerState;
    public final MutableState playerStateView;
    public final MutableState playerModelState;
    public final MutableState playerModelView;
    public final PlayerModelData playerModel;
    public final MutableState counterState;
    public final MutableState counterView;
    public final MutableState autoPlayFlag;
    public final MutableState autoPlayFlagView;
    public final MutableState muteFlag;
    public final MutableState muteFlagView;
    public final MutableState visibleFlag;
    public final MutableState visibleFlagView;
    public final MutableState fullscreenFlag;
    public final MutableState fullscreenFlagView;
    public final MutableState loopFlag;
    public final MutableState loopFlagView;
    public final MutableState pauseFlag;
    public final MutableState pauseFlagView;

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
        // The plain field and the holder start with the same PlayerModelData instance.
        this.playerModel = new PlayerModelData(EmptyItemList.INSTANCE, null);
        this.playerModelState = AppComposeUtils.wrapNullable(playerModel);
        this.playerModelView = playerModelState;
        this.counterState = AppComposeUtils.wrapNullable(null);
        this.counterView = counterState;
        this.autoPlayFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.autoPlayFlagView = autoPlayFlag;
        this.muteFlag = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.muteFlagView = muteFlag;
        // Of the flags, only visibleFlag starts true, and clearFlags sets it back to true.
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
     * Sets every flag back to its constructor default. Each loop rereads and retries the
     * compare-and-set until no other write lands between the read and the set. Flags change one at
     * a time, so a reader can see some reset and others not yet.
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
     * Applies the six arguments in parameter order. Each loop rereads the flag and retries while
     * checkedTest returns false. Flags are updated separately, not as one group.
     */
    public final void setFlags(boolean autoPlay, boolean mute, boolean visible, boolean fullscreen, boolean looping, boolean paused) {
        Object current;
        do {
            current = autoPlayFlag.getValue();
        } while (!MessageBuilderKt.checkedTest((Boolean) current, autoPlay, autoPlayFlag, current));

        do {
            current = muteFlag.getValue();
        } while (!MessageBuilderKt.checkedTest((Boolean) current, mute, muteFlag, current));

        do {
            current = visibleFlag.getValue();
        } while (!MessageBuilderKt.checkedTest((Boolean) current, visible, visibleFlag, current));

        do {
            current = fullscreenFlag.getValue();
        } while (!MessageBuilderKt.checkedTest((Boolean) current, fullscreen, fullscreenFlag, current));

        do {
            current = loopFlag.getValue();
        } while (!MessageBuilderKt.checkedTest((Boolean) current, looping, loopFlag, current));

        do {
            current = pauseFlag.getValue();
        } while (!MessageBuilderKt.checkedTest((Boolean) current, paused, pauseFlag, current));
    }
}
