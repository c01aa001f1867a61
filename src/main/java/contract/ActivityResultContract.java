/*
 * Base for contracts that turn an input into a launch Intent and a result code plus Intent back
 * into an output; getSynchronousResult returns null here, so there is no shortcut result by
 * default.
 */
package contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(ComponentActivity context, Object input);


    public abstract Object parseResult(Intent intent, int resultCode);

    public ActivityResultContract.SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        return null;
    }


    public static final class SynchronousResult<T> {
        public final T value;


        public SynchronousResult(T value) {
            this.value = value;
        }

    }
}
