/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

public class Log {
    public static void v(Object tag, String msg, Object... args) {}
    public static void d(Object tag, String msg, Object... args) {}
    public static void i(Object tag, String msg, Object... args) {}
    public static void w(Object tag, String msg, Object... args) {}
    public static void w(Object tag, Throwable t, String msg, Object... args) {}
    public static void e(Object tag, String msg, Object... args) {}
    public static void e(Object tag, Throwable t, String msg, Object... args) {}
}
