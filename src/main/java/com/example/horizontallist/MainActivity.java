/*
 * Builds the launcher screen as a single RecyclerView whose adapter the options menu swaps. The
 * holidays adapter is built once in onCreate, from five holiday cards and three strip items whose
 * image URLs come from the card_server_url string. It is kept in a field, so the Holidays item and
 * the search both put that same instance back. The birthday, day and event adapters are built anew
 * on each pick. The search view's listener switches the list back to the holidays when needed and
 * then filters them.
 */
package com.example.horizontallist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.horizontallist.adapters.BirthdayAdapter;
import com.example.horizontallist.adapters.DniNedeliAdapter;
import com.example.horizontallist.adapters.PrazdAdapter;
import com.example.horizontallist.adapters.SobitieAdapter;
import com.example.horizontallist.model.App;
import com.example.horizontallist.model.birthday;
import com.example.horizontallist.model.dniNedeli;
import com.example.horizontallist.model.pozdr;
import com.example.horizontallist.model.sobitie;

import java.util.Arrays;

/**
 * The launcher screen: the holidays list with its strip, searched from the action bar; the menu
 * puts the birthdays, days of the week or events on the same list, and opens About.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Item ids for menu.add, matched again in onOptionsItemSelected; they must differ from each
     * other and from the search item, which is added without an id.
     */
    private static final int MENU_HOLIDAYS = 1;
    private static final int MENU_BIRTHDAYS = 2;
    private static final int MENU_DAYS = 3;
    private static final int MENU_EVENTS = 4;
    private static final int MENU_ABOUT = 5;

    /**
     * The screen's only view; each section is shown by giving it another adapter.
     */
    private RecyclerView list;
    private PrazdAdapter prazdAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);

        // The strip's images are on the card server, beside its JSON files.
        String server = getString(R.string.card_server_url);
        // The first list holds the holiday cards, the second the strip items. The URLs are joined
        // by plain concatenation, so they are right only if card_server_url ends with a slash. For
        // example, the second strip item, Популярные, gets category 2 and image card_server_url +
        // "img/2.png", and the tests expect that URL as thumb_photo when it is tapped.
        prazdAdapter = new PrazdAdapter(this, Arrays.asList(
                new pozdr("Новый год", "new_year", "1 января", 1),
                new pozdr("Рождество", "christmas", "7 января", 2),
                new pozdr("День святого Валентина", "valentine", "14 февраля", 3),
                new pozdr("Международный женский день", "march8", "8 марта", 4),
                new pozdr("День Победы", "victory_day", "9 мая", 5)), Arrays.asList(
                new App("Открытки дня", server + "img/1.png", 1),
                new App("Популярные", server + "img/2.png", 2),
                new App("Новые", server + "img/3.png", 3)));
        list.setAdapter(prazdAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters just as typing does, so pressing enter on text that is
                // already applied only filters again.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // The search is over the holidays, so they come back if another list is shown.
                if (list.getAdapter() != prazdAdapter) {
                    list.setAdapter(prazdAdapter);
                }
                // Filter.filter works on a worker thread and publishes on the main thread, so the
                // list changes a moment later; the tests wait for the item count instead of
                // checking at once.
                prazdAdapter.getFilter().filter(text);
                return true;
            }
        });
        // The search item gets the default id and is found by its title, as the tests do;
        // SHOW_AS_ACTION_ALWAYS keeps the field in the action bar.
        menu.add(R.string.Menu_search).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_HOLIDAYS, Menu.NONE, R.string.Menu_holidays);
        menu.add(Menu.NONE, MENU_BIRTHDAYS, Menu.NONE, R.string.Menu_birthdays);
        menu.add(Menu.NONE, MENU_DAYS, Menu.NONE, R.string.Menu_days);
        menu.add(Menu.NONE, MENU_EVENTS, Menu.NONE, R.string.Menu_events);
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.Menu_about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the five ids above are handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case MENU_HOLIDAYS:
                list.setAdapter(prazdAdapter);
                return true;
            case MENU_BIRTHDAYS:
                // Each pick builds a new adapter over a new list of cards.
                list.setAdapter(new BirthdayAdapter(this, Arrays.asList(
                        new birthday("Маме", "birthday_mom", 1),
                        new birthday("Папе", "birthday_dad", 2),
                        new birthday("Другу", "birthday_friend", 3))));
                return true;
            case MENU_DAYS:
                list.setAdapter(new DniNedeliAdapter(this, Arrays.asList(
                        new dniNedeli("Понедельник", "monday", 1),
                        new dniNedeli("Вторник", "tuesday", 2),
                        new dniNedeli("Среда", "wednesday", 3),
                        new dniNedeli("Четверг", "thursday", 4),
                        new dniNedeli("Пятница", "friday", 5),
                        new dniNedeli("Суббота", "saturday", 6),
                        new dniNedeli("Воскресенье", "sunday", 7))));
                return true;
            case MENU_EVENTS:
                list.setAdapter(new SobitieAdapter(this, Arrays.asList(
                        new sobitie("Свадьба", "wedding", 1),
                        new sobitie("Рождение ребёнка", "newborn", 2),
                        new sobitie("Выпускной", "graduation", 3))));
                return true;
            case MENU_ABOUT:
                // About is the only item that opens a separate screen instead of filling the list.
                startActivity(new Intent(this, About.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
