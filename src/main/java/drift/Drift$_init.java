package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-init: runs the configuration's init hook with other-args and returns its result.
 */
public final class Drift$_init extends AFunction {

    public static final Var initVar = RT.var("drift.core", "init");

    /**
     * other-args go on to the hook as one argument and are not spread.
     */
    public Object invoke(Object self, Object otherArgs) {
        return ((IFn) initVar.getRawRoot()).invoke(otherArgs);
    }
}
