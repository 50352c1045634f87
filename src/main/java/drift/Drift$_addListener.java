/*
 * Hands drift.Drift's addListener call on to drift.core/add-listener, passing only the listener.
 */
package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-addListener: registers a ListenerProtocol; returns those now registered.
 */
public final class Drift$_addListener extends AFunction {

    public static final Var addListenerVar = RT.var("drift.core", "add-listener");

    public Object invoke(Object self, Object listener) {
        // Reads the var's root on each call, so redefining add-listener takes effect.
        return ((IFn) addListenerVar.getRawRoot()).invoke(listener);
    }
}
