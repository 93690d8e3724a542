/*
 * Holds the Lottie JSON reader option set built from five field names.
 */
package unnamed;

public abstract class ParamKeys2 {

    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options keys;

    static {
        keys = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "p", "s", "r", "hd");
    }
}
