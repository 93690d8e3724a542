package net.cj.cjhv.gs.tving.api;

/**
 * The older screens' API request helper. The kids settings screen holds a field of this type and
 * sends no request through it, so no member is needed here.
 */
public class ApiRequest3 {
}
