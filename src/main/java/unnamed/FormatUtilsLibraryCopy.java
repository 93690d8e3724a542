// Library copy: R8 outlines merged into FormatUtils whose only users are library code (no app caller), moved here; kept out of the build.
// hashCombineObject/appendObjectPair: Compose ui-text TextStyle hashCode/toString outlines (TextStyle2 is itself a library copy);
// getLocalNameOrdinal: AndroidSVG parser attribute lookup; bindAndGetLong: Compose lazy layout item placement outline.
    /**
     * value must be non-null.
     */
    public static int hashCombineObject(TextStyle2 value, int hash, int seed) {
        return (value.hashCode() + hash) * seed;
    }

    public static int getLocalNameOrdinal(Attributes attr, int index) {
        return SvgAttributeType.fromName(attr.getLocalName(index)).ordinal();
    }

    public static long bindAndGetLong(int zIndexBits, ItemState state, boolean dependsOnParentSize, int baseSourcePackedInt) {
        ItemStateBinder.bind(ComposeUtils2.packInt(zIndexBits), state, dependsOnParentSize);
        return ComposeUtils2.packInt(baseSourcePackedInt);
    }

    public static void appendObjectPair(StringBuilder sb, TextStyle2 obj1, String text, TextStyle2 obj2, String suffix) {
        sb.append(obj1);
        sb.append(text);
        sb.append(obj2);
        sb.append(suffix);
    }
