package com.aldetra.dokanjomla.data.api;

import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequest;
import com.aldetra.dokanjomla.data.gson.GetSettingRequest;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

/** The headers every call rests on, and DukanApp's client reaching the stand-in server with them. */
@RunWith(AppTestRunner.class)
public class ServiceInterceptorTest {
    /**
     * Started fresh for each test and stopped after it.
     */
    private HttpServer capture;
    /**
     * Set on the server's handler thread before it answers, so by the time execute returns it
     * holds that call's headers.
     */
    private Headers received;

    @Before
    public void startCapture() throws Exception {
        // Port 0 lets the system pick a free loopback port, which send reads back.
        capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            received = exchange.getRequestHeaders();
            // A 204 with length -1 sends no body, so the call completes on the headers alone.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        capture.start();
    }

    @After
    public void stopCapture() {
        // A delay of 0 stops the server at once, freeing the port before the next test.
        capture.stop(0);
    }

    /**
     * noAuthentication is the value for the No-Authentication header, or null to leave that header
     * off.
     */
    private Headers send(String noAuthentication) throws Exception {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + capture.getAddress().getPort() + "/x");
        if (noAuthentication != null) {
            request.header("No-Authentication", noAuthentication);
        }
        // ServiceInterceptor is the only interceptor added, so every header checked here comes
        // from it; close releases the response.
        new OkHttpClient.Builder().addInterceptor(new ServiceInterceptor()).build().newCall(request.build()).execute().close();
        return received;
    }

    @Test
    public void sendsTokenLanguageAndSavedLocation() throws Exception {
        // The saved location is one string; the test expects it split at the comma into lat 21.5
        // and long 39.2.
        prefs().edit().putString("com.aldetra.dokanjomla.USER_TOKEN", "tok123").putString("Pref_My_Lang", "en")
                .putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", "21.5,39.2").apply();
        Headers headers = send(null);
        assertEquals("Bearer tok123", headers.getFirst("Authorization"));
        assertEquals("en", headers.getFirst("Content-Language"));
        assertEquals("application/json", headers.getFirst("Accept"));
        assertEquals("21.5", headers.getFirst("lat"));
        assertEquals("39.2", headers.getFirst("long"));
        // The version header is expected as the fixed value 1.4.
        assertEquals("1.4", headers.getFirst("version"));
    }

    @Test
    public void withNothingStoredSendsArabicAndTheDefaultLocation() throws Exception {
        // No prefs are set, so the interceptor's fallbacks show: Arabic and its default
        // coordinates.
        Headers headers = send(null);
        assertEquals("ar", headers.getFirst("Content-Language"));
        assertEquals("24.7136", headers.getFirst("lat"));
        assertEquals("46.6753", headers.getFirst("long"));
        // With no token stored, only the Bearer prefix is checked, not what follows it.
        assertTrue(headers.getFirst("Authorization").startsWith("Bearer"));
    }

    @Test
    public void noAuthenticationCallsLoseTokenAndLocation() throws Exception {
        // A token is stored, so its absence below comes from the No-Authentication flag and not
        // from an empty pref.
        prefs().edit().putString("com.aldetra.dokanjomla.USER_TOKEN", "tok123").apply();
        Headers headers = send("true");
        assertNull(headers.getFirst("Authorization"));
        assertNull(headers.getFirst("lat"));
        assertNull(headers.getFirst("long"));
        // The flag header itself is passed on, and the language is still set.
        assertEquals("true", headers.getFirst("No-Authentication"));
        assertEquals("ar", headers.getFirst("Content-Language"));
    }

    @Test
    public void apiServiceGetsAnswersFromTheServerInTheStoredLanguage() throws Exception {
        signIn("500000201", true);
        prefs().edit().putString("Pref_My_Lang", "en").apply();
        // execute runs the call on the test thread, so no looper idling is needed.
        Response<GetSettingRequest> settings = DukanApp.getApiService().getSettingRequestCall().execute();
        // The failure message carries the status code and any error body, to show why the server
        // refused.
        assertTrue(settings.code() + " " + (settings.errorBody() == null ? "" : settings.errorBody().string()), settings.isSuccessful());
        assertTrue(settings.body().getStatusResponse().isSuccess());
        GetCountriesRequest countries = DukanApp.getApiService().getCountriesRequestCall().execute().body();
        // With Pref_My_Lang set to en, the first country comes back under its English name.
        assertEquals("Saudi Arabia", countries.getGetCountriesRequestResultArrayList().get(0).getName());
    }
}
