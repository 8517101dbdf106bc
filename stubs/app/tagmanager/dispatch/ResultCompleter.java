// Stand-in for the Play services task that DispatchTask's case 0 completes, which the library keeps internal: it
// hands on to the served TaskCompletionSource.
package app.tagmanager.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCompleter {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void complete(Object result) {
        source.setResult(result);
    }

    public void fail(Exception error) {
        source.setException(error);
    }
}
