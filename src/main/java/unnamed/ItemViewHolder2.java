/*
 * Holds one item view for SimilarVodAdapter, using the binding's root ConstraintLayout as the view
 * and keeping the binding and a title.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.r {
    public final SimilarVodAdapter owner;
    public final ItemBinding binding;
    public final String title;

    public ItemViewHolder2(SimilarVodAdapter owner, ItemBinding binding, String title) {
        super((ConstraintLayout) binding.root);
        title.getClass();
        this.owner = owner;
        this.binding = binding;
        this.title = title;
    }
}
