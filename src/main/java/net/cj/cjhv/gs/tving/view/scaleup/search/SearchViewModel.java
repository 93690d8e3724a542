/*
 * Holds the current search text as LiveData that the result fragments of one activity share.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SearchViewModel extends AndroidViewModel {

    private MutableLiveData<String> query = new MutableLiveData<String>();

    public SearchViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getQuery() {
        return query;
    }

    public void setQuery(String value) {
        // Only a value that differs from the current one is published, so observers reload once
        // for each new query.
        if (query.getValue() == null || !query.getValue().equals(value))
            query.setValue(value);
    }
}
