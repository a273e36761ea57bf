/*
 * Shows three tabs in one window, for nouns, verbs and adjectives, each listing either all lexical
 * units or all synsets of that category from the GermaNet object held by the main frame. The
 * constructor first builds the tabbed pane, then adds the panels in the fixed order nomen, verben,
 * adj, so tab indices 0, 1 and 2 match the cases in setTabTitleCount. updateTables passes a
 * refresh on to every panel.
 */
package explorer;

import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public class CompleteTablesFrame extends JFrame {

    /**
     * Supplies the GermaNet object for the counts and is handed to each panel.
     */
    private GuiFrame guiFrame;
    /**
     * Holds the panels in tab order so updateTables can reach them.
     */
    private ArrayList<CompleteTablePanel> tabList;
    private JTabbedPane tabbedPane;

    enum Type {
        WORD_SENSES, SYNSETS
    };

    public CompleteTablesFrame(GuiFrame guiFrame, Type type) {
        this.guiFrame = guiFrame;
        // initComponents must run first because it creates the tabbedPane used below.
        initComponents();

        tabList = new ArrayList<CompleteTablePanel>();

        if (type == Type.WORD_SENSES) {
            // WordSense Panels
            setTitle("Alle WordSenses");
            // JTabbedPane.add returns the component it was given, so the cast yields the same
            // panel that was just added.
            tabList.add((CompleteTablePanel) tabbedPane.add(new AllWordSensesPanel(this.guiFrame, this, WordCategory.nomen)));
            tabList.add((CompleteTablePanel) tabbedPane.add(new AllWordSensesPanel(this.guiFrame, this, WordCategory.verben)));
            tabList.add((CompleteTablePanel) tabbedPane.add(new AllWordSensesPanel(this.guiFrame, this, WordCategory.adj)));
            setTabTitleCount(WordCategory.nomen, guiFrame.getGno().getLexUnits(WordCategory.nomen).size());
            setTabTitleCount(WordCategory.verben, guiFrame.getGno().getLexUnits(WordCategory.verben).size());
            setTabTitleCount(WordCategory.adj, guiFrame.getGno().getLexUnits(WordCategory.adj).size());
        } else {
            // Synset Panels
            setTitle("Alle Synsets");
            tabList.add((CompleteTablePanel) tabbedPane.add(new AllSynsetsPanel(this.guiFrame, this, WordCategory.nomen)));
            tabList.add((CompleteTablePanel) tabbedPane.add(new AllSynsetsPanel(this.guiFrame, this, WordCategory.verben)));
            tabList.add((CompleteTablePanel) tabbedPane.add(new AllSynsetsPanel(this.guiFrame, this, WordCategory.adj)));
            setTabTitleCount(WordCategory.nomen, guiFrame.getGno().getSynsets(WordCategory.nomen).size());
            setTabTitleCount(WordCategory.verben, guiFrame.getGno().getSynsets(WordCategory.verben).size());
            setTabTitleCount(WordCategory.adj, guiFrame.getGno().getSynsets(WordCategory.adj).size());
        }

        pack();
    }

    /**
     * Sets the tab title of the given word category together with its entry count
     *
     * @param pos word category of the tab
     * @param count number of entries
     */
    public void setTabTitleCount(WordCategory pos, int count) {

        // Each word category maps to its tab index. Other categories leave the titles unchanged. A
        // count of 12345 becomes "Nomen (12,345)", with the grouping separator following the
        // default locale.
        switch (pos) {
            case nomen:
                tabbedPane.setTitleAt(0, "Nomen" + " (" + String.format("%,d", count) + ")");
                break;
            case verben:
                tabbedPane.setTitleAt(1, "Verben" + " (" + String.format("%,d", count) + ")");
                break;
            case adj:
                tabbedPane.setTitleAt(2, "Adjektive" + " (" + String.format("%,d", count) + ")");
                break;
        }
    }

    /**
     * Update the tables
     */
    public void updateTables() {

        // Each panel rebuilds its own table.
        for (CompleteTablePanel tab : tabList) {
            tab.updateTable();
        }
    }

    private void initComponents()
    {
        tabbedPane = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // The tabbed pane sits between container gaps, starts at 911 by 667 pixels and may grow
        // without limit in both directions.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 911, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE).addContainerGap()));
        pack();
    }
}
