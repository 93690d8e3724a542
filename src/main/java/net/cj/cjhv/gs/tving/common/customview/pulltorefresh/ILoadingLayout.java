package net.cj.cjhv.gs.tving.common.customview.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Labels and drawables a pull-to-refresh loading header shows in each state.
 */
public interface ILoadingLayout {

    /**
     * 텍스트 타입을 설정한다.
     * 
     * @param typeface
     */
    public void setTextTypeface(Typeface typeface);

    /**
     * 풀다운 상태일 때 문자열을 설정한다.
     * 
     * @param label
     */
    public void setPullLabel(CharSequence label);

    /**
     * 새로 고침중 문자열을 설정한다.
     * 
     * @param label
     */
    public void setRefreshingLabel(CharSequence label);

    /**
     * 풀 상태를 해제한 이후 문자열을 설정한다.
     * 
     * @param label
     */
    public void setReleaseLabel(CharSequence label);

    public void setRefreshingDrawable(Drawable drawable);

    public void setLoadingDrawable(Drawable drawable);
    
    /**
     * The color is a packed ARGB int.
     */
    public void setRefreshingTextColor(int argb);
    
    public void setLastUpdatedLabel(CharSequence label);
}
