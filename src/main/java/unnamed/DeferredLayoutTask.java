/*
 * Applies a row and column to the host's target once the host has a slot; until then it adds a
 * fresh copy of itself to the host's pending list.
 */
package unnamed;

public final class DeferredLayoutTask implements Task3 {

    public final TaskQueueHolder host;
    public final int row;
    public final int column;

    public DeferredLayoutTask(TaskQueueHolder host, int row, int column) {
        this.host = host;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void run() {
        TaskQueueHolder host = this.host;
        LayoutSlot slot = host.slot;
        // Without a slot yet, queue a copy of this task to run later
        if (slot == null) {
            host.pendingTasks.add(new DeferredLayoutTask(host, this.row, this.column));
            return;
        }

        // The column becomes a float just below the next whole number; for example, column 3 gives
        // 3.99.
        host.target.apply(this.row, (float) this.column + 0.99f);
    }

}
