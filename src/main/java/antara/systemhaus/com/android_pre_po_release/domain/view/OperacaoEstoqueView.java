/*
 * Holds idOperacaoEstoque and nmOperacaoEstoque together with a list of LocalizacaoEstoqueView
 * entries. It also formats the id and name as one hyphen-joined string.
 */
package antara.systemhaus.com.android_pre_po_release.domain.view;

import java.util.List;

public class OperacaoEstoqueView {
    private Integer idOperacaoEstoque;
    private String nmOperacaoEstoque;
    /**
     * The field keeps the reference passed to setLocalizacoes, and the getter returns that same
     * reference, so a change either side makes to the list is seen by both. It stays null until
     * set.
     */
    private List<LocalizacaoEstoqueView> localizacoes;

    public Integer getIdOperacaoEstoque() {
        return idOperacaoEstoque;
    }

    public void setIdOperacaoEstoque(Integer idOperacaoEstoque) {
        this.idOperacaoEstoque = idOperacaoEstoque;
    }

    public String getNmOperacaoEstoque() {
        return nmOperacaoEstoque;
    }

    public void setNmOperacaoEstoque(String nmOperacaoEstoque) {
        this.nmOperacaoEstoque = nmOperacaoEstoque;
    }

    public List<LocalizacaoEstoqueView> getLocalizacoes() {
        return localizacoes;
    }

    public void setLocalizacoes(List<LocalizacaoEstoqueView> localizacoes) {
        this.localizacoes = localizacoes;
    }

    /**
     * Id 3 and name "X" give "3-X", and a null part prints as "null". The localizacoes list plays
     * no part in the result.
     */
    public String toFormattedString(){
        return idOperacaoEstoque+"-"+ nmOperacaoEstoque;
    }

}
