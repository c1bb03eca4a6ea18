/*
 * Builds a panel whose read-only, monospaced text area shows log records, and opens it in a frame
 * for a server. The constructor connects the text area to the shared logger through a
 * TextAreaLogHandler. open wraps the panel in a frame, and when the user closes that frame it sets
 * the server's _4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw field to true.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.minecraft.server.MinecraftServer;

/**
 * The server's window: a text area showing the server's log. Closing the window stops the server.
 */
public class GameWindow extends JComponent {
    public final JTextArea textArea = new JTextArea();

    public GameWindow() {
        setPreferredSize(new Dimension(854, 480));
        setLayout(new BorderLayout());
        this.textArea.setEditable(false);
        this.textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        this.textArea.addFocusListener(new FocusListenerAdapter(this));
        add(new JScrollPane(this.textArea), BorderLayout.CENTER);
        // Every construction adds another handler to the shared logger, so each window built
        // receives each record.
        Log.logger.addHandler(new TextAreaLogHandler(this.textArea));
    }

    /** Opens the window for the server. */
    public static GameWindow open(final MinecraftServer server) {
        GameWindow window = new GameWindow();
        JFrame frame = new JFrame("Server");
        frame.add(window);
        // pack sizes the frame to the panel's preferred 854 x 480 before the frame is centred on
        // screen.
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                server._4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw = true;
            }
        });
        return window;
    }
}
