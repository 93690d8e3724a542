/*
 * Map entry for a balanced tree that also threads every entry into a circular doubly linked list
 * through prev and next. The header constructor makes a self-linked sentinel, and the regular
 * constructor splices the new node between the given neighbours. Equality and hashing follow the
 * Map.Entry contract on key and value.
 */
package unnamed;

import java.util.Map;

public final class AvlNode implements Map.Entry {
  public AvlNode parent;
  public AvlNode left;
  public AvlNode right;
  public AvlNode prev;
  public AvlNode next;
  public final Object key;
  public final boolean allowNullValue;
  public Object value;
  public int height;

  /** Create the header entry */
  public AvlNode(boolean allowNullValue) {
    key = null;
    this.allowNullValue = allowNullValue;
    // A lone header points at itself, so an empty list needs no null checks.
    next = prev = this;
  }

  /** Create a regular entry */
  public AvlNode(boolean allowNullValue, AvlNode parent, Object key, AvlNode next, AvlNode prev) {
    this.parent = parent;
    this.key = key;
    this.allowNullValue = allowNullValue;
    // A new node starts as a leaf, so its subtree height is 1.
    height = 1;
    this.next = next;
    this.prev = prev;
    // prev and next should be adjacent; any nodes between them drop out of the list once these two
    // links are set.
    prev.next = this;
    next.prev = this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Map.Entry) {
      Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
      if ((key == null ? e.getKey() == null : key.equals(e.getKey()))
          && (value == null ? e.getValue() == null : value.equals(e.getValue()))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    // XORs the key and value hashes, using 0 for null, as the Map.Entry hashCode contract
    // requires.
    return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
  }

  @Override
  public final Object setValue(Object value) {
    // Null values are rejected unless allowNullValue was set; return null is reached only if the
    // throw helper returns.
    if (value == null && !allowNullValue) {
      CoroutineErrors.throwNullPointer("value == null");
      return null;
    }
    Object oldValue = this.value;
    this.value = value;
    return oldValue;
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }
}
