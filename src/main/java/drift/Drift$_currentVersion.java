/*
 * Hands drift.Drift's currentVersion call on to drift.core/current-version, with no arguments.
 */
package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-currentVersion: the database's version, as a Long.
 */
public final class Drift$_currentVersion extends AFunction {

    public static final Var currentVersionVar = RT.var("drift.core", "current-version");

    public Object invoke(Object self) {
        // Reads the var's root on each call; the receiver is not passed on.
        return ((IFn) currentVersionVar.getRawRoot()).invoke();
    }
}
