package antara.systemhaus.com.android_pre_po_release;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.component.PreferencesManager;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens in Robolectric against the server stand-in, started on a free port and
 * set as the app's BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, StubServer.DATA);
        new PreferencesManager(RuntimeEnvironment.getApplication()).register(BaseUrlProvider.BASE_URL, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Opens the screen that the given one started last, checking that it is of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> activityClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return open(activityClass, intent);
    }

    /** Starts the app, logs in as a user would and passes the login, returning MainActivity. */
    protected static MainActivity login(String printer) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = open(LoginActivity.class, loginIntent);
        ((EditText) login.findViewById(antara.systemhaus.com.base.R.id.tfUsuario)).setText("ana");
        ((EditText) login.findViewById(antara.systemhaus.com.base.R.id.tfEmpresa)).setText("1");
        ((EditText) login.findViewById(antara.systemhaus.com.base.R.id.tfImpressora)).setText(printer);
        login.findViewById(antara.systemhaus.com.base.R.id.btEntrar).performClick();
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        return main;
    }

    protected static OrdemProducaoActivity orderForm() {
        return next(login("PRN1"), OrdemProducaoActivity.class);
    }

    /** Types the text and the newline that ends an entry, as a scanner or Enter does. */
    protected static void scan(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text + "\n");
    }

    protected static String text(Activity activity, int viewId) {
        return ((android.widget.TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Lets the main thread run until the condition holds, as the server's answers arrive. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 5 s");
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
