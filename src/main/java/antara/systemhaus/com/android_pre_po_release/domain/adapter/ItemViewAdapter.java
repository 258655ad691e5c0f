/*
 * ArrayAdapter that renders each production order view as a list row showing only its formatted
 * order text. Rows are inflated once and then recycled, with a ViewHolder kept in the row's tag so
 * the text view lookup is not repeated.
 */
package antara.systemhaus.com.android_pre_po_release.domain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import antara.systemhaus.com.android_pre_po_release.OrdemProducaoListActivity;
import antara.systemhaus.com.android_pre_po_release.R;
import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;

import java.util.List;

public class ItemViewAdapter extends ArrayAdapter<OrdemProducaoView> {
    private List<OrdemProducaoView> dataSet;
    Context mContext;
    private OrdemProducaoListActivity ordemProducaoListActivity;


    // View lookup cache
    private static class ViewHolder {
        TextView tfOrdemProducao;
        private int position;
    }

    public ItemViewAdapter(OrdemProducaoListActivity ordemProducaoListActivity, List<OrdemProducaoView> data, Context context) {
        // The superclass receives the same list, so getItem reads from it by position.
        super(context, R.layout.list_item_view, data);
        this.ordemProducaoListActivity = ordemProducaoListActivity;
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        OrdemProducaoView ordemProducaoView = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means no recycled row is available: inflate one, look up its text
        // view and attach the holder as the tag for later reuse.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_item_view, parent, false);
            viewHolder.tfOrdemProducao = convertView.findViewById(R.id.tfOrdemProducao);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call because a recycled row still shows the text of the order it displayed
        // before.
        viewHolder.tfOrdemProducao.setText(ordemProducaoView.getOrdemProducaoFormatted());
        return convertView;
    }
}
