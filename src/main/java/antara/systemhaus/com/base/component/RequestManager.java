package antara.systemhaus.com.base.component;

import antara.systemhaus.com.base.request.retrofit.LazyCall;
import retrofit2.Call;

/**
 * Wraps the screen's calls, so their failures are shown on that screen.
 */
public class RequestManager {

    private final ActionBarActivity activity;

    public RequestManager(ActionBarActivity activity) {
        this.activity = activity;
    }

    public <T> LazyCall<T> lazyCall(Call<T> call) {
        return new LazyCall<>(call, activity);
    }
}
