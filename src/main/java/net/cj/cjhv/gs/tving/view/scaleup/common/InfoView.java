/*
 * Shows a footer with service links and a one-line notice. Every constructor inflates the layout
 * and routes the four link texts and the notice area to one onClick. onClick opens the matching
 * Navigator screen based on the view id. The notice first comes from the notice info cached in
 * CNApplication.dataHolder. If that is missing or yields no content, a notice list is requested,
 * parsed into noticeCallback, and its raw response is saved to the data holder. The kids mode
 * margin starts hidden, and setKidsmodeMargin controls it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.interfaces.IProcessable;

import util.StringHelper;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class InfoView extends LinearLayout implements AdBannerListener, Activatable, View.OnClickListener {

    private TextView noticeText;
    private ConstraintLayout noticeLayout;
    private View kidsmodeMargin;

    public InfoView(Context context) {
        super(context);
        initView(context);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all three constructors, so every way of creating the view gets the same wiring and
     * notice lookup.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.scaleup_view_info, this);
        ViewUtils.applyScale(view);
        findViewById(R.id.customerCenterText).setOnClickListener(this);
        findViewById(R.id.agreementText).setOnClickListener(this);
        findViewById(R.id.providerText).setOnClickListener(this);
        findViewById(R.id.privacyText).setOnClickListener(this);

        kidsmodeMargin = findViewById(R.id.kidsmode_margin);
        // Hidden by default until a caller shows it through setKidsmodeMargin.
        setKidsmodeMargin(View.GONE);

        noticeLayout = findViewById(R.id.noticeLayout);
        noticeLayout.setOnClickListener(this);
        noticeText = findViewById(R.id.noticeTitleText);

        CNNoticeInfo data = CNApplication.dataHolder.getNoticeInfo();
        if (data != null) {
            // The notice title holds both parts. The date, when present, is put before the content
            // with one space between them; for example, date D and content C display as "D C".
            String content = StringHelper.extractContent(data.getTitle());
            if (!TextUtils.isEmpty(content)) {
                String date = StringHelper.extractDate(data.getTitle());
                if (!TextUtils.isEmpty(date)) {
                    date += " ";
                    content = date + content;
                }
                noticeText.setText(content);
                noticeLayout.setVisibility(View.VISIBLE);
            }else{
            	// A cached notice whose title yields no content is treated like a missing cache,
            	// and the network is asked instead.
            	loadNotice();
            }
        }else{
        	loadNotice();
        }
    }
    
    /**
     * Sends a notice list request. A non-null response is handed to noticeCallback for display and
     * is also stored raw in the data holder for later InfoView instances.
     */
    private void loadNotice() {
    	new CNOperatorPresenter(getContext(), new IProcessable<String>(){
			@Override
			public void process(int requestId, String defId) {
				if(defId != null) {
					new CNJsonParser().parseNoticeList(defId, noticeCallback);
					CNApplication.dataHolder.saveNoticeData(defId);
				}
			}
		}).requestNoticeList(0, "POCD0100", 1, 1);
    }
    
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler noticeCallback = new CNJsonParser.ResultHandler() {
		@Override
		public void onResult(Object resp) {
			if (resp instanceof ArrayList<?> && ((List<?>) resp).size() > 0) {
				String content = StringHelper.extractContent(((List<CNNoticeInfo>) resp).get(0).getTitle());
				if (!TextUtils.isEmpty(content)) {
					String date = StringHelper.extractDate(((List<CNNoticeInfo>) resp).get(0).getTitle());
					if (!TextUtils.isEmpty(date)) {
						date += " ";
						content = date + content;
					}
					noticeText.setText(content);
					noticeLayout.setVisibility(View.VISIBLE);
				} else {
					noticeLayout.setVisibility(View.GONE);
				}
			} else {
				noticeLayout.setVisibility(View.GONE);
			}
		}
	};

    
    public void release() {
    }

    public void refresh(boolean isCleanUp) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.customerCenterText:
                Navigator.openCustomerCenter(v.getContext());
                break;
            case R.id.agreementText:
                Navigator.openAgreement(v.getContext());
                break;
            case R.id.noticeLayout:
                Navigator.openNotice(v.getContext());
                break;
            case R.id.providerText:
                Navigator.openProvider(v.getContext());
                break;
            case R.id.privacyText:
                Navigator.openPrivacy(v.getContext());
                break;
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * margin view.
     */
    public void setKidsmodeMargin(int status) {
        kidsmodeMargin.setVisibility(status);
    }
}
