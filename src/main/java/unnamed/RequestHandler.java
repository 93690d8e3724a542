package unnamed;

/**
 * A single-method contract that produces a Task from a ListenerRegistry.
 */
public interface RequestHandler {
   com.google.android.gms.tasks.Task handle(ListenerRegistry registry);
}
