package com.welravia.sinapize3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import com.welravia.sinapize3.basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Bases.install("sp", 12);
        Bases.install("rj", 9);
        Bases.choose("sp");
        return idle(Robolectric.setupActivity(MainActivity.class));
    }

    private static <T> T idle(T any) {
        shadowOf(Looper.getMainLooper()).idle();
        return any;
    }

    /** The rows that a list shows: each row's views with the given id. */
    private static List<TextView> column(MainActivity main, int listId, int textId) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(listId)).getChildAt(0)).getChildAt(0);
        List<TextView> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(rows.getChildAt(i).findViewById(textId));
        }
        return texts;
    }

    private static List<String> texts(MainActivity main, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (TextView text : column(main, listId, textId)) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static List<String> classes(MainActivity main) {
        Spinner spinner = main.findViewById(R.id.spinner_classe);
        List<String> classes = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            classes.add((String) spinner.getItemAtPosition(i));
        }
        return classes;
    }

    private static int logoColour(MainActivity main) {
        return ((BitmapDrawable) ((Toolbar) main.findViewById(R.id.toolbar)).getLogo()).getBitmap().getPixel(1, 1);
    }

    private static int flagColour(MainActivity main, int flag) {
        return ((BitmapDrawable) main.getDrawable(flag)).getBitmap().getPixel(1, 1);
    }

    private static void longPress(MainActivity main, int listId, int row) {
        ((View) column(main, listId, R.id.txtCodigo).get(row).getParent().getParent().getParent()).performLongClick();
        idle(main);
    }

    @Test
    public void startShowsTheStoredBaseWithItsClassesAndTheFirstClassActivities() {
        MainActivity main = start();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("SAO PAULO - 2026/10", toolbar.getSubtitle());
        assertEquals(flagColour(main, R.drawable.bandeira_sao_paulo), logoColour(main));
        assertEquals(Arrays.asList("ALVENARIA", "ARGAMASSAS", "PISOS", "REVESTIMENTO"), classes(main));
        assertEquals(Arrays.asList("87503", "87495"), texts(main, R.id.recyclerView, R.id.txtCodigo));
        assertEquals("ALVENARIA", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoBaseStoredOrAnsweringTheOpsDialogShowsAndOkClosesIt() {
        MainActivity main = idle(Robolectric.setupActivity(MainActivity.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ops!", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(main);
        assertFalse(dialog.isShowing());
        main.findViewById(R.id.fab_pesquisar_atividades).performClick();
        idle(main);
        assertTrue(texts(main, R.id.recyclerView, R.id.txtCodigo).isEmpty());

        Bases.choose("ac");
        idle(Robolectric.setupActivity(MainActivity.class));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Ops!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void choosingAnotherBaseSwitchesTheScreenToIt() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_base);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Arrays.asList("RIO DE JANEIRO", "SAO PAULO"), request.intent.getSerializableExtra("listaBD"));

        BDAtualActivity chooser = idle(Robolectric.buildActivity(BDAtualActivity.class, request.intent).setup().get());
        ListView bases = chooser.findViewById(R.id.lst_bancodados);
        View rio = bases.getChildAt(0);
        assertEquals("RIO DE JANEIRO", ((TextView) rio.findViewById(R.id.txt_estado)).getText().toString());
        assertEquals(flagColour(main, R.drawable.bandeira_rio_de_janeiro), ((BitmapDrawable)
                ((ImageView) rio.findViewById(R.id.img_bandeira)).getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals("SAO PAULO", ((TextView) bases.getChildAt(1).findViewById(R.id.txt_estado)).getText().toString());
        shadowOf(bases).performItemClick(0);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("RIO DE JANEIRO", shadowOf(chooser).getResultIntent().getStringExtra("Estado"));
        assertEquals(R.drawable.bandeira_rio_de_janeiro, shadowOf(chooser).getResultIntent().getIntExtra("Bandeira", 0));
        shadowOf(main).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle(main);

        SharedPreferences preferences = main.getSharedPreferences(main.getString(R.string.mypreferences), 0);
        assertEquals("com.welravia.sinabase2.rj", preferences.getString("uri_do_banco", null));
        assertEquals("sinapize.db", preferences.getString("atualBD", null));
        assertEquals("RIO DE JANEIRO - 2026/09", ((Toolbar) main.findViewById(R.id.toolbar)).getSubtitle());
        assertEquals(flagColour(main, R.drawable.bandeira_rio_de_janeiro), logoColour(main));
        assertEquals(Arrays.asList("ALVENARIA", "COBERTURA"), classes(main));
        assertEquals(Arrays.asList("87495"), texts(main, R.id.recyclerView, R.id.txtCodigo));
        assertEquals("61.62", texts(main, R.id.recyclerView, R.id.txtTotal).get(0));
    }

    @Test
    public void pickingAClassListsItsActivitiesAndTheCategoryButtonGoesBackToTheFirst() {
        MainActivity main = start();
        Spinner spinner = main.findViewById(R.id.spinner_classe);
        spinner.setSelection(2);
        idle(main);
        assertEquals("PISOS", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("87620", "87263"), texts(main, R.id.recyclerView, R.id.txtCodigo));
        assertEquals(0xFFFAF4EE, ((android.graphics.drawable.ColorDrawable) ((View) column(main, R.id.recyclerView,
                R.id.txtCodigo).get(0).getParent().getParent().getParent()).getBackground()).getColor());

        TextView grey = (TextView) spinner.getAdapter().getDropDownView(1, null, spinner);
        TextView white = (TextView) spinner.getAdapter().getDropDownView(2, null, spinner);
        assertEquals(main.getColor(R.color.grey), ((android.graphics.drawable.ColorDrawable) grey.getBackground()).getColor());
        assertEquals(main.getColor(R.color.white), ((android.graphics.drawable.ColorDrawable) white.getBackground()).getColor());

        main.findViewById(R.id.image_categoria).performClick();
        idle(main);
        assertEquals(Arrays.asList("87503", "87495"), texts(main, R.id.recyclerView, R.id.txtCodigo));
    }

    @Test
    public void textSearchByButtonAndByKeyboardListsTheMatchingActivities() {
        MainActivity main = start();
        TextView search = main.findViewById(R.id.txt_pesquisa);
        search.setText("  revestimento cerâmico ");
        main.findViewById(R.id.fab_pesquisar_atividades).performClick();
        idle(main);
        assertEquals(Arrays.asList("87263"), texts(main, R.id.recyclerView, R.id.txtCodigo));

        search.setText("argamassa traço");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(main);
        assertEquals(Arrays.asList("87292", "87313", "87620", "87529"), texts(main, R.id.recyclerView, R.id.txtCodigo));

        main.findViewById(R.id.image_limpar).performClick();
        assertEquals("", search.getText().toString());
    }

    @Test
    public void longPressOnAnActivityOpensItsComposition() {
        MainActivity main = start();
        longPress(main, R.id.recyclerView, 1);
        assertEquals(Arrays.asList("87495", "7271", "87292", "88309", "88316"), texts(main, R.id.recyclerView, R.id.txtCodigo));
        assertEquals(Arrays.asList("", "27.5", "0.0105", "0.62", "0.609"), texts(main, R.id.recyclerView, R.id.txtCoeficiente));
        assertEquals(Arrays.asList("", "1.05", "452.26", "26.9", "20.6"), texts(main, R.id.recyclerView, R.id.txtUnitario));
        assertEquals(Arrays.asList("", "28.88", "4.75", "16.68", "12.55"), texts(main, R.id.recyclerView, R.id.txtPreco));
        assertEquals("87495", ShadowToast.getTextOfLatestToast());

        longPress(main, R.id.recyclerView, 2);
        assertEquals(Arrays.asList("87292", "1379", "1106", "370", "88316"), texts(main, R.id.recyclerView, R.id.txtCodigo));
    }

    @Test
    public void longPressOnAnInputListsTheActivitiesUsingItOnlyFromBaseVersion10() {
        MainActivity main = start();
        longPress(main, R.id.recyclerView, 1);
        longPress(main, R.id.recyclerView, 1);
        assertEquals("Atividades com o Insumo Selecionado!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("87495"), texts(main, R.id.recyclerView, R.id.txtCodigo));

        longPress(main, R.id.recyclerView, 0);
        Bases.installPackage(Bases.PREFIX + "sp", 9, true);
        longPress(main, R.id.recyclerView, 3);
        assertEquals("Insumo!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, texts(main, R.id.recyclerView, R.id.txtCodigo).size());
    }

    @Test
    public void inputsSearchAndLongPressShowTheActivitiesUsingTheInput() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_insumos);
        idle(main);
        assertTrue(main.getFragmentManager().findFragmentByTag("AtividadesFragment").isHidden());
        TextView search = main.findViewById(R.id.txt_pesquisaInsumo);
        search.setText("cimento");
        main.findViewById(R.id.fab_pesquisar_insumos).performClick();
        idle(main);
        assertEquals(Arrays.asList("1379"), texts(main, R.id.recyclerViewInsumo, R.id.txtCodigo));
        assertEquals(Arrays.asList("0.72"), texts(main, R.id.recyclerViewInsumo, R.id.txtUnitario));

        search.setText("areia");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(main);
        assertEquals(Arrays.asList("370"), texts(main, R.id.recyclerViewInsumo, R.id.txtCodigo));

        Bases.installPackage(Bases.PREFIX + "sp", 9, true);
        longPress(main, R.id.recyclerViewInsumo, 0);
        assertEquals("Insumo!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getFragmentManager().findFragmentByTag("AtividadesFragment").isHidden());
        Bases.installPackage(Bases.PREFIX + "sp", 12, true);
        longPress(main, R.id.recyclerViewInsumo, 0);
        assertFalse(main.getFragmentManager().findFragmentByTag("AtividadesFragment").isHidden());
        assertTrue(main.getFragmentManager().findFragmentByTag("InsumosFragment").isHidden());
        assertEquals(Arrays.asList("87292", "87313", "87620"), texts(main, R.id.recyclerView, R.id.txtCodigo));

        main.findViewById(R.id.image_Limpar_Insumo).performClick();
        assertEquals("", search.getText().toString());
    }

    /** Scrolls the list to just below the top of the row; the bubble shows that row's letter. */
    private static void assertScrollShows(MainActivity main, int listId, int row, String letter) {
        ViewGroup list = main.findViewById(listId);
        View card = (View) column(main, listId, R.id.txtDescricao).get(row).getParent().getParent();
        list.getChildAt(0).scrollTo(0, card.getTop() + 1);
        TextView bubble = (TextView) list.getChildAt(1);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(letter, bubble.getText().toString());
    }

    @Test
    public void scrollingEitherListShowsTheFirstLetterOfTheFirstVisibleRow() {
        MainActivity main = start();
        main.findViewById(R.id.fab_pesquisar_atividades).performClick();
        idle(main);
        assertScrollShows(main, R.id.recyclerView, 4, "C");

        shadowOf(main).clickMenuItem(R.id.action_insumos);
        ((TextView) main.findViewById(R.id.txt_pesquisaInsumo)).setText("a");
        main.findViewById(R.id.fab_pesquisar_insumos).performClick();
        idle(main);
        assertScrollShows(main, R.id.recyclerViewInsumo, 2, "B");
    }
}
