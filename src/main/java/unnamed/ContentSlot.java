/*
 * Names a javax.inject.Provider type that adds no members of its own.
 */
package unnamed;

public interface ContentSlot extends javax.inject.Provider {
}
