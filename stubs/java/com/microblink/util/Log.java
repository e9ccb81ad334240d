/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

/** The SDK's log: each {} in the message takes the next argument; the tag is the logging object's class. */
public class Log {

    private static String tag(Object owner) {
        return owner == null ? "microblink" : owner.getClass().getSimpleName();
    }

    private static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            out.append(message, from, at).append(arg);
            from = at + 2;
        }
        return out.append(message.substring(from)).toString();
    }

    public static void v(Object owner, String message, Object... args) {
        android.util.Log.v(tag(owner), format(message, args));
    }

    public static void d(Object owner, String message, Object... args) {
        android.util.Log.d(tag(owner), format(message, args));
    }

    public static void i(Object owner, String message, Object... args) {
        android.util.Log.i(tag(owner), format(message, args));
    }

    public static void w(Object owner, String message, Object... args) {
        android.util.Log.w(tag(owner), format(message, args));
    }

    public static void w(Object owner, Throwable error, String message, Object... args) {
        android.util.Log.w(tag(owner), format(message, args), error);
    }

    public static void e(Object owner, String message, Object... args) {
        android.util.Log.e(tag(owner), format(message, args));
    }

    public static void e(Object owner, Throwable error, String message, Object... args) {
        android.util.Log.e(tag(owner), format(message, args), error);
    }
}
