/*
 * Interface that adds no members to CallableFlags.
 */
package unnamed;

public interface ExtendedBinding extends CallableFlags {
}
