/*
 * Robolectric tests of the search screen that is opened from home's search box, checked against
 * the test server. openSearch must run first: it sets token and main, seeds history by posting
 * searches before the screen starts, and waits until the screen's first content is shown. The view
 * helpers look up views in whichever fragment currently fills the content frame, so they keep
 * working as search, home and cart replace one another. type and waitForQuantity wait out the
 * input pause and the server round trips. historyOnServer and itemOnServer read the server's state
 * directly to confirm what a tap did.
 */
package com.aldetra.dokanjomla.features.search;

import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel;
import com.aldetra.dokanjomla.features.cart.view.CartFragment;
import com.aldetra.dokanjomla.features.home.adapter.MainItemNewAdapter;
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.shared.ItemDetailBottomSheetFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search from the main screen's search box: history, results, sort, the cards' actions, back. */
@RunWith(AppTestRunner.class)
public class SearchTest {
    private static final String BASE = AppTestRunner.SERVER.baseUrl();

    /**
     * Both fields are set by openSearch, which each test calls before anything else.
     */
    private MainNewActivity main;
    private String token;

    /** Signs in, searches the given texts on the server first, starts the main screen and taps home's search box. */
    private void openSearch(String mobile, String... searched) {
        token = signIn(mobile, true);
        for (String text : searched) {
            // Each text is searched on the server before the screen exists, so it already appears
            // in the history when search opens.
            post(BASE + "items/search", "text=" + text, token);
        }
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        waitFor("home", () -> top() instanceof HomeNewFragment && top().getView() != null);
        top().getView().findViewById(R.id.textView_search).performClick();
        // The first answer counts as arrived once the most-searched list has laid out rows.
        waitFor("search's first answer", () -> top() instanceof SearchFragment && top().getView() != null
                && list(R.id.recyclerView_search_section).getChildCount() > 0);
    }

