/*
 * Holds one home exposure entry as plain mutable data; the public fields can be read and written
 * directly or through the accessor pairs, which reach the same storage, while status and message
 * are private and reachable only through their accessors.
 */
package net.cj.cjhv.gs.tving.common.data;

public class CNHomeExposureInfo {
	
	/** expose_cd 	노출 카테고리 */
	public String expose_cd;
	
	/** expose_nm 	노출명  */
	public String expose_nm;
	
	/** expose_type  	타입 */
	public String expose_type;
	
	/** expose_ord 	n번째  */
	public int expose_ord;
	
	/** login_yn 	로그인 필요 여부 */
	public String login_yn;
	
	/** pay_yn 	유료 여부 */
	public String pay_yn;
	
	/** more_url 	more url */
	public String more_url_app;
	
	/** more_type 	more url 타입 */
	public String more_type_app;
	
	/** api_oper 	api 오퍼레이션명 */
	public String api_oper;
	
	/** api_param 	api 파라미터명 */
	public String api_param_app;
	
	/**
	 * status starts at 0 and message at the empty string, so a new object reports 0 and "" rather
	 * than null until setStatus or setMessage is called.
	 */
	private int status       = 0;
	
	private String message   = "";
	

	public String getExpose_cd() {
		return expose_cd;
	}

	public void setExpose_cd(String expose_cd) {
		this.expose_cd = expose_cd;
	}

	public String getExpose_nm() {
		return expose_nm;
	}

	public void setExpose_nm(String expose_nm) {
		this.expose_nm = expose_nm;
	}

	public String getExpose_type() {
		return expose_type;
	}

	public void setExpose_type(String expose_type) {
		this.expose_type = expose_type;
	}

	public int getExpose_ord() {
		return expose_ord;
	}

	/**
	 * expose_ord is a primitive int, so an entry that is never given an order reads as 0.
	 */
	public void setExpose_ord(int expose_ord) {
		this.expose_ord = expose_ord;
	}

	public String getLogin_yn() {
		return login_yn;
	}

	public void setLogin_yn(String login_yn) {
		this.login_yn = login_yn;
	}

	public String getPay_yn() {
		return pay_yn;
	}

	public void setPay_yn(String pay_yn) {
		this.pay_yn = pay_yn;
	}

	/**
	 * The accessor names drop the "_app" suffix: getMore_url and setMore_url use more_url_app, so
	 * assigning the field directly and calling the setter change the same value.
	 */
	public String getMore_url() {
		return more_url_app;
	}

	public void setMore_url(String more_url) {
		this.more_url_app = more_url;
	}

	/**
	 * The same mapping applies here and to the api_param pair, which use more_type_app and
	 * api_param_app.
	 */
	public String getMore_type() {
		return more_type_app;
	}

	public void setMore_type(String more_type) {
		this.more_type_app = more_type;
	}

	public String getApi_oper() {
		return api_oper;
	}

	public void setApi_oper(String api_oper) {
		this.api_oper = api_oper;
	}

	public String getApi_param() {
		return api_param_app;
	}

	public void setApi_param(String api_param) {
		this.api_param_app = api_param;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
