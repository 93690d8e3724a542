/*
 * Maps a curation block and its movies from JSON into public fields, with nested types for
 * localized names, story, trailer flags and images, and ignores unknown properties at every level.
 * Each Movie carries its own image list, and getImageUrl turns such a list into one URL: an image
 * with a preferred code wins, otherwise the first image's URL is used.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
public class MovieCurationVo {
	public String curation_code, curation_section, curation_description, curation_name, curation_admin_name, curation_type, curation_view;
	public String appimg_url, pcwebimg_url, tabletimg_url;
	public int curation_sort_no;
	// Stays null when the JSON has no movies key, so callers must check before iterating.
	public List<Movie> movies;

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Movie {
    	public String billing_package_tag;

		public String movie_code, cine_same_yn, code;
		public String scp_code, category1_code, category2_code, category_code;
		public String tving_original_yn, free_yn, tving_exclusive_yn;
		public String production;
		public String fan_yn, diversity_yn, quality;
		public String dub_ver_yn;
		public String amt_sale_yn;
		public String type;

		public String movie_name;
		public float rating;
		public float release_date;
		public float product_year;
		public float duration;
		public float sort_no;

		public List<String> actor;
		public List<String> director;

		public Category1_name category1_name;
		public Category2_name category2_name;
		public Name name;
		public Story Story;
		public Trailer_url trailer_url;
		public List<Image> image;

		public String movie_second;
		public String stcut_master_img, stcut_seri_img, direct_ver_yn, event_yn, first_open_yn, extend_ver_yn, tving_code;
		public String original_cp, enm_code;
		public String drm_yn, download_yn, drm_multi_yn, drm_play_yn, drm_sale_type, drm_fair_yn, non_drm_yn, drm_wide_yn;
		// These three start as null explicitly, which matches Java's default for reference fields,
		// so an absent JSON key leaves them null.
		public String drm_fair_filesize = null, drm_play_filesize = null, drm_wide_filesize = null;

		public String grade_code, unedit_ver_yn, kofic_code;

		public String product_country, hd_yn;
		public String adult_yn;

		public String same_code;

		public String subtitle_ver_yn, special_ver_yn, series_code;

        public String stream_meta_info;
		public String skip_sec;

		// Read as an array, so one movie can belong to several billing packages.
		public String[] billing_package_id;
		public String bill_my_catchon_yn = null;
	}

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Name {
		public String ko;
		public String prefix_ko = null;
		public String en;
	}

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Category1_name {
		public String ko;
		public String prefix_ko = null;
		public String en = null;
	}

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Category2_name {
		public String ko;
		public String prefix_ko = null;
		public String en = null;
	}

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Story {
		public String ko;
		public String prefix_ko = null;
		public String en = null;
	}

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Image {
		public String code;
		public String url;
	}

    @JsonIgnoreProperties (ignoreUnknown = true)
	public static class Trailer_url {
		public String trailer_def_cd;
		public String trailer_def_nm;
		public String trailer_yn;
	}

	// Returns "" for a null or empty list. The loop does not stop at the first match, so when
	// several images carry CAIM2100 the last one's URL wins. For example, [{A,u1},{CAIM2100,u2}]
	// gives u2 and [{A,u1},{B,u2}] gives u1.
	public static String getImageUrl(List<Image> images)
	{
		if(images != null && images.size() > 0){
			// Starting from "" lets the isEmpty check below trigger the fallback when no image
			// matches.
			String url = "";
			for(Image o : images){
				// Calling equals on the literal means an image with a null code simply does not
				// match.
				if("CAIM2100".equals(o.code)){
					url = o.url;
				}
			}
			// Also falls back when the matching image's url is null or empty, not only when
			// nothing matched.
			if(TextUtils.isEmpty(url)){
				// The fallback may itself be null or empty; it is returned as is.
				url = images.get(0).url;
			}
			return url;
		}
		return "";
	}
}
