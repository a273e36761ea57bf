/*
 * Tests start-up through Main.main: with a lexicon folder given as an argument, with a path read
 * from the ini file's first line, with an empty path, and in a separate process with a folder that
 * holds no lexicon. The first three tests find the main window among the open frames.
 */
package explorer;

import static explorer.TestSupport.field;
import static explorer.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainTest {

    @AfterEach
    void closeWindows() throws Exception {
        TestSupport.disposeAllFrames();
    }

    /**
     * The main window that Main.main opened, found as a user sees it
     */
    private static GuiFrame shownGuiFrame() {
        // Windows from earlier runs are disposed and no longer showing, so only a window opened by
        // this run counts; if several are showing, the last one found is used.
        GuiFrame shown = null;
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof GuiFrame && frame.isShowing()) {
                shown = (GuiFrame) frame;
            }
        }
        assertNotNull(shown, "no main window shown");
        return shown;
    }

    @Test
    void startLoadsSampleLexiconAndReportsStartTime() throws Exception {
        // The status line must match the start message with the start time in whole seconds.
        Main.main(new String[]{TestSupport.SAMPLE_DIR});

        GuiFrame guiFrame = shownGuiFrame();
        assertNotNull(guiFrame.getGno());
        String status = ((JLabel) field(guiFrame, "statusLabel")).getText();
        assertTrue(status.matches("GermaNet Explorer gestartet \\(Startzeit \\d+ sek\\)"), status);
        assertTrue(onEdt(() -> guiFrame.getOutputArea().getText()).contains("GermaNet API fertig initialisiert"));
        assertTrue(((JButton) field(guiFrame, "allSynsetsButton")).isEnabled());
    }

    @Test
    void iniFileFirstLineGivesThePathAndAnEmptyOneLeavesNoData() throws Exception {
        File iniFile = new File(Main.INI_FILENAME);
        // The test writes its ini file into the working directory; it stops when such a file
        // already exists, so that no existing file is overwritten.
        assertFalse(iniFile.exists(), "an ini file is in the way");
        try {
            // Only the first line is used as the path; the second line must be ignored.
            Files.write(iniFile.toPath(), (TestSupport.SAMPLE_DIR + "\nignored\n").getBytes(StandardCharsets.UTF_8));
            Main.main(new String[0]);
            assertNotNull(shownGuiFrame().getGno());
            TestSupport.disposeAllFrames();

            // An empty first line leaves the window without a GermaNet object and with both table
            // buttons disabled.
            Files.write(iniFile.toPath(), "\n".getBytes(StandardCharsets.UTF_8));
            Main.main(new String[0]);
            GuiFrame guiFrame = shownGuiFrame();
            assertNull(guiFrame.getGno());
            assertTrue(onEdt(() -> guiFrame.getOutputArea().getText()).contains("Ungültige Pfadangabe"));
            assertFalse(((JButton) field(guiFrame, "allWordSensesButton")).isEnabled());
            assertFalse(((JButton) field(guiFrame, "allSynsetsButton")).isEnabled());
        } finally {
            iniFile.delete();
        }
    }

    @Test
    void folderWithoutLexiconEndsProgramWithStatusZero() throws Exception {
        // The program runs in its own JVM, from target/classes, because a missing lexicon ends it.
        // "target" serves as a folder that has no GermaNet XML files.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", "target/classes", "explorer.Main", "target").redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // Exit status 0, and the message names the folder that was searched.
        assertEquals(0, process.exitValue());
        assertTrue(output.contains("Die GermaNet XML-Dateien konnten im Verzeichnis target nicht gefunden werden."), output);
    }
}
