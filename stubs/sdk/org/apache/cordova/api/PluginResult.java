// Stand-in for Cordova 2.x org.apache.cordova.api.PluginResult with its Status.
package org.apache.cordova.api;

public class PluginResult {
	/**
	 * Cordova's enum starts NO_RESULT, so ordinals differ.
	 */
	public enum Status {
		OK, CLASS_NOT_FOUND_EXCEPTION, ERROR
	}

	private Status status;
	private String message;

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}

	public Status getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
