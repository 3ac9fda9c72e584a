/*
 * Sets up change tracking for a table in a SYNC_LOG table. Three AFTER triggers write to it: one
 * logs the ID of each inserted row, and the other two mark that row's log entry when the row is
 * updated or deleted. createTriggers first makes sure SYNC_LOG exists. It then creates only the
 * missing triggers, checked through Check_Trigger, or with replace it drops all three through
 * Drop_Triggers and creates them again. Each statement runs on its own pooled connection from
 * Kanexon, and errors are printed, not thrown.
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
 * This class creates triggers for different tables
 *
 */
public class Create_Trigger {

    Connection conn = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    DatabaseMetaData md = null;

    /**
     * Each trigger is checked before it is created, so calling this again on a table that is
     * already set up creates nothing and reports no errors.
     */
    public void createTriggers(String TableName) {
        createSyncLog();
        Check_Trigger chk = new Check_Trigger();
        String query;
        if (!chk.InsertTriggerExist(TableName)) {
            query = getInsertQuery(TableName);
            create(query);
        }
        if (!chk.UpdateTriggerExist(TableName)) {
            query = getUpdateQuery(TableName);
            create(query);
        }
        if (!chk.DeleteTriggerExist(TableName)) {
            query = getDeleteQuery(TableName);
            create(query);
        }
    }

    /**
     * With replace false nothing is dropped. Any trigger that already exists then fails to be
     * created, and only an error line is printed.
     */
    public void createTriggers(String TableName, boolean replace) {
        if (replace) {
            new Drop_Triggers().dropTriggers(TableName);
        }
        createSyncLog();

        String ins = getInsertQuery(TableName);
        String upd = getUpdateQuery(TableName);
        String del = getDeleteQuery(TableName);

        create(ins);
        create(upd);
        create(del);
    }

    /**
     * The triggers write into SYNC_LOG, so it must exist before any of them is created.
     */
    private void createSyncLog() {
        // The triggers write into SYNC_LOG, so it must exist before any trigger is created.
        DbTables tables = new DbTables();
        if (!tables.TableCreated("SYNC_LOG")) {
            tables.CreateTable("SYNC_LOG", "CREATE TABLE SYNC_LOG(GEN_ID BIGINT, OPERATION INT, "
                    + "TABLE_NAME VARCHAR(128), DONE INT)");
        }
    }

    /**
     * Runs one DDL statement. It overwrites the shared conn and stmt fields, so calls on one
     * instance must not overlap.
     */
    private void create(String query) {
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.executeUpdate();
        } catch (SQLException e) {
            System.err.println("Error in  creating trigger: " + e.toString());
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

    private String getInsertQuery(String TableName) {
        // For table ITEM this gives CREATE TRIGGER T_ITEM AFTER INSERT ON ITEM ... VALUES(NEW.ID,
        // 0, 'ITEM', 0). The table therefore needs an ID column. OPERATION 0 marks an insert, and
        // DONE 0 marks the entry as not yet handled.
        String query = "CREATE TRIGGER T_" + TableName
                + " AFTER INSERT ON " + TableName
                + "  REFERENCING NEW AS NEW "
                + " FOR EACH ROW MODE DB2SQL "
                + " INSERT INTO SYNC_LOG(GEN_ID, OPERATION, TABLE_NAME, DONE) "
                + " VALUES(NEW.ID, 0, '" + TableName + "', 0) "
                + " ";
        return query;
    }

    private String getUpdateQuery(String TableName) {
        // The update trigger adds no row. It sets OPERATION to 1 and DONE back to 0 on the log row
        // whose GEN_ID equals the old ID, so a row that has no insert entry leaves no trace.
        String query = "CREATE TRIGGER T_" + TableName + "_UPDATE AFTER UPDATE ON " + TableName
                + "  REFERENCING OLD AS OLD "
                + " FOR EACH ROW MODE DB2SQL "
                + " UPDATE SYNC_LOG SET DONE = 0 "
                + ", OPERATION = 1 "
                + " WHERE TABLE_NAME = '" + TableName + "' AND GEN_ID = OLD.ID "
                + "";
        return query;
    }

    private String getDeleteQuery(String TableName) {
        // A delete is recorded like an update but with OPERATION 2, so the log row stays in place
        // and carries that code.
        String query = "CREATE TRIGGER T_" + TableName + "_DEL AFTER DELETE ON " + TableName
                + "  REFERENCING OLD AS OLD "
                + " FOR EACH ROW MODE DB2SQL "
                + " UPDATE SYNC_LOG SET DONE = 0 "
                + ", OPERATION = 2 "
                + " WHERE TABLE_NAME = '" + TableName + "' AND GEN_ID = OLD.ID "
                + "";
        return query;
    }

}
