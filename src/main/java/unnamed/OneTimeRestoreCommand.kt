/*
 * A billing message with no members; OneTimeRestoreCallback takes it as its message.
 */
package unnamed

object OneTimeRestoreCommand : BillingMessage
