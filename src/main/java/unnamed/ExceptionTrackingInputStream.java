/*
 * Input stream that forwards every call to a MarkableStream. read and skip record any IOException
 * in lastError before rethrowing it, so the last failure can be read back afterwards. Marking is
 * always reported as supported.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionTrackingInputStream extends InputStream {
  public static final ArrayDeque pool = new ArrayDeque(0);
  public MarkableStream stream;
  public IOException lastError;

  @Override
  public int available() {
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    // Throws NullPointerException when no stream is set; otherwise returns true whatever the
    // stream itself supports.
    stream.getClass();
    return true;
  }

  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException e) {
      // The exception is kept and then rethrown unchanged, so the caller still sees it.
      lastError = e;
      throw e;
    }
  }

  @Override
  public synchronized void reset() {
    stream.reset();
  }

  @Override
  public long skip(long n) throws IOException {
    try {
      return stream.skip(n);
    } catch (IOException e) {
      lastError = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] b) throws IOException {
    try {
      return stream.read(b);
    } catch (IOException e) {
      lastError = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    try {
      return stream.read(b, off, len);
    } catch (IOException e) {
      lastError = e;
      throw e;
    }
  }
}
