/*
 * Gives the util AdUtils' static ids and helpers another class name.
 */
package com.brilavik.cjenm.h;

public class AdUtils extends com.brilavik.cjenm.util.AdUtils {
}
