/*
 * Empty marker interface; types that implement it share no declared members.
 */
package unnamed;

public interface EventPayload {
}
