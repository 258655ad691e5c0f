/*
 * Checks that both a production order and a classifier have been chosen before the production
 * order screen proceeds. If a field is empty, a short toast names it. The order is checked first,
 * so at most one message appears per call, even when both are missing.
 */
package antara.systemhaus.com.android_pre_po_release.validate;

import android.content.Context;
import android.widget.Toast;

import antara.systemhaus.com.android_pre_po_release.OrdemProducaoActivity;
import antara.systemhaus.com.android_pre_po_release.R;
import antara.systemhaus.com.android_pre_po_release.domain.view.ClassificadorView;
import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;
import antara.systemhaus.com.base.domain.I18nMessage;

public class OrdemProducaoValidation {

    private OrdemProducaoActivity ordemProducaoActivity;

    public OrdemProducaoValidation(OrdemProducaoActivity ordemProducaoActivity) {
        this.ordemProducaoActivity = ordemProducaoActivity;
    }

    public boolean validate(OrdemProducaoView ordemProducaoView,
                            ClassificadorView classificadorView) {

        // The toasts use the activity's base context, so the activity passed to the constructor
        // must not be null.
        Context context = ordemProducaoActivity.getBaseContext();
        // The message comes from a localized "field X must be filled" template with the field name
        // put in. Returning false tells the caller to stop.
        if (ordemProducaoView == null) {

            Toast.makeText(context,
                    I18nMessage.create(context).concatI18n(R.string.O_CAMPO_X_DEVE_ESTAR_PREENCHIDO)
                            .with(R.string.ORDEM_PRODUCAO)
                            .end().getResult(),
                    Toast.LENGTH_SHORT)
                    .show();

            return false;
        }

        // Reached only when the order is present, so this toast names the classifier alone.
        if (classificadorView == null) {

            Toast.makeText(context,
                    I18nMessage.create(context).concatI18n(R.string.O_CAMPO_X_DEVE_ESTAR_PREENCHIDO)
                            .with(R.string.CLASSIFICADOR)
                            .end().getResult(),
                    Toast.LENGTH_SHORT)
                    .show();

            return false;
        }
        // True means both views are non-null; their contents are not checked here.
        return true;
    }
}
