package unnamed;

public abstract class Dimens {
    /**
     * Takes its value from another class's constant when this class loads.
     */
    public static final float defaultElevation = MaterialDefaults.opaqueAlpha;
}
