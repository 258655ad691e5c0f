package antara.systemhaus.com.base.request.retrofit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the server at baseUrl, with JSON bodies and answers delivered on the main thread.
 */
public class ServiceFactory {

    /** One client for every call, so its connection pool and threads are shared. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit get(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
