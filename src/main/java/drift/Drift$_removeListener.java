/*
 * Hands drift.Drift's removeListener call on to drift.core/remove-listener, dropping the receiver
 * and passing just the listener.
 */
package drift;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drift.Drift/-removeListener: unregisters a ListenerProtocol; returns those now registered.
 */
public final class Drift$_removeListener extends AFunction {

    public static final Var removeListenerVar = RT.var("drift.core", "remove-listener");

    public Object invoke(Object self, Object listener) {
        // Reads the var's root at call time, so thread bindings are not seen.
        return ((IFn) removeListenerVar.getRawRoot()).invoke(listener);
    }
}
