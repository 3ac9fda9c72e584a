/*
 * Builds a fiscal-year label from the current date and checks whether the configured fiscal-year
 * data directory is present. getFiscalYear and DatabaseExist share no state.
 */
package dev.jalviren.util;

import conf.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DetectFiscalYear {
	SimpleDateFormat sdf=new SimpleDateFormat("MM-yyyy");
	
	public String getFiscalYear() {
		
		String fy="";
		Calendar cal=Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		String curDat=sdf.format(cal.getTime());
		// The "MM-yyyy" pattern always yields two fields, month first, so the split indices are
		// fixed.
		String monthYear[]=curDat.split("-");
		String mm=monthYear[0];
		String yy=monthYear[1];
		int month=Integer.parseInt(mm);
		int year=Integer.parseInt(yy);
		int prevyear=year-1;
		// the fiscal year starts in April
		if(month< 4)
		{
			
			year=prevyear;
			String x= year+"";
			// The label joins the four-digit start year with its last two digits plus one: May
			// 2024 gives "2024-25", and February 2024 gives "2023-24".
			String Y=x.substring(2);
			int YY=Integer.parseInt(Y)+1;
			fy=x+"-"+YY;
			
		}
		else
		{
			String x= year+"";
			String Y=x.substring(2);
			int YY=Integer.parseInt(Y)+1;
			fy=x+"-"+YY;
		}
		return fy;
	}
public boolean DatabaseExist() {
		
		boolean found=false;
		String databaseName = Application.FISCAL_YEAR;
		File f=new File(Application.DATA_LOCATION+"/"+databaseName);
		System.out.println("HOST: "+Application.HOST);
		System.out.println("DATABASE NAME: "+databaseName);
		// Any host other than "localhost" counts as present without touching the disk. For
		// localhost, the fiscal-year folder must exist under DATA_LOCATION as a directory.
		if(!Application.HOST.equals("localhost"))
		{
			found=true;
		}
		else
		{
			if(f.isDirectory()) {
				if(f.exists()) {
					found=true;
				}
			}
		}
		
		return found;
	}
}
