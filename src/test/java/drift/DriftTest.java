/*
 * Tests each public drift.Drift call against a shared configuration whose atoms hold the database
 * version and a log of what ran. Each test starts from version 0 with an empty log, drives Drift,
 * then compares the log, version, listener calls or logged lines with the exact sequence expected.
 */
package drift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clojure.lang.AFn;
import clojure.lang.Atom;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import drift.listener_protocol.ListenerProtocol;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs drift.Drift as a caller does, against src/test/resources/config/migrate_config.clj and its
 * three migrations, which record in order each step, each version recorded and each init.
 */
public class DriftTest {

    private final Drift drift = new Drift();

    private static Atom configAtom(String name) {
        // Requiring an already loaded namespace does nothing, so calling this for each lookup is
        // cheap.
        RT.var("clojure.core", "require").invoke(Symbol.intern("config.migrate-config"));
        return (Atom) RT.var("config.migrate-config", name).deref();
    }

    private static List<Object> ran() {
        return new ArrayList<Object>((List<?>) configAtom("ran").deref());
    }

    @Before
    public void startAtVersionZero() {
        // Resetting both atoms makes each test independent of test order.
        configAtom("version").reset(0L);
        configAtom("ran").reset(PersistentVector.EMPTY);
    }

    @Test
    public void initRunsTheHookWithTheOtherArgs() {
        assertEquals(Keyword.intern("initialised"), drift.init(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("init (\"a\" \"b\")"), ran());
    }

    @Test
    public void migrateGoesUpLowestFirstThenDownHighestFirst() {
        // From 0 with no target, all three go up in number order, each followed by its version
        // update, after one init.
        drift.migrate(null, null);
        assertEquals(Arrays.asList("init nil",
                "up 001-create-users", "version 1", "up 002-add-email", "version 2", "up 003-add-index", "version 3"), ran());
        configAtom("ran").reset(PersistentVector.EMPTY);
        // From 3 to 1, 003 then 002 are undone, each recording the version below it.
        drift.migrate(1L, null);
        assertEquals(Arrays.asList("init nil", "down 003-add-index", "version 2", "down 002-add-email", "version 1"), ran());
        assertEquals(Long.valueOf(1), drift.currentVersion());
    }

    @Test
    public void migrationCountCountsWithoutRunning() {
        // From 0: no target counts 3, target 99 beyond the highest still counts 3, and target 1
        // counts 1.
        assertEquals(Integer.valueOf(3), drift.migrationCount(null, null));
        assertEquals(Integer.valueOf(3), drift.migrationCount(99L, null));
        assertEquals(Integer.valueOf(1), drift.migrationCount(1L, null));
        // At 3, going to 1 undoes 003 and 002, so 2; staying at 3 gives 0.
        configAtom("version").reset(3L);
        assertEquals(Integer.valueOf(2), drift.migrationCount(1L, null));
        assertEquals(Integer.valueOf(0), drift.migrationCount(3L, null));
        // Only five inits were logged, so counting runs the init hook but no migration.
        assertEquals(Collections.nCopies(5, "init nil"), ran());
    }

    @Test
    public void currentVersionIsALong() {
        // An Integer version must still come back as a Long.
        configAtom("version").reset(Integer.valueOf(2));
        assertEquals(Long.valueOf(2), drift.currentVersion());
    }

    @Test
    public void maxMigrationNumberIsTheHighest() {
        assertEquals(Long.valueOf(3), drift.maxMigrationNumber());
    }

    @Test
    public void listenersHearEachMigrateUntilRemoved() {
        final List<String> heard = new ArrayList<String>();
        ListenerProtocol listener = new ListenerProtocol() {
            public Object start(Object names, Object up) { return heard.add("start " + new ArrayList<Object>((List<?>) names) + " " + up); }
            public Object running(Object name, Object up) { return heard.add("running " + name + " " + up); }
            public Object end() { return heard.add("end"); }
        };
        // Compared as sets: the listener must be the only one registered.
        assertEquals(Collections.singleton(listener), new java.util.HashSet<Object>(drift.addListener(listener)));
        // Up to 2 gives one start naming both with true, a running for each, then end; down to 1
        // repeats this with false for 002 alone.
        drift.migrate(2L, null);
        drift.migrate(1L, null);
        // With no listener left registered, the migrate to 0 adds nothing to heard.
        assertTrue(drift.removeListener(listener).isEmpty());
        drift.migrate(0L, null);
        assertEquals(Arrays.asList(
                "start [migrations.001-create-users, migrations.002-add-email] true",
                "running migrations.001-create-users true", "running migrations.002-add-email true", "end",
                "start [migrations.002-add-email] false", "running migrations.002-add-email false", "end"), heard);
    }

    @Test
    public void logStreamWritesALineToTheLogThroughTheProxy() {
        final List<String> logged = new ArrayList<String>();
        final String proxy = clojure.tools.logging.proxy$java.io.ByteArrayOutputStream$0.class.getName();
        Logger logger = Logger.getLogger("drift.test");
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                // A message counts only if publish runs beneath the proxy stream's flush, so the
                // line must travel through that proxy.
                for (StackTraceElement frame : new Throwable().getStackTrace())
                    if (frame.getClassName().equals(proxy) && frame.getMethodName().equals("flush"))
                        logged.add(record.getMessage());
            }
            public void flush() {}
            public void close() {}
        });
        PrintStream stream = (PrintStream) RT.var("clojure.tools.logging", "log-stream").invoke(Keyword.intern("info"), "drift.test");
        // The expected message has no line break, so the newline from println is not logged.
        stream.println("a printed line");
        assertEquals(Arrays.asList("a printed line"), logged);
    }

    @Test
    public void aConfigurationWithoutUpdateVersionIsRefused() {
        Var config = RT.var("config.migrate-config", "migrate-config");
        Object original = config.getRawRoot();
        // The replacement configuration has :current-version but no :update-version.
        config.bindRoot(new AFn() {
            public Object invoke() { return RT.map(Keyword.intern("current-version"), RT.var("clojure.core", "constantly").invoke(0L)); }
        });
        try {
            drift.currentVersion();
            fail("a configuration without :update-version was accepted");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(":update-version"));
        } finally {
            // Restoring the root even on failure keeps later tests on the real configuration.
            config.bindRoot(original);
        }
    }

    @Test
    public void mainMigratesToTheVersionGiven() {
        // "2" becomes target version 2 and ("extra") becomes the other-args passed to init.
        Drift.main(new String[]{"2", "extra"});
        assertEquals(Long.valueOf(2), drift.currentVersion());
        assertEquals(Arrays.asList("init (\"extra\")", "up 001-create-users", "version 1", "up 002-add-email", "version 2"), ran());
    }
}
