package learn.net.netlearn.network.okgo.convert;

/**
 * Reads the response body as a String.
 */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
