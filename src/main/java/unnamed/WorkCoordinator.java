package unnamed;

/** Runs a suspending piece of work; SuspendingWork re-enters process when it resumes. */
public interface WorkCoordinator {
    Object process(Continuation3 continuation);
}
