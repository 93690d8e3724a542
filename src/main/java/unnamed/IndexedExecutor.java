/*
 * An Executor that runs commands in one of two ways, chosen by kind; the target must be the type
 * that kind expects, or the cast throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IndexedExecutor implements Executor {
    public final int kind;
    public final Object target;

    public IndexedExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        switch(currentKind) {
            case 0: {
                // Kind 0 wraps the command in a reference to its run method and posts it to the
                // target's out-of-frame executor; if that executor is null, the command is dropped
                // and never runs.
                FrameExecutor outOfFrameExecutor = ((FrameExecutor)currentTarget).getOutOfFrameExecutor();
                if(outOfFrameExecutor != null) {
                    outOfFrameExecutor.post(new RunnableReference(0, command, Runnable.class, "run", "run()V", 0, 1));
                }
                return;
            }
            // Every other kind hands the command to the target TaskQueue.
            default: {
                ((TaskQueue)currentTarget).enqueue(command);
            }
        }
    }
}
