/*
 * Shows one horizontal scroll bar with a percentage label and tints the bar green, brighter as the
 * value rises. Each adjustment updates both the label and the colour. getScrollValue exposes the
 * current value so another applet on the page can read it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ScrollApplet extends Applet {

  /**
   * With a maximum of 110 and a visible amount of 10, the reachable values run from 0 to 100, so
   * the label spans 0% to 100%. The bar starts at 50.
   */
  Scrollbar Scroll1 = new Scrollbar(Scrollbar.HORIZONTAL, 50, 10, 0, 110);
  Label Scroll1Label = new Label();

  class SymAdjustment implements AdjustmentListener {

    public void adjustmentValueChanged(AdjustmentEvent event) {
      // Reacts only to adjustments coming from Scroll1.
      if (event.getSource() == Scroll1) {
				Scroll1_AdjustmentValueChanged(event);
			}
    }
  }

  void Scroll1_AdjustmentValueChanged(AdjustmentEvent event) {
		Scroll1Label.setText(String.valueOf(Scroll1.getValue()) + "%");
		// Green intensity grows from 0.5 to 1.0 with the scroll value
		float green = (100 + Scroll1.getValue()) * 0.005F;
		Scroll1.setBackground(new Color(0.0F, green, 0.0F));
	}

  public int getScrollValue() {
		return (Scroll1.getValue());
	}

  public void init() {
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setLayout(layout);
    setForeground(java.awt.Color.black);
    setBackground(java.awt.Color.white);
    setSize(280, 130);
    // This matches the starting value of 50, because the handler sets the label only after the bar
    // moves.
    Scroll1Label.setText("50%");
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.anchor = GridBagConstraints.SOUTH;
    constraints.fill = GridBagConstraints.NONE;
    layout.setConstraints(Scroll1Label, constraints);
    add(Scroll1Label);
    constraints.weightx = 1.0D;
    constraints.anchor = GridBagConstraints.NORTH;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    layout.setConstraints(Scroll1, constraints);
    add(Scroll1);
    // 0.75 is the green the handler computes for the starting value: (100 + 50) * 0.005.
    Scroll1.setBackground(new Color(0.0F, 0.75F, 0.0F));
    Scroll1.setForeground(java.awt.Color.white);
    SymAdjustment adjustment = new SymAdjustment();
    Scroll1.addAdjustmentListener(adjustment);
  }
}
