/*
 * Small helpers that restyle or clear a given JTable. ClearRows casts the model, so it needs a
 * table backed by a DefaultTableModel and otherwise throws ClassCastException.
 */
package uistyle.table.style;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class TableStyle {

	JTable table;

	public TableStyle(JTable table) {
		this.table=table;
	}

	public void changeHeader() {
		JTableHeader header=table.getTableHeader();
		header.setFont(new Font("Tahoma",Font.BOLD,13));
		// The same teal as FencyDesktopPanel's background, here with white bold text.
		header.setBackground(new Color(0,102,102));
		header.setForeground(Color.white);
	}

	public void ClearRows() {
		((DefaultTableModel)table.getModel()).setRowCount(0);
	}

	/**
	 * Columns keep the widths they were given, and a wide result scrolls sideways.
	 */
	public void autoResize() {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
}
