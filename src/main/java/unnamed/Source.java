/*
 * A marker interface with no members; implementing it only tags the type.
 */
package unnamed;

public interface Source {}
