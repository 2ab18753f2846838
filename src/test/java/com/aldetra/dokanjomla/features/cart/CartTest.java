package com.aldetra.dokanjomla.features.cart;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.cart.view.CartFragment;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.orderConfirmation.OrderConfirmationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The cart as the home screen's cart icon opens it: show, edit, remove, and on to the checkout. */
@RunWith(AppTestRunner.class)
public class CartTest {

    /** Puts the items (id:unit:count) in the signed-in user's cart on the server and opens the cart from home. */
    public static MainNewActivity openCart(String token, String... lines) {
        // English is set first so texts such as the removal toast come out in English.
        prefs().edit().putString("Pref_My_Lang", "en").apply();
        for (String line : lines) {
            // Each line is id:unit:count; for example 101:2:2 posts two of item 101 in unit 2.
            String[] p = line.split(":");
            post(AppTestRunner.SERVER.baseUrl() + "cart/addToCart", "itemId=" + p[0] + "&unitId=" + p[1] + "&itemCount=" + p[2], token);
        }
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The cart icon belongs to the home fragment, so home must fill the main frame before it
        // can be tapped.
        waitFor("home", () -> shown(main, R.id.frameLayout_cart) != null);
        shown(main, R.id.frameLayout_cart).performClick();
        // One row for each line given is the sign that the cart has loaded.
        waitFor("the cart lines", () -> rows(main) != null && rows(main).getChildCount() == lines.length);
        return main;
    }

    /** A view of the screen that fills the main frame (the activity's own bars reuse some ids). */
    public static <T extends View> T shown(MainNewActivity main, int id) {
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new);
        // Returns null until a fragment is attached and its view is created, so waitFor can poll
        // it before the screen exists.
        return top == null || top.getView() == null ? null : top.requireView().findViewById(id);
    }

    static RecyclerView rows(MainNewActivity main) {
        return shown(main, R.id.recyclerView_cart);
    }

    private static View row(MainNewActivity main, int i) {
        // Only attached children are reachable, so i counts rows on screen, not adapter positions.
        return rows(main).getChildAt(i);
    }

    /** A tap, then the layout pass that follows it on a device before the next tap. */
    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling the main looper runs the redraw the click posts, so the next lookup sees the
        // updated rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String total(MainNewActivity main) {
        return ((TextView) shown(main, R.id.textView_cart_total_price)).getText().toString();
    }

    @Test
    public void showsTheLinesAndEditsCountUnitAndRemoval() {
        // Two bananas and one tomato, both in unit 2, give a total of 17.5.
        MainNewActivity main = openCart(signIn("500100001", true), "101:2:2", "104:2:1");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new) instanceof CartFragment);
        assertEquals("17.5", total(main));
        assertEquals("SAR", ((TextView) shown(main, R.id.textView_cart_total_price_currency)).getText().toString());
        // Suggested products appear beside the cart; they are used again once the cart is empty.
        assertEquals(View.VISIBLE, shown(main, R.id.recyclerView_recommended_products).getVisibility());

        tap(row(main, 0), R.id.imageView_increase);
        assertEquals("3", ((TextView) row(main, 0).findViewById(R.id.textView_quantity)).getText().toString());
        // A third banana adds 6.5: 17.5 + 6.5 = 24.0. The total is also saved in prefs, as a
        // string.
        assertEquals("24.0", total(main));
        assertEquals("24.0", prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", ""));
        // The item count is the sum of the counts: 3 bananas + 1 tomato = 4.
        assertEquals(4, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0));

        tap(row(main, 0), R.id.imageView_reduce);
        assertEquals("17.5", total(main));
        assertEquals(3, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0));

        // the banana's second unit: 58 less 10% a box, two boxes
        ((Spinner) row(main, 0).findViewById(R.id.spinner_unit)).setSelection(1);
        // The new unit's price arrives asynchronously, so the total is awaited rather than read at
        // once.
        waitFor("the unit's price", () -> total(main).equals("108.9"));
        assertEquals("108.9", prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", ""));

        // Reducing a line whose count is 1 removes the line instead of leaving it at zero.
        tap(row(main, 1), R.id.imageView_reduce);
        waitFor("the tomato's removal", () -> rows(main).getChildCount() == 1);
        // The tomato line was 4.5 (17.5 − 2 × 6.5), so 108.9 − 4.5 = 104.4.
        assertEquals("104.4", total(main));
        assertEquals("Removed from the cart", ShadowToast.getTextOfLatestToast());

        // Two taps take the banana from two boxes to none, which empties the cart.
        tap(row(main, 0), R.id.imageView_reduce);
        tap(row(main, 0), R.id.imageView_reduce);
        waitFor("the empty cart", () -> shown(main, R.id.textView_no_result).getVisibility() == View.VISIBLE);
        // The defaults of "" and -1 prove that zeros were written, not merely missing.
        assertEquals("0", prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", ""));
        assertEquals(0, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1));

        // a suggested product put in the emptied cart brings the order button back
        tap(((RecyclerView) shown(main, R.id.recyclerView_recommended_products)).getChildAt(0), R.id.cardView_add_button);
        // The list is hidden while the cart is empty, so the wait needs both its visibility and
        // the single row.
        waitFor("the suggested line", () -> rows(main).getVisibility() == View.VISIBLE && rows(main).getChildCount() == 1);
        assertEquals(View.VISIBLE, shown(main, R.id.cardView_execute_order).getVisibility());
    }

    @Test
    public void executeSavesTheCartAndOpensTheCheckout() {
        // One of item 201 in unit 1 and two of item 204 in unit 5.
        MainNewActivity main = openCart(signIn("500100002", true), "201:1:1", "204:5:2");
        // The first line goes to two, so the saved count becomes 2 + 2 = 4.
        tap(row(main, 0), R.id.imageView_increase);
        shown(main, R.id.cardView_execute_order).performClick();
        Intent[] started = new Intent[1];
        // nextStarted skips permission requests, so the first screen it returns is the checkout.
        waitFor("the checkout", () -> (started[0] = nextStarted()) != null);
        assertEquals(OrderConfirmationActivity.class.getName(), started[0].getComponent().getClassName());
        // The order id is expected to begin with DJ-.
        assertTrue(started[0].getStringExtra("orderId").startsWith("DJ-"));
        // the saved counts: 22 + 32 and 15 delivery, with 15% tax: 79.35 (in halalas, not 7934.999...)
        assertEquals(7935, started[0].getIntExtra("finalPrice", 0));
        assertEquals(4, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0));
    }
}
