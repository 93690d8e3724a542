/*
 * Names seven kinds of text segment; their ordinals follow declaration order.
 */
package unnamed;

public enum TextSegmentType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
