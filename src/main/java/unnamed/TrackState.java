package unnamed;

/** Whether a {@link TrackController} is attached and tracking; the gates read it live. */
public final class TrackState implements ActiveSwitch {
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
