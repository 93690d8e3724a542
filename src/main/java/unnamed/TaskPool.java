/*
 * Holds one ObjectList pool created over a new 16-element PoolEntry array.
 */
package unnamed;

public final class TaskPool {
    public final ObjectList pool = new ObjectList(new PoolEntry[16]);
}
