/*
 * Collects the current value of every ScrollApplet on the same page and sends the values to a
 * configured address. Pressing the button lists the values in the text area. It then reads the
 * URLToOpen, ParamName and Delimeter applet parameters and joins the values into a single query
 * parameter. Finally it loads the resulting URL in the frame that holds this applet. The
 * constructor creates the button and text area, so init can lay them out and attach the listener.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public class PickAndSend extends Applet {
  /**
   * Passes only events whose source is sendButton on to sendButton_ActionPerformed.
   */
  class SymAction implements ActionListener {

    public void actionPerformed(ActionEvent event) {
      if (event.getSource() == sendButton) {
				sendButton_ActionPerformed(event);
			}
    }
  }

  public void init() {
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setLayout(layout);
    setForeground(java.awt.Color.black);
    setBackground(java.awt.Color.white);
    setSize(280, 130);
    // REMAINDER makes each added component end its row, so the text area sits above the button.
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.anchor = GridBagConstraints.SOUTH;
    constraints.weightx = 1.0D;
    constraints.weighty = 1.0D;
    constraints.fill = GridBagConstraints.BOTH;
    layout.setConstraints(messageArea, constraints);
    add(messageArea);
    constraints.weightx = 1.0D;
    constraints.weighty = 1.0D;
    constraints.anchor = GridBagConstraints.NORTH;
    // The button keeps its natural size at the top of its cell. Both rows keep weighty 1.0, so
    // they share extra height equally while the text area stretches.
    constraints.fill = GridBagConstraints.NONE;
    sendButton.setLabel("Posalji podatke"); // Send Data
    layout.setConstraints(sendButton, constraints);
    add(sendButton);
    SymAction action = new SymAction();
    sendButton.addActionListener(action);
  }

  Button sendButton;
  TextArea messageArea;

  /**
   * Both components are built here so they exist before init lays them out.
   */
  public PickAndSend() {
    sendButton = new Button();
    messageArea = new TextArea("", 5, 5);
  }

  void sendButton_ActionPerformed(ActionEvent event) {
		Vector values = new Vector(1, 1);
		Enumeration elements = null;
		String text = "";
		Applet applet = null;
		String value = new String();
		// Applets of other types are skipped, and the values are kept in the order this
		// enumeration returns them.
		elements = getAppletContext().getApplets();
		while (elements.hasMoreElements()) {
			applet = (Applet) elements.nextElement();
			applet.getAppletInfo();
			if (applet instanceof ScrollApplet) {
				ScrollApplet scrollApplet = (ScrollApplet) applet;
				value = String.valueOf(scrollApplet.getScrollValue());
				text = text + value + "\n";
				values.addElement(value);
			}
		}
		// The value list is shown before the parameters are checked, so it stays visible even when
		// sending stops.
		messageArea.setText(text);
		String urlToOpen = null;
		String delimeter = null;
		String paramName = null;
		try {
			urlToOpen = getParameter("URLToOpen");
			if (urlToOpen == null) {
				messageArea.append("Cannot open : There is no parameter URLToOpen\n");
				return;
			}
			delimeter = getParameter("Delimeter");
			paramName = getParameter("ParamName");
			// A missing Delimeter or ParamName ends the method without a message, leaving only the
			// value list displayed.
			if ((delimeter == null) || (paramName == null)) {
				return;
			}
			// Query string: ?<ParamName>=<value1><Delimeter><value2><Delimeter>...
			String query = "?" + paramName + "=";
			// With ParamName "p", Delimeter "_" and values 20 and 75 this gives "?p=20_75". With no
			// ScrollApplets the query is just "?p=".
			for (int i = 0; i < values.size(); i++) {
				query = query + ((i == 0) ? "" : delimeter) + values.elementAt(i);
			}
			// A malformed address makes the URL constructor throw, which the catch below reports.
			URL url = new URL(urlToOpen + query);
			// "_self" replaces the page that holds this applet.
			getAppletContext().showDocument(url, "_self");
		} catch (Exception exp) {
			messageArea.append("Exception occured while parsing parameters");
		}
	}
}
