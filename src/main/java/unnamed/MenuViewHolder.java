package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import androidx.appcompat.view.menu.MenuAdapter;

/**
 * The click listener is attached once, at creation.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final View sectionIndicator;
    public final MenuAdapter adapter;
    public final TextView titleView;

    public MenuViewHolder(MenuAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // flRoot is looked up but not kept.
        ConstraintLayout flRoot = (ConstraintLayout) view.findViewById(R.id.root);
        this.titleView = (TextView) view.findViewById(R.id.tv_menu_title);
        this.sectionIndicator = view.findViewById(R.id.section_indicator);
        view.setOnClickListener(new MenuClickListener(this, view));
    }
}
