/*
 * ArrayAdapter that shows grouped volume balances as rows with product, volume, principal and
 * managerial quantities, plus a delete button. getView binds each row through a cached ViewHolder
 * and stores the row position in the button tag. onClick, shared by every delete button, reads
 * that position, removes the item from the shared list, asks the owning activity to refresh and
 * shows a toast.
 */
package antara.systemhaus.com.android_pre_po_release.domain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import antara.systemhaus.com.android_pre_po_release.R;
import antara.systemhaus.com.android_pre_po_release.VolumesMpListActivity;
import antara.systemhaus.com.android_pre_po_release.domain.view.SaldoVolumeAgrupadoView;

import java.util.List;

public class VolumeItemAdapter extends ArrayAdapter<SaldoVolumeAgrupadoView> implements View.OnClickListener {
    /**
     * Same list reference handed to the superclass, so removing from it changes what getItem and
     * getCount return.
     */
    private List<SaldoVolumeAgrupadoView> dataSet;
    Context mContext;
    private VolumesMpListActivity volumesMpListActivity;


    @Override
    public void onClick(View v) {

        // Unboxing to a primitive int makes the next call List.remove(int), removing by index; an
        // Integer argument would select remove(Object) instead.
        int position = (Integer) v.getTag();
        dataSet.remove(position);
        // Called after the removal, so the activity already sees the shortened list.
        volumesMpListActivity.refreshList();

        Toast.makeText(mContext, R.string.REMOVIDO, Toast.LENGTH_SHORT).show();
    }

    // View lookup cache
    private static class ViewHolder {

        EditText tfProduto;
        EditText tfVolume;
        EditText tfQtPrincipal;
        EditText tfQtGerencial;
        ImageButton btnExcluir;

        private int position;
    }

    public VolumeItemAdapter(VolumesMpListActivity volumesMpListActivity, List<SaldoVolumeAgrupadoView> data, Context context) {
        super(context, R.layout.list_item_view, data);
        this.volumesMpListActivity = volumesMpListActivity;
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SaldoVolumeAgrupadoView saldoVolumeAgrupadoView = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflates the volume row layout whose fields the holder caches.
            convertView = inflater.inflate(R.layout.volume_list_item_view, parent, false);
            viewHolder.tfVolume = convertView.findViewById(R.id.tfVolume);
            viewHolder.tfProduto = convertView.findViewById(R.id.tfProduto);
            viewHolder.tfQtPrincipal = convertView.findViewById(R.id.tfQtPrincipal);
            viewHolder.tfQtGerencial = convertView.findViewById(R.id.tfQtGerencial);
            viewHolder.btnExcluir = convertView.findViewById(R.id.btnExcluir);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tfVolume.setText(saldoVolumeAgrupadoView.getVolumeFormatted());
        viewHolder.tfProduto.setText(saldoVolumeAgrupadoView.getCdProduto());
        // Both quantity totals must be non-null, since toString is called on them directly.
        viewHolder.tfQtPrincipal.setText(saldoVolumeAgrupadoView.getQuantidadeTotal().toString());
        viewHolder.tfQtGerencial.setText(saldoVolumeAgrupadoView.getQuantidadeTotalGer().toString());
        viewHolder.btnExcluir.setOnClickListener(this);
        // Re-tagged on every bind because a recycled row's button still carries its old position;
        // a row reused from position 5 for position 2 must report 2 when pressed.
        viewHolder.btnExcluir.setTag(position);
        return convertView;
    }
}
