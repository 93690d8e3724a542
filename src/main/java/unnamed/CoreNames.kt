// Other names under which the tree reaches classes that stand elsewhere (gson, the coroutine launcher).
package unnamed

typealias JsonObject = com.google.gson.JsonObject
typealias CoroutineBuilders = CoroutineLauncher
typealias Sizes = SizeModifiers
