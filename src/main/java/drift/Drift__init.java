/*
 * Initializes the Clojure namespace drift.Drift when the class is first loaded: it interns the
 * vars, keywords and metadata maps, then defines eight vars with their metadata and function
 * objects. The static block calls __init0 to fill the public static fields, pushes namespace and
 * class-loader bindings, runs load, and pops the bindings again. load depends on __init0 having
 * run, since every value it uses is a field set there. The vars it binds have the same namespace
 * and names as those Drift looks up, so after this runs Drift's stubs find functions instead of
 * throwing.
 */
package drift;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class Drift__init {

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(driftNsSymbol);
        new Drift$loading__4784__auto__().invoke();
        // Each var gets its metadata before its root is bound, so its arglists, line and file are
        // in place once a function can be found in it; the same pair of steps repeats for the
        // other seven vars.
        initVar.setMeta((IPersistentMap) initMeta);
        initVar.bindRoot(new Drift$_init());
        migrateVar.setMeta((IPersistentMap) migrateMeta);
        migrateVar.bindRoot(new Drift$_migrate());
        migrationCountVar.setMeta((IPersistentMap) migrationCountMeta);
        migrationCountVar.bindRoot(new Drift$_migrationCount());
        currentVersionVar.setMeta((IPersistentMap) currentVersionMeta);
        currentVersionVar.bindRoot(new Drift$_currentVersion());
        maxMigrationNumberVar.setMeta((IPersistentMap) maxMigrationNumberMeta);
        maxMigrationNumberVar.bindRoot(new Drift$_maxMigrationNumber());
        addListenerVar.setMeta((IPersistentMap) addListenerMeta);
        addListenerVar.bindRoot(new Drift$_addListener());
        removeListenerVar.setMeta((IPersistentMap) removeListenerMeta);
        removeListenerVar.bindRoot(new Drift$_removeListener());
        mainVar.setMeta((IPersistentMap) mainMeta);
        mainVar.bindRoot(new Drift$_main());
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        driftNsSymbol = Symbol.intern(null, "drift.Drift");
        initVar = RT.var("drift.Drift", "-init");
        fileKeyword = RT.keyword(null, "file");
        lineKeyword = RT.keyword(null, "line");
        // Boxed to an Integer and stored under :line in the var's metadata, next to :file.
        initLine = 16;
        arglistsKeyword = RT.keyword(null, "arglists");
        // A list holding one vector per arity; -init has a single arity taking _ and other-args,
        // so this is ([_ other-args]).
        initArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"), Symbol.intern(null, "other-args")})}));
        // RT.map takes alternating keys and values, so this builds a map with :arglists ([_
        // other-args]), the :line value and :file "drift/Drift.clj".
        initMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, initArglists, lineKeyword, initLine, fileKeyword, "drift/Drift.clj"}));
        migrateVar = RT.var("drift.Drift", "-migrate");
        migrateLine = 19;
        migrateArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"), Symbol.intern(null, "version"), Symbol.intern(null, "other-args")})}));
        migrateMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, migrateArglists, lineKeyword, migrateLine, fileKeyword, "drift/Drift.clj"}));
        migrationCountVar = RT.var("drift.Drift", "-migrationCount");
        migrationCountLine = 22;
        migrationCountArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"), Symbol.intern(null, "version"), Symbol.intern(null, "other-args")})}));
        migrationCountMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, migrationCountArglists, lineKeyword, migrationCountLine, fileKeyword, "drift/Drift.clj"}));
        currentVersionVar = RT.var("drift.Drift", "-currentVersion");
        currentVersionLine = 25;
        currentVersionArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}));
        currentVersionMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, currentVersionArglists, lineKeyword, currentVersionLine, fileKeyword, "drift/Drift.clj"}));
        maxMigrationNumberVar = RT.var("drift.Drift", "-maxMigrationNumber");
        maxMigrationNumberLine = 28;
        maxMigrationNumberArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}));
        maxMigrationNumberMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, maxMigrationNumberArglists, lineKeyword, maxMigrationNumberLine, fileKeyword, "drift/Drift.clj"}));
        addListenerVar = RT.var("drift.Drift", "-addListener");
        addListenerLine = 31;
        addListenerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"), Symbol.intern(null, "listener")})}));
        addListenerMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, addListenerArglists, lineKeyword, addListenerLine, fileKeyword, "drift/Drift.clj"}));
        removeListenerVar = RT.var("drift.Drift", "-removeListener");
        removeListenerLine = 34;
        removeListenerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"), Symbol.intern(null, "listener")})}));
        removeListenerMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, removeListenerArglists, lineKeyword, removeListenerLine, fileKeyword, "drift/Drift.clj"}));
        mainVar = RT.var("drift.Drift", "-main");
        mainLine = 37;
        // The & symbol marks -main as variadic, matching Drift.main, which applies the function to
        // the whole argument array.
        mainArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")})}));
        mainMeta = ((AFn) RT.map(new Object[]{arglistsKeyword, mainArglists, lineKeyword, mainLine, fileKeyword, "drift/Drift.clj"}));
    }

    static {
        try {
            __init0();
            // Pushes thread bindings for the current namespace and for this class's loader, so the
            // in-ns call inside load changes the namespace on this thread only.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("drift.Drift__init").getClassLoader());
            try {
                load();
            } finally {
                // In finally so the pushed bindings are removed whether load succeeds or throws,
                // leaving the thread's binding stack as it was.
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            // A failure anywhere in initialization propagates as the original throwable; the JVM
            // wraps one that is not an Error in ExceptionInInitializerError, and the class cannot
            // be initialized afterwards.
            throw rethrow$(t);
        }
    }

    public Drift__init() {
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These fields have no initializers and are filled by __init0, so load must not run before it.
     */
    public static Var inNsVar;
    /**
     * Declared as AFn but assigned a Symbol, which load passes to in-ns.
     */
    public static AFn driftNsSymbol;
    public static Var initVar;
    public static Keyword fileKeyword;
    public static Keyword lineKeyword;
    public static Object initLine;
    public static Keyword arglistsKeyword;
    public static Object initArglists;
    public static AFn initMeta;
    public static Var migrateVar;
    public static Object migrateLine;
    public static Object migrateArglists;
    public static AFn migrateMeta;
    public static Var migrationCountVar;
    public static Object migrationCountLine;
    public static Object migrationCountArglists;
    public static AFn migrationCountMeta;
    public static Var currentVersionVar;
    public static Object currentVersionLine;
    public static Object currentVersionArglists;
    public static AFn currentVersionMeta;
    public static Var maxMigrationNumberVar;
    public static Object maxMigrationNumberLine;
    public static Object maxMigrationNumberArglists;
    public static AFn maxMigrationNumberMeta;
    public static Var addListenerVar;
    public static Object addListenerLine;
    public static Object addListenerArglists;
    public static AFn addListenerMeta;
    public static Var removeListenerVar;
    public static Object removeListenerLine;
    public static Object removeListenerArglists;
    public static AFn removeListenerMeta;
    public static Var mainVar;
    public static Object mainLine;
    public static Object mainArglists;
    public static AFn mainMeta;
}
