package unnamed;

public abstract class ParamKeys2 {

    public static final LayoutListenerHolder keys;

    static {
        // List of five keys, in the order given here.
        keys = LayoutListenerHolder.listOf("nm", "p", "s", "r", "hd");
    }
}
