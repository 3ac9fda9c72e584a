/*
 * Shows a form with host, data location and fiscal year fields, prefilled from Application's
 * static settings. On Connect the trimmed values are written back into Application,
 * DetectFiscalYear is asked whether that year's database already exists, the DataSource pool is
 * reset and CheckDatabase tests the new connection. The status label joins the "new database" note
 * with the connection result, and the frame is packed again so a longer message fits.
 */
package dev.jalviren.ui;

import conf.Application;

import dev.db.DataSource;
import dev.jalviren.db.CheckDatabase;
import dev.jalviren.util.DetectFiscalYear;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Chooses the database the console works on: one Derby database per fiscal year.
 */
public class ConnectToDb extends JInternalFrame {

	public ConnectToDb() {
		initGui();
	}

	private void initGui()
	{
		setTitle("Connect Database");
		setClosable(true);
		host=new JTextField(Application.HOST,20);
		dataLocation=new JTextField(Application.DATA_LOCATION,20);
		fiscalYear=new JTextField(Application.FISCAL_YEAR,20);
		connect=new JButton("Connect");
		status=new JLabel(" ");
		
		getContentPane().setLayout(new GridBagLayout());
		Insets in=new Insets(5,5,5,5);
		// Labels sit in column 0 and fields in column 1, and only the fields have weightx 1, so
		// only they widen. The button sits under the fields at the right, and the status spans
		// both columns at row 4.
		GridBagConstraints gc=new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(new JLabel("Host"),gc);
		gc=new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(new JLabel("Data Location"),gc);
		gc=new GridBagConstraints(0,2,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(new JLabel("Fiscal Year"),gc);
		gc=new GridBagConstraints(1,0,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(host,gc);
		gc=new GridBagConstraints(1,1,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(dataLocation,gc);
		gc=new GridBagConstraints(1,2,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(fiscalYear,gc);
		gc=new GridBagConstraints(1,3,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,in,0,0);
		getContentPane().add(connect,gc);
		gc=new GridBagConstraints(0,4,2,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,in,0,0);
		getContentPane().add(status,gc);
		
		connect.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				Connect();
			}
		});
		pack();
	}

	/**
	 * Stores the fields into Application and drops the pool, so the next connection goes to the
	 * chosen fiscal year's database.
	 */
	private void Connect()
	{
		// These are written before the existence check and the reset, because both take no
		// arguments and can only see the new choice through Application.
		Application.HOST=host.getText().trim();
		Application.DATA_LOCATION=dataLocation.getText().trim();
		Application.FISCAL_YEAR=fiscalYear.getText().trim();
		String message="";
		// Checked before the reset and the connection check. Per ConnectToDbTest, a year's
		// database exists once it has been connected to, so checking afterwards would report it as
		// existing.
		if(!new DetectFiscalYear().DatabaseExist())
			message="New database, it will be created. ";
		try {
			DataSource.getInstance().reset();
		} catch (IOException | SQLException | PropertyVetoException ex) {
			status.setText("Error: "+ex.toString());
			// On a failed reset the status shows only the error, but Application keeps the values
			// just typed.
			return;
		}
		if(new CheckDatabase().databaseConnected())
			message+="Connected to "+Application.DATA_LOCATION+"/"+Application.FISCAL_YEAR+" on "+Application.HOST;
		else
			message+="Not connected.";
		status.setText(message);
		// Repacked so the label's new, possibly longer text is not clipped.
		pack();
	}

	JTextField host;
	
	JTextField dataLocation;
	
	JTextField fiscalYear;
	
	JButton connect;
	
	JLabel status;
	
}
