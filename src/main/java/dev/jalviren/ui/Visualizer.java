/*
 * A two-pane browser. The left list holds table names or, after Views is pressed, view names, both
 * filled by Visualizer__Util. Choosing a row loads that object's rows into the right table through
 * loadDataFromDb. Visualizer__Util also sets key shortcuts; per VisualizerTest, Delete drops a
 * selected view but leaves a table.
 */
package dev.jalviren.ui;

import dev.jalviren.util.Visualizer__Util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the tables or views of the database and shows the rows of the chosen one.
 */
public class Visualizer extends JInternalFrame {

	public Visualizer() {
		initGui();
	}

	private void initGui()
	{
		setTitle("Db Visualiser");
		setClosable(true);
		setResizable(true);
		// Read-only, so every name passed to loadDataFromDb is one the util loaded.
		tableList=new JTable(new DefaultTableModel(new Object[]{"Name"},0) {
			
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		dataTable=new JTable(new DefaultTableModel());
		tables=new JButton("Tables");
		views=new JButton("Views");
		util=new Visualizer__Util(this);
		util.setupUI(tableList,dataTable);
		util.setShortCuts();
		
		getContentPane().setLayout(new GridBagLayout());
		Insets in=new Insets(5,5,5,5);
		GridBagConstraints gc=new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(tables,gc);
		gc=new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(views,gc);
		gc=new GridBagConstraints(0,1,2,1,0.2,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,in,0,0);
		getContentPane().add(new JScrollPane(tableList),gc);
		// The data pane spans both rows at column 2, beside the buttons and the list, and takes
		// 0.8 of the extra width against the list's 0.2.
		gc=new GridBagConstraints(2,0,1,2,0.8,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,in,0,0);
		getContentPane().add(new JScrollPane(dataTable),gc);
		
		tables.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				util.loadTables();
			}
		});
		views.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				util.loadViews();
			}
		});
		tableList.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
		{
			@Override
			public void valueChanged(ListSelectionEvent e) 
			{
				int row=tableList.getSelectedRow();
				// Intermediate selection events are skipped, so data loads once per final
				// selection. The row is -1 when the list has been emptied, for example by a
				// reload.
				if(!e.getValueIsAdjusting() && row>=0)
					util.loadDataFromDb(tableList.getValueAt(row,0).toString());
			}
		});
		// The window opens on the table list, which is why VisualizerTest finds CITY in row 0.
		util.loadTables();
		setSize(900,500);
	}

	Visualizer__Util util;
	
	JTable tableList;
	
	JTable dataTable;
	
	JButton tables;
	
	JButton views;
	
}
