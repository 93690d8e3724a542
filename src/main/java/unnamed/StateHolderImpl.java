/*
 * An AbstractStyledView that returns its two constructor arguments unchanged: viewModel as the
 * text settings and dataSource as the icon painter.
 */
package unnamed;

public final class StateHolderImpl extends AbstractStyledView {
    public final nt5 dataSource;
    public final tg1 viewModel;

    public StateHolderImpl(nt5 dataSource, tg1 viewModel) {
        super();
        this.dataSource = dataSource;
        this.viewModel = viewModel;
    }

    @Override
    public final tg1 getTextSettings() {
        return this.viewModel;
    }

    @Override
    public final kg getIconPainter() {
        return this.dataSource;
    }
}
