package com.ralromex.inappbilling;

public final class R {
    private R() {}
}
