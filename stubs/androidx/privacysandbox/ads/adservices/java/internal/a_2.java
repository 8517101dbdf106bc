package androidx.privacysandbox.ads.adservices.java.internal;

/**
 * Stand-in for an obfuscated string helper that no library serves under this name: the code calls
 * it to put a message together.
 */
public final class a_2 {

    private a_2() {
    }

    public static String k(Object value, String prefix) {
        return prefix + value;
    }

    public static String m(String first, String second) {
        return first + second;
    }

    public static StringBuilder t(String text) {
        return new StringBuilder(text);
    }

    public static String j(Class<?> type, StringBuilder text) {
        return text.append(type).toString();
    }

    /** What the code throws for a value it has no way to handle. */
    public static RuntimeException f(Object value) {
        return new IllegalStateException("Unexpected: " + value);
    }
}
