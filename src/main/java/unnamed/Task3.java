package unnamed;

/** A unit of work run by a task queue. */
public interface Task3 {
    void run();
}
