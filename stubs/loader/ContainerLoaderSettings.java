// Stand-in for Tag Manager's container loader settings, which no registry serves: its preferences and a random
// delay.
package loader;

import android.content.SharedPreferences;

import java.util.concurrent.ThreadLocalRandom;

public class ContainerLoaderSettings {
    public SharedPreferences preferences;

    public SharedPreferences prefs() {
        return preferences;
    }

    public long randomInRange(long min, long max) {
        return ThreadLocalRandom.current().nextLong(min, max);
    }
}
