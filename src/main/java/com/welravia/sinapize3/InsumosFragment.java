/*
 * Android fragment for searching inputs by text. Its structure follows AtividadesFragment but has
 * no class spinner. Each search goes to the host as a Bundle through InsumosListener.onQuery, and
 * the host returns results through setCursor, which binds them with a PlainCursorAdapter.
 * Long-pressing an INSUMO row can send an activities query tagged for AtividadesFragment.
 * onActivityCreated reads the preferences and opens a ContentProviderReader, but unlike the
 * activities fragment it loads no data at startup and shows no dialog for an empty base URI.
 */
package com.welravia.sinapize3;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welravia.sinapize3.basic.R;
import com.welravia.sinapize3.data.PlainCursorAdapter;
import com.welravia.sinapize3.database.ContentProviderReader;
import com.welravia.sinapize3.util.AppUtils;

public class InsumosFragment extends Fragment {

    private SharedPreferences prefs;
    /**
     * Opened in onActivityCreated on the selected database. It is public, so it can be reached
     * from outside the fragment.
     */
    public ContentProviderReader database;
    private String fileDataName;
    private String pathSdInterno;
    private String mypreferencesName;
    private String configPrefsName;
    private String tag;
    private SharedPreferences configPrefs;
    private String atualBd;
    private String uriBanco;
    private boolean ready = true;
    private boolean hasBase = false;

    ImageView clearButton;
    TextView searchText;
    RecyclerView recyclerView;

    private PlainCursorAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private InsumosListener listener;

    private Context context;
    private String param1;
    private String param2;

    /**
     * Only rows whose tipo is INSUMO do anything here. Other rows are ignored, whereas
     * AtividadesFragment sends a class query for them. The activities-by-input query needs a
     * supported version of at least 7 and a base version code of at least 10. For example, a base
     * that reports 9 only shows the Insumo toast.
     */
    private PlainCursorAdapter.PlainItemLongClickListener createItemClickListener() {
        return new PlainCursorAdapter.PlainItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                atualBd = prefs.getString("atualBD", "sinapize.db");
                Cursor cursorIdeia = adapter.cursorAt(position);
                String codigos = cursorIdeia.getString(cursorIdeia.getColumnIndex("codigos"));

                String tipo = cursorIdeia.getString(cursorIdeia.getColumnIndex("tipo"));

                if (tipo.equals("INSUMO")) {
                    if (AppUtils.getSupportedVersion() >= 7) {
                        try {
                            uriBanco = prefs.getString("uri_do_banco", "");
                            int versionCode = AppUtils.getVersionCode(getContext(), uriBanco);
                            if (versionCode >= 10) {
                                Bundle b = new Bundle();
                                // This query type differs from the one AtividadesFragment sends
                                // for the same long-press, even though sendAtividadesQuery tags
                                // the bundle for AtividadesFragment.
                                b.putString("QueryType", "carregaAtividadesByInsumoFromProviderByInsumosFragment");
                                b.putString("codigos", codigos);
                                Toast.makeText(getContext(), "Atividades com o Insumo Selecionado!", Toast.LENGTH_LONG).show();
                                sendAtividadesQuery(b);
                            } else {
                                Toast.makeText(getContext(), "Insumo!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Insumo!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Insumo!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

    /**
     * Uses the same text normalization as AtividadesFragment.sendQuery (accent removal, trim,
     * spaces turned into %) but sends no class, and tags the bundle InsumosFragment.
     */
    private void sendInsumosQuery(Bundle b) {
        String textoBusca = searchText.getText().toString();
        textoBusca = AppUtils.removeAccents(textoBusca);
        textoBusca = textoBusca.trim().replace(" ", "%");
        b.putString("textoBusca", textoBusca);
        b.putString("Tofragment", "InsumosFragment");
        searchText.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        listener.onQuery(b);
    }

    /**
     * Differs from sendInsumosQuery only in its Tofragment tag. The input's activity query
     * therefore uses this fragment's search text but is marked for AtividadesFragment.
     */
    private void sendAtividadesQuery(Bundle b) {
        String textoBusca = searchText.getText().toString();
        textoBusca = AppUtils.removeAccents(textoBusca);
        textoBusca = textoBusca.trim().replace(" ", "%");
        b.putString("textoBusca", textoBusca);
        b.putString("Tofragment", "AtividadesFragment");
        searchText.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        listener.onQuery(b);
    }

    /**
     * Gives the list a vertical LinearLayoutManager. The clear icon empties the text, and both the
     * floating button and the keyboard's search action send an input text query.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_insumos, container, false);
        clearButton = v.findViewById(R.id.image_Limpar_Insumo);
        searchText = v.findViewById(R.id.txt_pesquisaInsumo);
        recyclerView = v.findViewById(R.id.recyclerViewInsumo);
        FloatingActionButton fab = v.findViewById(R.id.fab_pesquisar_insumos);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setText("");
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle b = new Bundle();
                    b.putString("QueryType", "carregaInsumosTextoFromProvider");
                    sendInsumosQuery(b);
                }
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Every other action returns false and keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){

                    Bundle b = new Bundle();
                    b.putString("QueryType", "carregaInsumosTextoFromProvider");
                    sendInsumosQuery(b);
                    return true;
                }
                return false;
            }
        });

        return v;
    }

    /**
     * Throws a RuntimeException unless the host implements InsumosListener, because every query
     * goes through it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InsumosListener) {
            listener = (InsumosListener) context;
            this.context = context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InsumosListener");
        }
    }

    /**
     * Each call replaces the list's adapter with a new one built on the host's cursor.
     * recyclerView must already exist, so onCreateView has to have run.
     */
    public void setCursor(Cursor cursor) {
        adapter = new PlainCursorAdapter(getContext(), cursor, createItemClickListener());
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
     * Leaves the list empty until the next setCursor.
     */
    public void clearAdapter() {
        recyclerView.setAdapter(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Reads the preference files and resources, the selected database name (default sinapize.db)
     * and the base URI, then opens the database. An empty URI is stored as it is, and the
     * long-press handler reads it again later.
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

        atualBd = prefs.getString("atualBD", "sinapize.db");
        uriBanco = prefs.getString("uri_do_banco", "");
        database = new ContentProviderReader(context, atualBd);

    }

    /**
     * The host receives every bundle from this fragment here, including the input-to-activities
     * query tagged for AtividadesFragment.
     */
    public interface InsumosListener {
        void onQuery(Bundle b);
    }
}
