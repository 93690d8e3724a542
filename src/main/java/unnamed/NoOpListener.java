/*
 * EventSink whose send ignores every event it is given.
 */
package unnamed;

public final class NoOpListener implements EventSink {
    @Override
    public void send(ActionEvent event) {
    }
}
