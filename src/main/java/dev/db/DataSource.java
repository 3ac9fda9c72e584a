package dev.db;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import conf.Application;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Holds one shared c3p0 pool for the whole program; getInstance creates it lazily on first use.
 */
public class DataSource {

    private static DataSource datasource;
    private ComboPooledDataSource ds;
    String DbUrl = "";

    private DataSource() throws IOException, SQLException, PropertyVetoException {
        ds = new ComboPooledDataSource();
        ds.setDriverClass("org.apache.derby.jdbc.ClientDriver");
        // The URL is built from the Application host, port, data location and fiscal year, so each
        // fiscal year maps to its own Derby database; create=true makes Derby create it on first
        // connect.
        DbUrl = "jdbc:derby://" + Application.HOST + ":" + Application.PORT + "/" + Application.DATA_LOCATION + "/"
                + Application.FISCAL_YEAR + ";create=true";
        ds.setJdbcUrl(DbUrl);
        ds.setUser("APP");
        ds.setPassword("app");

        // Ten connections are opened at start and the pool never shrinks below ten; it grows ten
        // at a time up to 1000.
        ds.setInitialPoolSize(10);
        ds.setMinPoolSize(10);
        ds.setMaxPoolSize(1000);
        ds.setAcquireIncrement(10);
        System.out.println("Database: " + DbUrl);
    }

    /**
     * The null check is not synchronized, so two threads calling this at once can each build a
     * pool.
     */
    public static DataSource getInstance() throws IOException, SQLException, PropertyVetoException {
        if (datasource == null) {
            datasource = new DataSource();

            return datasource;
        } else {
            return datasource;
        }
    }

    public Connection getConnection() throws SQLException {
        return ds.getConnection();
    }

    // Replaces the pool with one pointing at the Derby shutdown URL and drops the singleton
    public void reset() throws IOException, SQLException, PropertyVetoException {
        // The old pool is closed and replaced; the new one is only configured and never handed
        // out, because the singleton is dropped below.
        ds.close();
        ds = new ComboPooledDataSource();
        ds.setDriverClass("org.apache.derby.jdbc.ClientDriver");
        String DbUrl = "jdbc:derby:;shutdown=true";
        ds.setJdbcUrl(DbUrl);
        ds.setUser("APP");
        ds.setPassword("app");
        ds.resetPoolManager();
        // Clearing the singleton makes the next getInstance build a fresh pool with the normal
        // URL.
        datasource = null;
    }
}