    /**
     * Looked up on each call and never cached, because the fragment in the content frame changes
     * as the tests move between screens.
     */
    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new);
    }

    /**
     * Assumes the top fragment has a view; callers wait for that before using it.
     */
    private View view(int id) {
        return top().getView().findViewById(id);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) view(id);
    }

    private EditText box() {
        return (EditText) view(R.id.editText_search);
    }

    /** Types the text and lets the 500 ms pause pass and the answer arrive. */
    private void type(String text) {
        box().setText(text);
        settle(700);
        // A hidden loader is taken to mean the answer has arrived; if the loader never appears,
        // the wait passes at once.
        waitFor("the answer", () -> view(R.id.progressBar_loading).getVisibility() != View.VISIBLE);
    }

    private List<Long> shownIds() {
        // Reads the ids from the adapter's data, not from the laid-out rows, so rows off screen
        // count too; this is how the paging test reaches 61.
        List<Long> ids = new ArrayList<>();
        for (HomeSectionItemModel item : ((MainItemNewAdapter) list(R.id.recyclerView_search_result).getAdapter())
                .getGetItemsRequestResultArrayList()) {
            ids.add(item.getId());
        }
        return ids;
    }

    /** The first result's card as the grid shows it now (a changed row gets a new holder). */
    private View card() {
        return list(R.id.recyclerView_search_result).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Waits until the first card's answer arrived and its quantity shows the count. */
    private void waitForQuantity(String count) {
        // Both parts are required: the count text and the visible quantity card, which shows the
        // item is in the cart.
        waitFor("quantity " + count, () -> ((TextView) card().findViewById(R.id.textView_quantity)).getText().toString().equals(count)
                && card().findViewById(R.id.cardView_quantity).getVisibility() == View.VISIBLE);
        settle(300); // and the row is redrawn from it before the next tap
    }

    private JsonArray historyOnServer() {
        // Posting an empty text returns the stored history. The size-0 checks in the tests show
        // that this read adds no entry of its own.
        return post(BASE + "items/search", "text=", token).getAsJsonObject("result").getAsJsonArray("search_history");
    }

    private JsonObject itemOnServer(long id) {
        // The server's view of one item: itemCount, addedUnitId and isFavourite are checked
        // against it below.
        return post(BASE + "items/getItem", "itemId=" + id, token).getAsJsonObject("result");
    }

    @Test
    public void openingShowsHistoryMostSearchedAndSuggestedItems() {
        openSearch("590000001", "Mango");
        assertEquals(View.VISIBLE, view(R.id.linearLayout_search_history).getVisibility());
        // The single seeded search appears as the only history row.
        assertEquals(Arrays.asList("Mango"), visibleTexts(list(R.id.recyclerView_search_history)));
        assertTrue(list(R.id.recyclerView_most_searched).getChildCount() > 0);
        assertEquals(View.GONE, view(R.id.linearLayout_search_result).getVisibility());
    }

    @Test
    public void typingOrAHistoryEntrySearchesAndListsTheMatchesInAGrid() {
        openSearch("590000002", "Orange");
        // Tapping a history entry fills the box with its text, and the search then follows after
        // the same pause as typing.
        list(R.id.recyclerView_search_history).getChildAt(0).findViewById(R.id.relativeLayout_search_history).performClick();
        assertEquals("Orange", box().getText().toString());
        settle(700);
        waitFor("the matches", () -> view(R.id.linearLayout_search_result).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(103L, 402L), shownIds());
        // Results are laid out in three columns.
        assertEquals(3, ((GridLayoutManager) list(R.id.recyclerView_search_result).getLayoutManager()).getSpanCount());

        type("lit");
        // "lit" matches four items; the counter shows 4 and the clear button appears.
        assertEquals(Arrays.asList(403L, 201L, 202L, 402L), shownIds());
        assertEquals("4", ((TextView) view(R.id.textView_search_result_counter)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.cardView_clear_search).getVisibility());
    }

    @Test
    public void historyEntriesAreDeletedOneByOneOrAll() {
        openSearch("590000003", "Mango", "Cola", "Bread");
        // History lists the newest first: Mango, Cola and Bread were seeded in that order and show
        // as Bread, Cola, Mango.
        assertEquals(Arrays.asList("Bread", "Cola", "Mango"), visibleTexts(list(R.id.recyclerView_search_history)));
        // Deleting the second row (Cola) removes it both on screen and on the server, leaving 2.
        list(R.id.recyclerView_search_history).getChildAt(1).findViewById(R.id.cardView_delete_search).performClick();
        waitFor("the row to go", () -> list(R.id.recyclerView_search_history).getChildCount() == 2);
        assertEquals(Arrays.asList("Bread", "Mango"), visibleTexts(list(R.id.recyclerView_search_history)));
        assertEquals(2, historyOnServer().size());

        // The delete-all button empties the server's history and hides the whole history section.
        view(R.id.cardView_delete_history).performClick();
        waitFor("the history to go", () -> view(R.id.linearLayout_search_history).getVisibility() == View.GONE);
        assertEquals(0, historyOnServer().size());
    }

    @Test
    public void resultsSortByTheFourKeysAndClearingResetsSearchAndSort() {
        openSearch("590000004");
        type("lit");
        // The dialog's rows: price low to high, high to low, most selling, promotion.
        int[] rows = {3, 0, 2, 1};
        // Each order pairs with rows[i] by index. For example, i = 0 taps row 3 (promotion) and
        // expects 403, 201, 202, 402, the same as the unsorted "lit" order, while i = 1 taps row 0
        // (price low to high) and expects 202 first.
        List<List<Long>> orders = Arrays.asList(Arrays.asList(403L, 201L, 202L, 402L), Arrays.asList(202L, 403L, 402L, 201L),
                Arrays.asList(201L, 202L, 402L, 403L), Arrays.asList(201L, 402L, 403L, 202L));
        for (int i = 0; i < rows.length; i++) {
            view(R.id.cardView_sort_by).performClick();
            RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_sort);
            // The dialog's list fills after it opens, so the test waits until all four keys are
            // laid out before tapping one.
            waitFor("the sort keys", () -> options.getChildCount() == 4);
            options.getChildAt(rows[i]).findViewById(R.id.relativeLayout_option).performClick();
            List<Long> expected = orders.get(i);
            waitFor("the sorted results " + expected, () -> shownIds().equals(expected));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // With a sort chosen, the sort label is white; after clearing, it must no longer be.
        int white = main.getColor(R.color.colorWhite);
        assertEquals(white, ((TextView) view(R.id.textView_sort_by)).getCurrentTextColor());

        // Clearing empties the box, hides the clear button, resets the sort and shows the history
        // again. The next "lit" search is therefore back in the default order, orders.get(0).
        view(R.id.cardView_clear_search).performClick();
        settle(700);
        waitFor("the history", () -> view(R.id.nestedScroll_search_history).getVisibility() == View.VISIBLE);
        assertEquals("", box().getText().toString());
        assertEquals(View.GONE, view(R.id.cardView_clear_search).getVisibility());
        assertFalse(white == ((TextView) view(R.id.textView_sort_by)).getCurrentTextColor());
        type("lit");
        assertEquals(orders.get(0), shownIds());
    }

    @Test
    public void fromTheResultsTheCardAddsChangesFavouritesAndOpensTheItemAndTheCart() {
        openSearch("590000005");
        type("Banana");
        // no change animation: a row that changes keeps its holder, as the app's answers expect
        list(R.id.recyclerView_search_result).setItemAnimator(null);
        // Add, increase and reduce go 1, 2, 1. Each waitForQuantity waits for the server's answer
        // and the redraw before the next tap, because card() fetches the holder again each time.
        card().findViewById(R.id.cardView_add_button).performClick();
        waitForQuantity("1");
        card().findViewById(R.id.imageView_increase).performClick();
        waitForQuantity("2");
        card().findViewById(R.id.imageView_reduce).performClick();
        waitForQuantity("1");
        // The server agrees with the screen's final quantity of 1.
        assertEquals(1, itemOnServer(101).get("itemCount").getAsInt());
        ((Spinner) card().findViewById(R.id.spinner_unit)).setSelection(1);
        // Choosing the spinner's second unit is expected to set the item's unit on the server to
        // id 3.
        waitFor("the carton", () -> itemOnServer(101).get("addedUnitId").getAsLong() == 3);
        settle(300); // the app redraws the row from the server's answer before the next tap
        card().findViewById(R.id.cardView_add_to_fav).performClick();
        waitFor("a favourite", () -> itemOnServer(101).get("isFavourite").getAsBoolean());

        // The product card opens the item sheet as a child fragment of the search screen, under
        // that tag.
        card().findViewById(R.id.cardView_product).performClick();
        waitFor("the item sheet", () -> top().getChildFragmentManager()
                .findFragmentByTag("ItemDetailBottomSheetFragment") instanceof ItemDetailBottomSheetFragment);
        ((ItemDetailBottomSheetFragment) top().getChildFragmentManager().findFragmentByTag("ItemDetailBottomSheetFragment")).dismiss();
        // After the sheet is dismissed, the cart icon replaces search with the cart fragment.
        settle(300);
        view(R.id.frameLayout_cart).performClick();
        waitFor("the cart", () -> top() instanceof CartFragment);
    }

    @Test
    public void backFirstLeavesTheResultsThenReturnsHome() {
        openSearch("590000006");
        type("lit");
        // The first back press only clears the results and the box and stays on search; the second
        // one returns home.
        main.getOnBackPressedDispatcher().onBackPressed();
        settle(700);
        assertTrue(top() instanceof SearchFragment);
        assertEquals(View.GONE, view(R.id.linearLayout_search_result).getVisibility());
        assertEquals("", box().getText().toString());
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("home", () -> top() instanceof HomeNewFragment);
    }

    @Test
    public void searchesStartAtThreeCharactersUnlessTheKeyboardAsks() {
        openSearch("590000007");
        // Two characters are too few: no results appear and nothing is stored in the history.
        type("li");
        assertEquals(View.GONE, view(R.id.linearLayout_search_result).getVisibility());
        assertEquals(0, historyOnServer().size());
        type("lit");
        assertEquals(4, shownIds().size());

        // With the keyboard's search action, even two characters ("ml") search, matching 404, 401
        // and 405.
        box().setText("ml");
        box().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the matches of ml", () -> shownIds().equals(Arrays.asList(404L, 401L, 405L)));
    }

    @Test
    public void noMatchShowsTheNoProductsMessage() {
        openSearch("590000008");
        // A text with no match hides the results and shows the message made of two strings joined
        // by a newline.
        type("xyzq");
        assertEquals(View.GONE, view(R.id.linearLayout_search_result).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linearLayout_no_search_result).getVisibility());
        assertEquals(main.getString(R.string.text_we_can_t_find_products_that_contain) + "\n"
                        + main.getString(R.string.text_contains_entered_word),
                ((TextView) view(R.id.textView_search_error)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNext() throws Exception {
        // For the whole block, the server holds 60 copies of item 101, so "Banana" matches 61
        // items. The first page shows 50, and scrolling to its last row loads the remaining 11.
        try (AutoCloseable copies = AppTestRunner.SERVER.addCopies(101, 60)) {
            openSearch("590000009");
            type("Banana");
            assertEquals(50, shownIds().size());
            list(R.id.recyclerView_search_result).scrollToPosition(49);
            waitFor("page 2", () -> shownIds().size() == 61);
            assertEquals("61", ((TextView) view(R.id.textView_search_result_counter)).getText().toString());
        }
    }
}
