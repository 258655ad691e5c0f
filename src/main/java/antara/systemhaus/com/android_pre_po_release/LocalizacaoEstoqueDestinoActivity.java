/*
 * Shows the destination stock operation named by a suggestion passed in the launching intent, and
 * lets the user pick one of that operation's locations before moving on to the raw-material
 * screen. The production-order DTO and the suggestion are read from the intent extras. The
 * operation is then fetched by id through the web service, and its response fills the text field
 * and the location spinner. Both the response and the spinner listener write the selected-location
 * field. actionNext needs both the operation and the location. It stores their ids in the DTO and
 * forwards it.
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
import antara.systemhaus.com.android_pre_po_release.domain.view.LocalizacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.domain.view.OperacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.repository.LocalizacaoEstoqueDestinoWebService;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.domain.I18nMessage;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

public class LocalizacaoEstoqueDestinoActivity extends ActionBarActivity {

    private EditText tfOperacaoEstoqueDestino;
    private Spinner cobLocalizacaoDestino;

    private OperacaoEstoqueView operacaoEstoqueSelecionada;
    private LocalizacaoEstoqueView localizacaoEstoqueSelecionada;
    private AberturaOpDTO aberturaOpDTO;
    private SugestaoOperacaoEstoqueView sugestaoView;

    @Override
    protected void initialize() {
        aberturaOpDTO = (AberturaOpDTO) getIntent().getSerializableExtra(OrdemProducaoActivity.ABERTURA_OP_DTO);
        sugestaoView = (SugestaoOperacaoEstoqueView) getIntent().getSerializableExtra(SugestaoOperacaoListActivity.SUGESTAO_OBJECT);

        // Must run before the request is queued, because the response handler casts and refills
        // the adapter that initComponents installs on the spinner.
        initComponents();

        // The suggestion's destination operation id is sent in its string form, so an id of 12
        // becomes "12".
        String idOperacao = sugestaoView.getIdOperacaoEstoqueDestino().toString();

        getRequestManager()
                .lazyCall(ServiceFactory.get(BaseUrlProvider.get(this))
                        .create(LocalizacaoEstoqueDestinoWebService.class).findOperacaoEstoque(idOperacao))
                .onResponse(new LazyCall.Consumer<RequestResult<OperacaoEstoqueView>>() {
                    @Override
                    public void accept(RequestResult<OperacaoEstoqueView> response) {

                        OperacaoEstoqueView operacaoEstoque = response.getResult();
                        tfOperacaoEstoqueDestino.setText(operacaoEstoque.toFormattedString());
                        ((ArrayAdapter<LocalizacaoEstoqueView>)cobLocalizacaoDestino.getAdapter()).clear();
                        ((ArrayAdapter<LocalizacaoEstoqueView>)cobLocalizacaoDestino.getAdapter()).addAll(operacaoEstoque.getLocalizacoes());

                        // Reads whatever the spinner reports after the refill. With an operation
                        // that has no locations the spinner has no selected item, so this field
                        // stays empty and actionNext stops on it.
                        localizacaoEstoqueSelecionada = (LocalizacaoEstoqueView) cobLocalizacaoDestino.getSelectedItem();
                        // Until this response has arrived, actionNext finds no operation and stays.
                        operacaoEstoqueSelecionada = operacaoEstoque;

                    }
                })
                .execute();
    }

    private void initComponents() {

        tfOperacaoEstoqueDestino = findViewById(R.id.tfOperacaoEstoqueDestino);
        cobLocalizacaoDestino = findViewById(R.id.cobLocalizacoesDestino);

        // Created empty; its entries come only from the operation response.
        ArrayAdapter<LocalizacaoEstoqueView> adapterLocalizacoes = new ArrayAdapter<>(getBaseContext(), R.layout.simple_item_spinner_view);
        // Keeps the selected-location field in step with the user's later picks, after the
        // response has set its first value.
        cobLocalizacaoDestino.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocalizacaoEstoqueView item = (LocalizacaoEstoqueView) parent.getItemAtPosition(position);
                LocalizacaoEstoqueDestinoActivity.this.localizacaoEstoqueSelecionada = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cobLocalizacaoDestino.setAdapter(adapterLocalizacoes);

    }


    public void actionNext(View view) {
        // Without both selections there is nothing to write into the DTO, so the screen stays.
        if (operacaoEstoqueSelecionada == null || localizacaoEstoqueSelecionada == null) {
            // Names the first missing field: the operation when it is absent, otherwise the
            // location.
            processNotification(I18nMessage.create(this).concatI18n(R.string.O_CAMPO_X_DEVE_ESTAR_PREENCHIDO)
                    .with(operacaoEstoqueSelecionada == null ? R.string.OPERACAO_ESTOQUE : R.string.LOCALIZACAO_ESTOQUE)
                    .end().getResult());
            return;
        }

        Intent i = new Intent(this, MateriaPrimaActivity.class);
        // fillIn copies the current intent's data and merges its extras, so the suggestion extra
        // travels on to the next screen.
        i.fillIn(getIntent(), Intent.FILL_IN_DATA);

        // The DTO is the object read from this screen's intent extra, so the ids are set on that
        // object before it is put again below.
        aberturaOpDTO.setIdOperacaoEstoqueDestino(operacaoEstoqueSelecionada.getIdOperacaoEstoque());
        aberturaOpDTO.setIdLocalizacaoEstoqueDestino(localizacaoEstoqueSelecionada.getIdLocalizacaoEstoque());

        i.putExtra(OrdemProducaoActivity.ABERTURA_OP_DTO, aberturaOpDTO);

        // Finishing before starting removes this screen from the back stack, so Back from the next
        // screen skips it.
        finish();
        startActivity(i);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_localizacao_estoque_destino;
    }
}
