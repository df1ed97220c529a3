package com.torriro.workshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the backend stand-in on a free loopback port, points ConstanUrl at it, and lets the app settle. */
public final class AppHarness {
    private static StubServer server;

    private AppHarness() {
    }

    /** The running backend stand-in, its state reset to the seed. Call before the app touches ConstanUrl. */
    public static synchronized StubServer backend() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("workshop.server", server.baseUrl());
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), or fails. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending network calls and posted work finish. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
