/*
 * Another singleton TabEvent with kind zero and no payload, so a type check tells it apart.
 */
package unnamed

object TabRetryEvent : TabEvent(0)
