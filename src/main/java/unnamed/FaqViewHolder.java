/*
 * Holds one FAQ row's question, HTML answer and arrow views, and sets up the answer WebView when
 * the row is created.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final FaqAdapter adapter;
    public final TextView question;
    public final WebView answer;
    public final ImageView arrow;

    public FaqViewHolder(FaqAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.question = (TextView) view.findViewById(R.id.myCustomerFaqQuestion);
        this.answer = (WebView) view.findViewById(R.id.myCustomerFaqAnswer);
        this.arrow = (ImageView) view.findViewById(R.id.myCustomerFaqArrow);
        // A tap anywhere in the question area goes to FaqToggleListener, which is handed this
        // holder.
        view.findViewById(R.id.myCustomerFaqQuestionArea).setOnClickListener(new FaqToggleListener(this));
        WebView webView = this.answer;
        // Scrollbars are turned off on the answer WebView, and its default font size is 13.
        webView.setScrollbarFadingEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultFontSize(13);
        // The adapter's owner must be a MyCustomerFaqFragment or this cast throws; its faqRepo and
        // the token provider feed the WebView client.
        LogHelper logHelper = ((MyCustomerFaqFragment) adapter.owner).faqRepo;
        logHelper.getClass();
        webView.setWebViewClient(new FaqWebViewClient(new SwitchFunction1(logHelper, 11), logHelper.tokenProvider, new LambdaDispatcher6(10)));
    }
}
