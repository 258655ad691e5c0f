/*
 * Holds idLocalizacaoEstoque, cdLocalizacaoEstoque and nmLocalizacaoEstoque with plain accessors.
 * Its toString builds a display label from the code and name, and leaves the code out when it is
 * null.
 */
package antara.systemhaus.com.android_pre_po_release.domain.view;

public class LocalizacaoEstoqueView {
    private Integer idLocalizacaoEstoque;
    private String cdLocalizacaoEstoque;
    private String nmLocalizacaoEstoque;

    public Integer getIdLocalizacaoEstoque() {
        return idLocalizacaoEstoque;
    }

    public void setIdLocalizacaoEstoque(Integer idLocalizacaoEstoque) {
        this.idLocalizacaoEstoque = idLocalizacaoEstoque;
    }

    public String getCdLocalizacaoEstoque() {
        return cdLocalizacaoEstoque;
    }

    public void setCdLocalizacaoEstoque(String cdLocalizacaoEstoque) {
        this.cdLocalizacaoEstoque = cdLocalizacaoEstoque;
    }

    public String getNmLocalizacaoEstoque() {
        return nmLocalizacaoEstoque;
    }

    public void setNmLocalizacaoEstoque(String nmLocalizacaoEstoque) {
        this.nmLocalizacaoEstoque = nmLocalizacaoEstoque;
    }

    @Override
    public String toString() {

        // The code is used as a prefix only when it is non-null: "A1" with "Shelf" gives
        // "A1-Shelf", while a null code gives just the name. That name is itself null when unset,
        // so this method can return null, and idLocalizacaoEstoque never appears in the label.
        return cdLocalizacaoEstoque != null ? cdLocalizacaoEstoque+"-"+nmLocalizacaoEstoque : nmLocalizacaoEstoque;
    }
}
