// Stand-in for a library runnable that no registry serves: it hands a call's outcome to its callback
// (kind 7 delivers a response, kind 8 a failure).
package androidx.emoji2.text;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackRunnable implements Runnable {
    private final Call call;
    private final Callback callback;
    private final Object value;
    private final int kind;

    public CallbackRunnable(Object call, Callback callback, Object value, int kind) {
        this.call = (Call) call;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            callback.onResponse(call, (Response) value);
        } else {
            callback.onFailure(call, (Throwable) value);
        }
    }
}
