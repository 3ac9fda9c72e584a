/*
 * Switches the Connect Database window between two fiscal years. It checks that a table made in
 * one year is absent from the other and is found again on returning.
 */
package dev.jalviren.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.TestServer;
import dev.jalviren.db.DbTables;

import org.junit.jupiter.api.Test;

class ConnectToDbTest {

    @Test
    void eachFiscalYearHasItsOwnDatabase() {
        TestServer.start();
        ConnectToDb window = new ConnectToDb();
        window.fiscalYear.setText("2030-31");
        window.connect.doClick();
        assertTrue(window.status.getText().startsWith("New database"), window.status.getText());
        assertTrue(window.status.getText().contains("Connected to"), window.status.getText());
        // LEDGER is created in 2030-31 only, giving the later checks something to find or miss.
        new DbTables().CreateTable("LEDGER", "CREATE TABLE LEDGER(ID INT)");

        window.fiscalYear.setText("2031-32");
        window.connect.doClick();
        assertTrue(window.status.getText().startsWith("New database"), window.status.getText());
        assertFalse(new DbTables().getTableList().contains("LEDGER"));

        window.fiscalYear.setText("2030-31");
        window.connect.doClick();
        // On this second visit the database already exists, so there is no "New database" prefix.
        assertTrue(window.status.getText().startsWith("Connected to"), window.status.getText());
        assertTrue(new DbTables().getTableList().contains("LEDGER"));
    }
}
