package unnamed;

/**
 * The fragment of HiltFragment variant 1: the dialog that extends it receives the five injected parts
 * (HiltFragment.injectComponent case 1) before it is created.
 */
public abstract class SecondFragment extends HiltFragment {
    public SingletonService singletonService;
    public PlainDependency plainDependency;
    public ActivityService activityService;
    public SharedService sharedService;
    public CompositeService compositeService;

    protected SecondFragment() {
        super(1);
    }
}
