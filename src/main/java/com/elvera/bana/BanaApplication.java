/*
 * Starts the Titanium app. onCreate installs the metadata object, sets an asset decryptor,
 * registers two external modules on a V8 runtime, and initializes that runtime. It then records
 * descriptive info for the same modules.
 */
package com.elvera.bana;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class BanaApplication extends TiApplication {

	private static final String TAG = "BanaApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		appInfo = new BanaAppInfo(this);

		postAppInfo();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		V8Runtime v8Runtime = new V8Runtime();
		
// Each call maps a module's JavaScript id to its bootstrap class, and all registrations happen
// before KrollRuntime.init receives this runtime.
v8Runtime.addExternalModule("ti.imagefactory", ti.imagefactory.ImageFactoryBootstrap.class);

v8Runtime.addExternalModule("ti.map", ti.map.MapBootstrap.class);
		
		KrollRuntime.init(this, v8Runtime);

      	postOnCreate();

      	

		// This metadata is added after postOnCreate and describes the two module ids registered on
		// the runtime above.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "2.2.2", "Image Factory", "Sam Carter", "Apache License, Version 2.0", "Copyright (c) 2013 by Appcelerator,  Inc."));

	
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "2.3.10", "External version of Map module to support new Google Map v2 sdk", "Lee Morgan", "Apache Public License v2", "Copyright (c) 2013-2016 by Appcelerator, Inc."));

	}

	/**
	 * The body is empty, so no custom-module verification runs for the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
    		
	}

	

}
