/*
 * Drives MainActivity under Robolectric through the Screen helpers, as a user would. It starts
 * from the launcher intent, reads the rows the list lays out, types into the search view, picks
 * menu items and taps rows. Robolectric only records the Intent a tap starts, and assertOpens
 * checks it against the extras that PrazdPhotosActivity reads. Each tap is repeated on a row bound
 * outside the list, so that opening a card must not depend on the holder's adapter position.
 */
package com.example.horizontallist;

import static com.example.horizontallist.PrazdPhotosActivity.UrlType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.horizontallist.adapters.PrazdAdapter;
import com.example.horizontallist.model.pozdr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the text of the TextView with that id inside one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks the four extras that PrazdPhotosActivity reads in onCreate; category_id defaults to 0
     * here, so a missing extra fails any test that expects a nonzero id.
     */
    private static void assertOpens(Intent intent, int categoryId, String thumbPhoto, String name, UrlType urlType) {
        assertEquals(PrazdPhotosActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(categoryId, intent.getIntExtra("category_id", 0));
        assertEquals(thumbPhoto, intent.getStringExtra("thumb_photo"));
        assertEquals(name, intent.getStringExtra("artist_name"));
        assertEquals(urlType, intent.getSerializableExtra("is_from_artists_fragment"));
    }

    @Test
    public void startShowsTheStripThenTheHolidays() {
        MainActivity activity = Screen.start();
        RecyclerView list = Screen.list(activity);
        // Six items: the strip as row 0, then the five holidays, so holiday n is child n.
        assertEquals(6, list.getAdapter().getItemCount());
        RecyclerView strip = list.getChildAt(0).findViewById(R.id.list1);
        // All three strip items are laid out, not only the first.
        assertEquals(3, strip.getChildCount());
        assertEquals("Популярные", text(strip.getChildAt(1), R.id.name));
        assertEquals("Новый год", text(list.getChildAt(1), R.id.artist_name));
        assertEquals("1 января", text(list.getChildAt(1), R.id.artist_date));
        ImageView picture = list.getChildAt(1).findViewById(R.id.artist_img);
        // The holiday picture may arrive after layout, so the test polls for it instead of
        // asserting at once.
        Screen.waitFor(() -> picture.getDrawable() != null);
        // A holiday whose drawable name matches no resource, shown with an empty strip, must bind
        // with no picture.
        list.setAdapter(new PrazdAdapter(activity, Arrays.asList(new pozdr("Без открытки", "no_such_picture", "", 6)),
                Arrays.asList()));
        Screen.idle();
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.artist_img)).getDrawable());
    }

    @Test
    public void searchNarrowsByPartOfANameInAnyCaseAndEmptyOrNoMatchShowsAll() {
        MainActivity activity = Screen.start();
        RecyclerView list = Screen.list(activity);
        SearchView search = (SearchView) Screen.menu(activity).findMenuItem(activity.getString(R.string.Menu_search)).getActionView();
        search.setQuery("ДЕНЬ", false);
        // Matching ignores case and accepts part of a name: "ДЕНЬ" is found in three holiday
        // names, and with the strip row that makes 4; "рожд" matches only Рождество, giving 2.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 4);
        search.setQuery("", false);
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 6);
        search.setQuery("рожд", false);
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Рождество", text(list.getChildAt(1), R.id.artist_name));
        search.setQuery("нет такого", false);
        // A query matching nothing brings back the strip and all five holidays, just as the empty
        // query does.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void tappingAHolidayOpensItsCards() {
        MainActivity activity = Screen.start();
        // Child 2 is the second holiday, Рождество, with category 2, because child 0 is the strip.
        Intent intent = Screen.tap(activity, Screen.list(activity).getChildAt(2));
        assertOpens(intent, 2, "christmas", "Рождество", UrlType.URL_ARTISTS_PHOTOS_JSON);
        // Position 2 of the adapter is the same holiday, now bound without a list.
        intent = Screen.tap(activity, Screen.boundAlone(Screen.list(activity), 2));
        assertOpens(intent, 2, "christmas", "Рождество", UrlType.URL_ARTISTS_PHOTOS_JSON);
    }

    @Test
    public void tappingAStripItemOpensItsCards() {
        MainActivity activity = Screen.start();
        RecyclerView strip = Screen.list(activity).getChildAt(0).findViewById(R.id.list1);
        Intent intent = Screen.tap(activity, strip.getChildAt(1));
        // A strip item sends its full image URL as thumb_photo and uses the home file's type,
        // unlike the holidays, which send a drawable name.
        assertOpens(intent, 2, activity.getString(R.string.card_server_url) + "img/2.png", "Популярные",
                UrlType.URL_ARTISTS_HOME_JSON);
    }

    /** Picks a section in the menu, then taps its second card, shown and bound alone. */
    private static void assertSectionOpensItsCards(int menuTitle, int nameId, String name, String photo, UrlType urlType) {
        MainActivity activity = Screen.start();
        Screen.choose(activity, menuTitle);
        // These sections have no strip row, so child 1 and adapter position 1 are both the second
        // card, which has category 2.
        View row = Screen.list(activity).getChildAt(1);
        assertEquals(name, text(row, nameId));
        assertOpens(Screen.tap(activity, row), 2, photo, name, urlType);
        assertOpens(Screen.tap(activity, Screen.boundAlone(Screen.list(activity), 1)), 2, photo, name, urlType);
    }

    @Test
    public void birthdaysOpenTheirCards() {
        // Birthday rows show their name in the same day_name view as the days of the week.
        assertSectionOpensItsCards(R.string.Menu_birthdays, R.id.day_name, "Папе", "birthday_dad",
                UrlType.URL_BIRTHDAY_PHOTOS_JSON);
    }

    @Test
    public void daysOfTheWeekOpenTheirCards() {
        assertSectionOpensItsCards(R.string.Menu_days, R.id.day_name, "Вторник", "tuesday", UrlType.URL_DAYS_PHOTOS_JSON);
    }

    @Test
    public void eventsOpenTheirCards() {
        assertSectionOpensItsCards(R.string.Menu_events, R.id.event_name, "Рождение ребёнка", "newborn",
                UrlType.URL_EVENTS_PHOTOS_JSON);
    }

    @Test
    public void aboutShowsItsLinksAndTheUpArrowClosesIt() {
        MainActivity activity = Screen.start();
        Intent intent = Screen.choose(activity, R.string.Menu_about);
        // The Intent was only recorded, so About is built from it here to check what the screen
        // shows.
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        assertEquals(activity.getString(R.string.Menu_about), about.getSupportActionBar().getTitle());
        TextView html = about.findViewById(R.id.html_text);
        // Links appear as URLSpans only if html_text's markup was rendered as HTML.
        URLSpan[] links = ((Spanned) html.getText()).getSpans(0, html.length(), URLSpan.class);
        assertTrue(Arrays.stream(links).anyMatch(
                link -> link.getURL().equals("https://support.google.com/admob/answer/6128543?hl=en")));
        // The up arrow arrives as the item with id android.R.id.home.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
