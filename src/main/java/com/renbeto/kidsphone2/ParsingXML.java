/*
 * Reads adnetworks.xml from the class path beside this class and adds an AdNetwork for each
 * network element, in document order, to the vector that getAdNetwoks returns. iterateXML must run
 * first, and each extra call appends the entries again.
 */
package com.renbeto.kidsphone2;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.util.debug.Debug;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the ad-network list that ships with the app (adnetworks.xml, beside
 * this class): one network element per entry.
 */
public class ParsingXML {

	private Vector<AdNetwork> adNetworks = new Vector<AdNetwork>();

	public void iterateXML() {
		try {
			InputStream in = ParsingXML.class
					.getResourceAsStream("adnetworks.xml");
			NodeList nodes = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().parse(in)
					.getElementsByTagName("network");
			// Closing here is harmless because the whole DOM is already built.
			in.close();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				// A customBanner value that is not an integer makes parseInt throw, which ends the
				// loop: earlier entries stay and later ones are left out.
				adNetworks.add(new AdNetwork(e.getAttribute("name"), Boolean
						.parseBoolean(e.getAttribute("banner")), Integer
						.parseInt(e.getAttribute("customBanner")), e
						.getAttribute("link"), e.getAttribute("img"), e
						.getAttribute("img2"), Boolean.parseBoolean(e
						.getAttribute("push"))));
			}
		} catch (Exception e) {
			// Any failure is only logged, including a missing file, whose null stream makes parse
			// throw.
			Debug.e(e);
		}
	}

	public Vector<AdNetwork> getAdNetwoks() {
		return adNetworks;
	}
}
