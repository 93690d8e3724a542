/*
 * Holds one purchased ticket entry bound by Jackson; the upper-case field names are the JSON keys,
 * and unknown keys are skipped.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 이용권 목록 VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTicketListVo {

	public int STATUS;
	public String PURCHASECODE;
	public int PRODID;
	public String ISNAVERYN;
	public String ISIOS;
	public String DISPPRODNAME;	

	public MyTicketListVo(){        
    }
	
}
