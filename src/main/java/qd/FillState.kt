package qd

/** Whether the account's email was filled when it loaded. */
enum class FillState { EMPTY, FULL }
