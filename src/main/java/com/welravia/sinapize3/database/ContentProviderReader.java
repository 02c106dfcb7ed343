package com.welravia.sinapize3.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.welravia.sinapize3.data.DatabaseHelper;
import com.welravia.sinapize3.data.DbManager;
import com.welravia.sinapize3.basic.R;

public class ContentProviderReader {

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences configPreferences;
    private String configPreferencesName;
    private String preferencesName;
    private String authority;
    private DatabaseHelper helper;
    private String databaseName;
    private String logTag;
    private boolean initialized = false;

    /** Chaveamento da base de dados atual */
    private String databaseNameKey = "atualBD";

    /** Chave com a URI do banco de dados */
    private String uriKey = "uri_do_banco";



    /** Construtor.
     *  Cria o helper do banco de dados e obtém as preferências de configuração padrão.
     */
    public ContentProviderReader(Context context, String defaultDatabaseName) {
        this.helper = new DatabaseHelper(context, defaultDatabaseName);
        this.context = context;

        // Pega a tag pelo recurso do arquivo String.xml
        logTag = this.context.getResources().getString(R.string.tag);

        // Nome do arquivo de preferências
        preferencesName = this.context.getResources().getString(R.string.mypreferences);

        // Abre as preferências em modo privado
        this.preferences =
                this.context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        // Arquivo com o nome de preferncias de configuração de projeto
        this.configPreferencesName = context.getResources().getString(R.string.mypreferencesconfigproject);

        // Abre as preferências de configuração em modo privado
        this.configPreferences = this.context.getSharedPreferences(configPreferencesName, Context.MODE_PRIVATE);

        // Pega a uri do DB, definida no aquivo de preferências padrão e lê
        authority = this.preferences.getString(this.uriKey ,"");
    }



    /**
     * Retorna o cursor com a query para a lista de classes na tabela atual
     */
    public Cursor queryClasses(){
        // A null return means the query failed or the provider returned nothing. Callers must
        // check for null before use.
        Cursor cursor = null;

        // Pega o nome do banco de dados, definido no aquivo de preferências padrão e lê
        this.databaseName = this.preferences.getString(this.databaseNameKey ,"sinapize.db");

        // Pega a uri do DB, definida no aquivo de preferências padrão e lê
        authority = this.preferences.getString(this.uriKey ,"");

        // The instance is not kept; only its construction with the current database name is needed
        // here.
        new DbManager(this.context,this.databaseName);

        Uri URI = Uri.parse("content://"+authority + ".provider/" + "tbl1");

        Log.d( logTag, "Uri do Banco:" + URI );


        Log.d( logTag, "ShowDescClassesFromProvider" );

        // Somente a coluna de descrição da classe
        String[] projection = { "descclasse" };

        Log.d( logTag, "Busca com CONTENT RESOLVER" );

        try {
            // A seleção fecha e reabre parênteses para agrupar por descclasse
            cursor = context.getContentResolver().query(
                    URI, projection, "descclasse IS NOT NULL) GROUP BY (descclasse",
                            null, "descclasse");

            // If the resolver returns null, getCount throws, and the catch turns that into a null
            // return as well.
            Log.d( logTag, "Quant itens cursor: " + cursor.getCount() );

        } catch (Exception e){
            cursor = null;
        }
        return cursor;
    }


    /**
     * Retorna o cursor com a query para a tabela base
     */
    public Cursor queryBaseTable(){
        Cursor cursor = null;

        // Pega a uri do DB, definida no aquivo de preferências padrão e lê
        this.authority = this.preferences.getString(this.uriKey ,"");

        // Same URI scheme as queryClasses, but for table tbbase. All columns are returned, sorted
        // by _id.
        Uri URI = Uri.parse("content://" + authority + ".provider/" + "tbbase");


        // Any exception is swallowed and leaves cursor null, so callers get null on failure.
        try {
            cursor = context.getContentResolver().query(
                    URI, null, null, null, "_id");

        } catch (Exception e){

        }
        return cursor;
    }


    /**
     * Retorna o cursor com as atividades cuja descrição contém o texto
     */
    public Cursor queryActivitiesByText(String text){
        return queryItems("total > 0 AND descricao LIKE ?", new String[]{ "%" + text + "%" }, "descricao");
    }


    /**
     * Retorna o cursor com as atividades da classe
     */
    public Cursor queryActivitiesByClass(String className){
        return queryItems("total > 0 AND descclasse = ?", new String[]{ className }, "descricao");
    }


    /**
     * Retorna o cursor com a composição do código: a linha de resumo e depois os seus itens
     */
    public Cursor queryComposition(String code){
        return queryItems("cod = ?", new String[]{ code }, "total DESC, _id");
    }


    /**
     * Retorna o cursor com as atividades que usam o insumo do código
     */
    public Cursor queryActivitiesByInput(String code){
        return queryItems("total > 0 AND cod IN (SELECT cod FROM tbl1 WHERE tipo = ? AND codigos = ?)",
                new String[]{ "INSUMO", code }, "descricao");
    }


    /**
     * Retorna o cursor com os insumos cuja descrição contém o texto, um por código
     */
    public Cursor queryInputsByText(String text){
        // Like queryClasses, the selection closes and reopens parentheses to group by codigos
        return queryItems("tipo = ? AND descricao LIKE ?) GROUP BY (codigos",
                new String[]{ "INSUMO", "%" + text + "%" }, "descricao");
    }


    /**
     * Consulta a tabela tbl1 da base atual; null quando a base não responde
     */
    private Cursor queryItems(String selection, String[] selectionArgs, String sortOrder){
        // Pega a uri do DB, definida no aquivo de preferências padrão e lê
        this.authority = this.preferences.getString(this.uriKey ,"");

        Uri URI = Uri.parse("content://" + authority + ".provider/" + "tbl1");

        try {
            return context.getContentResolver().query(URI, null, selection, selectionArgs, sortOrder);
        } catch (Exception e){
            return null;
        }
    }
}
