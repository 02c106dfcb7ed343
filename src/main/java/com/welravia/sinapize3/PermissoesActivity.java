/*
 * Shows the activity_permissoes layout under a toolbar that serves as the action bar with the Up
 * button enabled; the screen has no other logic.
 */
package com.welravia.sinapize3;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.welravia.sinapize3.basic.R;

public class PermissoesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissoes);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setActionBar(toolbar);

        // Seta botão to Up de voltar
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
