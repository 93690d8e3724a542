/*
 * Wraps a RequestKeys instance in a public field that Java callers read directly.
 */
package unnamed

class RequestKeyProvider(@JvmField val keys: RequestKeys)
