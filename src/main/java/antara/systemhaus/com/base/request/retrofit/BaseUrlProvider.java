package antara.systemhaus.com.base.request.retrofit;

import android.content.Context;

import antara.systemhaus.com.base.R;
import antara.systemhaus.com.base.component.PreferencesManager;

/**
 * The server's address: the saved BASE_URL setting, or the BASE_URL string resource.
 */
public class BaseUrlProvider {

    public static final String BASE_URL = "BASE_URL";

    public static String get(Context context) {
        return new PreferencesManager(context).getValue(BASE_URL, context.getString(R.string.BASE_URL));
    }
}
