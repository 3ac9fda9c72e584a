/*
 * Runs typed SQL against the current database. The Run button passes the text to LoadSQL, which
 * sends SELECT and VALUES statements to Visualizer__Util to fill the data table and runs anything
 * else through DbTables.CreateTable. The left list of tables is loaded when the window opens and
 * again after each non-query, so created or dropped tables show up. The status label reports the
 * row count, success or failure.
 */
package dev.jalviren.ui;

import dev.jalviren.db.DbTables;
import dev.jalviren.util.SQLLoader;
import dev.jalviren.util.Visualizer__Util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

/**
 * Runs typed SQL on the connected database; a query shows its rows.
 */
public class RunSQL extends JInternalFrame implements SQLLoader {

	public RunSQL() {
		initGui();
	}

	private void initGui()
	{
		setTitle("Run SQL");
		setClosable(true);
		setResizable(true);
		sqlText=new JTextArea(6,60);
		run=new JButton("Run");
		status=new JLabel(" ");
		// Both tables are handed to Visualizer__Util, which fills them; the list starts with a
		// single Tables column.
		tableList=new JTable(new DefaultTableModel(new Object[]{"Tables"},0));
		dataTable=new JTable(new DefaultTableModel());
		util=new Visualizer__Util(this);
		util.setupUI(tableList,dataTable);
		
		getContentPane().setLayout(new GridBagLayout());
		Insets in=new Insets(5,5,5,5);
		GridBagConstraints gc=new GridBagConstraints(0,0,2,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,in,0,80);
		getContentPane().add(new JScrollPane(sqlText),gc);
		gc=new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(run,gc);
		gc=new GridBagConstraints(1,1,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(status,gc);
		gc=new GridBagConstraints(0,2,1,1,0.2,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,in,0,0);
		getContentPane().add(new JScrollPane(tableList),gc);
		gc=new GridBagConstraints(1,2,1,1,0.8,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,in,0,0);
		getContentPane().add(new JScrollPane(dataTable),gc);
		
		run.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				LoadSQL(sqlText.getText());
			}
		});
		util.loadTables();
		setSize(900,550);
	}

	/**
	 * A query shows its rows; any other statement is executed and the table list reloaded.
	 */
	@Override
	public void LoadSQL(String sql)
	{
		String query=sql.trim();
		// Only the check uses the upper-cased copy, and the trimmed original is what runs, so
		// quoted values keep their case. Trimming first makes " select ..." count as a query.
		String head=query.toUpperCase();
		if(head.startsWith("SELECT") || head.startsWith("VALUES"))
		{
			util.LoadQuery(query);
			// A query that fails to prepare leaves the result without columns.
			if(dataTable.getColumnCount()==0)
				status.setText("Query failed.");
			else
				status.setText(dataTable.getRowCount()+" row(s).");
		}
		else
		{
			// CreateTable runs any statement text, as the INSERT in RunSQLTest shows, and
			// "Statement" fills its name argument. Its boolean result picks the status message.
			if(new DbTables().CreateTable("Statement",query))
				status.setText("Statement ran.");
			else
				status.setText("Statement failed.");
			util.loadTables();
		}
	}

	Visualizer__Util util;
	
	JTextArea sqlText;
	
	JButton run;
	
	JLabel status;
	
	JTable tableList;
	
	JTable dataTable;
	
}
