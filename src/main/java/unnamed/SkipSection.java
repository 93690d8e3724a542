/*
 * PlayerClickEvent value holding a non-null SkipType: the constructor rejects null through
 * getClass, equality compares type by identity, and hashCode and toString come from type.
 */
package unnamed;

/**
 * 건너뛰기 섹션 이벤트
 */
public final class SkipSection implements PlayerClickEvent {
    public final SkipType type;

    public SkipSection(final SkipType type) {
        type.getClass();
        this.type = type;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SkipSection && this.type == ((SkipSection)o).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "SkipSection(type=" + this.type + ")";
    }
}
