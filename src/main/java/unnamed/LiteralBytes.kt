/*
 * Builds a ByteSequence from a byte array through ByteSequence.copyFrom.
 */
package unnamed

fun LiteralBytes(bytes: ByteArray): ByteSequence = ByteSequence.copyFrom(bytes)
