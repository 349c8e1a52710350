// Stand-in for ksoap2's SoapEnvelope, which no registry here serves: the SOAP version and the
// request (bodyOut) and reply (bodyIn) bodies.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;

	/**
	 * The version argument is ignored here, whereas ksoap2's own constructor stores it and chooses
	 * its namespaces by it.
	 */
	public SoapEnvelope(int version) {
	}
}
