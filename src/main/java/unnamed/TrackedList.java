/*
 * A List that adds snapshots, copies, indexed reads and ByteSequence listener registration.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List {
    List snapshot();

    TrackedList copy();

    Object elementAt(int i);

    void addListener(ByteSequence listener);
}
