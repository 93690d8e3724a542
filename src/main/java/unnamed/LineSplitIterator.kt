/*
 * Splits lazily: hasNext scans forward from nextStart to the first line break and caches where the
 * line ends and how long its delimiter is, and next returns that slice and moves past the
 * delimiter. While the state is Ready, hasNext just returns true, so calling it several times
 * scans only once. Input ending in a delimiter yields a trailing empty line, and empty input
 * yields a single empty string.
 */
package unnamed

/**
 * [LineSplitIterator] splits an input [CharSequence] into lines delimited by `\n`, `\r`, or `\r\n`.
 *
 * @param input The input CharSequence to be split into lines.
 */
class LineSplitIterator(private val input: CharSequence) : Iterator<String> {
    /**
     * Ready means lineEnd and delimiterLength describe a scanned line that next has not yet
     * returned.
     */
    private var state = State.NotReady
    private var nextStart = 0
    private var lineEnd = 0
    private var delimiterLength = 0

    override fun hasNext(): Boolean {
        return when (state) {
            State.Ready -> true
            State.Done -> false
            State.NotReady -> when {
                // A -1 left by the previous scan means that line ran to the end of the input, so
                // iteration stops here.
                delimiterLength < 0 -> {
                    state = State.Done
                    false
                }

                else -> {
                    var foundLineEnd = input.length
                    var foundDelimiterLength = -1 // no delimiter: this is the last line

                    // Only the unread text is scanned. For the text a\r\nb, the first scan stops
                    // at index 1 with length 2, which gives "a" and then nextStart 3.
                    for (i in nextStart..<input.length) {
                        when (input[i]) {
                            '\r' -> {
                                foundLineEnd = i
                                val nextIndex = i + 1
                                if (nextIndex < input.length && input[nextIndex] == '\n') {
                                    foundDelimiterLength = 2 // "\r\n"
                                    break
                                }
                                // '\r'
                                foundDelimiterLength = 1
                                break
                            }

                            '\n' -> {
                                foundLineEnd = i
                                foundDelimiterLength = 1 // "\n"
                                break
                            }
                        }
                    }

                    state = State.Ready
                    delimiterLength = foundDelimiterLength
                    lineEnd = foundLineEnd
                    true
                }
            }
        }
    }

    override fun next(): String {
        if (hasNext()) {
            state = State.NotReady
            val out = input.subSequence(nextStart, lineEnd).toString()
            nextStart = lineEnd + delimiterLength
            return out
        } else {
            throw NoSuchElementException()
        }
    }

    private enum class State {
        Ready, NotReady, Done
    }
}
