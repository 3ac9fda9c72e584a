/*
 * Inspects and changes tables and views through Derby's system catalog and JDBC metadata. It
 * checks whether a name exists, drops a view or table (optionally only when present), creates a
 * table from given DDL, renames a table, and lists the table or view names of schema APP. Each
 * method takes its own pooled connection from Kanexon, keeps it and its statement in shared
 * fields, and closes them before returning, so one instance must not be used by overlapping calls.
 * Errors are printed and come back as false or as an empty or partial list.
 */
package dev.jalviren.db;

import dev.db.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * This class checks for tables in the database.
 *
 */
public class DbTables {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public boolean TableCreated(String TableName) {
        System.out.print("Checking " + TableName + "...");
        boolean found = false;
        try {
            conn = new Kanexon().db();
            md = conn.getMetaData();
            // getTables gets the name as a pattern, with any catalog, schema and type. So a view,
            // a table in another schema, or a name matched through the _ or % wildcards also
            // counts as found. The match is case sensitive, so unquoted names must be given in
            // upper case.
            rs = md.getTables(null, null, TableName, null);
            if (rs.next()) {
                found = true;
                System.out.println("Exists ");
            } else {
                found = false;
                System.out.println("Not found... Will be created.");
            }
        } catch (SQLException e) {
        } finally {
            try {
                // A failure in db() leaves rs null, and it is then not closed.
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        // If the lookup throws, the error is ignored and found stays false, so createSyncLog in
        // Create_Trigger would then try to create the table.
        return found;
    }

    public boolean DropView(String TableName) {
        boolean success = false;
        String query = " DROP VIEW " + TableName + " ";
        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println(TableName + " Dropped.");
            // success is set only after executeUpdate returns, so a view that does not exist, or
            // is still in use, gives false.
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {

                if (stmtt != null) {
                    stmtt.close();
                }

                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return success;
    }

    public boolean DropViewIfExists(String TableName) {
        // Returns true both when the view was dropped and when the name was not found. Because
        // TableCreated matches any object type, a table with this name is sent to DROP VIEW, which
        // gives false.
        if (TableCreated(TableName)) {
            return DropView(TableName);
        }
        return true;
    }

    public boolean DropTable(String TableName) {
        boolean success = false;
        String query = " DROP TABLE " + TableName + " ";
        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println(TableName + " Dropped.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {

                if (stmtt != null) {
                    stmtt.close();
                }

                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return success;
    }

    public boolean DropTableIfExists(String TableName) {
        // In the same way, a view with this name is sent to DROP TABLE and gives false.
        if (TableCreated(TableName)) {
            return DropTable(TableName);
        }
        return true;
    }

    /**
     * TableName appears only in the printed message; query must hold the full CREATE TABLE
     * statement.
     */
    public boolean CreateTable(String TableName, String query) {
        boolean success = false;

        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println(TableName + " Created.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {

                if (stmtt != null) {
                    stmtt.close();
                }

                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return success;
    }

    public boolean renameTable(String OldTable, String newTable) {
        boolean success = false;
        // Only the old name is qualified with schema APP, so OldTable must be a table in that
        // schema.
        String query = "RENAME TABLE APP." + OldTable + " TO " + newTable;
        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println(newTable + " Created.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {

                if (stmtt != null) {
                    stmtt.close();
                }

                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return success;
    }

    public List<String> getTableList() {
        List<String> tList = new ArrayList<>();
        // In Derby's catalog, TABLETYPE 'T' marks user tables. The condition on SS.SCHEMANAME
        // drops rows whose schema did not join, so only tables of schema APP are returned.
        String query = "SELECT ST.TABLENAME FROM SYS.SYSTABLES ST "
                + " LEFT OUTER JOIN SYS.SYSSCHEMAS SS ON ST.SCHEMAID = SS.SCHEMAID "
                + "WHERE SS.SCHEMANAME = 'APP' AND ST.TABLETYPE = 'T' ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next()) {
                tList.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {

                if (stmt != null) {
                    stmt.close();
                }
                // Closing stmt has already closed rs, and closing a closed result set has no
                // effect.
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        // Names come back as stored, in upper case for unquoted names, and in whatever order the
        // catalog returns, since the query sets none.
        return tList;
    }

    public List<String> getViewList() {
        List<String> tList = new ArrayList<>();
        // Same query as getTableList but with TABLETYPE 'V', so only views of schema APP are
        // listed.
        String query = "SELECT ST.TABLENAME FROM SYS.SYSTABLES ST "
                + " LEFT OUTER JOIN SYS.SYSSCHEMAS SS ON ST.SCHEMAID = SS.SCHEMAID "
                + "WHERE SS.SCHEMANAME = 'APP' AND ST.TABLETYPE = 'V' ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next()) {
                tList.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {

                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return tList;
    }

}
