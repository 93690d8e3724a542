/*
 * Contract for running a Runnable on an ExecutorService that the caller supplies.
 */
package unnamed;

public interface TaskExecutor2 {

   void execute(java.util.concurrent.ExecutorService taskExecutor, Runnable command);
}
