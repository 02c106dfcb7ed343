/*
 * Wraps a DatabaseHelper for the given database name. Constructing it opens nothing, because
 * SQLiteOpenHelper waits until first access.
 */
package com.welravia.sinapize3.data;

import android.content.Context;

public class DbManager {

	private Context context;
	private DatabaseHelper helper;
	public String appName = "sinapize" ;
	private boolean initialized;
	
	public DbManager(Context context, String appName) {
		
		helper = new DatabaseHelper(context,appName);
		this.initialized =false; 
		this.context = context;
        
	}

}
