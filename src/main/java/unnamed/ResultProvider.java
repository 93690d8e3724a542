/*
 * A type that is both a TypeConstructor and a TypeMarker and supplies a TypeProjectionSource
 * through getResult.
 */
package unnamed;

public interface ResultProvider extends TypeConstructor, TypeMarker {
    TypeProjectionSource getResult();
}
