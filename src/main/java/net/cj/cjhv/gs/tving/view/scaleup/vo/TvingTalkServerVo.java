/*
 * Holds one server entry bound by Jackson.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 티빙톡 서버 vo.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TvingTalkServerVo {	
	
	public String _id;
	@JsonProperty("a")	
	public String address;
	@JsonProperty("p")
	public int port;
	@JsonProperty("p2")
	public int port2;
	@JsonProperty("p3")
	public int port3;	
	public String name;

	public TvingTalkServerVo(){

	}
}
