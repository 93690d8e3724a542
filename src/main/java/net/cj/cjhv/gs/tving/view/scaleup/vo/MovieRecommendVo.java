/*
 * Holds a movie response bound from JSON by Jackson. The top level carries grade, fan and billing
 * package fields, one Movie with nested name, story, image, trailer, price, download and category
 * objects, and an array of Stream entries. Every class ignores unknown keys, so extra server
 * fields are skipped instead of failing the bind, and absent keys leave fields null or 0. The two
 * static getImageUrl helpers pick one URL out of a Movie's Image array, by one fixed code or by a
 * caller-ordered list of codes, falling back to the first image.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 통이용 영화 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieRecommendVo {

	/**
	 * Flat movie record in which each public field binds to the JSON key of the same spelling, so
	 * renaming a field silently stops it from being filled.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Movie {
		public String adult_yn;
		public String amt_sale_yn;
		public String grade_code;
		public String code;
		public String type;
		public String non_drm_yn;
		public String original_cp;

		public Name name;
		public Story story;

		public Image[] image;
		public Trailer_url trailer_url;

		public Price price;
		public Download download;
		public Category1_name category1_name;
		public Category2_name category2_name;
		public float rating;
		public float duration;
		public String bill_my_catchon_yn;

		public String movie_second;

		public float release_date;
		public String quality;

		public String hd_yn;
		public String free_yn;

		public String[] actor;
		public String[] director;

		public float product_year;
		public String product_country;

		public String drm_yn;
		public String drm_multi_yn;
		public String drm_fair_yn;
		public String drm_fair_filesize;
		public String drm_play_yn;
		public String drm_play_filesize;
		public String drm_wide_yn;
		public String drm_wide_filesize;
		public String drm_sale_type;

		public String stcut_master_img;
		public String stcut_seri_img;

		public String category1_code;
		public String category2_code;

		public String cine_same_yn;
		public String diversity_yn;
		public String direct_ver_yn;
		public String dub_ver_yn;
		public String event_yn;
		public String extend_ver_yn;
		public String first_open_yn;
		public String subtitle_ver_yn;
		public String special_ver_yn;
		public String tving_exclusive_yn;
		public String tving_original_yn;
		public String unedit_ver_yn;
		public String billing_package_tag;

		public String[] display_category1;
		public String[] display_category2;

		public String fan_yn;

		public Movie() {
		}
	}


	public String grade_code;
	public String fan_yn;
	public String[] billing_package_id;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Name {
		public String ko;
		public String prefix_ko;
		public String en;
		public Name(){
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Story {
		public String ko;
		public String prefix_ko;
		public String en;
		public Story(){
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Image {
		public String code;
		public String url;
		public String url2;
		public Image(){
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Price{
		public float krw;
		public float usd;
		public float playstore;
		public float appstore;
		public float collect;
		public float rental;
		public Price(){
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Download{
		public String scp_code;
		public String mcp_code;
		public Price price;
		public Download(){
		}

	}


	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Category1_name{
		public String ko;
		public String prefix_ko;
		public String en;
		public Category1_name(){
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Category2_name {
		public String ko;
		public String prefix_ko;
		public String en;
		public Category2_name(){
		}
	}

	/**
	 * Same code, url and url2 shape as Image but a separate type, so a Stream array cannot be
	 * passed to getImageUrl.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Stream{
		public String code;
		public String url;
		public String url2;
		public Stream(){
		}
	}


	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Trailer_url {
		public String trailer_yn;
		public String trailer_def_cd;
		public String trailer_def_nm;
		public Trailer_url(){
		}
	}


	public Movie movie;
	public Stream[] stream;


	/**
	 * CAIM2100 코드 이미지의 URL을 반환하고, 없으면 첫 번째 이미지의 URL을 반환한다.
	 * @param images
	 * @return
	 */
	public static String getImageUrl(Image[] images) {
		// Starts empty, so a null or zero-length array returns an empty string rather than null.
		String imageUrl = "";

		String targetCode = "CAIM2100";

		if(images != null && images.length > 0){
			// The loop does not stop at a match, so when several images carry the target code the
			// last one's url is kept; an image whose code is null just does not match.
			for(Image i : images) {
				if(targetCode.equals(i.code)) {
					imageUrl = i.url;
				}
			}
			// Falls back to the first image when nothing matched or the matched url was null or
			// empty; e.g. images [code A url a, target code with empty url] returns a.
			if(TextUtils.isEmpty(imageUrl)){
				imageUrl = images[0].url;
			}
		}
		return imageUrl;
	}

	/**
	 * Priority variant: codes are tried in targetCodes order, and the first image carrying the
	 * first code found is returned at once, even if its url is null or empty. For targetCodes [X,
	 * Y] and images [Y:y1, X:x1] the result is x1. targetCodes must be non-null whenever images is
	 * non-empty.
	 */
	public static String getImageUrl(Image[] images, String[] targetCodes) {
		String imageUrl = "";
		if(images != null && images.length > 0) {
			for(String targetCode : targetCodes) {
				for(Image i : images){
					if(targetCode.equals(i.code)){
						return i.url;
					}
				}
			}
			// imageUrl is never reassigned above, so this check always holds here, and a call with
			// no matching code returns the first image's url.
			if(TextUtils.isEmpty(imageUrl)){
				imageUrl = images[0].url;
			}
		}
		return imageUrl;
	}
}
