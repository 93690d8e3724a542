package unnamed;

/**
 * An element whose type name, reported through NamedType, is always "view".
 */
public final class ViewTypeItem extends ElementBase implements NamedType {
    @Override // unnamed.NamedType
    public final String getTypeName() {
        return "view";
    }
}
