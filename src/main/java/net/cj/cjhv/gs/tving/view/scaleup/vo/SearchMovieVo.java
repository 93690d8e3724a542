/*
 * Holds a movie search response bound by Jackson: a count plus a list of flat DataList records;
 * unknown keys are ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 영화 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchMovieVo {

	/**
	 * Reported by the response, independent of the size of dataList.
	 */
	public int count;

	public List<DataList> dataList;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {

		public String actor;
		public String direct_ver_yn;
		public String director;
		public String grade_cd;
		public String grade_nm;
		public String mast_nm;
		public String mast_nm_en;
		/**
		 * score, traffic and gpa are floats that read back as 0 when absent; the remaining scalar
		 * fields are strings.
		 */
		public float score;
		public String mast_cd;
		public String subtitle_ver_yn;
		public float traffic;
		public String mast_kwd;
		public String gubun;
		public String cate_cd;
		public String cate_nm;
		public String mast_synop;
		public String net_cd;
		public String scr_cd;
		public String amt;
		public String amt_sale_yn;
		public String pack_yn;
		public String web_url;
		public String web_url2;
		/**
		 * web_url, web_url2 and web_url5 are the only URL keys read; any other numbered URL key is
		 * skipped by ignoreUnknown.
		 */
		public String web_url5;
		public String broad_dt;
		public float gpa;
		public String key_value;
		public String free_yn;
		public String payfree_yn;
		public String view_cnt_yest;
		public String tot_view_cnt;
		public String week_view_cnt;
		public String vod_file_cd;
		public String pgm_cd;
		public String os_cd;
		public String runtime_mi;
		public String runtime_sec;
		/**
		 * bill is the only array field in the record and is null when its key is missing.
		 */
		public String[] bill;
		public String tving_exclusive_yn;
		public String tving_original_yn;
		public String bill_tag;
		public String first_open_yn;
		public String event_yn;
		public String dub_ver_yn;
		public String special_ver_yn;
		public String extend_ver_yn;
		public String cine_same_yn;
		public String unedit_ver_yn;
		public String bill_my_catchon_yn;

		public DataList(){

		}
	}
}
