/*
 * Holds one style feed entry read from JSON, with nested lists of content images, images, products
 * and clips. Because of ignoreUnknown, JSON keys with no matching field are skipped instead of
 * failing the parse. Every clone here uses Object.clone, which makes a shallow copy.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import net.cj.cjhv.gs.tving.view.scaleup.pick.StyleFeedType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StyleFeedVo implements Cloneable{
	public String style_feed_id;
	public String main_title;
	public String sub_title;
	public String contents_cd;
	public String fan_yn;
	public String ch_nm;
	public String pgm_nm;
	public String epi_nm;
	public String epi_broad_dt;
	public String epi_cd;
	public String vod_link_yn;
	
	public List<contents_image> contents_img_list;
	public List<Image> image_list;
	public List<Product> product_list;
	public List<Clip> clip_list;
	public String template_cd;
	
	public String tving_mall_url_yn;
	public String tving_mall_url;
	
	public boolean isSelected;
	public StyleFeedType styleType;
	/**
	 * Starts as an empty list, so it is non-null even when the JSON has no such key; a clone of
	 * the feed shares this same list object.
	 */
	public List<StyleCategoryVo> categoryHeaderItems = new ArrayList<>();
	public int frequency;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class contents_image implements Cloneable{
		public String contents_cd;
		public String img_type_cd;
		public String img_path;
		public String img_bg_rgb;
		
		/**
		 * All fields are strings, which cannot be changed, so this shallow copy behaves like a
		 * full copy.
		 */
		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Product implements Cloneable{
		public String product_id;
		public String product_nm;
		public String tving_mall_yn;
		public String img_path;
		public int price;
		public int sale_price;
		public String buy_url;
		public String brand_nm;
		public int coupon_sale_price;
		public int orig_price;

		/**
		 * Only strings and ints, so the shallow copy is independent of the original.
		 */
		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Image implements Cloneable{
		public String img_path;
		public String tving_mall_url_yn;
		public String link_url;
		public boolean isSelected;

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Clip implements Cloneable{
		public String pick_clip_id;
		public String clip_nm;
		public String clip_type;
		public String img_path;
		public String section1_nm;
		public String section2_nm;
		public String media_cd;
		public String media_url;
		public String map_url;
		public int play_tm;
		public int current_position;

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Shallow copy: the four item lists and categoryHeaderItems are shared with the original, so
	 * adding to or removing from a list in the copy also changes the original; to separate them,
	 * make new lists and clone the elements one by one.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
