/*
 * Row holder for a winners list item. It looks up the question, date, answer and arrow views,
 * sends taps on the question area to a QuestionClickListener bound to this holder, and sets up the
 * answer WebView with scrollbars off, a default font size of 13 and JavaScript on. The WebView
 * client is built from the log helper of the parent adapter's host and from that helper's token
 * provider.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;

public final class WinnerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final WinnerAdapter parent;
    public final TextView questionView;
    public final TextView dateView;
    public final WebView answerView;
    public final ImageView arrowView;

    public WinnerViewHolder(WinnerAdapter parent, View view) {
        super(view);
        this.parent = parent;

        questionView = view.findViewById(R.id.myEventWinnersQuestion);
        dateView = view.findViewById(R.id.myEventWinnersDate);
        answerView = view.findViewById(R.id.myEventWinnersAnswer);
        arrowView = view.findViewById(R.id.myEventWinnersArrow);

        view.findViewById(R.id.myEventWinnersQuestionArea).setOnClickListener(new QuestionClickListener(this));
        answerView.setScrollbarFadingEnabled(false);
        answerView.setHorizontalScrollBarEnabled(false);
        answerView.setVerticalScrollBarEnabled(false);
        answerView.getSettings().setDefaultFontSize(13);
        answerView.getSettings().setJavaScriptEnabled(true);
        // parent.host must be a WinnerHost; any other host makes this cast throw
        // ClassCastException while the holder is being built.
        LogHelper logHelper = ((WinnerHost) parent.host).logHelper;
        DispatchingFunction2 pageCallback = new DispatchingFunction2(this, 5);
        answerView.setWebViewClient(new ArticleWebViewClient(new SwitchFunction1(logHelper, 11), logHelper.tokenProvider, pageCallback));

    }

}
