/*
 * Finds the text range beside an offset, using the BreakIterator in impl over text set through
 * setText. Mode 0 accepts any span between impl's boundaries. Any other mode keeps only spans that
 * start and end on runs of letters or digits, checked by isWordChar and isWordEnd. Both range
 * methods clamp the offset into the text, step through impl until a usable position turns up, and
 * pass the pair to getRange. They return null on empty text or when impl has no further boundary.
 */
package unnamed

import java.text.BreakIterator

public class BreakFinder(
    public val mode: Int
) : BaseDao() {

    /**
     * Must be assigned before setText or any range call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var impl: BreakIterator

    override fun followingRange(index: Int): IntArray? {
        var localIndex = index
        when (mode) {
            0 -> {
                var result: IntArray? = null
                val length = currentText().length
                // An offset at or past the end has no following range, while a negative offset is
                // pulled back to 0 below.
                if (length <= 0 || localIndex >= length) {
                    return null
                }
                if (localIndex < 0) {
                    localIndex = 0
                }
                while (true) {
                    if (impl.isBoundary(localIndex)) {
                        val following = impl.following(localIndex)
                        if (following != -1) {
                            result = getRange(localIndex, following)
                        }
                        return result
                    }
                    // The offset is not on a boundary, so jump to the next one; -1 is
                    // BreakIterator.DONE, meaning the text is exhausted.
                    localIndex = impl.following(localIndex)
                    if (localIndex == -1) {
                        return null
                    }
                }
            }

            else -> {
                var result: IntArray? = null
                if (currentText().length <= 0 || localIndex >= currentText().length) {
                    return null
                }
                if (localIndex < 0) {
                    localIndex = 0
                }
                while (true) {
                    // Skips forward to the first letter or digit. Example with word breaks on "ab
                    // cd" from 2: the space fails, following gives 3, then following(3) is 5,
                    // which isWordEnd accepts, so the range is 3..5.
                    if (isWordChar(localIndex) || isWordChar(localIndex) && (localIndex == 0 || !isWordChar(localIndex - 1))) {
                        val following = impl.following(localIndex)
                        if (following != -1 && isWordEnd(following)) {
                            result = getRange(localIndex, following)
                        }
                        return result
                    }
                    localIndex = impl.following(localIndex)
                    if (localIndex == -1) {
                        return null
                    }
                }
            }
        }
    }

    override fun precedingRange(index: Int): IntArray? {
        var localIndex = index
        when (mode) {
            0 -> {
                var result: IntArray? = null
                val length = currentText().length
                if (length <= 0 || localIndex <= 0) {
                    return null
                }
                if (localIndex > length) {
                    localIndex = length
                }
                while (true) {
                    if (impl.isBoundary(localIndex)) {
                        val preceding = impl.preceding(localIndex)
                        if (preceding != -1) {
                            result = getRange(preceding, localIndex)
                        }
                        return result
                    }
                    localIndex = impl.preceding(localIndex)
                    if (localIndex == -1) {
                        return null
                    }
                }
            }

            else -> {
                var result: IntArray? = null
                val length = currentText().length
                if (length <= 0 || localIndex <= 0) {
                    return null
                }
                if (localIndex > length) {
                    localIndex = length
                }
                while (true) {
                    // Example with word breaks on "ab cd" from 3: offset 2 is a space, so step
                    // back to 2. Char 1 is a letter, preceding(2) is 0, which is a word start,
                    // giving 0..2.
                    if (localIndex <= 0 || isWordChar(localIndex - 1) || isWordEnd(localIndex)) {
                        val preceding = impl.preceding(localIndex)
                        if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                            result = getRange(preceding, localIndex)
                        }
                        return result
                    }
                    localIndex = impl.preceding(localIndex)
                    if (localIndex == -1) {
                        return null
                    }
                }
            }
        }
    }

    /**
     * Keeps rawText and impl on the same string, since offsets from impl are checked against
     * currentText().
     */
    fun setText(text: String) {
        this.rawText = text
        impl.setText(text)
    }

    fun isWordEnd(offset: Int): Boolean {
        return offset > 0 && isWordChar(offset - 1) && (offset == currentText().length || !isWordChar(offset))
    }

    /**
     * Offsets are UTF-16 indices; an out-of-range offset counts as non-word instead of throwing.
     */
    fun isWordChar(offset: Int): Boolean {
        return offset >= 0 && offset < currentText().length && Character.isLetterOrDigit(
            currentText().codePointAt(offset)
        )
    }

    /**
     * Shared slots that start null, so readers must null-check them.
     */
    companion object {
        public var characterIterator: BreakFinder? = null
        public var wordIterator: BreakFinder? = null
    }
}
