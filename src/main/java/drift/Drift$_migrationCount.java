package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-migrationCount: how many migrations migrate would run now, as an Integer.
 */
public final class Drift$_migrationCount extends AFunction {

    public static final Var migrationCountVar = RT.var("drift.core", "migration-count");

    /**
     * Same arguments as migrate, but the test shows only init runs and no step does.
     */
    public Object invoke(Object self, Object version, Object otherArgs) {
        return ((IFn) migrationCountVar.getRawRoot()).invoke(version, otherArgs);
    }
}
