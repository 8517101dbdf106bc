// Stand-in for the Play services completion source that SwitchTask completes, which the library keeps internal:
// it hands on to the served TaskCompletionSource.
package app.tagmanager.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionSource {
    public final TaskCompletionSource<Object> task = new TaskCompletionSource<>();

    public void complete(Object result) {
        task.setResult(result);
    }
}
