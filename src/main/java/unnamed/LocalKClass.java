/*
 * Singleton reflection holder for local declarations that refuses introspection. Constructors,
 * functions, members, properties and the Java class all throw StateError with the same message,
 * while getTypeAlias returns null.
 */
package unnamed;

import java.util.Collection;

public final class LocalKClass extends KClassHolder {
    /**
     * The class holds no state, so this one shared object serves every caller.
     */
    public static final LocalKClass INSTANCE = new LocalKClass();

    @Override
    public final Collection getConstructors() {
        throw new StateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getFunctions(Handler2 name) {
        throw new StateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final TypeAliasInfo getTypeAlias(int index) {
        // Unlike the other members, this one does not throw, so callers must handle a null result.
        return null;
    }

    @Override
    public final Class getJClass() {
        throw new StateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getMembers() {
        throw new StateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getProperties(Handler2 name) {
        throw new StateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
