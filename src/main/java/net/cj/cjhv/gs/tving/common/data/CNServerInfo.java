package net.cj.cjhv.gs.tving.common.data;

/**
 * Plain holder for server header values. The strings start as "" and the status as 0, so getters
 * return non-null values until a caller sets null.
 */
public class CNServerInfo
{
	/**
	 * Set Header Message	- Create Value
	 */
	public void setHeaderMessage( String message )
	{
		this.message = message;
	}
	
	/**
	 * Get Header Message	= Get Value
	 */
	public String getHeaderMessage()
	{
		return message;
	}
	
	
	/**
	 * Set Header Status	- Create Value
	 */
	public void setHeaderStatus( int status )
	{
		this.status = status;
	}
	
	/**
	 * Get Header Status	= Get Value
	 */
	public int getHeaderStatus()
	{
		return status;
	}
	
	
	/**
	 * Set And Ing Version	- Create Value
	 */
	public void setAndIngVer( String ving_ver)
	{
		this.and_ing_ver = ving_ver;
	}
	
	/**
	 * Get And Ing Version	- Get Value
	 */
	public String getAndIngVer()
	{
		return and_ing_ver;
	}
	
	
	/**
	 * Set And Ing YN
	 */
	public void setAndIngIsyn( String ving_isyn )
	{
		this.and_ing_isyn = ving_isyn;
	}
	
	/**
	 * Get And Ing YN
	 */
	public String getAndIngIsyn()
	{
		return and_ing_isyn;
	}
	
	
	/**
	 * Set Ing Host	- Create Value
	 */
	public void setIngHost( String host )
	{
		this.ing_host = host;
	}
	
	/**
	 * Get Ing Host	= Get Value
	 */
	public String getIngHost()
	{
		return ing_host;
	}
	
	
	/**
	 * Set Ser Host	- Create Value
	 */
	public void setSerHost( String host )
	{
		this.ser_host = host;
	}
	
	/**
	 * Get Ser Host	= Get Value
	 */
	public String getSerHost()
	{
		return ser_host;
	}
	
	
	private String message = "";
	private int status = 0;
	private String and_ing_ver = "";
	private String and_ing_isyn = "";
	private String ing_host = "";
	private String ser_host = "";
}
