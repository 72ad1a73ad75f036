/*
 * Reports fixed application metadata to the Titanium runtime through ITiAppInfo, with each getter
 * returning a hard-coded constant instead of reading configuration. BanaApplication builds one
 * instance in onCreate and assigns it to appInfo before calling postAppInfo.
 */
package com.elvera.bana;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BanaAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	public BanaAppInfo(TiApplication app){

	}
	@Override
	public String getDeployType(){
		return "production";
	}
	@Override
	public String getId(){
		return "com.elvera.bana";
	}
	@Override
	public String getName(){
		return "Bana";
	}
	@Override
	public String getVersion(){
		return "2.0.9";
	}
	@Override
	public String getPublisher(){
		return "Northwind Labs";
	}
	@Override
	public String getUrl(){
		return "http://www.northwindlabs.example/";
	}
	@Override
	public String getCopyright(){
		return "Northwind Labs";
	}
	@Override
	public String getDescription(){
		return "undefined";
	}
	@Override
	public String getIcon(){
		return "appicon.png";
	}
	/**
	 * This is a constant false, so turning analytics on means changing this method.
	 */
	@Override
	public boolean isAnalyticsEnabled(){
		return false;
	}
	@Override
	public String getGUID(){
		return "YOUR_APP_GUID";
	}
	@Override
	public boolean isFullscreen(){
		return false;
	}
	@Override
	public String getBuildType(){
		return "";
	}
}
