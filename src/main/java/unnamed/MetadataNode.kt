package unnamed

import android.util.SparseArray

/** One node of the emoji code-point trie: its children by code point, and the glyph whose sequence ends here. */
class MetadataNode(defaultChildrenSize: Int = 1) {
    val children: SparseArray<MetadataNode> = SparseArray(defaultChildrenSize)
    var glyph: EmojiGlyph? = null

    fun put(glyph: EmojiGlyph, start: Int, end: Int) {
        val codePoint = glyph.getCodepointAt(start)
        val node = children.get(codePoint) ?: MetadataNode().also { children.put(codePoint, it) }
        if (end > start) node.put(glyph, start + 1, end) else node.glyph = glyph
    }
}
