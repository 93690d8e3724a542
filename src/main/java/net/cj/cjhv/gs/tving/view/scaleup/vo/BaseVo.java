/*
 * Holds a status code and a message as plain public fields.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

public class BaseVo {
	public int status;
	public String message;
}
