/*
 * Reads column names and rows, with every value as text, through pooled connections from Kanexon.
 * getAllColumns and getAllData build a SELECT * for a table name and pass it to getColumns and
 * getData, which run any query they are given. Each call replaces the columnList or dataList field
 * with a new list and returns it. On an SQL error the error is printed, and whatever the list
 * holds so far is returned.
 */
package dev.jalviren.db;

import dev.db.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * This class loads table data and columns
 *
 */
public class DataLoader {

    Connection conn = null;
    PreparedStatement stmt = null;
    Statement stmtt = null;
    ResultSet rs = null;
    ResultSetMetaData rsmd = null;
    DatabaseMetaData md = null;
    List<String> columnList;
    ArrayList<List<String>> dataList;

    public DataLoader() {

    }

    public List<String> getAllColumns(String tName) {
        // The table name is placed into the SQL text as given, so it must be a valid name exactly
        // as written.
        String query = "SELECT * FROM " + tName + " ";
        return getColumns(query);
    }

    public ArrayList<List<String>> getAllData(String tName) {

        String query = "SELECT * FROM " + tName;
        return getData(query);
    }

    public List<String> getColumns(String query) {
        int columnCount = 0;
        columnList = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);

            // Column names come from the prepared statement's metadata, so the query is not
            // executed and no rows are read.
            rsmd = stmt.getMetaData();

            columnCount = rsmd.getColumnCount();

            for (int i = 1; i <= columnCount; i++) {
                columnList.add(rsmd.getColumnName(i));
            }
        } catch (SQLException ex) {
            System.out.println("Error in loading values: " + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return columnList;
    }

    public ArrayList<List<String>> getData(String query) {
        int columnCount = 0;
        dataList = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rsmd = stmt.getMetaData();
            rs = stmt.executeQuery();
            columnCount = rsmd.getColumnCount();
            while (rs.next()) {
                List<String> lst = new ArrayList<>();
                // JDBC numbers columns from 1. getString turns each value into text, and SQL NULL
                // becomes a null element. A table with two columns and three rows gives three
                // lists of two strings.
                for (int i = 1; i <= columnCount; i++) {
                    lst.add(rs.getString(i));
                }
                dataList.add(lst);
            }
        } catch (SQLException ex) {
            System.out.println("Error in loading values: " + ex.toString());
        } finally {
            try {
                // Closing the statement also closes its open result set, which is why rs is not
                // closed separately here.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        // An empty table gives an empty outer list, not null.
        return dataList;
    }

}
