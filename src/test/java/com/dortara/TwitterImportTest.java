/*
 * Drives the profile import in two stages. First the sign-in activity runs until it gives up,
 * finishing with an error toast. Then a profile is posted as a sticky event, and the
 * create-profile form is checked to fill from it. A local HTTP server serves the avatar and holds
 * each request on a latch until the form has recorded its placeholder drawable, so the image
 * always lands after layout. The saved account's name and cached avatar file are then compared
 * with the edited field and the served bytes.
 */
package com.dortara;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.social.UserInfo;
import com.dortara.common.userprofile.social.UserInfoReceivedEvent;
import com.dortara.common.userprofile.social.twitter.TwitterAuthActivity;
import com.dortara.common.userprofile.ui.CreateProfileActivity;
import com.dortara.shared.storage.UsersImageCache;
import com.google.common.io.Files;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Twitter profile import. The sign-in sets the JVM-wide URL handler (TwitterManager.fixSSL), so a full run gives this
 * class a JVM of its own (see the pom).
 */
public class TwitterImportTest extends AppTest {

    @Test
    public void signInEndsInItsErrorPathAndAReceivedProfileFillsTheForm() throws Exception {
        ActivityController<TwitterAuthActivity> signIn = Robolectric.buildActivity(TwitterAuthActivity.class).setup();
        // The user switches away while the request token is fetched, and comes back.
        signIn.pause().resume();
        Activity twitter = signIn.get();
        // Polls up to 300 times at 100 ms, about 30 seconds, running queued main-looper work
        // between sleeps so the sign-in's callbacks get a chance to finish the activity.
        for (int i = 0; i < 300 && !twitter.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(twitter.isFinishing());
        assertEquals("Can't connect to Twitter. Please try again later.", ShadowToast.getTextOfLatestToast());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 64 by 64 PNG encoded in memory is the avatar payload, and its exact bytes are
        // compared with the cached file at the end.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] image = png.toByteArray();
        final CountDownLatch formShown = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the avatar URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avatar.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    // Holds the response until the test has recorded the placeholder, for at most
                    // 10 seconds; after a timeout it answers anyway.
                    formShown.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
            }
        });
        server.start();
        try {
            URL avatar = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/avatar.png");
            // Posting sticky keeps the event on the bus, so the form built on the next line still
            // receives it when it registers.
            EventBus.getDefault().postSticky(new UserInfoReceivedEvent(new UserInfo("Ada", "King Byron", avatar)));
            ActivityController<CreateProfileActivity> formRun = Robolectric.buildActivity(CreateProfileActivity.class).setup();
            idle();
            Activity form = formRun.get();
            assertEquals("Ada", ((EditText) form.findViewById(R.id.firstNameField)).getText().toString());
            assertEquals("King Byron", ((EditText) form.findViewById(R.id.lastNameField)).getText().toString());

            // The avatar arrives after the form was laid out, as on a phone.
            ImageButton avatarButton = (ImageButton) form.findViewById(R.id.avatarChooseButton);
            Drawable placeholder = avatarButton.getDrawable();
            formShown.countDown();
            // Waits up to about 10 seconds for the button's drawable to differ from the recorded
            // placeholder.
            for (int i = 0; i < 100 && avatarButton.getDrawable() == placeholder; i++) {
                Thread.sleep(100);
                idle();
            }
            idle();
            assertNotSame(placeholder, avatarButton.getDrawable());
            // Checked after a final idle, so any layout the image change requested through the
            // main looper has already run; a request still pending fails with the given message.
            assertFalse("avatar set off the main thread", avatarButton.isLayoutRequested());

            // The user corrects the name, and the form comes back after another screen.
            ((EditText) form.findViewById(R.id.firstNameField)).setText("Augusta");
            // Pausing and resuming the form checks that the edited first name survives, because
            // the saved full name must use it.
            formRun.pause().resume();
            idle();

            form.findViewById(R.id.signinButton).performClick();
            idle();
            UserAccount account = accounts().get().get();
            assertEquals("Augusta King Byron", account.getFullName());
            assertArrayEquals(image, Files.toByteArray(new UsersImageCache(RuntimeEnvironment.getApplication()).getAvatarFile(account)));
        } finally {
            // Stopping with delay 0 releases the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
