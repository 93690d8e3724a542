/*
 * Steps a looping animation over a LottieComposition, keeping all playback state in Compose
 * snapshot states so readers recompose when it changes. advance is called per frame with the frame
 * time: it turns elapsed time into a progress step, wraps into new iterations, and returns false
 * once maxIterations is used up. setProgress keeps the unsnapped value in progressRaw, which
 * advance steps from, and a frame-snapped copy in progress, which getValue exposes.
 */
package unnamed;
import androidx.compose.foundation.MutatorMutex;

import androidx.compose.runtime.MutableState;
import com.airbnb.lottie.LottieComposition;
public final class Loader implements ValueProvider2 {
    public final MutableState active;
    public final MutableState iteration;
    public final MutableState iterations;
    public final MutableState reversed;
    public final MutableState clip;
    public final MutableState speed;
    public final MutableState snapToFrameRate;
    public final androidx.compose.runtime.State frameSpeed;
    public final MutableState composition;
    /**
     * Unsnapped progress; advance steps from this value, so frame snapping does not pile up from
     * frame to frame.
     */
    public final MutableState progressRaw;
    public final MutableState progress;
    /**
     * Long.MIN_VALUE marks that no frame has been seen yet.
     */
    public final MutableState lastFrameNanos;
    public final androidx.compose.runtime.State endProgress;
    public final androidx.compose.foundation.MutatorMutex mutex;

    public Loader() {
        Boolean initialFlag = Boolean.FALSE;
        active = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialFlag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        Integer initialCount = 1;
        this.iteration = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialCount, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        iterations = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialCount, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        reversed = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialFlag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        clip = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        speed = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(1.0F, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        snapToFrameRate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialFlag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        frameSpeed = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new LoaderDerivedValue(this, 1));
        composition = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        Float initialProgress = 0.0F;
        progressRaw = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialProgress, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        progress = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialProgress, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        lastFrameNanos = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Long.MIN_VALUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        endProgress = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new LoaderDerivedValue(this, 0));
        androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new LoaderDerivedValue(this, 2));
        mutex = new androidx.compose.foundation.MutatorMutex();
    }

    public static final boolean advance(Loader loader, int maxIterations, long frameNanos) {
        MutableState composition = loader.composition;
        MutableState progressRaw = loader.progressRaw;
        androidx.compose.runtime.State frameSpeed = loader.frameSpeed;
        MutableState lastFrameNanos = loader.lastFrameNanos;
        LottieComposition value = (LottieComposition) composition.getValue();
        // Without a composition nothing changes and true is returned, the same result as an
        // ordinary step.
        if (value == null) {
            return true;
        }
        // The first frame after the sentinel counts as zero elapsed time, so playback starts from
        // the current progress without a jump.
        long elapsedNanos = ((Number) lastFrameNanos.getValue()).longValue() == Long.MIN_VALUE ? 0L
                : frameNanos - ((Number) lastFrameNanos.getValue()).longValue();
        Long frameTime = frameNanos;
        lastFrameNanos.setValue(frameTime);
        // checkClip passes only when clip is null; any clip value goes to
        // ConverterDispatcher.throwClassCast.
        loader.checkClip();
        loader.checkClip();
        // Nanoseconds are truncated to whole milliseconds before dividing by the composition's
        // duration: 16,666,666 ns becomes 16 ms, which over a 1000 ms composition is a fraction of
        // 0.016.
        float fraction = elapsedNanos / 1000000L / value.getDuration();
        float delta = ((Number) frameSpeed.getValue()).floatValue() * fraction;
        float overshoot;
        // Overshoot is how far past the end, in the playing direction, this step lands: forward,
        // 0.9 plus a 0.25 step gives 0.15; in reverse, 0.1 with a -0.25 step gives 0.15.
        if (((Number) frameSpeed.getValue()).floatValue() < 0.0F) {
            overshoot = 0.0F - (((Number) progressRaw.getValue()).floatValue() + delta);
        } else {
            overshoot = ((Number) progressRaw.getValue()).floatValue() + delta - 1.0F;
        }
        // Still inside the range: the raw value, clamped to 0..1, just moves by the step.
        if (overshoot < 0.0F) {
            loader.setProgress(kotlin.ranges.RangesKt.coerceIn(((Number) progressRaw.getValue()).floatValue(), 0.0F, 1.0F) + delta);
            return true;
        }
        // An overshoot of exactly 0 still counts as one wrap, so landing precisely on the end
        // starts a new iteration; an overshoot of 1.2 gives wraps 1 and passed 2.
        int wraps = (int) (overshoot / 1.0F);
        int passed = wraps + 1;
        // Running out of iterations pins progress to endProgress and iteration to the limit, and
        // false signals the end; with iteration 1 and maxIterations 1, any wrap ends here.
        if (loader.getIteration() + passed > maxIterations) {
            loader.setProgress(loader.getEndProgress());
            loader.setIteration(maxIterations);
            return false;
        }
        loader.setIteration(loader.getIteration() + passed);
        // The leftover restarts from the start for forward play and from the end for reverse: an
        // overshoot of 0.15 gives 0.15 forward and 0.85 in reverse.
        float remainder = overshoot - wraps * 1.0F;
        loader.setProgress(((Number) frameSpeed.getValue()).floatValue() < 0.0F ? 1.0F - remainder : 0.0F + remainder);
        return true;
    }

    public static final void setActive(Loader loader, boolean isActive) {
        MutableState active = loader.active;
        Boolean flag = isActive;
        active.setValue(flag);
    }

    public final void checkClip() {
        if (clip.getValue() == null) {
            return;
        }
        ConverterDispatcher.throwClassCast();
    }

    public final float getEndProgress() {
        return ((Number) endProgress.getValue()).floatValue();
    }

    public final int getIteration() {
        return ((Number) iteration.getValue()).intValue();
    }

    @Override
    public final Object getValue() {
        return getProgress();
    }

    public final float getProgress() {
        return ((Number) progress.getValue()).floatValue();
    }

    public final float getSpeed() {
        return ((Number) speed.getValue()).floatValue();
    }

    public final void setIteration(int value) {
        Integer boxed = value;
        iteration.setValue(boxed);
    }

    public final void setProgress(float value) {
        Float raw = value;
        progressRaw.setValue(raw);
        // With snapping on and a composition loaded, the value is rounded down to a multiple of
        // 1/frameRate: at 30 fps the step is about 0.0333, so 0.05 becomes about 0.0333.
        if ((Boolean) snapToFrameRate.getValue()) {
            LottieComposition current = (LottieComposition) composition.getValue();
            if (current != null) {
                // snap to the composition's frame grid
                value -= value % (1.0F / current.getFrameRate());
            }
        }
        Float snapped = value;
        progress.setValue(snapped);
    }
}
