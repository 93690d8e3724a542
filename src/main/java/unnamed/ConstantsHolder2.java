/*
 * Holds one shared default CommunityApiHolder, built once with the argument 12.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final CommunityApiHolder defaultConfig = new CommunityApiHolder(12);
}
