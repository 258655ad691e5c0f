/*
 * Serializable wrapper carrying a list of production order views as one object; the list reference
 * is stored and returned unchanged and is null until set.
 */
package antara.systemhaus.com.android_pre_po_release.domain;

import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;

import java.io.Serializable;
import java.util.List;

public class ListOpDTO implements Serializable {
    private List<OrdemProducaoView> ordensProducoes;

    public List<OrdemProducaoView> getOrdensProducoes() {
        return ordensProducoes;
    }

    public void setOrdensProducoes(List<OrdemProducaoView> ordensProducoes) {
        this.ordensProducoes = ordensProducoes;
    }
}
