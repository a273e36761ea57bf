package explorer;

import de.tuebingen.uni.sfs.germanet.api.GermaNet;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Entry point. It builds the GUI, loads GermaNet from a path given on the command line, in the ini
 * file or among the standard paths, and hands it to the GUI.
 */
public class Main {

    // explorer version number
    public final static String VERSION = "0.61";
    // explorer frame title
    public final static String TITLE = "GermaNet Explorer";
    // name of the explorer's initial file. This file contains the path info of the GermaNet XML files.
    public final static String INI_FILENAME = "GermaNet_Explorer.ini";
    // paths to the GermaNet XML files. Is used, when no path is given by the initial file
    // or when the file is missing
    public final static String[] PATHS_TO_XML_FILES = {
        "../GermaNet", "../../GermaNet", "../../../GermaNet", "./GermaNet", "C:/GermaNet"
    };

    // timer for measuring the time needed to read the GermaNet XML files
    private static long time = 0;

    // GermaNet API object
    private static GermaNet gno;

    // the main CL frame for GUI
    private static GuiFrame guiFrame;

    /**
     * Starts the GermaNet Explorer
     * 
     * @param args path to the GermaNet data files
     */
    public static void main(String[] args) {

        gno = null;

        // create the GUI components in the event dispatch thread
        try {
            // invokeAndWait blocks until the frame exists and output is redirected. So
            // initGermaNet already logs to the text area, and guiFrame is set before
            // establishGermaNetObject.
            EventQueue.invokeAndWait(new Runnable() {

                public void run() {
                    Main.createAndShowGUI();
                }
            });
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        // GermaNet API initialization
        initGermaNet(args);

        // introduce GermaNet API instance to the GUI and trigger GUI update
        guiFrame.establishGermaNetObject(gno);

        // Integer division truncates, so 2999 ms shows as 2 sek.
        guiFrame.setStatusLine("GermaNet Explorer gestartet (Startzeit " + time / 1000 + " sek)");
    }

    /**
     * Initializes GermaNet
     *
     * @param args path to the GermaNet data files
     */
    private static void initGermaNet(String[] args) {

        // Resolved against the working directory, as are the relative standard paths.
        File iniFile = new File("./" + INI_FILENAME);
        String pathString = "";
        System.out.println("==================================");
        System.out.println("GermaNet API wird initialisiert...");

        // start timer
        time = System.currentTimeMillis();

        // Precedence is the command line argument, then the first line of the ini file, then the
        // first standard path that is an existing directory.
        try {
            if (args.length > 0) {
                // take parameter from command line if present
                pathString = args[0];
                System.out.println("Pfad zu GermaNet gemaess Kommandozeilenparameter festgelegt: " + pathString);
                // create api object
                gno = new GermaNet(pathString, true);
            } else if (iniFile.exists()) {
                // read user defined path from ini file
                FileInputStream is = null;
                try {
                    is = new FileInputStream(iniFile);
                } catch (FileNotFoundException ex) {
                    System.out.println("Datei " + iniFile + " kann nicht geöffnet werden: " + ex);
                    // An unopenable or unreadable ini file leaves gno null and returns from the
                    // method.
                    return;
                }
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                try {
                    // get first line from ini file and ignore all other lines
                    pathString = reader.readLine();
                } catch (IOException ex) {
                    System.out.println("Fehler beim Lesen der Datei " + iniFile + ": " + ex);
                    return;
                } finally {
                    // closing the reader also closes the file stream, after reading and on error
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        System.out.println("Fehler beim Schließen der Datei " + iniFile + ": " + ex);
                    }
                }
                // An empty file makes readLine return null, which is treated like an empty path.
                if (pathString != null && !pathString.equals("")) {
                    System.out.println("Pfad zu GermaNet gemaess GermaNet_Explorer.ini Datei: " + pathString);
                    // create api object
                    gno = new GermaNet(pathString, true);
                } else {
                    System.out.println("Ungültige Pfadangabe zu GermaNet in " + iniFile);
                }
            } else {
                // try standard paths (not user defined)
                System.out.println("Pfad zu GermaNet ist nicht per Kommandozeilenparameter "
                        + "oder Konfigurationsdatei GermaNet_Explorer.ini spezifiziert.");
                boolean pathFound = false;
                // Only directory existence is checked. The first match is used, and any error from
                // the GermaNet constructor is caught below.
                for (String path : PATHS_TO_XML_FILES) {
                    pathString = path;
                    System.out.print("Suche GermaNet XML-Dateien in: \"" + pathString + "\"");
                    File gnPath = new File(pathString);
                    if (gnPath.isDirectory()) {
                        // GermaNet directory found
                        pathFound = true;
                        System.out.println(" --> Gefunden");
                        gno = new GermaNet(pathString, true);
                    } else {
                        System.out.println(" --> Nicht gefunden");
                    }
                    if (pathFound) {
                        break;
                    }
                }
                if (!pathFound) {
                    // GermaNet XML files could not be found
                    String allPaths = "";
                    for (String path : PATHS_TO_XML_FILES) {
                        allPaths += path + "\n";
                    }
                    JOptionPane.showMessageDialog(null, "Verzeichnis mit GermaNet XML-Dateien"
                            + " nicht gefunden!" + "\nBitte Verzeichnis beim Aufruf als Parameter übergeben\n"
                            + "oder in die Datei " + INI_FILENAME + " eintragen\n"
                            + "oder eines der Standardverzeichnisse benutzen:\n"
                            + allPaths);
                    // The program ends with status 0 both here and after a load error.
                    System.exit(0);
                }
            }
        } // all exceptions ended here
        catch (Throwable throwable) {
            // Any error or exception while loading, including one from the GermaNet constructor,
            // ends the program.
            System.out.println("Die GermaNet XML-Dateien konnten im Verzeichnis " + pathString + " nicht gefunden werden.");
            System.out.println("Fehler: " + throwable);
            throwable.printStackTrace();
            System.exit(0);
        }

        // stop timer
        time = System.currentTimeMillis() - time;

        System.out.println("--> GermaNet API fertig initialisiert (Dauer = " + time / 1000 + " sek)");
        System.out.println("==================================");
    }

