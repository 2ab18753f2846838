/*
 * Robolectric tests of the favourites tab inside MainNewActivity, run against the test server at
 * AppTestRunner.SERVER. Each test signs in a fresh mobile number and stores favourites through the
 * server's API before opening the screen. It then drives the grid rows or the item dialog and
 * checks both the visible views and what the server's cart and favourites endpoints return. The
 * private helpers chain into one flow: userWithFavourites gives a token, openFavouritesTab gives
 * the activity, row finds a laid-out row by the item name that the name helper reads from the
 * server, and waitForLine polls until the cart on the server and the count on screen agree.
 */
package com.aldetra.dokanjomla.features.favourite;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.rateItem.view.RateItemActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The favourites tab: the grid, unfavouring, the rows' cart controls and the item dialog. */
@RunWith(AppTestRunner.class)
public class FavouriteTest {
    private static final String BASE = AppTestRunner.SERVER.baseUrl();
    /**
     * Item ids and unit ids as the server's cart lines report them in item_id and unit_id;
     * waitForLine compares against KILO and CARTON.
     */
    private static final long BANANA = 101, APPLE = 102, SOLD_OUT_SODA = 405, KILO = 2, CARTON = 3;

    /**
     * Signs in and then favours the items one request at a time, in the order given, so the server
     * already holds every favourite when the tab first loads.
     */
    private static String userWithFavourites(String mobile, long... items) {
        String token = signIn(mobile, true);
        for (long item : items) {
            post(BASE + "fav/addItemToFav", "itemId=" + item, token);
        }
        return token;
    }

