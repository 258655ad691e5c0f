/*
 * Drives MainActivity through the login screen and checks where it goes next. A login with a
 * printer leads to the order form, and one without a printer raises a confirmation dialog. A
 * cancelled login finishes MainActivity.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import antara.systemhaus.com.base.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and login. */
public class MainActivityTest extends ScreenTest {

    @Test
    public void loginWithPrinterOpensTheOrderForm() {
        OrdemProducaoActivity form = next(login("PRN1"), OrdemProducaoActivity.class);
        assertTrue(form.findViewById(R.id.tfOrdemProducao).isEnabled());
    }

    @Test
    public void loginWithoutPrinterAsksBeforeGoingOn() {
        MainActivity main = login("");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.NAO_HA_IMPRESSORA_CONFIGURADA_DESEJA_CONTINUAR), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the click before the started screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        next(main, OrdemProducaoActivity.class);

        // A second login with a blank printer raises the same dialog, which is declined this time.
        main = login("");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate runs onCreate again, which starts the login over
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void backingOutOfTheLoginClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login is started for a result, so RESULT_CANCELED is how MainActivity learns that
        // the user backed out.
        Intent loginIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }
}
