/*
 * Holds stock operation suggestion views; the list starts as an empty ArrayList, so the getter
 * returns non-null unless setSugestoesList was given null.
 */
package antara.systemhaus.com.android_pre_po_release.domain;

import java.util.ArrayList;
import java.util.List;

public class SugestaoOperacaoEstoqueList {
    private List<SugestaoOperacaoEstoqueView> sugestoesList = new ArrayList<>();

    public List<SugestaoOperacaoEstoqueView> getSugestoesList() {
        return sugestoesList;
    }

    public void setSugestoesList(List<SugestaoOperacaoEstoqueView> sugestoesList) {
        this.sugestoesList = sugestoesList;
    }
}
