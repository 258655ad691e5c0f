/*
 * Serializable record of one batch balance, holding idBatch, the quantities qtPrincipal and
 * qtGerencial, and two unit codes. SaldoVolumeAgrupadoView sums the quantities over its batches
 * and takes both unit codes from its first batch.
 */
package antara.systemhaus.com.android_pre_po_release.domain.view;

import java.io.Serializable;

public class SaldoVolumeBatchView implements Serializable {
    /**
     * A Long, unlike the Integer identifiers used in the other classes here.
     */
    private Long idBatch;
    /**
     * A boxed Double, so a missing quantity is null. SaldoVolumeAgrupadoView counts null as 0.0
     * when totalling, and the same holds for qtGerencial.
     */
    private Double qtPrincipal;
    private Double qtGerencial;
    /**
     * Read by SaldoVolumeAgrupadoView only from the first batch of a list, so in the grouped view
     * this value is used only on that first batch.
     */
    private String cdUnidadeMedida;
    private String cdUnidadeMedidaGer;


    public Long getIdBatch() {
        return idBatch;
    }

    public void setIdBatch(Long idBatch) {
        this.idBatch = idBatch;
    }

    public Double getQtPrincipal() {
        return qtPrincipal;
    }

    public void setQtPrincipal(Double qtPrincipal) {
        this.qtPrincipal = qtPrincipal;
    }

    public String getCdUnidadeMedida() {
        return cdUnidadeMedida;
    }

    public void setCdUnidadeMedida(String cdUnidadeMedida) {
        this.cdUnidadeMedida = cdUnidadeMedida;
    }

    public Double getQtGerencial() {
        return qtGerencial;
    }

    public void setQtGerencial(Double qtGerencial) {
        this.qtGerencial = qtGerencial;
    }

    public String getCdUnidadeMedidaGer() {
        return cdUnidadeMedidaGer;
    }

    public void setCdUnidadeMedidaGer(String cdUnidadeMedidaGer) {
        this.cdUnidadeMedidaGer = cdUnidadeMedidaGer;
    }
}
