/*
 * Holds a live search response bound by Jackson: a count plus a list of flat DataList records,
 * with unknown keys ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 라이브 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchLiveVo {

	public int count;

	public List<DataList> dataList;

	/**
	 * Declares no constructor, so Java's implicit no-argument one is what Jackson uses.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {

		public String ch_cd;
		public String grade_cd;
		public String grade_nm;
		public String mast_nm;
		public String mast_cd;
		public String mast_synop;
		/**
		 * Unlike the channel and clip search records, score and traffic are strings here, not
		 * floats.
		 */
		public String score;
		public String epi_cd;
		public String amt;
		public String epi_nm;
		public String web_url;
		public String web_url2;
		public String web_url3;
		public String web_url4;
		public String web_url5;
		public String web_url6;
		public String broad_dt;
		public String frequency;
		public String traffic;
		public String scr_cd;
		public String os_cd;
		public String net_cd;
		public String key_value;
		public String gubun;
		public String free_yn;
		public String payfree_yn;
		public String ch_sort_no;
		public String ch_kwd;
		public String ch_nm;
		public String broad_min_idx;
		public String broad_idx;
		public String hd_yn;
		public String cate_cd;
		public String cate_nm;
		public String broad_st_dt;
		public String broad_end_dt;
		public String actor;

	}
}
