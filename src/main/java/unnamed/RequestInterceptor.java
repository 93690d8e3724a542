/*
 * Declares a single-method hook that takes an InterceptedRequest and returns one to use in its
 * place.
 */
package unnamed;

public interface RequestInterceptor {
    InterceptedRequest apply2(InterceptedRequest request);
}
