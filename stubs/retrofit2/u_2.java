// Stand-in for an obfuscated Retrofit internal (the OkHttp-backed call) that no registry serves
// under this name.
package retrofit2;

public abstract class u_2 implements Call<Object> {
    public abstract Response e(okhttp3.x_2 rawResponse);

    @Override
    public abstract u_2 clone();
}
