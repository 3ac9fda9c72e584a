/*
 * Drives two Swing tables: one lists database table or view names, the other shows the columns and
 * rows of a chosen table or query. setupUI must run first, because it stores both JTables that
 * every other method reads. loadTables and loadViews refill the list and record its kind in
 * listType, which the Delete shortcut checks. loadDataFromDb and LoadQuery fetch column names,
 * rebuild the data table's columns, then fetch rows and append them.
 */
package dev.jalviren.util;

import dev.jalviren.db.DataLoader;
import dev.jalviren.db.DbTables;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Visualizer__Util {

	

	//	TABLE LIST ARE THE LIST OF TABLE VIEW TO ROUT YOU TO SEE THE DATA

	public void setupUI(JTable tableList,JTable dataTable)
	{
	
		// These fields are null until this runs, so setShortCuts, the loaders and setData need it
		// called first.
		this.tableList=tableList;
		this.dataTable=dataTable;
		
		TableStyle ts=new TableStyle(tableList);
		ts.changeHeader();
		ts.ClearRows();		
		
		//		DATA TABLE WHERE DATA IS DISPLAYED
		ts=new TableStyle(dataTable);
		ts.changeHeader();
		ts.ClearRows();
	}

	public void loadFinalTables() 
	{	
	}

	public void setShortCuts()
	{
		TableKeysAction tK=new TableKeysAction(tableList);
		// Delete acts on the selected row, and does nothing with no selection.
		tK.runOnKey(KeyEvent.VK_DELETE,KeyEvent.VK_DEAD_GRAVE, new OnTableKey() 
		{
			
			@Override
			public void run() {
			
				// only views can be dropped from the list
				if(listType==1 && tableList.getSelectedRow()>=0)
				{
					int row=tableList.getSelectedRow();
					String str=tableList.getValueAt(row, 0).toString();
					// The view is dropped in the database first, and removed from the list model
					// only if that worked.
					if(!new DbTables().DropViewIfExists(str))
						return;
					DefaultTableModel model=(DefaultTableModel)tableList.getModel();
					model.removeRow(row);
					
				}
				
			}
		});
	}
	
	/**
	 * Holds 0 while tableList shows tables and 1 while it shows views. It is set by loadTables and
	 * loadViews and read by the Delete handler.
	 */
	int listType=0;
	
	public void loadTables()
	{
		listType=0;
		new TableStyle(tableList).ClearRows();
		DefaultTableModel model=(DefaultTableModel)tableList.getModel();
		List<String> list=new DbTables().getTableList();
		for(String str:list)
		{
			model.addRow(new Object[]{str});
		}
	}

	public void loadViews() 
	{
		listType=1;
		new TableStyle(tableList).ClearRows();
		DefaultTableModel model=(DefaultTableModel)tableList.getModel();
		List<String> list=new DbTables().getViewList();
		for(String str:list)
		{
			model.addRow(new Object[]{str});
		}
	}

	
	public void loadDataFromDb(String tName)
	{
		// Columns are set up before data is fetched and added, since setupColumns clears existing
		// rows and setData only appends.
		columns=new DataLoader().getAllColumns(tName);
		setupColumns();
		data=new DataLoader().getAllData(tName);
		setData();
	}
	
	public void LoadQuery(String sql)
	{
		columns=new DataLoader().getColumns(sql);
		setupColumns();
		data=new DataLoader().getData(sql);
		setData();
	}
	
	public void setupColumns()
	{
		TableStyle ts=new TableStyle(dataTable);
		ts.ClearRows();				
		DefaultTableModel tMdl=(DefaultTableModel)dataTable.getModel();
		// Dropping every column first makes the new names replace the previous result's columns
		// instead of adding after them.
		tMdl.setColumnCount(0);
		tMdl.fireTableStructureChanged();
		for(int i=0;i<columns.size();i++)
		{
			tMdl.addColumn(columns.get(i));
		}
		tMdl.fireTableStructureChanged();
		// Each column starts at 150 pixels wide and can grow to at most 600 before autoResize
		// adjusts them.
		for(int i=0;i<columns.size();i++)
		{
			dataTable.getColumnModel().getColumn(i).setWidth(150);
			dataTable.getColumnModel().getColumn(i).setMinWidth(150);
			dataTable.getColumnModel().getColumn(i).setPreferredWidth(150);
			dataTable.getColumnModel().getColumn(i).setMaxWidth(600);
		}
		
		ts.autoResize();
		
		dataTable.repaint();
	}
	
	public void setData()
	{
		DefaultTableModel tMdl=(DefaultTableModel)dataTable.getModel();
		
		// Each row's string list is copied into an Object array for addRow. A row shorter or
		// longer than the column count is passed as is.
		for(List<String> list:data)
		{
			Object[] obj=new Object[list.size()];
			for(int i=0;i<list.size();i++)
			{
				obj[i]=list.get(i);
			}
			tMdl.addRow(obj);
		}
	}
	
	
	List<String> columns;
	
	ArrayList<List<String>> data;
	
	
	JTable tableList;
	JInternalFrame frame;
	
	public Visualizer__Util(JInternalFrame frame)
	{
		this.frame=frame;
	}
	JTable dataTable;
	
}
