// Stand-in for ksoap2's SoapSerializationEnvelope, which no registry here serves: writes the
// request SoapObject as a SOAP 1.1 body in the .NET form (properties in the method's namespace)
// and reads a reply's body into bodyIn: an element with child elements, or an empty one, is a
// SoapObject; a leaf is its text.
package org.ksoap2.serialization;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * The dotNet flag is never read in this stub, and toXml always writes the .NET form; in ksoap2
	 * the flag decides whether properties take the method's namespace.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public String toXml() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
				.append(ENV).append("\"><soap:Body><").append(request.name)
				.append(" xmlns=\"").append(request.namespace).append("\">");
		for (int i = 0; i < request.names.size(); i++) {
			String text = String.valueOf(request.values.get(i)).replace("&", "&amp;").replace("<", "&lt;");
			xml.append('<').append(request.names.get(i)).append('>').append(text)
					.append("</").append(request.names.get(i)).append('>');
		}
		return xml.append("</").append(request.name).append("></soap:Body></soap:Envelope>").toString();
	}

	public void parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Node body = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
		Node response = body.getFirstChild();
		while (!(response instanceof Element))
			response = response.getNextSibling();
		bodyIn = read((Element) response);
	}

	private static Object read(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element)
				object.addProperty(child.getLocalName(), read((Element) child));
		String text = element.getTextContent();
		// A leaf comes back as a plain String here, where ksoap2 gives a SoapPrimitive; a Fault
		// body becomes an ordinary SoapObject, where ksoap2 builds a SoapFault.
		return object.getPropertyCount() == 0 && !text.isEmpty() ? text : object;
	}
}
