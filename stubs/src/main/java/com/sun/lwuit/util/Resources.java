/*
 * Stand-in for LWUIT 1.5's Resources: reads the program's UI resource file from the class path. The file is this
 * stand-in's own plain XML (not LWUIT's binary format):
 *
 *   <resources>
 *     <theme name="Theme"> <prop key="k" value="v"/>* </theme>            theme props (may be empty)
 *     <l10n name="Localization">                                           L10N resource
 *       <lang id="en"> <entry key="m.viewTerms">text</entry>* </lang>*
 *     </l10n>
 *     <image name="arrow.png" width="16" height="16"/>                     blank placeholder image of that size
 *     <image name="AlbumCoverM" width="64" height="64" encoded="true"/>   EncodedImage: a blank PNG made at load
 *     <form name="X" title="T" [next="Y"]> components and commands </form>   a Form; next = shown after a short wait
 *     <dialog name="X" title="T"> components and commands </dialog>           a Dialog
 *     <container name="X" [lead="child"]> components </container>            a Container (e.g. a list renderer)
 *   </resources>
 *
 * Components (children of a form, dialog or container, in order; containers nest):
 *   <label name="" text=""/>  <button name="" text="" [command="id"]/>  <checkbox name="" text=""/>
 *   <radiobutton name="" text="" [group=""] [selected="true"]/>  <textfield name="" text=""/>  <textarea name="" text=""/>
 *   <slider name=""/>  <list name="" renderer="containerName"/>  <container name=""> ... </container>
 * Commands (children of a form/dialog, or of a container whose button carries one):
 *   <command id="73" name="Exit" [action="FormOrDialogName|$Back|$Exit"] [menu="false"]/>
 *   name is an L10N key, localized through the installed bundle when the root is built; menu="false" means only the
 *   button naming it by id carries it (it is not added to the form's commands).
 */
package com.sun.lwuit.util;

import com.sun.lwuit.EncodedImage;
import com.sun.lwuit.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Resources {
    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();
    private final Vector l10nNames = new Vector();
    private final Hashtable l10n = new Hashtable();      // name -> Hashtable(lang -> Hashtable)
    private final Hashtable imageDefs = new Hashtable(); // name -> Element
    private final Hashtable images = new Hashtable();    // name -> Image, made once
    private final Hashtable ui = new Hashtable();        // name -> Element (form, dialog, container)

    private Resources(InputStream in) throws IOException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("bad resource file: " + e);
        }
        for (Element e : children(root)) {
            String name = e.getAttribute("name");
            String tag = e.getTagName();
            if (tag.equals("theme")) {
                Hashtable props = new Hashtable();
                for (Element p : children(e)) {
                    props.put(p.getAttribute("key"), p.getAttribute("value"));
                }
                themeNames.addElement(name);
                themes.put(name, props);
            } else if (tag.equals("l10n")) {
                Hashtable langs = new Hashtable();
                for (Element lang : children(e)) {
                    Hashtable bundle = new Hashtable();
                    for (Element entry : children(lang)) {
                        bundle.put(entry.getAttribute("key"), entry.getTextContent().trim());
                    }
                    langs.put(lang.getAttribute("id"), bundle);
                }
                l10nNames.addElement(name);
                l10n.put(name, langs);
            } else if (tag.equals("image")) {
                imageDefs.put(name, e);
            } else {
                ui.put(name, e);
            }
        }
    }

    /** Opens a resource file from the class path. */
    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("resource not found: " + path);
        }
        try {
            return new Resources(in);
        } finally {
            in.close();
        }
    }

    public String[] getThemeResourceNames() {
        return toArray(themeNames);
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }

    public String[] getL10NResourceNames() {
        return toArray(l10nNames);
    }

    /** The bundle of one language, or null when the resource has none for it. */
    public Hashtable getL10N(String id, String locale) {
        Hashtable langs = (Hashtable) l10n.get(id);
        return langs == null ? null : (Hashtable) langs.get(locale);
    }

    /** The image of that name (the same object on each call), or null. */
    public synchronized Image getImage(String name) {
        Image img = (Image) images.get(name);
        if (img == null) {
            Element e = (Element) imageDefs.get(name);
            if (e == null) {
                return null;
            }
            int w = Integer.parseInt(e.getAttribute("width"));
            int h = Integer.parseInt(e.getAttribute("height"));
            if ("true".equals(e.getAttribute("encoded"))) {
                img = EncodedImage.create(blankPng(w, h));
            } else {
                img = Image.createImage(new int[w * h], w, h);
            }
            images.put(name, img);
        }
        return img;
    }

    /** The definition of a UI root (form, dialog or container), for UIBuilder. */
    Element getUI(String name) {
        return (Element) ui.get(name);
    }

    static Element[] children(Element e) {
        Vector v = new Vector();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                v.addElement(n);
            }
        }
        Element[] a = new Element[v.size()];
        v.copyInto(a);
        return a;
    }

    private static String[] toArray(Vector v) {
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    private static byte[] blankPng(int w, int h) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
