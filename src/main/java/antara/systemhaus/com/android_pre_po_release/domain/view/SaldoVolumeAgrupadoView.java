/*
 * Groups the SaldoVolumeBatchView balances of one volume with its product and stock identifiers,
 * and derives totals and units from that list. getQuantidadeTotal and getQuantidadeTotalGer sum
 * qtPrincipal and qtGerencial over every batch, while the unit getters read only the first batch.
 * setSaldosVolumesBatch must be called before any of these derived getters.
 */
package antara.systemhaus.com.android_pre_po_release.domain.view;

import java.io.Serializable;
import java.util.List;

public class SaldoVolumeAgrupadoView implements Serializable {
    private Integer idVolume;
    private String volumeFormatted;
    /**
     * Every derived getter reads this list. If it is left null, the totals and unit getters throw
     * NullPointerException. An empty list gives totals of 0.0 but makes the unit getters throw
     * IndexOutOfBoundsException.
     */
    private List<SaldoVolumeBatchView> saldosVolumesBatch;
    private String cdProduto;
    private String nmProduto;
    private Integer idOperacaoEstoque;
    private Integer idLocalizacaoEstoque;

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
    }

    public String getVolumeFormatted() {
        return volumeFormatted;
    }

    public void setVolumeFormatted(String volumeFormatted) {
        this.volumeFormatted = volumeFormatted;
    }

    public List<SaldoVolumeBatchView> getSaldosVolumesBatch() {
        return saldosVolumesBatch;
    }

    public void setSaldosVolumesBatch(List<SaldoVolumeBatchView> saldosVolumesBatch) {
        this.saldosVolumesBatch = saldosVolumesBatch;
    }

    public String getCdProduto() {
        return cdProduto;
    }

    public void setCdProduto(String cdProduto) {
        this.cdProduto = cdProduto;
    }

    public String getNmProduto() {
        return nmProduto;
    }

    public void setNmProduto(String nmProduto) {
        this.nmProduto = nmProduto;
    }

    public Integer getIdOperacaoEstoque() {
        return idOperacaoEstoque;
    }

    public void setIdOperacaoEstoque(Integer idOperacaoEstoque) {
        this.idOperacaoEstoque = idOperacaoEstoque;
    }

    public Integer getIdLocalizacaoEstoque() {
        return idLocalizacaoEstoque;
    }

    public void setIdLocalizacaoEstoque(Integer idLocalizacaoEstoque) {
        this.idLocalizacaoEstoque = idLocalizacaoEstoque;
    }

    /**
     * Joins code and name with a hyphen, and a null part shows as "null": cdProduto "P7" with
     * nmProduto "X" gives "P7-X", and a null cdProduto gives "null-X".
     */
    public String getProdutoFormatted(){
        return getCdProduto()+"-"+getNmProduto();
    }

    public Double getQuantidadeTotal(){
        // The running total starts at 0.0, so the result is never null, even for an empty list.
        Double qtdTotal = 0.0;
        for (SaldoVolumeBatchView saldo : saldosVolumesBatch) {
            // A null qtPrincipal counts as 0.0, so batches of 2.5, null and 1.0 total 3.5. A null
            // batch element in the list would throw NullPointerException here.
            qtdTotal += saldo.getQtPrincipal() == null ? 0.0 : saldo.getQtPrincipal();
        }

        return qtdTotal;
    }

    /**
     * Same summation as getQuantidadeTotal but over qtGerencial, again counting each null as 0.0,
     * so batches of null and 4.0 total 4.0.
     */
    public Double getQuantidadeTotalGer(){
        Double qtdGer = 0.0;
        for (SaldoVolumeBatchView saldo : saldosVolumesBatch) {
            qtdGer += saldo.getQtGerencial() == null ? 0.0 : saldo.getQtGerencial();
        }

        return qtdGer;
    }

    /**
     * Returns cdUnidadeMedida of the first batch only, and the units of later batches are not
     * read. It needs a non-null, non-empty list.
     */
    public String getUnidadeMedida(){
        return saldosVolumesBatch.get(0).getCdUnidadeMedida();
    }

    /**
     * Returns cdUnidadeMedidaGer of the first batch only, with the same non-null, non-empty list
     * precondition as getUnidadeMedida.
     */
    public String getUnidadeMedidaGer(){
        return saldosVolumesBatch.get(0).getCdUnidadeMedidaGer();
    }
}
