/*
 * Lists the database names passed in by the caller, each paired with a flag looked up from its
 * name, and returns the one tapped. onCreate reads the names from the intent, builds a StateFlag
 * array in the same order and hands it to FlagAdapter. The click listener then writes to shared
 * preferences, shows a toast and sends the name and its flag back through setResult before
 * finishing. Every finish plays the slide-down transition.
 */
package com.welravia.sinapize3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.welravia.sinapize3.basic.R;
import com.welravia.sinapize3.flags.FlagAdapter;
import com.welravia.sinapize3.util.FlagResolver;
import com.welravia.sinapize3.util.StateFlag;

import java.util.ArrayList;

public class BDAtualActivity extends Activity {

    private String tag;
    private SharedPreferences preferences;
    private String preferencesName;
    private SharedPreferences projectPreferences;
    private String projectPreferencesName;
    private ListView databaseListView;
    private String databaseKey = "atualBD";
    private ArrayList<String> databaseNames;
    private StateFlag[] databaseEntries;
    private FlagResolver flagLookup;

    /**
     * Overriding finish gives every exit through it, including the one after a tap, the slide-down
     * animation, set right after super.finish() so it applies to this close.
     */
    @Override
    public void finish() {
        super.finish();

        BDAtualActivity.this.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdatual);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // getActionBar() on the next step reads the toolbar set here.
        setActionBar(toolbar);

        // Seta botão to Up de voltar
        getActionBar().setDisplayHomeAsUpEnabled(true);

        tag = getResources().getString(R.string.tag);

        // Chave para acessar o database que esta ativo
        preferencesName = getResources().getString(R.string.mypreferences);
        preferences = getSharedPreferences(preferencesName, MODE_PRIVATE);

        projectPreferencesName = getResources().getString(R.string.mypreferencesconfigproject);
        projectPreferences = getSharedPreferences(projectPreferencesName, MODE_PRIVATE);

        databaseListView = findViewById(R.id.lst_bancodados);
        flagLookup = new FlagResolver();

        // The caller must put an ArrayList of strings under "listaBD"; if the extra is missing the
        // cast yields null and size() on the next line throws.
        databaseNames = (ArrayList<String>) getIntent().getSerializableExtra("listaBD");
        databaseEntries = new StateFlag[databaseNames.size()];

        // Entries are built in list order, so index i of databaseEntries and of databaseNames
        // names the same item; the click handler relies on this when it indexes databaseNames by
        // position.
        for (int i = 0; i < databaseNames.size(); i++)
            databaseEntries[i] = new StateFlag(databaseNames.get(i), flagLookup.flagForState(databaseNames.get(i)));

        FlagAdapter adapter = new FlagAdapter(this, databaseEntries);
        databaseListView.setAdapter(adapter);

        // Lida com o evento de clique na lista
        databaseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //  Armazena o nome do database ativo
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(databaseKey, "sinapize.db");
                editor.commit();

                Toast.makeText(getApplicationContext(), databaseNames.get(position), Toast.LENGTH_SHORT).show();

                // Cria uma Intent
                Intent resultadosIntent = new Intent();

                // Adiciona objetos
                resultadosIntent.putExtra("Estado", databaseNames.get(position));
                // The caller gets the name and flag under these keys together with RESULT_OK.
                resultadosIntent.putExtra("Bandeira", flagLookup.flagForState(databaseNames.get(position)));

                // Informa a intenção de finalizar e passa a intent junto
                setResult(RESULT_OK, resultadosIntent);

                // Goes through the overridden finish, so the result set above is delivered along
                // with the slide-down transition.
                BDAtualActivity.this.finish();
            }
        });
    }
}
