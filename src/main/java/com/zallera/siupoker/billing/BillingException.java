package com.zallera.siupoker.billing;

/** Thrown when an asynchronous billing operation can't start because another is in progress. */
public class BillingException extends Exception {
	/**
	 * The message names both the refused operation and the running one.
	 */
	public BillingException(String message) {
		super(message);
	}
}
