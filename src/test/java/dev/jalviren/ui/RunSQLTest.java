/*
 * Drives RunSQL.LoadSQL directly with DDL, an insert, a lower-case query and statements on a
 * missing table, checking the status text and both tables.
 */
package dev.jalviren.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.TestServer;

import org.junit.jupiter.api.Test;

class RunSQLTest {

    @Test
    void runsStatementsShowsQueryRowsAndReportsFailures() throws Exception {
        TestServer.use("runsql");
        RunSQL window = new RunSQL();
        window.LoadSQL("CREATE TABLE FRUIT(ID INT, NAME VARCHAR(20))");
        assertEquals("Statement ran.", window.status.getText());
        assertEquals("FRUIT", window.tableList.getValueAt(0, 0));
        window.LoadSQL("INSERT INTO FRUIT VALUES (1, 'Apple'), (2, 'Mango')");

        // The leading space and lower case still pick the query branch, because LoadSQL trims and
        // upper-cases before matching.
        window.LoadSQL(" select NAME from FRUIT order by ID");
        assertEquals(2, window.dataTable.getRowCount());
        assertEquals("Apple", window.dataTable.getValueAt(0, 0));
        assertEquals("Mango", window.dataTable.getValueAt(1, 0));

        window.LoadSQL("INSERT INTO MISSING VALUES (1)");
        assertEquals("Statement failed.", window.status.getText());
        // A failed query is detected by the result table having no columns.
        window.LoadSQL("SELECT * FROM MISSING");
        assertEquals("Query failed.", window.status.getText());
    }
}
