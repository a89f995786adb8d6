// Stand-in for the 2D engine's SAX helpers: read an XML element's attribute, failing when it is missing.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static String getAttributeOrThrow(Attributes pAttributes, String pName) {
		String value = pAttributes.getValue(pName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pName + "'");
		}
		return value;
	}

	public static int getIntAttributeOrThrow(Attributes pAttributes, String pName) {
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pName));
	}
}
