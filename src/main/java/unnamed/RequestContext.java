/*
 * Pairs a transport and a config and returns them through the two getters its base class asks for:
 * config as text settings, transport as icon painter.
 */
package unnamed;

public final class RequestContext extends AbstractStyledView
{
    public final Transport transport;
    public final RequestConfig config;
    
    public RequestContext(final Transport transport, final RequestConfig config) {
        this.transport = transport;
        this.config = config;
    }
    
    @Override
    public final RequestConfig getTextSettings() {
        return this.config;
    }
    
    @Override
    public final IconPainter getIconPainter() {
        return this.transport;
    }
}