    /**
     * Create GUI object. Called in the EventQueue thread to support thread
     * safety.
     */
    private static void createAndShowGUI() {
        try {
            UIManager.put("swing.boldMetal", Boolean.FALSE);
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        } catch (Exception e) {
            System.out.println("Look-And-Feel konnte nicht gesetzt werden.");
        }
        System.out.println("Look-And-Feel: " + UIManager.getLookAndFeel());

        // create gui component
        guiFrame = new GuiFrame();

        // redirect system output to the GUI textarea
        redirectSystemOutput(guiFrame.getOutputArea());
    }

    /**
     * Redirects system output to a textarea
     * 
     * @param textArea
     */
    public static void redirectSystemOutput(final JTextArea textArea) {

        // Captured before System.out is replaced, so the new stream writes to the real console
        // instead of back into itself.
        final PrintStream originalOut = System.out;
        PrintStream ps = new PrintStream(new OutputStream() {

            // Each single byte is appended as one char, without charset decoding.
            @Override
            public void write(int b) {
                // Output may come from any thread, so the text area is changed on the event
                // dispatch thread, in the order of the writes.
                EventQueue.invokeLater(new Runnable() {

                    public void run() {
                        // redirects data to some component
                        textArea.append(String.valueOf((char) b));
                    }
                });
                // and also to standard output
                originalOut.print((char) b);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // TODO: "throws IOException" nur Dummy-Statement, das wir nie exceptions haben...
                if (b == null) {
                    // These checks follow the OutputStream.write contract. The (off + len) < 0
                    // test catches int overflow.
                    throw new NullPointerException();
                } else if ((off < 0) || (off > b.length) || (len < 0) ||
                        ((off + len) > b.length) || ((off + len) < 0)) {
                    throw new IndexOutOfBoundsException();
                } else if (len == 0) {
                    return;
                }
                final String text = new String(b, off, len);
                // as in write(int), the text area is changed on the event dispatch thread
                EventQueue.invokeLater(new Runnable() {

                    public void run() {
                        // redirects data to some component
                        textArea.append(text);
                        // sorgt dafür, dass lange Texte ganz nach unten gescrollt werden...
                        textArea.setCaretPosition(textArea.getText().length());
                    }
                });
                // and also to standard output
                originalOut.print(text);
            }
        });

        // Both streams share one target, so error output also reaches the text area and the
        // original standard output.
        System.setErr(ps);
        System.setOut(ps);
    }
}
