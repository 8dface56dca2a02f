// Stand-in for the app-id resolver (see README). The code hides its app id behind resolve(key);
// this stand-in decodes nothing and hands the key back as given.
package appid;

public final class AppIdResolver {
    public static String resolve(String key) {
        return key;
    }
}
