/*
 * Shows every word sense of one word category in a sortable, filterable table and hands the
 * selected sense to the main frame. The constructor installs the model, header tooltips, column
 * widths, the row sorter, renderers and one selection listener. Every checkbox and every filter
 * text field below the table leads to configureRowFilter, which puts a new RowFilter on the shared
 * sorter and reports the visible row count to the tables frame for this category's tab. The filter
 * reads the controls each time it runs, so later re-filtering, for example after updateTable, uses
 * their current state. Sorting disables input on the main frame, and the sorter's next event
 * enables it again.
 */
package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import explorer.AllWordSensesTableModel.ColumnNames;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.regex.PatternSyntaxException;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

/**
 * One panel per word category; the CompleteTablePanel contract is met by updateTable, which makes
 * the model announce that all its data changed.
 */
public class AllWordSensesPanel extends javax.swing.JPanel implements CompleteTablePanel {

    /**
     * Receives this panel's visible row count for its tab title, keyed by pos.
     */
    private CompleteTablesFrame completeTablesFrame;
    /**
     * Used both to build the table model and as the key when reporting the row count.
     */
    private WordCategory pos;
    /**
     * View row and column of the last selection the listener acted on; -1 means none. A single
     * click can notify both the row and the column selection model, and these fields let only the
     * first notification through.
     */
    private int lastRow = -1;
    private int lastCol = -1;
    /**
     * Raw-typed sorter shared by sorting and filtering; configureRowFilter replaces its filter on
     * each call.
     */
    private TableRowSorter sorter;

