package unnamed;

/** A module's data binding mapper that binds no layouts. */
public class BindingMapper extends DataBinderMapperBase {
}
