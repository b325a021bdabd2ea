/*
 * Contract for sending receipt data, its signature and an account id as a Kotlin suspend call.
 */
package app.receipt;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface ReceiptSender
{
	Object sendReceiveReceipt(String receiptData, String signature, String accountId, Continuation continuation) throws JSONException;
}
