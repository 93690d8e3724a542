/*
 * Shape element whose tag name is the literal "polygon".
 */
package unnamed;

public final class PolygonShape extends ShapeElement {
    @Override
    public final String getTagName() {
        return "polygon";
    }
}
