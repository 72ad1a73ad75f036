/*
 * Launches the activity under Robolectric and checks the last V8Runtime log message, which reports
 * app.js being handed to the runtime at its expected length with both external modules registered.
 */
package com.elvera.bana;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BanaActivityTest {

	@Test
	public void launchHandsAppJsToTheRuntime() {
		Robolectric.buildActivity(BanaActivity.class).setup();
		List<ShadowLog.LogItem> runtime = ShadowLog.getLogsForTag("V8Runtime");
		// Module names print in the order they were added, because the runtime keeps them in a
		// LinkedHashMap.
		assertEquals("Handed app.js (1072 chars) with modules [ti.imagefactory, ti.map]",
				runtime.get(runtime.size() - 1).msg);
	}
}
