/*
 * Resolves a type constructor to a projection only when it implements ResultProvider, and returns
 * null otherwise. A placeholder result is replaced by a new ProjectionValue built with 3 and the
 * placeholder's value; any other result is returned as is.
 */
package unnamed;

public final class ContentLookup extends TypeSubstitutionBase {

    @Override
    public final TypeProjectionSource get(TypeConstructor typeConstructor) {
        typeConstructor.getClass();
        ResultProvider resultProvider = typeConstructor instanceof ResultProvider ? (ResultProvider) typeConstructor : null;
        if (resultProvider == null) {
            return null;
        }
        return resultProvider.getResult().isPlaceholder() ? new ProjectionValue(3, resultProvider.getResult().getValue()) : resultProvider.getResult();
    }
}
