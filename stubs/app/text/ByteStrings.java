// Stand-in for a byte-string helper under an app name that no registry serves: it hands on to
// okio.Options.
package app.text;

import okio.ByteString;
import okio.Options;

public final class ByteStrings {
    private ByteStrings() {
    }

    public static Options toOptions(ByteString[] values) {
        return Options.of(values);
    }
}
