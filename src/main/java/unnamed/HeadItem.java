package unnamed;

/**
 * Item whose text form is always <Head>.
 */
public final class HeadItem extends AbstractItem {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
