// Where the chat SDK keeps cached data; EnumSwitchMaps maps these to its switch cases.
package unnamed

enum class StorageTarget { MEMORY, DB, MEMORY_AND_DB }
