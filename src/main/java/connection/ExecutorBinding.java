/*
 * A static bridge to Context.bindService with an Executor argument.
 */
package connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * The API 29 bindService that delivers the connection's callbacks on an Executor.
 */
public final class ExecutorBinding {
    private ExecutorBinding() {
    }

    /**
     * The wrapper takes flags first, but the platform call takes intent, flags, executor and
     * connection; the result is true when the system is bringing up the binding.
     */
    public static boolean bindService(int flags, Context context, Intent intent,
                                      ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
