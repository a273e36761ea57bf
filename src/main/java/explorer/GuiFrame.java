package explorer;

import de.tuebingen.uni.sfs.germanet.api.GermaNet;
import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;

import java.awt.Cursor;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

/**
 * Main window. It shows the relations of the current synset, the word senses of the current orth
 * form, the program output and a status line, and opens the windows with all word senses and all
 * synsets.
 */
public class GuiFrame extends javax.swing.JFrame {

    // GermaNet API object, null until establishGermaNetObject receives one
    private GermaNet gno;
    /**
     * Null until setCurrentSynset is first called.
     */
    private Synset currentSynset;
    private SynsetTableModel synsetTableModel;
    private DefaultListModel<String> wordSenseListModel = new DefaultListModel<String>();
    // the table windows, null until first opened
    private CompleteTablesFrame wordSensesTablesFrame;
    private CompleteTablesFrame synsetsTablesFrame;

    /**
     * Creates and shows the main window
     */
    public GuiFrame() {
        initComponents();
        setTitle(Main.TITLE + " " + Main.VERSION);

        // The model is created only after initComponents, because synsetTable exists only from
        // then on.
        synsetTableModel = new SynsetTableModel(this);
        synsetTable.setModel(synsetTableModel);
        // Synset cells are drawn by ColorTableCellRenderer. Other column classes keep the table's
        // default renderers.
        synsetTable.setDefaultRenderer(Synset.class, new ColorTableCellRenderer());
        for (SynsetTableModel.ColumnNames columnName : SynsetTableModel.ColumnNames.values()) {
            // Assumes the model's column i is the ColumnNames constant with ordinal i.
            synsetTable.getColumnModel().getColumn(columnName.ordinal()).setPreferredWidth(columnName.getColumnWidth());
        }
        wordSenseList.setModel(wordSenseListModel);

        // the table commands stay disabled until a GermaNet object is established
        establishGermaNetObject(null);
        // Must follow pack in initComponents. With the final size known, a null argument centres
        // the window on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new javax.swing.JToolBar();
        allWordSensesButton = new javax.swing.JButton();
        allSynsetsButton = new javax.swing.JButton();
        mainSplitPane = new javax.swing.JSplitPane();
        synsetSplitPane = new javax.swing.JSplitPane();
        wordSenseScrollPane = new javax.swing.JScrollPane();
        wordSenseList = new javax.swing.JList<String>();
        synsetScrollPane = new javax.swing.JScrollPane();
        synsetTable = new javax.swing.JTable();
        outputScrollPane = new javax.swing.JScrollPane();
        outputArea = new javax.swing.JTextArea();
        statusLabel = new javax.swing.JLabel();

        // Closing the main window ends the JVM, and with it the table windows.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        toolBar.setFloatable(false);

        allWordSensesButton.setText("Alle WordSenses");
        allWordSensesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                allWordSensesButtonActionPerformed(evt);
            }
        });
        toolBar.add(allWordSensesButton);

        allSynsetsButton.setText("Alle Synsets");
        allSynsetsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                allSynsetsButtonActionPerformed(evt);
            }
        });
        toolBar.add(allSynsetsButton);

        getContentPane().add(toolBar, java.awt.BorderLayout.PAGE_START);

        mainSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        // The top split pane gets 60% of any extra height and the output area gets 40%.
        mainSplitPane.setResizeWeight(0.6);

        wordSenseScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("WordSenses"));
        wordSenseScrollPane.setPreferredSize(new java.awt.Dimension(220, 300));
        wordSenseScrollPane.setViewportView(wordSenseList);

        synsetSplitPane.setLeftComponent(wordSenseScrollPane);

        synsetScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("Synset"));
        synsetScrollPane.setPreferredSize(new java.awt.Dimension(750, 300));
        synsetScrollPane.setViewportView(synsetTable);

        synsetSplitPane.setRightComponent(synsetScrollPane);

        mainSplitPane.setTopComponent(synsetSplitPane);

        outputArea.setEditable(false);
        outputArea.setRows(12);
        outputScrollPane.setViewportView(outputArea);

        mainSplitPane.setBottomComponent(outputScrollPane);

        getContentPane().add(mainSplitPane, java.awt.BorderLayout.CENTER);

        // A single space rather than an empty text keeps the label's height, so the status line
        // does not collapse.
        statusLabel.setText(" ");
        statusLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 5, 2, 5));
        getContentPane().add(statusLabel, java.awt.BorderLayout.PAGE_END);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void allWordSensesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_allWordSensesButtonActionPerformed
        // the window is built once and kept; opening it again refreshes its tables
        if (wordSensesTablesFrame == null) {
            wordSensesTablesFrame = createTablesFrame(CompleteTablesFrame.Type.WORD_SENSES);
        } else {
            wordSensesTablesFrame.updateTables();
        }
        // Shown both after creation and after a refresh, because the user may have closed the
        // window.
        wordSensesTablesFrame.setVisible(true);
    }//GEN-LAST:event_allWordSensesButtonActionPerformed

    private void allSynsetsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_allSynsetsButtonActionPerformed
        if (synsetsTablesFrame == null) {
            synsetsTablesFrame = createTablesFrame(CompleteTablesFrame.Type.SYNSETS);
        } else {
            synsetsTablesFrame.updateTables();
        }
        synsetsTablesFrame.setVisible(true);
    }//GEN-LAST:event_allSynsetsButtonActionPerformed

    /**
     * Builds a table window in the background while a progress dialog is shown. The dialog is
     * modal, so setVisible returns when the worker is done and has disposed it.
     *
     * @param type word senses or synsets
     * @return the new window, not yet visible
     */
    private CompleteTablesFrame createTablesFrame(final CompleteTablesFrame.Type type) {
        final ProgressDialog progressDialog = new ProgressDialog();
        // Modal, so setVisible below blocks until done() disposes the dialog, while it still
        // dispatches events.
        progressDialog.setModal(true);
        progressDialog.getProgressBar().setIndeterminate(true);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(this);
        // The table window is constructed in doInBackground, off the event dispatch thread.
        SwingWorker<CompleteTablesFrame, Object> worker = new SwingWorker<CompleteTablesFrame, Object>() {

            @Override
            protected CompleteTablesFrame doInBackground() {
                return new CompleteTablesFrame(GuiFrame.this, type);
            }

            @Override
            protected void done() {
                // done() runs on the event dispatch thread once doInBackground ends, even if it
                // threw. Disposing the dialog releases the blocked setVisible.
                progressDialog.dispose();
            }
        };
        // The wait cursor and message are set before the modal dialog blocks this method.
        enableInput(false, "Tabellen werden erstellt...");
        // Must come before setVisible. Otherwise the modal dialog would block before the worker
        // starts, and nothing would ever dispose it.
        worker.execute();
        progressDialog.setVisible(true);
        try {
            // Returns at once, because done() has already run. An exception from the constructor
            // arrives here wrapped in ExecutionException.
            CompleteTablesFrame frame = worker.get();
            // Resets the cursor on both windows and blanks the status line.
            enableInput(true, frame);
            return frame;
        } catch (InterruptedException | ExecutionException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Sets the GermaNet object; the table commands are enabled only with one
     *
     * @param gno GermaNet object, may be null
     */
    public void establishGermaNetObject(GermaNet gno) {
        this.gno = gno;
        // Both table commands follow the same rule: enabled exactly when a GermaNet object is set.
        allWordSensesButton.setEnabled(gno != null);
        allSynsetsButton.setEnabled(gno != null);
    }

    public GermaNet getGno() {
        return gno;
    }

    public JTextArea getOutputArea() {
        return outputArea;
    }

    public void setStatusLine(String text) {
        statusLabel.setText(text);
    }

    /**
     * Blocks input: shows the wait cursor and a message in the status line
     *
     * @param enable false
     * @param message shown in the status line
     */
    public void enableInput(boolean enable, String message) {
        // Only the cursor depends on enable. The message is shown either way.
        setCursor(Cursor.getPredefinedCursor(enable ? Cursor.DEFAULT_CURSOR : Cursor.WAIT_CURSOR));
        setStatusLine(message);
    }

    /**
     * Allows input again: the normal cursor on this window and on the given one
     *
     * @param enable true
     * @param frame table window, may be null
     */
    public void enableInput(boolean enable, CompleteTablesFrame frame) {
        Cursor cursor = Cursor.getPredefinedCursor(enable ? Cursor.DEFAULT_CURSOR : Cursor.WAIT_CURSOR);
        setCursor(cursor);
        if (frame != null) {
            frame.setCursor(cursor);
        }
        // A single space keeps the status line's height, as in initComponents.
        setStatusLine(" ");
    }

    public CompleteTablesFrame getWordSensesTablesFrame() {
        return wordSensesTablesFrame;
    }

    public CompleteTablesFrame getSynsetsTablesFrame() {
        return synsetsTablesFrame;
    }

    public Synset getCurrentSynset() {
        return currentSynset;
    }

    /**
     * Makes the synset current; the relation table shows its relations
     *
     * @param synset
     */
    public void setCurrentSynset(Synset synset) {
        currentSynset = synset;
        // The synset must not be null, because synsetToString reads its orth forms.
        synsetScrollPane.setBorder(BorderFactory.createTitledBorder("Synset: " + Utils.synsetToString(synset)));
        // The relation table holds no copy of the synset, so it must be told to reread its cells.
        synsetTableModel.fireTableDataChanged();
    }

    /**
     * Makes the synset of the word sense current
     *
     * @param ws word sense
     */
    public void setCurrentSynset(LexUnit ws) {
        // ws must not be null.
        setCurrentSynset(ws.getSynset());
    }

    /**
     * Lists all word senses with the orth form of the given one
     *
     * @param ws word sense
     */
    public void setCurrentWordSenseList(LexUnit ws) {
        wordSenseListModel.clear();
        // Needs an established GermaNet object. The list spans all word categories: the tests
        // expect 3 entries for Essen, including the verb essen.
        for (LexUnit lexUnit : gno.getLexUnits(ws.getOrthForm())) {
            wordSenseListModel.addElement(Utils.wordSenseToString(lexUnit) + ": " + Utils.synsetToString(lexUnit.getSynset()));
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton allSynsetsButton;
    private javax.swing.JButton allWordSensesButton;
    private javax.swing.JSplitPane mainSplitPane;
    private javax.swing.JTextArea outputArea;
    private javax.swing.JScrollPane outputScrollPane;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JScrollPane synsetScrollPane;
    private javax.swing.JSplitPane synsetSplitPane;
    private javax.swing.JTable synsetTable;
    private javax.swing.JToolBar toolBar;
    private javax.swing.JList<String> wordSenseList;
    private javax.swing.JScrollPane wordSenseScrollPane;
    // End of variables declaration//GEN-END:variables
}
