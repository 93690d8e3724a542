/*
 * A command named "use" that carries a name and four CssLength bounds, all set directly by
 * callers.
 */
package unnamed;

public final class UseCommand extends AbstractCommand {

    public String name;

    public CssLength leftBound;
    public CssLength rightBound;
    public CssLength topBound;
    public CssLength bottomBound;

    @Override
    public final String getName() {
        return "use";
    }
}
