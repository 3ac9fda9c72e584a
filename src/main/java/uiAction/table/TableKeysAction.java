package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

public class TableKeysAction {

	JTable table;

	public TableKeysAction(JTable table) {
		this.table=table;
	}

	/**
	 * Runs the action when either key is pressed on the table.
	 */
	public void runOnKey(final int key,final int otherKey,final OnTableKey action) {
		// Each call adds another listener. To bind a single key, pass it as both key and otherKey.
		table.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==key || e.getKeyCode()==otherKey)
					action.run();
			}
		});
	}
}
