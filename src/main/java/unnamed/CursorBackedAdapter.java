package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.R;

/**
 * Adapter that binds the rows of a {@link Cursor} to views.
 */
public abstract class CursorBackedAdapter extends BaseAdapter implements Filterable {
    public boolean autoRequery;
    public Cursor cursor;
    public ForwardingDataSetObserver dataSetObserver;
    public boolean dataValid;
    public CursorFilter filter;
    public int rowIdColumn;
    public RotationSettingObserver changeObserver;

    /**
     * Bind an existing view to the data pointed to by cursor
     *
     * @param view    Existing view
     * @param cursor  The cursor from which to get the data. The cursor is already
     *                moved to the correct position.
     */
    public abstract void bindView(View view, Cursor cursor);

    /**
     * Change the underlying cursor to a new cursor. The old cursor is closed.
     *
     * @param aCursor a cursor
     */
    public void changeCursor(Cursor aCursor) {
        // Passing the current cursor again changes nothing and closes nothing.
        Cursor oldCursor = null;
        if (aCursor == cursor) {
            aCursor = null;
        } else {
            oldCursor = cursor;
            // Observers move from the old cursor to the new one before the old one is closed.
            if (oldCursor != null) {
                if (changeObserver != null) {
                    oldCursor.unregisterContentObserver(changeObserver);
                }
                if (dataSetObserver != null) {
                    oldCursor.unregisterDataSetObserver(dataSetObserver);
                }
            }
            cursor = aCursor;
            if (aCursor != null) {
                if (changeObserver != null) {
                    aCursor.registerContentObserver(changeObserver);
                }
                if (dataSetObserver != null) {
                    aCursor.registerDataSetObserver(dataSetObserver);
                }
                // The new cursor must have an "_id" column, or this throws after cursor has
                // already been replaced.
                rowIdColumn = aCursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                notifyDataSetChanged();
            } else {
                rowIdColumn = -1;
                dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The old cursor is closed last, once the adapter no longer refers to it.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public abstract String convertToString(Cursor cursor);

    /**
     * Returns the number of items in the adapter's data set.
     *
     * @return count the number of counts in the cursor
     */
    @Override
    public final int getCount() {
        // Reports 0 rows while the data is invalid or there is no cursor.
        if (dataValid && cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    /**
     * Get the drop-down {@link View} that displays the data at the specified position.
     *
     * @param position    The position of the item within the adapter's data set.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will be attached to
     * @return the view for the position, or null if the cursor is not valid
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (dataValid) {
            cursor.moveToPosition(position);
            View v;
            if (convertView == null) {
                // New views can only be inflated when this adapter is a SuggestionAdapter. Any
                // other subclass fails the cast here.
                SuggestionAdapter adapter = (SuggestionAdapter) this;
                v = adapter.inflater.inflate(adapter.dropDownLayout, parent, false);
            } else {
                v = convertView;
            }
            bindView(v, cursor);
            return v;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Filter getFilter() {
        // Created once on first request and then reused.
        if (filter == null) {
            CursorFilter filter = new CursorFilter();
            filter.adapter = this;
            this.filter = filter;
        }
        return filter;
    }

    /**
     * Get the data item associated with the specified
     * position in the data set.
     *
     * @param position Position of the item whose data we want within the
     *                 adapter's data set.
     * @return the cursor pointing to the row that should be displayed at the
     * indicated position
     */
    @Override
    public final Object getItem(int position) {
        if (dataValid && cursor != null) {
            // The shared cursor is returned, not a copy. Moving it again changes what earlier
            // callers see.
            cursor.moveToPosition(position);
            return cursor;
        }
        return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set
     *                 whose row id we want.
     * @return the id of the row if the cursor is valid and {@code position} is correct.  Otherwise 0.
     */
    @Override
    public final long getItemId(int position) {

        if (!dataValid || cursor == null) return 0;
        // A position the cursor cannot reach yields id 0.
        return cursor.moveToPosition(position) ? cursor.getLong(rowIdColumn) : 0;

    }

    /**
     * Get a View that displays the data at the specified position in the data
     * set.
     *
     * @param position    The position of the item within the adapter's data set of
     *                    the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // Calling this while invalid, or for a position the cursor cannot reach, is reported
        // through CoroutineErrors.fail.
        if (dataValid) {
            if (cursor.moveToPosition(position)) {
                View v;
                if (convertView == null) {
                    SuggestionAdapter adapter = (SuggestionAdapter) this;
                    v = adapter.inflater.inflate(adapter.layout, parent, false);
                    // Only newly inflated views get the holder tag and edit icon. Recycled views
                    // keep theirs.
                    v.setTag(new SuggestionViewHolder(v));
                    ImageView btnQuery = (ImageView) v.findViewById(R.id.edit_query);
                    btnQuery.setImageResource(adapter.editIcon);
                } else {
                    v = convertView;
                }
                bindView(v, cursor);
                return v;

            }
            CoroutineErrors.fail(FormatUtils.concatIntString(position, "couldn't move cursor to position "));
            return null;
        }
        CoroutineErrors.fail("this should only be called when the cursor is valid");
        return null;
    }
}
