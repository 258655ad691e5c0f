/*
 * Follows an order from the form to the saved release: the suggestion list, the destination
 * screen, the raw material screen where volumes are scanned, the volume list with its totals, and
 * the save that posts to the stub server. Helper methods build each stage from the one before, so
 * a test starts at the stage it needs. suggestions feeds both rawMaterial and destination,
 * destination feeds originRawMaterial, and scanAndGoOn moves from raw material to the volume list.
 */
package antara.systemhaus.com.android_pre_po_release;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.SugestaoOperacaoEstoqueView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Suggestion, destination, raw material, volume list and save. */
public class ReleaseFlowTest extends ScreenTest {

    /** The suggestions screen for the order with this barcode and classifier 12. */
    private SugestaoOperacaoListActivity suggestions(String barcode) throws Exception {
        OrdemProducaoActivity form = orderForm();
        scan(form, R.id.tfOrdemProducao, barcode);
        scan(form, R.id.tfClassificador, "12");
        // Both lookups must finish before next is pressed, because next refuses an order or
        // classifier that is not yet filled.
        waitUntil(() -> !text(form, R.id.tfTipoOp).isEmpty() && text(form, R.id.tfClassificador).equals("12-Norte"));
        form.findViewById(R.id.btProximo).performClick();
        return next(form, SugestaoOperacaoListActivity.class);
    }

    /** Order 100's single suggestion, taken straight on to the raw material screen. */
    private MateriaPrimaActivity rawMaterial() throws Exception {
        SugestaoOperacaoListActivity suggestions = suggestions("OI0001");
        // With a single suggestion the list screen starts the next screen by itself, so the helper
        // waits for that start instead of a list.
        waitUntil(() -> shadowOf(suggestions).peekNextStartedActivity() != null);
        return next(suggestions, MateriaPrimaActivity.class);
    }

    /** Order 200/A's suggestions listed, the first (destination not "A") tapped, its operation 6 loaded. */
    private LocalizacaoEstoqueDestinoActivity destination() throws Exception {
        SugestaoOperacaoListActivity suggestions = suggestions("OI0002");
        ListView list = suggestions.findViewById(R.id.form_view);
        // The adapter is set only when the server's suggestions arrive; order 200/A has two of
        // them.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        LocalizacaoEstoqueDestinoActivity destination = next(suggestions, LocalizacaoEstoqueDestinoActivity.class);
        waitUntil(() -> text(destination, R.id.tfOperacaoEstoqueDestino).equals("6-Produção"));
        return destination;
    }

    /** The destination kept, on to the raw material screen with origin operation 5 loaded. */
    private MateriaPrimaActivity originRawMaterial() throws Exception {
        LocalizacaoEstoqueDestinoActivity destination = destination();
        destination.findViewById(R.id.btProximo).performClick();
        MateriaPrimaActivity rawMaterial = next(destination, MateriaPrimaActivity.class);
        // The origin operation is looked up once the screen opens, so the helper waits for its
        // code and name.
        waitUntil(() -> text(rawMaterial, R.id.tfOperacaoEstoque).equals("5-Entrada"));
        return rawMaterial;
    }

    private VolumesMpListActivity scanAndGoOn(MateriaPrimaActivity rawMaterial, String volume) throws Exception {
        scan(rawMaterial, R.id.tfVolume, volume);
        // Waiting for the product name ensures the volume was found before next is pressed.
        waitUntil(() -> !text(rawMaterial, R.id.tfProdutoMateriaPrima).isEmpty());
        rawMaterial.findViewById(R.id.btProximo).performClick();
        return next(rawMaterial, VolumesMpListActivity.class);
    }

    private static AberturaOpDTO dto(Intent intent) {
        // The screens pass the growing AberturaOpDTO forward under this extra key.
        return (AberturaOpDTO) intent.getSerializableExtra(OrdemProducaoActivity.ABERTURA_OP_DTO);
    }

    @Test
    public void singleSuggestionWithDestinationAGoesStraightToRawMaterial() throws Exception {
        SugestaoOperacaoListActivity suggestions = suggestions("OI0001");
        waitUntil(() -> shadowOf(suggestions).peekNextStartedActivity() != null);
        Intent intent = shadowOf(suggestions).getNextStartedActivity();
        assertEquals(MateriaPrimaActivity.class.getName(), intent.getComponent().getClassName());
        // With a single suggestion, destination operation 6 and location 61 go into the DTO
        // without a destination screen, and the list screen finishes itself.
        assertEquals(Integer.valueOf(6), dto(intent).getIdOperacaoEstoqueDestino());
        assertEquals(Integer.valueOf(61), dto(intent).getIdLocalizacaoEstoqueDestino());
        assertTrue(suggestions.isFinishing());
    }

