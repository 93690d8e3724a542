// Names for core classes that are not in the build yet (this file stays excluded until they are).
package unnamed

typealias Clips = ClipModifiers
