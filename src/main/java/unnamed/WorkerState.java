/*
 * Six worker lifecycle states, declared from ShutDown to PendingWork.
 */
package unnamed;

public enum WorkerState
{
    ShutDown, 
    ShuttingDown, 
    Inactive, 
    InactivePendingWork, 
    Idle, 
    PendingWork;
}
