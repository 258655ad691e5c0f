/*
 * Lists the orders found by number so the user can pick one. It reads the ListOpDTO from the
 * intent, shows its orders through ItemViewAdapter under a header, and on a tap opens a new
 * OrdemProducaoActivity that carries the chosen order under ORDEM_PRODUCAO.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import antara.systemhaus.com.android_pre_po_release.domain.ListOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.adapter.ItemViewAdapter;
import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;
import antara.systemhaus.com.base.component.ActionBarActivity;

public class OrdemProducaoListActivity extends ActionBarActivity {

    public static String ORDEM_PRODUCAO_LIST = "ORDEM_PRODUCAO_LIST";

    @Override
    protected void initialize() {

        ListView listView = findViewById(R.id.list_item_view);
        View viewHeader = ListView.inflate(this, R.layout.header_list_item_view, null);
        // The header is added as not selectable. ListView then wraps the adapter, so
        // parent.getItemAtPosition below already accounts for the header row when mapping a tapped
        // position to an order.
        listView.addHeaderView(viewHeader, null, false);
        ListOpDTO listOpDTO = (ListOpDTO) getIntent().getSerializableExtra(ORDEM_PRODUCAO_LIST);
        ItemViewAdapter adapter = new ItemViewAdapter(this, listOpDTO.getOrdensProducoes(), getBaseContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrdemProducaoView ordemProducaoView = (OrdemProducaoView) parent.getItemAtPosition(position);
                startOrdemProducaoActivity(ordemProducaoView);
            }
        });
    }

    /**
     * This list is not finished here, so it stays on the back stack beneath the new
     * OrdemProducaoActivity.
     */
    public void startOrdemProducaoActivity(OrdemProducaoView ops) {
        Intent i = new Intent(this, OrdemProducaoActivity.class);
        i.putExtra(OrdemProducaoActivity.ORDEM_PRODUCAO, ops);
        startActivity(i);
    }

    @Override
    public int getLayout() {
        return R.layout.ordem_producao_list_view;
    }

}
