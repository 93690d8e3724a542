/*
 * Describes a member by its kind, its visibility, and its actual, expect and external flags.
 */
package unnamed;

public interface MemberDescriptor2 extends g13, j13 {
    int getKind();

    @Override
    me3 getVisibility();

    boolean isActual();

    boolean isExpect();

    boolean isExternal();
}
