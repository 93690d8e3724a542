package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity;
import com.ralromex.account.customercenter.qnadetail.MyCustomerQnaDetailActivity;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

/**
 * The inquiry list: each row shows an inquiry's title, whether it is answered and its date, and
 * opens the inquiry's detail screen.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.QnaViewHolder> {
    public final MyCustomerQnaActivity activity;
    public List<QnA> items = new ArrayList<>();

    public ItemAdapter(MyCustomerQnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public QnaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QnaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_customer_qna, parent, false));
    }

    @Override
    public void onBindViewHolder(QnaViewHolder holder, int position) {
        QnA item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // "W" is waiting for an answer; any other state code counts as answered.
        if (!TextUtils.isEmpty(item.getCurTreat())) {
            holder.statusView.setText("W".equals(item.getCurTreat()) ? R.string.mycustomerqna_statusquerying : R.string.mycustomerqna_statusanswered);
        } else {
            holder.statusView.setText("");
        }
        if (!TextUtils.isEmpty(item.getDate())) {
            holder.dateView.setText(item.getDate());
        } else {
            holder.dateView.setText("");
        }
    }

    public final class QnaViewHolder extends RecyclerView.ViewHolder {
        public final TextView statusView;
        public final TextView titleView;
        public final TextView dateView;

        public QnaViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.myCustomerQnaStatus);
            titleView = itemView.findViewById(R.id.myCustomerQnaTitle);
            dateView = itemView.findViewById(R.id.myCustomerQnaDate);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // No position while the list is being laid out again.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The detail screen's view model reads the inquiry number from this extra.
                Intent intent = new Intent(view.getContext(), MyCustomerQnaDetailActivity.class)
                        .putExtra("qna_seq", items.get(position).getQnaSeq())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                view.getContext().startActivity(intent);
            });
        }
    }
}
