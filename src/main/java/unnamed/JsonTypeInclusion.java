/*
 * Three JSON type-inclusion settings, NONE, ALL_JSON_OBJECTS and POLYMORPHIC, carrying no extra
 * state.
 */
package unnamed;

public enum JsonTypeInclusion {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    JsonTypeInclusion() {
    }
}
