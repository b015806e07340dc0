// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package abt;

import java.util.List;

/** Hands the fetched A/B experiments on; nothing is kept here. */
public class AbtHelper {
    public void updateExperiments(List<?> experiments) throws AbtException {
    }
}
