/*
 * Outcome of a network call: success, a server error, no connectivity, or some other failure.
 */
package unnamed;

public enum NetworkResult {
   SUCCESS,
   SERVER_ERROR,
   NO_CONNECTIVITY,
   UNKNOWN_ERROR;

   private NetworkResult() {
   }
}
