/*
 * Holds a clip search response bound by Jackson: a count plus a list of flat DataList records;
 * unknown keys are ignored, so removing a field here only loses that value without breaking the
 * bind.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 클립 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchClipVo {

	/**
	 * Taken from the response, not derived from the size of dataList.
	 */
	public int count;

	public List<DataList> dataList;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {

		public String parent_cd;
		public String actor;
		public String director;
		public String epi_actor;
		public String grade_cd;
		public String grade_nm;
		public String mast_nm;
		public String mast_nm_en;
		/**
		 * score, traffic and gpa bind as floats; view counts such as tot_view_cnt are strings and
		 * need parsing for arithmetic.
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
		public String mast_cd;
		public String net_cd;
		public String scr_cd;
		public String pl_kind_cd;
		public String amt;
		public String pack_yn;
		/**
		 * Only web_url through web_url3 exist here, unlike the channel search record.
		 */
		public String web_url;
		public String web_url2;
		public String web_url3;
		public String epi_nm;
		public String broad_dt;
		public String frequency;
		public float gpa;
		public String tot_view_cnt;
		public String hd_def_cd;
		public String hd_def_nm;
		public String ch_nm;
		public String key_value;
		public String kwauto;
		public String last_broad_dt;
		public String payfree_yn;
		public String ch_sort_no;
		public String view_cnt_yest;
		public String week_view_cnt;
		public String vod_file_cd;
		public String pgm_cd;
		public String pgm_nm;
		public String kwauto_kwd;
		public String kwauto_actor;
		public String epi_kwd;
		public String ch_kwd;
		public String area;
		public String os_cd;
		public String broad_st_dt;
		public String broad_end_dt;
		public String broad_min_idx;
		public String broad_idx;
		public String runtime_mi;
		public String runtime_sec;
		public String frequency_idx;
		public String tving_cd;
		public String hd_yn;
		public String clip_type;
		public String meta_kind_cd;
		public String pickclip_cd;
		public String pip_cd;
		public String smr_cd;
		public String broad_dt_detail;

		/**
		 * Jackson builds each record through this no-argument constructor and then sets the public
		 * fields.
		 */
		public DataList(){

		}
	}
}
