package antara.systemhaus.com.base.request.retrofit;

/**
 * The server's answer body: {"result": ...}.
 */
public class RequestResult<T> {

    private T result;

    public T getResult() {
        return result;
    }
}