    /** The user's cart line for an item on the server, or null. */
    private static JsonObject cartLine(String token, long item) {
        // Scans the whole cart on each call; with no line for the item the loop ends and null is
        // returned.
        for (JsonElement line : post(BASE + "cart/showCart", "", token).getAsJsonArray("result")) {
            if (line.getAsJsonObject().get("item_id").getAsLong() == item) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits for the server's cart line and for the app to show the count it answered with. */
    private static void waitForLine(String token, long item, int count, long unit, TextView shownCount) {
        waitFor("item " + item + " x" + count + " in unit " + unit, () -> {
            JsonObject line = cartLine(token, item);
            // A count of 0 asks for the line to be gone and ignores the unit, which then only
            // names the wait; any other count needs the count and the unit both to match, and in
            // every case the on-screen count must read the same number.
            return (count == 0 ? line == null : line != null && line.get("item_count").getAsInt() == count
                    && line.get("unit_id").getAsLong() == unit) && shownCount.getText().toString().equals(String.valueOf(count));
        });
    }

    /** Add, +, the carton unit and − through the banana's controls (a row or the item dialog), down to one carton. */
    private static void addIncreaseChangeUnitReduce(View controls, String token, TextView count) {
        // Each step waits for the server before the next click, so a slow request cannot merge two
        // steps into one cart update.
        controls.findViewById(R.id.textView_add_to_cart).performClick();
        waitForLine(token, BANANA, 1, KILO, count);
        controls.findViewById(R.id.imageView_increase).performClick();
        waitForLine(token, BANANA, 2, KILO, count);
        ((Spinner) controls.findViewById(R.id.spinner_unit)).setSelection(1);
        waitForLine(token, BANANA, 2, CARTON, count);
        controls.findViewById(R.id.imageView_reduce).performClick();
        waitForLine(token, BANANA, 1, CARTON, count);
    }

    private static MainNewActivity openFavouritesTab() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The home fragment is awaited first, so the tab click lands on a main screen that has
        // finished its first load.
        waitFor("the home tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new) != null);
        main.findViewById(R.id.bottom_nav_fav).performClick();
        waitFor("the favourites", () -> main.findViewById(R.id.frameLayout_favourite) != null
                && main.findViewById(R.id.frameLayout_favourite).getVisibility() == View.VISIBLE);
        return main;
    }

    private static RecyclerView grid(MainNewActivity main) {
        return main.findViewById(R.id.recyclerView_favourites);
    }

    /**
     * Only rows the RecyclerView has laid out as children are searched, so a row scrolled out of
     * view counts as absent and null is returned.
     */
    private static View row(MainNewActivity main, String name) {
        for (int i = 0; i < grid(main).getChildCount(); i++) {
            if (visibleTexts(grid(main).getChildAt(i)).contains(name)) {
                return grid(main).getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Names are read from the server rather than written into the tests, so rows are found by
     * whatever text the catalogue holds.
     */
    private static String name(String token, long item) {
        return post(BASE + "items/getItem", "itemId=" + item, token).getAsJsonObject("result").get("name").getAsString();
    }

    @Test
    public void favouritesShowInAGridAndTheHeartRemovesARow() {
        String token = userWithFavourites("520000001", BANANA, APPLE);
        MainNewActivity main = openFavouritesTab();

        // The favourites list is laid out as a grid two columns wide.
        assertEquals(2, ((GridLayoutManager) grid(main).getLayoutManager()).getSpanCount());
        assertNotNull(row(main, name(token, APPLE)));
        row(main, name(token, BANANA)).findViewById(R.id.imageView_fav).performClick();
        // With two favourites, unfavouring the banana must drop the grid to one child, and the
        // server list must shrink to one entry as well.
        waitFor("the row to go", () -> grid(main).getChildCount() == 1);
        assertNull(row(main, name(token, BANANA)));
        assertEquals(1, post(BASE + "fav/showFavItem", "", token).getAsJsonArray("result").size());
    }

    @Test
    public void noFavouritesShowTheNoResultText() {
        signIn("520000002", true);
        MainNewActivity main = openFavouritesTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_no_result).getVisibility());
        // The empty grid is INVISIBLE rather than GONE, so this checks that exact visibility
        // value.
        assertEquals(View.INVISIBLE, grid(main).getVisibility());
    }

    /** Add, +, a unit change, − back to 1 and − out of the cart; then the add-to-cart image of another row; a sold-out row's add text does nothing. */
    @Test
    public void rowControlsSetTheCartLine() {
        String token = userWithFavourites("520000003", BANANA, APPLE, SOLD_OUT_SODA);
        MainNewActivity main = openFavouritesTab();
        View banana = row(main, name(token, BANANA));
        TextView count = banana.findViewById(R.id.textView_quantity);

        addIncreaseChangeUnitReduce(banana, token, count);
        // After the shared sequence the cart holds one carton line, and the stored cart item count
        // reads 1.
        assertEquals(1, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1));
        // A reduce at count 1 takes the line out of the cart entirely instead of showing zero.
        banana.findViewById(R.id.imageView_reduce).performClick();
        waitForLine(token, BANANA, 0, CARTON, count);

        // This row is added through its image rather than the add text; the line it creates uses
        // the kilo unit, which the next assert checks.
        row(main, name(token, APPLE)).findViewById(R.id.imageView_add_to_cart).performClick();
        waitFor("the apple in the cart", () -> cartLine(token, APPLE) != null);
        assertEquals(KILO, cartLine(token, APPLE).get("unit_id").getAsLong());
        // The sold-out row's add text has no click listener at all, so a tap cannot reach the
        // cart.
        assertFalse(row(main, name(token, SOLD_OUT_SODA)).findViewById(R.id.textView_add_to_cart).hasOnClickListeners());
    }

    @Test
    public void itemDialogChangesTheCartPreviewsRatesAndUnfavours() {
        String token = userWithFavourites("520000004", BANANA);
        MainNewActivity main = openFavouritesTab();
        row(main, name(token, BANANA)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The new user's cart is empty, so the dialog's cart counter starts at "0".
        assertEquals("0", ((TextView) dialog.findViewById(R.id.textView_cart_counter)).getText().toString());
        TextView count = dialog.findViewById(R.id.textView_quantity);

        // The dialog's decor view is passed so the shared helper's findViewById searches the whole
        // dialog content.
        addIncreaseChangeUnitReduce(dialog.getWindow().getDecorView(), token, count);
        dialog.findViewById(R.id.imageView_reduce).performClick();
        waitForLine(token, BANANA, 0, CARTON, count);

        dialog.findViewById(R.id.imageView_item).performClick();
        waitFor("the preview", () -> main.getSupportFragmentManager().findFragmentByTag("PreviewImageFragment") != null);
        // A single ACTION_UP at (10, 10) inside the rating bar is enough to open the rating
        // screen, which must receive the item as a parcelable extra.
        dialog.findViewById(R.id.materialRatingBar_review).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent rate = nextStarted();
        assertEquals(RateItemActivity.class.getName(), rate.getComponent().getClassName());
        assertNotNull(rate.getParcelableExtra("com.aldetra.dokanjomla.EXTRA_ITEM_CONTENT"));

        dialog.findViewById(R.id.imageView_fav).performClick();
        // Unfavouring from the dialog both closes the dialog and empties the grid behind it; the
        // server's list must then be empty.
        waitFor("the unfavour", () -> !dialog.isShowing());
        waitFor("the row to go", () -> grid(main).getChildCount() == 0);
        assertEquals(0, post(BASE + "fav/showFavItem", "", token).getAsJsonArray("result").size());
    }
}
