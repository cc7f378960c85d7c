/*
 * Serves canned HTTP replies on the loopback address for tests that use it as a JUnit rule. before
 * starts the server ahead of each test, after shuts it down, and in between a test fills replies
 * and reads requests. The dispatcher runs on the server's own thread, hence the concurrent
 * collections. The static helpers run the main looper, so work that background tasks post back
 * happens while a test waits.
 */
package com.valdanor.lotonum;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * Test rule: a loopback server on the port of string URLPath that answers each script with the
 * reply a test set for it, and keeps the requests it got.
 */
final class Backend extends ExternalResource {
    final MockWebServer server = new MockWebServer();
    final Map<String, String> replies = new ConcurrentHashMap<>();
    final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Example: "/user.php?token=ab" is recorded as "user.php?token=ab" and answered
                // from the "user.php" entry. A script with no entry gets a 404, while an empty
                // entry gets status 200 with an empty body.
                String path = request.getPath().substring(1);
                requests.add(path);
                String reply = replies.get(path.split("\\?")[0]);
                return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
            }
        });
        // The port is fixed, so start fails if another process already holds it.
        server.start(InetAddress.getByName("127.0.0.1"), 8787);
    }

    /** The first request to this script, waiting for it. */
    String request(String script) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Returns the earliest matching request; matching only the bare name or the name plus '?'
        // keeps "user.php" from matching a longer script name.
        while (System.currentTimeMillis() < end) {
            for (String r : requests)
                if (r.startsWith(script + "?") || r.equals(script))
                    return r;
            idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no request to " + script + " in " + requests);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, as background tasks finish. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in time");
            idle();
            Thread.sleep(20);
        }
        // One more run after success lets tasks posted at that moment finish before the test goes
        // on.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
