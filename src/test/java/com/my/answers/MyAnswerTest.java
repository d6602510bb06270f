/*
 * These are Robolectric tests for the answer screen opened from home, and they drive it only
 * through its widgets. The helpers type a character at a time so the screen reacts to each key as
 * it would to typing, read texts back, and check the result state. In that state the input layout
 * lyy is gone, ly_message is shown, and message has one background drawable per outcome. The cases
 * cover an answer hidden behind the petition text, the warning and message lists when nothing is
 * hidden, empty fields, the three reset buttons and the drawer.
 */
package com.my.answers;

import static com.my.answers.HomeActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyAnswerTest {

    /** The answer screen as the home screen's please-answer button opens it. */
    static MyAnswer open() {
        return HomeActivityTest.openFromHome(R.id.btn_please_answer, MyAnswer.class);
    }

    /**
     * Appending one character at a time makes a separate change for each key, whereas setText
     * would replace the whole text in one change.
     */
    static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    static String text(MyAnswer screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void assertResult(MyAnswer screen, int background) {
        assertEquals(View.GONE, screen.findViewById(R.id.lyy).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_message).getVisibility());
        // getCreatedFromResId gives the drawable resource the background was built from, so the
        // outcome is told apart by its background.
        assertEquals(background, shadowOf(screen.findViewById(R.id.message).getBackground()).getCreatedFromResId());
    }

    @Test
    public void hiddenAnswerIsCoveredByPetitionAndShownOnCheck() {
        MyAnswer screen = open();
        String petition = screen.getString(R.string.petition);
        EditText request = (EditText) screen.findViewById(R.id.edittext1);
        // Backspace while hiding takes the last hidden char back off the answer.
        type(request, ".yesz");
        request.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        type(request, ".");
        // Each typed character, dots included, shows as the next petition character. ".yesz" shows
        // five, DEL takes one off both the field and the answer, and the closing "." shows the
        // fifth again without being kept, so Org ends as ".yes".
        assertEquals(petition.substring(0, 5), request.getText().toString());
        // The second '.' ends hiding: what follows stays as typed.
        type(request, "xy");
        assertEquals(petition.substring(0, 5) + "xy", request.getText().toString());
        assertEquals(".yes", screen.Org);

        // IME_ACTION_DONE on the question field checks the answer just as the button does.
        type((EditText) screen.findViewById(R.id.edittext2), "Which word?");
        ((EditText) screen.findViewById(R.id.edittext2)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The message is Org without its leading dot, so ".yes" shows as "yes".
        assertEquals("yes", text(screen, R.id.message));
        assertResult(screen, R.drawable.bg_rightanwer);
        // Online, the second interstitial is shown; the stand-in closes it at once.
        assertTrue(ShadowLog.getLogsForTag("AdUtility").stream().anyMatch(log -> log.msg.equals("Ad2 Closed")));
    }

    @Test
    public void withoutHiddenAnswerPetitionGetsWarningAndOtherRequestsAMessage() {
        MyAnswer screen = open();
        EditText request = (EditText) screen.findViewById(R.id.edittext1);
        // The petition in upper case still counts as the petition, so the match ignores case.
        request.setText(screen.getString(R.string.petition).toUpperCase());
        ((EditText) screen.findViewById(R.id.edittext2)).setText("Why?");
        screen.findViewById(R.id.buttonClick).performClick();
        // Which my_warning entry appears is not fixed, so the test checks only that the text is
        // one of them.
        assertTrue(Arrays.asList(screen.getResources().getStringArray(R.array.my_warning)).contains(text(screen, R.id.message)));
        assertResult(screen, R.drawable.bg_warning);

        // question resets this same activity for a second round.
        screen.findViewById(R.id.question).performClick();
        // A request that is not the petition gets an entry from my_mgs instead of a warning.
        request.setText("Peter, answer");
        ((EditText) screen.findViewById(R.id.edittext2)).setText("Why?");
        screen.findViewById(R.id.buttonClick).performClick();
        assertTrue(Arrays.asList(screen.getResources().getStringArray(R.array.my_mgs)).contains(text(screen, R.id.message)));
        assertResult(screen, R.drawable.bg_message);
    }

    @Test
    public void emptyFieldsAreReported() {
        MyAnswer screen = open();
        ((EditText) screen.findViewById(R.id.edittext2)).setText("Why?");
        screen.findViewById(R.id.buttonClick).performClick();
        // The request field is checked first, so with it empty the toast and the error name only
        // the request field.
        assertEquals("Request field is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Request field is empty", ((EditText) screen.findViewById(R.id.edittext1)).getError());

        ((EditText) screen.findViewById(R.id.edittext1)).setText("Peter");
        ((EditText) screen.findViewById(R.id.edittext2)).setText("");
        screen.findViewById(R.id.buttonClick).performClick();
        assertEquals("Question field is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Question field is empty", ((EditText) screen.findViewById(R.id.edittext2)).getError());
        // The input layout stays shown, so a failed check never reaches the result state.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyy).getVisibility());
    }

    @Test
    public void clearNewQuestionAndDeleteStartOver() {
        MyAnswer screen = open();
        EditText request = (EditText) screen.findViewById(R.id.edittext1);
        // Each reset button runs the same round: hide ".no.", check, reset, then confirm that both
        // fields are empty.
        for (int button : new int[]{R.id.clear, R.id.question, R.id.new_cuestion}) {
            type(request, ".no.");
            ((EditText) screen.findViewById(R.id.edittext2)).setText("Why?");
            screen.findViewById(R.id.buttonClick).performClick();
            screen.findViewById(button).performClick();
            assertEquals("", text(screen, R.id.edittext1));
            assertEquals("", text(screen, R.id.edittext2));
            // The answer hidden in the round before is not shown again.
            request.setText("Peter");
            ((EditText) screen.findViewById(R.id.edittext2)).setText("Why?");
            screen.findViewById(R.id.buttonClick).performClick();
            assertTrue(Arrays.asList(screen.getResources().getStringArray(R.array.my_mgs)).contains(text(screen, R.id.message)));
        }
        // New question leaves the result shown; clear and question bring the input back.
        screen.findViewById(R.id.new_cuestion).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_message).getVisibility());
        screen.findViewById(R.id.clear).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyy).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ly_message).getVisibility());

        type(request, "Pe");
        // A DEL on "Pe", with nothing being hidden, makes the screen start a fresh MyAnswer and
        // finish itself.
        request.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(screen.isFinishing());
        next(screen, MyAnswer.class);
    }

    @Test
    public void drawerItemsRouteAndBackReturnsHome() {
        MyAnswer screen = open();
        HomeActivityTest.assertDrawerRoutes(screen);
        // After the drawer routes run from this screen, check_value is 2, which
        // SecretActivity2Test shows sends the secret page's back key to MyAnswer.
        assertEquals(2, HomeActivity.check_value);

        screen = open();
        screen.onBackPressed();
        next(screen, HomeActivity.class);
        assertTrue(screen.isFinishing());
    }
}
