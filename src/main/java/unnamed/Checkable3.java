/*
 * Single-method contract for objects that can report whether they are currently checked.
 */
package unnamed;

public interface Checkable3 {
    boolean isChecked();
}
