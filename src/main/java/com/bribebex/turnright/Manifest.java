/*
 * Declares the app's JPush message permission name as a string constant.
 */
package com.bribebex.turnright;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.bribebex.turnright.permission.JPUSH_MESSAGE";
  }
}
