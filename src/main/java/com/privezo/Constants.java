/*
 * Integer tags that tell location, camera and photo permission results apart.
 */
package com.privezo;

public class Constants {
	public static final int permissionResultTypeLocation = 1;
	public static final int permissionResultTypeCamera = 2;
	public static final int permissionResultTypePhoto = 3;
}
