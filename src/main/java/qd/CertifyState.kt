package qd

/** The phone certification's step on the account info screen. */
enum class CertifyState { EMPTY, READY, SEND, COMPLETE, FAIL, TIME_OUT }
