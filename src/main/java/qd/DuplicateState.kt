package qd

/** Whether the typed phone is empty or the one already registered. */
enum class DuplicateState { NONE, DUPLICATION, EMPTY }
