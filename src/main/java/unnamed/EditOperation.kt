// The operations that SwitchMaps maps to its switch cases.
package unnamed

enum class EditOperation { ADD, DELETE }
