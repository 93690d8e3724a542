/*
 * Single-method factory that builds a ContentType from a nested message, a string and two
 * payloads.
 */
package unnamed;

public interface RequestFactory {
    ContentType createRequest(NestedMessage nestedMessage, String str, Payload payload, Payload payload2);
}
