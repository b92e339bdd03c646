/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.lorvodor.jiqingyaozhoupei;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lorvodor.jiqingyaozhoupei.permission.JPUSH_MESSAGE";
  }
}
