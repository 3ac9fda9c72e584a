/*
 * Drops a table's insert, update and delete sync triggers, named T_<table>, T_<table>_UPDATE and
 * T_<table>_DEL. Check_Trigger is asked first which of the three exist. Each existing trigger gets
 * its own DROP TRIGGER on a fresh Kanexon connection, which is closed afterwards.
 */
package dev.jalviren.db;

import dev.db.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class drops the sync triggers of a table
 *
 */
public class Drop_Triggers {

    /**
     * Overwritten on every drop call and closed in its finally block, so nothing is carried from
     * one trigger to the next.
     */
    Connection conn = null;
    PreparedStatement stmt = null;

    /**
     * Drops only the triggers that exist, named as in Create_Trigger.
     */
    public void dropTriggers(String TableName) {
        Check_Trigger chk = new Check_Trigger();
        if (chk.InsertTriggerExist(TableName)) {
            drop("T_" + TableName);
        }
        if (chk.UpdateTriggerExist(TableName)) {
            drop("T_" + TableName + "_UPDATE");
        }
        if (chk.DeleteTriggerExist(TableName)) {
            drop("T_" + TableName + "_DEL");
        }
    }

    private void drop(String TriggerName) {
        try {
            conn = new Kanexon().db();
            // The name is concatenated because an identifier in DDL cannot be a bound statement
            // parameter.
            stmt = conn.prepareStatement("DROP TRIGGER " + TriggerName);
            stmt.executeUpdate();
        } catch (SQLException e) {
            // A failed drop is only printed; dropTriggers goes on to the next trigger and its
            // caller gets no signal.
            System.err.println("Error in dropping trigger: " + e.toString());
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
    }
}
