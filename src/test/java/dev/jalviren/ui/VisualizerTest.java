/*
 * Fills a database with a table and a view, then checks that selecting the table shows its columns
 * and rows. It then sends Delete key presses: on the table nothing is dropped, and on the view it
 * is removed from both the list and the database.
 */
package dev.jalviren.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.TestServer;
import dev.jalviren.db.DbTables;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class VisualizerTest {

    @Test
    void showsRowsOfATableAndDeleteDropsOnlyViews() throws Exception {
        TestServer.use("visualizer");
        DbTables db = new DbTables();
        db.CreateTable("CITY", "CREATE TABLE CITY(ID INT, NAME VARCHAR(20))");
        db.CreateTable("CITY", "INSERT INTO CITY VALUES (1, 'Pune'), (2, 'Agra')");
        db.CreateTable("CITY_NAMES", "CREATE VIEW CITY_NAMES AS SELECT NAME FROM CITY");

        Visualizer window = new Visualizer();
        assertEquals("CITY", window.tableList.getValueAt(0, 0));
        // Setting the selection fires the list listener, which loads CITY's data before the next
        // line runs.
        window.tableList.setRowSelectionInterval(0, 0);
        assertEquals("ID", window.dataTable.getColumnName(0));
        assertEquals("NAME", window.dataTable.getColumnName(1));
        assertEquals(2, window.dataTable.getRowCount());
        assertEquals("Agra", window.dataTable.getValueAt(1, 1));

        pressDelete(window.tableList);
        // The list still holds CITY alone, and the table survives in the database.
        assertEquals(1, window.tableList.getRowCount());
        assertTrue(db.getTableList().contains("CITY"));

        window.views.doClick();
        assertEquals("CITY_NAMES", window.tableList.getValueAt(0, 0));
        window.tableList.setRowSelectionInterval(0, 0);
        pressDelete(window.tableList);
        assertEquals(0, window.tableList.getRowCount());
        assertEquals(List.of(), db.getViewList());
    }

    /**
     * Calls each key listener directly with a KEY_PRESSED event, so no focused window or event
     * queue is needed.
     */
    private static void pressDelete(JTable table) {
        KeyEvent delete = new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : table.getKeyListeners()) {
            listener.keyPressed(delete);
        }
    }
}
