/*
 * Checks that the page's first scroll applet starts at 50% with green 0.75 and, once moved to 80,
 * shows 80% with green 0.9; both greens equal 0.005 times the value plus 100.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.AdjustmentEvent;
import org.junit.Test;

public class ScrollAppletTest {

  @Test
  public void movingTheBarShowsItsPercentInABrighterGreen() throws Exception {
    ScrollApplet scroll =
        (ScrollApplet) new AppletViewer("src/main/html/PickAndSend.html").applets.get(0);
    assertEquals("50%", scroll.Scroll1Label.getText());
    assertEquals(new Color(0.0F, 0.75F, 0.0F), scroll.Scroll1.getBackground());

    scroll.Scroll1.setValue(80);
    // Scrollbar.setValue fires no AdjustmentEvent, so the test sends one by hand to make the
    // applet update.
    scroll.Scroll1.dispatchEvent(new AdjustmentEvent(scroll.Scroll1,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 80));
    assertEquals("80%", scroll.Scroll1Label.getText());
    assertEquals(new Color(0.0F, 180 * 0.005F, 0.0F), scroll.Scroll1.getBackground());
  }
}
