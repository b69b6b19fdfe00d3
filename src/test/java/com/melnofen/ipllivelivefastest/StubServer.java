package com.melnofen.ipllivelivefastest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// Starts stubs/server.py on a free port, serving a copy of stubs/cricket.json that a test may change,
// and points the app's HTTP at it, as its proxy
public class StubServer extends ExternalResource {
    /**
     * The server reads this copy, so a test's changes show in its next answers.
     */
    public File data;
    private Process process;

    @Override
    protected void before() throws Exception {
        data = File.createTempFile("cricket", ".json");
        Files.copy(new File("stubs/cricket.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        process = new ProcessBuilder("python3", "stubs/server.py", "--port", "0", "--data", data.getPath())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The server prints its port first on stdout, and this blocks until it does. If it exits
        // first, this is null and setProperty throws.
        String port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        // Plain HttpURLConnection follows these, so the app's http calls to any host reach the
        // stub. https is not covered.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    @Override
    protected void after() {
        process.destroy();
        data.delete();
    }

    // Runs the main looper until the condition holds, as the device would while the app's calls come back
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 10 s, in 20 ms steps of looper time plus 20 ms of real sleep for the background
        // calls.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }
}
