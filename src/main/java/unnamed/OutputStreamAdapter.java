/*
 * OutputStream whose methods each switch on kind and cast target to the matching sink. Writes pass
 * straight through to that sink. flush reaches only the file, close does nothing for either kind,
 * and any failure during a ranged write is rethrown unchecked.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * kind 0 writes into a okio.Buffer and kind 1 into a FileOutputStream.
 */
public final class OutputStreamAdapter extends OutputStream {

  public final int kind;

  public final Object target;

  public OutputStreamAdapter(okio.Buffer sink) {
    this.kind = 0;
    this.target = sink;
  }

  private void clearBuffer() {}

  private void syncState() {}

  private void release() {}

  @Override
  public final void close() {
    // Close does nothing for both kinds, so the file stream stays open and its owner must close
    // it.
    int i = this.kind;
    switch (i) {
      default:
    }
  }

  @Override
  public final void flush() throws IOException {
    int i = this.kind;
    switch (i) {
      case 0:
        // Buffer writes need no flushing.
        return;
      default:
        ((FileOutputStream) this.target).flush();
    }
  }

  @Override
  public String toString() {
    int i = this.kind;
    switch (i) {
      case 0:
        // The buffer kind renders as the buffer's own text followed by .outputStream().
        return ((okio.Buffer) this.target) + ".outputStream()";
      default:
        return super.toString();
    }
  }

  @Override
  public final void write(byte[] data, int offset, int byteCount) {
    try {
      int i = this.kind;
      Object t = this.target;
      // Forces a NullPointerException for a null array before either target is touched.
      data.getClass();

      switch (i) {
        case 0:
          ((okio.Buffer) t).write(data, offset, byteCount);
          return;
        default:
          ((FileOutputStream) t).write(data, offset, byteCount);
      }
    } catch (Throwable e) {
      // Any failure, including an IOException from the file stream, escapes unwrapped even though
      // this method declares no checked exception.
      throw sneakyThrow(e);
    }
  }

  public OutputStreamAdapter(FileOutputStream peer) {
    super();
    this.kind = 1;

    this.target = peer;
  }

  @Override
  public void write(byte[] buf) throws IOException {
    int i = this.kind;
    switch (i) {
      case 1:
        {
          buf.getClass();
          ((FileOutputStream) this.target).write(buf);
          return;
        }
      default:
        // OutputStream.write(byte[]) routes the whole array through write(byte[], int, int), which
        // reaches the buffer.
        super.write(buf);
    }
  }

  @Override
  public final void write(int oneByte) throws IOException {
    int i = this.kind;
    Object t = this.target;
    switch (i) {
      case 0:
        ((okio.Buffer) t).writeByte(oneByte);
        return;
      default:
        ((FileOutputStream) t).write(oneByte);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged and no value is ever
    // returned.
    throw (T) thrown;
  }
}
