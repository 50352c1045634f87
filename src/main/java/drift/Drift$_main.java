package drift;

import clojure.lang.RT;
import clojure.lang.RestFn;

/**
 * drift.Drift/-main: the first argument, if given, is the version to migrate to (none: the
 * newest); the rest are the other-args. Migrates through a new drift.Drift.
 */
public final class Drift$_main extends RestFn {

    /**
     * With no arguments, first gives null, so the migration runs to the newest version.
     */
    public Object doInvoke(Object args) {
        Object version = RT.first(args);
        // A non-numeric first argument throws NumberFormatException before anything runs; with a
        // single argument, next gives null, so other-args is null.
        return new Drift().migrate(version == null ? null : Long.valueOf((String) version), (java.util.List) RT.next(args));
    }

    /**
     * Zero required arguments: every command-line argument arrives in the rest seq.
     */
    public int getRequiredArity() {
        return 0;
    }
}
