package net.cj.cjhv.gs.tving.view.scaleup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * The older home's selected section, shared by the section fragments of one activity
 * (BaseSectionFragment observes it, BaseTabFragment selects its shown sub-section).
 * HomeViewModel.kt beside it is a later shape of this model (menus by Category) that stays out.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<SectionType> selectedSection = new MutableLiveData<>();

    public void selectSection(SectionType section) {
        selectedSection.setValue(section);
    }

    public LiveData<SectionType> getSelectedSection() {
        return selectedSection;
    }
}
