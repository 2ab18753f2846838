package com.aldetra.dokanjomla;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;

import com.aldetra.dokanjomla.features.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The program's start (README): the stand-in server, then the launcher activity as Android starts
 * it; prints the screen the splash lands on and what it shows. Not part of the test run
 * (its name doesn't end in Test); run it with -Dtest=AppLauncher.
 */
@RunWith(AppTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppTestRunner.SERVER.baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor("the splash to go on", () -> (next[0] = nextStarted()) != null);
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity landed = Robolectric.buildActivity(screen, next[0]).setup().get();
        settle(3000);
        System.out.println("landed on: " + screen.getSimpleName());
        for (String text : visibleTexts(landed)) {
            System.out.println("  " + text);
        }
    }
}
