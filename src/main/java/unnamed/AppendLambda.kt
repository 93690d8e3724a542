package unnamed

/** toString helpers: join the leading parts, then append the last value and the closing text. */
object AppendLambda {
    @JvmStatic fun joinParts(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
    @JvmStatic fun appendTail(sb: StringBuilder, value: String?, tail: String): String = sb.append(value).append(tail).toString()
    @JvmStatic fun appendLongTail(sb: StringBuilder, value: Long, tail: Char): String = sb.append(value).append(tail).toString()
}
