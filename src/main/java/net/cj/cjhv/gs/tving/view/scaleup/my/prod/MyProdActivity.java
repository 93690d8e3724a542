/*
 * Shows the product page of the My section by reusing the base activity's layout and setup
 * unchanged, overriding only the title, which comes from a string resource.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.prod;

import android.os.Bundle;

import util.StringHelper;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

public class MyProdActivity extends MyBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return super.getContentLayoutId();
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.myprod_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
