/*
 * Prebuilt set of JSON key names that a Lottie JsonReader matches by index while parsing.
 */
package unnamed;

public abstract class PropertyNames {
  public static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
