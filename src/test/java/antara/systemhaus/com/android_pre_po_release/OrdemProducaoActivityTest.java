/*
 * Exercises the order form against the stub server. The tests look an order up by number or
 * barcode, follow a number that matches several orders to the list screen, and check the
 * classifier, which is remembered between forms. They also cover the next button's checks and the
 * two steps of the back key. Each form comes from a login as ana of company 1 with printer PRN1,
 * and answers are awaited on the main looper.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.ListOpDTO;
import antara.systemhaus.com.base.util.UsuarioSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order form. */
public class OrdemProducaoActivityTest extends ScreenTest {

    @Test
    public void orderByNumberFindsNoneOneOrSeveral() throws Exception {
        OrdemProducaoActivity form = orderForm();
        // 300 exists only in another company than the user's
        scan(form, R.id.tfOrdemProducao, "300");
        // When no order is found, a toast appears and the type field stays empty.
        waitForToast(form.getString(R.string.ORDEM_PRODUCAO_NAO_ENCONTRADA));
        assertEquals("", text(form, R.id.tfTipoOp));

        scan(form, R.id.tfOrdemProducao, "100");
        // Order 100 matches one order: its type, year and final product fill the form, and the
        // order field is locked.
        waitUntil(() -> text(form, R.id.tfTipoOp).equals("NOR"));
        assertEquals("A", text(form, R.id.tfAno));
        assertEquals("PA-01-Camisa", text(form, R.id.tfProdutoFinal));
        assertFalse(form.findViewById(R.id.tfOrdemProducao).isEnabled());

        // A fresh form is used because the first one is now locked.
        OrdemProducaoActivity other = orderForm();
        scan(other, R.id.tfOrdemProducao, "200");
        // Number 200 matches two orders, so the screen starts the list screen and passes both
        // orders in a ListOpDTO extra instead of filling the form.
        waitUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        ListOpDTO list = (ListOpDTO) shadowOf(other).getNextStartedActivity()
                .getSerializableExtra(OrdemProducaoListActivity.ORDEM_PRODUCAO_LIST);
        assertEquals(2, list.getOrdensProducoes().size());
    }

