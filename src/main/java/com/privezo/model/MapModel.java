/*
 * Latitude and longitude pair copied from an android Location fix. The no-argument constructor
 * leaves both at 0.0.
 */
package com.privezo.model;

public class MapModel {

	private double latitude;
	private double longitude;

	public MapModel() {
	}

	public MapModel(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
