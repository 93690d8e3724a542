/*
 * Holds a combined search response: a total count plus one raw JsonNode per result section, left
 * unparsed so each section can be read on its own later; sections absent from the response stay
 * null.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 통합 검색 응답 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RootSearchVo {

	public int total;

	public JsonNode tvingmallRsb;
	public JsonNode pickClipRsb;
	public JsonNode programRsb;
	public JsonNode pipTvRsb;
	public JsonNode schRsb;
	public JsonNode schAfterRsb;
	public JsonNode kreRsb;
	public JsonNode dicSpcRsb;
	public JsonNode alonePublicRsb;
	public JsonNode vodBCRsb;
	public JsonNode vodMVRsb;
	public JsonNode srchSpcRsb;
	public JsonNode shortclipRsb;
	public JsonNode smrclipRsb;
	public JsonNode smrprogramRsb;
	public JsonNode themeRsb;

	public RootSearchVo() {

	}

}
