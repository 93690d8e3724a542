package unnamed;

/** Marks an enum written to the wire by its number. */
public interface ProtoEnum {
}
