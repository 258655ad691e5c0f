/*
 * Callback with no arguments and no result, run on demand, for example when TextWatcherMethodUtil
 * sees an entry ended by a newline.
 */
package antara.systemhaus.com.android_pre_po_release.util;

public interface ActionFunction {
    void execute();
}
