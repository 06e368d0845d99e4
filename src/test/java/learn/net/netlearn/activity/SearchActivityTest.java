/*
 * Drives the search screen through its text box, a hot-word button and the cancel button, with the
 * test server running. Every change to the box sends a search. Replies arrive asynchronously, so
 * the test polls the list count. It checks that the results view and the tip swap visibility:
 * results show and the tip hides when something matches, and the tip shows with the results hidden
 * when nothing matches or the box is empty. A last step types and then clears the text and waits a
 * second, to show that a reply for text no longer in the box leaves the list empty.
 */
package learn.net.netlearn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.me.LessonDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search screen against the stand-in course server. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typingAndHotWordsSearchNoResultShowsTipCancelCloses() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final EditText box = activity.findViewById(R.id.et_ss);
        final ListView list = activity.findViewById(R.id.list);
        final View results = activity.findViewById(R.id.hasinput);
        final View tip = activity.findViewById(R.id.tip);
        // Before any text is entered, only the tip is shown.
        assertEquals(View.VISIBLE, tip.getVisibility());

        // typed text: 1002 (price 0), 1003, 1007 (0.00) and 1009 have 数 in name or title
        box.setText("数");
        // Rows follow the server's order. The price label reads "免费" for the two zero-priced
        // courses and "¥" plus the amount otherwise.
        TestSupport.waitFor(() -> list.getCount() == 4);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals("奥数思维启蒙", text(row(list, 0), R.id.tip_content));
        assertEquals("免费", text(row(list, 0), R.id.price));
        assertEquals("¥149.00", text(row(list, 1), R.id.price));
        assertEquals("免费", text(row(list, 2), R.id.price));
        // The fourth row opens the detail screen, and the full lesson JSON in its "id" extra is
        // checked by substring.
        row(list, 3).performClick();
        Intent detail = TestSupport.nextStarted(activity);
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("id").contains("\"coursename\":\"数据结构与算法\""));

        // hot word 会计 fills the box and finds 1010
        activity.findViewById(R.id.remen4).performClick();
        assertEquals("会计", box.getText().toString());
        TestSupport.waitFor(() -> list.getCount() == 1
                && "初级会计实务".equals(text(row(list, 0), R.id.tip_content)));

        // nothing matches: the tip instead of the results
        box.setText("摄影");
        TestSupport.waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(0, list.getCount());

        // the reply for text cleared meanwhile is dropped
        box.setText("会计");
        // Clearing the text right after typing races the pending reply. The one-second wall-clock
        // wait gives that reply time to arrive, and the empty list shows it was dropped.
        box.setText("");
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, tip.getVisibility());

        // Cancel finishes the activity.
        activity.findViewById(R.id.quxiao).performClick();
        assertTrue(activity.isFinishing());
        // lets ButterKnife's click guard go again before the next test
        ShadowLooper.idleMainLooper();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
