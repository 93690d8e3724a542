/*
 * Declares no members beyond those of CallableFlags.
 */
package unnamed;

public interface ProviderAlias extends CallableFlags {
}
