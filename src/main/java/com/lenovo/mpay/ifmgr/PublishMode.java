/*
 * Defines mode constants, plus a mutable DEBUG_MODE that starts at MODE_STATIC's value.
 */
package com.lenovo.mpay.ifmgr;

public class PublishMode {
    public static final int MODE_STATIC = 0;
    public static final int MODE_DYNAMIC = 1;
    public static int DEBUG_MODE = 0;// static
}
