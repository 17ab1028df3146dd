package com.zallera.siupoker.billing;

/** The outcome of a billing operation: the store's response code and a message. */
public class BillingResult {
	/**
	 * Only OK counts as success; USER_CANCELED, ERROR and ITEM_NOT_OWNED are all failures.
	 */
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;
	public static final int ERROR = 6;
	public static final int ITEM_NOT_OWNED = 8;

	private final int response;
	private final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		// For example, "Item not owned: chip_01 (response 8)".
		return message + " (response " + response + ")";
	}
}
