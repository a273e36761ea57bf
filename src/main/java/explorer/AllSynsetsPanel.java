/*
 * Shows every synset of one word category in a sortable, filterable table and reports the selected
 * synset to the main frame. The constructor swaps the placeholder model from initComponents for an
 * AllSynsetsTableModel, sets column widths, tooltips and renderers, and attaches a TableRowSorter
 * whose events switch the frame's input off and on. Ticking a checkbox or pressing Enter in a text
 * field builds one RowFilter from the current state of all ten checkboxes and three text fields.
 * That filter is installed on the shared sorter, and the new visible row count goes to the tab
 * title. Columns are addressed by ColumnNames ordinals throughout, which relies on the header
 * never allowing columns to be reordered.
 */
package explorer;

import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import explorer.AllSynsetsTableModel.ColumnNames;

import java.awt.event.MouseEvent;
import java.util.List;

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
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

public class AllSynsetsPanel extends javax.swing.JPanel implements CompleteTablePanel {

  /**
   * Frame that holds this panel's tab; after each refilter it receives the number of rows still
   * visible.
   */
  private CompleteTablesFrame completeTablesFrame;
  /**
   * Word category passed to the table model and used as the key when the tab title count is
   * updated.
   */
  private WordCategory pos;
  /**
   * Row and column of the last selection that was handled; -1 means none, so the next selection
   * always passes the repeat check.
   */
  private int lastRow = -1, lastCol = -1;
  /**
   * Shared by the table and configureRowFilter; it is created in the constructor after
   * initComponents, so no filter control may fire before that point.
   */
  private TableRowSorter sorter;

