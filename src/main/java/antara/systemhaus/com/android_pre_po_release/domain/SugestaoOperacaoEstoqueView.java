/*
 * Serializable bean describing one suggested stock movement as two sides, origin and destination.
 * Each side has a location id and name, an operation id and name, and a dmLoes string value. The
 * suggestion is identified by idSugestaoOperEstoque, and the class only reads or writes its own
 * fields. toString builds a two-line label from the two location names, which is what a widget
 * that renders items through toString shows.
 */
package antara.systemhaus.com.android_pre_po_release.domain;

import java.io.Serializable;

public class SugestaoOperacaoEstoqueView implements Serializable{
    /**
     * Id of the suggestion itself, separate from the location and operation ids of its two sides.
     */
    private Integer idSugestaoOperEstoque;
    /**
     * Location names are kept next to the ids so a label can be built without looking the ids up.
     */
    private String nmLocalizacaoEstoqueOrigem;
    private String nmLocalizacaoEstoqueDestino;
    private Integer idLocalizacaoEstoqueOrigem;
    private Integer idLocalizacaoEstoqueDestino;
    /**
     * Operation id and name for the origin side; the destination side has its own matching pair
     * below.
     */
    private Integer idOperacaoEstoqueOrigem;
    private String nmOperacaoEstoqueOrigem;
    private Integer idOperacaoEstoqueDestino;
    private String nmOperacaoEstoqueDestino;
    /**
     * String domain values for the origin and destination locations; this class stores them as
     * given and never checks their contents.
     */
    private String dmLoesOrigemAnaliticoSintetico;
    private String dmLoesDestinoAnaliticoSintetico;

    public Integer getIdSugestaoOperEstoque() {
        return idSugestaoOperEstoque;
    }

    public void setIdSugestaoOperEstoque(Integer idSugestaoOperEstoque) {
        this.idSugestaoOperEstoque = idSugestaoOperEstoque;
    }

    public String getNmLocalizacaoEstoqueOrigem() {
        return nmLocalizacaoEstoqueOrigem;
    }

    public void setNmLocalizacaoEstoqueOrigem(String nmLocalizacaoEstoqueOrigem) {
        this.nmLocalizacaoEstoqueOrigem = nmLocalizacaoEstoqueOrigem;
    }

    public String getNmLocalizacaoEstoqueDestino() {
        return nmLocalizacaoEstoqueDestino;
    }

    public void setNmLocalizacaoEstoqueDestino(String nmLocalizacaoEstoqueDestino) {
        this.nmLocalizacaoEstoqueDestino = nmLocalizacaoEstoqueDestino;
    }

    public Integer getIdOperacaoEstoqueOrigem() {
        return idOperacaoEstoqueOrigem;
    }

    public void setIdOperacaoEstoqueOrigem(Integer idOperacaoEstoqueOrigem) {
        this.idOperacaoEstoqueOrigem = idOperacaoEstoqueOrigem;
    }

    public String getNmOperacaoEstoqueOrigem() {
        return nmOperacaoEstoqueOrigem;
    }

    public void setNmOperacaoEstoqueOrigem(String nmOperacaoEstoqueOrigem) {
        this.nmOperacaoEstoqueOrigem = nmOperacaoEstoqueOrigem;
    }

    public Integer getIdOperacaoEstoqueDestino() {
        return idOperacaoEstoqueDestino;
    }

    public void setIdOperacaoEstoqueDestino(Integer idOperacaoEstoqueDestino) {
        this.idOperacaoEstoqueDestino = idOperacaoEstoqueDestino;
    }

    public String getNmOperacaoEstoqueDestino() {
        return nmOperacaoEstoqueDestino;
    }

    public void setNmOperacaoEstoqueDestino(String nmOperacaoEstoqueDestino) {
        this.nmOperacaoEstoqueDestino = nmOperacaoEstoqueDestino;
    }

    public Integer getIdLocalizacaoEstoqueOrigem() {
        return idLocalizacaoEstoqueOrigem;
    }

    public void setIdLocalizacaoEstoqueOrigem(Integer idLocalizacaoEstoqueOrigem) {
        this.idLocalizacaoEstoqueOrigem = idLocalizacaoEstoqueOrigem;
    }

    public Integer getIdLocalizacaoEstoqueDestino() {
        return idLocalizacaoEstoqueDestino;
    }

    public void setIdLocalizacaoEstoqueDestino(Integer idLocalizacaoEstoqueDestino) {
        this.idLocalizacaoEstoqueDestino = idLocalizacaoEstoqueDestino;
    }

    public String getDmLoesOrigemAnaliticoSintetico() {
        return dmLoesOrigemAnaliticoSintetico;
    }

    public void setDmLoesOrigemAnaliticoSintetico(String dmLoesOrigemAnaliticoSintetico) {
        this.dmLoesOrigemAnaliticoSintetico = dmLoesOrigemAnaliticoSintetico;
    }

    public String getDmLoesDestinoAnaliticoSintetico() {
        return dmLoesDestinoAnaliticoSintetico;
    }

    public void setDmLoesDestinoAnaliticoSintetico(String dmLoesDestinoAnaliticoSintetico) {
        this.dmLoesDestinoAnaliticoSintetico = dmLoesDestinoAnaliticoSintetico;
    }

    @Override
    public String toString() {
        // Joins the origin and destination names with a newline, so origin A and destination B
        // give A, a line break, then B; a null name becomes the literal text null instead of
        // throwing.
        return getNmLocalizacaoEstoqueOrigem()+"\n"+getNmLocalizacaoEstoqueDestino();
    }
}
