package com.my.answers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crash.FirebaseCrash;

import java.io.File;
import java.util.Locale;
import java.util.Random;

/**
 * this class contain two edit text first for request and second for question
 * and visibility control of layout of edit text and for show message after checked
 * and there is an drawer layout with options for home, how_to_play,
 * secret, rate us and select language
 */
public class MyAnswer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    EditText et, ask; // edit text
    String select_lang;
    String[] warning_array; //warning messages
    String[] msg_array;     // answer messages
    private TextView btn_clear, btn_newQuestion;  // clear and new question text views
    TextView txt_header, btn_question, //header text view and question text view
            this_is_an, txt1;
    private TextView btn_check;     // check button
    TextView textView, txt_message; //appname, message
    String msg_str; // not used
    public static boolean check_ads = false; // set when the check button is clicked
    ImageButton Info; // not used (useless)
    File file; // not used (useless)
    //linearlayout text and message (write texts , and show messages to them)
    LinearLayout ly_input,ly_message;

    ScrollView scrollView;

    private TextView text1, text2, text3; // not used

    /**
     * the following values hide the answer typed after a '.' in the request field:
     * each typed char is stored in Org and replaced on screen by the char of Malik at the same position
     */
    String Org = "";
    String Malik;
    boolean heKnows = false;
    int counter = 0;

    /**
     * @param savedInstanceState
     * initializes the toolbar, text views, layouts, crash report, drawer toggle,
     * the cover text (Malik), hints and input types of the edit texts, the message arrays and the ads,
     * then sets the click listeners of the buttons and the text watcher that hides the answer
     * typed in the request field
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigarion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        textView = (TextView) findViewById(R.id.appname);
        txt_message = (TextView) findViewById(R.id.message);
        btn_question = (TextView) findViewById(R.id.question);
        ly_input = (LinearLayout) findViewById(R.id.lyy);
        ly_message = (LinearLayout) findViewById(R.id.ly_message);
        txt1 = (TextView) findViewById(R.id.peter_has_the_answer_to);

        this_is_an = (TextView) findViewById(R.id.this_is_an);
        scrollView = (ScrollView) findViewById(R.id.scrolll);

        HomeActivity.check_lang = 2;

        setSupportActionBar(toolbar);
        ly_input.setVisibility(View.VISIBLE);
        ly_message.setVisibility(View.GONE);
        //this code is used for the fire base to get crash report
        if (isNetworkAvailable()) {
            // Runs on every creation of this page while online, so each start sends a non-fatal
            // report along with the log line.
            FirebaseCrash.report(new Exception("Crashing Report"));

            FirebaseCrash.log("MainActivity started");
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.question, R.string.clear);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        Malik = getResources().getString(R.string.petition);
        // The trailing spaces let positions past the petition text be covered by blanks, so a long
        // hidden answer still shows no letters.
        Malik = Malik + "                                                                       ";
        System.out.println("=====String==petition==" + Malik);


        et = (EditText) findViewById(R.id.edittext1);
        ask = (EditText) findViewById(R.id.edittext2);

        //hint edit text
        ask.setHint(getResources().getString(R.string.question));
        et.setHint(getResources().getString(R.string.request));

        //input type edit text
        ask.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        et.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        btn_clear = (TextView) findViewById(R.id.clear);
        btn_newQuestion = (TextView) findViewById(R.id.new_cuestion);

        //get the array to be shown when bumpton is clicked

        msg_array = getResources().getStringArray(R.array.my_mgs);
        warning_array = getResources().getStringArray(R.array.my_warning);

        btn_check = (TextView) findViewById(R.id.buttonClick);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Request parameters and the listener are set up before the interstitial is loaded.
        AdUtility.setUpAdRequestParameters(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdUtility.setUpAdListener(this, SecretActivity2.class);
        AdUtility.loadInterstitialAd();


        //clear both edit texts and show the input layout again
        btn_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Focus removed by the check step is restored first, then both fields are emptied
                // and the input layout shown again.
                et.setFocusableInTouchMode(true);
                ask.setFocusableInTouchMode(true);
                et.requestFocus();
                InputMethodManager
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

                ask.setFocusable(true);
                ask.setClickable(false);
                et.setClickable(false);
                et.setFocusable(true);
                et.setText("");
                ask.setText("");
                Org = "";
                heKnows = false;

                ask.setHint(getResources().getString(R.string.question));
                et.setHint(getResources().getString(R.string.request));

                //=========set visibility========//

                ly_message.setVisibility(View.GONE);
                ly_input.setVisibility(View.VISIBLE);

            }
        });


        //clear both edit texts and focus the request field
        btn_newQuestion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                et.requestFocus();
                InputMethodManager
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

                ask.setText("");
                et.setText("");
                Org = "";
                heKnows = false;
                ask.setHint(getResources().getString(R.string.question));
                et.setHint(getResources().getString(R.string.request));


            }
        });


        //when done is clicked on the question edit text
        //the message will show
        ask.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // Done on the question keyboard runs the same check as the check button.
                    btn_check.performClick();
                    handled = true;
                }
                return handled;
            }
        });


        btn_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ask.setFocusable(true);
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                ask.setFocusableInTouchMode(true);
                et.requestFocus();
                InputMethodManager
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
                et.setText("");
                ask.setText("");
                Org = "";
                heKnows = false;

                ask.setHint(getResources().getString(R.string.question));
                et.setHint(getResources().getString(R.string.request));
                ly_message.setVisibility(View.GONE);
                ly_input.setVisibility(View.VISIBLE);
            }
        });


        btn_check.setOnClickListener(new View.OnClickListener() {
            //when user clicked check message
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // Set before the field check, so it is true even when a field turns out empty.
                check_ads = true;
                counter++;
                InputMethodManager
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        0);


                //when number of char grather than 0 the information will shown
                if ((ask.getText().toString().length() > 0) && (et.getText().toString().length() > 0)) {
                    if (heKnows) {

                        // The stored answer is shown without its leading '.'. Example: Org ".yes"
                        // shows "yes".
                        txt_message.setText(Org.substring(1, Org.length()));
                        System.out.println("======text===" + Org.substring(1, Org.length()));
                        txt_message.setBackgroundResource(R.drawable.bg_rightanwer);
                        ly_input.setVisibility(View.GONE);
                        ly_message.setVisibility(View.VISIBLE);
                    } else {

                        String message;
                        //when the request equals the petition text a random warning is shown,
                        //otherwise a random message

                        String q = getResources().getString(R.string.petition);
                        System.out.println("======petition===" + q);
                        // Without a hidden answer, a request equal to the petition (case ignored)
                        // gets a random warning. Any other request gets a random answer message.
                        // Both arrays must be non-empty, since nextInt(0) throws.
                        if (et.getText().toString().equalsIgnoreCase(q)) {
                            Random random = new Random();
                            message = warning_array[random.nextInt(warning_array.length)];
                            txt_message.setText(message);
                            txt_message.setBackgroundResource(R.drawable.bg_warning);
                            ly_input.setVisibility(View.GONE);
                            ly_message.setVisibility(View.VISIBLE);
                        } else {

                            Random random = new Random();
                            message = msg_array[random.nextInt(msg_array.length)];
                            txt_message.setText(message);
                            txt_message.setBackgroundResource(R.drawable.bg_message);
                            ly_input.setVisibility(View.GONE);
                            ly_message.setVisibility(View.VISIBLE);
                        }
                        System.out.println("==========message===" + message);
                        System.out.println("==========text 2===" + et.getText().toString());
                    }
                    // Both fields stay unfocusable until the clear or question button makes them
                    // focusable again.
                    et.setFocusable(false);
                    ask.setFocusable(false);

                    adshow();

                } else if (et.getText().toString().length() <= 0) {
                    et.setError("Request field is empty");
                    Toast.makeText(MyAnswer.this, "Request field is empty", Toast.LENGTH_LONG).show();
                } else if (ask.getText().toString().length() <= 0) {

                    Toast.makeText(MyAnswer.this, "Question field is empty", Toast.LENGTH_LONG).show();
                    ask.setError("Question field is empty");
                }
            }
        });


        // Hides what is typed between two '.' chars in the request field. The first '.' starts
        // hiding and sets heKnows. Every char from then on, that '.' included, is added to Org and
        // shown as the char of Malik at the same index. The next '.' is covered too and stops
        // hiding. Example: typing ".yes." into an empty field stores ".yes" in Org and shows
        // Malik's first five chars.
        et.addTextChangedListener(watcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A new key listener is set on every change.
                et.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent event) {
                        if (i == KeyEvent.KEYCODE_DEL) {
                            // Delete pressed while the field still holds two chars restarts the
                            // page. Returning false lets the key go on.
                            if (et.getText().toString().length() - 1 == 1) {
                                Log.e("IME_TEST", "DEL KEY");
                                Intent intent = getIntent();
                                finish();
                                startActivity(intent);
                            }
                        }
                        return false;
                    }
                });

                try {
                    // Only the last char of s is read, so the logic assumes each change adds one
                    // char at the end. On an empty field charAt(-1) throws, and the catch below
                    // only logs it.
                    if (String.valueOf(s.toString().charAt(s.length() - 1)).equalsIgnoreCase(".")) {
                        if (check) {
                            // The watcher is detached before setText so the replacement does not
                            // re-enter onTextChanged. It is attached again at the end of this
                            // method.
                            et.removeTextChangedListener(watcher);
                            if (check && s.length() <= Malik.length())
                                et.setText(et.getText().toString().substring(0, s.length() - 1) + String.valueOf(Malik.charAt(s.length() - 1)));
                            check = false;
                            Log.i("check", "change to false");
                        } else {
                            check = true;
                            heKnows = true;
                            Log.i("check", "change to true");
                        }
                    }
                } catch (StringIndexOutOfBoundsException a) {
                    Log.e("err", "err " + a.toString());
                }

                if (check) {
                    try {
                        // Org collects the hidden chars, starting with the '.' that opened hiding.
                        // The check button drops that first char. A deletion takes the deleted
                        // chars back off Org, and once the opening '.' is gone hiding stops.
                        if (before > count) {
                            Org = Org.substring(0, Org.length() - (before - count));
                            check = heKnows = Org.length() > 0;
                        } else if (s.length() != 0)
                            Org = Org.concat(String.valueOf(s.charAt(s.length() - 1)));
                        Log.i("Builder", "AAAA" + Org);
                    } catch (StringIndexOutOfBoundsException c) {
                        // On an index error the hidden answer is dropped and hiding stops, so the
                        // check falls back to the random messages.
                        check = false;
                        heKnows = false;
                        Org = "";
                        Log.e("err", "err " + c.toString());
                    }
                }

                // The cover setText below must not fire this watcher again, so the watcher is
                // detached around it.
                et.removeTextChangedListener(watcher);
                if (check) {
                    try {
                        // Up to Malik's padded length a typed char is covered. Beyond it the real
                        // char stays on screen.
                        if (s.length() <= Malik.length())
                            et.setText(et.getText().toString().substring(0, s.length() - 1) + String.valueOf(Malik.charAt(s.length() - 1)));
                    } catch (StringIndexOutOfBoundsException a) {
                        Log.e("err", "err " + a.toString());
                        check = false;
                        heKnows = false;
                        Org = "";
                    }
                }
                et.addTextChangedListener(watcher);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // setText moves the cursor to the start, so it is put back at the end for the next
                // char to land after the cover text.
                et.setSelection(s.length());

            }
        });


    }

    TextWatcher watcher = null;
    boolean check;

    /**
     * this method make if the drawer layout is open it will be closed by clicking back button,
     * otherwise it goes back to HomeActivity
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // Back always opens HomeActivity rather than the previous page. This page is finished
            // so it does not stay in the stack.
            Intent launchNew = new Intent(getApplicationContext(), HomeActivity.class);
            startActivity(launchNew);
            finish();
            super.onBackPressed();
        }
    }


    /**
     * @param item the selected option
     * @return true
     * opens the page of the selected option and closes the drawer
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();
        if (id == R.id.rateus) {
            open_url("https://play.google.com/store/apps/details?id=com.my.answers");
        } else if (id == R.id.homemenu) {
            // check_value 2 marks this page as the origin. SecretActivity2 reads it on back to
            // return here.
            HomeActivity.check_value = 2;
            if (isNetworkAvailable()) {
                Intent defaultIntent = new Intent(MyAnswer.this, HomeActivity.class);
                startActivity(defaultIntent);

            } else {
                Intent defaultIntent = new Intent(MyAnswer.this, HomeActivity.class);
                startActivity(defaultIntent);

            }


        } else if (id == R.id.how_to_play) {
            HomeActivity.check_value = 2;
            if (isNetworkAvailable()) {
                Intent defaultIntent = new Intent(MyAnswer.this, VedioLinkActivity.class);
                startActivity(defaultIntent);
                finish();
            } else {
                Intent defaultIntent = new Intent(MyAnswer.this, VedioLinkActivity.class);
                startActivity(defaultIntent);
                finish();
            }
        } else if (id == R.id.secret) {
            HomeActivity.check_value = 2;
            if (isNetworkAvailable()) {
                // Online, the ad helper is given the target page. Offline, SecretActivity2 is
                // started directly. This page finishes in both cases.
                AdUtility.showInterstitialAd(MyAnswer.this, SecretActivity2.class);
                finish();
            } else {
                Intent defaultIntent = new Intent(MyAnswer.this, SecretActivity2.class);
                startActivity(defaultIntent);
                finish();
            }
        } else if (id == R.id.lang) {

            Intent intent = new Intent(getApplicationContext(), SelectLanguageActivity.class);
            startActivity(intent);

            finish();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * @param url the link to open
     */
    public void open_url(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    //========================================SELCT LANGUAGE ===========================================
    public void selectLanguage(String lang) {
        System.out.println("=======select lang=====" + lang);
        // Changes the default locale and the resources of the base context. Views already shown
        // keep their text until they are inflated again.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


    }

    /**
     * this method shows the interstitial ad when a network is available
     */
    public void adshow() {
        if (isNetworkAvailable()) {
            AdUtility.showInterstitialAd2();

        }
    }


    /**
     * @return true if there is a connected network
     */
    private boolean isNetworkAvailable() { //check network availablity
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connection at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
