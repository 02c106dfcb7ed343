/*
 * Shows the bundled index.html asset in a WebView with JavaScript and zoom controls enabled and
 * the page fitted to the screen width. onCreate opens the asset, turns it into a string with
 * readStream and loads that string as HTML.
 */
package com.welravia.sinapize3;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welravia.sinapize3.basic.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class HelpActivity extends Activity {

    /**
     * Reads the whole stream as UTF-8 text in 1024-character chunks until read returns -1; a null
     * stream gives an empty string. The stream is not closed here, so the caller closes it.
     */
    public static String readStream(InputStream is) throws IOException {
        if (is == null)
            return "";
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1)
            writer.write(buffer, 0, n);

        return writer.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);

        // Seta botão to Up de voltar
        getActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);

        AssetManager assetManager = getBaseContext().getAssets();
        try {
            InputStream inputStream = assetManager.open("index.html", AssetManager.ACCESS_BUFFER);
            String myData = readStream(inputStream);
            inputStream.close();
            webView.loadDataWithBaseURL(null, myData, "text/html", "utf-8", null);
        } catch (IOException e) {
            // If the asset cannot be opened or read, the WebView is left empty and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }
}
