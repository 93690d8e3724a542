/*
 * Holds the result code and error message of a JSON reply, matched to the upper-case keys ERR_MSG
 * and RESULT_CODE by exact field name.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PpvAvailVo implements Serializable {
	public String ERR_MSG;
	public String RESULT_CODE;
}
