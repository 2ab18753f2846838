package com.aldetra.dokanjomla.features.categoryDetail;

import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static com.aldetra.dokanjomla.features.home.HomeTest.serverCart;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.content;
import static com.aldetra.dokanjomla.features.main.MainScreenTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The category screen as home's category grid opens it: categories, sub-categories, items, paging, sort. */
@RunWith(AppTestRunner.class)
public class CategoryDetailTest {

    /** Opens the category at this place of home's grid and waits for its first items. */
    static MainNewActivity openCategory(String token, int place) {
        MainNewActivity main = openMain(token).get();
        ((RecyclerView) main.findViewById(R.id.recyclerView_category)).getChildAt(place).findViewById(R.id.linearLayout_category).performClick();
        // The wait needs the category screen to replace home in the main frame and its list to
        // hold at least one card.
        waitFor("the items", () -> content(main) instanceof CategoryDetailNewActivity && items(main).getChildCount() > 0);
        return main;
    }

    static RecyclerView items(MainNewActivity main) {
        return main.findViewById(R.id.recyclerView_items);
    }

    static List<String> names(MainNewActivity main) {
        // Only the cards attached to the list are read, in child order, so this reflects what is
        // on screen rather than the whole adapter.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items(main).getChildCount(); i++) {
            names.add(text(items(main).getChildAt(i), R.id.textView_item_name));
        }
        return names;
    }

    @Test
    public void browsesCategoriesSubCategoriesAndSortsTheItems() {
        String token = signIn("510300001", true);
        MainNewActivity main = openCategory(token, 0);
        View screen = content(main).getView();
        assertEquals("خضار وفواكه", text(screen, R.id.textView_toolbar_title));
        // Place 0 opens a category with four main-category tabs and three sub-categories; the
        // first sub-category lists three items.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView_main_category)).getChildCount());
        RecyclerView subs = main.findViewById(R.id.recyclerView_sub_category);
        assertEquals(3, subs.getChildCount());
        assertEquals(List.of("موز", "تفاح أحمر", "برتقال"), names(main));

        // a banana in the cart and out again: the card offers Add again
        items(main).getChildAt(0).findViewById(R.id.cardView_add_button).performClick();
        // The add button hides once the item is in the cart, leaving the count controls in its
        // place.
        waitFor("a banana", () -> items(main).getChildAt(0).findViewById(R.id.cardView_add_button).getVisibility() == View.GONE);
        // The server now holds one of item 101 in unit 2.
        assertEquals("101:2:1", serverCart(token));
        items(main).getChildAt(0).findViewById(R.id.imageView_reduce).performClick();
        // The wait also covers the item animator finishing, so the card checked next has settled
        // after the change.
        waitFor("no banana", () -> prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1) == 0 && !items(main).isAnimating());
        assertEquals("", serverCart(token));
        assertEquals(View.VISIBLE, items(main).getChildAt(0).findViewById(R.id.cardView_add_button).getVisibility());

        // The second sub-category switches the list to its own three items.
        subs.getChildAt(1).performClick();
        waitFor("the vegetables", () -> names(main).equals(List.of("طماطم", "خيار", "بطاطس")));
        // Sort places in the dialog, as the waits show: 2 most sold, 3 best offer, 0 cheapest, 1
        // dearest.
        sortBy(main, 2);
        waitFor("most sold first", () -> names(main).equals(List.of("طماطم", "بطاطس", "خيار")));
        sortBy(main, 3);
        waitFor("best offer first", () -> names(main).equals(List.of("طماطم", "خيار", "بطاطس")));
        sortBy(main, 0);
        waitFor("cheapest first", () -> names(main).equals(List.of("بطاطس", "طماطم", "خيار")));
        sortBy(main, 1);
        waitFor("dearest first", () -> names(main).equals(List.of("خيار", "طماطم", "بطاطس")));
        main.findViewById(R.id.imageView_filter).performClick();
        // Clearing the filter puts the list back in the order the server sends.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_clear_filter).performClick();
        waitFor("the server's order", () -> names(main).equals(List.of("طماطم", "خيار", "بطاطس")));

        ((RecyclerView) main.findViewById(R.id.recyclerView_main_category)).getChildAt(2).performClick();
        // Main-category place 2 loads another category's two items.
        waitFor("the bread", () -> names(main).equals(List.of("خبز أبيض", "خبز بر")));
    }

    /** At the end of the list: the next page (50 a page), then the next sub-category, then the next category. */
    @Test
    public void scrollingToTheEndGoesOnToTheNextPageSubCategoryAndCategory() throws Exception {
        // Adds 50 copies of item 101, held as an AutoCloseable that is closed when the try ends.
        try (AutoCloseable bananas = AppTestRunner.SERVER.addCopies(101, 50)) {
            MainNewActivity main = openCategory(signIn("510300002", true), 0);
            // 50 is a full first page, so reaching the list's end should ask for a second page.
            assertEquals(50, items(main).getAdapter().getItemCount());
            swipeToTheEnd(main);
            // 53 is the three original items plus the 50 copies.
            waitFor("the second page", () -> items(main).getAdapter().getItemCount() == 53);
            swipeToTheEnd(main);
            // With no more pages, each swipe moves to the next sub-category, and after the last
            // one to the next category.
            waitFor("the vegetables", () -> names(main).equals(List.of("طماطم", "خيار", "بطاطس")));
            swipeToTheEnd(main);
            waitFor("the herbs", () -> names(main).equals(List.of("نعناع", "بقدونس")));
            swipeToTheEnd(main);
            waitFor("the milk", () -> names(main).equals(List.of("حليب طازج كامل الدسم", "حليب قليل الدسم")));
        }
    }

    /** A card that showed a sold-out item and is reused, on scrolling, for one on sale gets its − back. */
    @Test
    public void aReusedSoldOutCardKeepsItsMinus() throws Exception {
        // Forty copies of two items, plus the sub-category's own rows, make the 42 awaited below.
        try (AutoCloseable soldOut = AppTestRunner.SERVER.addCopies(405, 20);
             AutoCloseable onSale = AppTestRunner.SERVER.addCopies(404, 20)) {
            // Category place 3, then its third sub-category.
            MainNewActivity main = openCategory(signIn("510300003", true), 3);
            ((RecyclerView) main.findViewById(R.id.recyclerView_sub_category)).getChildAt(2).performClick();
            waitFor("the soft drinks", () -> items(main).getAdapter().getItemCount() == 42);
            // Scrolling in small steps makes the list recycle cards as it goes, which is the case
            // under test.
            while (items(main).canScrollVertically(1)) {
                items(main).scrollBy(0, 50);
            }
            // The last card's name ending in " 20" is taken as the sign that the scroll reached
            // the end.
            assertTrue(text(items(main).getChildAt(items(main).getChildCount() - 1), R.id.textView_item_name).endsWith(" 20"));
            for (int i = 0; i < items(main).getChildCount(); i++) {
                // Every attached card, reused or not, must have a click listener on its minus; the
                // index serves as the failure message.
                assertTrue(i + "", items(main).getChildAt(i).findViewById(R.id.imageView_reduce).hasOnClickListeners());
            }
        }
    }

    /** Picks the sort option at this place in the sort dialog and saves. */
    private static void sortBy(MainNewActivity main, int place) {
        // Each call opens a new dialog, so the latest dialog is the one just shown.
        main.findViewById(R.id.imageView_filter).performClick();
        // Four bound sort rows are the sign that the dialog is ready to tap.
        waitFor("the sort dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_sort)).getChildCount() == 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.recyclerView_sort)).getChildAt(place).findViewById(R.id.linearLayout_select_sort).performClick();
        // Save applies the chosen sort; the caller's wait then checks the reloaded list.
        dialog.findViewById(R.id.button_save).performClick();
    }

    /** Shows the list's end and drags it up with a finger, as a user looking for more does. */
    private static void swipeToTheEnd(MainNewActivity main) {
        settle(300); // answers still arriving for the list just shown land first
        RecyclerView list = items(main);
        // A jump far past the end lands on the last row.
        list.scrollBy(0, 100000);
        // Lets the layout after the jump settle before the touch.
        waitFor("the end of the list", () -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        // The list is already at its end, so the gesture moves nothing, but it gives the list a
        // real drag, which scrollBy alone does not.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves 100 pixels up, the direction a user drags to see more.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        // held still before lifting, so the list does not fling on
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y - 100, 0));
    }
}
