/*
 * Web messages of this kind are account messages, such as the sharing-ended one.
 */
package unnamed

interface AccountMessage : WebMessage
