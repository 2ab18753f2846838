/*
 * Drives the older checkout as a chain of three activities: order information, then the receipt,
 * then order completed, each built from the intent the one before it started. withSavedCart puts a
 * cart on the server and opens the first screen, and withTime also picks a delivery slot.
 * completed sends the order from the receipt and reads the number the last screen shows. Sheets
 * are found by a view they contain, because a waiting dialog can be the latest dialog in between.
 */
package com.aldetra.dokanjomla.features.orderInformation;

import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.offline;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.orderCompleted.view.OrderCompletedActivity;
import com.aldetra.dokanjomla.features.orderInformation.view.OrderInformationActivity;
import com.aldetra.dokanjomla.features.receipt.view.ReceiptActivity;
import com.beldedor.android.sdk.PaymentResult;
import com.beldedor.android.sdk.PaymentSheet;
import com.beldedor.android.sdk.payment.models.Payment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The older checkout, which nothing in the app starts: order information, receipt, order completed. */
@RunWith(AppTestRunner.class)
public class OlderCheckoutTest {

    @After
    public void unpaidAgain() {
        PaymentSheet.setResultForTests(null);
    }

    /** The sheet that shows the view (the waiting dialog comes and goes in between). */
    private static Dialog sheetWith(int id) {
        // The latest dialog must be showing and hold the view, so a waiting dialog that is briefly
        // on top is skipped.
        waitFor("a sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void tapRow(Dialog dialog, int list, int row, int id) {
        RecyclerView rows = dialog.findViewById(list);
        // This waits until the row at the given index exists, since the rows arrive
        // asynchronously.
        waitFor("the rows", () -> rows.getChildCount() > row);
        rows.getChildAt(row).findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a cart for the new user and starts the screen by its intent. */
    private static OrderInformationActivity withSavedCart(String mobile) {
        String token = signIn(mobile, true);
        // The language pref is written before the activity is built, so the screen is created with
        // it.
        prefs().edit().putString("Pref_My_Lang", "en").apply();
        post(AppTestRunner.SERVER.baseUrl() + "cart/addToCart", "itemId=204&unitId=5&itemCount=4", token);
        // The body is a percent-encoded "[]", an empty details array; the saved cart takes the
        // item added just before.
        post(AppTestRunner.SERVER.baseUrl() + "cart/saveCart", "details=%5B%5D", token);
        return Robolectric.buildActivity(OrderInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class)).setup().get();
    }

    /** A saved cart, the screen started by its intent, and tomorrow's first delivery slot chosen. */
    private static OrderInformationActivity withTime(String mobile) {
        OrderInformationActivity info = withSavedCart(mobile);
        // The reference starting with "DJ-" marks the server's order information as loaded.
        waitFor("the order information", () -> text(info, R.id.textView_order_item_numbers).startsWith("DJ-"));

        info.findViewById(R.id.textView_change_order_time).performClick();
        Dialog times = sheetWith(R.id.imageView_nav_right);
        times.findViewById(R.id.imageView_nav_right).performClick();
        // the waiting dialog, shown over the sheet until tomorrow's slots arrive
        Dialog waiting = ShadowDialog.getLatestDialog();
        // The slot rows in the sheet are only replaced once the waiting dialog hides, so tapping
        // earlier would hit today's slots.
        waitFor("tomorrow's slots", () -> !waiting.isShowing());
        tapRow(times, R.id.recyclerView_service_time, 0, R.id.linearLayout_time);
        times.findViewById(R.id.button_save).performClick();
        // The screen shows a time only after the slot is saved.
        waitFor("the time", () -> !text(info, R.id.textView_order_time).isEmpty());
        return info;
    }

    private static Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Sends the receipt's order and returns the completed screen's order number. */
    private static String completed(Intent receipt, int button) {
        ReceiptActivity screen = Robolectric.buildActivity(ReceiptActivity.class, receipt).setup().get();
        // The receipt is ready once its total reads 80.85.
        waitFor("the receipt", () -> text(screen, R.id.textView_total_price).equals("80.85"));
        screen.findViewById(button).performClick();
        Activity done = Robolectric.buildActivity(OrderCompletedActivity.class, started(OrderCompletedActivity.class)).setup().get();
        return text(done, R.id.textView_order_number);
    }

    @Test
    public void timeBankAccountReceiptAndPlacedOrder() {
        OrderInformationActivity info = withTime("500100021");
        info.findViewById(R.id.textView_change_order_payment).performClick();
        Dialog payments = sheetWith(R.id.button_bank_account);
        payments.findViewById(R.id.button_bank_account).performClick();
        Dialog banks = sheetWith(R.id.recyclerView_bank_account);
        tapRow(banks, R.id.recyclerView_bank_account, 0, R.id.linearLayout_bank);
        banks.findViewById(R.id.button_save).performClick();
        // The chosen bank account's name becomes the shown payment method.
        waitFor("the bank account", () -> text(info, R.id.textView_order_payment_method).equals("Al Rajhi Bank"));

        info.findViewById(R.id.button_confirm).performClick();
        String order = completed(started(ReceiptActivity.class), R.id.button_send);
        // The token is read back from the prefs the sign-in left. Exactly one order must exist,
        // and its id must match the completed screen's number.
        assertEquals(1, post(AppTestRunner.SERVER.baseUrl() + "order/getOrders", "", prefs().getString("com.aldetra.dokanjomla.USER_TOKEN", ""))
                .getAsJsonArray("result").size());
        assertEquals(order, post(AppTestRunner.SERVER.baseUrl() + "order/getOrders", "", prefs().getString("com.aldetra.dokanjomla.USER_TOKEN", ""))
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Opened offline, the screen is built and loaded once the no-network sheet finds the network back. */
    @Test
    public void openedOfflineItLoadsOnceTheNetworkIsBack() {
        Runnable backOnline = offline();
        OrderInformationActivity info = withSavedCart("500100023");
        backOnline.run();
        // The callback is called directly with 0, as the no-network sheet would once it finds the
        // network again.
        info.onNetworkConnected(0);
        waitFor("the order information", () -> text(info, R.id.textView_order_item_numbers).startsWith("DJ-"));
    }

    @Test
    public void aPaidCardCarriesTheOrdersReferenceAndPlacesIt() {
        OrderInformationActivity info = withTime("500100022");
        String reference = text(info, R.id.textView_order_item_numbers);
        String[] paidFor = new String[1];
        int[] charged = new int[1];
        PaymentSheet.setResultForTests(config -> {
            // The sheet must carry the screen's "DJ-" reference as its order_id metadata.
            paidFor[0] = config.getMetadata().get("order_id");
            charged[0] = config.getAmount();
            // A completed result lets the receipt go on to place the order.
            return new PaymentResult.Completed(new Payment("paid", "pay_test_1", Collections.emptyMap()));
        });
        info.findViewById(R.id.textView_change_order_payment).performClick();
        Dialog payments = sheetWith(R.id.button_bank_account);
        // This picks the second payment row's checkbox in the payment sheet.
        tapRow(payments, R.id.recyclerView_payment_methods, 1, R.id.checkBox_choose_payment);
        payments.findViewById(R.id.button_save).performClick();
        waitFor("the card", () -> !text(info, R.id.textView_order_payment_method).isEmpty());

        info.findViewById(R.id.button_confirm).performClick();
        // The receipt's pay button goes through the stubbed sheet before the completed screen
        // opens.
        completed(started(ReceiptActivity.class), R.id.payButtonId);
        assertEquals(reference, paidFor[0]);
        // the shown 80.85 in halalas, as the cart's checkout hands it on
        assertEquals(8085, charged[0]);
    }
}
