// The display options that SwitchMaps maps to its switch cases.
package unnamed

enum class DisplayOption { NONE }
