/*
 * Holds a name with an id, a start and an end number; the three-argument constructor sets end to
 * -1.
 */
package unnamed;

public final class NamedValue {
    public final String name;
    public final int id;
    public final int start;
    public final int end;

    public NamedValue(String str, int groupNumber, int termPriority) {
        name = str;
        id = groupNumber;
        start = termPriority;
        end = -1;
    }

    public NamedValue(String str, int groupNumber, int termPriority, int nextPriority) {
        name = str;
        id = groupNumber;
        start = termPriority;
        end = nextPriority;
    }
}
