/*
 * Checks what the application sets up at start: the published app info, the asset reader, the V8
 * runtime with its external modules, the module infos, and the MAPS_RECEIVE permission derived
 * from the app id. Results are read back through the TiApplication, KrollAssetHelper and
 * KrollRuntime singletons and through log messages grouped by tag.
 */
package com.elvera.bana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import java.util.Arrays;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BanaApplicationTest {

	/**
	 * Joins every message logged under the tag, one per line, so a test can search the whole log
	 * with contains whatever the order.
	 */
	private static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void appStarts() {
		BanaApplication app = (BanaApplication) RuntimeEnvironment.getApplication();
		assertSame(app, TiApplication.getInstance());
		assertTrue(app.getAppInfo() instanceof BanaAppInfo);
		// getAppInfo returns only what postAppInfo published, so this also confirms the app
		// published its info.
		assertEquals("production", app.getAppInfo().getDeployType());
		assertEquals("com.elvera.bana", app.getPackageName());
		assertEquals(1072, KrollAssetHelper.readAsset("app.js").length());
		assertTrue(KrollRuntime.getInstance() instanceof V8Runtime);
		String runtime = logs("V8Runtime");
		assertTrue(runtime.contains("ti.imagefactory: ti.imagefactory.ImageFactoryBootstrap"));
		assertTrue(runtime.contains("ti.map: ti.map.MapBootstrap"));
		String infos = logs("KrollModule");
		assertTrue(infos.contains("ti.imagefactory 2.2.2"));
		assertTrue(infos.contains("ti.map 2.3.10"));
	}

	@Test
	public void mapsReceivePermissionFollowsTheAppId() throws Exception {
		// The permission name is the app id plus a fixed suffix, and both Manifest classes must
		// hold that same string.
		String permission = new BanaAppInfo(null).getId() + ".permission.MAPS_RECEIVE";
		assertEquals(permission, Manifest.permission.MAPS_RECEIVE);
		assertEquals(permission, ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE);
		TiApplication app = TiApplication.getInstance();
		String[] requested = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(permission));
	}

	@Test
	public void assetsReadBackAtTheirRangeLength() {
		assertEquals(48, KrollAssetHelper.readAsset("alloy/CFG.js").length());
		assertEquals(128, KrollAssetHelper.readAsset("_app_props_.json").length());
		// A missing asset reads back as null rather than throwing.
		assertNull(KrollAssetHelper.readAsset("alloy/missing.js"));
	}
}
