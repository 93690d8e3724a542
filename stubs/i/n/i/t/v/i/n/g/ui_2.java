// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The audio sink that filters write their output into. */
public class ui_2 {
  public ByteBuffer k(int size) {
    return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
  }
}