    @Test
    public void orderNumberThatIsNoNumberIsRefused() {
        OrdemProducaoActivity form = orderForm();
        // The refusal happens before any answer is awaited, so the toast can be read directly and
        // the field stays open.
        scan(form, R.id.tfOrdemProducao, "12a");
        assertEquals(form.getString(R.string.VALOR_INVALIDO), ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.tfOrdemProducao).isEnabled());
    }

    @Test
    public void aNewlineAloneIsClearedAndSearchesNothing() throws Exception {
        OrdemProducaoActivity form = orderForm();
        scan(form, R.id.tfOrdemProducao, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(form, R.id.tfOrdemProducao));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderByBarcodeFillsTheForm() throws Exception {
        OrdemProducaoActivity form = orderForm();
        // Barcode OI0003 resolves to order 200 with year B, and the number field then shows 200
        // instead of the scanned text.
        scan(form, R.id.tfOrdemProducao, "OI0003");
        waitUntil(() -> text(form, R.id.tfAno).equals("B"));
        assertEquals("200", text(form, R.id.tfOrdemProducao));
        assertEquals("PA-03-Saia", text(form, R.id.tfProdutoFinal));
    }

    @Test
    public void unknownBarcodeShowsTheServersMessageAndFillsNothing() throws Exception {
        OrdemProducaoActivity form = orderForm();
        scan(form, R.id.tfOrdemProducao, "OI9");
        // This text is the server's error body, which LazyCall shows as it is.
        waitForToast("Ordem de produção OI9 não encontrada");
        assertEquals("", text(form, R.id.tfAno));
        assertTrue(form.findViewById(R.id.tfOrdemProducao).isEnabled());
    }

    @Test
    public void lostConnectionShowsAMessageAndFillsNothing() throws Exception {
        OrdemProducaoActivity form = orderForm();
        // With the server stopped the call fails, and LazyCall shows the exception message; the
        // test checks only that some toast appeared.
        server.stop();
        scan(form, R.id.tfOrdemProducao, "OI0001");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("", text(form, R.id.tfAno));
    }

    @Test
    public void orderPickedFromTheListReopensTheForm() throws Exception {
        OrdemProducaoActivity form = orderForm();
        scan(form, R.id.tfOrdemProducao, "200");
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        OrdemProducaoListActivity list = next(form, OrdemProducaoListActivity.class);
        // row 0 is the header
        shadowOf((ListView) list.findViewById(R.id.list_item_view)).performItemClick(2);
        // Picking an order opens a new form, already filled with that order and locked.
        OrdemProducaoActivity chosen = next(list, OrdemProducaoActivity.class);
        assertEquals("B", text(chosen, R.id.tfAno));
        assertFalse(chosen.findViewById(R.id.tfOrdemProducao).isEnabled());
    }

    @Test
    public void classifierIsShownSavedAndRestored() throws Exception {
        OrdemProducaoActivity form = orderForm();
        scan(form, R.id.tfClassificador, "12");
        waitUntil(() -> text(form, R.id.tfClassificador).equals("12-Norte"));

        // A later form, opened after a new login, shows classifier 12 without a scan, so the value
        // outlives the screen.
        OrdemProducaoActivity next = orderForm();
        waitUntil(() -> text(next, R.id.tfClassificador).equals("12-Norte"));
    }

    @Test
    public void nextNeedsOrderAndClassifierAndCarriesThem() throws Exception {
        OrdemProducaoActivity form = orderForm();
        // With nothing filled, only the order field is reported.
        form.findViewById(R.id.btProximo).performClick();
        assertEquals("O campo Ordem de produção deve estar preenchido", ShadowToast.getTextOfLatestToast());

        scan(form, R.id.tfOrdemProducao, "100");
        waitUntil(() -> text(form, R.id.tfTipoOp).equals("NOR"));
        form.findViewById(R.id.btProximo).performClick();
        assertEquals("O campo Classificador deve estar preenchido", ShadowToast.getTextOfLatestToast());

        scan(form, R.id.tfClassificador, "12");
        waitUntil(() -> text(form, R.id.tfClassificador).equals("12-Norte"));
        ((android.widget.EditText) form.findViewById(R.id.tfObservacao)).setText("urgente");
        // With both fields set, next starts the following screen with a DTO that carries order
        // 100, classifier 12 and the typed note.
        form.findViewById(R.id.btProximo).performClick();
        AberturaOpDTO dto = (AberturaOpDTO) shadowOf(form).getNextStartedActivity()
                .getSerializableExtra(OrdemProducaoActivity.ABERTURA_OP_DTO);
        assertEquals(Integer.valueOf(100), dto.getOrdemProducaoView().getNrOrdemProducao());
        assertEquals(Integer.valueOf(12), dto.getClassificadorView().getCdPessoa());
        assertEquals("urgente", dto.getTxObservacao());
    }

    @Test
    public void backClearsAFilledFormThenLogsOff() throws Exception {
        OrdemProducaoActivity form = orderForm();
        scan(form, R.id.tfOrdemProducao, "100");
        scan(form, R.id.tfClassificador, "12");
        waitUntil(() -> text(form, R.id.tfTipoOp).equals("NOR") && text(form, R.id.tfClassificador).equals("12-Norte"));

        // The first back press on a filled form clears every field and unlocks the order field
        // instead of leaving the screen.
        form.onBackPressed();
        assertEquals("", text(form, R.id.tfOrdemProducao));
        assertEquals("", text(form, R.id.tfTipoOp));
        assertEquals("", text(form, R.id.tfClassificador));
        assertTrue(form.findViewById(R.id.tfOrdemProducao).isEnabled());
        // a cleared form holds no order to go on with
        form.findViewById(R.id.btProximo).performClick();
        assertEquals("O campo Ordem de produção deve estar preenchido", ShadowToast.getTextOfLatestToast());

        // A back press on the empty form logs off: the screen finishes, the session's user name is
        // null and MainActivity is started.
        form.onBackPressed();
        assertTrue(form.isFinishing());
        assertNull(UsuarioSession.getInstance().getUserName());
        next(form, MainActivity.class);
    }
}
