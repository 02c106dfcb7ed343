/*
 * Binds rows of a database cursor to RecyclerView cards. On each bind the adapter moves its one
 * shared cursor to the row, copies every column into a new BudgetItem, then fills the card's text
 * views and picks a background. Rows with a positive total show only the total on a #faf4ee card.
 * Other rows show coefficient, unit price and price on a white card for INSUMO or a #eef6f7 card
 * otherwise. The same cursor also supplies fast-scroll section letters and item ids from _id, and
 * each of these lookups repositions it first.
 */
package com.welravia.sinapize3.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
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


public class CustomCursorAdapter extends RecyclerView.Adapter implements  FastScrollRecyclerView.SectionedAdapter{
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
     * Key looked up in the preferences store to obtain dbName.
     */
    private String dbKey = "atualBD";
    private OnItemLongClickListener listener;

    public CustomCursorAdapter (Context context, Cursor cursor, OnItemLongClickListener listener){
        this.context = context;
        this.logTag = context.getResources().getString(R.string.tag);
        this.cursor = cursor;
        this.listener = listener;
        this.prefsName = context.getResources().getString(R.string.mypreferences);
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.configName = context.getResources().getString(R.string.mypreferencesconfigproject);
        this.configPreferences = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // dbName falls back to the literal default when the atualBD key has never been written.
        this.dbName = preferences.getString(dbKey,"sinapize.db");        
    }

    /**
     * Moves and returns the single shared cursor rather than a copy, so the returned reference is
     * only valid until the next cursorAt or getItemId call moves it. Callers must pass a position
     * from 0 to getItemCount()-1, because the moveToPosition result is ignored and column reads on
     * an unpositioned cursor throw.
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
     * Every view type inflates the same lista_customizada layout. attachToRoot is false because
     * RecyclerView attaches the returned view itself.
     */
    public CustomViewHolder buildViewHolder(final ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_customizada, parent, false);
        return new CustomViewHolder(view);
    }

    public void bindItem (final CustomViewHolder holder, final int position){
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
        // Chooses the display mode from the total column. For example, a total of 12.5 takes this
        // branch and blanks coefficient, unit price and price, while a total of 0 or less takes
        // the else branch.
        if(cursor.getFloat(cursor.getColumnIndex("total"))>0){
            holder.codeText.setText(thisBudgetItem.getCodigos());
            holder.unitText.setText(thisBudgetItem.getUnidade());
            // String concatenation uses Java's default float formatting, so 12.5f shows as "12.5"
            // and 1.0E7f shows as "1.0E7".
            holder.totalText.setText(""+thisBudgetItem.getTotal());
            holder.descText.setText(thisBudgetItem.getDescricao());
            holder.typeText.setText(thisBudgetItem.getTipo());
            // Fields are blanked explicitly because holders are recycled and would otherwise keep
            // text from a previously bound row.
            holder.coefText.setText("");
            holder.unitPriceText.setText("");
            holder.priceText.setText("");
            holder.card.setCardBackgroundColor(Color.parseColor("#faf4ee"));
        }
        else{
            holder.codeText.setText(thisBudgetItem.getCodigos());
            holder.unitText.setText(thisBudgetItem.getUnidade());
            holder.totalText.setText(""+thisBudgetItem.getTotal());
            holder.descText.setText(thisBudgetItem.getDescricao());
            holder.typeText.setText(thisBudgetItem.getTipo());
            // The match against INSUMO is exact and case-sensitive. Both branches set a color, so
            // a recycled card never keeps an earlier row's background.
            if(thisBudgetItem.getTipo().equals("INSUMO")) {
                holder.card.setCardBackgroundColor(Color.WHITE);
            }
            else{
                holder.card.setCardBackgroundColor(Color.parseColor("#eef6f7"));
            }
            holder.coefText.setText(""+thisBudgetItem.getCoeficiente());
            holder.unitPriceText.setText(""+thisBudgetItem.getUnitario());
            holder.priceText.setText(""+thisBudgetItem.getPreco());
        }
        // Registered again on every bind, replacing the listener from the holder's previous row.
        // It reports the adapter position captured when this bind ran.
        if(listener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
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
        // Reads descricao through the shared cursor. substring(0, 1) needs at least one character,
        // so an empty description throws here.
        this.cursorRow = cursorAt(position);
        return cursorRow.getString(cursorRow.getColumnIndex("descricao")).substring(0, 1);
    }

    @Override
    public int getItemCount() {
        // A null cursor reports zero rows, so the list is drawn empty.
        if (cursor != null){
            return cursor.getCount();
        }else{
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the row's _id widened to long, or 0 when the cursor is null or cannot reach the
        // position. RecyclerView uses this only when stable ids are enabled.
        if (cursor != null && cursor.moveToPosition(position)) {
            return cursor.getInt(cursor.getColumnIndex("_id"));
        } else {
            return 0;
        }
    }

    /**
     * Long-press callback that receives the card's root view and its bind-time position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Looks up each card view once when the holder is created, so bindItem only sets values.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder{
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

        public CustomViewHolder(final View view) {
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
        // The cast holds because onCreateViewHolder only returns CustomViewHolder instances.
        bindItem((CustomViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
