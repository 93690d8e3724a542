/*
 * Holds one recommended kids movie read from JSON by a Jackson 1 (org.codehaus) mapper, which
 * fills the public fields by matching JSON keys to field names exactly. The root carries a few
 * flags and a nested Movie, whose own nested types hold images, names, story text and prices.
 * Every type ignores unknown properties, so extra keys in a response are dropped instead of
 * failing the read, and absent keys leave fields null or zero. All types implement Serializable
 * without a serialVersionUID, so the JVM derives one from the class shape, and adding or removing
 * a field breaks reading of objects written before the change.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsMovieRecommendVo implements Serializable {
	/**
	 * Null when the JSON has no movie object, so callers must check it before reaching any nested
	 * field.
	 */
	public Movie movie;
    public String grade_code;
    public String[] billing_package_id;
    public String fan_yn;
    
    @JsonIgnoreProperties(ignoreUnknown = true)
	public static class Movie implements Serializable {
	    public String tving_original_yn;
	    public String tving_exclusive_yn;
	    public String[] display_category1;
	    public String amt_sale_yn;
	    public String dub_ver_yn;
	    public String diversity_yn;
	    public String movie_second;
	    public String free_yn;
	    public String bill_my_catchon_yn;
	    public String code;
	    public String hd_yn;
	    public String[] actor;
	    public Story story;
	    public Price price;
	    public String drm_wide_yn;
	    public String drm_sale_type;
	    public String cine_same_yn;
	    /**
	     * Primitive numbers such as this stay 0 when the key is missing, so an absent value can't
	     * be told apart from a real zero.
	     */
	    public int product_year;
	    public String extend_ver_yn;
	    public String first_open_yn;
	    public String drm_multi_yn;
	    public String fan_yn;
	    public String production;
	    public String adult_yn;
	    public String category2_code;
	    public String category1_code;
	    public String non_drm_yn;
	    public String stcut_master_img;
	    public long duration;
	    public String drm_play_filesize;
	    public int release_date;
	    public String event_yn;
	    public String drm_fair_filesize;
	    public String original_cp;
	    public String special_ver_yn;
	    public String subtitle_ver_yn;
	    public String drm_fair_yn;
	    public String grade_code;
	    public Download download;
	    public String drm_wide_filesize;
	    public String enm_code;
	    public ArrayList<Image> image;
	    public String product_country;
	    public String quality;
	    public String stcut_seri_img;
	    public float rating;
	    public String direct_ver_yn;
	    public String drm_play_yn;
	    public Name name;
	    public String unedit_ver_yn;
	    public String drm_yn;
	    public String[] director;

	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class Image implements Serializable {
	        public String code;
	        public String url;
	    }
	    
	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class Story implements Serializable {
	        public String ko;
	    }
	    
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Price implements Serializable {
	        public int collect;
	        public int krw;
	    }
		
	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class Name implements Serializable {
	        public String ko;
	        public String en;
	    }
	    
	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class Download implements Serializable {
	        public String scp_code;
	        public String mcp_code;
	        /**
	         * Price here resolves to Download's own nested Price, not Movie.Price, because the
	         * nearer member class shadows the outer one; both hold krw and collect as ints.
	         */
	        public Price price;

	        @JsonIgnoreProperties(ignoreUnknown = true)
			public static class Price implements Serializable {
	            public int krw;
	            public int collect;
	        };
	    }
	}
}
