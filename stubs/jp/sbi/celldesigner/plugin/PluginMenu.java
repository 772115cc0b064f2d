// Stand-in for the host program's plugin API: only what the plug-in calls.
package jp.sbi.celldesigner.plugin;

import javax.swing.JMenu;

public class PluginMenu extends JMenu {
  private static final long serialVersionUID = 1L;

  public PluginMenu(String name) {
    super(name);
  }
}
