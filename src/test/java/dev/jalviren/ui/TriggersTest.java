/*
 * Creates a table, then uses the Sync Log window's buttons to create, replace, partly recreate and
 * drop its triggers, checking the Yes/No row after each step. It also checks what the triggers
 * write to SYNC_LOG. DbTables.CreateTable is used here to run plain statements.
 */
package dev.jalviren.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.TestServer;
import dev.jalviren.db.DataLoader;
import dev.jalviren.db.DbTables;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TriggersTest {

    @Test
    void triggersLogTheLatestChangeOfEachRow() throws Exception {
        TestServer.use("triggers");
        DbTables db = new DbTables();
        db.CreateTable("STOCK", "CREATE TABLE STOCK(ID INT, QTY INT)");
        Triggers window = new Triggers();
        assertEquals(List.of("STOCK", "No", "No", "No"), row(window, "STOCK"));

        // The create, replace and drop buttons act only on a selected row, and LoadTriggers keeps
        // STOCK selected for the later clicks.
        window.triggerTable.setRowSelectionInterval(0, 0);
        window.create.doClick();
        assertEquals(List.of("STOCK", "Yes", "Yes", "Yes"), row(window, "STOCK"));

        db.CreateTable("STOCK", "INSERT INTO STOCK VALUES (7, 1)");
        // SYNC_LOG keeps a single row for the changed STOCK row, whose OPERATION goes 0, 1, 2 as
        // it is inserted, updated and deleted; operation() asserts that single row.
        assertEquals("0", operation());
        db.CreateTable("STOCK", "UPDATE STOCK SET QTY = 2 WHERE ID = 7");
        assertEquals("1", operation());
        db.CreateTable("STOCK", "DELETE FROM STOCK WHERE ID = 7");
        assertEquals("2", operation());

        window.replace.doClick();
        assertEquals(List.of("STOCK", "Yes", "Yes", "Yes"), row(window, "STOCK"));
        // create adds back only the trigger that is missing
        db.CreateTable("STOCK", "DROP TRIGGER T_STOCK_DEL");
        window.create.doClick();
        assertEquals(List.of("STOCK", "Yes", "Yes", "Yes"), row(window, "STOCK"));

        window.drop.doClick();
        assertEquals(List.of("STOCK", "No", "No", "No"), row(window, "STOCK"));
    }

    private static String operation() {
        List<List<String>> rows = new DataLoader().getData("SELECT OPERATION FROM SYNC_LOG WHERE TABLE_NAME = 'STOCK'");
        assertEquals(1, rows.size());
        return rows.get(0).get(0);
    }

    /**
     * Collects the four cells of the row naming the table, or gives an empty list if no row names
     * it.
     */
    private static List<Object> row(Triggers window, String table) {
        List<Object> row = new ArrayList<>();
        for (int r = 0; r < window.triggerTable.getRowCount(); r++) {
            if (table.equals(window.triggerTable.getValueAt(r, 0))) {
                for (int c = 0; c < 4; c++) {
                    row.add(window.triggerTable.getValueAt(r, c));
                }
            }
        }
        return row;
    }
}
