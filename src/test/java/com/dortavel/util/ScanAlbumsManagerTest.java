/*
 * Creates picture files through BbsTesting.phonePictures, deletes one of them, and runs
 * ScanAlbumsManager.scanLocalImages. The listener copies the folder map and the group list that
 * the scan delivers. The scan answers later on the main looper, so the test waits there until the
 * list arrives. It then checks the grouping, the counts and the order.
 */
package com.dortavel.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.dortavel.BbsTesting;
import com.dortavel.bean.ImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The publish flow's album screen rests on the scan: the phone's pictures, grouped by folder in the
 * media store's order (newest first); a picture whose file is gone is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAlbumsManagerTest {

	@Test
	public void picturesOnThePhoneAreGroupedByFolderNewestFirst() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File root = Environment.getExternalStorageDirectory();
		File c = new File(root, "DCIM/Camera/c.jpg"), gone = new File(root, "DCIM/Camera/gone.jpg");
		File b = new File(root, "Pictures/Screenshots/b.jpg"), a = new File(root, "DCIM/Camera/a.jpg");
		// c, gone, b and a are passed newest first. Once gone is deleted, Camera's newest picture
		// is c and its second is a.
		BbsTesting.phonePictures(c, gone, b, a);
		gone.delete();

		final HashMap<String, ArrayList<String>> folders = new HashMap<String, ArrayList<String>>();
		final ArrayList<ImageBean> groups = new ArrayList<ImageBean>();
		ScanAlbumsManager.getInstance(app).setBbsAlbumsScreenOkResultListener(
				new ScanAlbumsManager.BbsAlbumsScreenOkResultListener() {
					@Override
					public void onScreenOnResult(HashMap<String, ArrayList<String>> map, ArrayList<ImageBean> list) {
						folders.putAll(map);
						groups.addAll(list);
					}
				}).scanLocalImages();
		// Polls up to 200 times at 20 ms each, about 4 s in all, and drains the main looper each
		// round so the listener call posted there runs.
		for (int i = 0; i < 200 && groups.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(2, groups.size());
		assertEquals("Camera", groups.get(0).getFolderName());
		assertEquals(c.getPath(), groups.get(0).getTopImagePath());
		// Camera holds c and a, and the deleted gone.jpg is not counted.
		assertEquals(2, groups.get(0).getImageCounts());
		assertEquals("Screenshots", groups.get(1).getFolderName());
		assertEquals(1, groups.get(1).getImageCounts());
		// The folder map is keyed by folder name, and each list keeps the newest-first order.
		assertEquals(a.getPath(), folders.get("Camera").get(1));
	}
}
