/*
 * Serializable pairing of cdPessoa with nmFantasia that can also render both values as one display
 * string.
 */
package antara.systemhaus.com.android_pre_po_release.domain.view;

import java.io.Serializable;

public class ClassificadorView implements Serializable {
    private Integer cdPessoa;
    private String nmFantasia;

    public Integer getCdPessoa() {
        return cdPessoa;
    }

    public void setCdPessoa(Integer cdPessoa) {
        this.cdPessoa = cdPessoa;
    }

    public String getNmFantasia() {
        return nmFantasia;
    }

    public void setNmFantasia(String nmFantasia) {
        this.nmFantasia = nmFantasia;
    }

    /**
     * Joins the two fields with a hyphen, so cdPessoa 12 and nmFantasia "ABC" give "12-ABC".
     * String concatenation turns a null field into the text "null", so an unset name gives
     * "12-null".
     */
    public String toFormattedString(){
        return cdPessoa+"-"+nmFantasia;
    }

}
