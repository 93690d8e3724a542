package unnamed

/**
 * One collaborator and the kind code it was built with (the DI builds it with kind 12 over the
 * boards' preference reader; the key validator with kind 24 over key bytes).
 */
class ConsumeCallback(@JvmField val target: Any?, @JvmField val kind: Int)
