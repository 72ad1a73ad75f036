// Stand-in for Titanium's V8 runtime, which no registry serves: it reports the script it is handed and runs no JavaScript.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {

	private static final String TAG = "V8Runtime";
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();

	public void addExternalModule(String libName, Class<?> bootstrapClass) {
		externalModules.put(libName, bootstrapClass);
		Log.i(TAG, "External module " + libName + ": " + bootstrapClass.getName());
	}

	@Override
	public void runModule(String source, String filename) {
		Log.i(TAG, "Handed " + filename + " (" + source.length() + " chars) with modules " + externalModules.keySet());
	}
}
