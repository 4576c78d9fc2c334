package com.unionpay.upomp.bypay.util;

/** Stand-in for the UPOMP plug-in's utility class: remembers the calling app's package name. */
public final class Utils
{
  private static String packageName;

  private Utils()
  {
  }

  public static void setPackageName(String name)
  {
    packageName = name;
  }

  public static String getPackageName()
  {
    return packageName;
  }
}
