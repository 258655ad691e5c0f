/*
 * Picks the stock operation suggestion for the opening in progress. It reads the AberturaOpDTO
 * built by OrdemProducaoActivity and asks the server for suggestions filtered by program,
 * logged-in company and the order's type. When exactly one comes back it moves on at once;
 * otherwise it lists them for the user to tap. startNextActivity chooses MateriaPrimaActivity or
 * LocalizacaoEstoqueDestinoActivity from the suggestion's destination flag and closes this screen.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.SugestaoOperacaoEstoqueList;
import antara.systemhaus.com.android_pre_po_release.domain.SugestaoOperacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.domain.request.DefaultRequestFilter;
import antara.systemhaus.com.android_pre_po_release.repository.SugestaoOperacaoListWebService;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

public class SugestaoOperacaoListActivity extends ActionBarActivity {

    private AberturaOpDTO aberturaOpDTO;

    public static final String SUGESTAO_OBJECT = "SUGESTAO_OBJECT";

    @Override
    protected void initialize() {
        final ListView formView = findViewById(R.id.form_view);

        // Must be read before the request is built, because getSugestaoDTO takes the order type
        // from this DTO.
        aberturaOpDTO = (AberturaOpDTO) getIntent().getSerializableExtra(OrdemProducaoActivity.ABERTURA_OP_DTO);
        final SugestaoOperacaoListWebService sugestaoWebService = ServiceFactory.get(
                BaseUrlProvider.get(this)).create(SugestaoOperacaoListWebService.class);

        getRequestManager().lazyCall(
                sugestaoWebService.listWithEntryOut(getSugestaoDTO()))
                .onResponse(new LazyCall.Consumer<RequestResult<SugestaoOperacaoEstoqueList>>() {

                    @Override
                    public void accept(RequestResult<SugestaoOperacaoEstoqueList> result) {

                        SugestaoOperacaoEstoqueList sugestaoOperacaoEstoqueDTO = result.getResult();
                        // Exactly one suggestion skips the list; zero or several show the list,
                        // which is simply empty for zero.
                        if (sugestaoOperacaoEstoqueDTO.getSugestoesList().size() == 1) {
                            startNextActivity(sugestaoOperacaoEstoqueDTO.getSugestoesList().get(0));
                        } else {
                            ((ListView) findViewById(R.id.form_view))
                                    .setAdapter(new ArrayAdapter<SugestaoOperacaoEstoqueView>(SugestaoOperacaoListActivity.this,
                                            android.R.layout.simple_list_item_1,
                                            android.R.id.text1,
                                            sugestaoOperacaoEstoqueDTO.getSugestoesList()));
                        }
                    }
                }).execute();

        // The click listener only acts once the response has set a list adapter.
        formView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> aview, View view, int i, long id) {
                SugestaoOperacaoEstoqueView sugestao = (SugestaoOperacaoEstoqueView) aview.getItemAtPosition(i);
                startNextActivity(sugestao);
            }
        });
    }

    /**
     * The filter combines the fixed program code, the session's company and the type of the chosen
     * order.
     */
    public DefaultRequestFilter getSugestaoDTO() {
        DefaultRequestFilter request = new DefaultRequestFilter();
        request.setCdPrograma(ProgramaUtil.CDPROGRAMA);
        request.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        request.setCdTipoOrdemProducao(aberturaOpDTO.getOrdemProducaoView().getTipoOp());
        return request;
    }

    public void startNextActivity(SugestaoOperacaoEstoqueView sugestao) {

        Intent i;
        // When the flag equals "A", the suggestion's destination location and operation ids are
        // copied into the DTO and the user goes straight to MateriaPrimaActivity. Any other value,
        // including null, goes to LocalizacaoEstoqueDestinoActivity.
        if ("A".equals(sugestao.getDmLoesDestinoAnaliticoSintetico())) {
            i = new Intent(this, MateriaPrimaActivity.class);

            aberturaOpDTO.setIdLocalizacaoEstoqueDestino(sugestao.getIdLocalizacaoEstoqueDestino());
            aberturaOpDTO.setIdOperacaoEstoqueDestino(sugestao.getIdOperacaoEstoqueDestino());
            // fillIn carries the incoming intent's data and extras over to the new intent.
            i.fillIn(getIntent(), Intent.FILL_IN_DATA);
        } else {
            i = new Intent(this, LocalizacaoEstoqueDestinoActivity.class);
            i.fillIn(getIntent(), Intent.FILL_IN_DATA);

        }
        i.putExtra(SUGESTAO_OBJECT, sugestao);
        // Finishing before the next screen starts keeps this screen off the back stack, so back
        // from the next screen does not return here.
        finish();
        startActivity(i);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sugestao_operacao_list;
    }
}
