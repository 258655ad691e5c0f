/*
 * Drives the screen where the user picks a production order and a classifier before starting an
 * opening. On start it reads either an AberturaOpDTO from the intent or a single OrdemProducaoView
 * chosen in OrdemProducaoListActivity; in the second case it also restores the last classifier
 * code from preferences and looks it up. Typing in the order or classifier field fires web-service
 * lookups through TextWatcherMethodUtil. Their results land in the shared fields ordemProducaoView
 * and classificadorView, which fillFields pushes into the form. actionNext validates both and
 * packs them, with the observation text, into an AberturaOpDTO for SugestaoOperacaoListActivity.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.ListOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.request.OrdemProducaoRequest;
import antara.systemhaus.com.android_pre_po_release.domain.view.ClassificadorView;
import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;
import antara.systemhaus.com.android_pre_po_release.repository.OrdemProducaoWebService;
import antara.systemhaus.com.android_pre_po_release.util.ActionFunction;
import antara.systemhaus.com.android_pre_po_release.util.TextWatcherMethodUtil;
import antara.systemhaus.com.android_pre_po_release.validate.OrdemProducaoValidation;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.domain.I18nMessage;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.StringUtils;
import antara.systemhaus.com.base.util.UsuarioSession;

public class OrdemProducaoActivity extends ActionBarActivity {

    /**
     * Intent extra key for the AberturaOpDTO, used both when this screen is opened and by the
     * following screens, which read it through this constant.
     */
    public static String ABERTURA_OP_DTO = "ABERTURA_OP_DTO";

    /**
     * Extra key under which OrdemProducaoListActivity passes one chosen order to a new instance of
     * this screen.
     */
    public static String ORDEM_PRODUCAO = "ORDEM_PRODUCAO";

    /**
     * Preferences key for the last classifier code the server resolved; it is written only inside
     * the successful lookup response, so an unknown code is never remembered.
     */
    private static String CLASSIFICADOR_PREFERENCE = "CLASSIFICADOR_PREFERENCE";

    private EditText tfClassificador;

    private EditText tfOrdemProducao;

    private EditText tfAno;

    private EditText tfTipoOp;

    private EditText tfProdutoFinal;

    private EditText tfObservacao;

    /**
     * Current classifier, set by a lookup or by the incoming DTO; null until then and again after
     * clearFields, and checked by OrdemProducaoValidation in actionNext.
     */
    private ClassificadorView classificadorView;

    /**
     * Current order, kept in step with the form by fillFields; null means no order has been
     * chosen.
     */
    private OrdemProducaoView ordemProducaoView;

    @Override
    protected void initialize() {
        // Views must be bound before listeners attach to them and before fillFields writes into
        // them.
        initializeComponents();
        initializeListener();

        AberturaOpDTO aberturaOpDTO = (AberturaOpDTO) getIntent().getSerializableExtra(ABERTURA_OP_DTO);

        // Without a DTO the intent may carry an order picked from the list, or nothing on a plain
        // start; either way the classifier comes from the stored preference.
        if (aberturaOpDTO == null) {
            ordemProducaoView = (OrdemProducaoView) getIntent().getSerializableExtra(ORDEM_PRODUCAO);

            String cdClassificador = getPreferencesManager().getValue(CLASSIFICADOR_PREFERENCE, null);

            if (cdClassificador != null) {
                searchClassificador(cdClassificador);
            }
        } else {
            ordemProducaoView = aberturaOpDTO.getOrdemProducaoView();
            classificadorView = aberturaOpDTO.getClassificadorView();
        }
        // fillFields accepts null: with no order the text fields are left as they are and the
        // order field stays editable.
        fillFields(ordemProducaoView);
    }

    private void initializeListener() {
        tfOrdemProducao.addTextChangedListener(new TextWatcherMethodUtil(tfOrdemProducao, searchOrdemProducao()));
        tfClassificador.addTextChangedListener(new TextWatcherMethodUtil(tfClassificador, searchClassificador()));
    }

    /**
     * Wraps the classifier lookup so the text watcher can run it with whatever the field holds at
     * that moment.
     */
    private ActionFunction searchClassificador() {
        return new ActionFunction() {

            @Override
            public void execute() {
                searchClassificador(tfClassificador.getText().toString());
            }
        };
    }

    /**
     * Asks the server for the classifier with this code; the response stores it in
     * classificadorView, saves the code in preferences and replaces the typed text with the
     * classifier's formatted string.
     */
    private void searchClassificador(final String cdClassificador) {
        final OrdemProducaoWebService ordemProducaoWebService = ServiceFactory.get(BaseUrlProvider.get(this)).create(OrdemProducaoWebService.class);
        getRequestManager().lazyCall(ordemProducaoWebService.findClassificador(cdClassificador))
                .onResponse(new LazyCall.Consumer<RequestResult<ClassificadorView>>() {

                    @Override
                    public void accept(RequestResult<ClassificadorView> result) {
                        classificadorView = result.getResult();
                        getPreferencesManager().register(CLASSIFICADOR_PREFERENCE, cdClassificador);
                        tfClassificador.setText(classificadorView.toFormattedString());
                    }
                }).execute();
    }

    /**
     * The prefix picks the lookup: "OI123" goes to findOpById unchanged, prefix included, while
     * "123" goes to findOpByNr.
     */
    private ActionFunction searchOrdemProducao() {
        return new ActionFunction() {

            @Override
            public void execute() {
                String ordem = tfOrdemProducao.getText().toString();
                if (ordem.startsWith("OI")) {
                    findOpById(ordem);
                } else {
                    findOpByNr(ordem);
                }
            }
        };
    }

    /**
     * The number is looked up within the logged-in company. Text that is not an Integer, such as
     * "12a", shows VALOR_INVALIDO and sends no request.
     */
    private void findOpByNr(String nrOrdemProducao) {
        final OrdemProducaoWebService ordemProducaoWebService = ServiceFactory.get(BaseUrlProvider.get(this)).create(OrdemProducaoWebService.class);
        OrdemProducaoRequest opRequest = new OrdemProducaoRequest();
        try {
            opRequest.setNrOrdemProducao(Integer.valueOf(nrOrdemProducao));
            opRequest.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        } catch (NumberFormatException e) {
            String msg = getBaseContext().getResources().getString(R.string.VALOR_INVALIDO);
            processNotification(msg);
            return;
        }

        getRequestManager().lazyCall(ordemProducaoWebService.findOpsByNr(opRequest))
                .onResponse(new LazyCall.Consumer<RequestResult<ListOpDTO>>() {

                    @Override
                    public void accept(RequestResult<ListOpDTO> result) {
                        ListOpDTO listOpDTO = result.getResult();
                        // Zero matches show a not-found message and one match fills the form
                        // directly. Several matches open OrdemProducaoListActivity, which starts a
                        // new instance of this screen with the chosen order.
                        if (listOpDTO.getOrdensProducoes().size() == 0) {
                            String msg = I18nMessage.create(getBaseContext()).concat(R.string.ORDEM_PRODUCAO_NAO_ENCONTRADA).getResult();
                            processNotification(msg);
                        } else if (listOpDTO.getOrdensProducoes().size() == 1) {
                            fillFields(listOpDTO.getOrdensProducoes().get(0));
                        } else {
                            Intent i = new Intent(OrdemProducaoActivity.this, OrdemProducaoListActivity.class);
                            i.putExtra(OrdemProducaoListActivity.ORDEM_PRODUCAO_LIST, listOpDTO);
                            startActivity(i);
                        }
                    }
                }).execute();
    }

    /**
     * The whole text, including its "OI" prefix, is sent as the id, and the single result goes
     * straight into the form.
     */
    private void findOpById(String idOrdemProducao) {
        final OrdemProducaoWebService ordemProducaoWebService = ServiceFactory.get(BaseUrlProvider.get(this)).create(OrdemProducaoWebService.class);
        getRequestManager().lazyCall(ordemProducaoWebService.findOpById(idOrdemProducao))
                .onResponse(new LazyCall.Consumer<RequestResult<OrdemProducaoView>>() {

                    @Override
                    public void accept(RequestResult<OrdemProducaoView> result) {
                        fillFields(result.getResult());
                    }
                }).execute();
    }

    private void initializeComponents() {
        tfClassificador = findViewById(R.id.tfClassificador);
        tfOrdemProducao = findViewById(R.id.tfOrdemProducao);
        tfAno = findViewById(R.id.tfAno);
        tfTipoOp = findViewById(R.id.tfTipoOp);
        tfProdutoFinal = findViewById(R.id.tfProdutoFinal);
        tfObservacao = findViewById(R.id.tfObservacao);
        // Start gravity aligns the multi-line observation text to the leading edge.
        tfObservacao.setGravity(Gravity.START);
    }

    /**
     * Moves on only when OrdemProducaoValidation accepts the current order and classifier. The
     * observation is read from its field at this moment; it is not kept anywhere earlier.
     */
    public void actionNext(View v) {
        if (new OrdemProducaoValidation(this).validate(ordemProducaoView, classificadorView)) {
            Intent i = new Intent(this, SugestaoOperacaoListActivity.class);
            AberturaOpDTO aberturaOpDTO = new AberturaOpDTO();
            aberturaOpDTO.setOrdemProducaoView(ordemProducaoView);
            aberturaOpDTO.setClassificadorView(classificadorView);
            aberturaOpDTO.setTxObservacao(tfObservacao.getText().toString());
            i.putExtra(ABERTURA_OP_DTO, aberturaOpDTO);
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        // An empty order field logs off to MainActivity; otherwise back only clears the form, so
        // leaving a filled form takes two presses.
        if (StringUtils.isBlank(tfOrdemProducao.getText())) {
            logoff(MainActivity.class);
        } else {
            clearFields();
        }
    }

    /**
     * Writes the order into the text fields and makes it the current order. The order field stays
     * editable only when there is no order or the order has no number, so a found order locks the
     * field until clearFields.
     */
    private void fillFields(OrdemProducaoView ordemProducaoView) {
        if (ordemProducaoView != null) {
            // A null number is written as null, not as the text "null".
            tfOrdemProducao.setText(ordemProducaoView.getNrOrdemProducao() == null ? null : String.valueOf(ordemProducaoView.getNrOrdemProducao()));
            tfAno.setText(ordemProducaoView.getTxLetraAno());
            tfTipoOp.setText(ordemProducaoView.getTipoOp());
            tfProdutoFinal.setText(ordemProducaoView.getProdutoFinal());
        }
        tfOrdemProducao.setEnabled(ordemProducaoView == null || ordemProducaoView.getNrOrdemProducao() == null);
        // The classifier text is refreshed on every call, not only when an order is given.
        tfClassificador.setText(classificadorView == null ? "" : classificadorView.toFormattedString());
        this.ordemProducaoView = ordemProducaoView;
    }

    /**
     * Passes a new OrdemProducaoView rather than null so fillFields writes its values over the
     * text fields and unlocks the order field when its number is null. The current order is then
     * reset to null because fillFields stored that new object.
     */
    private void clearFields() {
        fillFields(new OrdemProducaoView());
        ordemProducaoView = null;
        classificadorView = null;
        tfClassificador.setText(null);
        tfObservacao.setText(null);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ordem_producao;
    }
}
