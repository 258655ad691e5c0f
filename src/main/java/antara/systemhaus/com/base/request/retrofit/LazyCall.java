package antara.systemhaus.com.base.request.retrofit;

import java.io.IOException;

import antara.systemhaus.com.base.component.ActionBarActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call that runs once execute is called. A successful answer goes to the consumer; a server
 * error or a lost connection shows its message on the screen and skips the consumer.
 */
public class LazyCall<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    private final Call<T> call;

    private final ActionBarActivity activity;

    private Consumer<T> consumer;

    public LazyCall(Call<T> call, ActionBarActivity activity) {
        this.call = call;
        this.activity = activity;
    }

    public LazyCall<T> onResponse(Consumer<T> consumer) {
        this.consumer = consumer;
        return this;
    }

    public void execute() {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    consumer.accept(response.body());
                    return;
                }
                String message;
                try {
                    message = response.errorBody().string();
                } catch (IOException e) {
                    message = response.message();
                }
                activity.processNotification(message);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                activity.processNotification(String.valueOf(t.getMessage()));
            }
        });
    }
}
