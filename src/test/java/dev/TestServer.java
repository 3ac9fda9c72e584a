package dev;

import conf.Application;

import dev.db.DataSource;
import dev.db.DbServer;

/**
 * Starts Derby's network server once per test run, on a fresh data folder under target/.
 */
public class TestServer {

    public static void start() {
        if (DbServer.SERVER == null) {
            // The time stamp gives each run a new folder, so databases from earlier runs are never
            // reused.
            Application.DATA_LOCATION = "target/databases-" + System.currentTimeMillis();
            DbServer.connect();
        }
    }

    /**
     * Points the console at its own database for one test.
     */
    public static void use(String database) throws Exception {
        start();
        Application.FISCAL_YEAR = database;
        // Reset so the pool connects to this test's database instead of the previous one.
        DataSource.getInstance().reset();
    }
}
