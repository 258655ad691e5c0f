/*
 * Serializable bean for one record as received: two identifiers, the number with txLetraAno,
 * tipoOp, produtoFinal, the empresa and classificador code/name pairs, and txObservacao. Every
 * field is independent and no getter computes anything, so callers get values exactly as the
 * setters stored them.
 */
package antara.systemhaus.com.android_pre_po_release.domain.view;

import java.io.Serializable;

/**
 * Default Java serialization writes all eleven fields. No serialVersionUID is declared, so adding,
 * removing or retyping a field changes the computed id, and earlier serialized copies then no
 * longer deserialize.
 */
public class OrdemProducaoView implements Serializable {
    private Integer idOrdemProducao;
    /**
     * Stored as given and never rebuilt from nrOrdemProducao or txLetraAno, so changing either of
     * those leaves this text as it was. A caller that changes those parts must set this field as
     * well.
     */
    private String ordemProducaoFormatted;
    /**
     * Kept apart from idOrdemProducao, which the class does not relate to this value, so either
     * one may be null on its own.
     */
    private Integer nrOrdemProducao;
    private String txLetraAno;
    private String tipoOp;
    private String produtoFinal;
    /**
     * cdEmpresa and nmEmpresa, like cdClassificador and nmClassificador below, are stored as
     * separate fields with no check that the code and name belong together.
     */
    private Integer cdEmpresa;
    private String nmEmpresa;
    private Integer cdClassificador;
    private String nmClassificador;
    private String txObservacao;

    public Integer getIdOrdemProducao() {
        return idOrdemProducao;
    }

    public void setIdOrdemProducao(Integer idOrdemProducao) {
        this.idOrdemProducao = idOrdemProducao;
    }

    public String getOrdemProducaoFormatted() {
        return ordemProducaoFormatted;
    }

    public void setOrdemProducaoFormatted(String ordemProducaoFormatted) {
        this.ordemProducaoFormatted = ordemProducaoFormatted;
    }

    public Integer getNrOrdemProducao() {
        return nrOrdemProducao;
    }

    public void setNrOrdemProducao(Integer nrOrdemProducao) {
        this.nrOrdemProducao = nrOrdemProducao;
    }

    public String getTxLetraAno() {
        return txLetraAno;
    }

    public void setTxLetraAno(String txLetraAno) {
        this.txLetraAno = txLetraAno;
    }

    public String getTipoOp() {
        return tipoOp;
    }

    public void setTipoOp(String tipoOp) {
        this.tipoOp = tipoOp;
    }

    public String getProdutoFinal() {
        return produtoFinal;
    }

    public void setProdutoFinal(String produtoFinal) {
        this.produtoFinal = produtoFinal;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public String getNmEmpresa() {
        return nmEmpresa;
    }

    public void setNmEmpresa(String nmEmpresa) {
        this.nmEmpresa = nmEmpresa;
    }

    public Integer getCdClassificador() {
        return cdClassificador;
    }

    public void setCdClassificador(Integer cdClassificador) {
        this.cdClassificador = cdClassificador;
    }

    public String getNmClassificador() {
        return nmClassificador;
    }

    public void setNmClassificador(String nmClassificador) {
        this.nmClassificador = nmClassificador;
    }

    public String getTxObservacao() {
        return txObservacao;
    }

    public void setTxObservacao(String txObservacao) {
        this.txObservacao = txObservacao;
    }
}
