/*
 * Renders JTable cells that hold GermaNet synsets, lexical units, lists of either, or word
 * categories as readable text, using the Utils formatting methods. Synset content is coloured dark
 * blue and lexical unit content purple, unless the row is selected. The column's declared class
 * picks the branch. After the text is set, a tooltip with the full content is attached when the
 * column is too narrow for the text, and cleared otherwise, because one renderer instance paints
 * every cell.
 */
package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * Colours are RGB triples. The public aliases let other classes colour lexical units and
     * synsets the same way, so list columns match single-value columns.
     */
    private final static Color LILA = new Color(128, 0, 128);
    private final static Color DLILA = new Color(64, 0, 64);
    private final static Color DBLAU = new Color(0, 0, 128);
    private final static Color DROT = new Color(128, 0, 0);
    private final static Color DGRUEN = new Color(0, 128, 0);
    public final static Color WS_COLOR = LILA;
    public final static Color SS_COLOR = DBLAU;
    public final static Color WSLIST_COLOR = WS_COLOR;
    public final static Color SSLIST_COLOR = SS_COLOR;

    public ColorTableCellRenderer() {
        super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets the default text from the value and the base look. The branches
        // below replace the text only for types they recognise, so any other type keeps this
        // default.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // set colors
        if (isSelected) {
            // Colours are reset on every call because the same component paints each cell, and a
            // colour left from the previous cell would otherwise carry over.
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }

        // The branch is chosen by the column's declared class, not by the runtime class of the
        // value.
        if (table.getColumnClass(column) == Synset.class) {
            if (!isSelected) {
                // Selected cells keep the selection foreground, so the text stays readable on the
                // selection background.
                setForeground(SS_COLOR);
            }
            if (value != null) {
                setText(Utils.synsetToString((Synset) value));
            }
            } else if (table.getColumnClass(column) == ArrayList.class) {
                // A null or empty list keeps the text set by the superclass.
                ArrayList list = (ArrayList) table.getValueAt(row, column);
                if (list != null && list.size() > 0) {
                    // The element type is judged from the first element only, and by exact class,
                    // so subclasses do not match.
                    if (list.get(0).getClass() == LexUnit.class) {
                        if (!isSelected) {
                            setForeground(WSLIST_COLOR);
                        }
                        setText(Utils.wordSenseListToString(list));
                    } else if (list.get(0).getClass() == Synset.class) {
                        if (!isSelected) {
                            setForeground(SSLIST_COLOR);
                        }
                        // A single synset is shown without brackets.
                        if (list.size() == 1) {
                            setText(Utils.synsetToString((Synset) list.get(0)));
                        } else {
                            String listString = "";
                            for (Object ss : list) {
                                listString += "[" + Utils.synsetToString((Synset) ss) + "]" + ",";
                            }
                            // For synsets A and B the loop builds "[A],[B],", and dropping the
                            // last character gives "[A],[B]". The list has at least two elements
                            // here, so the string is never empty.
                            listString = listString.substring(0, listString.length() - 1);
                            setText(listString);
                        }
                    }
                }
            } else if (table.getColumnClass(column) == LexUnit.class) {
                if (!isSelected) {
                    setForeground(WS_COLOR);
                }
                if (value != null && value != "") {
                    // A lexical unit column may hold a list, and then only its first entry is
                    // shown.
                    if (value.getClass() == ArrayList.class) {
                        if (((ArrayList) value).size() >= 1) {
                            setText(Utils.wordSenseToString((LexUnit) ((ArrayList) value).get(0)));
                        }
                    } else {
                        setText(Utils.wordSenseToString((LexUnit) value));
                    }
                }
            } else if (table.getColumnClass(column) == Character.class) {
                if (value != null) {
                    setText(Utils.posToString((WordCategory) value));
                }
            }

        // set tooltip if width too small
        if ((value != null) && (table.getColumnModel().getColumn(column).getWidth() < this.getPreferredSize().width)) {
            if (value instanceof ArrayList) {
                // The HTML tooltip puts each list element on its own line.
                String tip = "<html>";
                for (Object elem : ((ArrayList) value)) {
                    if (elem instanceof Synset) {
                        tip += Utils.synsetToString((Synset) elem) + "<br>";
                    } else if (elem instanceof LexUnit) {
                        tip += Utils.wordSenseToString((LexUnit) elem) + "<br>";
                    } else {
                        tip += elem.toString() + "<br>";
                    }
                }
                tip += "</html>";
                setToolTipText(tip);
            } else if (value instanceof Synset) {
                setToolTipText(Utils.synsetToString((Synset) value));
            } else if (value instanceof LexUnit) {
                setToolTipText(Utils.wordSenseToString((LexUnit) value));
            } else {
                setToolTipText(value.toString());
            }
        } else {
            // The tooltip is cleared so that one from a previous cell does not stay on this one.
            setToolTipText(null);
        }

        return this;
    }
}
