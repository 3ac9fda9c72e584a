/*
 * Starts the database server, then shows the main window on the Swing event thread.
 */
package dev.start;

import dev.db.DbServer;

import javax.swing.SwingUtilities;

public class Main {

	public static void main(String[] args) {
		DbServer.connect();
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				new MainWindow().setVisible(true);
			}
		});
	}
}
