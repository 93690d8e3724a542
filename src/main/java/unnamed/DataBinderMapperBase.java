/*
 * Both binder overloads, the tag lookup and the BR-name lookup ignore their arguments and return
 * null or 0.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The generated mapper body of a module that binds no layouts: every lookup misses. */
public class DataBinderMapperBase extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null result tells data binding that no binding exists for this layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Zero stands for no layout matching the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
