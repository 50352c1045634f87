package drift;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The namespace's loading step: refers clojure.core, then requires drift.core, which holds the
 * logic that the drift.Drift functions hand on to.
 */
public final class Drift$loading__4784__auto__ extends AFunction {

    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn driftCoreSymbol = Symbol.intern(null, "drift.core");

    /**
     * clojure.core is referred before drift.core is required, so the namespace has the core
     * functions while drift.core loads.
     */
    public Object invoke() {
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
        return ((IFn) requireVar.getRawRoot()).invoke(driftCoreSymbol);
    }
}
