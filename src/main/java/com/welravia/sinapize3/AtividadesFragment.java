/*
 * Android fragment for searching activities by text and by class. It runs no queries itself: each
 * search becomes a Bundle handed to the host activity through AtividadesListener.onQuery. onAttach
 * captures the host as listener, onCreateView wires the views and search triggers, and
 * onActivityCreated reads shared preferences, opens a ContentProviderReader on the selected
 * database and fills the class spinner through loadClasses. The host returns results through
 * setCursor, whose adapter carries a long-press handler that can send follow-up queries. onDetach
 * clears the listener.
 */
package com.welravia.sinapize3;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welravia.sinapize3.basic.R;
import com.welravia.sinapize3.data.CustomCursorAdapter;
import com.welravia.sinapize3.database.ContentProviderReader;
import com.welravia.sinapize3.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AtividadesFragment extends Fragment {

    /**
     * Preference keys for the selected database file name and the installed base's URI. Both are
     * read at startup and read again on each long-press.
     */
    private String keyAtualBd = "atualBD";
    private String keyUriBanco = "uri_do_banco";
    private String fileDataName;
    private String pathSdInterno;
    private String mypreferencesName;
    private String configPrefsName;
    private boolean hasBase = false;
    private String tag;
    private SharedPreferences prefs;
    private SharedPreferences configPrefs;

    ImageView clearButton;
    ImageView categoryButton;
    TextView searchText;
    RecyclerView recyclerView;
    Spinner classSpinner;

    private String uriBanco;
    private String atualBd;

    private boolean ready = true;

    private String[] levels = {"1","2","3","4","5"};

    /**
     * Filled by loadClasses from the descclasse column, in cursor order. It stays null when the
     * class query returns null or no rows.
     */
    public ArrayList<String> classes;

    private AtividadesListener listener;

    private ContentProviderReader database;
    private CustomCursorAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private String param1;
    private String param2;

    /**
     * Set in onAttach and set again to the activity in onActivityCreated. Used for the dialog, the
     * toasts and the preferences.
     */
    private Context context;

    /**
     * The OK button only dismisses the dialog. onActivityCreated shows it when no base URI is
     * stored, and loadClasses shows it when the class query returns null, so one startup can show
     * it twice.
     */
    private void showNoBaseDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("Ops!");
        builder.setMessage("Não foram encontrados as bases de nenhum Estado.\nSelecione " +
                "uma Base OU Instale as bases pelo Google Play!\nBusque por SinaBase!");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.create().show();
    }

    /**
     * Builds the long-press handler for result rows, with the row's tipo choosing the branch. An
     * INSUMO row asks for the activities that use that input, but only when the supported version
     * is at least 7 and the base at uriBanco reports a version code of at least 10. Otherwise, or
     * if that lookup throws, it only shows a short toast. Any other row sends a class query for
     * its codigos and reports them through onClassSelected.
     */
    private CustomCursorAdapter.OnItemLongClickListener createItemClickListener() {
        return new CustomCursorAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                atualBd = prefs.getString(keyAtualBd, "sinapize.db");
                // The column reads below take their values from the cursor returned for the
                // pressed position.
                Cursor cursorIdeia = adapter.cursorAt(position);
                String codigos = cursorIdeia.getString(cursorIdeia.getColumnIndex("codigos"));

                String tipo = cursorIdeia.getString(cursorIdeia.getColumnIndex("tipo"));

                // equals is called on tipo, so every row is expected to carry a non-null tipo.
                if (tipo.equals("INSUMO")){
                    if (AppUtils.getSupportedVersion() >= 7) {
                        try {
                            uriBanco = prefs.getString(keyUriBanco, "");
                            int versionCode = AppUtils.getVersionCode(getContext(), uriBanco);
                            if (versionCode >= 10){
                                Bundle b = new Bundle();
                                b.putString("QueryType", "carregaAtividadesByInsumoFromProvider");
                                b.putString("codigos", codigos);
                                Toast.makeText(getContext(), "Atividades com o Insumo Selecionado!", Toast.LENGTH_LONG).show();
                                sendQuery(b);
                            }else{
                                Toast.makeText(getContext(), "Insumo!", Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            Toast.makeText(getContext(), "Insumo!", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getContext(), "Insumo!", Toast.LENGTH_SHORT).show();
                    }
                }else {

                    Bundle b = new Bundle();
                    b.putString("QueryType", "carregaCursorByClasseFromProvider");
                    b.putString("codigos", codigos);
                    sendQuery(b);
                    // The null check is needed because onDetach clears the listener.
                    if (listener != null) {
                        listener.onClassSelected(codigos);
                    }
                }
            }
        };
    }

    /**
     * Adds the search text, the selected class and the target fragment name to the bundle, hides
     * the keyboard and hands the bundle to the host. The text has accents removed, is trimmed and
     * then has each space turned into %. For example, "  pintura de parede " becomes
     * "pintura%de%parede". Because trimming comes first, no % appears at either end. A double
     * space inside the text becomes %%.
     */
    private void sendQuery(Bundle b) {
        String textoBusca = searchText.getText().toString();
        // The class spinner has a selected item only after loadClasses has set its adapter; until
        // then the class is null.
        String textoClasse = Objects.toString(classSpinner.getSelectedItem(), null);
        textoBusca = AppUtils.removeAccents(textoBusca);
        textoBusca = textoBusca.trim().replace(" ", "%");

        b.putString("textoBusca", textoBusca);
        b.putString("textoClasse", textoClasse);
        // InsumosFragment puts this same value in the bundle when it sends its input-to-activities
        // query.
        b.putString("Tofragment", "AtividadesFragment");

        searchText.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        listener.onQuery(b);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and wires the triggers. The clear icon empties
     * the search text, and the category icon moves the spinner back to its first entry. The
     * floating button and the keyboard's search action both send a text query.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_atividades, container, false);
        clearButton = v.findViewById(R.id.image_limpar);
        categoryButton = v.findViewById(R.id.image_categoria);
        searchText = v.findViewById(R.id.txt_pesquisa);
        recyclerView = v.findViewById(R.id.recyclerView);
        classSpinner = v.findViewById(R.id.spinner_classe);
        FloatingActionButton fab = v.findViewById(R.id.fab_pesquisar_atividades);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setText("");
            }
        });

        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this changes the selection, the spinner's onItemSelected, installed in
                // loadClasses, fires and sends a class query for the first entry.
                classSpinner.setSelection(0);
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle b = new Bundle();
                    b.putString("QueryType", "carregaMacroTextoFromProvider");
                    sendQuery(b);
                }
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false leaves every other action to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){

                    Bundle b = new Bundle();
                    b.putString("QueryType", "carregaMacroTextoFromProvider");
                    sendQuery(b);

                    return true;
                }
                return false;
            }
        });

        return v;
    }

    /**
     * Throws a RuntimeException when the host does not implement AtividadesListener, because every
     * query reaches the host through it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AtividadesListener) {
            listener = (AtividadesListener) context;
            this.context = context;
        } else {
            throw new RuntimeException(context.toString() + " must implement AtividadesListener");
        }
    }

    /**
     * The host calls this with each result cursor. Each call builds a new adapter and a new
     * long-press handler and replaces the previous adapter. It uses recyclerView, so onCreateView
     * must have run first.
     */
    public void setCursor(Cursor cursor) {
        adapter = new CustomCursorAdapter(getContext(), cursor, createItemClickListener());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    /**
     * Leaves the list empty. A later setCursor installs a new adapter.
     */
    public void clearAdapter() {
        recyclerView.setAdapter(null);
    }

    /**
     * Reads the class descriptions into classes and into a spinner adapter, then installs a
     * listener that sends a class query on each selection. A null cursor shows the no-base dialog.
     * An empty cursor is only closed and leaves the spinner as it was. It needs database, which
     * onActivityCreated creates just before calling it.
     */
    public void loadClasses() {
    //Carrega Array de Classes
        Cursor csrClasses = database.queryClasses();
        if (csrClasses != null) {
            if (csrClasses.moveToFirst()) {
                //Cria o ArrayAdapter usando a string array e um layout de spinner default
                classes = new ArrayList<>();
                do {
                    String descClasse = csrClasses.getString(csrClasses.getColumnIndex("descclasse"));
                    classes.add(descClasse);
                } while (csrClasses.moveToNext());
                // The spinner receives its own copy of the list, so later changes to classes do
                // not change its entries.
                final List<String> objects = new ArrayList<>(classes);
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                        getContext(), android.R.layout.simple_spinner_dropdown_item, objects) {

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View mView = super.getDropDownView(position, convertView, parent);
                        TextView mTextView = (TextView) mView;

                        // Row 0 keeps its default background, odd rows turn grey and the other
                        // rows turn white. For example, rows 1 and 3 are grey and rows 2 and 4 are
                        // white. Both colors are set explicitly because convertView may be a
                        // recycled row of the other parity.
                        if (position != 0) {
                            if (position % 2 == 1) {
                                mTextView.setBackgroundColor(getResources().getColor(R.color.grey));
                            } else {
                                mTextView.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        }

                        // The cast above works because the root of simple_spinner_dropdown_item is
                        // a TextView.
                        mTextView.setTextColor(Color.BLUE);
                        return mView;
                    }
                };
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                classSpinner.setAdapter(spinnerArrayAdapter);
                // Android calls onItemSelected once for the initial selection after an adapter is
                // set, so loading the classes can itself send a class query for the first entry.
                classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String textoClasse = (String) parent.getItemAtPosition(position);
                        Toast.makeText(context, textoClasse, Toast.LENGTH_SHORT).show();
                        Bundle b = new Bundle();
                        b.putString("QueryType", "carregaItensPorClasseFromProvider");
                        b.putString("textoClasse", textoClasse);

                        // Unlike sendQuery, this bundle carries only the query type and the class,
                        // with no search text and no Tofragment, and the keyboard is not hidden.
                        listener.onQuery(b);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        parent.setSelection(0);
                    }

                });
            }
            // Reached for both empty and non-empty results. By this point the class names have
            // already been copied out.
            csrClasses.close();
        }else {
            showNoBaseDialog();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Loads both preference files and the string resources, then reads the selected database name
     * (default sinapize.db) and the base URI. An empty URI only triggers the warning dialog: the
     * database is still opened with atualBd and loadClasses still runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        mypreferencesName = getResources().getString(R.string.mypreferences);
        prefs = context.getSharedPreferences(mypreferencesName, Context.MODE_PRIVATE);
        configPrefsName = context.getResources().getString(R.string.mypreferencesconfigproject);
        configPrefs = context.getSharedPreferences(configPrefsName, context.MODE_PRIVATE);
        fileDataName = getResources().getString(R.string.file_data);
        pathSdInterno = getResources().getString(R.string.path_sd_interno);
        tag = getResources().getString(R.string.tag);

        atualBd = prefs.getString(keyAtualBd, "sinapize.db");
        uriBanco = prefs.getString(keyUriBanco, "");
        if (uriBanco.isEmpty()){
            showNoBaseDialog();
        }
        database = new ContentProviderReader(context, atualBd);

        loadClasses();

    }

    /**
     * The host receives every query bundle through onQuery. onClassSelected receives the codigos
     * of a long-pressed row that is not an input.
     */
    public interface AtividadesListener {
        void onQuery(Bundle b);
        void onClassSelected(String codigos);
    }
}
