package unnamed;

/**
 * The four ways a dimension can be sized: fixed, wrap content, match constraint or match parent.
 */
public enum SizeMode {
   FIXED,
   WRAP_CONTENT,
   MATCH_CONSTRAINT,
   MATCH_PARENT;
}
