/*
 * A final concrete subtype of SpecBase that adds no members of its own.
 */
package unnamed;

public final class DefaultSpec extends SpecBase {
}
