/*
 * Reviews the raw-material volumes selected for the opening and submits it. It reads the
 * AberturaOpDTO from the intent and shows its volumesSelecionados through VolumeItemAdapter, with
 * sums of QuantidadeTotal and QuantidadeTotalGer. Tapping a volume removes it, and
 * actionAdicionarVolume returns to MateriaPrimaActivity to add more. Saving validates the DTO,
 * stamps the user, company and printer from the session, sends it to liberaPreOp and, on response,
 * opens a fresh OrdemProducaoActivity.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.adapter.VolumeItemAdapter;
import antara.systemhaus.com.android_pre_po_release.domain.view.SaldoVolumeAgrupadoView;
import antara.systemhaus.com.android_pre_po_release.repository.VolumeMpWebService;
import antara.systemhaus.com.android_pre_po_release.validate.SaveValidation;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VolumesMpListActivity extends ActionBarActivity {

    private TextView tvQtTotalPrincipal;

    private TextView tvQtTotalGerencial;

    private ListView listaView;

    private AberturaOpDTO aberturaOpDTO;

    @Override
    protected void initialize() {
        // The DTO is read before initComponents, which displays its formatted order.
        aberturaOpDTO = (AberturaOpDTO) getIntent().getSerializableExtra(OrdemProducaoActivity.ABERTURA_OP_DTO);
        initComponents();
        refreshList();
        listaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaldoVolumeAgrupadoView sva = (SaldoVolumeAgrupadoView) parent.getItemAtPosition(position);
                // The tap removes the item from the DTO's own list; whether it matches depends on
                // how SaldoVolumeAgrupadoView defines equals. The list and totals are then
                // rebuilt.
                aberturaOpDTO.getVolumesSelecionados().remove(sva);
                refreshList();
            }

        });

        final Button btLiberarSaldo = findViewById(R.id.buttonSave);
        btLiberarSaldo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSave();
            }
        });

    }

    /**
     * A null list is replaced by an empty one so the adapter and the totals loop never see null. A
     * new adapter is built on every call instead of updating the old one.
     */
    public void refreshList() {
        if (aberturaOpDTO.getVolumesSelecionados() == null) {
            aberturaOpDTO.setVolumesSelecionados(new ArrayList<SaldoVolumeAgrupadoView>());
        }
        VolumeItemAdapter adapter = new VolumeItemAdapter(this, aberturaOpDTO.getVolumesSelecionados(), getBaseContext());
        listaView.setAdapter(adapter);
        atualizaTotais();
    }

    private void atualizaTotais() {

        List<SaldoVolumeAgrupadoView> lista = aberturaOpDTO.getVolumesSelecionados();

        // Both totals are boxed Doubles added through unboxing, so a null quantity on any volume
        // throws a NullPointerException here.
        Double principal = 0.0;
        Double gerencial = 0.0;

        for (SaldoVolumeAgrupadoView svaDTO : lista) {
            principal += svaDTO.getQuantidadeTotal();
            gerencial += svaDTO.getQuantidadeTotalGer();
        }

        // Two decimals with grouping, using the default locale's symbols; for example 1234.5 shows
        // as "1,234.50" where the locale groups with commas.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        tvQtTotalPrincipal.setText(decimalFormat.format(principal));
        tvQtTotalGerencial.setText(decimalFormat.format(gerencial));

    }

    private void initComponents() {
        TextView textOrdemProducao = findViewById(R.id.tfOrdemProducao);
        textOrdemProducao.setText(aberturaOpDTO.getOrdemProducaoView().getOrdemProducaoFormatted());
        listaView = findViewById(R.id.listVolumes);
        tvQtTotalPrincipal = findViewById(R.id.tvQtPrincipal);
        tvQtTotalGerencial = findViewById(R.id.tvQtGerencial);
    }

    /**
     * putExtra after fillIn replaces the copied DTO with the current one, so volumes removed here
     * stay removed. Finishing first keeps this screen off the back stack.
     */
    public void actionAdicionarVolume(View v) {
        Intent i = new Intent(this, MateriaPrimaActivity.class);
        i.fillIn(getIntent(), Intent.FILL_IN_DATA);
        i.putExtra(OrdemProducaoActivity.ABERTURA_OP_DTO, aberturaOpDTO);
        finish();
        startActivity(i);
    }


    public void actionSave() {
        if (new SaveValidation(this).validate(aberturaOpDTO)) {
            save(aberturaOpDTO);
        }
    }

    /**
     * Session values are stamped onto the DTO just before sending. The success toast and
     * navigation run for any response handed to the consumer; the Boolean in the result is not
     * read.
     */
    private void save(AberturaOpDTO aberturaOpDTO) {

        aberturaOpDTO.setUsuarioStamp(UsuarioSession.getInstance().getUserName());
        aberturaOpDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        aberturaOpDTO.setPrinterID(UsuarioSession.getInstance().getPrinterId());

        final VolumeMpWebService volumeMpWebService = ServiceFactory.get(BaseUrlProvider.get(this)).create(VolumeMpWebService.class);
        getRequestManager().lazyCall(volumeMpWebService.liberaPreOp(aberturaOpDTO))
                .onResponse(new LazyCall.Consumer<RequestResult<Boolean>>() {

                    @Override
                    public void accept(RequestResult<Boolean> result) {
                        Toast.makeText(getBaseContext(), R.string.REGISTRO_SALVO_COM_SUCESSO, Toast.LENGTH_SHORT).show();
                        // The new OrdemProducaoActivity gets no extras, so it starts with an empty
                        // form apart from the classifier restored from preferences.
                        Intent i = new Intent(VolumesMpListActivity.this, OrdemProducaoActivity.class);
                        finish();
                        startActivity(i);
                    }
                }).execute();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_volumes_mp_list;
    }

}
