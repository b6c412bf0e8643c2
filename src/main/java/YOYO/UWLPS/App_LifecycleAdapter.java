/*
 * Routes process lifecycle events to App. Only ON_START has an effect: it calls
 * onMoveToForeground, and every other event, along with the onAny pass, is ignored.
 */
package YOYO.UWLPS;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter dispatching ON_START to App.onMoveToForeground.
 */
public class App_LifecycleAdapter implements GeneratedAdapter {

    final App mReceiver;

    App_LifecycleAdapter(App receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, approveCall can block a repeat call of onMoveToForeground
            // within one dispatch.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
