/*
 * Holds a menu label and whether it is checked, as a plain bean that can be built empty and filled
 * by its setters or built with both values at once.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

public class MenuVo {
	String menu;
	boolean isChecked;

	public MenuVo() {
	}

	public String getMenu() {
		return menu;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public MenuVo(String menu, boolean isChecked) {
		super();
		this.menu = menu;
		this.isChecked = isChecked;
	}
}
