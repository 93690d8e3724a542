package com.ralromex.player;

/**
 * <p>
 * PlayerFeature 클래스 입니다.<br>
 * 기능  차별에 따라 변수값을 변경하면 됩니다.
 * </p>
 *
 */
public class Feature {

	/**
	 * 광고 Skip 사용 여부
	 */
    public static final boolean USING_AD_SKIP = false;

    /**
     * <p> Play View Debug Mode
     */
    public static final boolean DEBUG = false;


    /**
     * DLNA 지원여부
     */
    public static final boolean SUPPORT_DLNA = false;
}
