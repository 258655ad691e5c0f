/*
 * Every screen subclass supplies its layout and an initialize hook, and onCreate calls them in
 * that order, so initialize can already look up views. The preference and request helpers are
 * created on first use and kept for the screen's life. logoff clears the process-wide session
 * before replacing the whole task with one screen.
 */
package antara.systemhaus.com.base.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * Base of every screen: sets the layout that getLayout names, then lets the screen initialize.
 */
public abstract class ActionBarActivity extends Activity {

    private PreferencesManager preferencesManager;

    private RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize runs, or the findViewById calls made there
        // would find nothing.
        setContentView(getLayout());
        initialize();
    }

    public abstract int getLayout();

    protected abstract void initialize();

    public PreferencesManager getPreferencesManager() {
        // Built lazily on the first request; later calls return the same instance.
        if (preferencesManager == null) {
            preferencesManager = new PreferencesManager(this);
        }
        return preferencesManager;
    }

    public RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = new RequestManager(this);
        }
        return requestManager;
    }

    public void processNotification(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends the session and opens the given screen as the only one left.
     */
    public void logoff(Class<? extends Activity> activityClass) {
        UsuarioSession.getInstance().logoff();
        Intent intent = new Intent(this, activityClass);
        // NEW_TASK with CLEAR_TASK drops every screen of the current task, so back cannot return
        // to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
