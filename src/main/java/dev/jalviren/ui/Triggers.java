/*
 * Lists every table from DbTables with Yes or No for its insert, update and delete sync triggers,
 * as reported by Check_Trigger. The buttons act on the selected row: Create calls
 * Create_Trigger.createTriggers, Replace calls it with true, and Drop calls Drop_Triggers. Each
 * button then calls LoadTriggers, which re-reads every trigger's existence from the database and
 * keeps the same table selected. With no row selected, a button only reloads the list.
 */
package dev.jalviren.ui;

import dev.jalviren.db.Check_Trigger;
import dev.jalviren.db.Create_Trigger;
import dev.jalviren.db.DbTables;
import dev.jalviren.db.Drop_Triggers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * Shows which sync triggers each table has, and creates, replaces or drops them.
 */
public class Triggers extends JInternalFrame {

	public Triggers() {
		initGui();
	}

	private void initGui()
	{
		setTitle("Sync Log");
		setClosable(true);
		setResizable(true);
		// Cells are read-only, so the Yes/No columns change only by reloading them from the
		// database.
		triggerTable=new JTable(new DefaultTableModel(new Object[]{"Table","Insert","Update","Delete"},0) {
			
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		new TableStyle(triggerTable).changeHeader();
		create=new JButton("Create Triggers");
		replace=new JButton("Replace Triggers");
		drop=new JButton("Drop Triggers");
		
		getContentPane().setLayout(new GridBagLayout());
		Insets in=new Insets(5,5,5,5);
		GridBagConstraints gc=new GridBagConstraints(0,0,3,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,in,0,0);
		getContentPane().add(new JScrollPane(triggerTable),gc);
		gc=new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(create,gc);
		gc=new GridBagConstraints(1,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(replace,gc);
		gc=new GridBagConstraints(2,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(drop,gc);
		
		create.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// SelectedTable gives null when no row is chosen; the reload below still runs, so
				// a click always refreshes the list.
				String table=SelectedTable();
				if(table!=null)
					new Create_Trigger().createTriggers(table);
				LoadTriggers();
			}
		});
		replace.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				String table=SelectedTable();
				if(table!=null)
					new Create_Trigger().createTriggers(table,true);
				LoadTriggers();
			}
		});
		drop.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				String table=SelectedTable();
				if(table!=null)
					new Drop_Triggers().dropTriggers(table);
				LoadTriggers();
			}
		});
		LoadTriggers();
		setSize(600,400);
	}

	private String SelectedTable()
	{
		int row=triggerTable.getSelectedRow();
		// Column 0 holds the table name, so LoadTriggers carries the selection over by name rather
		// than by row index.
		return row<0?null:triggerTable.getValueAt(row,0).toString();
	}

	/**
	 * Lists the APP tables with whether each of their three triggers exists, keeping the selection.
	 */
	public void LoadTriggers()
	{
		// Read before ClearRows, because emptying the model also clears the selection.
		String selected=SelectedTable();
		new TableStyle(triggerTable).ClearRows();
		DefaultTableModel model=(DefaultTableModel)triggerTable.getModel();
		Check_Trigger chk=new Check_Trigger();
		for(String table:new DbTables().getTableList())
		{
			model.addRow(new Object[]{table,chk.InsertTriggerExist(table)?"Yes":"No",
					chk.UpdateTriggerExist(table)?"Yes":"No",chk.DeleteTriggerExist(table)?"Yes":"No"});
			// When the previously selected table is listed again, its row, the one just added, is
			// selected again; if the table is gone, nothing stays selected.
			if(table.equals(selected))
				triggerTable.setRowSelectionInterval(model.getRowCount()-1,model.getRowCount()-1);
		}
	}

	JTable triggerTable;
	
	JButton create;
	
	JButton replace;
	
	JButton drop;
	
}
