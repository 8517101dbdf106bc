// Stand-in for the measurement SDK's result receiver, which no registry serves: with no measurement service, no
// result arrives.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class BundleReceiver {
    public Bundle await(long timeoutMillis) {
        return null;
    }

    public static Object unwrap(Bundle result, Class<?> type) {
        return result == null ? null : type.cast(result.get("r"));
    }
}
