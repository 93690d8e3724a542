/*
 * Enum with three constants, NO_OP, ADD and REMOVE, and no fields.
 */
package unnamed;

public enum DiffOperation {
    NO_OP,
    ADD,
    REMOVE;

    DiffOperation() {
    }
}
