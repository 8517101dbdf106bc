// Stand-in for Retrofit's OkHttp-backed call, which the library keeps package-private.
package retrofit2;

public abstract class OkHttpBackedCall implements Call<Object> {
    public abstract Response parseResponse(okhttp3.Response rawResponse);

    @Override
    public abstract OkHttpBackedCall clone();
}
