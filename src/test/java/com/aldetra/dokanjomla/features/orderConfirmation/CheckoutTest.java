/*
 * Tests the checkout screen that the cart's execute card starts, using the intent fromCart
 * captures, with checkout waiting for its four payment rows. Each choice the user makes is checked
 * on the server through order/getOrderInfoV2 as well as on screen. Card payment goes through
 * PaymentSheet.setResultForTests, whose stub records the charged amount and decides the outcome;
 * the @After method clears it so it cannot leak into the next test. A placed order is followed by
 * placedOrder into the detail screen it starts, which also checks that the cart badge count went
 * back to zero.
 */
package com.aldetra.dokanjomla.features.orderConfirmation;

import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.offline;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.cart.CartTest;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.orderDetail.view.OrderDetailActivity;
import com.beldedor.android.sdk.PaymentResult;
import com.beldedor.android.sdk.PaymentSheet;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checkout the cart opens: its choices, the coupon, and placing the order by cash, STC and card. */
@RunWith(AppTestRunner.class)
public class CheckoutTest {
    /**
     * These are row indexes in the payment list, which holds four rows; index 2 is not used by
     * these tests.
     */
    private static final int CASH = 0, CARD = 1, STC = 3;

    @After
    public void unpaidAgain() {
        // Runs after every test, including ones that failed, so a stubbed sheet result never
        // carries into the next one.
        PaymentSheet.setResultForTests(null);
    }

