/*
 * Holds a VOD search response bound by Jackson: a count plus a list of flat DataList records, with
 * unknown keys ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * VOD 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchVodVo {

	public int count;

	/**
	 * Null rather than empty when the key is absent.
	 */
	public List<DataList> dataList;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {

		public String actor;
		public String grade_cd;
		public String grade_nm;
		public String mast_nm;
		/**
		 * score and traffic are strings here, as in the live search record, rather than the floats
		 * used by the clip and movie records.
		 */
		public String score;
		public String mast_cd;
		public String epi_cd;
		public String traffic;
		public String mast_kwd;
		public String gubun;
		public String ch_cd;
		public String cate_cd;
		public String cate_nm;
		public String mast_synop;
		public String net_cd;
		public String scr_cd;
		public String amt;
		public String pack_yn;
		public String web_url;
		public String web_url2;
		public String web_url4;
		public String web_url5;
		public String broad_dt;
		public String frequency;
		public String tot_view_cnt;
		public String hd_def_cd;
		public String hd_def_nm;
		public String ch_nm;
		public String key_value;
		public String last_broad_dt;
		public String free_yn;
		public String payfree_yn;
		public String view_cnt_yest;
		public String week_view_cnt;
		public String pgm_cd;
		public String os_cd;
		public String runtime_sec;
		public String vod_file_cd;
		public String director_nm;
		public String epi_actor;
		public String epi_kwd;
		public String epi_nm;
		public String hometeam;
		public String awayteam;
		public String script;
		public String teamcode;
		public String category1;
		public String category2;

		/**
		 * Every field in the record is a String, so the no-argument constructor leaves them all
		 * null until Jackson sets them.
		 */
		public DataList(){
		}
	}
}
