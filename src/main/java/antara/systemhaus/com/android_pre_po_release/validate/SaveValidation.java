/*
 * Before a save on the raw material volumes screen, checks that the order-opening DTO holds at
 * least one selected volume. If it holds none, shows a short localized toast and returns false.
 */
package antara.systemhaus.com.android_pre_po_release.validate;

import android.content.Context;
import android.widget.Toast;

import antara.systemhaus.com.android_pre_po_release.R;
import antara.systemhaus.com.android_pre_po_release.VolumesMpListActivity;
import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.base.domain.I18nMessage;

public class SaveValidation {

    private VolumesMpListActivity volumesMpListActivity;

    public SaveValidation(VolumesMpListActivity volumesMpListActivity) {
        this.volumesMpListActivity = volumesMpListActivity;
    }

    public boolean validate(AberturaOpDTO aberturaOpDTO) {
        Context context = volumesMpListActivity.getBaseContext();
        // A null list and an empty list are treated the same. The DTO itself must not be null,
        // since its getter is called without a guard.
        if (aberturaOpDTO.getVolumesSelecionados() == null || aberturaOpDTO.getVolumesSelecionados().size() == 0) {

            Toast.makeText(context, I18nMessage.create(context).concatI18n(R.string.NENHUM_ITEM_VINCULADO).end().getResult(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
