package unnamed;

/**
 * Runs a command through an executor service supplied with each call.
 */
public interface TaskExecutor2 {

   void execute(TaskExecutorService taskExecutor, Runnable command);
}
