package dev.db;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.derby.drda.NetworkServerControl;

public class Kanexon {

    public static NetworkServerControl SERVER;

    public static String DATABASE_URL = null;
    Connection conn = null;

    private PrintWriter pw;

    public Kanexon() {

    }

    /**
     * Each call borrows a new pooled connection, and the caller must close it to return it to the
     * pool. A failure is shown and then thrown to the caller.
     */
    public Connection db() throws SQLException {
        try {
            conn = DataSource.getInstance().getConnection();
            conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            return conn;
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error in connectivity" + ex.toString());
            throw ex;
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Error in connectivity" + ex.toString());
            throw new SQLException(ex);
        } catch (PropertyVetoException ex) {
            JOptionPane.showMessageDialog(null, "Error in connectivity" + ex.toString());
            throw new SQLException(ex);
        }

    }

    /**
     * The pool is reset before the server is stopped, so no new connections target the live URL
     * while it shuts down.
     */
    public void shutDownServer() {
        try {
            DataSource.getInstance().reset();
            DbServer.shutDownServer();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

}
