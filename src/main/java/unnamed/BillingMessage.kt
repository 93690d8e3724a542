/*
 * A WebMessage subtype that adds no members of its own.
 */
package unnamed

interface BillingMessage : WebMessage
