/*
 * Holds a program search response bound by Jackson: a count plus a short list of DataList records.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 편성 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchProgramVo {

	public int count;

	public List<DataList> dataList;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataList {

		public String actor;
		public float score;
		public String grade_cd;
		public String mast_nm;
		public String mast_synop;
		public String mast_cd;
		public String director;
		public String web_url;
		public String web_url4;
		public String web_url5;
		public String cate_nm;
		public String broad_dt;
		public String free_yn;
		public String tving_exclusive_yn;
		public String tving_original_yn;
		/**
		 * targetage is the only int field and score the only float; a missing key leaves either at
		 * 0.
		 */
		public int targetage;

		public DataList(){
		}
	}
}
