/*
 * A plain ViewPager subclass with only the XML-inflation constructor and no added behaviour.
 */
package net.cj.cjhv.gs.tving.view.pickclip.commonview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CommonViewPager extends ViewPager
{
    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
