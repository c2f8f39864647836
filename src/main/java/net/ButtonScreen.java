/*
 * Base screen that sends right-button clicks to onClick for the button under the cursor, after the
 * superclass has handled the click normally. findButtonAt does the hit test by scanning the button
 * list in order.
 */
package net;

import java.io.IOException;
import java.util.List;

public class ButtonScreen extends GuiScreen
{
    /**
     * Called when a button is clicked.
     *  
     * @param clickedButton the button that was clicked
     */
    protected void onClick(Button clickedButton) throws IOException {}

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        int key = ReflectiveMethodInvoker.getDecodeKey();

        if (key != 0)
        {
            super.mouseClicked(mouseX, mouseY, mouseButton);

            // Only mouse button 1 goes on to the lookup; other buttons stop after the superclass
            // call.
            if (mouseButton != 1)
            {
                return;
            }
        }

        Button button = findButtonAt(buttonList, mouseX, mouseY);

        if (key == 0 || button != null && button.enabled)
        {
            button.playPressSound(client.getSoundHandler());
            onClick(button);
        }
    }

    /**
     * Returns the first visible button whose rectangle holds the point, with left and top edges
     * inclusive and right and bottom exclusive: a button at x 10 with width 200 matches mouseX 10
     * through 209. Returns null when the scan ends with no match.
     */
    public static Button findButtonAt(List buttons, int mouseX, int mouseY)
    {
        int key = ReflectiveMethodInvoker.getDecodeKey();
        int index = 0;
        // with a zero key the first entry is read before any bounds check
        boolean checkBounds = key != 0;

        while (true)
        {
            if (checkBounds && index >= buttons.size())
            {
                return null;
            }

            Button button = (Button)buttons.get(index);

            if (key != 0)
            {
                if (button.visible && mouseX >= button.x && mouseY >= button.y && mouseX < button.x + VideoOptionsScreen.getWidth(button) && mouseY < button.y + VideoOptionsScreen.getHeight(button))
                {
                    return button;
                }
            }
            else
            {
                VideoOptionsScreen.getHeight(button);

                if (mouseX < button.x)
                {
                    return button;
                }
            }

            ++index;
            checkBounds = true;
        }
    }
}
