/*
 * Holds one box-office movie entry read by Jackson, with trailer and still-cut lists as nested
 * types. getFormattedString turns an array such as director or actor into display text.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieBoxofficeVo {

	public String kofic_code;
	public String movie_code;
	public String erp_code;
	public String cgv_code;
	public String tving_code;
	public String movie_name;
	public String nation;
	public String genre;
	public String grade_code;
	public String open_date;
	public String open_status;
	public String criterion_date;
	public int duration;
	public String[] director;
	public String[] actor;
	public String poster;
	public String poster_thum;
	public String story;
	public float score_rate;
	public String mobile_url;
	public String pc_url;
	public String deeplink_url;
	public String fan_yn;
	public float ticket_score;
	public int rank;

	public boolean isChecked;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TrailerInfo {
		public String trailer_idx;
		public String trailer_title;
		public String trailer_url;
		public String image_url;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StillcutInfo {
		public String stillcut_idx;
		public String stillcut_url;
	}

	public ArrayList<TrailerInfo> trailer_info;
	public ArrayList<StillcutInfo> stillcut_info;

	/**
	 * Joins the entries with a comma and a space: {"A", "B", "C"} gives "A, B, C", one entry gives
	 * itself, and a null or empty array gives an empty string.
	 */
	public String getFormattedString(String[] s) {
		if (s == null) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(s[i]);
		}
		String temp = sb.toString();

		sb.delete(0, sb.length());

		return temp;
	}
}
