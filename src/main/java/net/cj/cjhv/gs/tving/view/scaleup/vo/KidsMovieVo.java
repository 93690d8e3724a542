/*
 * Holds one kids movie VOD entry parsed from JSON. The root has the VOD identity, service open and
 * end times and a like count, and Movie carries the catalog details with nested name, category
 * name, image and story types. Jackson 1 maps JSON keys to the public fields by exact name and
 * skips keys that no field matches. Every class implements Serializable, so the whole object can
 * go through Java serialization.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsMovieVo implements Serializable {
	public String id;
    public int like_count;
    public String fan_yn;
    public VodName vod_name;
    public String adult_yn;
    /**
     * The open, end and insert times are held as long, so numeric values beyond int range still
     * fit; each stays 0 if its key is absent.
     */
    public long service_end_date;
    public String free_last_frequency_yn;
    public String grade_code;
    public long service_open_date;
    public String vod_code;
    public String vod_type;
    public long insert_date;
    public Movie movie;

    @JsonIgnoreProperties(ignoreUnknown = true)
	public static class VodName implements Serializable {
        public String ko;
    }
    
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Movie implements Serializable {
		public Name name;
	    public String grade_code;
	    public String original_cp;
	    public String production;
	    public String type;
	    public String code;
	    public String guest_watch_yn;
	    public String[] actor;
	    public int product_year;
	    public String adult_yn;
	    public String[] director;
	    public String category1_code;
	    /**
	     * category1_name and category2_name share the one CategoryName type, which holds only the
	     * Korean text.
	     */
	    public CategoryName category1_name;
	    public String category2_code;
	    public CategoryName category2_name;
	    public String free_yn;
	    public String mcp_code;
	    public String drm_multi_yn;
	    public String[] display_category1;
	    public long duration;
	    public String direct_ver_yn;
	    public String quality;
	    public String drm_yn;
	    public String hd_yn;
	    public String product_country;
	    /**
	     * The list keeps the JSON order, and each element is a Movie.Image holding only code and
	     * url.
	     */
	    public ArrayList<Image> image;
	    public float rating;
	    public String same_code;
	    public String dub_ver_yn;
	    public String fan_yn;
	    public String scp_code;
	    public String download_yn;
	    public String id;
	    public Story story;
	    public String subtitle_ver_yn;

	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class Name implements Serializable {
	        public String ko;
	    }
	    
	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class CategoryName implements Serializable {
	        public String ko;
	    }
	    
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Image implements Serializable {
	        public String code;
	        public String url;
	    }
		
	    @JsonIgnoreProperties(ignoreUnknown = true)
		public static class Story implements Serializable {
	        public String ko;
	    }
	}
}
