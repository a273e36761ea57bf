package explorer;

import de.tuebingen.uni.sfs.germanet.api.GermaNet;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/**
 * Shared helpers of the tests: the sample lexicon, the event thread and private fields of the
 * forms (NetBeans keeps their components private).
 */
final class TestSupport {

    /**
     * A relative path resolves against the working directory, so the tests must run from the
     * project root.
     */
    static final String SAMPLE_DIR = "stubs/GermaNet";

    interface EdtCall<T> {
        T call() throws Exception;
    }

    /**
     * Runs the call on the event thread and returns its result
     */
    static <T> T onEdt(EdtCall<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        // Runnable cannot throw checked exceptions, so the call's exception is wrapped.
        // invokeAndWait then rethrows it inside an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // invokeAndWait has returned by now, so the result is already set.
        return result.get();
    }

    /**
     * Opens a main window holding the sample lexicon, as Main does
     */
    static GuiFrame guiFrameWithSample() throws Exception {
        // The lexicon is read off the event thread, ignoring case; only the window is built on it.
        GermaNet gno = new GermaNet(SAMPLE_DIR, true);
        return onEdt(() -> {
            GuiFrame guiFrame = new GuiFrame();
            guiFrame.establishGermaNetObject(gno);
            return guiFrame;
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared by the owner's own class, not by its
        // superclasses. setAccessible is needed because the form fields are private.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * Disposes every frame in the JVM, not only those opened by the test.
     */
    static void disposeAllFrames() throws Exception {
        onEdt(() -> {
            for (Frame frame : Frame.getFrames()) {
                frame.dispose();
            }
            return null;
        });
    }

    private TestSupport() {
    }
}
