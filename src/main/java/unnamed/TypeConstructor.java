/*
 * Describes a type constructor: its supertypes, parameters, built-ins, declaration, and whether it
 * is inner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeConstructor extends TypeConstructorBase {
    Collection getSupertypes();

    List getParameters();

    BuiltInsPackageFragment getBuiltIns();

    ClassDeclaration getDeclaration();

    boolean isInner();
}
