/*
 * Hands drift.Drift's maxMigrationNumber call on to drift.core/max-migration-number, with no
 * arguments.
 */
package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-maxMigrationNumber: the highest migration number, as a Long.
 */
public final class Drift$_maxMigrationNumber extends AFunction {

    public static final Var maxMigrationNumberVar = RT.var("drift.core", "max-migration-number");

    public Object invoke(Object self) {
        // The root is read anew each call, ignoring any thread-local binding of the var.
        return ((IFn) maxMigrationNumberVar.getRawRoot()).invoke();
    }
}
