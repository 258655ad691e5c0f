/*
 * Serializable pair of cdEmpresa and nrOrdemProducao, both nullable Integers that are held as set
 * and returned unchanged by their getters.
 */
package antara.systemhaus.com.android_pre_po_release.domain.request;

import java.io.Serializable;

public class OrdemProducaoRequest implements Serializable {

    private Integer cdEmpresa;
    /**
     * Stays null until setNrOrdemProducao is called.
     */
    private Integer nrOrdemProducao;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Integer getNrOrdemProducao() {
        return nrOrdemProducao;
    }

    public void setNrOrdemProducao(Integer nrOrdemProducao) {
        this.nrOrdemProducao = nrOrdemProducao;
    }
}
