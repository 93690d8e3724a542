/*
 * SessionFactory that holds a DefaultTransport. Each createSession call returns a new
 * TransportSession built from the handler, the decoder lock and this factory.
 */
package unnamed;

public final class TransportFactory implements SessionFactory {
  public final Transport transport;

  public TransportFactory(String logSource, DefaultTransport transport) {
    this.transport = transport;
  }

  @Override
  public final Session createSession(
      TaskQueueHolder eventHandler, CompletionNotifier onCompleteNotifier,
      DecoderLock decoderCloseLock) {
    return new TransportSession(eventHandler, decoderCloseLock, this);
  }
}
