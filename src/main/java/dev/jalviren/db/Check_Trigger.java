/*
 * Tells whether the insert, update or delete trigger for a table exists, using the names that
 * Create_Trigger gives them. It looks the name up in Derby's SYS.SYSTRIGGERS catalog. The three
 * public checks only build the name and share one lookup.
 */
package dev.jalviren.db;

import dev.db.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * This class checks whether trigger exists in the Database
 *
 */
public class Check_Trigger {

    Connection conn = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    DatabaseMetaData md = null;

    public boolean InsertTriggerExist(String tableName) {
        // For table ITEM this looks for T_ITEM; the update and delete checks look for
        // T_ITEM_UPDATE and T_ITEM_DEL.
        return exists("T_" + tableName);
    }

    public boolean UpdateTriggerExist(String tableName) {
        return exists("T_" + tableName + "_UPDATE");
    }

    public boolean DeleteTriggerExist(String tableName) {
        return exists("T_" + tableName + "_DEL");
    }

    private boolean exists(String triggerName) {
        boolean exist = false;
        String query = "SELECT * FROM SYS.SYSTRIGGERS WHERE TRIGGERNAME = ? ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            // The name is bound as a parameter and compared exactly. Derby stores unquoted names
            // in upper case, so tableName must be given that way to match.
            stmt.setString(1, triggerName);
            rs = stmt.executeQuery();
            if (rs.next()) {
                exist = true;
            }
        } catch (SQLException e) {
            // After an SQL error the dialog is shown and false is returned, so callers treat the
            // trigger as missing.
            JOptionPane.showMessageDialog(null, "Cannot Load data!!" + e);
        } finally {
            try {

                if (stmt != null) {
                    stmt.close();
                }

                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return exist;
    }
}