    /**
     * Creates a new panel for a table containing information about all wordsenses.
     * @param guiFrame the main frame
     * @param posTablesFrame the frame holding the complete tables
     * @param pos the word category shown in the table
     */
    public AllWordSensesPanel(final GuiFrame guiFrame, final CompleteTablesFrame posTablesFrame, final WordCategory pos) {
        // Must run first: it creates the table and the filter controls used below, and the
        // four-column placeholder model it installs is replaced right after.
        initComponents();
        this.completeTablesFrame = posTablesFrame;
        this.pos = pos;
        // instantiate and assign table model
        AllWordSensesTableModel allWordSensesTableModel = new AllWordSensesTableModel(guiFrame, pos);
        allWordSensesTable.setModel(allWordSensesTableModel);
        // The tooltip turns the mouse x position into a view column, then into the model index, so
        // it names the ColumnNames constant that really fills that column.
        allWordSensesTable.setTableHeader(new JTableHeader(allWordSensesTable.getColumnModel()) {
            public String getToolTipText(MouseEvent e) {
                java.awt.Point p = e.getPoint();
                int index = columnModel.getColumnIndexAtX(p.x);
                int realIndex = columnModel.getColumn(index).getModelIndex();
                return AllWordSensesTableModel.ColumnNames.values()[realIndex].getTooltip();
            }
        });

        //set column widths
        for (ColumnNames columnName : ColumnNames.values()) {
            TableColumn column = allWordSensesTable.getColumnModel().getColumn(columnName.ordinal());
            column.setPreferredWidth(columnName.getColumnWidth());
            if (allWordSensesTable.getColumnClass(columnName.ordinal()) == Boolean.class || allWordSensesTable.getColumnClass(columnName.ordinal()) == Integer.class) {
                column.setMaxWidth(columnName.getColumnWidth());
            }
        }

        //initialize sorter for table
        sorter = new TableRowSorter<AllWordSensesTableModel>(allWordSensesTableModel);
        allWordSensesTable.setRowSorter(sorter);

        // SORT_ORDER_CHANGED comes before a sort, and any other event type, such as the one sent
        // after sorting or filtering, enables input again. So each filter change also runs the
        // else branch.
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
                if (e.getType() == RowSorterEvent.Type.SORT_ORDER_CHANGED) {
                    guiFrame.enableInput(false, "Tabelle wird sortiert...");
                } else {
                    guiFrame.enableInput(true, guiFrame.getWordSensesTablesFrame());
                }
            }
        });

        //set renderer and editor
        TableCellRenderer renderer = new ColorTableCellRenderer();
        for (ColumnNames name : ColumnNames.values()) {
            if (name.getType() == Boolean.class || name.getType() == Integer.class) {
                continue;
            } else {
                allWordSensesTable.getColumnModel().getColumn(name.ordinal()).setCellRenderer(renderer);
            }
        }

        //selection settings
        allWordSensesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        allWordSensesTable.setRowSelectionAllowed(true);
        allWordSensesTable.setColumnSelectionAllowed(false);

        //add row selection listener
        ListSelectionListener allWordSensesTableListener =
                new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {
                        // Skips the interim events sent while the mouse is still dragging the
                        // selection.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ListSelectionModel lsm = allWordSensesTable.getSelectionModel();
                        // Clearing the row selection, for example when the filter hides the selected
                        // row, leaves the current word sense unchanged and forgets the last handled cell.
                        if (lsm.isSelectionEmpty()) {
                            lastRow = -1;
                            return;
                        }
                        // Both are view indices. JTable.getValueAt converts them to model indices,
                        // so the right lex unit is read even when the table is sorted or filtered.
                        int row = allWordSensesTable.getSelectedRow();
                        int column = allWordSensesTable.getSelectedColumn();

                        // Same cell as the call just handled, as when the row and column selection
                        // models both report one click. Clicking another column of the same row
                        // counts as new and updates the main frame again.
                        if ((row == lastRow) && (column == lastCol)) {
                            return;
                        }

                        lastRow = row;
                        lastCol = column;

                        // The ordinal serves as a view column index, which is valid only because
                        // columns cannot be reordered.
                        LexUnit ws = (LexUnit) allWordSensesTable.getValueAt(row, ColumnNames.WORD_SENSE.ordinal());

                        // Both views of the main frame are pointed at the same lex unit.
                        guiFrame.setCurrentWordSenseList(ws);
                        guiFrame.setCurrentSynset(ws);

                    }
                };

        // Added to both selection models so that a click that only changes the column still
        // reaches the listener, and the lastRow/lastCol check removes the duplicates.
        allWordSensesTable.getSelectionModel().addListSelectionListener(allWordSensesTableListener);
        allWordSensesTable.getColumnModel().getSelectionModel().addListSelectionListener(allWordSensesTableListener);

        // Keeps view column indices equal to enum ordinals, which the width loop, the renderer
        // loop and the selection listener rely on.
        allWordSensesTable.getTableHeader().setReorderingAllowed(false);

    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the table, the label and the filter controls. Wiring is done in the constructor
        // after this returns.
        jScrollPane1 = new javax.swing.JScrollPane();
        allWordSensesTable = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        antonymsCheckBox = new javax.swing.JCheckBox();
        pertonymCheckBox = new javax.swing.JCheckBox();
        artificialCheckBox = new javax.swing.JCheckBox();
        properNameCheckBox = new javax.swing.JCheckBox();
        styleCheckBox = new javax.swing.JCheckBox();
        includesTextField = new javax.swing.JTextField();
        includesCheckBox = new javax.swing.JCheckBox();
        beginsTextField = new javax.swing.JTextField();
        endsTextField = new javax.swing.JTextField();
        endsCheckBox = new javax.swing.JCheckBox();
        beginsCheckBox = new javax.swing.JCheckBox();

        // Placeholder model; the constructor replaces it with an AllWordSensesTableModel.
        allWordSensesTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(allWordSensesTable);

        jLabel1.setText("Nur WordSenses anzeigen, die...");

        // Each filter checkbox sends both ticking and unticking to checkBoxItemStateChanged, so
        // the filter is rebuilt on every change.
        antonymsCheckBox.setText("Antonyms");
        antonymsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        antonymsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        antonymsCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        pertonymCheckBox.setText("Pertonym");
        pertonymCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        pertonymCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        pertonymCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        artificialCheckBox.setText("Artificial");
        artificialCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        artificialCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        artificialCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        properNameCheckBox.setText("Proper Name");
        properNameCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        properNameCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        properNameCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        styleCheckBox.setText("Style");
        styleCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        styleCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        styleCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        // The text fields react only to Enter through ActionListener. Typing alone changes nothing
        // until the filter runs again.
        includesTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                includesTextFieldActionPerformed(evt);
            }
        });

        includesCheckBox.setText("enthalten");
        includesCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        includesCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        includesCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        beginsTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                beginsTextFieldActionPerformed(evt);
            }
        });

        endsTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                endsTextFieldActionPerformed(evt);
            }
        });

        endsCheckBox.setText("enden mit");
        endsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        endsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        endsCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        beginsCheckBox.setText("beginnen mit");
        beginsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        beginsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        beginsCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkBoxItemStateChanged(evt);
            }
        });

        // Table on top, taking the extra space, then the label, then a row for
        // begins/includes/ends with their fields and a row for the flag checkboxes.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(beginsCheckBox)
                            .addComponent(antonymsCheckBox))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(pertonymCheckBox)
                            .addComponent(beginsTextField))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(includesCheckBox)
                            .addComponent(artificialCheckBox))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(includesTextField)
                            .addComponent(properNameCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(endsCheckBox)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(endsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(styleCheckBox))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 261, Short.MAX_VALUE))
                    .addComponent(jLabel1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(beginsCheckBox)
                    .addComponent(includesCheckBox)
                    .addComponent(beginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(includesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endsCheckBox)
                    .addComponent(endsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(antonymsCheckBox)
                    .addComponent(pertonymCheckBox)
                    .addComponent(artificialCheckBox)
                    .addComponent(properNameCheckBox)
                    .addComponent(styleCheckBox))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Filters the table such that only the wordsenses are shown that end
     * with the string given in the TextField of this command.
     * @param evt the action event
     */
    private void endsTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_endsTextFieldActionPerformed
        // Ticking an unticked box fires its item listener, which already rebuilds the filter. The
        // explicit call covers the box that is already ticked, where no item event fires but the
        // new text must apply. From an unticked box, the filter is therefore built twice.
        endsCheckBox.setSelected(true);
        configureRowFilter();
    }//GEN-LAST:event_endsTextFieldActionPerformed

    /**
     * Filters the table such that only the wordsenses are shown that begin
     * with the string given in the TextField of this command.
     * @param evt the action event
     */
    private void beginsTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_beginsTextFieldActionPerformed
        // Same pattern as endsTextFieldActionPerformed: ticking may already refilter, and the call
        // handles a box that was already ticked.
        beginsCheckBox.setSelected(true);
        configureRowFilter();
    }//GEN-LAST:event_beginsTextFieldActionPerformed

    /**
     * Filters the table such that only the wordsenses are shown that contain
     * the string given in the TextField of this command.
     * @param evt the action event
     */
    private void includesTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_includesTextFieldActionPerformed
        // Same pattern: Enter ticks the box and refilters, even if the box was already ticked.
        includesCheckBox.setSelected(true);
        configureRowFilter();
    }//GEN-LAST:event_includesTextFieldActionPerformed

    /**
     * Filters the table depending on which checkboxes have been clicked.
     * @param evt the item event
     */
    private void checkBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_checkBoxItemStateChanged
        // Runs for both select and deselect. If text was typed without pressing Enter, ticking the
        // box applies it, because the filter reads the field when it runs.
        configureRowFilter();
    }//GEN-LAST:event_checkBoxItemStateChanged

    /**
     * Configures the row filter of the table.
     */
    private void configureRowFilter() {
        //define filter
        RowFilter<AllWordSensesTableModel, Integer> activeFilter = new RowFilter<AllWordSensesTableModel, Integer>() {

            @Override
            public boolean include(RowFilter.Entry<? extends AllWordSensesTableModel, ? extends Integer> entry) {
                // Message shown when a filter field holds an invalid regular expression.
                String errorText = "Sonderzeichen müssen mit Backslash eingegeben werden, z.B. \\* .";
                AllWordSensesTableModel model = entry.getModel();
                //begins with
                if (beginsCheckBox.isSelected() && !beginsTextField.getText().equals("")) {
                    // entry.getIdentifier() is the model row, so this reads the lex unit directly
                    // from the model.
                    String lexeme = ((LexUnit) model.getValueAt(entry.getIdentifier(), ColumnNames.WORD_SENSE.ordinal())).getOrthForm();
                    try {
                        // The field text is a case-insensitive regular expression, and matches()
                        // must cover the whole form, so "+.*" gives a prefix test. Example: "haus"
                        // keeps "Hausboot" but not "Rathaus".
                        if (!lexeme.matches("(?i)" + beginsTextField.getText() + ".*")) {
                            return false;
                        }
                    } catch (PatternSyntaxException ex) { // fuer Sonderzeichen wie +, *, (
                        Toolkit.getDefaultToolkit().beep();
                        beginsTextField.setText("");
                        // Unticking filters again, so it and the modal message wait until this
                        // pass of the sorter has ended; the cleared text lets the pass go on.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                beginsCheckBox.setSelected(false);
                                JOptionPane.showMessageDialog(AllWordSensesPanel.this, errorText, "Ungültige Eingabe", JOptionPane.ERROR_MESSAGE);
                            }
                        });
                    }
                }
                //includes
                if (includesCheckBox.isSelected() && !includesTextField.getText().equals("")) {
                    String lexeme = ((LexUnit) model.getValueAt(entry.getIdentifier(), ColumnNames.WORD_SENSE.ordinal())).getOrthForm();
                    try {
                        // Wrapped in ".*" on both sides to give a substring test. Example: "boot"
                        // keeps both "Hausboot" and "Bootshaus".
                        if (!lexeme.matches("(?i).*" + includesTextField.getText() + ".*")) {
                            return false;
                        }
                    } catch (PatternSyntaxException ex) { // fuer Sonderzeichen wie +, *, (
                        Toolkit.getDefaultToolkit().beep();
                        includesTextField.setText("");
                        // Unticking filters again, so it and the modal message wait until this
                        // pass of the sorter has ended; the cleared text lets the pass go on.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                includesCheckBox.setSelected(false);
                                JOptionPane.showMessageDialog(AllWordSensesPanel.this, errorText, "Ungültige Eingabe", JOptionPane.ERROR_MESSAGE);
                            }
                        });
                    }
                }
                //ends with
                if (endsCheckBox.isSelected() && !endsTextField.getText().equals("")) {
                    String lexeme = ((LexUnit) model.getValueAt(entry.getIdentifier(), ColumnNames.WORD_SENSE.ordinal())).getOrthForm();
                    try {
                        // Leading ".*" only, giving a suffix test. Example: "haus" keeps "Rathaus"
                        // but not "Hausboot".
                        if (!lexeme.matches("(?i).*" + endsTextField.getText())) {
                            return false;
                        }
                    } catch (PatternSyntaxException ex) {
                        Toolkit.getDefaultToolkit().beep();
                        endsTextField.setText("");
                        // Unticking filters again, so it and the modal message wait until this
                        // pass of the sorter has ended; the cleared text lets the pass go on.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                endsCheckBox.setSelected(false);
                                JOptionPane.showMessageDialog(AllWordSensesPanel.this, errorText, "Ungültige Eingabe", JOptionPane.ERROR_MESSAGE);
                            }
                        });
                    }
                }
                //antonyms
                if (antonymsCheckBox.isSelected()) {
                    // The model returns null instead of an empty list, so only lex units with at
                    // least one antonym relation stay.
                    if (model.getValueAt(entry.getIdentifier(), ColumnNames.ANTONYMS.ordinal()) == null) {
                        return false;
                    }
                }
                //pertonyms
                if (pertonymCheckBox.isSelected()) {
                    // Same null test for the pertainym relation.
                    if (model.getValueAt(entry.getIdentifier(), ColumnNames.PERTONYM.ordinal()) == null) {
                        return false;
                    }
                }
                //artificial
                if (artificialCheckBox.isSelected()) {
                    // Unboxes the model's isArtificial value; only lex units flagged true stay.
                    if (!(Boolean) model.getValueAt(entry.getIdentifier(), ColumnNames.ARTIFICIAL.ordinal())) {
                        return false;
                    }
                }
                //propername
                if (properNameCheckBox.isSelected()) {
                    // Keeps only lex units whose named-entity flag is true.
                    if (!(Boolean) model.getValueAt(entry.getIdentifier(), ColumnNames.PROPER_NAME.ordinal())) {
                        return false;
                    }
                }
                //style
                if (styleCheckBox.isSelected()) {
                    // Keeps only lex units whose style-marking flag is true.
                    if (!(Boolean) model.getValueAt(entry.getIdentifier(), ColumnNames.STYLE.ordinal())) {
                        return false;
                    }
                }

                return true;
            }
        };
        // Setting the filter re-filters right away, so the count read next is the number of rows
        // now visible. After a pattern error, the later unticking runs this method again and sends
        // a new count.
        sorter.setRowFilter(activeFilter);
        completeTablesFrame.setTabTitleCount(pos, sorter.getViewRowCount());
    }

    /**
     * Updates the table.
     */
    @Override
    public void updateTable() {
        ((AbstractTableModel) allWordSensesTable.getModel()).fireTableDataChanged();
    }
// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox antonymsCheckBox;
    private javax.swing.JCheckBox artificialCheckBox;
    private javax.swing.JTable allWordSensesTable;
    private javax.swing.JCheckBox beginsCheckBox;
    private javax.swing.JTextField beginsTextField;
    private javax.swing.JCheckBox endsCheckBox;
    private javax.swing.JTextField endsTextField;
    private javax.swing.JCheckBox includesCheckBox;
    private javax.swing.JTextField includesTextField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JCheckBox pertonymCheckBox;
    private javax.swing.JCheckBox properNameCheckBox;
    private javax.swing.JCheckBox styleCheckBox;
    // End of variables declaration//GEN-END:variables
}
