/*
 * Case of SealedHolder holding a single content code.
 */
package unnamed

data class RemoveInterest(val contentCode: String) : SealedHolder()
