/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package net.cj.cjhv.gs.tving;

public final class Manifest { 
  public static final class permission {
    public static final String C2D_MESSAGE = "net.cj.cjhv.gs.tving.permission.C2D_MESSAGE";
  }
}
