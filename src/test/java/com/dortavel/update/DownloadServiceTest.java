/*
 * Serves a short file from a local JDK HttpServer, asks DownloadService to fetch it, and checks
 * the install intent the service starts. The service is created by hand from the intent that
 * downNewFile queued. The test then polls until the download has finished and the install activity
 * has been started.
 */
package com.dortavel.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	@Test
	public void theGivenFileIsDownloadedAndHandedToTheInstaller() throws Exception {
		final byte[] apk = "new version".getBytes("UTF-8");
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/download/myzj-2.apk", ex -> {
			ex.sendResponseHeaders(200, apk.length);
			ex.getResponseBody().write(apk);
			ex.close();
		});
		http.start();
		try {
			DownloadService.downNewFile("http://127.0.0.1:" + http.getAddress().getPort() + "/download/myzj-2.apk",
					0, "母婴之家");
			// Robolectric records the service start instead of running it, so the intent is taken
			// from the application and the service is built from it with flags 0 and start id 1.
			Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			DownloadService service = Robolectric.buildService(DownloadService.class, start).create()
					.startCommand(0, 1).get();

			Intent install = null;
			// Polls up to 200 times at 25 ms each, about 5 s in all, and drains the main looper
			// each round so a result posted there gets handled.
			for (int i = 0; i < 200 && install == null; i++) {
				Thread.sleep(25);
				ShadowLooper.idleMainLooper();
				install = shadowOf(service).getNextStartedActivity();
			}
			assertNotNull(install);
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The saved file takes the last segment of the URL path as its name, and its bytes
			// must equal what the server sent.
			File file = new File(install.getData().getPath());
			assertEquals("myzj-2.apk", file.getName());
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		} finally {
			// Stops the server with no delay, even when an assertion failed.
			http.stop(0);
		}
	}
}
