package net.cj.cjhv.gs.tving.common.data;

public class CNTTVInfo
{
	/**
	 * Set TTV Mode	- Create Value
	 */
	public void setTtvMode( String mode)
	{
		this.ttv_mode = mode;
	}
	
	/**
	 * Get TTV Mode	- Get Value
	 */
	public String getTtvMode()
	{
		return ttv_mode;
	}
	
	/**
	 * The match ignores case, so "ON" and "On" also count. A null or empty mode gives false.
	 */
	public boolean isTtvMode() {
		return "on".equalsIgnoreCase(ttv_mode);
	}
	
	
	/**
	 * Set TTV LoginCheck	- Create Value
	 */
	public void setLoginCheck( String login)
	{
		this.login_check = login;
	}
	
	/**
	 * Get TTV LoginCheck	- Get Value
	 */
	public String getLoginCheck()
	{
		return login_check;
	}
	

	/**
	 * Set TTV URL	- Create Value
	 */
	public void setTtvUrl( String url)
	{
		this.ttv_url = url;
	}
	
	/**
	 * Get TTV URL	- Get Value
	 */
	public String getTtvUrl()
	{
		return ttv_url;
	}
	
	
	/**
	 * Fields start as "", not null.
	 */
	private String ttv_mode = "";
	private String login_check = "";
	private String ttv_url = "";
}
