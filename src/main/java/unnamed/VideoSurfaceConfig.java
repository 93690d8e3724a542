/*
 * TabEvent that carries a name and a nullable Boolean flag, passing 0 to the TabEvent constructor.
 */
package unnamed;

public final class VideoSurfaceConfig extends TabEvent {

    public final String name;
    public final Boolean hasData;

    public VideoSurfaceConfig(String name, Boolean hasData) {
        super(0);
        this.name = name;
        this.hasData = hasData;
    }
}
