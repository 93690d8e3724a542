/*
 * Builds a fixed lookup from nine age ratings to drawable resource IDs once, when the class loads.
 * Every read shares this map, and a rating without a pair here has no entry.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

import net.cj.cjhv.gs.tving.R;

public abstract class AgeRatingIcons {
   public static final Map ICONS;

   static {
      Pair[] pairs = new Pair[]{new Pair<>(AgeRating.SERIES_ALL, R.drawable.age_series_all), new Pair<>(AgeRating.SERIES_SEVEN, R.drawable.age_series_7), new Pair<>(AgeRating.SERIES_TWELVE, R.drawable.age_series_12), new Pair<>(AgeRating.SERIES_FIFTY, R.drawable.age_series_15), new Pair<>(AgeRating.SERIES_NINETEEN, R.drawable.age_series_19), new Pair<>(AgeRating.MOVIE_ALL, R.drawable.age_movie_all), new Pair<>(AgeRating.MOVIE_TWELVE, R.drawable.age_movie_12), new Pair<>(AgeRating.MOVIE_FIFTY, R.drawable.age_movie_15), new Pair<>(AgeRating.MOVIE_NINETEEN, R.drawable.pg_age_movie_19)};
      ICONS = MapBuilders.mapOf(pairs);
   }
}
