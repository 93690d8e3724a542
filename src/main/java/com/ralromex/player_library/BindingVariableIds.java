package com.ralromex.player_library;

/** The player library's binding variable ids; _all marks a change of every field. */
public final class BindingVariableIds {
    public static final int _all = 0;

    private BindingVariableIds() {}
}