  public AllSynsetsPanel(final GuiFrame guiFrame, CompleteTablesFrame posTablesFrame, WordCategory pos) {
    initComponents();
    completeTablesFrame = posTablesFrame;
    this.pos = pos;

    // The model is built from the main frame and the category, so each panel lists only the
    // synsets of its own word category.
    AllSynsetsTableModel allSynsetsTableModel = new AllSynsetsTableModel(guiFrame, pos);

    allSynsetsTable.setModel(allSynsetsTableModel);
    // A custom header gives each column its own tooltip; getModelIndex maps the column under the
    // mouse back to model order, and ColumnNames is indexed in that order.
    allSynsetsTable.setTableHeader(new JTableHeader(allSynsetsTable.getColumnModel()) {

      @Override
      public String getToolTipText(MouseEvent e) {
        java.awt.Point p = e.getPoint();
        int index = columnModel.getColumnIndexAtX(p.x);
        int realIndex = columnModel.getColumn(index).getModelIndex();
        return ColumnNames.values()[realIndex].getTooltip();
      }
    });

    // The ordinal doubles as a view column index here, which holds because the column model was
    // just created from the new model in model order. Boolean and Integer columns get equal
    // minimum, maximum and preferred widths, so they cannot be resized; the other columns only get
    // a preferred width.
    for (ColumnNames columnName : ColumnNames.values()) {
      TableColumn column = allSynsetsTable.getColumnModel().getColumn(columnName.ordinal());
      column.setPreferredWidth(columnName.getColumnWidth());
      if (allSynsetsTable.getColumnClass(columnName.ordinal()) == Boolean.class || allSynsetsTable.getColumnClass(columnName.ordinal()) == Integer.class) {
        column.setMinWidth(columnName.getColumnWidth());
        column.setMaxWidth(columnName.getColumnWidth());
      }
    }

    // Once the sorter is installed, getSelectedRow returns view rows, and JTable.getValueAt maps
    // them through the sorter to model rows.
    sorter = new TableRowSorter<>(allSynsetsTableModel);
    allSynsetsTable.setRowSorter(sorter);

    // SORT_ORDER_CHANGED arrives before the rows are re-sorted after a header click, so input is
    // blocked with a message. Every other sorter event, including the ones setRowFilter causes,
    // re-enables input with the synsets tables frame.
    sorter.addRowSorterListener(
            new RowSorterListener() {
      @Override
      public void sorterChanged(RowSorterEvent e) {
        if (e.getType() == RowSorterEvent.Type.SORT_ORDER_CHANGED) {
          guiFrame.enableInput(false, "Tabelle wird sortiert...");
        } else {
          guiFrame.enableInput(true, guiFrame.getSynsetsTablesFrame());
        }
      }
    });
    // One renderer instance is shared by all text-like columns; Boolean and Integer columns keep
    // JTable's default renderers for those classes.
    ColorTableCellRenderer renderer = new ColorTableCellRenderer();

    for (ColumnNames name : ColumnNames.values()) {
      if (name.getType() != Boolean.class && name.getType() != Integer.class) {
        allSynsetsTable.getColumnModel().getColumn(name.ordinal()).setCellRenderer(renderer);
      }
    }
    //nur ein Eintrag wird ausgewählt
    allSynsetsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Only whole rows can be selected, so one selection always stands for exactly one synset.
    allSynsetsTable.setRowSelectionAllowed(true);
    allSynsetsTable.setColumnSelectionAllowed(false);
    // The same listener goes on both the row and the column selection model, so a click that moves
    // only the column also reaches it.
    ListSelectionListener allSynsetsTableListener = new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        // Intermediate events, for example while the mouse drags across rows, are ignored; only
        // the final selection is handled.
        if (e.getValueIsAdjusting()) {
          return;
        }

        ListSelectionModel lsm = allSynsetsTable.getSelectionModel();

        // A cleared row selection, for example after filtering hides the selected row, leaves the
        // current synset as it was and forgets the last handled cell.
        if (lsm.isSelectionEmpty()) {
          lastRow = -1;
          return;
        }

        // Both indices are view indices, which may differ from model indices once rows are sorted
        // or filtered.
        int row = allSynsetsTable.getSelectedRow();
        int column = allSynsetsTable.getSelectedColumn();
        // An event that leaves both indices as they were last handled does not set the same synset
        // a second time.
        if (row == lastRow && column == lastCol) {
          return;
        }
        lastRow = row;
        lastCol = column;
        // getValueAt converts the view row to a model row through the sorter, so the synset taken
        // matches the row the user sees even after sorting or filtering.
        guiFrame.setCurrentSynset((Synset) allSynsetsTable.getValueAt(row, ColumnNames.SYNSET.ordinal()));
      }
    };
    allSynsetsTable.getSelectionModel().addListSelectionListener(allSynsetsTableListener);
    allSynsetsTable.getColumnModel().getSelectionModel().addListSelectionListener(allSynsetsTableListener);
    // Fixed column order keeps each view column index equal to its ColumnNames ordinal, which
    // getColumn(ordinal) and getValueAt(row, SYNSET.ordinal()) depend on.
    allSynsetsTable.getTableHeader().setReorderingAllowed(false);
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // Creates every control, wires each to its handler and lays them out; the constructor then
    // replaces the table model and adds behaviour.
    jScrollPane1 = new javax.swing.JScrollPane();
    allSynsetsTable = new javax.swing.JTable();
    jLabel1 = new javax.swing.JLabel();
    beginsCheckBox = new javax.swing.JCheckBox();
    beginsTextField = new javax.swing.JTextField();
    includesCheckBox = new javax.swing.JCheckBox();
    includesTextField = new javax.swing.JTextField();
    endsCheckBox = new javax.swing.JCheckBox();
    endsTextField = new javax.swing.JTextField();
    associationsCheckBox = new javax.swing.JCheckBox();
    hyperonymsCheckBox = new javax.swing.JCheckBox();
    hyponymsCheckBox = new javax.swing.JCheckBox();
    holonymsCheckBox = new javax.swing.JCheckBox();
    meronymsCheckBox = new javax.swing.JCheckBox();
    causationsCheckBox = new javax.swing.JCheckBox();
    entailmentsCheckBox = new javax.swing.JCheckBox();

    // A 4x4 placeholder model that the constructor replaces right away, so these titles are never
    // shown.
    allSynsetsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object[][]{
              {null, null, null, null},
              {null, null, null, null},
              {null, null, null, null},
              {null, null, null, null}
            },
            new String[]{
              "Title 1", "Title 2", "Title 3", "Title 4"
            }));
    jScrollPane1.setViewportView(allSynsetsTable);

    jLabel1.setText("Nur Synsets anzeigen, welche WordSenses enthalten, die...");

    beginsCheckBox.setText("beginnen mit");
    beginsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    beginsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // itemStateChanged fires on both ticking and unticking, so clearing a box removes its
    // condition on the next refilter.
    beginsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        beginsCheckBoxcheckBoxItemStateChanged(evt);
      }
    });

    // An ActionListener on a text field fires when Enter is pressed.
    beginsTextField.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        beginsTextFieldActionPerformed(evt);
      }
    });

    includesCheckBox.setText("enthalten");
    includesCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    includesCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    includesCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        includesCheckBoxcheckBoxItemStateChanged(evt);
      }
    });

    includesTextField.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        includesTextFieldActionPerformed(evt);
      }
    });

    endsCheckBox.setText("enden mit");
    endsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    endsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    endsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        endsCheckBoxcheckBoxItemStateChanged(evt);
      }
    });

    endsTextField.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        endsTextFieldActionPerformed(evt);
      }
    });

    associationsCheckBox.setText("Associations");
    associationsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    associationsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // The seven relation checkboxes share one handler, while each text-filter checkbox has its
    // own.
    associationsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    hyperonymsCheckBox.setText("Hyperonyms");
    hyperonymsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    hyperonymsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    hyperonymsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    hyponymsCheckBox.setText("Hyponyms");
    hyponymsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    hyponymsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    hyponymsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    holonymsCheckBox.setText("Holonyms");
    holonymsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    holonymsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    holonymsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    meronymsCheckBox.setText("Meronyms");
    meronymsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    meronymsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    meronymsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    causationsCheckBox.setText("Causations");
    causationsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    causationsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    causationsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    entailmentsCheckBox.setText("Entailments");
    entailmentsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    entailmentsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    entailmentsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        checkBoxItemStateChanged(evt);
      }
    });

    // The table sits on top and takes any extra space. Below it are the label, then a row with the
    // three text filters, then a row with the seven relation checkboxes, aligned in four columns.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 991, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addComponent(beginsCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(beginsTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(hyperonymsCheckBox).addGap(20, 20, 20).addComponent(hyponymsCheckBox))).addGap(20, 20, 20).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addComponent(includesCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(includesTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(holonymsCheckBox).addGap(20, 20, 20).addComponent(meronymsCheckBox))).addGap(20, 20, 20).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(associationsCheckBox).addGap(20, 20, 20).addComponent(causationsCheckBox)).addGroup(layout.createSequentialGroup().addComponent(endsCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(endsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))).addGap(20, 20, 20).addComponent(entailmentsCheckBox)).addComponent(jLabel1)).addContainerGap()));
    layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(beginsCheckBox).addComponent(includesCheckBox).addComponent(endsCheckBox).addComponent(beginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(includesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(endsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(causationsCheckBox).addComponent(entailmentsCheckBox).addComponent(hyperonymsCheckBox).addComponent(holonymsCheckBox).addComponent(meronymsCheckBox).addComponent(associationsCheckBox).addComponent(hyponymsCheckBox)).addContainerGap()));
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Any relation checkbox change rebuilds the whole filter, so the result always reflects every
   * control at once.
   */
  private void checkBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_checkBoxItemStateChanged
    configureRowFilter();
  }//GEN-LAST:event_checkBoxItemStateChanged

  /**
   * If the box was unticked, setSelected fires its item listener and the filter is rebuilt twice.
   * If it was already ticked, no event fires, so only the explicit call applies the newly entered
   * text.
   */
  private void endsTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_endsTextFieldActionPerformed
    endsCheckBox.setSelected(true);
    configureRowFilter();
  }//GEN-LAST:event_endsTextFieldActionPerformed

  /**
   * Ticking or unticking applies or removes the suffix condition using the text currently in the
   * field.
   */
  private void endsCheckBoxcheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_endsCheckBoxcheckBoxItemStateChanged
    configureRowFilter();

  }//GEN-LAST:event_endsCheckBoxcheckBoxItemStateChanged

  /**
   * Same pattern as the suffix field: tick the box, then refilter explicitly in case it was
   * already ticked.
   */
  private void includesTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_includesTextFieldActionPerformed
    includesCheckBox.setSelected(true);
    configureRowFilter();
  }//GEN-LAST:event_includesTextFieldActionPerformed

  private void includesCheckBoxcheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_includesCheckBoxcheckBoxItemStateChanged
    configureRowFilter();
  }//GEN-LAST:event_includesCheckBoxcheckBoxItemStateChanged

  /**
   * Same pattern for the prefix field: the explicit refilter covers the case where the box was
   * already ticked.
   */
  private void beginsTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_beginsTextFieldActionPerformed
    beginsCheckBox.setSelected(true);
    configureRowFilter();
  }//GEN-LAST:event_beginsTextFieldActionPerformed

  private void beginsCheckBoxcheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_beginsCheckBoxcheckBoxItemStateChanged
    configureRowFilter();
  }//GEN-LAST:event_beginsCheckBoxcheckBoxItemStateChanged

  /**
   * The anonymous filter reads the controls every time include runs, not when it is built. Its
   * answer therefore follows the control state at each pass of the sorter, including passes
   * triggered later by updateTable. A row is kept only if it survives every enabled condition,
   * checked in order: prefix, substring, suffix, then each relation.
   */
  private void configureRowFilter() {
    RowFilter<AllSynsetsTableModel, Integer> activeFilter = new RowFilter<AllSynsetsTableModel, Integer>() {
      @Override
      public boolean include(Entry<? extends AllSynsetsTableModel, ? extends Integer> entry) {
        // Shown when the typed text is not a valid regular expression.
        String errorText = "Sonderzeichen müssen mit Backslash eingegeben werden, z.B. \\* .";
        AllSynsetsTableModel model = entry.getModel();
        // A ticked box with an empty field adds no condition.
        if (beginsCheckBox.isSelected() && !beginsTextField.getText().equals("")) {

          Synset synsetForStringOutput = (Synset) model.getValueAt(entry.getIdentifier(), ColumnNames.SYNSET.ordinal());
          List<String> orthFormList = synsetForStringOutput.getAllOrthForms();
          // Orthographic forms are joined with single spaces; for example ["Haus", "Gebäude"]
          // becomes "Haus Gebäude".
          String lexeme = "";
          for (int i = 0; i < orthFormList.size(); i++) {
            if (i == 0) {
              lexeme = lexeme + orthFormList.get(i);
            } else {
              lexeme = lexeme + " " + orthFormList.get(i);
            }
          }
          try {
            // The typed text is a regular expression. (?i) makes it case-insensitive, and matches
            // must cover the whole string, so this is a prefix test: "ha" gives "(?i)ha.*", which
            // matches "Haus Gebäude", while "geb" does not.
            if (!lexeme.matches("(?i)" + beginsTextField.getText() + ".*")) {
              return false;
            }
          } catch (java.util.regex.PatternSyntaxException ex) {
            // The row that raised the error is not rejected by this condition; it is judged only
            // by the remaining checks.
            java.awt.Toolkit.getDefaultToolkit().beep();
            beginsTextField.setText("");
            // Unticking filters again, so it and the modal message wait until this pass of the
            // sorter has ended; the cleared text lets the pass go on.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                beginsCheckBox.setSelected(false);
                JOptionPane.showMessageDialog(AllSynsetsPanel.this, errorText, "Ungültige Eingabe", JOptionPane.ERROR_MESSAGE);
              }
            });
          }
        }
        if (includesCheckBox.isSelected() && !includesTextField.getText().equals("")) {
          // Unlike the prefix and suffix checks, this uses List.toString, so the text looks like
          // "[Haus, Gebäude]" and a pattern may match across the brackets or the ", " separator;
          // for example "s, g" matches.
          String lexeme = ((Synset) model.getValueAt(entry.getIdentifier(), ColumnNames.SYNSET.ordinal())).getAllOrthForms().toString();
          try {
            // Leading and trailing ".*" let the pattern match anywhere within the text.
            if (!lexeme.matches("(?i).*" + includesTextField.getText() + ".*")) {
              return false;
            }
          } catch (java.util.regex.PatternSyntaxException ex) {
            java.awt.Toolkit.getDefaultToolkit().beep();
            includesTextField.setText("");
            // Unticking filters again, so it and the modal message wait until this pass of the
            // sorter has ended; the cleared text lets the pass go on.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                includesCheckBox.setSelected(false);
                JOptionPane.showMessageDialog(AllSynsetsPanel.this, errorText, "Ungültige Eingabe", JOptionPane.ERROR_MESSAGE);
              }
            });
          }
        }
        if (endsCheckBox.isSelected() && !endsTextField.getText().equals("")) {
          Synset synsetForStringOutput = (Synset) model.getValueAt(entry.getIdentifier(), ColumnNames.SYNSET.ordinal());
          List<String> orthFormList = synsetForStringOutput.getAllOrthForms();
          String lexeme = "";
          for (int i = 0; i < orthFormList.size(); i++) {
            if (i == 0) {
              lexeme = lexeme + orthFormList.get(i);
            } else {
              lexeme = lexeme + " " + orthFormList.get(i);
            }
          }
          try {
            // Suffix test: "ude" gives "(?i).*ude", which matches "Haus Gebäude", while "haus"
            // does not because the match must run to the end.
            if (!lexeme.matches("(?i).*" + endsTextField.getText())) {
              return false;
            }

          } catch (java.util.regex.PatternSyntaxException ex) {
            java.awt.Toolkit.getDefaultToolkit().beep();
            endsTextField.setText("");
            // Unticking filters again, so it and the modal message wait until this pass of the
            // sorter has ended; the cleared text lets the pass go on.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                endsCheckBox.setSelected(false);
                JOptionPane.showMessageDialog(AllSynsetsPanel.this, errorText, "Ungültige Eingabe", JOptionPane.ERROR_MESSAGE);
              }
            });
          }
        }
        // A relation checkbox keeps only rows whose cell in that relation column is non-null. With
        // Hyponyms and Meronyms both ticked, a synset shows only if both cells are non-null.
        if (associationsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.ASSOCIATIONS.ordinal()) == null) {
            return false;
          }
        }
        if (hyperonymsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.HYPERONYMS.ordinal()) == null) {
            return false;
          }
        }
        if (hyponymsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.HYPONYMS.ordinal()) == null) {
            return false;
          }
        }
        if (holonymsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.HOLONYMS.ordinal()) == null) {
            return false;
          }

        }
        if (meronymsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.MERONYMS.ordinal()) == null) {
            return false;
          }
        }
        if (causationsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.CAUSATIONS.ordinal()) == null) {
            return false;
          }
        }
        if (entailmentsCheckBox.isSelected()) {
          if (model.getValueAt(entry.getIdentifier(), ColumnNames.ENTAILMENTS.ordinal()) == null) {
            return false;
          }
        }
        return true;
      }
    };

    // setRowFilter refilters at once, so the view row count read next already reflects the new
    // filter.
    sorter.setRowFilter(activeFilter);
    // The tab title gets the visible count, so with no condition active it equals the number of
    // model rows.
    completeTablesFrame.setTabTitleCount(pos, sorter.getViewRowCount());
  }

  /**
   * Tells all model listeners, including the sorter, that every row may have changed; the sorter
   * re-sorts and refilters with the current filter, and the selection is cleared.
   */
  public void updateTable() {
    ((AbstractTableModel) allSynsetsTable.getModel()).fireTableDataChanged();
  }
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JTable allSynsetsTable;
  private javax.swing.JCheckBox associationsCheckBox;
  private javax.swing.JCheckBox beginsCheckBox;
  /**
   * The text fields hold regular expression fragments that the filter reads live on each pass.
   */
  private javax.swing.JTextField beginsTextField;
  private javax.swing.JCheckBox causationsCheckBox;
  private javax.swing.JCheckBox endsCheckBox;
  private javax.swing.JTextField endsTextField;
  private javax.swing.JCheckBox entailmentsCheckBox;
  private javax.swing.JCheckBox holonymsCheckBox;
  private javax.swing.JCheckBox hyperonymsCheckBox;
  private javax.swing.JCheckBox hyponymsCheckBox;
  private javax.swing.JCheckBox includesCheckBox;
  private javax.swing.JTextField includesTextField;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JCheckBox meronymsCheckBox;
  // End of variables declaration//GEN-END:variables
}
