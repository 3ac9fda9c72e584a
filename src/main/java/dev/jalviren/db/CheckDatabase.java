/*
 * Reports whether the database answers a query. It reads the system table catalog through a pooled
 * connection from Kanexon. The result is true only if at least one row comes back, and any SQL
 * error gives false.
 */
package dev.jalviren.db;

import dev.db.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class checks the database connectivity;
 *
 */
public class CheckDatabase {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public boolean databaseConnected() {
        boolean connected = false;
        String query = "SELECT SYS.SYSTABLES.TABLENAME FROM SYS.SYSTABLES ";
        try {
            // On failure, db() shows a dialog and rethrows. The catch below then prints the error,
            // and the method returns false.
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // Only the first row is read, and its table name is printed as a sign of life.
            if (rs.next()) {
                connected = true;
                System.out.println(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            // If db() failed, stmt and rs stay null and are not closed.
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    // Closing the connection returns it to the pool that Kanexon draws from.
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return connected;
    }

}