    @Test
    public void destinationChosenOnItsScreenGoesIntoTheDto() throws Exception {
        LocalizacaoEstoqueDestinoActivity destination = destination();
        Spinner spinner = destination.findViewById(R.id.cobLocalizacoesDestino);
        assertEquals(2, spinner.getCount());
        // The second location is chosen, then the looper is idled so the selection is delivered
        // before next is pressed.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        destination.findViewById(R.id.btProximo).performClick();
        Intent intent = shadowOf(destination).getNextStartedActivity();
        assertEquals(MateriaPrimaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Integer.valueOf(6), dto(intent).getIdOperacaoEstoqueDestino());
        assertEquals(Integer.valueOf(62), dto(intent).getIdLocalizacaoEstoqueDestino());
        // The tapped suggestion travels in its own extra next to the DTO; here it is the one with
        // id 2.
        assertEquals(Integer.valueOf(2), ((SugestaoOperacaoEstoqueView)
                intent.getSerializableExtra(SugestaoOperacaoListActivity.SUGESTAO_OBJECT)).getIdSugestaoOperEstoque());
    }

    @Test
    public void destinationOperationWithoutLocationsKeepsTheScreen() throws Exception {
        // The second listed operation loses its locations, which leaves the destination spinner
        // empty, so next must refuse.
        server.getData().getAsJsonArray("operacoes").get(1).getAsJsonObject().add("localizacoes", new JsonArray());
        LocalizacaoEstoqueDestinoActivity destination = destination();
        destination.findViewById(R.id.btProximo).performClick();
        assertNull(shadowOf(destination).getNextStartedActivity());
        assertEquals("O campo Localização de estoque deve estar preenchido", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedVolumeAtTheSuggestedLocationFillsTheScreen() throws Exception {
        MateriaPrimaActivity rawMaterial = rawMaterial();
        Spinner spinner = rawMaterial.findViewById(R.id.cobLocalizacoes);
        // Order 100's suggestion offers one origin location, and the operation field shows
        // Almoxarifado before any scan.
        assertEquals(1, spinner.getCount());
        assertEquals("Almoxarifado", text(rawMaterial, R.id.tfOperacaoEstoque));

        VolumesMpListActivity volumes = scanAndGoOn(rawMaterial, "V0001");
        assertEquals("MP-10-Tecido", text(rawMaterial, R.id.tfProdutoMateriaPrima));
        // After the scan the volume field shows the volume with a suffix. Quantities appear as
        // plain decimals here, unlike the formatted totals on the volume list.
        assertEquals("V0001/1", text(rawMaterial, R.id.tfVolume));
        assertEquals("1234.75", text(rawMaterial, R.id.tfQtdePrincipal));
        assertEquals("10.0", text(rawMaterial, R.id.tfQtdeGerencial));
        assertEquals("M", text(rawMaterial, R.id.tfUnidade));
        assertEquals("RL", text(rawMaterial, R.id.tfUnidadeGer));
        AberturaOpDTO dto = dto(volumes.getIntent());
        assertEquals(1, dto.getVolumesSelecionados().size());
        // The volume is recorded with operation 7 and location 71, where it was found.
        assertEquals(Integer.valueOf(7), dto.getVolumesSelecionados().get(0).getIdOperacaoEstoque());
        assertEquals(Integer.valueOf(71), dto.getVolumesSelecionados().get(0).getIdLocalizacaoEstoque());
    }

    @Test
    public void originOperationIsLoadedAndATypedOneReloadsIt() throws Exception {
        MateriaPrimaActivity rawMaterial = originRawMaterial();
        Spinner spinner = rawMaterial.findViewById(R.id.cobLocalizacoes);
        // Operation 5 offers two locations, and the first one stays selected.
        assertEquals(2, spinner.getCount());

        // V0004 lies at A02, not at the first location A01
        scan(rawMaterial, R.id.tfVolume, "V0004");
        waitForToast("Volume V0004 não encontrado nesta localização");
        assertEquals("", text(rawMaterial, R.id.tfProdutoMateriaPrima));
        // V0003 is found at the selected location.
        scan(rawMaterial, R.id.tfVolume, "V0003");
        waitUntil(() -> text(rawMaterial, R.id.tfProdutoMateriaPrima).equals("MP-30-Botão"));

        // a later location chosen first: the typed operation's first location replaces it
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        scan(rawMaterial, R.id.tfOperacaoEstoque, "7");
        // The test waits for the typed code to become code and name before it reads the spinner.
        waitUntil(() -> text(rawMaterial, R.id.tfOperacaoEstoque).equals("7-Almoxarifado"));
        assertEquals("M01-Prateleira 1", spinner.getSelectedItem().toString());
        scan(rawMaterial, R.id.tfVolume, "V0001");
        waitUntil(() -> text(rawMaterial, R.id.tfProdutoMateriaPrima).equals("MP-10-Tecido"));
    }

    @Test
    public void originOperationWithoutLocationsSearchesNoVolume() throws Exception {
        // The first listed operation loses its locations, which leaves the origin spinner empty.
        server.getData().getAsJsonArray("operacoes").get(0).getAsJsonObject().add("localizacoes", new JsonArray());
        MateriaPrimaActivity rawMaterial = originRawMaterial();
        scan(rawMaterial, R.id.tfVolume, "V0003");
        // The location check comes before any volume search, so the toast is there without
        // waiting.
        assertEquals("O campo Localização de estoque deve estar preenchido", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeListShowsTotalsRemovesAndAddsVolumes() throws Exception {
        VolumesMpListActivity volumes = scanAndGoOn(rawMaterial(), "V0001");
        volumes.findViewById(R.id.btAdicionarVolume).performClick();
        // Add volume returns to the raw material screen, where a second volume is scanned and a
        // new list screen opens.
        volumes = scanAndGoOn(next(volumes, MateriaPrimaActivity.class), "V0002");
        assertEquals("100/A", text(volumes, R.id.tfOrdemProducao));
        ListView list = volumes.findViewById(R.id.listVolumes);
        assertEquals(2, list.getAdapter().getCount());
        // Both volumes together: 1234.75 plus 5.00 gives 1,239.75 for the main quantity, and 10
        // plus 1 gives 11.00 for the managerial one, shown with grouping and two decimals.
        assertEquals("1,239.75", text(volumes, R.id.tvQtPrincipal));
        assertEquals("11.00", text(volumes, R.id.tvQtGerencial));

        // Tapping the first row removes V0001 and leaves V0002's 5.00.
        shadowOf(list).performItemClick(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("5.00", text(volumes, R.id.tvQtPrincipal));

        // Rows are laid out only after the main thread runs, so the test waits for one child
        // before using its delete button.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btnExcluir).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0.00", text(volumes, R.id.tvQtGerencial));
        // The delete button also brings the managerial total to zero and shows the REMOVIDO toast.
        assertEquals(volumes.getString(R.string.REMOVIDO), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveNeedsAVolume() throws Exception {
        MateriaPrimaActivity rawMaterial = rawMaterial();
        rawMaterial.findViewById(R.id.btProximo).performClick();
        VolumesMpListActivity volumes = next(rawMaterial, VolumesMpListActivity.class);
        // Next without a scanned volume still opens the list, but save refuses the empty list and
        // starts no screen.
        volumes.findViewById(R.id.buttonSave).performClick();
        assertEquals(volumes.getString(R.string.NENHUM_ITEM_VINCULADO), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(volumes).getNextStartedActivity());
    }

    @Test
    public void saveReleasesTheVolumesAndOpensAFreshForm() throws Exception {
        VolumesMpListActivity volumes = scanAndGoOn(rawMaterial(), "V0001");
        volumes.findViewById(R.id.buttonSave).performClick();
        waitForToast(volumes.getString(R.string.REGISTRO_SALVO_COM_SUCESSO));
        // The stub server keeps what it received; the release carries the user, company and
        // printer from the login.
        JsonObject release = server.getData().getAsJsonArray("liberacoes").get(0).getAsJsonObject();
        assertEquals("ana", release.get("usuarioStamp").getAsString());
        assertEquals(1, release.get("cdEmpresa").getAsInt());
        assertEquals("PRN1", release.get("printerID").getAsString());
        // The saved volume carries 61, the destination location from the single suggestion, not
        // 71, the location it was found at.
        assertEquals(61, server.getData().getAsJsonArray("volumes").get(0).getAsJsonObject().get("idLocalizacaoEstoque").getAsInt());

        // After the save a fresh form opens with an empty order field and the remembered
        // classifier.
        OrdemProducaoActivity form = next(volumes, OrdemProducaoActivity.class);
        assertEquals("", text(form, R.id.tfOrdemProducao));
        waitUntil(() -> text(form, R.id.tfClassificador).equals("12-Norte"));
    }
}
