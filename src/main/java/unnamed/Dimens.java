package unnamed;

public abstract class Dimens {
    /**
     * Takes its value from another class's constant when this class loads.
     */
    public static final float defaultElevation = MaterialDefaults.opaqueAlpha;
    /** Widest a dropdown menu's content grows, in dp (material's 280 dp menu maximum). */
    public static final float maxContentWidth = 280.0f;
    /** Vertical padding around a dropdown menu's items, in dp (material's 8 dp). */
    public static final float edgePadding = 8.0f;
}
