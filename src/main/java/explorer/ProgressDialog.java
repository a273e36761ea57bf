package explorer;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class ProgressDialog extends JDialog {

    private ProgressPanel progressPanel;

    public ProgressDialog() {
        progressPanel = new ProgressPanel();
        // The dialog has no title bar or border and shows only the progress panel.
        setUndecorated(true);
        add(progressPanel);
    }

    /**
     * Returns the progress bar
     *
     * @return progress bar of the contained panel
     */
    public JProgressBar getProgressBar() {
        return progressPanel.getProgressBar();
    }
  }
