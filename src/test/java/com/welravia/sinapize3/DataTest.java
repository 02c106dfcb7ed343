package com.welravia.sinapize3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.welravia.sinapize3.data.DatabaseHelper;
import com.welravia.sinapize3.database.ContentProviderReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> columns(SQLiteDatabase database, String table) {
        try (Cursor cursor = database.query(table, null, null, null, null, null, null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }

    @Test
    public void theLocalSchemaHasTheColumnsTheAdaptersReadAndAnUpgradeRecreatesItEmpty() {
        DatabaseHelper helper = new DatabaseHelper(context, "sinapize.db");
        SQLiteDatabase database = helper.getWritableDatabase();
        List<String> tbl1 = Arrays.asList("_id", "classe", "cod", "tipo", "codigos", "descricao", "unidade",
                "coeficiente", "unitario", "preco", "total", "descclasse");
        assertEquals(Arrays.asList("_id", "estado", "versao", "controle"), columns(database, "tbbase"));
        assertEquals(tbl1, columns(database, "tbl1"));

        database.execSQL("INSERT INTO tbl1 (descricao) VALUES ('BLOCO')");
        helper.onUpgrade(database, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(database, "tbl1"));
        assertEquals(tbl1, columns(database, "tbl1"));
    }

    @Test
    public void aCompositionComesSummaryRowFirstWhereverTheBaseStoresIt() {
        Bases.install("rj", 9);
        Bases.choose("rj");
        try (Cursor composition = new ContentProviderReader(context, "sinapize.db").queryComposition("94207")) {
            assertEquals(4, composition.getCount());
            assertTrue(composition.moveToFirst());
            assertEquals("94207", composition.getString(composition.getColumnIndex("codigos")));
            assertEquals(64.05, composition.getDouble(composition.getColumnIndex("total")), 0.001);
        }
    }
}
