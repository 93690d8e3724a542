package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds a map that can be copied into snapshots. */
public abstract class MapSnapshotHolder {

  public abstract Object evaluate(TextValue node);

  public final SnapshotMap snapshot() {
    // Copies the map so later changes to the source do not affect the snapshot.
    Map<Object, Object> backingMap = buildMap();
    // The copy is left mutable, unlike snapshotReadOnly.
    return new SnapshotMap(new LinkedHashMap<>(backingMap), /* isImmutable= */ false);
  }

  /**
   * Same copy as snapshot, but the result is marked immutable.
   */
  public final SnapshotMap snapshotReadOnly() {
    Map<Object, Object> backingMap = buildMap();
    return new SnapshotMap(new LinkedHashMap<>(backingMap), /* isImmutable= */ true);
  }

  /**
   * Called once per snapshot, so each snapshot reflects the map at that moment.
   */
  public abstract Map<Object, Object> buildMap();
}
