/*
 * Base of the app's screens: draws them edge to edge with the status bar colour, and gives the
 * view lookup and the activity reference that listeners use.
 */
package YOYO.UWLPS;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class baseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.app.setupEdgeToEdge(this, false);
    }

    public <T extends View> T $(int id) {
        return findViewById(id);
    }

    public Activity getThis() {
        return this;
    }
}
