// Stand-in for an obfuscated OkHttp name (a raw response) that no registry serves.
package okhttp3;

public class x_2 {
}
