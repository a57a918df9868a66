/*
 * Exposes one permission name string as a compile-time constant, nested under permission.
 */
package com.evmeria.camfind;

public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "com.alttab.com.camfind.permission.MAPS_RECEIVE";
	}
}
