/*
 * Creates the app's SQLite schema: a small tbbase table of text columns, and tbl1, whose twelve
 * columns match what the cursor adapters read into BudgetItem. The schema version is fixed at 1,
 * and an upgrade drops both tables and recreates them empty.
 */
package com.welravia.sinapize3.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	
	public DatabaseHelper(Context context, String appName) {
		// appName becomes the database file name, and a null factory selects the default cursor.
		super(context, appName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("CREATE TABLE tbbase" + "( "
				+ "_id integer primary key " + ", "
				+ "estado text" + " , " 
				+ "versao  text" +  ","   
				+ "controle text" + " ); ");
			
			
		db.execSQL("CREATE TABLE tbl1" + "( "
				+ "_id integer primary key " + ", "
				+ "classe text" + " , " 
				+ "cod  text" +  ","   
				+ "tipo  text " +  ","
				+ "codigos  text" +  ","				
				+ "descricao  text" +  ","
				+ "unidade  text" +  ","
				+ "coeficiente  real " +  ","
				+ "unitario  real " +  ","
				+ "preco  real" +  ","
				+ "total  real" +  ","
				+"descclasse text"
                + " ); ");
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
        db.execSQL("DROP TABLE IF EXISTS "+"tbl1");
        db.execSQL("DROP TABLE IF EXISTS "+"tbbase");
        onCreate(db);
		
	}

}
