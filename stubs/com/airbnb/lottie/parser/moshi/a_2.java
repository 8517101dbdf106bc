// Stand-in for an obfuscated lottie internal that no registry serves under this name: the JSON
// escapes of the ASCII characters (null where one is written as it is).
package com.airbnb.lottie.parser.moshi;

public final class a_2 {
    public static final String[] h = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            h[i] = String.format("\\u%04x", i);
        }
        h['"'] = "\\\"";
        h['\\'] = "\\\\";
        h['\t'] = "\\t";
        h['\b'] = "\\b";
        h['\n'] = "\\n";
        h['\r'] = "\\r";
        h['\f'] = "\\f";
    }

    private a_2() {
    }
}
