/*
 * Groups one titled pick clip unit with the list of CNPickClipInfo items under it. Its ID and
 * order value are kept as strings.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

public class CNPickClipContent implements Serializable {

	String pcu_id;
	String pcu_ord;
	String pcu_title;
	ArrayList<CNPickClipInfo> api_url_item;

	public ArrayList<CNPickClipInfo> getApi_url_item() {
		return api_url_item;
	}

	/**
	 * Always returns 0. Unlike the other pick classes here, there is no stored item type that a
	 * setter could change.
	 */
	public int getItemType() {
		return 0;
	}

	public String getPcu_id() {
		return pcu_id;
	}

	public String getPcu_ord() {
		return pcu_ord;
	}

	public String getPcu_title() {
		return pcu_title;
	}

	public void setApi_url_item(ArrayList<CNPickClipInfo> api_url_item) {
		this.api_url_item = api_url_item;
	}

	public void setPcu_id(String pcu_id) {
		this.pcu_id = pcu_id;
	}

	public void setPcu_ord(String pcu_ord) {
		this.pcu_ord = pcu_ord;
	}

	public void setPcu_title(String pcu_title) {
		this.pcu_title = pcu_title;
	}

}
