/*
 * Holds one fan list entry: content identifiers, fan insert date and total count, with details in
 * a MovieBoxofficeVo.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieFanListVo {
	public String content_code;
	public String content_type;
	public String fan_insert_date;
	
	public int fan_total_count;
	public MovieBoxofficeVo content;
}
