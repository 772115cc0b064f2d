// Stand-in for the host program's plugin API: only what the plug-in calls.
package jp.sbi.celldesigner.plugin;

import javax.swing.JMenuItem;

/**
 * A menu item that runs its action when it is used.
 */
public class PluginMenuItem extends JMenuItem {
  private static final long serialVersionUID = 1L;

  public PluginMenuItem(String name, PluginAction action) {
    super(name);
    addActionListener(action);
  }
}
