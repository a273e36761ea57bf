package explorer;

import javax.swing.JProgressBar;

/**
 * The content of the ProgressDialog: a progress bar.
 */
public class ProgressPanel extends javax.swing.JPanel {

    public ProgressPanel() {
        initComponents();
    }

    /**
     * Returns the progress bar
     *
     * @return progress bar
     */
    public JProgressBar getProgressBar() {
        // The caller configures the bar. GuiFrame sets it to indeterminate.
        return progressBar;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        progressBar = new javax.swing.JProgressBar();

        setBorder(javax.swing.BorderFactory.createEtchedBorder());
        setLayout(new java.awt.BorderLayout());

        // The 300 × 25 preferred size decides the dialog's size when it is packed.
        progressBar.setPreferredSize(new java.awt.Dimension(300, 25));
        // The text is drawn only because setStringPainted(true) follows. It replaces the
        // percentage, so it also shows in indeterminate mode.
        progressBar.setString("Bitte warten...");
        progressBar.setStringPainted(true);
        add(progressBar, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JProgressBar progressBar;
    // End of variables declaration//GEN-END:variables
}
