/*
 * Tests PickAndSend through AppletViewer. Each case loads the shipped page, possibly with one
 * piece of its text swapped, then sets the bars of the first two applets and clicks the button of
 * the third. It then checks the button label, the message area and the line that showDocument
 * printed. The bars are set before the click, so the values the click lists are the ones chosen
 * here.
 */
import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;
import org.junit.Test;

public class PickAndSendTest {
  /**
   * Collects standard output during clicks. JUnit makes a new instance for each test, so every
   * test starts with it empty, but several press calls in one test add to the same buffer.
   */
  final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  /**
   * Opens the shipped page with from replaced by to, sets its two bars, presses the button and
   * keeps what the host printed in printed.
   */
  PickAndSend press(String from, String to, int first, int second) throws Exception {
    // Edits go into a temporary copy so the shipped page is never changed; the finally block
    // deletes the copy even if the click throws.
    Path page = Files.createTempFile("PickAndSend", ".html");
    String text = new String(Files.readAllBytes(Paths.get("src/main/html/PickAndSend.html")));
    Files.write(page, text.replace(from, to).getBytes());
    // The viewer returns applets in page order, which is why indexes 0 and 1 are cast to the
    // scroll applets and index 2 to the sender.
    Vector<Applet> applets = new AppletViewer(page.toString()).applets;
    ((ScrollApplet) applets.get(0)).Scroll1.setValue(first);
    ((ScrollApplet) applets.get(1)).Scroll1.setValue(second);
    PickAndSend send = (PickAndSend) applets.get(2);
    // Output is redirected only around the click and restored in finally, so only what the click
    // prints lands in printed.
    PrintStream out = System.out;
    System.setOut(new PrintStream(printed, true));
    try {
      // dispatchEvent runs the button's listeners on this thread, so any printing is done by the
      // time it returns.
      send.sendButton.dispatchEvent(new ActionEvent(send.sendButton,
          ActionEvent.ACTION_PERFORMED, send.sendButton.getLabel()));
    } finally {
      System.setOut(out);
      Files.delete(page);
    }
    return send;
  }

  @Test
  public void pressingTheButtonListsTheBarsAndOpensTheAddressWithThem() throws Exception {
    PickAndSend send = press("", "", 20, 75);
    assertEquals("Posalji podatke", send.sendButton.getLabel());
    assertEquals("20\n75\n", send.messageArea.getText());
    // Bars at 20 and 75 appear in the address joined by the page's underscore delimiter.
    assertEquals("showDocument http://localhost:8080/receive?p=20_75 _self\n", printed.toString());
  }

  @Test
  public void theValuesAreJoinedWithTheDelimeterOfThePage() throws Exception {
    // Changing the delimiter param's value from underscore to dash changes only the separator in
    // the address.
    press("value=\"_\"", "value=\"-\"", 20, 75);
    assertEquals("showDocument http://localhost:8080/receive?p=20-75 _self\n", printed.toString());
  }

  @Test
  public void aPageWithoutAUsableAddressOrParamNameOpensNothing() throws Exception {
    // Renaming a param hides it from getParameter. A missing URLToOpen adds an error line, a
    // missing ParamName adds nothing, and an unparsable address reports a parsing exception.
    PickAndSend send = press("name=\"URLToOpen\"", "name=\"Other\"", 20, 75);
    assertEquals("20\n75\nCannot open : There is no parameter URLToOpen\n",
        send.messageArea.getText());
    send = press("name=\"ParamName\"", "name=\"Other\"", 20, 75);
    assertEquals("20\n75\n", send.messageArea.getText());
    send = press("http://localhost:8080/receive", "not an address", 20, 75);
    assertEquals("20\n75\nException occured while parsing parameters", send.messageArea.getText());
    // printed holds the output of all three presses, so an empty string means none of them opened
    // an address.
    assertEquals("", printed.toString());
  }
}
