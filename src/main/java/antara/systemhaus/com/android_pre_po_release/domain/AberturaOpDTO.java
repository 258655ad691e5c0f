/*
 * Serializable holder for everything needed to open a production order: the order view, company
 * code and name, a free-text observation, a classificador view, the grouped volume balances picked
 * for it, the user stamp, destination stock operation and location ids, and a printer ID. Callers
 * fill it through setters. Volumes can also be added one at a time with addSaldoVolume, which
 * creates the list on first use. Java serialization of an instance succeeds only if every non-null
 * field value, including the view objects, is itself serializable.
 */
package antara.systemhaus.com.android_pre_po_release.domain;

import antara.systemhaus.com.android_pre_po_release.domain.view.ClassificadorView;
import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;
import antara.systemhaus.com.android_pre_po_release.domain.view.SaldoVolumeAgrupadoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AberturaOpDTO implements Serializable {
    private OrdemProducaoView ordemProducaoView;
    private Integer cdEmpresa;
    private String nmEmpresa;
    private String txObservacao;
    private ClassificadorView classificadorView;
    /**
     * Stays null until setVolumesSelecionados or the first addSaldoVolume call, so anyone reading
     * getVolumesSelecionados must allow for null.
     */
    private List<SaldoVolumeAgrupadoView> volumesSelecionados;
    private String usuarioStamp;
    private Integer idOperacaoEstoqueDestino;
    private Integer idLocalizacaoEstoqueDestino;
    private String printerID;

    public OrdemProducaoView getOrdemProducaoView() {
        return ordemProducaoView;
    }

    public void setOrdemProducaoView(OrdemProducaoView ordemProducaoView) {
        this.ordemProducaoView = ordemProducaoView;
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

    public String getTxObservacao() {
        return txObservacao;
    }

    public void setTxObservacao(String txObservacao) {
        this.txObservacao = txObservacao;
    }

    public ClassificadorView getClassificadorView() {
        return classificadorView;
    }

    public void setClassificadorView(ClassificadorView classificadorView) {
        this.classificadorView = classificadorView;
    }

    public List<SaldoVolumeAgrupadoView> getVolumesSelecionados() {
        return volumesSelecionados;
    }

    /**
     * Keeps the given list reference, so later addSaldoVolume calls append to that same list;
     * passing null returns the field to its lazy, uncreated state.
     */
    public void setVolumesSelecionados(List<SaldoVolumeAgrupadoView> volumesSelecionados) {
        this.volumesSelecionados = volumesSelecionados;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public Integer getIdOperacaoEstoqueDestino() {
        return idOperacaoEstoqueDestino;
    }

    public void setIdOperacaoEstoqueDestino(Integer idOperacaoEstoqueDestino) {
        this.idOperacaoEstoqueDestino = idOperacaoEstoqueDestino;
    }

    public Integer getIdLocalizacaoEstoqueDestino() {
        return idLocalizacaoEstoqueDestino;
    }

    public void setIdLocalizacaoEstoqueDestino(Integer idLocalizacaoEstoqueDestino) {
        this.idLocalizacaoEstoqueDestino = idLocalizacaoEstoqueDestino;
    }

    public String getPrinterID() {
        return printerID;
    }

    public void setPrinterID(String printerID) {
        this.printerID = printerID;
    }

    public void addSaldoVolume(SaldoVolumeAgrupadoView saldoVolume){
        // Lazy creation: with no prior list the first call makes an ArrayList, so adding one
        // volume to a fresh instance yields a list of size one.
        if(volumesSelecionados == null){
            volumesSelecionados = new ArrayList<>();
        }
        volumesSelecionados.add(saldoVolume);
    }
}
