// Stand-in for Retrofit's call that calls back on an executor, which the library keeps private.
package retrofit2;

import java.util.concurrent.Executor;

public final class ExecutorCallbackCall {
    public final Executor callbackExecutor;
    public final Call<?> call;

    public ExecutorCallbackCall(Executor callbackExecutor, Call<?> call) {
        this.callbackExecutor = callbackExecutor;
        this.call = call;
    }
}
