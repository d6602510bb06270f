/*
 * This Robolectric test covers the language list as reached from the drawer of the home screen and
 * of the answer screen. It checks the stored code, the new default locale, which screen the pick
 * returns to, and which row is highlighted. It relies on HelperClass order: row 6 stores "fr" and
 * row 2 stores "sp", and the maroon row follows the stored language.
 */
package com.my.answers;

import static com.my.answers.HomeActivityTest.next;
import static com.my.answers.HomeActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    /** The language list as the drawer of the given screen opens it. */
    static ListView open(Activity from) {
        pick(from, R.id.lang);
        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class,
                next(from, SelectLanguageActivity.class)).setup().get();
        return (ListView) select.findViewById(R.id.list);
    }

    static int highlight(ListView list, int position) {
        // With no recycled view, getView builds a fresh row, so its background shows the adapter's
        // highlight for that position.
        TextView name = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.country_name);
        return ((ColorDrawable) name.getBackground()).getColor();
    }

    @Test
    public void pickSavesLanguageSetsLocaleAndReturnsByCheckLang() {
        HomeActivity home = HomeActivityTest.start();
        ListView list = open(home);
        int maroon = list.getContext().getColor(R.color.colorMaroon);
        assertEquals(HelperClass.lang_list.length, list.getCount());
        // With nothing stored yet, row 0 is the highlighted one.
        assertEquals(maroon, highlight(list, 0));

        // performItemClick with a null view runs the same listener a tap would, here with position
        // and id both 6.
        assertTrue(list.performItemClick(null, 6, 6));
        assertEquals("fr", home.getSharedPreferences("Lang", 0).getString("lang", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        // The list's context is the language activity, so that activity's recorded starts are
        // read.
        Activity select = (Activity) list.getContext();
        next(select, HomeActivity.class);
        assertTrue(select.isFinishing());

        MyAnswer answer = MyAnswerTest.open();
        list = open(answer);
        // Once "fr" is stored, the highlight moves to row 6 and row 0 turns white.
        assertEquals(maroon, highlight(list, 6));
        assertEquals(list.getContext().getColor(R.color.colorWhite), highlight(list, 0));
        list.performItemClick(null, 2, 2);
        assertEquals("sp", answer.getSharedPreferences("Lang", 0).getString("lang", null));
        // Reached from the answer screen, the pick returns to MyAnswer, so opening the list from
        // there left check_lang at 2.
        next((Activity) list.getContext(), MyAnswer.class);
    }
}
