/*
 * Builds the plug-in, takes the one menu it hands over and drives that menu's single item to open
 * the "Import Notes" dialog. The test then switches the choice from Species to Genes, closes the
 * dialog, reopens it and checks that it gets the same dialog object with Genes still chosen. Each
 * click runs on the Swing event thread and waits there. The dialog is found among all open windows
 * by its title, and its buttons are found by their text.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jp.sbi.celldesigner.plugin.PluginMenu;

import org.junit.Test;

/**
 * The menu and the dialog, as the host joins them: the plug-in hands its menu over and the menu
 * item opens the dialog.
 */
public class ImportNotesPluginTest {

  @Test
  public void menuOpensDialogThatKeepsItsChoice() throws Exception {
    ImportNotesPlugin plugin = new ImportNotesPlugin();
    // The plug-in must register its menu when it is constructed, because no other call happens
    // before this check.
    assertEquals(1, plugin.getPluginMenus().size());
    PluginMenu menu = plugin.getPluginMenus().get(0);
    assertEquals("Import Notes", menu.getText());
    JMenuItem item = menu.getItem(0);
    assertEquals("Select Notes file...", item.getText());

    click(item);
    JDialog dialog = shownDialog();
    // A dialog that has just opened must have Species chosen by default.
    assertTrue(button(dialog, "Species").isSelected());
    click(button(dialog, "Genes"));
    click(button(dialog, "Close"));
    assertFalse(dialog.isVisible());

    click(item);
    // assertSame requires the menu item to reuse the first dialog rather than build a new one,
    // which is why the Genes choice survives the close.
    assertSame(dialog, shownDialog());
    assertTrue(button(dialog, "Genes").isSelected());
    assertFalse(button(dialog, "Species").isSelected());
    click(button(dialog, "Close"));
  }

  /**
   * invokeAndWait blocks until doClick has run on the event thread, so the next step sees every
   * effect of the click.
   */
  private static void click(final AbstractButton button) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        button.doClick();
      }
    });
  }

  /**
   * Window.getWindows also returns hidden windows, so the visibility check limits the search to a
   * dialog that is currently shown.
   */
  private static JDialog shownDialog() {
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isVisible()
          && "Import Notes".equals(((JDialog) window).getTitle())) {
        return (JDialog) window;
      }
    }
    throw new AssertionError("no Import Notes dialog is shown");
  }

  /**
   * Searches the component tree depth first and returns the first button whose text matches, or
   * null if none matches.
   */
  private static AbstractButton button(Container container, String text) {
    for (Component component : container.getComponents()) {
      if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
        return (AbstractButton) component;
      }
      // Every Swing component is a Container, so this descends into panels and into other buttons
      // alike.
      if (component instanceof Container) {
        AbstractButton found = button((Container) component, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
