/*
 * Accepts entries whose name contains "casediary", plus every directory, so browsing can descend
 * into folders.
 */
package com.belsanix.casediary;

import java.io.File;
import java.io.FilenameFilter;

class BackupFileFilter implements FilenameFilter {

	final Settings settings;
	
	BackupFileFilter(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.contains("casediary") || new File(dir,name).isDirectory();
	}

}
