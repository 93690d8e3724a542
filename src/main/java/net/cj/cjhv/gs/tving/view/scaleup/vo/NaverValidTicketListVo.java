/*
 * Wraps a list of valid ticket records bound by Jackson, ignoring unknown keys.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 네이버 유효 이용권 목록 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NaverValidTicketListVo {

	/**
	 * The field and the nested class share one name; the generic type resolves to the nested
	 * class.
	 */
	public List<NAVERVALIDTICKETLIST> NAVERVALIDTICKETLIST;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class NAVERVALIDTICKETLIST{
		public int PACKAGEID;
		public String PRODNAME;
		public String CHARGENO;
		public int PRODID;
		public String CEXPDATE;
		public String CONSUMEDATE;
		public String ISUPGRADE;
		public int STATUS;
	}
}
