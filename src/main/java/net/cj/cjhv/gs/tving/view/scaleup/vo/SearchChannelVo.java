/*
 * Holds a channel search response bound by Jackson: a count and a list of flat DataList records,
 * with unknown keys ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 채널 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchChannelVo {

	/**
	 * count comes straight from the response and is not computed from dataList, so the two can
	 * differ.
	 */
	public int count;

	/**
	 * Null, not empty, when the key is missing.
	 */
	public List<DataList> dataList;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {

		public String director;
		public String epi_actor;
		public String grade_cd;
		public String grade_nm;
		public String mast_nm;
		public String mast_nm_en;
		/**
		 * score, traffic and gpa are floats; every other field, counts and dates included, is kept
		 * as text, so numeric use needs parsing.
		 */
		public float score;
		public String epi_cd;
		public float traffic;
		public String mast_kwd;
		public String gubun;
		public String ch_cd;
		public String cate_cd;
		public String cate_nm;
		public String mast_synop;
		public String net_cd;
		public String scr_cd;
		public String pl_kind_cd;
		public String amt;
		/**
		 * The numbered web_url fields are separate keys, not an array; reading another one needs a
		 * new field.
		 */
		public String web_url;
		public String web_url2;
		public String web_url3;
		public String web_url4;
		public String web_url5;
		public String web_url6;
		public String web_url7;
		public String epi_nm;
		public String broad_dt;
		public String frequency;
		public float gpa;
		public String mediaurl;
		public String tele_cd;
		public String hd_def_cd;
		public String hd_def_nm;
		public String ch_nm;
		public String clip_cd;
		public String cms_info;
		public String key_value;
		public String kwauto;
		public String last_broad_dt;
		public String free_yn;
		public String payfree_yn;
		public String ch_sort_no;
		public String view_cnt_yest;
		public String tot_view_cnt;
		public String week_view_cnt;
		public String vod_file_cd;
		public String kwauto_kwd;
		public String kwauto_actor;
		public String epi_kwd;
		public String ch_kwd;
		public String area;
		public String isfullvod;
		public String os_cd;
		public String broad_st_dt;
		public String broad_end_dt;
		public String broad_min_idx;
		public String broad_idx;
		public String runtime_mi;
		public String runtime_sec;
		public String frequency_idx;
		public String hd_yn;

		public DataList(){

		}
	}
}
