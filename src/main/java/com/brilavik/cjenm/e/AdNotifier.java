/*
 * Same static location holder as the location AdNotifier it extends.
 */
package com.brilavik.cjenm.e;

public class AdNotifier extends com.brilavik.cjenm.location.AdNotifier {
}
