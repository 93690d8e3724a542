package unnamed;

/**
 * One handler per request, producing a task from the listener registry.
 */
public interface RequestHandler {
   Task handle(ListenerRegistry registry);
}
