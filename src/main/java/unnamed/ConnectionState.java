package unnamed;

/**
 * A state of the chat socket's connection state machine under the name that the disconnected and
 * logout states implement; its events are those of {@link BaseState}.
 */
public interface ConnectionState extends BaseState {
}
