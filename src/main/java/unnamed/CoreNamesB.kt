// Names the core's files give to classes that stand in the tree under another name.
package unnamed

typealias Launcher = CoroutineLauncher
