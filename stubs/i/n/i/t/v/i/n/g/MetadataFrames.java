// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.ArrayList;
import java.util.List;

public final class MetadataFrames {
  public interface Entry extends y8_2.b_2 {
  }

  private final List<Entry> entries;

  public MetadataFrames(List<Entry> entries) {
    this.entries = new ArrayList<>(entries);
  }

  public int size() {
    return entries.size();
  }

  public Entry get(int index) {
    return entries.get(index);
  }
}
