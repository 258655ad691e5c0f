/*
 * Picks a raw-material volume for the production order being opened. It shows the suggested origin
 * operation together with either the single suggested origin location or the locations fetched for
 * that operation. Typing in the operation field looks up an operation and refills the locations.
 * Typing in the volume field fetches the volume's grouped balance at the selected location, fills
 * the product, quantity and unit fields, and keeps that balance tagged with the operation and
 * location ids. The selection fields are written by the spinner listener and by the responses, and
 * read by the volume lookup. actionNext adds the kept balance to the DTO and moves on to the
 * volume list.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.SugestaoOperacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.domain.request.MateriaPrimaRequest;
import antara.systemhaus.com.android_pre_po_release.domain.view.LocalizacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.domain.view.OperacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.domain.view.SaldoVolumeAgrupadoView;
import antara.systemhaus.com.android_pre_po_release.repository.PrePoReleaseWebService;
import antara.systemhaus.com.android_pre_po_release.util.ActionFunction;
import antara.systemhaus.com.android_pre_po_release.util.TextWatcherMethodUtil;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.domain.I18nMessage;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

public class MateriaPrimaActivity extends ActionBarActivity {

    private EditText tfVolume;
    private EditText tfProduto;
    private EditText tfQuantidade;
    private EditText tfQuantidadeGer;
    private EditText tfUnidadeMedida;
    private EditText tfUnidadeMedidaGer;

    private EditText tfOperacaoEstoque;
    private Spinner cobLocalizacao;

    /**
     * Set only by an operation response. In the "A" branch it stays null until the user types an
     * operation, and the volume lookup then falls back to the suggestion's origin operation id.
     */
    private OperacaoEstoqueView operacaoEstoqueSelecionada;
    private LocalizacaoEstoqueView localizacaoEstoqueSelecionada;

    private AberturaOpDTO aberturaOpDTO;
    private SugestaoOperacaoEstoqueView sugestaoView;

    /**
     * Written only by a volume response, and each response replaces the previous one. Null means
     * no volume has been looked up yet.
     */
    private SaldoVolumeAgrupadoView saldoVolumeSelecionado;

    @Override
    protected void initialize() {
        aberturaOpDTO = (AberturaOpDTO) getIntent().getSerializableExtra(OrdemProducaoActivity.ABERTURA_OP_DTO);
        sugestaoView = (SugestaoOperacaoEstoqueView) getIntent().getSerializableExtra(SugestaoOperacaoListActivity.SUGESTAO_OBJECT);

        // initComponents must come first: it assigns the fields that the watchers in initListeners
        // wrap. The operation text set there is in place before any watcher is attached, so it
        // does not reach one.
        initComponents();
        initListeners();


    }

    private void initComponents() {
        tfVolume                = findViewById(R.id.tfVolume);
        tfProduto               = findViewById(R.id.tfProdutoMateriaPrima);
        tfQuantidade            = findViewById(R.id.tfQtdePrincipal);
        tfQuantidadeGer         = findViewById(R.id.tfQtdeGerencial);
        tfUnidadeMedida         = findViewById(R.id.tfUnidade);
        tfUnidadeMedidaGer      = findViewById(R.id.tfUnidadeGer);
        tfOperacaoEstoque       = findViewById(R.id.tfOperacaoEstoque);

        // Shows the suggestion's origin operation name until a lookup response replaces it with
        // the operation's formatted text.
        tfOperacaoEstoque.setText(sugestaoView.getNmOperacaoEstoqueOrigem());

        cobLocalizacao = findViewById(R.id.cobLocalizacoes);

        ArrayAdapter<LocalizacaoEstoqueView> adapterLocalizacoes = new ArrayAdapter<>(getBaseContext(), R.layout.simple_item_spinner_view);
        cobLocalizacao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocalizacaoEstoqueView item = (LocalizacaoEstoqueView) parent.getItemAtPosition(position);
                MateriaPrimaActivity.this.localizacaoEstoqueSelecionada = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cobLocalizacao.setAdapter(adapterLocalizacoes);



        // The constant is compared first, so a null flag takes the lookup branch.
        if("A".equals(sugestaoView.getDmLoesOrigemAnaliticoSintetico())) {
            // the suggested origin location is used directly
            localizacaoEstoqueSelecionada = new LocalizacaoEstoqueView();
            localizacaoEstoqueSelecionada.setIdLocalizacaoEstoque(sugestaoView.getIdLocalizacaoEstoqueOrigem());
            localizacaoEstoqueSelecionada.setNmLocalizacaoEstoque(sugestaoView.getNmLocalizacaoEstoqueOrigem());
            // The adapter then holds only this entry, and no operation request is made in this
            // branch.
            adapterLocalizacoes.add(localizacaoEstoqueSelecionada);

        } else {
            // The spinner is filled asynchronously. Until the response arrives there is no
            // selected location, and the volume lookup refuses to run.
            searchOperacaoEstoqueSugestao();
        }


    }

    private void initListeners() {
        // searchVolume() only builds the action here; it is run later through the watcher.
        TextWatcherMethodUtil volumeTextWatcher = new TextWatcherMethodUtil(tfVolume,
                searchVolume()
        );

        tfVolume.addTextChangedListener(volumeTextWatcher);

        TextWatcherMethodUtil operacaoTextWatcher = new TextWatcherMethodUtil(tfOperacaoEstoque,
                searchOperacaoEstoque()
        );

        tfOperacaoEstoque.addTextChangedListener(operacaoTextWatcher);

    }

    /**
     * Action run by the volume field's watcher. It needs a selected location. In the lookup branch
     * that exists only after the operation response has arrived; without one nothing is searched.
     */
    private ActionFunction searchVolume() {
        return new ActionFunction() {
            @Override
            public void execute() {

                if (localizacaoEstoqueSelecionada == null) {
                    processNotification(I18nMessage.create(MateriaPrimaActivity.this).concatI18n(R.string.O_CAMPO_X_DEVE_ESTAR_PREENCHIDO)
                            .with(R.string.LOCALIZACAO_ESTOQUE).end().getResult());
                    return;
                }
                // The operation and location of this request, kept for its answer even if the user
                // changes them while it is in flight.
                final OperacaoEstoqueView operacaoConsultada = operacaoEstoqueSelecionada;
                final LocalizacaoEstoqueView localizacaoConsultada = localizacaoEstoqueSelecionada;

                // The balance is requested for the scanned barcode at the selected location, for
                // this DTO's production order and for the company logged into the session.
                MateriaPrimaRequest saldoVolumeRequest = new MateriaPrimaRequest();
                saldoVolumeRequest.setBarcodeVolume(tfVolume.getText().toString());
                saldoVolumeRequest.setIdLocalizacaoEstoque(localizacaoConsultada.getIdLocalizacaoEstoque());
                saldoVolumeRequest.setIdOrdemProducao(aberturaOpDTO.getOrdemProducaoView().getIdOrdemProducao());
                saldoVolumeRequest.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());

                getRequestManager()
                        .lazyCall(ServiceFactory.get(BaseUrlProvider.get(MateriaPrimaActivity.this))
                                .create(PrePoReleaseWebService.class).saldoVolume(saldoVolumeRequest))
                        .onResponse(new LazyCall.Consumer<RequestResult<SaldoVolumeAgrupadoView>>() {
                            @Override
                            public void accept(RequestResult<SaldoVolumeAgrupadoView> response) {

                                SaldoVolumeAgrupadoView saldoVolumeAgrupado = response.getResult();
                                // Writing the formatted volume back goes through tfVolume's
                                // watcher like any other text change.
                                tfVolume.setText(saldoVolumeAgrupado.getVolumeFormatted());
                                tfProduto.setText(saldoVolumeAgrupado.getProdutoFormatted());
                                tfQuantidade.setText(saldoVolumeAgrupado.getQuantidadeTotal().toString());
                                tfQuantidadeGer.setText(saldoVolumeAgrupado.getQuantidadeTotalGer().toString());
                                tfUnidadeMedida.setText(saldoVolumeAgrupado.getUnidadeMedida());
                                tfUnidadeMedidaGer.setText(saldoVolumeAgrupado.getUnidadeMedidaGer());

                                // Example: in the "A" branch with no operation typed,
                                // operacaoConsultada is null, so the balance gets sugestaoView's
                                // origin operation id.
                                if(operacaoConsultada != null)
                                    saldoVolumeAgrupado.setIdOperacaoEstoque(operacaoConsultada.getIdOperacaoEstoque());
                                else
                                    saldoVolumeAgrupado.setIdOperacaoEstoque(sugestaoView.getIdOperacaoEstoqueOrigem());

                                // This is the location sent in the request.
                                saldoVolumeAgrupado.setIdLocalizacaoEstoque(localizacaoConsultada.getIdLocalizacaoEstoque());

                                // Only the latest balance is kept; actionNext adds just this one
                                // to the DTO.
                                saldoVolumeSelecionado = saldoVolumeAgrupado;
                            }
                        })
                        .execute();

            }
        };
    }

    private ActionFunction searchOperacaoEstoque() {
        return new ActionFunction() {
            @Override
            public void execute() {

                // The raw typed text is sent as the operation code, unlike the suggestion lookup,
                // which sends an id.
                String codOperacao = tfOperacaoEstoque.getText().toString();

                getRequestManager()
                        .lazyCall(ServiceFactory.get(BaseUrlProvider.get(MateriaPrimaActivity.this))
                                .create(PrePoReleaseWebService.class).findOperacaoEstoque(codOperacao))
                        .onResponse(new LazyCall.Consumer<RequestResult<OperacaoEstoqueView>>() {
                            @Override
                            public void accept(RequestResult<OperacaoEstoqueView> response) {

                                OperacaoEstoqueView operacaoEstoque = response.getResult();
                                // Replacing the typed code with the formatted operation also goes
                                // through the operation field's watcher.
                                tfOperacaoEstoque.setText(operacaoEstoque.toFormattedString());
                                ((ArrayAdapter<LocalizacaoEstoqueView>)cobLocalizacao.getAdapter()).clear();
                                ((ArrayAdapter<LocalizacaoEstoqueView>)cobLocalizacao.getAdapter()).addAll(operacaoEstoque.getLocalizacoes());

                                // Selecting position 0 makes the first location of the new list
                                // the chosen one. With no locations there is no selected item, and
                                // the volume lookup then asks for a location.
                                cobLocalizacao.setSelection(0);
                                localizacaoEstoqueSelecionada = (LocalizacaoEstoqueView) cobLocalizacao.getSelectedItem();
                                // Set after the location, so both selections come from the same
                                // response.
                                operacaoEstoqueSelecionada = operacaoEstoque;

                            }
                        })
                        .execute();

            }
        };
    }


    /**
     * Used only when the suggested origin location is not taken directly. It looks up the origin
     * operation by the string form of its id.
     */
    private void searchOperacaoEstoqueSugestao() {
        String idOperacao = sugestaoView.getIdOperacaoEstoqueOrigem().toString();

        getRequestManager()
                .lazyCall(ServiceFactory.get(BaseUrlProvider.get(this))
                        .create(PrePoReleaseWebService.class).findOperacaoEstoque(idOperacao))
                .onResponse(new LazyCall.Consumer<RequestResult<OperacaoEstoqueView>>() {
                    @Override
                    public void accept(RequestResult<OperacaoEstoqueView> response) {

                        OperacaoEstoqueView operacaoEstoque = response.getResult();
                        tfOperacaoEstoque.setText(operacaoEstoque.toFormattedString());
                        ((ArrayAdapter<LocalizacaoEstoqueView>)cobLocalizacao.getAdapter()).clear();
                        ((ArrayAdapter<LocalizacaoEstoqueView>)cobLocalizacao.getAdapter()).addAll(operacaoEstoque.getLocalizacoes());

                        // Unlike the typed-operation lookup, no setSelection(0) is made before the
                        // spinner's selected item is read.
                        localizacaoEstoqueSelecionada = (LocalizacaoEstoqueView) cobLocalizacao.getSelectedItem();
                        operacaoEstoqueSelecionada = operacaoEstoque;

                    }
                })
                .execute();
    }


    /**
     * No field is required: without a looked-up balance, the DTO is forwarded unchanged.
     */
    public void actionNext(View view) {

        if(saldoVolumeSelecionado != null)
            aberturaOpDTO.addSaldoVolume(saldoVolumeSelecionado);

        Intent i = new Intent(this, VolumesMpListActivity.class);
        // Copies the current intent's data and merges its extras, such as the suggestion. The DTO
        // extra put below replaces the copied one.
        i.fillIn(getIntent(), Intent.FILL_IN_DATA);
        i.putExtra(OrdemProducaoActivity.ABERTURA_OP_DTO, aberturaOpDTO);

        // Finishing first keeps this screen out of the back stack.
        finish();
        startActivity(i);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_materia_prima;
    }
}
