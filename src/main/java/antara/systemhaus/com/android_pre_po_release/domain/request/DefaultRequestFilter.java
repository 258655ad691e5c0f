/*
 * Mutable holder for four filter values, cdEmpresa, usuarioStamp, cdPrograma and
 * cdTipoOrdemProducao. Each value is read and written through a plain getter and setter that store
 * and return it unchanged, with no checks.
 */
package antara.systemhaus.com.android_pre_po_release.domain.request;

public class DefaultRequestFilter {

    /**
     * This is a boxed Integer, so an unset cdEmpresa is null and any caller that unboxes it must
     * check first. Unlike the other request classes here, this class does not implement
     * Serializable.
     */
    private Integer cdEmpresa;
    private String usuarioStamp;
    private String cdPrograma;
    private String cdTipoOrdemProducao;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public String getCdPrograma() {
        return cdPrograma;
    }

    public void setCdPrograma(String cdPrograma) {
        this.cdPrograma = cdPrograma;
    }

    public String getCdTipoOrdemProducao() {
        return cdTipoOrdemProducao;
    }

    public void setCdTipoOrdemProducao(String cdTipoOrdemProducao) {
        this.cdTipoOrdemProducao = cdTipoOrdemProducao;
    }
}
