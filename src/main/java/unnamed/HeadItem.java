/*
 * Modifier node with no behaviour of its own beyond printing as <Head>.
 */
package unnamed;

public final class HeadItem extends androidx.compose.ui.Modifier.Node {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
