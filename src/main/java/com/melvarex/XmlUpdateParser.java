/*
 * DocumentBuilder.parse(String) treats url as a URI and fetches it itself, unlike
 * JsonUpdateParser, which reads through UpdateChecker.read.
 */
package com.melvarex;

import com.melvarex.model.UpdateInfo;

import org.w3c.dom.Document;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

// Reads <version>, <changelog> and <url> from an XML file; null when that fails.
final class XmlUpdateParser {
  private String url;

  XmlUpdateParser(String url) {
    this.url = url;
  }

  final UpdateInfo parse() {
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url);
      return new UpdateInfo(text(doc, "version"), text(doc, "changelog"), new URL(text(doc, "url")));
    } catch (Exception e) {
      return null;
    }
  }

  private static String text(Document doc, String tag) {
    // Takes the first element with this tag and trims its text; when the tag is missing, item(0)
    // is null, and the resulting NullPointerException becomes parse's null result.
    return doc.getElementsByTagName(tag).item(0).getTextContent().trim();
  }
}
