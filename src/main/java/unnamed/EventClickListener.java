package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralromex.core.account.domain.model.operator.OngoingEvents$Event;
import com.ralromex.logger.TvingLog;

import java.util.Locale;

public final class EventClickListener implements View.OnClickListener {
  public final EventViewHolder holder;

  public EventClickListener(EventViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    int position = this.holder.getAdapterPosition();
    // RecyclerView reports -1 when the holder has no adapter position, so the tap is ignored.
    if (position == -1) return;
    OngoingEvents$Event eventData = (OngoingEvents$Event) this.holder.adapter.events.get(position);
    androidx.fragment.app.Fragment fragment = this.holder.adapter.listener;

    String url = eventData.linkUrl;
    if (url.isEmpty()) return;
    if (!url.isEmpty() && (url.startsWith("http://") || url.startsWith("https://")) && url.contains("outLink=Y")) {
      fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      return;
    }

    boolean isDeepLink = !url.isEmpty() && url.toLowerCase(Locale.ROOT).startsWith("eventapp://");
    if (isDeepLink) {
      fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      return;
    }

    StringBuilder sb = new StringBuilder(url);
    // Appends with & when a query exists and ua=app is absent, else with ?; e.g. page?id=3 becomes
    // page?id=3&ua=app, and page becomes page?ua=app.
    if (url.contains("?")) {
      if (!url.contains("ua=app")) sb.append("&ua=app");
    } else {
      sb.append("?ua=app");
    }
    String finalUrl = sb.toString();

    String title = eventData.title;
    String bodyType = eventData.bodyType;
    String bodyUrl = eventData.bodyImgUrl;
    String eventContent = eventData.eventContent;

    TvingLog.d("++ Title = " + title);
    TvingLog.d("++ LinkUrl = " + finalUrl);
    TvingLog.d("++ BodyType = " + bodyType);
    TvingLog.d("++ BodyImgUrl = " + bodyUrl);
    TvingLog.d("++ EventContent = " + eventContent);

    Context context = fragment.requireContext();
    EmptyMarker3.openWebView(context, new LegacyWebView2(finalUrl, title, "Event"));
  }

}
