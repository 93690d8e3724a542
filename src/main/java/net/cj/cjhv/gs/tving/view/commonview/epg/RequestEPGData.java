/*
 * Holds the parameters for one EPG request (date, time range, page, channel and filters) as public
 * fields with defaults: page 1, free "all", adult "n", scope "simple".
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

public class RequestEPGData 
{
	public String strDate = ""; 
	public String strStartTime = ""; 
	public String strEndTime = ""; 
	public int nPage = 1;
	
	/**
	 * 필터 관련
	 * strFree : 편성/무료/유료 선택 (선택전 all)
	 */
	public String strChennelCode = "";
	public String settingTurn = "";
	public String strCategory = "";
	public String strFree = "all";
	public String strAdult = "n";

	/**
	 * 전국 방송 
	 */
	public String strBroadType = "";
	public String strBroadCastUrl = "";
	
	public String strScope = "simple";
	
	
	public RequestEPGData() {}
	
	/**
	 * Resets every field to the value of its declared initializer, so one instance can be reused
	 * between requests.
	 */
	public void clear()
	{
		strDate = ""; 
		strStartTime = ""; 
		strEndTime = ""; 
		nPage = 1;
		
		strChennelCode = "";
		settingTurn = "";
		strCategory = "";
		strFree = "all";
		strAdult = "n";

		strBroadType = "";
		strBroadCastUrl = "";
		
		strScope = "simple";
	}
}