    /** The intent the cart's execute card starts the checkout with. */
    static Intent fromCart(String token) {
        // This opens the cart with two line specs, in the form CartTest.openCart accepts.
        MainNewActivity main = CartTest.openCart(token, "201:1:2", "204:5:2");
        CartTest.shown(main, R.id.cardView_execute_order).performClick();
        Intent[] started = new Intent[1];
        // nextStarted returns null until the click's asynchronous work starts a screen; the
        // one-element array carries the value out of the lambda.
        waitFor("the checkout", () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    static OrderConfirmationActivity checkout(String token) {
        OrderConfirmationActivity checkout = Robolectric.buildActivity(OrderConfirmationActivity.class, fromCart(token)).setup().get();
        // Four is the number of payment ways the server returns, and the CASH, CARD and STC
        // indexes rely on that order.
        waitFor("the payment ways", () -> rows(checkout, R.id.recyclerView_payment_methods).getChildCount() == 4);
        return checkout;
    }

    private static RecyclerView rows(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void choosePayment(OrderConfirmationActivity checkout, int row) {
        // Clearing the toasts first means the "Done" seen next can only come from this choice
        // being saved.
        ShadowToast.reset();
        rows(checkout, R.id.recyclerView_payment_methods).getChildAt(row).findViewById(R.id.checkBox_choose_payment).performClick();
        waitFor("the payment way saved", () -> "Done".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject orderInfo(String token) {
        return post(AppTestRunner.SERVER.baseUrl() + "order/getOrderInfoV2", "", token).getAsJsonObject("result");
    }

    private static Intent placedOrder() {
        Intent[] started = new Intent[1];
        waitFor("the order's detail", () -> (started[0] = nextStarted()) != null);
        assertEquals(OrderDetailActivity.class.getName(), started[0].getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, started[0]).setup().get();
        // The detail is built from the captured intent and must show the same ORDER_ID it was
        // given.
        String id = started[0].getStringExtra("com.aldetra.dokanjomla.ORDER_ID");
        waitFor("the order shown", () -> id.equals(text(detail, R.id.textView_order_no)));
        // The default of -1 makes a missing key fail, so the count must really have been written
        // as 0.
        assertEquals(0, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1));
        return started[0];
    }

    @Test
    public void choosesPaymentWalletAddressAndNotes() {
        String token = signIn("500100011", true);
        post(AppTestRunner.SERVER.baseUrl() + "addresess/addAddress", "fullAddress=Olaya+St+12&googleLat=24.69&googleLong=46.68&title=home", token);
        OrderConfirmationActivity checkout = checkout(token);
        assertEquals("10.0", text(checkout, R.id.textView_total_wallet_balance));
        // The total without a coupon is 54 of goods plus 15 delivery, with 15% tax on 69, which is
        // 10.35: 54 + 15 + 10.35 = 79.35.
        assertEquals("79.35", text(checkout, R.id.textView_total_price));

        SwitchButton wallet = checkout.findViewById(R.id.btnToUseWallet);
        assertTrue(wallet.isEnabled());
        wallet.toggle();
        // The pause lets the switch's handling run before the payment choice, which then saves the
        // way with usePoints set.
        settle(600);
        choosePayment(checkout, CASH);
        // The cash row saves payment way 1, the same id placeOrder uses in OrderTest.
        assertEquals(1, orderInfo(token).getAsJsonObject("paymentWay").get("id").getAsInt());
        assertTrue(orderInfo(token).getAsJsonObject("paymentWay").get("usePoints").getAsBoolean());

        checkout.findViewById(R.id.linearLayout_change_location).performClick();
        waitFor("the addresses", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog addresses = ShadowDialog.getLatestDialog();
        // The only address row is the one added through the API at the start of this test.
        waitFor("the address rows", () -> ((RecyclerView) addresses.findViewById(R.id.recyclerView_address)).getChildCount() == 1);
        ((RecyclerView) addresses.findViewById(R.id.recyclerView_address)).getChildAt(0).findViewById(R.id.checkBox_change_location).performClick();
        addresses.findViewById(R.id.button_save).performClick();
        // The form body's plus signs decode to spaces, so "Olaya+St+12" comes back as "Olaya St
        // 12".
        waitFor("the new address", () -> "Olaya St 12".equals(text(checkout, R.id.textView_delivery_order_location)));
        assertEquals("Olaya St 12", orderInfo(token).getAsJsonObject("address").get("addressName").getAsString());
        // The stored position is googleLat and googleLong joined with a comma.
        assertEquals("24.69,46.68", prefs().getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", ""));

        checkout.findViewById(R.id.linearLayout_change_location).performClick();
        // Tapping again must create a new dialog instance, distinct from the one just saved and
        // closed.
        waitFor("the addresses again", () -> ShadowDialog.getLatestDialog() != addresses);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_add_new_address).performClick();
        ShadowActivity.IntentForResult add = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(MyLocationActivity.class.getName(), add.intent.getComponent().getClassName());
        assertTrue(add.intent.getBooleanExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", false));
        // what the location screen leaves behind when it has added the address
        prefs().edit().putString("PREF_ADDRESS_ID_TITLE", "Tahlia St 3").putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", "24.70,46.67").apply();
        // Returning RESULT_OK makes the checkout read the address title from the prefs written
        // above. The check right after needs no wait, because the result is handled synchronously.
        shadowOf(checkout).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertEquals("Tahlia St 3", text(checkout, R.id.textView_delivery_order_location));

        EditText notes = checkout.findViewById(R.id.editText_notes);
        notes.setText("Ring twice");
        // The done action is what saves the notes; the server only gains orderNotes after that,
        // hence the poll on has.
        notes.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the notes saved", () -> orderInfo(token).has("orderNotes"));
        assertEquals("Ring twice", orderInfo(token).get("orderNotes").getAsString());
    }

    @Test
    public void aGoodCouponChangesTheAmountsAndABadOneShowsTheServersMessage() {
        OrderConfirmationActivity checkout = checkout(signIn("500100012", true));
        EditText coupon = checkout.findViewById(R.id.editText_coupon);
        coupon.setText("NOPE");
        settle(600);
        // The verify card is enabled once the text change has been handled, which the pause allows
        // for.
        assertTrue(checkout.findViewById(R.id.materialCardView_verify_code).isEnabled());
        checkout.findViewById(R.id.materialCardView_verify_code).performClick();
        // The server's refusal text is shown as the toast unchanged.
        waitFor("the refusal", () -> "The coupon code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.0", text(checkout, R.id.textView_discount_price));
        // A refused coupon leaves the discount at zero and the total at 79.35.
        assertEquals("79.35", text(checkout, R.id.textView_total_price));

        coupon.setText("WELCOME10");
        settle(600);
        checkout.findViewById(R.id.materialCardView_verify_code).performClick();
        // A 10% coupon on 54 of goods gives a discount of 5.4.
        waitFor("the discount", () -> "5.4".equals(text(checkout, R.id.textView_discount_price)));
        // 54 less 10%, 15 delivery, 15% tax on 63.6
        assertEquals("54.0", text(checkout, R.id.textView_order_price));
        assertEquals("15.0", text(checkout, R.id.textView_delivery_price));
        assertEquals("9.54", text(checkout, R.id.textView_tax_price));
        // 48.6 after the discount plus 15 delivery is 63.6; adding its 9.54 tax gives 73.14.
        assertEquals("73.14", text(checkout, R.id.textView_total_price));
        assertEquals("The coupon was applied", ShadowToast.getTextOfLatestToast());

        // the card is charged the total after the coupon, in halalas
        int[] charged = new int[1];
        PaymentSheet.setResultForTests(config -> {
            charged[0] = config.getAmount();
            // Returning Failed means no order is placed, so the test checks only the amount the
            // sheet was configured with.
            return new PaymentResult.Failed(new IllegalStateException("not charged"));
        });
        choosePayment(checkout, CARD);
        checkout.findViewById(R.id.payButtonId).performClick();
        settle(300);
        // 73.14 times 100 is 7314.
        assertEquals(7314, charged[0]);
    }

    @Test
    public void cashPlacesTheOrderWithTheItemChoiceAndOpensItsDetail() {
        String token = signIn("500100013", true);
        OrderConfirmationActivity checkout = checkout(token);
        // This item-not-found choice is sent with the order as "remove".
        checkout.findViewById(R.id.radioButton_delete_product).performClick();
        choosePayment(checkout, CASH);
        checkout.findViewById(R.id.cardView_execute_order).performClick();
        String id = placedOrder().getStringExtra("com.aldetra.dokanjomla.ORDER_ID");
        JsonObject order = post(AppTestRunner.SERVER.baseUrl() + "order/" + id, "", token).getAsJsonObject("result");
        assertEquals("remove", order.get("item_not_found_action").getAsString());
        assertEquals(79.35, order.get("totalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void stcAsksANineDigitMobileThenTheCodeAndPlacesTheOrder() {
        OrderConfirmationActivity checkout = checkout(signIn("500100014", true));
        choosePayment(checkout, STC);
        checkout.findViewById(R.id.cardView_execute_order).performClick();
        Dialog mobile = ShadowDialog.getLatestDialog();
        ((EditText) mobile.findViewById(R.id.editText_phone)).setText("51234567");
        mobile.findViewById(R.id.button_agree_payment).performClick();
        waitFor("the invalid-number message", () -> visibleTexts(mobile.getWindow().getDecorView())
                .contains(checkout.getString(R.string.msg_invalid_mobile_number)));
        assertTrue(mobile.isShowing());

        ((EditText) mobile.findViewById(R.id.editText_phone)).setText("512345678");
        mobile.findViewById(R.id.button_agree_payment).performClick();
        // The mobile dialog closes and a new dialog takes its place as the latest.
        waitFor("the code dialog", () -> !mobile.isShowing() && ShadowDialog.getLatestDialog() != mobile);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.editText_confirmation_code)).setText(AppTestRunner.SERVER.lastVerificationCode("966512345678"));
        code.findViewById(R.id.button_confirm_payment).performClick();
        placedOrder();
    }

    @Test
    public void anUnpaidCardPlacesNoOrderAndTellsTheUser() {
        String token = signIn("500100015", true);
        OrderConfirmationActivity checkout = checkout(token);
        choosePayment(checkout, CARD);
        // Choosing card swaps the execute card for the pay button.
        assertEquals(View.GONE, checkout.findViewById(R.id.cardView_execute_order).getVisibility());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.payButtonId).getVisibility());
        ShadowToast.reset();
        // This test installs no sheet result, so the tap must not complete a payment. The
        // assertions require a toast, no started screen, a checkout left open and no order on the
        // server.
        checkout.findViewById(R.id.payButtonId).performClick();
        settle(500);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(checkout.isFinishing());
        assertEquals(0, post(AppTestRunner.SERVER.baseUrl() + "order/getOrders", "", token).getAsJsonArray("result").size());
    }

    @Test
    public void aGuestIsAskedToSignInWhenPlacingTheOrder() {
        // A guest token is obtained by device id, with no user token sent.
        String token = post(AppTestRunner.SERVER.baseUrl() + "user/guestLogin", "udid=guest-checkout", null)
                .getAsJsonObject("result").get("token").getAsString();
        // The prefs describe a guest session: the guest token, the login flag false, not a new
        // user and the location marked as saved.
        prefs().edit().putString("com.aldetra.dokanjomla.USER_TOKEN", token).putBoolean("Pref_Is_Login", false)
                .putBoolean("Pref_Is_New_User", false).putBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", true).apply();
        OrderConfirmationActivity checkout = checkout(token);
        choosePayment(checkout, CASH);
        checkout.findViewById(R.id.cardView_execute_order).performClick();
        waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialog_message) != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("Please sign in with your mobile number to complete the order",
                ((TextView) upgrade.findViewById(R.id.textView_dialog_message)).getText().toString());
        upgrade.findViewById(R.id.button_confirm).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told to upgrade the guest rather than start a fresh sign-in.
        assertTrue(login.getBooleanExtra("com.aldetra.dokanjomla.UPGRADE_GUEST_USER", false));
    }

    @Test
    public void openedOfflineItLoadsOnReconnect() {
        Intent intent = fromCart(signIn("500100016", true));
        // The activity is built while the network is off; the returned runnable restores it.
        Runnable backOnline = offline();
        OrderConfirmationActivity checkout = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        // Idling the main looper lets the screen's failed load show the no-network dialog captured
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        backOnline.run();
        // The reconnect button retries the load, which now reaches the server and fills all four
        // payment rows.
        offline.findViewById(R.id.button_reconnect).performClick();
        waitFor("the payment ways", () -> checkout.findViewById(R.id.recyclerView_payment_methods) != null
                && rows(checkout, R.id.recyclerView_payment_methods).getChildCount() == 4);
    }
}
