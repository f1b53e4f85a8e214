/*
 * A base activity that mirrors its lifecycle into a small state field and feeds saved instance
 * state through a SavedStateStore. In onCreate the store restores first and the context listeners
 * run after it, so a listener can read restored state. Listeners added after onCreate are never
 * notified. onSaveInstanceState lets the store write into the outgoing Bundle after the platform
 * has written its own state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseCompatActivity extends Activity {

    public interface ContextListener {
        void onContextAvailable(Context context);
    }

    public static final class SavedStateController {
        public final SavedStateStore registry = new SavedStateStore();
    }

    public static final class LifecycleRegistry {
        public LifecycleState state = LifecycleState.INITIALIZED;
    }

    public final SavedStateController savedStateController = new SavedStateController();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    private final List<ContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring before the listeners run means listeners such as AppCompatContextListener find
        // the restored entries when they consume them.
        savedStateController.registry.restore(savedInstanceState);
        for (ContextListener l : contextListeners) l.onContextAvailable(this);
        super.onCreate(savedInstanceState);
        lifecycleRegistry.state = LifecycleState.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.state = LifecycleState.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.state = LifecycleState.RESUMED;
    }

    @Override
    protected void onPause() {
        // On the way down, the state is lowered before calling the platform, mirroring the way up,
        // where super runs first: pause drops the state to STARTED and stop drops it to CREATED.
        lifecycleRegistry.state = LifecycleState.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.state = LifecycleState.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.state = LifecycleState.DESTROYED;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.save(outState);
    }
}
