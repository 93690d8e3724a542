/*
 * Task that applies one operation to a task queue holder using a stored string: kind 0 accepts it,
 * kind 1 removes it, and any other kind updates it.
 */
package unnamed;

public final class StringDispatchRunnable implements Task3 {
    public final String value;
    public final TaskQueueHolder taskQueue;
    public final int kind;

    public StringDispatchRunnable(TaskQueueHolder taskQueueHolder, String str, int i) {
        // The kind is fixed at construction, so each instance runs the same operation every time.
        this.kind = i;
        this.taskQueue = taskQueueHolder;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.value;
        TaskQueueHolder taskQueueHolder = this.taskQueue;
        switch (i) {
            case 0:
                taskQueueHolder.accept(str);
                return;
            case 1:
                taskQueueHolder.remove(str);
                return;
            default:
                taskQueueHolder.update(str);
                return;
        }
    }
}
