// The session entries are keys of the analytics storage.
package unnamed

typealias SessionKey = StorageKey
