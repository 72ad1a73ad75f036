// Stand-in for the Titanium SDK, which no registry serves: one custom module's info, of which it keeps what the log reports.
package org.appcelerator.kroll;

public class KrollModuleInfo {

	public final String name, id, version;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author,
			String license, String copyright) {
		this.name = name;
		this.id = id;
		this.version = version;
	}
}
