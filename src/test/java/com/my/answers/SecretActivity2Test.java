/*
 * These are Robolectric tests for the secret page, opened each time through the home screen's
 * secret button, so the interstitial path runs first. They cover the header, the text and the
 * image, the alignment of the text chosen from the stored language, where back goes by
 * HomeActivity.check_value, and the drawer. alignment writes a language to the "Lang" preferences
 * before opening, so every call builds a new page that reads it.
 */
package com.my.answers;

import static com.my.answers.HomeActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SecretActivity2Test {

    /** The secret page as the home screen's secret button opens it. */
    static SecretActivity2 open() {
        return HomeActivityTest.openFromHome(R.id.btn_secret, SecretActivity2.class);
    }

    static int alignment(String lang) {
        // The language is stored before open so the page can read it as it is created. Storing
        // null removes the key, which is the same as no choice.
        RuntimeEnvironment.getApplication().getSharedPreferences("Lang", 0).edit().putString("lang", lang).commit();
        TextView text = (TextView) open().findViewById(R.id.secret_text);
        // Only the horizontal bits are kept, so vertical gravity from the layout does not affect
        // the comparison.
        return text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void showsHeaderSecretTextAndMagician() throws InterruptedException {
        SecretActivity2 secret = open();
        // The two header strings are joined by a newline followed by a space.
        assertEquals(secret.getString(R.string.thesecret_header1) + "\n " + secret.getString(R.string.thesecret_header2),
                ((TextView) secret.findViewById(R.id.header_text)).getText().toString());
        assertEquals(secret.getString(R.string.secret_text), ((TextView) secret.findViewById(R.id.secret_text)).getText().toString());
        assertTrue(secret.findViewById(R.id.adView).isShown());
        ImageView image = (ImageView) secret.findViewById(R.id.image);
        // Glide decodes on its own threads and hands the image back to the main thread.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void secretTextAlignsRightOnlyForRightToLeftLanguages() {
        // Only "pk" aligns the text right; "en" and no stored language both stay left.
        assertEquals(Gravity.LEFT, alignment(null));
        assertEquals(Gravity.RIGHT, alignment("pk"));
        assertEquals(Gravity.LEFT, alignment("en"));
    }

    @Test
    public void backReturnsByCheckValue() {
        SecretActivity2 secret = open();
        // check_value is set after open, because opening through home sets it to 1.
        HomeActivity.check_value = 2;
        secret.onBackPressed();
        next(secret, MyAnswer.class);
        assertTrue(secret.isFinishing());

        secret = open();
        HomeActivity.check_value = 1;
        secret.onBackPressed();
        next(secret, HomeActivity.class);
    }

    @Test
    public void drawerItemsRoute() {
        SecretActivity2 secret = open();
        HomeActivityTest.assertDrawerRoutes(secret);
        assertEquals(View.GONE, secret.findViewById(R.id.scrolllll).getVisibility());
        assertEquals(2, HomeActivity.check_value);
    }
}
