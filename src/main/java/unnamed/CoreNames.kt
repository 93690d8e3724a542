// Other names under which the tree reaches classes that stand elsewhere (gson, coroutines, the size modifiers).
package unnamed

typealias JsonObject = com.google.gson.JsonObject
typealias CoroutineBuilders = CoroutineLauncher
typealias Sizes = SizeModifiers
typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope
typealias Sizing = SizeModifiers
