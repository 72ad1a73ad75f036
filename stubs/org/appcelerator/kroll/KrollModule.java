// Stand-in for the Titanium SDK, which no registry serves: keeps the custom modules' info.
package org.appcelerator.kroll;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class KrollModule {

	private static final List<KrollModuleInfo> customModuleInfos = new ArrayList<KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.add(info);
		Log.i("KrollModule", "Module info " + info.id + " " + info.version + " (" + info.name + ")");
	}
}
