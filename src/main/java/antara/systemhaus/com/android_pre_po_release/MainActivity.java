/*
 * Works as the launcher. It sets the program code and title in shared static fields, then starts
 * the login screen for a result. On a successful login it opens the production-order screen. When
 * the session has no printer configured, it first asks the user to confirm. Any other login result
 * closes this screen.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Static fields are set before the login screen is started, so they already hold these
        // values while it runs.
        ProgramaUtil.CDPROGRAMA = "1969";
        ProgramaUtil.TITLE = getResources().getString(R.string.ABREV_PRE_PO_RELEASE);
        // The request code 1 is never checked in onActivityResult; any result returned to this
        // activity is handled there.
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // A null printer id means no printer is configured, and the user must then confirm
            // before continuing.
            if (UsuarioSession.getInstance().getPrinterId() == null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(R.string.ATENCAO);
                builder.setMessage(R.string.NAO_HA_IMPRESSORA_CONFIGURADA_DESEJA_CONTINUAR)
                        .setCancelable(false)
                        .setPositiveButton(R.string.SIM, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(MainActivity.this, OrdemProducaoActivity.class));
                            }
                        })
                        .setNegativeButton(R.string.NAO, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.cancel();
                                // Recreating re-runs onCreate, which starts the login screen again
                                // instead of leaving a blank screen.
                                MainActivity.this.recreate();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

            } else {
                startActivity(new Intent(this, OrdemProducaoActivity.class));
            }




        } else {
            // Any result other than RESULT_OK, including backing out of login, ends this activity.
            finish();
        }

    }

}
