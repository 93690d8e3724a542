/*
 * Declares one method, wrapper, which returns any value or null.
 */
package unnamed

interface WrapperOwner { fun wrapper(): Any? }
