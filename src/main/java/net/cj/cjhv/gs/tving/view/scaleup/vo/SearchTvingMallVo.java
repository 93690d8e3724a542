/*
 * Holds a product search result read from JSON: a count and a list of entries with names, prices,
 * rates, tags and links. count is read as sent and is not taken from the list's size.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchTvingMallVo {
	public int count;
	public List<DataList> dataList;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {
		public String brand;
		public int coupon_price;
		public int coupon_rate;
		public String image_url;
		public String[] keyword;
		public int id;
		public String name;
		public int original_price;
		public int sale_price;
		public int sale_rate;
		public String[] tags;
		public String tvingmall_url;
	}
}
