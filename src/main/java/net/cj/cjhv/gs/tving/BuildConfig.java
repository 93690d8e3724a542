package net.cj.cjhv.gs.tving;

/** 
* Automatically generated file. DO NOT MODIFY
*/
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static boolean PRODUCT_STATE = true;
}
