/*
 * Holds one integer kind, set at construction and read directly as a field.
 */
package unnamed

class SyncLock(@JvmField val kind: Int)
