/*
 * A TypeConstructor for an error type. It has no supertypes or parameters, is not inner, is
 * declared by the shared error class, and carries a message built once in the constructor.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.Collection;
import java.util.List;

public final class ErrorType implements TypeConstructor {
    public final String[] formatArgs;

    public final ErrorMessage errorKind;

    public final String message;

    public ErrorType(ErrorMessage kind, String... formatArgs) {
        this.errorKind = kind;
        this.formatArgs = formatArgs;
        // The formatting is nested: kind.messageFormat is filled with formatArgs, then wrapped.
        // For example, "Unresolved %s" with "Foo" gives "[Error type: Unresolved Foo]". Too few
        // arguments for the format throws MissingFormatArgumentException.
        this.message = String.format("[Error type: %s]", String.format(kind.messageFormat, formatArgs));
    }

    @Override
    public final Collection getSupertypes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final ClassDescriptor getDeclaration() {
        return ErrorFactory.errorClass;
    }

    @Override
    public final boolean isInner() {
        return false;
    }

    @Override
    public final BuiltIns getBuiltIns() {
        return DefaultBuiltIns.instance;
    }

    @Override
    public final String toString() {
        return this.message;
    }
}
