// Stand-in for ksoap2's HttpTransportSE, which no registry here serves: posts the envelope with
// its SOAPAction to the URL within the timeout and parses the reply; a failure throws.
package org.ksoap2.transport;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws Exception {
		SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(soap.toXml().getBytes("UTF-8"));
		}
		// An error status makes getInputStream throw an IOException, and the reply body is never
		// parsed; ksoap2 instead reads the error stream to get a SOAP fault.
		try (InputStream in = connection.getInputStream()) {
			soap.parse(in);
		}
	}
}
