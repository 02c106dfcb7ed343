/*
 * Binds the same cursor rows to the same card layout as CustomCursorAdapter, but with one fixed
 * presentation. Each card shows code, unit, description, type and unit price, with total,
 * coefficient and price left blank, and no background color is set. The adapter repositions one
 * shared cursor for each bind, section-letter lookup and item-id lookup, and long presses are
 * forwarded to an optional PlainItemLongClickListener.
 */
package com.welravia.sinapize3.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravia.sinapize3.basic.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Database default adapter
 */


public class PlainCursorAdapter extends RecyclerView.Adapter implements  FastScrollRecyclerView.SectionedAdapter{
    private String logTag;
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences configPreferences;
    private String prefsName ;
    private String configName;
    private Cursor cursor ;
    private Cursor cursorRow;
    private String dbName;
    /**
     * Preference key whose stored value becomes dbName.
     */
    private String dbKey = "atualBD";
    private PlainItemLongClickListener listener;


    public PlainCursorAdapter(Context context, Cursor cursor, PlainItemLongClickListener listener){
        this.context = context;
        this.logTag = context.getResources().getString(R.string.tag);
        this.cursor = cursor;
        this.listener = listener;
        this.prefsName = context.getResources().getString(R.string.mypreferences);
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.configName = context.getResources().getString(R.string.mypreferencesconfigproject);
        this.configPreferences = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // The literal file name is used when the key has never been saved.
        this.dbName = preferences.getString(dbKey,"sinapize.db");
    }

    /**
     * Repositions the shared cursor itself, so any earlier reference to it now points at this row.
     * An out-of-range position is not reported, and the next column read then throws.
     */
    public Cursor cursorAt(int position){
        if (this.cursor != null){
            cursor.moveToPosition(position);
            return this.cursor;
        }else{
            return null;
        }
    }

    /**
     * Reuses lista_customizada for every view type. Passing false lets RecyclerView attach the
     * view.
     */
    public PlainViewHolder buildViewHolder(final ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_customizada, parent, false);
        return new PlainViewHolder(view);
    }

    /**
     * Builds a fresh BudgetItem from every column, even though only five of its values are
     * displayed below.
     */
    public void bindItem (final PlainViewHolder holder, final int position){
        BudgetItem thisBudgetItem = new BudgetItem();
        Cursor cursor = cursorAt(position);
        thisBudgetItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        thisBudgetItem.setClasse(cursor.getString(cursor.getColumnIndex("classe")));
        thisBudgetItem.setCod(cursor.getString(cursor.getColumnIndex("cod")));
        thisBudgetItem.setTipo(cursor.getString(cursor.getColumnIndex("tipo")));
        thisBudgetItem.setCodigos(cursor.getString(cursor.getColumnIndex("codigos")));
        thisBudgetItem.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        thisBudgetItem.setUnidade(cursor.getString(cursor.getColumnIndex("unidade")));
        thisBudgetItem.setCoeficiente(cursor.getFloat(cursor.getColumnIndex("coeficiente")));
        thisBudgetItem.setUnitario(cursor.getFloat(cursor.getColumnIndex("unitario")));
        thisBudgetItem.setPreco(cursor.getFloat(cursor.getColumnIndex("preco")));
        thisBudgetItem.setTotal(cursor.getFloat(cursor.getColumnIndex("total")));
        thisBudgetItem.setDescclasse(cursor.getString(cursor.getColumnIndex("descclasse")));

        // Every text view is written on every bind, including the blank ones, so recycled holders
        // drop the previous row's text.
        holder.codeText.setText(thisBudgetItem.getCodigos());
        holder.unitText.setText(thisBudgetItem.getUnidade());
        holder.totalText.setText("");
        holder.descText.setText(thisBudgetItem.getDescricao());
        holder.typeText.setText(thisBudgetItem.getTipo());
        holder.coefText.setText("");
        // The unit price is the only number displayed. Default float formatting means 3.5f shows
        // as "3.5".
        holder.unitPriceText.setText(""+thisBudgetItem.getUnitario());
        holder.priceText.setText("");

        // With a null listener no long-press handler is set, because the listener is adapter-wide
        // and never changes between binds.
        if(listener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Passes the position fixed at bind time, not the holder's current adapter
                    // position.
                    listener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    // First letter of the description, shown while fast scrolling
    @Override
    public String getSectionName(int position) {
        // Takes the first character of descricao for the fast-scroll label. A description of
        // "Areia" gives "A", and an empty one throws.
        this.cursorRow = cursorAt(position);
        return cursorRow.getString(cursorRow.getColumnIndex("descricao")).substring(0, 1);
    }

    @Override
    public int getItemCount() {
        // With no cursor the list reports zero rows.
        if (cursor != null){
            return cursor.getCount();
        }else{
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from _id, and 0 is returned when the cursor is null or the move fails.
        if (cursor != null && cursor.moveToPosition(position)) {
            return cursor.getInt(cursor.getColumnIndex("_id"));
        } else {
            return 0;
        }
    }

    /**
     * Receives the long-pressed card view and its position.
     */
    public interface PlainItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Holds the card's child views, found once in the constructor and reused on each bind.
     */
    public class PlainViewHolder extends RecyclerView.ViewHolder{
        int position = 0;
        final CardView card;
        final TextView codeText;
        final TextView unitText;
        final TextView totalText;
        final TextView descText;
        final TextView typeText;
        final TextView coefText;
        final TextView unitPriceText;
        final TextView priceText;

        public PlainViewHolder(final View view) {
            super(view);
            card = view.findViewById(R.id.cardView);
            codeText = view.findViewById(R.id.txtCodigo);
            unitText = view.findViewById(R.id.txtUnidade);
            totalText = view.findViewById(R.id.txtTotal);
            descText = view.findViewById(R.id.txtDescricao);
            typeText = view.findViewById(R.id.txtTipo);
            coefText= view.findViewById(R.id.txtCoeficiente);
            unitPriceText = view.findViewById(R.id.txtUnitario);
            priceText = view.findViewById(R.id.txtPreco);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces PlainViewHolder instances.
        bindItem((PlainViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
