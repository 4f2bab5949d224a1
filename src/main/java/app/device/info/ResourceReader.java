/*
 * Looks up string and other resources by name within the context's own package.
 */
package app.device.info;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class ResourceReader {
	public Resources resources;
	public String packageName;

	public ResourceReader(Context context) {
		this.packageName = context.getPackageName();
		this.resources = context.getResources();
		LayoutInflater.from(context);
	}

	public String getStringByName(String key) {
		// An unknown name gives id 0, and getString(0) then throws, so callers must expect an
		// exception for a missing key.
		int id = this.resources.getIdentifier(key, "string", this.packageName);
		return this.resources.getString(id);
	}
}
