/*
 * Holds one history filter option as a numeric code, a display name and a selection flag, all set
 * by the constructor.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties (ignoreUnknown = true)
public class HistoryFilterVo {
    public int filterCode;
    public String filterName;
    public boolean isSelected;

    public HistoryFilterVo(int filterCode, String filterName, boolean is_selected) {
		super();
		this.filterCode = filterCode;
		this.filterName = filterName;
		this.isSelected = is_selected;
	}
}
