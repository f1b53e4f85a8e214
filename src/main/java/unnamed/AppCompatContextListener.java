/*
 * A context listener that, once the activity's context is available, consumes the state that the
 * activity's saved-state registry restored under the "androidx:appcompat" key.
 */
package unnamed;

import android.content.Context;

public final class AppCompatContextListener implements BaseCompatActivity.ContextListener {
    public final BaseCompatActivity activity;

    public AppCompatContextListener(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
    }
}
