package antara.systemhaus.com.base;

import android.view.View;
import android.widget.EditText;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.StringUtils;
import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * Stand-in for the company's sign-in, which is not part of this app: it checks no password and
 * takes the user name, company code and printer as typed. A blank printer means none is set.
 */
public class LoginActivity extends ActionBarActivity {

    @Override
    protected void initialize() {
        setTitle(ProgramaUtil.TITLE);
        findViewById(R.id.btEntrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String userName = ((EditText) findViewById(R.id.tfUsuario)).getText().toString();
        String cdEmpresa = ((EditText) findViewById(R.id.tfEmpresa)).getText().toString();
        String printerId = ((EditText) findViewById(R.id.tfImpressora)).getText().toString();
        if (StringUtils.isBlank(userName) || !cdEmpresa.matches("\\d{1,9}")) {
            processNotification(getString(R.string.VALOR_INVALIDO));
            return;
        }
        UsuarioSession.getInstance().login(userName, Integer.valueOf(cdEmpresa), StringUtils.isBlank(printerId) ? null : printerId);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }
}
