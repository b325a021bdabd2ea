package app.receipt;

import coroutines.SuspendCallback;

import org.json.JSONException;

/**
 * Sends a purchase receipt with its signature for an account.
 */
public interface ReceiptSender
{
	/**
	 * Suspending call; may throw JSONException while building the request.
	 */
	Object sendReceiveReceipt(String receiptData, String signature, String accountId, SuspendCallback continuation) throws JSONException;
}
