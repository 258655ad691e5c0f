/*
 * Serializable bean that carries barcodeVolume together with idLocalizacaoEstoque, cdEmpresa and
 * idOrdemProducao. The setters store each value as given and the getters return it unchanged.
 */
package antara.systemhaus.com.android_pre_po_release.domain.request;

import java.io.Serializable;

/**
 * Uses default Java serialization. No serialVersionUID is declared, so adding, removing or
 * retyping a field changes the computed id, and earlier serialized copies then fail to
 * deserialize.
 */
public class MateriaPrimaRequest implements Serializable {
    /**
     * Stored exactly as set, with no trimming or format check here, so an empty or null barcode
     * passes straight through.
     */
    private String barcodeVolume;
    private Integer idLocalizacaoEstoque;
    private Integer cdEmpresa;
    private Integer idOrdemProducao;

    public String getBarcodeVolume() {
        return barcodeVolume;
    }

    public void setBarcodeVolume(String barcodeVolume) {
        this.barcodeVolume = barcodeVolume;
    }

    public Integer getIdLocalizacaoEstoque() {
        return idLocalizacaoEstoque;
    }

    public void setIdLocalizacaoEstoque(Integer idLocalizacaoEstoque) {
        this.idLocalizacaoEstoque = idLocalizacaoEstoque;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Integer getIdOrdemProducao() {
        return idOrdemProducao;
    }

    public void setIdOrdemProducao(Integer idOrdemProducao) {
        this.idOrdemProducao = idOrdemProducao;
    }
}
