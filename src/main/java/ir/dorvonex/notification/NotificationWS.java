/*
 * Calls the SOAP "Notificate" operation with device and package details on a new thread and turns
 * the reply into a list of Notification objects. The result reaches the caller as a Message sent
 * to its handler. On success the Bundle holds "result"; when anything throws, it holds only
 * "error". Callers detect failure by the missing "result", and they process the list on the
 * handler's thread.
 */
package ir.dorvonex.notification;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class NotificationWS {
	/**
	 * Built from General.server when the class is initialised, so later changes to that field have
	 * no effect here.
	 */
	private static final String URL = General.server + "/Notify.asmx";
	private static final String NAMESPACE = "http://tempuri.org/";

	public void Notificate(final Handler handlerResult, final String IMEI,
			final String packageName, final String brand, final String model,
			final int androidVersoin, final int CellId, final int LAC) {
		Thread t = new Thread() {
			@Override
			public void run() {
				Bundle data = new Bundle();
				Message msgRes = new Message();

				try {

					SoapObject request = new SoapObject(NAMESPACE,
							"Notificate");
					request.addProperty("IMEI", IMEI);
					request.addProperty("packageName", packageName);
					request.addProperty("brand", brand);
					request.addProperty("model", model);
					request.addProperty("androidVersoin", androidVersoin);
					request.addProperty("CellId", CellId);
					request.addProperty("LAC", LAC);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// Makes ksoap2 format the request in the style an ASP.NET .asmx service
					// expects.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE httpTransport = new HttpTransportSE(URL,
							General.TIME_OUT);

					// The SOAPAction is the namespace followed by the operation name.
					httpTransport.call(NAMESPACE + "Notificate", envelope);

					SoapObject bodyIn = (SoapObject) envelope.bodyIn;

					// The first child of the response body holds the array; each child of so is
					// one notification record.
					SoapObject so = (SoapObject) bodyIn.getProperty(0);
					Log.d("Notify", "Package: " + packageName + " notify count:"
							+ so.getPropertyCount());
					ArrayList<Notification> objList = new ArrayList<Notification>();
					// Only fields present in a record are set, so missing ones keep Notification's
					// defaults. A non-numeric id or type makes parseInt throw, which fails the
					// whole call through the catch below.
					for (int i = 0; i < so.getPropertyCount(); i++) {
						Notification obj = new Notification();

						if (((SoapObject) so.getProperty(i)).hasProperty("id")) {
							obj.setId(Integer.parseInt(((SoapObject) so
									.getProperty(i)).getProperty("id")
									.toString()));
						}

						if (((SoapObject) so.getProperty(i))
								.hasProperty("title")) {
							obj.setTitle(((SoapObject) so.getProperty(i))
									.getProperty("title").toString());
						}

						if (((SoapObject) so.getProperty(i))
								.hasProperty("context")) {
							obj.setContext(((SoapObject) so.getProperty(i))
									.getProperty("context").toString());
						}

						if (((SoapObject) so.getProperty(i)).hasProperty("type")) {
							obj.setType(Integer.parseInt(((SoapObject) so
									.getProperty(i)).getProperty("type")
									.toString()));
						}

						if (((SoapObject) so.getProperty(i))
								.hasProperty("extraText")) {
							obj.setExtraText(((SoapObject) so.getProperty(i))
									.getProperty("extraText").toString());
						}
						
						if (((SoapObject) so.getProperty(i))
								.hasProperty("link")) {
							obj.setLink(((SoapObject) so.getProperty(i))
									.getProperty("link").toString());
						}

						objList.add(obj);
					}
					data.putParcelableArrayList("result", objList);
					msgRes.setData(data);
					// Sent from the worker thread; the handler's looper decides where the message
					// is processed.
					handlerResult.sendMessage(msgRes);

				} catch (Exception e) {
					// This message carries no "result", which is why handlers see failure as a
					// null list.
					data.putString("error", e.toString());
					msgRes.setData(data);
					handlerResult.sendMessage(msgRes);
					e.printStackTrace();
				}
			}
		};
		t.start();

	}
}
