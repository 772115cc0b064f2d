// Stand-in for the host program: it does only the host's part for the plug-in, nothing more.
package host;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import jp.sbi.celldesigner.plugin.PluginAntiSenseRNA;
import jp.sbi.celldesigner.plugin.PluginCompartment;
import jp.sbi.celldesigner.plugin.PluginGene;
import jp.sbi.celldesigner.plugin.PluginMenu;
import jp.sbi.celldesigner.plugin.PluginModel;
import jp.sbi.celldesigner.plugin.PluginProtein;
import jp.sbi.celldesigner.plugin.PluginRNA;
import jp.sbi.celldesigner.plugin.PluginReaction;
import jp.sbi.celldesigner.plugin.PluginSpecies;
import plugin.ImportNotesPlugin;

/**
 * Loads the plug-in, selects a small model and shows the plug-in's menus under "Plugin" in a
 * window.
 */
public class StandInHost {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        ImportNotesPlugin plugin = new ImportNotesPlugin();
        plugin.setSelectedModel(new PluginModel(
            new PluginSpecies("s1"), new PluginSpecies("s2"), new PluginSpecies("s3"),
            new PluginProtein("p1"), new PluginProtein("p2"),
            new PluginGene("g1"), new PluginGene("g2"),
            new PluginRNA("r1"), new PluginRNA("r2"),
            new PluginAntiSenseRNA("ar1"), new PluginAntiSenseRNA("ar2"),
            new PluginReaction("re1"), new PluginReaction("re2"),
            new PluginCompartment("c1"), new PluginCompartment("c2")));

        JMenu pluginMenu = new JMenu("Plugin");
        for (PluginMenu menu : plugin.getPluginMenus()) {
          pluginMenu.add(menu);
        }
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(pluginMenu);

        JFrame frame = new JFrame("Host stand-in");
        frame.setJMenuBar(menuBar);
        frame.setSize(480, 320);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
      }
    });
  }
}
