/*
 * Each row of the list comes from LangListAdapter, which reads three HelperClass arrays side by
 * side. A click position is used directly as an index into value_list, so that array must follow
 * the order of lang_list. A pick and the back key both end in goBack, so this page never stays on
 * the back stack, and the static HomeActivity.check_lang alone picks the screen that comes next.
 * Only a pick changes the stored language and the locale; back leaves both as they were.
 */
package com.my.answers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Locale;

/**
 * Lists the languages of HelperClass. The picked one is saved under "lang" in the "Lang"
 * preferences, set as the locale, and the page that opened this one (HomeActivity.check_lang)
 * is started again.
 */
public class SelectLanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.lang);

        ListView listView = (ListView) findViewById(R.id.list);
        // The adapter gets the names, the codes and the flags, and it must keep them aligned by
        // index with value_list, which the click handler reads.
        listView.setAdapter(new LangListAdapter(this, HelperClass.lang_list, HelperClass.value_list, HelperClass.flag_list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String lang = HelperClass.value_list[position];
                SharedPreferences.Editor editor = getSharedPreferences("Lang", MODE_PRIVATE).edit();
                editor.putString("lang", lang);
                // commit writes at once rather than in the background, so the code is stored
                // before goBack starts the next page.
                editor.commit();

                // The stored code becomes the locale's language, so "fr" gives a French locale. It
                // is set as the JVM default and in the resources' configuration, so strings looked
                // up after this use it.
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop this page. It starts the caller anew through goBack and changes
        // no language.
        goBack();
    }

    /**
     * check_lang 2 returns to MyAnswer, otherwise to HomeActivity. This page is finished.
     */
    private void goBack() {
        Class<?> back = HomeActivity.check_lang == 2 ? MyAnswer.class : HomeActivity.class;
        startActivity(new Intent(getApplicationContext(), back));
        // Finishing keeps this page off the stack, so back on the page started here does not
        // return to the language list.
        finish();
    }
}
