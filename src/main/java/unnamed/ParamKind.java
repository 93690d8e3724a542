/*
 * Lists four parameter kinds: instance, context, extension receiver and value.
 */
package unnamed;

public enum ParamKind {
    INSTANCE,
    CONTEXT,
    EXTENSION_RECEIVER,
    VALUE
}
