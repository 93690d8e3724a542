/*
 * Wraps Math.min on two Ints as a callable function reference; the shared INSTANCE carries the
 * arity, owner, name and JVM signature that describe it.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `min(Int, Int)`.
 */
class MinIntFunction : FunctionReferenceImpl, Function2<Int, Int, Any?> {
  constructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
  ) : super(arity, owner, name, signature, flags)

  companion object {
    @JvmField
    val INSTANCE = MinIntFunction(2, Math::class.java, "min", "min(II)I", 1)
  }

  override fun invoke(p1: Int, p2: Int): Int {
    return Math.min(p1, p2)
  }

}
