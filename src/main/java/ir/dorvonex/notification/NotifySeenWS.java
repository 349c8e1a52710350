/*
 * Sends the SOAP "Seen" call for one notification id, device ID and package on a new thread; the
 * caller is never told the outcome.
 */
package ir.dorvonex.notification;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class NotifySeenWS {
	private static final String URL = General.server + "/Notify.asmx";
	private static final String NAMESPACE = "http://tempuri.org/";
	
	public void NotifySeen(final String notificationId,final String IMEI, final String packageName) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {

					SoapObject request = new SoapObject(NAMESPACE,
							"Seen");
					// Sent as given; getStringExtra returns null when the launching intent had no
					// "notificationId".
					request.addProperty("notificationId", notificationId);
					request.addProperty("IMEI", IMEI);
					request.addProperty("packageName", packageName);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE httpTransport = new HttpTransportSE(URL,
							General.TIME_OUT);

					// The response envelope is never read, and any error is only printed.
					httpTransport.call(NAMESPACE + "Seen", envelope);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.start();

	}
}
