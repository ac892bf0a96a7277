package com.apps.bestringtones.freeringtones.nhacchuong;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in (stubs/backend) on the port of api_base_url, started in-process once per
 * JVM; and a wait that runs the main looper until the answers have been handed on.
 */
public class TestBackend {

    /**
     * This is called before each test. A BindException means the port is already held by this
     * JVM's server from an earlier class. Any other I/O failure fails the test.
     */
    public static void start() {
        try {
            BackendServer.start(BackendServer.PORT, "stubs/backend/catalog.txt");
        } catch (BindException e) {
            // already serving on that port (an earlier test class)
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This polls up to 200 rounds of 50 ms, about 10 s in all. Each sleep gives the server thread
     * time to reply, and each idle runs the callbacks posted in that span. The condition is
     * checked once more after the last round.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
