/*
 * Exposes a Java class whose every method forwards to a Clojure function bound to a private var of
 * namespace drift.Drift, named after the method with a leading hyphen. Each method reads its var,
 * invokes the bound function with this and its arguments, and casts the result to the declared
 * return type. When the var is unbound or holds null, toString, hashCode, equals and clone fall
 * back to the inherited versions, while main and the migration and listener methods throw
 * UnsupportedOperationException. The static block loads the Clojure code that binds these vars,
 * and it runs after every var field is interned, since static initializers run in textual order.
 */
package drift;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import drift.listener_protocol.ListenerProtocol;

public class Drift {

    /**
     * Interned once at class initialization; each call reads the var afresh, so a later rebinding
     * of its root takes effect without reloading this class.
     */
    private static final Var mainVar = Var.internPrivate("drift.Drift", "-main");
    public static void main(String[] args){
        Var v = mainVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        if(fn != null) {
            ((IFn) fn).applyTo(RT.seq(args));
            return;
        }
        else throw new UnsupportedOperationException("drift.Drift/-main not defined");
    }

    private static final Var migrationCountVar = Var.internPrivate("drift.Drift", "-migrationCount");
    public Integer migrationCount(Long version, java.util.List ns){
        Var v = migrationCountVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        // The function must return an Integer; a Long, which Clojure integer arithmetic produces,
        // fails this cast.
        if(fn != null)
            return (Integer) ((IFn) fn).invoke(this, version, ns);
        else throw new UnsupportedOperationException("migrationCount (drift.Drift/-migrationCount not defined?)");
    }

    private static final Var migrateVar = Var.internPrivate("drift.Drift", "-migrate");
    public Void migrate(Long limit, java.util.List ns){
        Var v = migrateVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        // Casting to Void means the function must return null; any other value throws
        // ClassCastException.
        if(fn != null)
            return (Void) ((IFn) fn).invoke(this, limit, ns);
        else throw new UnsupportedOperationException("migrate (drift.Drift/-migrate not defined?)");
    }

    private static final Var toStringVar = Var.internPrivate("drift.Drift", "-toString");
    public String toString(){
        Var v = toStringVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        if(fn != null)
            return (String) ((IFn) fn).invoke(this);
        else return super.toString();
    }

    private static final Var initVar = Var.internPrivate("drift.Drift", "-init");
    public Object init(java.util.List nss){
        Var v = initVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        if(fn != null)
            return ((IFn) fn).invoke(this, nss);
        else throw new UnsupportedOperationException("init (drift.Drift/-init not defined?)");
    }

    private static final Var maxMigrationNumberVar = Var.internPrivate("drift.Drift", "-maxMigrationNumber");
    public Long maxMigrationNumber(){
        Var v = maxMigrationNumberVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        // Here the cast runs the other way from migrationCount: the result must be a Long, so an
        // Integer from the function fails.
        if(fn != null)
            return (Long) ((IFn) fn).invoke(this);
        else throw new UnsupportedOperationException("maxMigrationNumber (drift.Drift/-maxMigrationNumber not defined?)");
    }

    private static final Var addListenerVar = Var.internPrivate("drift.Drift", "-addListener");
    public java.util.Collection addListener(ListenerProtocol listener){
        Var v = addListenerVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        if(fn != null)
            return (java.util.Collection) ((IFn) fn).invoke(this, listener);
        else throw new UnsupportedOperationException("addListener (drift.Drift/-addListener not defined?)");
    }

    private static final Var removeListenerVar = Var.internPrivate("drift.Drift", "-removeListener");
    public java.util.Collection removeListener(ListenerProtocol listener){
        Var v = removeListenerVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        if(fn != null)
            return (java.util.Collection) ((IFn) fn).invoke(this, listener);
        else throw new UnsupportedOperationException("removeListener (drift.Drift/-removeListener not defined?)");
    }

    private static final Var hashCodeVar = Var.internPrivate("drift.Drift", "-hashCode");
    public int hashCode(){
        Var v = hashCodeVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        // Any Number is accepted and narrowed with intValue.
        if(fn != null)
            return ((Number) ((IFn) fn).invoke(this)).intValue();
        else return super.hashCode();
    }

    private static final Var cloneVar = Var.internPrivate("drift.Drift", "-clone");
    public Object clone(){
        // The try exists only for super.clone, whose CloneNotSupportedException rethrow$ passes on
        // without a throws clause.
        try {
            Var v = cloneVar;
            Object fn = null;
            if(v.isBound())
                fn = v.get();
            if(fn != null)
                return ((IFn) fn).invoke(this);
            else return super.clone();
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    private static final Var currentVersionVar = Var.internPrivate("drift.Drift", "-currentVersion");
    public Long currentVersion(){
        Var v = currentVersionVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        if(fn != null)
            return (Long) ((IFn) fn).invoke(this);
        else throw new UnsupportedOperationException("currentVersion (drift.Drift/-currentVersion not defined?)");
    }

    private static final Var equalsVar = Var.internPrivate("drift.Drift", "-equals");
    public boolean equals(Object o){
        Var v = equalsVar;
        Object fn = null;
        if(v.isBound())
            fn = v.get();
        // The result is unboxed from Boolean, so the function must return a Boolean; a null return
        // raises NullPointerException.
        if(fn != null)
            return (Boolean) ((IFn) fn).invoke(this, o);
        else return super.equals(o);
    }

    static {
        // Runs clojure.core/load on the Drift resource path when the class initializes, which is
        // what binds the hyphen-prefixed vars; until it has run, every stub finds its var unbound.
        RT.var("clojure.core", "load").invoke("/drift/Drift");
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
