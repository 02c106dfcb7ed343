/*
 * Stand-in for an installed state-base app, com.welravia.sinabase2.<uf>: its ContentProvider,
 * at authority <package>.provider, serves the table that the URI's last segment names (tbl1 or
 * tbbase) from an in-memory database made with the app's own DatabaseHelper schema and filled
 * from this folder's data file <uf>.txt.
 */
package com.welravia.sinabase2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.welravia.sinapize3.data.DatabaseHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class BaseProvider extends ContentProvider {

    private String uf;
    private SQLiteDatabase database;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // "com.welravia.sinabase2.sp.provider" gives "sp".
        String[] parts = info.authority.split("\\.");
        uf = parts[parts.length - 2];
        super.attachInfo(context, info);
    }

    /**
     * Each line of the data file is a table name and then its values in the schema's column
     * order, _id left out, separated by ";"; an empty value is null.
     */
    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext(), null).getWritableDatabase();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BaseProvider.class.getResourceAsStream(uf + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split(";", -1);
                Cursor empty = database.query(fields[0], null, null, null, null, null, null, "0");
                String[] columns = empty.getColumnNames();
                empty.close();
                ContentValues values = new ContentValues();
                for (int i = 1; i < fields.length; i++) {
                    values.put(columns[i], fields[i].isEmpty() ? null : fields[i]);
                }
                database.insertOrThrow(fields[0], null, values);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(uri.getLastPathSegment());
        return builder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("a state base is read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("a state base is read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("a state base is read only");
    }
}
