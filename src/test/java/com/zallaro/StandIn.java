/*
 * Keeps one TaxiServer for the whole JVM and hands it to tests with empty state. The first call to
 * empty() builds the server and sets JVM properties, so HTTPS requests go through its proxy and
 * its key is trusted. Later calls only reset the server. idleUntil pumps the main looper while a
 * test waits for a reply.
 */
package com.zallaro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.function.BooleanSupplier;

import taxiserver.TaxiServer;

/** Brings up the taxi server's stand-in once, points the JVM's HTTPS proxy and trust at it, and waits on replies. */
final class StandIn {

    private static TaxiServer server;

    /** The stand-in with no data. */
    static TaxiServer empty() throws Exception {
        // The properties are set once, on first creation, so they keep pointing at the same port
        // on every later call.
        if (server == null) {
            File keyStore = new File("target/taxiserver.p12");
            server = new TaxiServer(keyStore);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.port()));
            System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", TaxiServer.PASSWORD);
        }
        server.reset();
        return server;
    }

    /** Runs the main looper, where Retrofit and Volley deliver replies, until done or about 15 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 50 ms give the 15 s limit. On timeout it returns silently, so the caller
        // has to check the condition again.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
