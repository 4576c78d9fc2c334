package com.unionpay.upomp.bypay.other;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the UPOMP plug-in's shared state, with the members its dialog listener (af) uses:
 * the current screen and context, whether the user is signed in to the plug-in (e_7) and the
 * payment screen's reset fields.
 */
public final class bp
{
  public static Activity a;
  public static Context a_5;
  public static boolean e_7;
  public static int q_2;
  public static String n_3;
  public static int k_5;

  private bp()
  {
  }
}
