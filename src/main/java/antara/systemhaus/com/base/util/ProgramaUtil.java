package antara.systemhaus.com.base.util;

/**
 * Globals of the running program: its code, sent with requests, and its title.
 */
public class ProgramaUtil {

    public static String CDPROGRAMA;

    public static String TITLE;
}
