/*
 * Builds the page's applets in one frame and acts as the single context they share, with each
 * param tag going to the applet tag before it.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a browser's Java plug-in: it opens a page, creates the applets of its applet tags
 * in page order, gives each its params and one applet context shared by the page, and prints the
 * address that showDocument is asked to open. Only what the applets call does work.
 */
@SuppressWarnings("removal")
public class AppletViewer implements AppletContext {
  final Vector<Applet> applets = new Vector<Applet>();
  final Frame frame = new Frame();

  public static void main(String[] args) throws Exception {
    final AppletViewer viewer = new AppletViewer(args[0]);
    viewer.frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        System.exit(0);
      }
    });
    viewer.frame.pack();
    viewer.frame.setVisible(true);
  }

  AppletViewer(String path) throws Exception {
    File file = new File(path);
    final URL page = file.toURI().toURL();
    frame.setTitle(path);
    frame.setLayout(new FlowLayout());
    Matcher tag = Pattern.compile("<(applet|param)\\b([^>]*)>", Pattern.CASE_INSENSITIVE)
        .matcher(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    Hashtable<String, String> params = null;
    while (tag.find()) {
      Hashtable<String, String> attributes = new Hashtable<String, String>();
      Matcher attribute = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(tag.group(2));
      while (attribute.find()) {
        attributes.put(attribute.group(1).toLowerCase(), attribute.group(2));
      }
      if (tag.group(1).equalsIgnoreCase("param")) {
        params.put(attributes.get("name"), attributes.get("value"));
        continue;
      }
      final Hashtable<String, String> own = params = new Hashtable<String, String>();
      Applet applet = (Applet) Class.forName(attributes.get("code").replaceFirst("\\.class$", ""))
          .getDeclaredConstructor().newInstance();
      applet.setStub(new AppletStub() {
        public boolean isActive() {
          return true;
        }

        public URL getDocumentBase() {
          return page;
        }

        public URL getCodeBase() {
          return page;
        }

        // Lookup here is case-sensitive, whereas the JDK applet viewer lowercases parameter names.
        public String getParameter(String name) {
          return own.get(name);
        }

        public AppletContext getAppletContext() {
          return AppletViewer.this;
        }

        public void appletResize(int width, int height) {
        }
      });
      applet.setPreferredSize(new Dimension(Integer.parseInt(attributes.get("width")),
          Integer.parseInt(attributes.get("height"))));
      applets.addElement(applet);
      frame.add(applet);
    }
    for (Applet applet : applets) {
      applet.init();
      applet.start();
    }
  }

  public Enumeration<Applet> getApplets() {
    return applets.elements();
  }

  public void showDocument(URL url, String target) {
    System.out.println("showDocument " + url + " " + target);
  }

  public AudioClip getAudioClip(URL url) {
    return null;
  }

  public Image getImage(URL url) {
    return null;
  }

  /**
   * Always null here, whereas a real applet context returns the applet whose tag has that name.
   */
  public Applet getApplet(String name) {
    return null;
  }

  /**
   * Does nothing here, whereas a browser opens the address in the applet's window.
   */
  public void showDocument(URL url) {
  }

  public void showStatus(String status) {
  }

  public void setStream(String key, InputStream stream) {
  }

  public InputStream getStream(String key) {
    return null;
  }

  public Iterator<String> getStreamKeys() {
    return null;
  }
}
