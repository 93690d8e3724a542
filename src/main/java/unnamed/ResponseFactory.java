/*
 * Contract for building an ApiResponse from a ReflectTypeVariable.
 */
package unnamed;

public interface ResponseFactory {

   ApiResponse create(ReflectTypeVariable typeVariable);
}
