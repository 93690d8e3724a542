/*
 * Holds a VOD entry bound from JSON by Jackson: identifiers, links, view counts, sale state and
 * timestamps at the top level, plus a nested Movie carrying its own image, story, price, download
 * and category types. These nested types are separate from the like-named classes in
 * MovieRecommendVo and use int and double fields rather than float, so instances cannot be shared
 * between the two. Unknown keys are ignored at every level.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 영화 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieVo{
	
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Name {
        public String ko;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ViewCount {
        public int week;
        public int total;
        public int day;
    }


    public Name vod_name;
    public ViewCount view_count;
    public int sale_status;
    public String vod_code;
    public String vod_type;
    public String link_url;
    public String mobile_link_url;
    /**
     * Field names must match the JSON keys exactly as spelled here; renaming any field,
     * sale_packaage_yn and last_prequency_yn included, changes which key it reads.
     */
    public String sale_packaage_yn;
    public String last_prequency_yn;
    /**
     * Dates here are longs, so a missing key reads back as 0.
     */
    public long service_open_date;
    public long service_end_date;
    public Movie movie;
    public int like_count;
    public long insert_date;
    public String favorite_yn;
    public String adult_yn;
    public String grade_code;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Movie {

		public String[] actor;
		public int duration;

		public Download download;

        public String download_yn;
        public String drm_fair_yn;
        public String drm_multi_yn;
        public String drm_play_yn;
        public String drm_sale_type;
        public String drm_wide_yn;
        public String drm_yn;
        
		public String enm_code;
		public String free_yn;
        public String guest_watch_yn;
		public String hd_yn;

		public ArrayList<Image> image;
        public String movie_second;
		public String code;
		public String type;

		public String grade_code;
		public String adult_yn;
		public String original_cp;
		public String product_country;
		public int product_year;
		public String production;
		public String quality;
		public double rating;

		public int release_date;
		public CategoryName category1_name;
		public String cine_same_yn;

		public Price price;
		public String skip_sec;
		public String sam_code;
		public Story story;
		public String scp_code;
		public String mcp_code;
		public String fan_yn;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Image {
			public String code;
			public String url;

		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Story {
			public String ko;

		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Price {
			public int collect;
			public int krw;
			public int rental;
		}

		/**
		 * Download.Price is its own nested type, distinct from Movie.Price despite identical
		 * fields, so one cannot be assigned to the other.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Download{
			public String scp_code;
			public String mcp_code;
			public Price price;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Price {
				public int collect;
				public int krw;
				public int rental;
			}

		}


		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class CategoryName {
			public String ko;
		}




	}
}
