/*
 * Abstract view base exposing an icon painter and text settings.
 */
package unnamed;

public abstract class AbstractStyledView extends ChannelUtils {

    public abstract Object getIconPainter();

    public abstract Object getTextSettings();
}
