/*
 * Holds the logged-in user's name, company code and printer in one process-wide instance. login
 * overwrites all three at once, and logoff sets all three to null, so the getters return null both
 * before any login and after a logoff.
 */
package antara.systemhaus.com.base.util;

/**
 * The logged-in user, filled by the login and cleared by the logoff.
 */
public class UsuarioSession {

    private static final UsuarioSession INSTANCE = new UsuarioSession();

    private String userName;

    private Integer cdEmpresaLogada;

    private String printerId;

    public static UsuarioSession getInstance() {
        return INSTANCE;
    }

    public void login(String userName, Integer cdEmpresaLogada, String printerId) {
        this.userName = userName;
        this.cdEmpresaLogada = cdEmpresaLogada;
        this.printerId = printerId;
    }

    public void logoff() {
        login(null, null, null);
    }

    public String getUserName() {
        return userName;
    }

    public Integer getCdEmpresaLogada() {
        return cdEmpresaLogada;
    }

    public String getPrinterId() {
        return printerId;
    }
}
