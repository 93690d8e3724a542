package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import android.media.AudioFormat;

/**
 * Runs bytes through a list of stages, where each active stage's output buffer is the next stage's
 * input. Only stages that report themselves active after configure take part.
 */
public final class BufferChain {
    public final ImmutableList stages;
    public final ArrayList activeStages;
    public ByteBuffer[] buffers;
    public boolean finished;

    public BufferChain(ImmutableList stages) {
        this.stages = stages;
        this.activeStages = new ArrayList<>();
        this.buffers = new ByteBuffer[0];
        AudioFormat unsetFormat = AudioFormat.NOT_SET;
        this.finished = false;
    }

    /**
     * Rebuilds the active list from scratch. Each stage is configured with the running time value,
     * and an active stage may advance that value for the stages after it.
     */
    public final void prepare() {
        AudioBuffer inputBuffer = AudioBuffer.ZERO;
        this.activeStages.clear();
        this.finished = false;
        ImmutableList stages = this.stages;
        int stageCount = stages.size();
        int i = 0;
        long time = inputBuffer.millis;

        for(int stageIndex = 0; stageIndex < stageCount; ++stageIndex) {
            EmptyBuffers buffer = (EmptyBuffers) stages.get(stageIndex);
            AudioBuffer stageInputBuffer = new AudioBuffer(time);
            buffer.configure(stageInputBuffer);
            if (buffer.isActive()) {
                time = buffer.advanceTime(time);
                // A stage must never move the running time below zero.
                ComposeNavigator.checkState(time >= 0L);
                this.activeStages.add(buffer);
            }
        }

        // The buffers array must be sized before the loop below, because lastIndex() reads its
        // length.
        this.buffers = new ByteBuffer[this.activeStages.size()];

        while(i <= this.lastIndex()) {
            this.buffers[i] = ((EmptyBuffers) this.activeStages.get(i)).getOutputBuffer();
            ++i;
        }

    }

    /**
     * This is -1 when no stage is active, so loops bounded by it do nothing.
     */
    public final int lastIndex() {
        return this.buffers.length - 1;
    }

    /**
     * True only after finished is set, the last stage has ended, and its output has been fully
     * drained.
     */
    public final boolean isFinished() {
        return this.finished && ((EmptyBuffers) this.activeStages.get(this.lastIndex())).isEnded() && !this.buffers[lastIndex()].hasRemaining();
    }

    public final boolean getHasActiveStages() {
        return !this.activeStages.isEmpty();
    }

    /**
     * Keeps passing data along until a full sweep makes no progress. Progress means some stage
     * consumed bytes or produced output.
     */
    public final void process(ByteBuffer inputBuffer) {
        boolean madeProgress = true;
        ByteBuffer input;
        while(madeProgress) {
            madeProgress = false;

            for(int i = 0; i <= this.lastIndex(); ++i) {
                // A stage only gets new input once its earlier output has been fully taken
                // downstream.
                if (!this.buffers[i].hasRemaining()) {
                    ArrayList activeStages = this.activeStages;
                    EmptyBuffers stage = (EmptyBuffers) activeStages.get(i);
                    if (stage.isEnded()) {
                        // An ended, drained stage passes end of stream on to the next stage.
                        if (!this.buffers[i].hasRemaining() && i < this.lastIndex()) {
                            ((EmptyBuffers) activeStages.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        // Stage 0 reads the caller's buffer, or EMPTY_BUFFER once that is used up.
                        // Later stages read the previous stage's output.
                        if (i > 0) {
                            input = this.buffers[i - 1];
                        } else if (inputBuffer.hasRemaining()) {
                            input = inputBuffer;
                        } else {
                            input = EmptyBuffers.EMPTY_BUFFER;
                        }

                        // This holds the remaining count before queueing. Subtracting the count
                        // after gives the bytes actually consumed.
                        long bytesConsumed = input.remaining();
                        stage.queueInput(input);
                        this.buffers[i] = stage.getOutputBuffer();
                        madeProgress |= bytesConsumed - (long) input.remaining() > 0L || this.buffers[i].hasRemaining();
                    }
                }
            }
        }

    }

    /**
     * Two chains are equal when they hold the same stage objects in the same order, compared by
     * reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BufferChain) {
            ImmutableList otherStages = ((BufferChain) other).stages;
            ImmutableList thisStages = this.stages;
            if (thisStages.size() == otherStages.size()) {
                for (int i = 0; i < thisStages.size(); ++i) {
                    if (thisStages.get(i) != otherStages.get(i)) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.stages.hashCode();
    }
}
