/*
 * Shows a tappable filter label that opens a full-window dialog for choosing among three payment
 * filters: all, lite or premium. The current choice lives in the outer view's filterType and
 * filterName, which the inner dialog reads and writes directly. Each tap on an option updates both
 * fields and restyles the three options; only the confirm button copies filterName into the label
 * and closes the dialog. A new dialog is built on every tap of the label, and it highlights
 * whatever filterType holds at that moment.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.StringHelper;

import net.cj.cjhv.gs.tving.R;

public class MoviePaymentFilterView extends LinearLayout {
    private Context context;

    /**
     * The codes are 100, 1 and 2; updateFilterButtons draws any other value as the all option.
     */
    private int filterType = 100; // 100: 전체, 1: 라이트, 2: 프리미엄
    /**
     * This is the label text before any confirm; it is replaced by an entry from the filter name
     * array when an option is tapped.
     */
    private String filterName = StringHelper.getString(null, R.string.moviepaymentfilter_filtername);

    private RelativeLayout filterFab;
    private TextView filterTextView;

    public MoviePaymentFilterView(Context context) {
        this(context, null);
    }

    public MoviePaymentFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setupViews();
    }

    private void setupViews() {
        // Inflating with this view as root attaches the layout to it, so the ids below are found
        // in the inflated content.
        View content = inflate(context, R.layout.scaleup_layout_payment_filter, this);
        filterTextView = content.findViewById(R.id.paymentFilterText);

        filterFab = content.findViewById(R.id.paymentFilterFab);
        filterFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh dialog, which reads the outer filterType during its
                // setup.
                new FilterDialog(context).show();
            }
        });
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
    }

    /**
     * 결제 필터 선택 다이얼로그
     */
    private class FilterDialog extends Dialog implements View.OnClickListener {
        private TextView totalTextView, liteTextView, premiumTextView;
        private RelativeLayout confirmButton;

        public FilterDialog(Context context) {
            super(context, android.R.style.Theme_Black_NoTitleBar);
            setUpDialog();
        }

        /**
         * 화면 설정 등 공통 설정 영역
         */
        private void setUpDialog() {
            // requestWindowFeature must precede setContentView, which is why the window setup
            // comes first. The transparent background and MATCH_PARENT size let the dialog layout
            // fill the window with its own drawing.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            setContentView(R.layout.scaleup_layout_payment_filter_dialog);

            totalTextView     = findViewById(R.id.paymentFilterTotal);
            liteTextView      = findViewById(R.id.paymentFilterLite);
            premiumTextView   = findViewById(R.id.paymentFilterPremium);
            confirmButton     = findViewById(R.id.paymentFilterConfirm);

            totalTextView.setOnClickListener(this);
            liteTextView.setOnClickListener(this);
            premiumTextView.setOnClickListener(this);
            confirmButton.setOnClickListener(this);

            // Styles the options from the current filterType, so a reopened dialog shows the last
            // tapped choice.
            updateFilterButtons();
        }

        /**
         * Exactly one option gets the select text style and the ce background, while the other two
         * get the normal style and the 2f background. Case 100 shares the default branch.
         */
        private void updateFilterButtons() {
            switch (filterType) {
                case 1: // 라이트
                    totalTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterNormalStyle);
                    liteTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterSelectStyle);
                    premiumTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterNormalStyle);

                    totalTextView.setBackgroundResource(R.drawable.scaleup_bg_2f_radius50);
                    liteTextView.setBackgroundResource(R.drawable.scaleup_bg_ce_radius50);
                    premiumTextView.setBackgroundResource(R.drawable.scaleup_bg_2f_radius50);
                    break;

                case 2: // 프리미엄
                    totalTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterNormalStyle);
                    liteTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterNormalStyle);
                    premiumTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterSelectStyle);

                    totalTextView.setBackgroundResource(R.drawable.scaleup_bg_2f_radius50);
                    liteTextView.setBackgroundResource(R.drawable.scaleup_bg_2f_radius50);
                    premiumTextView.setBackgroundResource(R.drawable.scaleup_bg_ce_radius50);
                    break;

                case 100: // 전체
                default:
                    totalTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterSelectStyle);
                    liteTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterNormalStyle);
                    premiumTextView.setTextAppearance(getContext(), R.style.ScaleupHistoryFilterNormalStyle);

                    totalTextView.setBackgroundResource(R.drawable.scaleup_bg_ce_radius50);
                    liteTextView.setBackgroundResource(R.drawable.scaleup_bg_2f_radius50);
                    premiumTextView.setBackgroundResource(R.drawable.scaleup_bg_2f_radius50);
                    break;
            }
        }

        /**
         * Option taps change filterType and filterName at once, before confirm. If the dialog is
         * closed another way, the new code is kept while the label still shows the old name. The
         * name array is read at index 0, 1 and 2 for all, lite and premium, so it must hold at
         * least three entries in that order.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.paymentFilterTotal:
                    filterType = 100;
                    filterName = getContext().getResources().getStringArray(R.array.moviepaymentfilter_paymentfiltername)[0];
                    updateFilterButtons();
                    break;

                case R.id.paymentFilterLite:
                    filterType = 1;
                    filterName = getContext().getResources().getStringArray(R.array.moviepaymentfilter_paymentfiltername)[1];
                    updateFilterButtons();
                    break;

                case R.id.paymentFilterPremium:
                    filterType = 2;
                    filterName = getContext().getResources().getStringArray(R.array.moviepaymentfilter_paymentfiltername)[2];
                    updateFilterButtons();
                    break;

                case R.id.paymentFilterConfirm:
                    filterTextView.setText(filterName);
                    dismiss();
                    break;
            }
        }
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(int statusCode);
    }
}
