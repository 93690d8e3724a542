/*
 * Holds one static ShortDramaStateField, built once when the class loads from an IdMapper and a
 * ValueMapper.
 */
package com.ralromex.core.ui.dialog.model;

import unnamed.IdMapper;
import unnamed.ValueMapper;
import unnamed.ShortDramaStateField;

public abstract class DialogDefaults {
    public static final ShortDramaStateField defaults;

    static {
        IdMapper idMapper = new IdMapper(28);
        ValueMapper valueMapper = new ValueMapper(23);
        defaults = new ShortDramaStateField(idMapper, valueMapper);
    }
}
