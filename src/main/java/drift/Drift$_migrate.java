package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-migrate: moves the database to version (nil: the newest); returns nil.
 */
public final class Drift$_migrate extends AFunction {

    public static final Var migrateVar = RT.var("drift.core", "migrate");

    /**
     * version and other-args are handed on in this order; a null version means the newest.
     */
    public Object invoke(Object self, Object version, Object otherArgs) {
        return ((IFn) migrateVar.getRawRoot()).invoke(version, otherArgs);
    }
}
