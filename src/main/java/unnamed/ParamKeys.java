/*
 * Key names for a JsonReader, which reports a match as its position in this list: 0 for "nm"
 * through 4 for "d".
 */
package unnamed;

public abstract class ParamKeys {
   public static final com.airbnb.lottie.parser.moshi.JsonReader.Options KEYS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
