/*
 * Jackson maps an object whose upper-case keys, from MAIN to STYLE, each hold a list of exposures
 * into these fields; unknown keys are ignored. An Expose carries a section name, a request
 * parameter and more-link data. It may nest sub-lists with their own name and parameter.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExposuresVo {

	@JsonProperty("MAIN")
	public List<Expose> main;
	@JsonProperty("LIVE")
	public List<Expose> live;
	@JsonProperty("VOD")
	public List<Expose> vod;
	@JsonProperty("MOVIE")
	public List<Expose> movie;
	@JsonProperty("KIDS")
	public List<Expose> kids;
	@JsonProperty("CLIP")
	public List<Expose> clip;
	@JsonProperty("MUSIC")
	public List<Expose> music;
	@JsonProperty("STYLE")
	public List<Expose> style;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Expose {
		public String more_nm;
		public String more_url_app;
		public String more_type_app;

		public String pay_yn;
		public String login_yn;
		/**
		 * MovieHomeLikingView uses this as the row title and as the end of its history path.
		 */
		public String expose_nm;
		/**
		 * MovieHomeLikingView.load sends this as its request. When it is empty, no request is
		 * made.
		 */
		public String api_param_app;
		public String more_cnt;
		public String host;
		public String expose_type;

		public List<SubList> subList;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class SubList {
			public String expose_nm;
			public String api_param_app;
		}
	}
}
